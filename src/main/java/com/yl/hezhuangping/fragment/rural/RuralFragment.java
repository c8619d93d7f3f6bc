/*
 * Configures the shared header-plus-list base fragment with a header title from string resources,
 * the constant node code "8" and a visible header, and shows messages as short toasts.
 */
package com.yl.hezhuangping.fragment.rural;

import android.os.Bundle;

import com.yl.hezhuangping.R;
import com.yl.hezhuangping.fragment.base.BaseHeadRecyclerViewFragment;
import com.yl.hezhuangping.utils.ToastUtil;

public class RuralFragment extends BaseHeadRecyclerViewFragment {
    /**
     * Takes no parameters, so the arguments bundle stays empty.
     */
    public static RuralFragment newInstance() {
        Bundle args = new Bundle();
        RuralFragment fragment = new RuralFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showToast(String content) {
        ToastUtil.showShort(getActivity(), content);
    }

    @Override
    protected String getHeadBottomTitle() {
        return getString(R.string.linAn_rural_Journalism);
    }

    @Override
    public String getBaseNodeCode() {
        // Constant, so every instance asks the base fragment for the same node.
        return "8";
    }

    @Override
    public boolean getBooleanHead() {
        return true;
    }
}
