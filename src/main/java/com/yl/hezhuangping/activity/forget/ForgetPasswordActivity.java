/*
 * Lets a user reset a password: first request a verification code for a phone, then submit the
 * code with a new password. Clicks on both buttons go to onViewClicked, which hands the work to
 * ForgetPresenter. The presenter reads the inputs back through the view getters and drives the
 * code button's text and clickability through the two setters. A successful update closes the
 * screen via updatePassSuccess. On destroy, the presenter's onDestroy runs before unDisposable,
 * and both forward to the model.
 */
package com.yl.hezhuangping.activity.forget;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.hezhuangping.R;
import com.yl.hezhuangping.base.RxBaseActivity;
import com.yl.hezhuangping.utils.ToastUtil;

public class ForgetPasswordActivity extends RxBaseActivity implements IForgetContract.IForgetView {

    @BindView(R.id.editForgetUserPhone)
    EditText editForgetUserPhone;
    @BindView(R.id.editVerification)
    EditText editVerification;
    @BindView(R.id.editForgetUserPass)
    EditText editForgetUserPass;
    @BindView(R.id.btnForgetVerification)
    Button btnForgetVerification;

    private IForgetContract.IForgetPresenter forgetPresenter;

    @Override
    public void initView(Bundle savedInstanceState) {
        forgetPresenter = new ForgetPresenter(this,this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public boolean isShowNavigationIcon() {
        return true;
    }

    @Override
    public String getActivityTitle() {
        return getString(R.string.linAn_forget_pass);
    }

    @Override
    public void backEvent() {
        finish();
    }
    @Override
    public void showToast(String error) {
        ToastUtil.showShort(this,error);
    }

    @Override
    public String getPhone() {
        return editForgetUserPhone.getText().toString();
    }

    @Override
    public void setBtnForgetVerificationText(String text) {
        btnForgetVerification.setText(text);
    }

    @Override
    public void setBtnForgetVerificationClickable(boolean clickable) {
        // Toggled by the presenter's callback from the model; while false, taps on the button do
        // not reach onViewClicked.
        btnForgetVerification.setClickable(clickable);
    }

    @Override
    public String getForgetVerification() {
        return editVerification.getText().toString();
    }

    @Override
    public String getUserPass() {
        return editForgetUserPass.getText().toString();
    }

    @Override
    public void updatePassSuccess() {
        finish();
    }

    @OnClick({R.id.btnForgetVerification, R.id.btnForgetPass})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnForgetVerification:
                forgetPresenter.obtainForgetVerification();
                break;
            case R.id.btnForgetPass:
                forgetPresenter.obtainForgetPassUpdate();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        forgetPresenter.onDestroy();
        forgetPresenter.unDisposable();
    }

}
