/*
 * Shows the about screen, with the app's version name in a text view and a row that opens the
 * feedback screen. The title, back arrow and layout come from the RxBaseActivity hooks it
 * overrides.
 */
package com.yl.hezhuangping.activity.about;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.hezhuangping.R;
import com.yl.hezhuangping.activity.feedback.FeedBackActivity;
import com.yl.hezhuangping.base.RxBaseActivity;
import com.yl.hezhuangping.utils.Utils;

/**
 * 功能描述： 关于页类
 */
public class AboutActivity extends RxBaseActivity {
    @BindView(R.id.tvAboutVersionNumber)
    TextView tvAboutVersionNumber;

    @Override
    public String getActivityTitle() {
        return getString(R.string.linAn_about_title);
    }

    @Override
    public boolean isShowNavigationIcon() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The version text is filled from Utils.getVerName each time the view is set up.
        tvAboutVersionNumber.setText(Utils.getVerName(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }


    @Override
    public void backEvent() {
        // Back only finishes this activity, returning to whatever screen opened it.
        this.finish();
    }

    @OnClick({R.id.relAboutFunctionIntroduction, R.id.relAboutFeedback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relAboutFunctionIntroduction:
                break;
            case R.id.relAboutFeedback:
                // The feedback screen opens as a new activity on top of this one.
                startActivity(new Intent(this, FeedBackActivity.class));
                break;
        }
    }
}
