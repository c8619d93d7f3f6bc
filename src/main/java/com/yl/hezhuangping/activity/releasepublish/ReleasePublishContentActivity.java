/*
 * Builds and submits a post for a column. The user picks a post type from a picker, which clears
 * both media grids and shows only the inputs that type uses. The image grid and the video grid
 * each open their own selector, and the selections come back through onActivityResult into the
 * matching adapter. The menu's confirm item asks ReleasePublishContentPresenter to publish; the
 * presenter reads everything back through the view getters, and on success the screen returns
 * IN_NOTE to its caller.
 */
package com.yl.hezhuangping.activity.releasepublish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.yl.hezhuangping.R;
import com.yl.hezhuangping.adapter.ReleasePublishContentAdapter;
import com.yl.hezhuangping.adapter.ReleasePublishVideoAdapter;
import com.yl.hezhuangping.base.RxBaseActivity;
import com.yl.hezhuangping.data.entity.ColumnManagerEntity;
import com.yl.hezhuangping.utils.ConstantUtils;
import com.yl.hezhuangping.utils.ToastUtil;
import com.yl.hezhuangping.utils.Utils;
import com.yl.hezhuangping.widget.FullyGridLayoutManager;
import com.yl.library.utils.PictureSelectorUtils;

import java.util.List;

/**
 * The activity is its own view and the add-item listener for both adapters. Tapping an adapter's
 * add cell therefore lands in addReleasePublish or addReleaseVideoPublish.
 */
public class ReleasePublishContentActivity extends RxBaseActivity implements ReleasePublishContentAdapter.AddReleasePublish, IReleasePublishContentContract.IReleasePublishContentView, ReleasePublishVideoAdapter.AddReleaseVideoPublish {

    /**
     * Holds the chosen type label. getType reads this text, so it is the value handed to the
     * model.
     */
    @BindView(R.id.tvReleaseImgText)
    TextView tvReleaseImgText;

    @BindView(R.id.etReleaseTitle)
    EditText etReleaseTitle;
    @BindView(R.id.etReleaseContent)
    EditText etReleaseContent;

    @BindView(R.id.tvReleaseImg)
    TextView tvReleaseImg;
    @BindView(R.id.recyclerReleaseFile)
    RecyclerView recyclerReleaseFile;
    //图片适配器
    private ReleasePublishContentAdapter releasePublishContentAdapter;
    //图片
    private PictureSelectorUtils mPictureSelectorUtils;

    @BindView(R.id.tvReleaseVideo)
    TextView tvReleaseVideo;
    @BindView(R.id.recyclerReleaseVideoFile)
    RecyclerView recyclerReleaseVideoFile;
    //视频适配器
    private ReleasePublishVideoAdapter releasePublishVideoAdapter;
    //视频
    private PictureSelectorUtils mPictureSelectorVideoUtils;

    private IReleasePublishContentContract.IReleasePublishContentPresenter iReleasePublishContentPresenter;

    private ColumnManagerEntity columnManagerEntity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_release_publish_content;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //初始化布局管理器
        FullyGridLayoutManager gridPublishLayoutManager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerReleaseFile.setLayoutManager(gridPublishLayoutManager);
        releasePublishContentAdapter = new ReleasePublishContentAdapter(this);
        recyclerReleaseFile.setAdapter(releasePublishContentAdapter);
        // Registering the activity as the listener lets the adapter's add cell open the image
        // selector through addReleasePublish.
        releasePublishContentAdapter.setAddReleasePublish(this);


        //初始化布局管理器
        FullyGridLayoutManager gridVideoPublishLayoutManager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerReleaseVideoFile.setLayoutManager(gridVideoPublishLayoutManager);
        releasePublishVideoAdapter = new ReleasePublishVideoAdapter(this);
        recyclerReleaseVideoFile.setAdapter(releasePublishVideoAdapter);
        releasePublishVideoAdapter.setAddReleaseVideoPublish(this);

        mPictureSelectorUtils = new PictureSelectorUtils();
        mPictureSelectorVideoUtils = new PictureSelectorUtils();
        // The presenter creates its own model and reads this view only when publishing.
        iReleasePublishContentPresenter = new ReleasePublishContentPresenter(this, this);

