/*
 * Shows the comments of one content item, passed in as the INTENT_ENTITY extra, with
 * pull-to-refresh and load-more. The activity owns the page counter and gives it, together with
 * the item's id, to CommentListPresenter through getPage and getConId. The presenter then calls
 * back into the update, notify, finish and empty-layout methods. A refresh resets the page to
 * PAGE_DEF and a load-more increments it before each request. Tapping the error layout starts a
 * refresh again.
 */
package com.yl.hezhuangping.activity.comment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yl.hezhuangping.R;
import com.yl.hezhuangping.adapter.CommentListAdapter;
import com.yl.hezhuangping.base.RxBaseActivity;
import com.yl.hezhuangping.data.entity.CommentEntity;
import com.yl.hezhuangping.data.entity.TotalItem;
import com.yl.hezhuangping.utils.ConstantUtils;
import com.yl.hezhuangping.utils.ToastUtil;
import com.yl.hezhuangping.widget.empty.EmptyLayout;

import java.util.List;

/**
 * 评论列表
 */
public class CommentListActivity extends RxBaseActivity implements OnRefreshListener, OnLoadMoreListener, View.OnClickListener,
        ICommentListContract.ICommentListView {

    /**
     * First page number. The presenter compares the page string with this constant to tell a
     * refresh from a load-more.
     */
    public static final long PAGE_DEF = 1;
    @BindView(R.id.recyclerCommentList)
    RecyclerView recyclerCommentList;
    @BindView(R.id.smartRefreshCommentList)
    SmartRefreshLayout smartRefreshCommentList;
    @BindView(R.id.errorLayout)
    EmptyLayout emptyLayout;
    private ICommentListContract.ICommentListPresenter commentListPresenter;
    /**
     * Current page, read by the presenter through getPage when each request starts.
     */
    private long page = PAGE_DEF;
    /**
     * The item whose comments are listed. getConId dereferences it, so the launching Intent must
     * supply it.
     */
    private TotalItem totalItem;

    private CommentListAdapter commentListAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        totalItem = (TotalItem) getIntent().getSerializableExtra(ConstantUtils.INTENT_ENTITY);
        commentListPresenter = new CommentListPresenter(this, this);
        emptyLayout.setOnLayoutClickListener(this);
        recyclerCommentList.setLayoutManager(new LinearLayoutManager(this));
        //是否在列表底部显示评论全部加载完成
        ClassicsFooter footer = new ClassicsFooter(this);
        smartRefreshCommentList.setRefreshFooter(footer);

        smartRefreshCommentList.setOnRefreshListener(this);
        smartRefreshCommentList.setOnLoadMoreListener(this);
        // autoRefresh triggers onRefresh, so the first load takes the same page-1 path as a manual
        // pull.
        smartRefreshCommentList.autoRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // For example, after the first page, page goes from 1 to 2, and the presenter requests
        // page "2" and appends the result.
        page += 1;
        commentListPresenter.obtainCommentList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = PAGE_DEF;
        commentListPresenter.obtainCommentList();
        // Closes any open load-more as unsuccessful, because the page has just been reset to the
        // first one.
        smartRefreshCommentList.finishLoadMore(false);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showShort(this, msg);
    }

    @Override
    public String getConId() {
        return String.valueOf(totalItem.getId());
    }

    @Override
    public String getPage() {
        return String.valueOf(page);
    }

    @Override
    public void updateCommentList(List<CommentEntity> commentEntities) {
        // The adapter is created once and reused. Refreshes pass the first page to setData, while
        // load-more goes through addData in notifyCommentList.
        if (commentListAdapter == null) {
            commentListAdapter = new CommentListAdapter(this);
        }
        commentListAdapter.setData(commentEntities);
        recyclerCommentList.setAdapter(commentListAdapter);
        // Hides the loading or error layout once a first page arrives, even when that page is
        // empty.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    @Override
    public void notifyCommentList(List<CommentEntity> commentEntities) {
        // If no first page has been shown yet, an appended page is ignored.
        if (commentListAdapter != null) {
            commentListAdapter.addData(commentEntities);
            commentListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void finishRefreshS() {
        smartRefreshCommentList.finishRefresh();
    }

    @Override
    public void setEnableLoadMore(boolean enabled) {
        // The presenter calls this with true after each successful first page and with false when
        // a later page comes back empty.
        smartRefreshCommentList.setEnableLoadMore(enabled);
    }

    @Override
    public void setEmptyLayout() {
        // Called only when page 1 fails; a failed later page keeps the rows already shown.
        emptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
    }

    @Override
    public void finishLoadMore() {
        smartRefreshCommentList.finishLoadMore();
    }

    @Override
    public String getActivityTitle() {
        return getString(R.string.linAn_comment_title);
    }

    @Override
    public void backEvent() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and releases the model's pending work through the presenter.
        commentListPresenter.unDisposable();
    }

    /**
     * Retry from the error layout: shows the loading state and reruns a refresh from page
     * 1.
     */
    @Override
    public void onClick(View v) {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        smartRefreshCommentList.autoRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_list;
    }

    @Override
    public boolean isShowNavigationIcon() {
        return true;
    }
}
