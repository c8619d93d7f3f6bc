/*
 * Connects BaseHeadRecyclerViewFragment to its layout. The constructor looks up five required
 * views in source by ID, casts them and stores them in the fragment's fields. unbind clears those
 * fields and drops the fragment reference, so the binding can be cleared only once.
 */
package com.yl.hezhuangping.fragment.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.yl.hezhuangping.R;
import com.yl.hezhuangping.widget.empty.EmptyLayout;

public class BaseHeadRecyclerViewFragment_ViewBinding implements Unbinder {
  private BaseHeadRecyclerViewFragment target;

  @UiThread
  public BaseHeadRecyclerViewFragment_ViewBinding(BaseHeadRecyclerViewFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with that ID is missing or has another type; the
    // quoted field name appears in that error.
    target.niceVideoPlayer = Utils.findRequiredViewAsType(source, R.id.niceVideoPlayer, "field 'niceVideoPlayer'", NiceVideoPlayer.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", Button.class);
    target.recyclerBaseFragment = Utils.findRequiredViewAsType(source, R.id.recyclerBaseFragment, "field 'recyclerBaseFragment'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseHeadRecyclerViewFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.niceVideoPlayer = null;
    target.btnClose = null;
    target.recyclerBaseFragment = null;
    target.smartRefreshLayout = null;
    target.errorLayout = null;
  }
}
