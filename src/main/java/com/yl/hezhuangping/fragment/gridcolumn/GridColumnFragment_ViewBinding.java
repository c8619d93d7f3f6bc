/*
 * Binds the list, the refresh layout and the error layout of GridColumnFragment from its inflated
 * layout by id, and clears all three on unbind. The fragment's null checks on refreshLayout rely
 * on that clearing.
 */
package com.yl.hezhuangping.fragment.gridcolumn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yl.hezhuangping.R;
import com.yl.hezhuangping.widget.empty.EmptyLayout;

public class GridColumnFragment_ViewBinding implements Unbinder {
    private GridColumnFragment target;

    @UiThread
    public GridColumnFragment_ViewBinding(GridColumnFragment target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the layout lacks the id or the view has another
        // type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'mErrorLayout'", EmptyLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GridColumnFragment target = this.target;
        // A second unbind throws, so each binding may be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.mErrorLayout = null;
    }
}
