package com.yl.mcrsdk.utils;

import android.util.Log;

/**
 * Debug log of the camera screens.
 */
public class L {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
