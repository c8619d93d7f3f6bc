/*
 * Runs the settings screen: it restores and saves the image toggle state through SpfHelper, shows
 * and clears the cache size, and routes row clicks to other screens or to SettingPresenter for the
 * version check. initView creates the presenter and onDestroy calls its unDisposable, so initView
 * has to run before any click reaches the presenter. Logout removes the stored user rows before
 * going to LoginActivity.
 */
package com.yl.hezhuangping.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.hezhuangping.R;
import com.yl.hezhuangping.activity.about.AboutActivity;
import com.yl.hezhuangping.activity.login.LoginActivity;
import com.yl.hezhuangping.activity.update.UpdatePassActivity;
import com.yl.hezhuangping.base.RxBaseActivity;
import com.yl.hezhuangping.data.db.DBHelper;
import com.yl.hezhuangping.spf.SpfHelper;
import com.yl.hezhuangping.utils.ExitApp;
import com.yl.hezhuangping.utils.ToastUtil;
import com.yl.hezhuangping.utils.Utils;
import com.yl.hezhuangping.widget.togglebutton.ToggleButton;

public class SettingActivity extends RxBaseActivity implements ToggleButton.OnToggleChanged, ISettingContract.ISettingView {


    @BindView(R.id.toggleSettingImg)
    ToggleButton toggleSettingImg;
    @BindView(R.id.tvSettingClearCache)
    TextView tvSettingClearCache;
    /**
     * Created in initView; the click handler and onDestroy both dereference it, so it is null
     * until initView has run.
     */
    private ISettingContract.ISettingPresenter iSettingPresenter;

    @Override
    public void initView(Bundle savedInstanceState) {
        iSettingPresenter = new SettingPresenter(this, this);
        toggleSettingImg.setOnToggleChanged(this);
        // Applies the saved toggle state, passing true as the default value, so a toggle that was
        // never changed starts on.
        toggleSettingImg.setToggleOnOrOff(SpfHelper.getSpfHelper(this).getSettingToggleStatus(true));
        // The label holds whatever text Utils.calculateCacheSize returns for this context.
        tvSettingClearCache.setText(Utils.calculateCacheSize(this));
    }

    /**
     * Each of the five listed views ends up here, and the switch picks the action by the clicked
     * view's id.
     */
    @OnClick({R.id.relSettingClearCache, R.id.relSettingNewVersion, R.id.relSettingAbout, R.id.relSettingPassUpdate, R.id.btnSettingLogout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relSettingClearCache:
                Utils.clearAllCache(this);
                // The size is recomputed after clearing, so the label shows what is left rather
                // than the old figure.
                tvSettingClearCache.setText(Utils.calculateCacheSize(this));
                showToast(getString(R.string.linAn_setting_clean_cache_finish));
                break;
            case R.id.relSettingNewVersion:
                iSettingPresenter.obtainDetectionUpdate();
                break;
            case R.id.relSettingAbout:
                startActivity(new Intent(this,AboutActivity.class));
                break;
            case R.id.relSettingPassUpdate:
                startActivity(new Intent(this, UpdatePassActivity.class));
                break;
            case R.id.btnSettingLogout:
                // Deletes every stored user row, so UpdatePresenter's lookup of the single user
                // finds none afterwards.
                DBHelper.getInstance(SettingActivity.this).getUserDao().deleteAll();
                ExitApp.exit();
                // The login screen opens only after the user rows are gone and ExitApp.exit has
                // run.
                startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                break;
        }
    }

    @Override
    public void onToggle(boolean on) {
        // Each toggle change is saved at once, and initView reads it back the next time the screen
        // opens.
        SpfHelper.getSpfHelper(SettingActivity.this).saveSettingToggleStatus(on);
    }

    @Override
    public boolean isShowNavigationIcon() {
        return true;
    }

    @Override
    public String getActivityTitle() {
        return getString(R.string.linAn_setting_title);
    }

    @Override
    public void backEvent() {
        finish();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showShort(SettingActivity.this, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown goes on to the presenter, which forwards it to its model.
        iSettingPresenter.unDisposable();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }
}
