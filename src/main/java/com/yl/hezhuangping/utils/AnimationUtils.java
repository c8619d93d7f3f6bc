/*
 * Rotates an ImageView about its centre for 700 ms and keeps it at the end angle.
 */
package com.yl.hezhuangping.utils;

import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class AnimationUtils {

    /**
     * @param v
     * @param FromDegrees 起始角度
     * @param ToDegrees   终止角度
     */
    public static void showRotateAnimation(ImageView v, float FromDegrees, float ToDegrees) {
        // 这里的参数的含义是：开始的角度，旋转的终止角度，x轴的中间位置，y轴的中问位置。
        float x = v.getWidth() / 2.0f;
        // The pivot comes from the current size; before layout both are 0, so the view turns about
        // its top-left corner.
        float y = v.getHeight() / 2.0f;
        RotateAnimation ra = new RotateAnimation(FromDegrees, ToDegrees, x, y);
        ra.setFillAfter(true);
        ra.setDuration(700);
        v.startAnimation(ra);
    }
}
