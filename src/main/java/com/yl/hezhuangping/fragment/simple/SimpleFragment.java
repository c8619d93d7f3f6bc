/*
 * Shows a paged content list in a RecyclerView under a pull-to-refresh layout and opens item
 * details. Refresh resets the page to 1 and load-more adds one before asking the presenter, which
 * reads the node code and page back from this view. The first page builds a new adapter, and later
 * pages go to that same adapter. Tapping an item copies it into a TotalItem, records a click, and
 * then either asks for a play URL or opens the detail screen. Inline video is paused when its row
 * scrolls away, closed when visibility changes and released in onStop.
 */
package com.yl.hezhuangping.fragment.simple;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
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

public class SimpleFragment extends Fragment implements
        OnRefreshListener,
        OnLoadMoreListener,
        ISimpleFragmentContract.ISimpleFragmentView,
        SimpleRecyclerAdapter.IBottomJournalismAdapterClick {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.error_layout)
    EmptyLayout mErrorLayout;
    Unbinder unbinder;

    private ISimpleFragmentContract.ISimpleFragmentPresenter iSimpleFragmentPresenter;
    private String id;
    /**
     * Current page, starting at 1; the presenter reads it through getPage.
     */
    private int page = 1;
    private static final String TAG = "SimpleFragment";
    private SimpleRecyclerAdapter simpleFragmentAdapter;


    public static SimpleFragment newInstance(String id) {
        Bundle args = new Bundle();
        SimpleFragment fragment = new SimpleFragment();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_simple, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Without arguments, id stays null and is passed to the presenter as the node code.
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
        iSimpleFragmentPresenter = new SimpleFragmentPresenter(getActivity(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The scroll listener casts the layout manager, so it relies on the LinearLayoutManager
        // set just above.
        recyclerView.addOnScrollListener(onScrollListener);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        if (getActivity() != null) {
            mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        }
        // autoRefresh runs onRefresh, which loads page 1.
        mRefreshLayout.autoRefresh();
        return view;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request so getPage returns the next page; for example, 1 becomes
        // 2.
        page += 1;
        iSimpleFragmentPresenter.obtainMainGridFragmentSon();
        // The footer is closed right after the request is sent, before its result arrives.
        mRefreshLayout.finishLoadMore(true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        iSimpleFragmentPresenter.obtainMainGridFragmentSon();
        // Load-more is switched off during a refresh; notifySimple or setEnableLoadMore can turn
        // it back on.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void showToast(String content) {
        ToastUtil.showShort(getActivity(), content);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        Log.e(TAG, "onDestroyView: ");
        // The presenter is made with the view, so its requests end with the view.
        iSimpleFragmentPresenter.unDisposable();
    }

    @OnClick(R.id.error_layout)
    public void onViewClicked() {
        // Tapping the error layout reloads page 1 through the same refresh path.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public String getNodeCode() {
        return id;
    }

    @Override
    public String getPage() {
        return String.valueOf(page);
    }

    @Override
    public void updateSimple(List<NodeContentItemBean> datas) {
        // A new adapter replaces the old one and drops earlier pages; this fragment becomes its
        // item click handler.
        simpleFragmentAdapter = new SimpleRecyclerAdapter(getActivity(), datas);
        recyclerView.setAdapter(simpleFragmentAdapter);
        simpleFragmentAdapter.setIVideoPlayClick(this);
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void notifySimple(List<NodeContentItemBean> datas) {
        // Needs updateSimple to have run first, because simpleFragmentAdapter is created there.
        simpleFragmentAdapter.notifySimpleAdapter(datas);
        mRefreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void setEnableLoadMore(boolean visible) {
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnableLoadMore(visible);
        }
    }

    @Override
    public void setControlView(boolean visible) {
        if (mRefreshLayout != null && mErrorLayout != null) {
            mRefreshLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
            mErrorLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void jumpItemDetailView(TotalItem totalItem) {
        PageTransitionsUtils.jumpItemDetailView(getActivity(), totalItem, true);
    }

    @Override
    public void journalismDetails(NodeContentItemBean datas) {
        TotalItem totalItem = new TotalItem();
        // The id is narrowed to int by a cast, so values beyond int range wrap.
        totalItem.setId((int) datas.getId());
        totalItem.setTitle(datas.getTitle());
        totalItem.setContents(datas.getContents());
        totalItem.setImgLists(datas.getImglists());
        totalItem.setType(datas.getType());
        totalItem.setTypeId(datas.getTypeid());
        totalItem.setVideoPath(datas.getVideopath());
        totalItem.setClickNum(datas.getClick_num());
        totalItem.setCommentsNum(datas.getCommentsnum());
        totalItem.setName(datas.getName());
        totalItem.setNickName(datas.getNickname());
        totalItem.setAlbumDesc(datas.getAlbumDesc());
        totalItem.setTvPlayUrl(datas.getTv_play_url());
        totalItem.setOperateTime(datas.getOperate_time());

        // The click is recorded for every item before the branch.
        iSimpleFragmentPresenter.obtainClickNum(totalItem.getId());
        // Type "2", or type id "8" or "7", goes to obtainPlayUrl; for example, type "1" with type
        // id "3" opens the detail screen directly.
        if ("2".equals(totalItem.getType()) || "8".equals(totalItem.getTypeId()) || "7".equals(totalItem.getTypeId())) {
            iSimpleFragmentPresenter.obtainPlayUrl(totalItem);
        } else {
            jumpItemDetailView(totalItem);
        }

    }

    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Pauses the current video when its adapter position lies outside the visible range,
            // e.g. playing at 2 while rows 5 to 9 are visible, and only while it is playing,
            // buffering or preparing.
            int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
            NiceVideoPlayer niceVideoPlayer = NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer();
            if (niceVideoPlayer != null) {
                // Uses the adapter, which exists only after a first page has arrived.
                int curPlayVideoPosition = simpleFragmentAdapter.getmCurPlayVideoPosition();
                if ((curPlayVideoPosition < firstVisibleItemPosition || curPlayVideoPosition > lastVisibleItemPosition)
                        && (niceVideoPlayer.isPlaying() || niceVideoPlayer.isBufferingPlaying() || niceVideoPlayer.isPreparing())) {
                    niceVideoPlayer.pause();
                }
            }
        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can run before onCreateView, hence the null check; any visibility
        // change closes the video.
        if (simpleFragmentAdapter != null) {
            simpleFragmentAdapter.closeVideo();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.e(TAG, "onSaveInstanceState: 保存状态");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releasing in onStop frees the shared player once the screen is no longer visible.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy: ");
    }
}
