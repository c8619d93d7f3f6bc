/*
 * Shows short toasts through one reused static Toast, so a new message replaces the text of the
 * toast already shown instead of queuing another.
 */
package com.yl.hezhuangping.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtil {
    private static Toast myToast;

    public static void showShort(Context context, String info) {
        if (myToast == null) {
            myToast = null;
            // The application context keeps the static toast from holding an activity. Only later
            // calls turn null text into "".
            myToast = Toast.makeText(context.getApplicationContext(), info, Toast.LENGTH_SHORT);
        } else {
            myToast.setText(TextUtils.isEmpty(info) ? "" : info);
            myToast.setDuration(Toast.LENGTH_SHORT);
        }
        myToast.show();
    }
}
