/*
 * Reads device facts: whether an active network exists, whether the screen counts as a tablet,
 * dp-to-pixel conversion and screen width. Only the tablet answer is cached, in a static, after
 * the first call.
 */
package com.yl.hezhuangping.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.yl.hezhuangping.application.LinAnApplication;

/**
 * 设备信息相关工具
 */
public class TDevice {
    /**
     * Null means not yet computed; once set it is never recomputed, even after a configuration
     * change.
     */
    private static Boolean _isTablet;

    public static boolean getHasInternet() {
        ConnectivityManager manager = (ConnectivityManager) LinAnApplication.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkinfo = manager == null ? null : manager.getActiveNetworkInfo();
        // Only checks that an active network entry exists; it does not test whether that network
        // is actually connected.
        return networkinfo != null;
    }
    /**
     * 判断是否是平板
     */
    public static boolean isTablet(Context mContext) {
        if (_isTablet == null) {
            int screenLayout = mContext.getResources().getConfiguration().screenLayout;
            // Masks out the size bits, so large and xlarge screens count as tablets.
            _isTablet = (screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        }
        return _isTablet;
    }

    public static float dpToPixel(float dp, Context context) {
        // With densityDpi 480, the factor is 480 / 160 = 3, so 10 dp becomes 30 px.
        return (dp * ((float) getDisplayMetrics(context).densityDpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    public static float getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }
    private static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics metric = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Without a window manager, the metrics keep their zero defaults, so the width and every
        // dp conversion come out as 0.
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metric);
        }
        return metric;
    }
}
