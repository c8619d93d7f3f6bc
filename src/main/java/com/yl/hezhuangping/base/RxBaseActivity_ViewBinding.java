/*
 * Looks up the toolbar and app bar of an RxBaseActivity in its view tree, stores them in the
 * activity's fields, and clears those fields again on unbind.
 */
package com.yl.hezhuangping.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yl.hezhuangping.R;

public class RxBaseActivity_ViewBinding implements Unbinder {
  private RxBaseActivity target;

  @UiThread
  public RxBaseActivity_ViewBinding(RxBaseActivity target) {
    // With no view given, the search starts at the window's decor view, which holds the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RxBaseActivity_ViewBinding(RxBaseActivity target, View source) {
    this.target = target;

    // Throws if no view with this id exists or it has another type; the quoted text names the
    // field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RxBaseActivity target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.appBarLayout = null;
  }
}
