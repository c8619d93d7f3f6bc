/*
 * Logs a user in, keeps that user as the only cached user row, and restores the last phone and
 * password for the login form. requestLogin checks the input, calls the login API, and stores the
 * returned user together with the typed credentials. It then tells the presenter either to bind an
 * area or that login succeeded.
 */
package com.yl.hezhuangping.data.impl;

import android.content.Context;
import android.text.TextUtils;

import com.yl.hezhuangping.R;
import com.yl.hezhuangping.activity.login.LoginPresenter;
import com.yl.hezhuangping.data.ICallback;
import com.yl.hezhuangping.data.ILoginModel;
import com.yl.hezhuangping.data.db.DBHelper;
import com.yl.hezhuangping.data.entity.UserEntity;
import com.yl.hezhuangping.http.ServiceUrl;
import com.yl.hezhuangping.http.retrofit.HttpResult;
import com.yl.hezhuangping.utils.JsonHelper;

import io.reactivex.Observable;

public class LoginModel extends BaseModel implements ILoginModel {
    @Override
    public void requestLogin(final Context context, final boolean isLoading, final String userPhone, final String userPass, String serialNo, final LoginPresenter.ILoginCallBack<String> iCallback) {
        // The phone is checked before the password, so when both are empty only the phone message
        // is shown.
        if (TextUtils.isEmpty(userPhone)) {// 检测手机号
            iCallback.onFail(context.getString(R.string.linAn_login_phone_null));
        } else if (TextUtils.isEmpty(userPass)) {// 检测密码
            iCallback.onFail(context.getString(R.string.linAn_login_pass_null));
        } else {
            Observable<HttpResult> observable = ServiceUrl.getUserApi(context).login(userPhone, userPass, serialNo);
            request(context, observable, isLoading, new ICallback<String>() {
                @Override
                public void onSuccess(String responseInfo) {
                    UserEntity userEntity = JsonHelper.getObject(responseInfo, UserEntity.class);
                    // The phone and password come from the form, not the reply, so initData can
                    // fill them back in later.
                    userEntity.setPhone(userPhone);
                    userEntity.setUserPass(userPass);
                    // 未分配区域时使用默认区域
                    if (userEntity.getRegionId().equals("") || userEntity.getRegionId().equals("0")) {
                        userEntity.setRegionId("610602102201");
                        userEntity.setRegionName("宝塔区@河庄坪@赵家岸");
                    }
                    // Clearing the table first keeps exactly one user row, which the unique()
                    // queries in other models depend on.
                    DBHelper.getInstance(context).getUserDao().deleteAll();
                    DBHelper.getInstance(context).getUserDao().insert(userEntity);
                    if (TextUtils.isEmpty(userEntity.getRegionId())) {
                        iCallback.bindingArea();
                    } else {
                        iCallback.onSuccess("");
                    }
                }

                @Override
                public void onFail(Object errorMsg) {
                    iCallback.onFail(errorMsg);
                }
            });
        }
    }

    @Override
    public void initData(Context context, LoginPresenter.ILoginInitDataCallBack callback) {
        UserEntity userEntity = DBHelper.getInstance(context).getUserDao().queryBuilder().unique();
        // With no stored user, neither callback method is called. Null phone or password fields
        // are passed on as empty strings.
        if (userEntity != null) {
            callback.userPhone(userEntity.getPhone() == null ? "" : userEntity.getPhone());
            callback.userPass(userEntity.getUserPass() == null ? "" : userEntity.getUserPass());
        }
    }
}
