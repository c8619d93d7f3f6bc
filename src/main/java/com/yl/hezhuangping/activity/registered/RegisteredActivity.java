/*
 * Hosts the registration form, with two text fields and two buttons whose clicks are forwarded to
 * a RegisteredPresenter. The presenter reads the fields back through the view getters and drives
 * the verification button's label and clickability. A successful registration toasts the server
 * message and closes the screen.
 */
package com.yl.hezhuangping.activity.registered;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.hezhuangping.R;
import com.yl.hezhuangping.base.RxBaseActivity;
import com.yl.hezhuangping.utils.ToastUtil;

public class RegisteredActivity extends RxBaseActivity implements IRegisteredContract.IRegisteredView {
    @BindView(R.id.editRegisteredUserPhone)
    EditText editRegisteredUserPhone;

    @BindView(R.id.editVerification)
    EditText editVerification;

    @BindView(R.id.btnRegisteredVerification)
    Button btnRegisteredVerification;

    @BindView(R.id.btnRegisteredCommit)
    Button btnRegisteredCommit;

    private IRegisteredContract.IRegisteredPresenter registeredPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_registered;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The activity is passed twice, once as the Context for model calls and once as the view
        // for callbacks. initView must run before any click, because onViewClicked and onDestroy
        // dereference this field.
        registeredPresenter = new RegisteredPresenter(this, this);
    }


    @OnClick({R.id.btnRegisteredCommit, R.id.btnRegisteredVerification})
    public void onViewClicked(View view) {
        // Both buttons share one handler, and the view id picks the presenter call. Any other id
        // is ignored.
        switch (view.getId()) {
            case R.id.btnRegisteredCommit:
                registeredPresenter.obtainRegistered();
                break;
            case R.id.btnRegisteredVerification:
                registeredPresenter.obtainVerificationCode();
                break;
            default:
                break;
        }
    }

    @Override
    public String getActivityTitle() {
        return getString(R.string.linAn_registered_register);
    }

    @Override
    public boolean isShowNavigationIcon() {
        return true;
    }

    @Override
    public void backEvent() {
        finish();
    }

    @Override
    public String getUserPhone() {
        return editRegisteredUserPhone.getText().toString();
    }

    @Override
    public void setBtnRegisteredVerificationText(String text) {
        btnRegisteredVerification.setText(text);
    }

    @Override
    public void setBtnRegisteredVerificationClick(boolean clickable) {
        // Only clickability is toggled here; the enabled state is left as it is.
        btnRegisteredVerification.setClickable(clickable);
    }

    @Override
    public String getVerificationCode() {
        return editVerification.getText().toString();
    }

    @Override
    public void registeredSuccess(String message) {
        ToastUtil.showShort(this, message);
        finish();
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showShort(this, message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown runs after super.onDestroy. It calls onDestroy and then unDisposable, and the
        // presenter passes both to the registration model.
        registeredPresenter.onDestroy();
        registeredPresenter.unDisposable();
    }
}
