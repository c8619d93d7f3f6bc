/*
 * Lists the columns the current user can publish to, and opens PublishContentActivity for the one
 * tapped. initView creates the presenter and requests the list at once. The presenter answers with
 * either updateColumnManager, which shows the list, or errorColumnManager, which swaps in the
 * EmptyLayout. Tapping that layout repeats the request, and onDestroy hands cleanup to the
 * presenter.
 */
package com.yl.hezhuangping.activity.column;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.yl.hezhuangping.R;
import com.yl.hezhuangping.activity.publish.PublishContentActivity;
import com.yl.hezhuangping.adapter.ColumnRvAdapter;
import com.yl.hezhuangping.base.RxBaseActivity;
import com.yl.hezhuangping.data.entity.ColumnManagerEntity;
import com.yl.hezhuangping.utils.ConstantUtils;
import com.yl.hezhuangping.utils.ToastUtil;
import com.yl.hezhuangping.widget.empty.EmptyLayout;

import java.util.List;

public class ColumnManagerListActivity extends RxBaseActivity implements IColumnManagerConstant.IColumnManagerView,
        View.OnClickListener, AdapterView.OnItemClickListener {

    @BindView(R.id.lvColumnList)
    ListView lvColumnList;
    @BindView(R.id.error_layout)
    EmptyLayout mErrorLayout;
    private IColumnManagerConstant.IColumnManagerPresenter iColumnManagerPresenter;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter receives this activity both as its Context and as its view callback, so it
        // must be created before obtainAddNode is called below.
        iColumnManagerPresenter = new ColumnManagerPresenter(this, this);
        mErrorLayout.setOnLayoutClickListener(this);
        iColumnManagerPresenter.obtainAddNode();
    }

    @Override
    public void onClick(View v) {
        // Repeats the same request that initView makes.
        iColumnManagerPresenter.obtainAddNode();
        //重新加载进度显示
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
    }

    @Override
    public void updateColumnManager(List<ColumnManagerEntity> columnManagerEntities) {
        lvColumnList.setVisibility(View.VISIBLE);
        mErrorLayout.setVisibility(View.GONE);
        // A new adapter is built on every successful load, so a retry replaces the earlier rows
        // instead of adding to them.
        ColumnRvAdapter columnRvAdapter = new ColumnRvAdapter(this, columnManagerEntities, R.layout.item_column_manager);
        lvColumnList.setAdapter(columnRvAdapter);
        // Row taps are handled only after a list has been loaded.
        lvColumnList.setOnItemClickListener(this);
    }

    /**
     * Used both for an empty result and for a failed request. NODATA_ENABLE_CLICK is the same state
     * the comment list uses when its first page fails.
     */
    @Override
    public void errorColumnManager() {
        lvColumnList.setVisibility(View.GONE);
        mErrorLayout.setVisibility(View.VISIBLE);
        mErrorLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The entity comes from the tag on the row's ivColumnImg view, not from position, so every
        // row's image view must carry its ColumnManagerEntity as its tag or the cast fails.
        View ivColumnImg = view.findViewById(R.id.ivColumnImg);
        ColumnManagerEntity columnManagerEntity = (ColumnManagerEntity) ivColumnImg.getTag();

        Intent intent = new Intent(this, PublishContentActivity.class);
        intent.putExtra(ConstantUtils.INTENT_ENTITY, columnManagerEntity);
        startActivity(intent);
    }

    @Override
    public CharSequence getActivityTitle() {
        return getString(R.string.linAn_content_publish);
    }

    @Override
    public void backEvent() {
        finish();
    }

    @Override
    public void showToast(String error) {
        ToastUtil.showShort(this, error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and reaches the model's unDisposable through the presenter.
        iColumnManagerPresenter.unDisposable();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_column_manager_list;
    }

    @Override
    public boolean isShowNavigationIcon() {
        return true;
    }
}
