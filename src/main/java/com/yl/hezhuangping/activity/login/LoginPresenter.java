/*
 * Mediates between the login view and LoginModel. loginLogin reads the phone and password at call
 * time, adds a device identifier derived from the context and phone, and asks the model to log in.
 * The callback maps success to loginSuccess, the area-binding outcome to startUserManager and
 * failure to a toast. obtainInitData lets the model push saved phone and password values into the
 * fields. Registering and password recovery delegate straight back to the view, and unDisposable
 * forwards to the model.
 */
package com.yl.hezhuangping.activity.login;

import android.content.Context;

import com.yl.hezhuangping.data.ICallback;
import com.yl.hezhuangping.data.ILoginModel;
import com.yl.hezhuangping.data.impl.LoginModel;
import com.yl.hezhuangping.utils.Utils;

public class LoginPresenter implements ILoginContract.ILoginPresenter {
    private ILoginContract.ILoginView loginView;
    private Context                   context;
    /**
     * Created in the constructor; each presenter owns its own model, which unDisposable releases.
     */
    private ILoginModel               loginModel;

    public LoginPresenter(ILoginContract.ILoginView loginView, Context context) {
        this.loginView = loginView;
        this.context = context;
        loginModel = new LoginModel();
    }

    /**
     * 登录
     */
    @Override
    public void loginLogin() {
        // Both phone reads happen before the call, so the login and the identifier use the same
        // text; the true flag is passed through unchanged.
        loginModel.requestLogin(context, true, loginView.getPhone(), loginView.getPass(), Utils.getPhoneIMEI(context, loginView.getPhone()), new ILoginCallBack<String>() {
            @Override
            public void bindingArea() {
                loginView.startUserManager();
            }

            @Override
            public void onSuccess(String result) {
                loginView.loginSuccess();
            }

            @Override
            public void onFail(Object object) {
                // The model must pass a String message here, because the object is cast before it
                // is shown.
                loginView.showToast((String) object);
            }
        });
    }

    /**
     * 初始化数据
     */
    @Override
    public void obtainInitData() {
        // The model decides which of userPhone and userPass to call, if any; each call fills one
        // field.
        loginModel.initData(context, new ILoginInitDataCallBack() {
            /**
             * 手机号码
             *
             * @param userPhone
             */
            @Override
            public void userPhone(String userPhone) {
                loginView.setEditUserPhone(userPhone);
            }

            /**
             * 用户密码
             *
             * @param userPass
             */
            @Override
            public void userPass(String userPass) {
                loginView.setEditUserPass(userPass);
            }
        });
    }

    /**
     * 注册
     */
    @Override
    public void loginRegistered() {
        loginView.registered();
    }

    /**
     * 忘记密码
     */
    @Override
    public void loginForgetPassword() {
        loginView.forgetPassword();
    }

    @Override
    public void unDisposable() {
        loginModel.unDisposable();
    }

    /**
     * Adds bindingArea to ICallback so the model can report a third outcome besides success and
     * failure; the presenter answers it by opening the user manager screen.
     */
    public interface ILoginCallBack<T> extends ICallback<T> {
        /**
         * 绑定区域
         */
        void bindingArea();
    }

    /**
     * 初始化用户数据
     */
    public interface ILoginInitDataCallBack {
        /**
         * 手机号码
         *
         * @param userPhone
         */
        void userPhone(String userPhone);

        /**
         * 用户密码
         *
         * @param userPass
         */
        void userPass(String userPass);
    }
}
