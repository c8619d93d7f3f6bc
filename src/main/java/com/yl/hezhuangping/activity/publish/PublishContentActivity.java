/*
 * Shows a paged list of the articles submitted to one column and drives the presenter from
 * pull-to-refresh and load-more gestures. The page counter lives here: refresh resets it to 1 and
 * load-more increments it before calling obtainPublishContent, and the presenter reads it back
 * through getPage. The presenter calls back through the view methods. A first page rebuilds the
 * adapter, later pages are appended, and a long press asks the presenter to delete that row, which
 * leaves the adapter only after the server confirms. A menu item opens the release screen, and a
 * matching result starts a fresh refresh.
 */
package com.yl.hezhuangping.activity.publish;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yl.hezhuangping.R;
import com.yl.hezhuangping.activity.releasepublish.ReleasePublishContentActivity;
import com.yl.hezhuangping.adapter.PublishContentAdapter;
import com.yl.hezhuangping.base.RxBaseActivity;
import com.yl.hezhuangping.data.entity.ColumnManagerEntity;
import com.yl.hezhuangping.data.entity.PublishContentBean;
import com.yl.hezhuangping.data.entity.TotalItem;
import com.yl.hezhuangping.utils.ConstantUtils;
import com.yl.hezhuangping.utils.PageTransitionsUtils;
import com.yl.hezhuangping.utils.ToastUtil;
import com.yl.hezhuangping.widget.empty.EmptyLayout;

import java.util.List;

/**
 * 已经发布的稿件
 */
public class PublishContentActivity extends RxBaseActivity
        implements
        OnRefreshListener,
        OnLoadMoreListener,
        AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener,
        IPublishContentContract.IPublishContentView {

    /**
     * These three fields are assigned by PublishContentActivity_ViewBinding from the layout ids
     * and cleared again in its unbind.
     */
    @BindView(R.id.lvPublish)
    ListView lvPublish;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.error_layout)
    EmptyLayout errorLayout;

    /**
     * Created in initView and asked to unDisposable in onDestroy.
     */
    private IPublishContentContract.IPublishContentPresenter iPublishContentPresenter;
    /**
     * Read from the intent extras and left null when there are none; its id is the node code for
     * every request, and it is passed on to the release screen.
     */
    private ColumnManagerEntity column;
    /**
     * Replaced on each page-1 result, so notifyPublishContentList and deleteSuccessUpdateUi rely
     * on an earlier first page having created it.
     */
    private PublishContentAdapter publishContentAdapter;
    /**
     * A 1-based counter. After a refresh and two load-mores, getPage returns "3".
     */
    private long page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_content;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            column = (ColumnManagerEntity) bundle.getSerializable(ConstantUtils.INTENT_ENTITY);
        }
        // The activity is passed twice, once as the Context for database and network calls and
        // once as the view callback.
        iPublishContentPresenter = new PublishContentPresenter(this,this);

        ClassicsFooter classicsFooter = new ClassicsFooter(this);
        refreshLayout.setRefreshFooter(classicsFooter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // autoRefresh fires onRefresh, so the first load takes the same path as a manual pull.
        refreshLayout.autoRefresh();
    }

    @Override
    public boolean isShowNavigationIcon() {
        return true;
    }

    @Override
    public CharSequence getActivityTitle() {
        return getString(R.string.linAn_content_publish_title);
    }

    @Override
    public void backEvent() {
        finish();
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showShort(this,message);
    }

    @Override
    public String getNodeCode() {
        // This needs column to have come from the intent.
        return column.getId();
    }

    @Override
    public String getPage() {
        // The presenter compares this string with "1" to choose between replacing and appending.
        return String.valueOf(page);
    }

    @Override
    public void updatePublishContentList(List<PublishContentBean> beanList) {
        // An empty first page swaps the refresh layout for the no-data state. The adapter is still
        // rebuilt so the list is cleared.
        if (beanList.isEmpty()){
            errorLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
            errorLayout.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }else {
            errorLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
        // A new adapter is built for each first page, and the click listeners are set again on the
        // same ListView.
        publishContentAdapter = new PublishContentAdapter(this,beanList, R.layout.item_head_bottom);
        lvPublish.setAdapter(publishContentAdapter);
        lvPublish.setOnItemClickListener(this);
        lvPublish.setOnItemLongClickListener(this);
    }

    @Override
    public void finishRefreshS() {
        // Closes the refresh header after a 500 ms delay.
        refreshLayout.finishRefresh(500);
    }

    @Override
    public void setLoadMoreFinished(boolean isFin) {
        // The flag tells the footer whether the load-more succeeded.
        refreshLayout.finishLoadMore(isFin);
    }

    @Override
    public void notifyPublishContentList(List<PublishContentBean> beanList) {
        publishContentAdapter.loadMore(beanList);
    }

    @Override
    public void setEnableLoadMore() {
        // The presenter calls this after an empty later page and after any failure.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // The counter is advanced before the request so that getPage already reports the next
        // page.
        page++;
        iPublishContentPresenter.obtainPublishContent();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        page = 1;
        iPublishContentPresenter.obtainPublishContent();
        // Ends any load-more still running, marked as unsuccessful, so it does not overlap the
        // reload.
        refreshlayout.finishLoadMore(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.publish_activity_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.itemSure) {
            // The request code is matched in onActivityResult.
            startActivityForResult(new Intent(PublishContentActivity.this,ReleasePublishContentActivity.class)
                    .putExtra(ConstantUtils.INTENT_ENTITY,column), ConstantUtils.OUT_NOTE);
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only IN_NOTE from the release screen reloads the list from page 1.
        if (requestCode == ConstantUtils.OUT_NOTE && resultCode == ConstantUtils.IN_NOTE){
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The bean comes from the tag on the row's comment view, not from the position. The cast
        // therefore relies on the adapter having stored a PublishContentBean there.
        PublishContentBean contentBean = (PublishContentBean)view.findViewById(R.id.tv_bottom_comment).getTag();

        // Copies the fields the detail screen needs into a TotalItem.
        TotalItem item = new TotalItem();
        item.setContents(contentBean.getContents());
        item.setTitle(contentBean.getTitle());
        item.setType(contentBean.getType());
        item.setId(contentBean.getId());
        item.setTypeId(contentBean.getTypeid());
        item.setVideoPath(contentBean.getVideopath());
        item.setCommentsNum(contentBean.getCommentsnum());
        item.setName(contentBean.getName());
        item.setImgLists(contentBean.getImglists());
        PageTransitionsUtils.jumpItemDetailView(this,item,true);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        PublishContentBean contentBean = (PublishContentBean)view.findViewById(R.id.tv_bottom_comment).getTag();
        // The position goes along so that deleteSuccessUpdateUi can remove the same row once the
        // server confirms.
        iPublishContentPresenter.obtainContentDelete(contentBean,position);
        // Returning true consumes the long press, so onItemClick does not also fire.
        return true;
    }

    @Override
    public void deleteSuccessUpdateUi(int position) {
        publishContentAdapter.removeNotify(position);
    }

    @OnClick(R.id.error_layout)
    public void onViewClicked() {
        // Tapping the error view switches it to loading, then reloads from page 1.
        errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Forwards to the presenter, which passes the call on to the model.
        iPublishContentPresenter.unDisposable();
    }
}
