/*
 * Street tab built on the shared head-plus-list fragment. It supplies "9" as the base node code,
 * takes its bottom title from string resources, turns the head off and shows short toasts.
 */
package com.yl.hezhuangping.fragment.street;

import android.os.Bundle;

import com.yl.hezhuangping.R;
import com.yl.hezhuangping.fragment.base.BaseHeadRecyclerViewFragment;
import com.yl.hezhuangping.utils.ToastUtil;

public class StreetFragment extends BaseHeadRecyclerViewFragment {


    public static StreetFragment newInstance() {
        // The argument bundle stays empty, because this fragment reads nothing from it.
        Bundle args = new Bundle();
        StreetFragment fragment = new StreetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getHeadBottomTitle() {
        return getString(R.string.linAn_home_street_bottom_title);
    }

    @Override
    public void showToast(String content) {
        ToastUtil.showShort(getActivity(), content);
    }


    @Override
    public String getBaseNodeCode() {
        return "9";
    }

    @Override
    public boolean getBooleanHead() {
        return false;
    }
}
