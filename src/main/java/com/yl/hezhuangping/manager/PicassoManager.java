/*
 * Loads images into ImageViews through Picasso, bound to the context given at construction. Remote
 * URLs load as they are or circle-cropped by PicassoCircleTransform, local paths get the file
 * scheme and a 120 by 120 resize, and resource ids are first turned into URIs.
 */
package com.yl.hezhuangping.manager;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.yl.hezhuangping.utils.ConstantUtils;

public class PicassoManager {

    public static final String ANDROID_RESOURCE = "android.resource://";
    public static final String FOREWARD_SLASH = "/";
    private Context context;

    public PicassoManager(Context context) {
        this.context = context;
    }

    public Uri resourceIdToUri(int resourceId) {
        return Uri.parse(ANDROID_RESOURCE + context.getPackageName()
                + FOREWARD_SLASH + resourceId);
    }

    public void loadCircleImage(String url, ImageView imageView) {
        Picasso.with(context).load(url).transform(new PicassoCircleTransform())
                .into(imageView);
    }

    public void loadWorkImag(String url, ImageView imageView) {
        Picasso.with(context).load(url).into(imageView);
    }

    /**
     * 加载本地图片
     */
    public void loadLocalImage(String path, ImageView imageView) {
        Picasso.with(context).load(ConstantUtils.FILE_ADD + path).resize(120, 120).into(imageView);
    }

    public void loadResImage(int resId, ImageView imageView) {
        Picasso.with(context).load(resourceIdToUri(resId)).into(imageView);
    }
}
