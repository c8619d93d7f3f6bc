/*
 * Shows a GridColumnFragment for one child node, built from the "id" and "USER_COLUMN" extras of
 * the launching Intent. The fragment is added only when both extras are non-empty; otherwise the
 * frame stays empty. The "title" extra is stored in a field for getActivityTitle, which falls back
 * to the app name when the title is null or empty.
 */
package com.yl.hezhuangping.activity.chilnode;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.yl.hezhuangping.R;
import com.yl.hezhuangping.base.RxBaseActivity;
import com.yl.hezhuangping.fragment.gridcolumn.GridColumnFragment;

public class ChildNodeContentActivity extends RxBaseActivity {

    private String title;

    @Override
    public void initView(Bundle savedInstanceState) {

        Intent intent = getIntent();

        title = intent.getStringExtra("title");
        String childNodeName = intent.getStringExtra("id");
        String userColumn = intent.getStringExtra("USER_COLUMN");

        if (!TextUtils.isEmpty(childNodeName) && !TextUtils.isEmpty(userColumn)) {

            GridColumnFragment gridColumnFragment = GridColumnFragment.newInstance(userColumn, childNodeName, false);

            // commitAllowingStateLoss lets the add go through even after the activity state has
            // been saved.
            getSupportFragmentManager().beginTransaction().add(R.id.frameChildNode, gridColumnFragment).show(gridColumnFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public CharSequence getActivityTitle() {
        return TextUtils.isEmpty(title) ? getString(R.string.app_name) : title;
    }

    @Override
    public void backEvent() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_child_node_content;
    }

    @Override
    public boolean isShowNavigationIcon() {
        return true;
    }
}
