/*
 * Binds CrashActivity's views once its layout is in place. The constructor finds the details text
 * view and the restart button in the given root view. It routes the button's debounced clicks to
 * the activity's restart handler. unbind undoes this once: it clears the field and the listener,
 * then lets the base binding clear its own views.
 */
package com.yl.hezhuangping.activity.main;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hezhuangping.R;
import com.yl.hezhuangping.base.RxBaseActivity_ViewBinding;

public class CrashActivity_ViewBinding extends RxBaseActivity_ViewBinding {
  private CrashActivity target;

  private View view7f080056;

  @UiThread
  public CrashActivity_ViewBinding(CrashActivity target) {
    // The one-argument form binds against the window's decor view, so it can only run after the
    // activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CrashActivity_ViewBinding(final CrashActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'mTvDetails'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_restart, "method 'onBtnRestartClicked'");
    view7f080056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnRestartClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CrashActivity target = this.target;
    // The first unbind nulls target, so any later call throws here instead of clearing views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDetails = null;

    view7f080056.setOnClickListener(null);
    view7f080056 = null;

    super.unbind();
  }
}
