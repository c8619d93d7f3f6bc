/*
 * Test screen that creates a TestPresenter and asks it to log in, supplying the phone identifier
 * through getPhoneIMEI when the presenter requests it.
 */
package com.yl.hezhuangping.activity.ceshi;

import com.yl.hezhuangping.R;
import com.yl.hezhuangping.utils.Utils;
import com.yl.library.base.activity.BaseActivity;

public class TestActivity extends BaseActivity<TestPresenter> implements ITestContract.ITestView {

    private TestPresenter testPresenter;
    @Override
    protected void initMVP() {

    }

    @Override
    protected void initView() {
        // initData calls login on this presenter, so initData must run after initView.
        testPresenter = new TestPresenter(this);
    }

    @Override
    protected void initData() {
        testPresenter.login();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String getPhoneIMEI() {
        return Utils.getPhoneIMEI(this, "13800000000");
    }
}
