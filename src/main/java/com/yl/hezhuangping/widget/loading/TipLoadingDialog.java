package com.yl.hezhuangping.widget.loading;

import android.content.Context;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * <pre>
 *  阻塞式Loading样式dialog
 * </pre>
 */
public class TipLoadingDialog {

    /**
     * A single shared instance, so only one loading dialog is tracked at a time.
     */
    private static QMUITipDialog tipLoadingDialog;

    /** 显示Loading样式的dialog */
    public static void showLoadingDialog(Context context) {
        // Closes any previous dialog first so repeated calls do not stack dialogs.
        dismiss();
        tipLoadingDialog = new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("")
                .create();
        tipLoadingDialog.show();
    }

    /** 关闭dialog */
    public static void dismiss() {
        if (tipLoadingDialog != null)
            tipLoadingDialog.dismiss();
    }
}
