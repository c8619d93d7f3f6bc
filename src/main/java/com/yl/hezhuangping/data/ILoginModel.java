/*
 * Login model: initData loads the screen's initial data, and requestLogin sends the phone,
 * password and serial number. Both report through callback types declared in LoginPresenter.
 */
package com.yl.hezhuangping.data;

import android.content.Context;

import com.yl.hezhuangping.activity.login.LoginPresenter;

public interface ILoginModel extends IBaseModel {
    void initData(Context context, LoginPresenter.ILoginInitDataCallBack iLoginInitDataCallBack);

    void requestLogin(Context context, boolean isLoading, String userPhone, String userPass, String serialNo, LoginPresenter.ILoginCallBack<String> iCallback);
}
