/*
 * onCreate sets the layout from getLayoutId, then calls initMVP, initView and initData in that
 * order. Views therefore exist before initView, and the presenter exists before initData. A
 * presenter made in initMVP fills mPresenter by itself: APresenter's constructor calls
 * setPresenter when its view is a BaseActivity. On destroy, the presenter's onDestroy runs after
 * the activity's own.
 */
package com.yl.library.base.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.yl.library.base.mvp.APresenter;

/**
 * Screen base: sets the layout, then runs initMVP, initView and initData in that order; its
 * presenter is destroyed with it.
 */
public abstract class BaseActivity<P extends APresenter> extends AppCompatActivity {
    protected P mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initMVP();
        initView();
        initData();
    }

    @SuppressWarnings("unchecked")
    public void setPresenter(APresenter presenter) {
        // The cast is unchecked because of erasure, so a presenter of the wrong type only fails
        // where mPresenter is later used as P.
        mPresenter = (P) presenter;
    }

    protected abstract void initMVP();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract int getLayoutId();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
