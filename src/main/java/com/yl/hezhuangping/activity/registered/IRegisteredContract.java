/*
 * Declares the registration screen's contract: the presenter reads the phone and code from the
 * view and sends back button text, clickability, toasts and the success message.
 */
package com.yl.hezhuangping.activity.registered;

import com.yl.hezhuangping.data.IBasePresenter;
import com.yl.hezhuangping.data.IBaseView;

public interface IRegisteredContract {

    interface IRegisteredView extends IBaseView {
        String getUserPhone();

        void setBtnRegisteredVerificationText(String text);

        void setBtnRegisteredVerificationClick(boolean clickable);

        String getVerificationCode();

        /**
         * The implementing activity toasts the message and then closes the screen.
         */
        void registeredSuccess(String message);
    }

    interface IRegisteredPresenter extends IBasePresenter {
        /**
         * 获取验证码
         */
        void obtainVerificationCode();

        /**
         * 注册
         */
        void obtainRegistered();

        /**
         * 释放资源
         */
        void onDestroy();

    }
}
