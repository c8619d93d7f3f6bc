/*
 * Wraps Android calls that exist only from certain API levels. recreate, setLayerType and
 * setUiOptions check Build.VERSION.SDK_INT and do nothing on older systems, while the others call
 * straight through.
 */
package com.yl.hezhuangping.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;

import java.io.File;

/**
 * 向后兼容官方函数库，解决API更新带来的兼容性问题
 */
public class MethodsCompat {

    /**
     * 规定Activity启动或关闭时过渡动画
     * API level 5
     */
    @TargetApi(5)
    public static void overridePendingTransition(Activity activity, int enterAnim, int exitAnim) {
        activity.overridePendingTransition(enterAnim, exitAnim);
    }

    /**
     * Returns the absolute path to the directory on the external filesystem
     * where the application can place cache files it owns.
     * API level 8
     */
    @TargetApi(8)
    public static File getExternalCacheDir(Context context) {
        // As with the other unguarded wrappers, @TargetApi only silences the lint warning and adds
        // no runtime version check.
        return context.getExternalCacheDir();
    }

    /**
     * 重启Activity
     * API level 11
     */
    @TargetApi(11)
    public static void recreate(Activity activity) {
        // Below API 11 the Activity is left as it is.
        if (Build.VERSION.SDK_INT >= 11) {
            activity.recreate();
        }
    }

    /**
     * 设置View的绘制层类型
     * API level 11
     */
    @TargetApi(11)
    public static void setLayerType(View view, int layerType, Paint paint) {
        if (Build.VERSION.SDK_INT >= 11) {
            // Below API 11 the view keeps its current layer type.
            view.setLayerType(layerType, paint);
        }
    }

    /**
     * 获取图片缩略图
     */
    @TargetApi(7)
    public static Bitmap getThumbnail(ContentResolver cr, long origId, int kind, BitmapFactory.Options options) {
        // kind selects the thumbnail size constant from MediaStore.Images.Thumbnails, and options
        // can adjust the decoding.
        return MediaStore.Images.Thumbnails.getThumbnail(cr, origId, kind, options);
    }

    @TargetApi(14)
    public static void setUiOptions(Window window, int uiOptions) {

        // Below API 14 the options are ignored.
        if (Build.VERSION.SDK_INT >= 14) {
            window.setUiOptions(uiOptions);
        }
    }
}