        // The column entity arrives under the INTENT_ENTITY key. getNodeId reads it, so the
        // screen expects to be started with that extra.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            columnManagerEntity = (ColumnManagerEntity) bundle.getSerializable(ConstantUtils.INTENT_ENTITY);
        }

    }


    @OnClick({R.id.relRelease})
    public void onViewClicked() {
        showPickerView();
    }

    private void showPickerView() {// 弹出条件选择器
        OptionsPickerView pickerView = new OptionsPickerView.Builder(ReleasePublishContentActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes the list from Utils.getPickerViewData, the same source given to
                // setPicker below. The other two indices are unused.
                String type = Utils.getPickerViewData().get(options1);
                tvReleaseImgText.setText(type);
                tvReleaseImg.setText(type);
                // Changing the type clears both grids, so media picked for an earlier type does
                // not carry over into the new post.
                releasePublishContentAdapter.deleteAll();
                releasePublishVideoAdapter.deleteAll();
                // Each branch sets five views. The first type shows the image grid and text, the
                // second shows both grids and text, and the third shows only the video grid. A
                // label that matches none of them leaves visibility unchanged.
                if (type.equals("\u56fe\u6587")) {
                    tvReleaseImg.setVisibility(View.VISIBLE);
                    recyclerReleaseFile.setVisibility(View.VISIBLE);
                    tvReleaseVideo.setVisibility(View.GONE);
                    recyclerReleaseVideoFile.setVisibility(View.GONE);
                    etReleaseContent.setVisibility(View.VISIBLE);
                } else if (type.equals("\u7a97\u53e3\u89c6\u9891")) {
                    tvReleaseImg.setVisibility(View.VISIBLE);
                    recyclerReleaseFile.setVisibility(View.VISIBLE);
                    tvReleaseVideo.setVisibility(View.VISIBLE);
                    recyclerReleaseVideoFile.setVisibility(View.VISIBLE);
                    etReleaseContent.setVisibility(View.VISIBLE);
                } else if (type.equals("\u5168\u5c4f\u89c6\u9891")) {
                    tvReleaseImg.setVisibility(View.GONE);
                    recyclerReleaseFile.setVisibility(View.GONE);
                    tvReleaseVideo.setVisibility(View.VISIBLE);
                    recyclerReleaseVideoFile.setVisibility(View.VISIBLE);
                    etReleaseContent.setVisibility(View.GONE);
                }
            }
        }).build();

        // The picker has a single column, filled from the same list that the listener indexes.
        pickerView.setPicker(Utils.getPickerViewData());
        pickerView.show();
    }

    @Override
    public void addReleasePublish(int viewId) {
        // Passes the adapter's current list to the selector helper. The result comes back in
        // onActivityResult under REQUEST_IMAGE.
        mPictureSelectorUtils.openPictureSelectorDialog(this, releasePublishContentAdapter.getLocalMediaList());
    }

    @Override
    public void addReleaseVideoPublish(int viewId) {
        // The video selector follows the same flow, answered under REQUEST_VIDEO.
        mPictureSelectorVideoUtils.openVideoSelectorDialog(this, releasePublishVideoAdapter.getLocalMediaList());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A pick that does not return RESULT_OK changes nothing.
        if (requestCode == PictureSelectorUtils.REQUEST_IMAGE && resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Only the image adapter is updated here; getLocalMediaList later reads the list back
            // from it.
            releasePublishContentAdapter.updateNotify(selectList);
        } else if (requestCode == PictureSelectorUtils.REQUEST_VIDEO && resultCode == Activity.RESULT_OK) {
            // 视频选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            releasePublishVideoAdapter.updateNotify(selectList);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.publish_activity_menu, menu);
        return true;
    }

    /**
     * Returns true for every item, so no menu selection falls through to the superclass's default
     * handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.itemSure:
                // Publishing is started only from this menu item. The presenter then pulls all
                // inputs through the getters below.
                iReleasePublishContentPresenter.obtainReleaseContent();
                break;
        }
        return true;
    }

    @Override
    public CharSequence getActivityTitle() {
        return getString(R.string.linAn_content_publish);
    }

    @Override
    public boolean isShowNavigationIcon() {
        return true;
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
    public String getNodeId() {
        // Reads the entity delivered in the intent extras during initView.
        return columnManagerEntity.getId();
    }

    @Override
    public String getType() {
        // The type is sent as the picker label itself, not as an index.
        return tvReleaseImgText.getText().toString();
    }

    @Override
    public String getReleaseTitle() {
        return etReleaseTitle.getText().toString();
    }

    @Override
    public String getContent() {
        return etReleaseContent.getText().toString();
    }

    /**
     * Both media getters read the adapters' lists at call time, so they reflect the latest
     * selector results.
     */
    @Override
    public List<LocalMedia> getLocalMediaList() {
        return releasePublishContentAdapter.getLocalMediaList();
    }

    @Override
    public List<LocalMedia> getLocalMediaVideoList() {
        return releasePublishVideoAdapter.getLocalMediaList();
    }

    @Override
    public void releaseSuccess() {
        // IN_NOTE with an empty intent tells the caller that a post was published.
        setResult(ConstantUtils.IN_NOTE, new Intent());
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter's model work when the screen goes away.
        iReleasePublishContentPresenter.unDisposable();
    }
}
