/*
 * Runs the password change screen as a thin view: the commit button asks UpdatePresenter to act,
 * and the presenter pulls the four fields back through the getters. The getters return the text
 * exactly as typed, without trimming or checks, and the screen compares nothing itself. After a
 * successful change the app goes to the login screen.
 */
package com.yl.hezhuangping.activity.update;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.hezhuangping.R;
import com.yl.hezhuangping.activity.login.LoginActivity;
import com.yl.hezhuangping.base.RxBaseActivity;
import com.yl.hezhuangping.utils.ExitApp;
import com.yl.hezhuangping.utils.ToastUtil;
import com.yl.hezhuangping.widget.ClearEditText;

public class UpdatePassActivity extends RxBaseActivity implements IUpdateContract.IUpdateView {


    @BindView(R.id.editUpdatePhone)
    ClearEditText editUpdatePhone;
    @BindView(R.id.editUpdatePass)
    ClearEditText editUpdatePass;
    @BindView(R.id.editUpdateNewPass)
    ClearEditText editUpdateNewPass;
    @BindView(R.id.editUpdateTwoNewPass)
    ClearEditText editUpdateTwoNewPass;
    @BindView(R.id.ivUpdateTwoNewPass)
    ImageView ivUpdateTwoNewPass;
    /**
     * Built in initView; the commit click and onDestroy both use it.
     */
    private IUpdateContract.IUpdatePresenter iUpdatePresenter;

    @Override
    public void initView(Bundle savedInstanceState) {
        iUpdatePresenter = new UpdatePresenter(this,this);
    }

    @OnClick(R.id.btnUpdateCommit)
    public void onViewClicked() {
        // No input is read here; the presenter fetches each field itself through the getters
        // below.
        iUpdatePresenter.obtainUpdatePass();
    }

    @Override
    public boolean isShowNavigationIcon() {
        return true;
    }

    @Override
    public String getActivityTitle() {
        return getString(R.string.linAn_update_pass_title);
    }

    @Override
    public void backEvent() {
        finish();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showShort(this, msg);
    }

    @Override
    public String getEditUpdatePass() {
        // Returns the text as typed, so an empty field yields an empty string.
        return editUpdatePass.getText().toString();
    }

    @Override
    public String getEditUpdateNewPass() {
        return editUpdateNewPass.getText().toString();
    }

    @Override
    public String getEditUpdateTwoNewPass() {
        return editUpdateTwoNewPass.getText().toString();
    }

    @Override
    public String getEditUpdatePhone() {
        return editUpdatePhone.getText().toString();
    }

    @Override
    public void updatePassSuccess(String msg) {
        // The message argument goes unused; the presenter has already shown its own success toast
        // before calling this.
        ExitApp.exit();
        startActivity(new Intent(UpdatePassActivity.this, LoginActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown goes on to the presenter, which forwards it to UpdateModel.
        iUpdatePresenter.unDisposable();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_pass;
    }
}
