/*
 * Binds the three views of GridColumnChildFragment from its inflated layout by id, and clears them
 * again on unbind. ButterKnife.bind in onCreateView creates this binding, and onDestroyView calls
 * unbind.
 */
package com.yl.hezhuangping.fragment.column;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yl.hezhuangping.R;
import com.yl.hezhuangping.widget.NoScrollViewPager;
import com.yl.hezhuangping.widget.empty.EmptyLayout;

public class GridColumnChildFragment_ViewBinding implements Unbinder {
    private GridColumnChildFragment target;

    @UiThread
    public GridColumnChildFragment_ViewBinding(GridColumnChildFragment target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the layout lacks the id or the view has another
        // type, so the layout and the fields must match.
        target.recyclerChild = Utils.findRequiredViewAsType(source, R.id.recyclerChild, "field 'recyclerChild'", RecyclerView.class);
        target.viewPagerChild = Utils.findRequiredViewAsType(source, R.id.viewPagerChild,"field 'viewPagerChild'",NoScrollViewPager.class);
        target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", EmptyLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GridColumnChildFragment target = this.target;
        // A second unbind throws, so each binding may be unbound only once; the fragment makes a
        // new binding on every onCreateView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerChild = null;
        target.viewPagerChild = null;
        target.mErrorLayout = null;
    }
}
