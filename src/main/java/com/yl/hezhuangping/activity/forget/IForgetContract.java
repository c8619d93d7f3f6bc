/*
 * Declares the password reset view and presenter pair. The view exposes the phone, code and
 * password inputs, controls the code button, and has a success hook. The presenter adds the two
 * request actions and onDestroy to IBasePresenter.
 */
package com.yl.hezhuangping.activity.forget;

import com.yl.hezhuangping.data.IBasePresenter;
import com.yl.hezhuangping.data.IBaseView;

/**
 * 忘记密码
 */
public interface IForgetContract {

    interface IForgetView extends IBaseView {

        String getPhone();

        void setBtnForgetVerificationText(String text);

        void setBtnForgetVerificationClickable(boolean clickable);

        String getForgetVerification();

        String getUserPass();

        void updatePassSuccess();

    }

    interface IForgetPresenter extends IBasePresenter {

        void obtainForgetVerification();

        void obtainForgetPassUpdate();

        void onDestroy();

    }

}
