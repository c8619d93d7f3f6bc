/*
 * Binds the fragment's list, refresh layout and error layout from a root view, and sends clicks on
 * the error layout to the fragment's onViewClicked. unbind reverses this. It may run only once,
 * because a second call finds the target cleared and throws IllegalStateException.
 */
package com.yl.hezhuangping.fragment.simple;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yl.hezhuangping.R;
import com.yl.hezhuangping.widget.empty.EmptyLayout;

public class SimpleFragment_ViewBinding implements Unbinder {
  private SimpleFragment target;

  /**
   * Kept so that unbind can remove the click listener from the error layout.
   */
  private View view2131230889;

  @UiThread
  public SimpleFragment_ViewBinding(final SimpleFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // Looked up once as a plain View, so the same reference serves both the field cast and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout' and method 'onViewClicked'");
    target.mErrorLayout = Utils.castView(view, R.id.error_layout, "field 'mErrorLayout'", EmptyLayout.class);
    view2131230889 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession before calling
    // the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the null check above rejects any later call.
    this.target = null;

    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.mErrorLayout = null;

    view2131230889.setOnClickListener(null);
    view2131230889 = null;
  }
}
