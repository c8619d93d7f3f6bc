/*
 * Base activity that every screen here extends: onCreate makes the window fullscreen and keeps the
 * screen on, inflates the subclass layout, then calls initView and then initData, in that order.
 * Subclasses supply the layout id and both init steps, and get short view lookups, one reusable
 * progress dialog and toast helpers.
 */
package com.yl.mcrsdk.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.yl.mcrsdk.utils.T;

/**
 * 描述：一个基类
 *
 */
public abstract class BaseActivity extends AppCompatActivity implements DialogInterface.OnCancelListener {
    /**
     * Set to this in onCreate, after setContentView, so it is still null in any code that runs
     * earlier.
     */
    protected Activity mContext;
    protected ProgressDialog mDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Inflating first lets the lookups in initView find their views, and initView runs before
        // initData so data code can use the view fields it assigned.
        setContentView(getLayoutId());
        mContext = this;
        initView();
        initData();
    }

    /**
     * 获取布局id
     *
     * @return id
     */
    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * 初始化控件
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 查找一个view
     *
     * @param id id
     * @param <T> 类型
     * @return view
     */
    protected <T extends View> T $(@IdRes int id) {
        // Unchecked cast: a view of another type fails with ClassCastException where the result is
        // assigned, not here; an unknown id gives null.
        return (T) super.findViewById(id);
    }

    /**
     * 查找一个view
     *
     * @param view view
     * @param id   view的id
     * @param <T>  类型
     * @return view
     */
    protected <T extends View> T $(View view, @IdRes int id) {
        // Searches only the given view's own hierarchy, so it works on layouts inflated by hand
        // that are not attached to this window, such as popup content.
        return (T) view.findViewById(id);
    }


    /**
     * Registered on mDialog in showDialog, so it runs when the user cancels the progress dialog;
     * it has no effect unless a subclass overrides it.
     */
    @Override
    public void onCancel(DialogInterface dialog) {

    }

    protected void showDialog() {
        showDialog("正在加载...");
    }

    /**
     * The dialog is built once and reused, so repeated calls only change the message on the one
     * dialog instead of opening more.
     */
    protected void showDialog(String msg) {
        if (mDialog == null) {
            mDialog = new ProgressDialog(this);
            mDialog.setOnCancelListener(this);
        }
        mDialog.setMessage(msg);
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    /**
     * Has no effect before the first showDialog, because mDialog is still null then.
     */
    protected void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    protected void toast(String message) {
        // A null or empty message, for example an empty play info string, shows no toast at all.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        T.showShort(this, message);
    }

    protected void toast(@StringRes int id) {
        T.showShort(this, id);
    }
}
