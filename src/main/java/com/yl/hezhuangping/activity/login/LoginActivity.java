/*
 * Login screen: binds the phone and password fields and three tappable views, and forwards each
 * tap to a LoginPresenter built in initView. The presenter reads the fields through getPhone and
 * getPass. Depending on the login outcome, it calls loginSuccess, startUserManager or showToast,
 * and this activity turns each call into a new screen or a message. obtainInitData runs right
 * after the presenter is created so saved values can fill the fields. onDestroy asks the presenter
 * to release pending work.
 */
package com.yl.hezhuangping.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.hezhuangping.R;
import com.yl.hezhuangping.activity.forget.ForgetPasswordActivity;
import com.yl.hezhuangping.activity.home.HomeActivity;
import com.yl.hezhuangping.activity.registered.RegisteredActivity;
import com.yl.hezhuangping.activity.user.UserManagerActivity;
import com.yl.hezhuangping.base.RxBaseActivity;
import com.yl.hezhuangping.utils.ToastUtil;

public class LoginActivity extends RxBaseActivity implements ILoginContract.ILoginView {
    @BindView(R.id.editUserPhone)
    EditText editUserPhone;
    @BindView(R.id.editUserPass)
    EditText editUserPass;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.tvRegistered)
    TextView tvRegistered;
    @BindView(R.id.tvForgetPassword)
    TextView tvForgetPassword;

    /**
     * Set in initView; the click handler and onDestroy both use it, so both rely on initView
     * having run first.
     */
    private ILoginContract.ILoginPresenter loginPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public boolean isShowNavigationIcon() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Passes this activity both as the view and as the Context the model and device-identifier
        // lookup use.
        loginPresenter = new LoginPresenter(this, this);
        loginPresenter.obtainInitData();
    }

    /**
     * One handler serves all three views; the view id picks the presenter call, and any other id
     * does nothing.
     */
    @OnClick({R.id.btnLogin, R.id.tvForgetPassword, R.id.tvRegistered})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLogin:
                loginPresenter.loginLogin();
                break;
            case R.id.tvForgetPassword:
                loginPresenter.loginForgetPassword();
                break;
            case R.id.tvRegistered:
                loginPresenter.loginRegistered();
                break;
        }
    }

    @Override
    public String getActivityTitle() {
        return getString(R.string.linAn_login_login);
    }

    @Override
    public void backEvent() {
        finish();
    }

    /**
     * 注册
     */
    @Override
    public void registered() {
        startActivity(new Intent(this, RegisteredActivity.class));
    }

    /**
     * 忘记密码
     */
    @Override
    public void forgetPassword() {
        startActivity(new Intent(this, ForgetPasswordActivity.class));
    }

    /**
     * 登录成功
     */
    @Override
    public void loginSuccess() {
        // Starts the home screen without finishing this one, so this activity stays in the back
        // stack.
        startActivity(new Intent(this, HomeActivity.class));
    }

    /**
     * 开启用户管理界面
     */
    @Override
    public void startUserManager() {
        // Passes isStartMainKey as false and a title string from resources as extras for
        // UserManagerActivity.
        startActivity(new Intent(this, UserManagerActivity.class).putExtra("isStartMainKey", false).putExtra("title", getString(R.string.linAn_user_manager_title)));
    }

    /**
     * 设置用户手机号码
     *
     * @param userPhone
     */
    @Override
    public void setEditUserPhone(String userPhone) {
        editUserPhone.setText(userPhone);
    }

    /**
     * 设置用户密码
     *
     * @param userPass
     */
    @Override
    public void setEditUserPass(String userPass) {
        editUserPass.setText(userPass);
    }

    /**
     * 获取手机号码
     *
     * @return
     */
    @Override
    public String getPhone() {
        // Returns the text as typed, without trimming, and an empty string when the field is
        // blank.
        return editUserPhone.getText().toString();
    }

    /**
     * 获取用户密码
     *
     * @return
     */
    @Override
    public String getPass() {
        return editUserPass.getText().toString();
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showShort(this, message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the model's pending requests through the presenter once the activity is torn
        // down.
        loginPresenter.unDisposable();
    }
}
