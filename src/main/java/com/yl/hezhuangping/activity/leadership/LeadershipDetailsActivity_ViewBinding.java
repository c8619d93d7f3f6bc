/*
 * Binds LeadershipDetailsActivity's mWebView field to the R.id.webView view and clears it again on
 * unbind, around the base class's own binding.
 */
package com.yl.hezhuangping.activity.leadership;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.yl.hezhuangping.R;
import com.yl.hezhuangping.base.RxBaseActivity_ViewBinding;

public class LeadershipDetailsActivity_ViewBinding extends RxBaseActivity_ViewBinding {
  private LeadershipDetailsActivity target;

  @UiThread
  public LeadershipDetailsActivity_ViewBinding(LeadershipDetailsActivity target) {
    // When only the activity is given, its window's decor view is the root searched for the
    // WebView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeadershipDetailsActivity_ViewBinding(LeadershipDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the layout lacks this id or the view is not a WebView, so a
    // mismatch fails at bind time.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    LeadershipDetailsActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;

    super.unbind();
  }
}
