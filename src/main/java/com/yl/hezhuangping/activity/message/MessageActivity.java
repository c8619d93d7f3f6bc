/*
 * Shows the message screen with a back arrow that finishes the activity. The content is whatever
 * the static layout holds, because initView sets nothing up.
 */
package com.yl.hezhuangping.activity.message;

import android.os.Bundle;

import com.yl.hezhuangping.R;
import com.yl.hezhuangping.base.RxBaseActivity;

public class MessageActivity extends RxBaseActivity {
    @Override
    public boolean isShowNavigationIcon() {
        return true;
    }

    @Override
    public String getActivityTitle() {
        return getString(R.string.linAn_message_title);
    }

    @Override
    public void backEvent() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }
}
