/*
 * Shows a paged content list for one node, with pull-to-refresh and load-more, opens a detail
 * screen when an item is tapped, and pauses a video whose item scrolls out of view. Refresh resets
 * the page to 1 and load-more increments it; both ask the presenter, which reads the page, node id
 * and hasChild back through the getters. The presenter answers with updateGridColumnList for page
 * 1, which makes a new adapter, or notifyGridColumnList for later pages, which append to the
 * existing adapter, and then ends the indicators. The shared video player is released on stop and
 * the adapter's video is closed on each visibility change.
 */
package com.yl.hezhuangping.fragment.gridcolumn;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.yl.hezhuangping.R;
import com.yl.hezhuangping.adapter.SimpleRecyclerAdapter;
import com.yl.hezhuangping.data.entity.NodeContentItemBean;
import com.yl.hezhuangping.data.entity.TotalItem;
import com.yl.hezhuangping.utils.PageTransitionsUtils;
import com.yl.hezhuangping.utils.ToastUtil;
import com.yl.hezhuangping.widget.empty.EmptyLayout;

import java.util.List;

public class GridColumnFragment extends Fragment implements OnRefreshListener, OnLoadMoreListener,
        View.OnClickListener, IGridColumnContract.IGridColumnView, SimpleRecyclerAdapter.IBottomJournalismAdapterClick {

    private IGridColumnContract.IGridColumnPresenter iGridColumnPresenter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.errorLayout)
    EmptyLayout mErrorLayout;
    Unbinder unbinder;

    private String area;
    private String nodeId;
    private boolean hasChild;
    /**
     * Page number of the next request, starting at 1. The presenter reads it as a string; after a
     * refresh and two load-mores it is "3".
     */
    private long page = 1;
    private SimpleRecyclerAdapter simpleFragmentAdapter;

    public static GridColumnFragment newInstance(String area, String nodeId, boolean hasChild) {

        Bundle args = new Bundle();
        GridColumnFragment fragment = new GridColumnFragment();
        args.putString("title", area);
        args.putString("id", nodeId);
        args.putBoolean("has_child", hasChild);
        fragment.setArguments(args);
        return fragment;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_grid_column, container, false);

        unbinder = ButterKnife.bind(this, view);

        // Expects the arguments that newInstance sets; unlike the child fragment, there is no null
        // check here.
        area = getArguments().getString("title");
        nodeId = getArguments().getString("id");
        hasChild = getArguments().getBoolean("has_child", false);

        iGridColumnPresenter = new GridColumnPresenter(getActivity(), this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The scroll listener pauses the playing video once its item leaves the visible range.
        recyclerView.addOnScrollListener(onScrollListener);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        mErrorLayout.setOnLayoutClickListener(this);
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // autoRefresh triggers onRefresh, which makes the first request, so there is no separate
        // initial load.
        refreshLayout.autoRefresh();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        iGridColumnPresenter.unDisposable();
    }

    /**
     * Retry from the error layout. It switches the layout to loading, then refreshes from page 1.
     */
    @Override
    public void onClick(View v) {
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        refreshLayout.autoRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is incremented before the request, so getPage already returns the page being
        // asked for.
        page++;

        iGridColumnPresenter.obtainNodeContentList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes the presenter treat the response as a first page, which replaces
        // the adapter.
        page = 1;

        iGridColumnPresenter.obtainNodeContentList();
    }

    @Override
    public void showToast(String msg) {

        ToastUtil.showShort(getActivity(), msg);

    }

    @Override
    public String getPage() {

        // The presenter compares this string with "1" to choose between replacing and appending.
        return String.valueOf(page);
    }

    @Override
    public String getNodeId() {
        return nodeId;
    }

    @Override
    public boolean isHasChild() {
        return hasChild;
    }

    @Override
    public void finishRefreshS() {

        // Nothing happens once the view is unbound, when refreshLayout is null.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }

    }

    @Override
    public void setLoadMoreFinished(boolean success) {

        if (refreshLayout != null) {
            // The flag is passed to the refresh layout as the success of the load-more.
            refreshLayout.finishLoadMore(success);
        }

    }

    @Override
    public void finishLoadMore() {
        refreshLayout.finishLoadMore();
    }

    @Override
    public void updateGridColumnList(List<NodeContentItemBean> list) {

        // If the view is already unbound, nothing changes. An empty list hides the refresh layout
        // and shows the no-data state; tapping that layout refreshes again.
        if (list.isEmpty() || refreshLayout == null || mErrorLayout == null) {
            if (refreshLayout != null && mErrorLayout != null) {
                refreshLayout.setVisibility(View.GONE);
                mErrorLayout.setVisibility(View.VISIBLE);
                mErrorLayout.setErrorType(EmptyLayout.NODATA);
            }

        } else {
            // A fresh adapter replaces any earlier one, so a first page drops the pages loaded
            // before it.
            mErrorLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);

            simpleFragmentAdapter = new SimpleRecyclerAdapter(getActivity(), list);
            recyclerView.setAdapter(simpleFragmentAdapter);
            // Registers this fragment so that item taps reach journalismDetails.
            simpleFragmentAdapter.setIVideoPlayClick(this);

        }

    }

    /**
     * Passes a later page to the existing adapter. Without one (page 1 failed or was empty), the
     * page starts the list.
     */
    @Override
    public void notifyGridColumnList(List<NodeContentItemBean> list) {
        if (simpleFragmentAdapter == null) {
            updateGridColumnList(list);
        } else {
            simpleFragmentAdapter.notifySimpleAdapter(list);
        }
    }

    @Override
    public void journalismDetails(NodeContentItemBean nodeContentItemBean) {

        // Copies the tapped item's fields into a TotalItem, converting the id to a string, and
        // opens the detail view with it.
        TotalItem journalism = new TotalItem();
        journalism.setId(String.valueOf(nodeContentItemBean.getId()));
        journalism.setTitle(nodeContentItemBean.getTitle());
        journalism.setContents(nodeContentItemBean.getContents());
        journalism.setImgLists(nodeContentItemBean.getImglists());
        journalism.setType(nodeContentItemBean.getType());
        journalism.setTypeId(nodeContentItemBean.getTypeid());
        journalism.setVideoPath(nodeContentItemBean.getVideopath());
        journalism.setClickNum(nodeContentItemBean.getClick_num());
        journalism.setCommentsNum(nodeContentItemBean.getCommentsnum());
        journalism.setName(nodeContentItemBean.getName());
        journalism.setNickName(nodeContentItemBean.getNickname());
        journalism.setAlbumDesc(nodeContentItemBean.getAlbumDesc());
        journalism.setAndroid_play_url(nodeContentItemBean.getAndroid_play_url());
        journalism.setTvPlayUrl(nodeContentItemBean.getTv_play_url());
        journalism.setOperateTime(nodeContentItemBean.getOperate_time());
        journalism.setIcon_path(nodeContentItemBean.getIcon_path());
        journalism.setIsPraised(nodeContentItemBean.getIsPraised());
        PageTransitionsUtils.jumpItemDetailView(getActivity(), journalism, true);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);

        // Closes the adapter's video on every visibility change, whether the fragment is being
        // shown or hidden.
        if (simpleFragmentAdapter != null) {
            simpleFragmentAdapter.closeVideo();
        }

    }

    @Override
    public void onStop() {

        super.onStop();
        // Releases the shared player when the fragment stops, whatever item it belongs to.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();

    }

    @Override
    public void onDestroy() {

        super.onDestroy();

    }

    /**
     * The listener is created with the fragment, so it exists before onCreateView registers it.
     */
    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            super.onScrollStateChanged(recyclerView, newState);

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstVisibleItem = lm.findFirstVisibleItemPosition();
            int lastVisibleItem = lm.findLastVisibleItemPosition();

            // pause the playing video once its item scrolls out of view
            NiceVideoPlayer niceVideoPlayer = NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer();
            if (niceVideoPlayer != null) {
                // The playing item's position is checked against the visible range. For example,
                // if items 3 to 7 are visible, a video at 1 is paused and a video at 5 keeps
                // playing.
                int playPosition = simpleFragmentAdapter.getmCurPlayVideoPosition();
                if (playPosition < firstVisibleItem || playPosition > lastVisibleItem) {
                    if (niceVideoPlayer.isPlaying() || niceVideoPlayer.isBufferingPlaying() || niceVideoPlayer.isPreparing()) {
                        niceVideoPlayer.pause();
                    }
                }
            }

        }

    };

}
