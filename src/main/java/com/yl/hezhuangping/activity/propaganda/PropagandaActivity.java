/*
 * Shows a tabbed pager of column pages for one propaganda node. initView reads the id, title and
 * column code from the intent and starts the fetch. The presenter calls back setViewPager on
 * success or setErrorType on failure, and tapping the error layout repeats the fetch. setViewPager
 * picks a fragment type for each sub-column from its type and child flag. setViewPagerData then
 * sets the tab bar's visibility and mode from the page count and the title lengths.
 */
package com.yl.hezhuangping.activity.propaganda;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.yl.hezhuangping.R;
import com.yl.hezhuangping.base.RxBaseActivity;
import com.yl.hezhuangping.data.entity.NodeContentEntity;
import com.yl.hezhuangping.fragment.column.GridColumnChildFragment;
import com.yl.hezhuangping.fragment.gridcolumn.GridColumnFragment;
import com.yl.hezhuangping.fragment.secondary.SecondaryRecyclerFragment;
import com.yl.hezhuangping.utils.ConstantUtils;
import com.yl.hezhuangping.utils.ToastUtil;
import com.yl.hezhuangping.widget.empty.EmptyLayout;
import com.yl.library.adapter.FragmentWithTitleAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 宣传页面
 */
public class PropagandaActivity extends RxBaseActivity implements IPropagandaContract.IPropagandaView, View.OnClickListener {


    @BindView(R.id.tab)
    TabLayout mTabLayout;
    @BindView(R.id.vp)
    ViewPager mViewPager;
    @BindView(R.id.error_layout)
    EmptyLayout mErrorLayout;
    /**
     * 有子栏目
     */
    private static final String LOCAL_VILLAGE_YES = "yes";
    /**
     * 没有子栏目
     */
    private static final String LOCAL_VILLAGE_NO = "no";


    /**
     * Created in initView; onClick and onDestroy call it without a null check, so both rely on
     * initView having run.
     */
    private IPropagandaContract.IPropagandaPresenter iPropagandaPresenter;
    /**
     * Column code from the USER_COLUMN extra; every page fragment receives it, and getNodeCode
     * returns it.
     */
    private String column;
    private String id, title;


    @Override
    public void initView(Bundle savedInstanceState) {
        // Keeps two pages on each side of the current one alive, so swiping between nearby columns
        // does not rebuild their fragments.
        mViewPager.setOffscreenPageLimit(2);
        iPropagandaPresenter = new PropagandaPresenter(this, this);
        // These extras are read before obtainNodeList runs because the presenter pulls the id back
        // through getId; a missing extra leaves the field null.
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        column = getIntent().getStringExtra("USER_COLUMN");
        // Tapping the error layout re-runs the same request through onClick.
        mErrorLayout.setOnLayoutClickListener(this);
        iPropagandaPresenter.obtainNodeList();

    }

    @Override
    public void showToast(String message) {
        ToastUtil.showShort(this, message);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_view_pager;
    }

    @Override
    public boolean isShowNavigationIcon() {
        return true;
    }

    @Override
    public String getNodeCode() {
        return column;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setErrorType() {
        mErrorLayout.setErrorType(EmptyLayout.NODATA);
    }

    @Override
    public void onClick(View v) {
        iPropagandaPresenter.obtainNodeList();
    }

    @Override
    public String getActivityTitle() {
        return title;
    }

    @Override
    public void backEvent() {
        finish();
    }

    @Override
    public void setViewPager(NodeContentEntity nodeContentEntity) {
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        // Every node adds a title, but a fragment is added only for a monitor node or when has_child
        // is exactly "yes" or "no". Any other value leaves the counts unequal, and setViewPagerData
        // then shows nothing.
        List<NodeContentEntity.NodelistsBean> nodelistsBeans = nodeContentEntity.getNodelists();
        for (int i = 0; i < nodeContentEntity.getNodelists().size(); i++) {
            titles.add(nodelistsBeans.get(i).getName());
            String hasChild = nodelistsBeans.get(i).getHas_child();
            // The monitor type is checked first, so such nodes get a SecondaryRecyclerFragment
            // whatever has_child holds; its flag is true only for "yes".
            if (ConstantUtils.COLUMN_TYPE_MONITOR.equals(nodelistsBeans.get(i).getTypeid())) { // 在线监控
                fragments.add(SecondaryRecyclerFragment.newInstance(column, nodelistsBeans.get(i).getId()
                        , LOCAL_VILLAGE_YES.equals(hasChild)));
            } else if (LOCAL_VILLAGE_NO.equals(nodelistsBeans.get(i).getHas_child())) {
                // The flag passed here is always true, since this branch runs only when has_child
                // equals "no".
                fragments.add(GridColumnFragment.newInstance(column, nodelistsBeans.get(i).getId()
                        , LOCAL_VILLAGE_NO.equals(nodelistsBeans.get(i).getHas_child())));
            } else if (LOCAL_VILLAGE_YES.equals(hasChild)) {
                // This flag is always true as well, because the branch requires has_child to equal
                // "yes".
                fragments.add(GridColumnChildFragment.newInstance(column, nodelistsBeans.get(i).getId()
                        , LOCAL_VILLAGE_YES.equals(nodelistsBeans.get(i).getHas_child())));
            }
        }
        setViewPagerData(titles, fragments);
        // The error layout is hidden even when setViewPagerData returned early without setting an
        // adapter.
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // Runs after the adapter is set, so the tabs are built from the adapter's pages.
        mTabLayout.setupWithViewPager(mViewPager);
    }


    /**
     * 创建Fragment
     *
     * @param titles    栏目
     * @param fragments 栏目Fragment
     */
    public void setViewPagerData(List<String> titles, List<Fragment> fragments) {
        // Null, empty or unequal-length lists are ignored, which leaves any earlier adapter and
        // tab mode as they were.
        if (titles == null || fragments == null || titles.size() == 0 || fragments.size() == 0 || titles.size() != fragments.size()) {
            return;
        }
        int size = fragments.size();
        // A single page needs no tab bar, so the bar is hidden.
        if (size == 1) {
            mTabLayout.setVisibility(View.GONE);
        } else if (size < 5) {
            int createTabCharsLength = 0;//title在tab中占据空间长度统计
            for (String title : titles) {
                createTabCharsLength += title.length();
            }

            // For example, the titles "新闻", "公告" and "村务活动" total 2 + 2 + 4 = 8 characters, so the
            // tabs stay fixed. Only a total of 18 or more switches them to scrolling.
            if (createTabCharsLength > 17) {//标题总长度过长时可滚动
                mTabLayout.setVisibility(View.VISIBLE);
                mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            } else {
                mTabLayout.setVisibility(View.VISIBLE);
                mTabLayout.setTabMode(TabLayout.MODE_FIXED);
            }

        } else {
            // Five or more pages always scroll, whatever the title lengths.
            mTabLayout.setVisibility(View.VISIBLE);
            mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        mViewPager.setAdapter(new FragmentWithTitleAdapter(getSupportFragmentManager(), titles, fragments));
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // When the shared video player consumes the back press, super.onKeyDown is skipped, so
            // the activity does not start its own back handling.
            if (NiceVideoPlayerManager.instance().onBackPressd()) return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the model drop its pending work once the screen is destroyed.
        iPropagandaPresenter.unDisposable();
    }


}
