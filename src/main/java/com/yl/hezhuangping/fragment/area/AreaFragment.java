/*
 * Configures the shared header-and-list fragment for the area tab. It uses node code "10", hides
 * the header block, takes its bottom title from string resources and shows toasts through
 * ToastUtil. newInstance attaches an empty arguments Bundle.
 */
package com.yl.hezhuangping.fragment.area;

import android.os.Bundle;

import com.yl.hezhuangping.R;
import com.yl.hezhuangping.fragment.base.BaseHeadRecyclerViewFragment;
import com.yl.hezhuangping.utils.ToastUtil;

public class AreaFragment extends BaseHeadRecyclerViewFragment {
    public static AreaFragment newInstance() {
        Bundle args = new Bundle();
        AreaFragment fragment = new AreaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showToast(String toast) {
        ToastUtil.showShort(getActivity(), toast);
    }

    @Override
    public String getBaseNodeCode() {
        return "10";
    }

    @Override
    public boolean getBooleanHead() {
        return false;
    }

    @Override
    protected String getHeadBottomTitle() {
        return getString(R.string.linAn_home_area_bottom_title);
    }


}
