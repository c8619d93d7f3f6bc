package com.yl.hezhuangping.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * A themed dialog whose content view is set with a padding around it.
 */
public class CommonDialog extends Dialog {

    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setContent(View content, int padding) {
        content.setPadding(padding, padding, padding, padding);
        setContentView(content);
    }
}
