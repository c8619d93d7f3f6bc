/*
 * Defines the two sides of the login screen. The view exposes the phone and password fields and
 * the screens it can open. The presenter turns user actions into model calls and answers through
 * the view. LoginActivity implements the view and LoginPresenter the presenter.
 */
package com.yl.hezhuangping.activity.login;

import com.yl.hezhuangping.data.IBasePresenter;
import com.yl.hezhuangping.data.IBaseView;

public interface ILoginContract {
    /**
     * The presenter calls every method here. getPhone and getPass read the current field text at
     * the moment a login starts.
     */
    interface ILoginView extends IBaseView {
        /**
         * 注册
         */
        void registered();

        /**
         * 忘记密码
         */
        void forgetPassword();

        /**
         * 登录成功
         */
        void loginSuccess();

        /**
         * 开启用户管理界面
         */
        void startUserManager();

        /**
         * 设置用户手机号码
         *
         * @param userPhone
         */
        void setEditUserPhone(String userPhone);

        /**
         * 设置用户密码
         *
         * @param userPass
         */
        void setEditUserPass(String userPass);

        /**
         * 获取手机号码
         *
         * @return
         */
        String getPhone();

        /**
         * 获取用户密码
         *
         * @return
         */
        String getPass();
    }

    /**
     * Each method answers one view event: obtainInitData runs when the screen is set up, and the
     * other three run on taps.
     */
    interface ILoginPresenter extends IBasePresenter {
        /**
         * 登录
         */
        void loginLogin();

        /**
         * 初始化数据
         */
        void obtainInitData();

        /**
         * 注册
         */
        void loginRegistered();

        /**
         * 忘记密码
         */
        void loginForgetPassword();
    }
}
