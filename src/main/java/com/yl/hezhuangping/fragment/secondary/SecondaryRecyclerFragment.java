/*
 * Shows monitor groups and their entries in an expandable list under a pull-to-refresh layout.
 * onCreateView binds the views, builds the presenter and starts an auto-refresh, so the first load
 * runs through onRefresh. The presenter then either rebuilds the adapter or swaps in the error
 * layout, and clicking that layout reloads. Group clicks only flip the arrow icon, while child
 * clicks open the player activity with the entry's tag as the camera id. In onDestroyView the
 * views are unbound and the presenter's requests are ended.
 */
package com.yl.hezhuangping.fragment.secondary;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yl.hezhuangping.R;
import com.yl.hezhuangping.adapter.MonitorManagerAdapter;
import com.yl.hezhuangping.data.entity.SecondaryEntity;
import com.yl.hezhuangping.utils.ToastUtil;
import com.yl.hezhuangping.widget.empty.EmptyLayout;
import com.yl.mcrsdk.ui.MonitorPlayActivity;

import java.util.List;

public class SecondaryRecyclerFragment extends Fragment implements
        ISecondaryContract.ISecondaryView,
        OnRefreshListener,
        ExpandableListView.OnGroupClickListener,
        ExpandableListView.OnChildClickListener, View.OnClickListener {

    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.error_layout)
    EmptyLayout errorLayout;
    Unbinder unbinder;
    private ISecondaryContract.ISecondaryPresenter iSecondaryPresenter;
    private String title;
    private String nodeId;
    private boolean hasChild = true;
    private View view;

    /**
     * Arguments hold the title, the node id sent with each request and has_child; has_child
     * defaults to true when absent.
     */
    public static SecondaryRecyclerFragment newInstance(String title, String id, boolean hasChild) {
        Bundle args = new Bundle();
        SecondaryRecyclerFragment fragment = new SecondaryRecyclerFragment();
        args.putString("title", title);
        args.putString("id", id);
        args.putBoolean("has_child", hasChild);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_secondary_recycler, container, false);
        unbinder = ButterKnife.bind(this, view);
        iSecondaryPresenter = new SecondaryPresenter(getActivity(), this);

        // getArguments() is used without a null check, so the fragment must be created through
        // newInstance.
        title = getArguments().getString("title");
        nodeId = getArguments().getString("id");
        hasChild = getArguments().getBoolean("has_child", true);

        mRefreshLayout.setOnRefreshListener(this);
        // 添加加载的效果
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));

        // autoRefresh fires onRefresh, which sends the first request, so the listener has to be
        // set before this call.
        mRefreshLayout.autoRefresh();
        errorLayout.setOnLayoutClickListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        iSecondaryPresenter.unDisposable();
    }

    @Override
    public void showToast(String content) {
        ToastUtil.showShort(getActivity(), content);
    }

    @Override
    public String getNodeId() {
        return nodeId;
    }

    @Override
    public void updateSecondaryListView(List<SecondaryEntity> lists) {
        // Each result builds a new adapter, so a refresh replaces the whole list instead of
        // appending to it.
        MonitorManagerAdapter monitorManagerAdapter = new MonitorManagerAdapter(getActivity(), lists);
        expandableListView.setAdapter(monitorManagerAdapter);
        expandableListView.setOnGroupClickListener(this);
        expandableListView.setOnChildClickListener(this);
    }

    @Override
    public void finishRefreshS() {
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void setLoadMoreFinished(boolean visible) {
        // The null checks cover callbacks that arrive after onDestroyView, once unbind has cleared
        // the bound fields.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore(visible);
        }
    }

    @Override
    public void isVisibleErrorView(boolean visible) {
        if (mRefreshLayout != null && errorLayout != null) {
            // true shows the list and hides the error layout; false shows the error layout and
            // hides the list.
            mRefreshLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
            errorLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void error() {
        errorLayout.setErrorType(EmptyLayout.NODATA);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        iSecondaryPresenter.obtainMonitorList();
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        boolean isExpanded = parent.isGroupExpanded(groupPosition);
        ImageView imageView = v.findViewById(R.id.ivMonitorSwitch);
        // The arrow image's tag is unboxed as the group's child count, so it must hold an Integer.
        int childCount = (int) imageView.getTag();
        if (childCount == 0) {
            showToast(getString(R.string.linAn_monitor_classification_not_null));
        } else {
            // isExpanded is the state before this click, so an expanded group gets the right arrow
            // because it is about to collapse.
            if (isExpanded) {
                imageView.setImageResource(R.mipmap.ic_arrow_right);
            } else {
                imageView.setImageResource(R.mipmap.ic_arrow_down);
            }
        }
        // Returning false leaves the expand or collapse to the list itself.
        return false;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        View view = v.findViewById(R.id.tvMonitorContent);
        String url = (String) view.getTag();
        if (url.length() > 0) {
            if (url.contains("http")) {
                return false;
            }
        }
        // The player receives the camera id together with fixed login extras.
        Intent intent = new Intent(getActivity(), MonitorPlayActivity.class);
        intent.putExtra("EXTRA_CAMERA_ID", url);
        intent.putExtra("EXTRA_CAMERA_LOGIN_URL", "http://203.0.113.10/msp");
        intent.putExtra("EXTRA_CAMERA_LOGIN_NAME", "camera_user");
        intent.putExtra("EXTRA_CAMERA_LOGIN_PSW", "YOUR_CAMERA_PASSWORD");
        startActivity(intent);
        return false;
    }

    @Override
    public void onClick(View v) {
        // Clicking the error layout calls the presenter directly, without the refresh animation.
        iSecondaryPresenter.obtainMonitorList();
    }
}
