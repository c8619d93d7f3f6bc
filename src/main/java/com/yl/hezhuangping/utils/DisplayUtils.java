package com.yl.hezhuangping.utils;

import android.content.Context;

public class DisplayUtils {

    /**
     * Density-independent pixels to pixels, rounded to the nearest.
     */
    public static int dip2px(Context context, float dipValue) {
        return (int) (dipValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
