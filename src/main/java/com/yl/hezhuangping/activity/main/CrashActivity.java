/*
 * Crash screen opened by CustomActivityOnCrash: it reads the crash config and the full error
 * details from the launching intent, shows the details as text, and offers a restart button that
 * relaunches the app with that same config.
 */
package com.yl.hezhuangping.activity.main;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.yl.hezhuangping.R;
import com.yl.hezhuangping.base.RxBaseActivity;

/**
 * Description：崩溃页面，显示错误详情，点击按钮从启动页重新开始
 */
public class CrashActivity extends RxBaseActivity {

    @BindView(R.id.tv_details)
    TextView mTvDetails;

    /**
     * Kept from initView so the restart button can hand the same config back to the library.
     */
    private CaocConfig config;

    @Override
    public int getLayoutId() {
        return R.layout.activity_crash;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Both reads use the intent that launched this screen, so it must be the library's crash
        // intent.
        config = CustomActivityOnCrash.getConfigFromIntent(getIntent());
        mTvDetails.setText(CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, getIntent()));
    }

    @Override
    public CharSequence getActivityTitle() {
        return getString(R.string.linAn_crash_title);
    }

    @Override
    public boolean isShowNavigationIcon() {
        return false;
    }

    @Override
    public void backEvent() {
        finish();
    }

    @OnClick(R.id.btn_restart)
    void onBtnRestartClicked() {
        CustomActivityOnCrash.restartApplication(this, config);
    }
}
