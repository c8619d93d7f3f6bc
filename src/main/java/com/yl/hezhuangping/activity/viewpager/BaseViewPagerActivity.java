/*
 * Base screen for pages made of tabs over swipeable fragments. initView links the tab strip to the
 * pager and then calls the subclass's initData, which is expected to call setViewPagerData with
 * matching title and fragment lists. The toolbar title also comes from the subclass, and the back
 * button finishes the activity.
 */
package com.yl.hezhuangping.activity.viewpager;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.yl.hezhuangping.R;
import com.yl.hezhuangping.base.RxBaseActivity;
import com.yl.hezhuangping.widget.empty.EmptyLayout;
import com.yl.library.adapter.FragmentWithTitleAdapter;

import java.util.List;

public abstract class BaseViewPagerActivity extends RxBaseActivity {

    @BindView(R.id.tab)
    TabLayout mTabLayout;
    @BindView(R.id.vp)
    ViewPager mViewPager;
    @BindView(R.id.error_layout)
    EmptyLayout mErrorLayout;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Keeps up to two pages on each side of the current one alive, so nearby fragments are not
        // recreated when swiping between them.
        mViewPager.setOffscreenPageLimit(2);
        // Linking before initData lets the adapter that is set later fill in the tab titles.
        mTabLayout.setupWithViewPager(mViewPager);
        initData(savedInstanceState);
    }

    @Override
    public boolean isShowNavigationIcon() {
        return true;
    }

    @Override
    public String getActivityTitle() {
        return getToolbarTitle();
    }

    protected abstract String getToolbarTitle();

    protected abstract void initData(Bundle savedInstanceState);

    @Override
    public void backEvent() {
        finish();
    }

    /**
     * 设置vp的适配器数据
     *
     * @param list
     * @param fragments
     */
    public void setViewPagerData(List<String> list, List<Fragment> fragments) {
        // Null lists, empty lists or lists of different sizes leave the pager untouched and raise
        // no error.
        if (list == null || fragments == null) return;
        if (list.size() == 0 || fragments.size() == 0) {
            return;
        }
        if (list.size() != fragments.size()) {
            return;
        }
        // One page hides the tabs, two to four pages use fixed tabs, and five or more make the
        // strip scrollable; for example, six titles give a scrollable strip.
        if (fragments.size() == 1) {
            mTabLayout.setVisibility(View.GONE);
        } else {
            if (fragments.size() < 5) {
                mTabLayout.setVisibility(View.VISIBLE);
                mTabLayout.setTabMode(TabLayout.MODE_FIXED);
            } else {
                mTabLayout.setVisibility(View.VISIBLE);
                mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            }
        }
        mViewPager.setAdapter(new FragmentWithTitleAdapter(getSupportFragmentManager(), list, fragments));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_view_pager;
    }
}
