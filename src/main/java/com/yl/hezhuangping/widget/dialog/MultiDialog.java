/*
 * A dialog shown near the top of the screen that wraps a caller-assigned content view in a
 * container holding a title. The caller sets mContentView before show. show places that view in
 * the container, makes the container the dialog content and calls windowDeploy to size and place
 * the window. findViewById searches only mContentView, so mContentView must be assigned before
 * findViewById is called.
 */
package com.yl.hezhuangping.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yl.hezhuangping.R;

public class MultiDialog extends Dialog {
    public Context mContext;
    public View mContentView;
    /**
     * This is assigned by windowDeploy and stays null until the first show.
     */
    Window window = null;
    public LinearLayout containerViewGroup;
    public TextView titleView;

    public MultiDialog(Context context) {
        super(context, R.style.dialog_change_card);
        mContext = context;
        containerViewGroup = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_multi, null);
        titleView = containerViewGroup.findViewById(R.id.tvDialogMultiTitle);
    }


    @Override
    public View findViewById(int id) {
        return mContentView.findViewById(id);
    }

    public void windowDeploy() {
        window = this.getWindow(); // 得到对话框
        // 设置窗口弹出动画
        window.setWindowAnimations(R.style.RegDialogAnimation);
        WindowManager.LayoutParams wl = window.getAttributes();
        // 根据x，y坐标设置窗口需要显示的位置
        wl.x = 0; // x小于0左移，大于0右移
        // The window sits 50 dp below the top, converted to pixels for the current screen density.
        wl.y = dip2px(50); // y小于0上移，大于0下移
        // The height is two thirds of the screen height in pixels; for example, 1920 becomes 1280
        // through integer arithmetic.
        wl.height = mContext.getResources().getDisplayMetrics().heightPixels * 2 / 3;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.gravity = Gravity.TOP;
        window.setAttributes(wl);
    }

    public int dip2px(float dipVal) {
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 50 × 3.0 + 0.5
        // = 150.5, which casts to 150.
        return (int) (dipVal * mContext.getResources().getDisplayMetrics().density
                + 0.5f);
    }

    @Override
    public void show() {
        // The content view goes inside the container, under the title, and the container becomes
        // the dialog content. On a later show it is already there.
        if (mContentView != null && mContentView.getParent() == null) {
            containerViewGroup.addView(mContentView);
        }
        setContentView(containerViewGroup);
        this.setCanceledOnTouchOutside(true);
        windowDeploy();

        super.show();
    }

    @Override
    public void setTitle(CharSequence text) {
        // The text goes to the title view inside the container; the base Dialog window title is
        // not set.
        if (titleView != null) {
            titleView.setText(text);
        }
    }


}
