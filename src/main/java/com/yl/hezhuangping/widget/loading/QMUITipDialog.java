/*
 * Keeps at most one loading tip dialog in a static field: building a new one first dismisses the
 * previous one, and tipLoadingDismiss closes whichever is current.
 */
package com.yl.hezhuangping.widget.loading;

import android.content.Context;

/**
 * <pre>
 *  阻塞式Loading样式dialog
 * </pre>
 */
public class QMUITipDialog {

    /**
     * Shared by every caller and holds the Context it was built with.
     */
    private static com.qmuiteam.qmui.widget.dialog.QMUITipDialog tipLoadingDialog;

    /** 创建Loading样式的dialog，由调用者显示 */
    public static com.qmuiteam.qmui.widget.dialog.QMUITipDialog getTipLoading(Context context) {
        // Closes the earlier dialog first, so replacing the field never leaves it showing with
        // nothing left to close it.
        tipLoadingDismiss();
        tipLoadingDialog = new com.qmuiteam.qmui.widget.dialog.QMUITipDialog.Builder(context)
                .setIconType(com.qmuiteam.qmui.widget.dialog.QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("")
                .create();
        return tipLoadingDialog;
    }

    /** 关闭dialog */
    public static void tipLoadingDismiss() {
        if (tipLoadingDialog != null)
            tipLoadingDialog.dismiss();
        // Released, so a closed screen is not kept by its dismissed dialog.
        tipLoadingDialog = null;
    }
}
