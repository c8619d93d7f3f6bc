package com.yl.hezhuangping.activity.photogrid;

import android.os.Bundle;

import butterknife.BindView;

import com.yl.hezhuangping.R;
import com.yl.hezhuangping.base.RxBaseActivity;
import com.yl.hezhuangping.widget.empty.EmptyLayout;

/**
 * 征询界面
 */
public class PhotoGridConsultActivity extends RxBaseActivity {

    @BindView(R.id.emptyLayout)
    EmptyLayout emptyLayout;


    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_grid_consult;
    }

    @Override
    public boolean isShowNavigationIcon() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // NODATA is set on every start and no data is requested, so the empty layout is all
        // this screen displays.
        emptyLayout.setErrorType(EmptyLayout.NODATA);
    }

    @Override
    public void backEvent() {
        finish();
    }

    @Override
    public CharSequence getActivityTitle() {
        return "征询";
    }
}
