/*
 * Fills the three bound view fields of SecondaryRecyclerFragment from its inflated layout and
 * clears them again. The constructor looks up each id as a required view of the expected type.
 * unbind nulls the fields and works only once per binding.
 */
package com.yl.hezhuangping.fragment.secondary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yl.hezhuangping.R;
import com.yl.hezhuangping.widget.empty.EmptyLayout;

public class SecondaryRecyclerFragment_ViewBinding implements Unbinder {
  private SecondaryRecyclerFragment target;

  @UiThread
  public SecondaryRecyclerFragment_ViewBinding(SecondaryRecyclerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // text names the field in that failure message.
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondaryRecyclerFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableListView = null;
    target.mRefreshLayout = null;
    target.errorLayout = null;
  }
}
