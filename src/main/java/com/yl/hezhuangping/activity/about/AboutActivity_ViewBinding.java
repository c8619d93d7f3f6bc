/*
 * Binds the about screen's version text view to AboutActivity and sends clicks on two rows to its
 * onViewClicked. The rows are stored in fields only so that unbind can remove their listeners.
 * unbind clears everything and fails if it is called twice.
 */
package com.yl.hezhuangping.activity.about;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hezhuangping.R;
import com.yl.hezhuangping.base.RxBaseActivity_ViewBinding;

public class AboutActivity_ViewBinding extends RxBaseActivity_ViewBinding {
  private AboutActivity target;

  private View view2131231135;

  private View view2131231134;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // The decor view serves as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvAboutVersionNumber = Utils.findRequiredViewAsType(source,
        R.id.tvAboutVersionNumber, "field 'tvAboutVersionNumber'", TextView.class);
    // The row has a handler but no field, so a missing id fails with a message naming only the
    // method.
    view = Utils.findRequiredView(source, R.id.relAboutFunctionIntroduction, "method 'onViewClicked'");
    view2131231135 = view;
    // Repeated taps on this row that arrive before the first is handled are dropped by the
    // debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relAboutFeedback, "method 'onViewClicked'");
    view2131231134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // The target is cleared right after this check, which makes a second unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAboutVersionNumber = null;

    // Removing the listeners releases their references to the activity.
    view2131231135.setOnClickListener(null);
    view2131231135 = null;
    view2131231134.setOnClickListener(null);
    view2131231134 = null;

    // The base bindings are cleared last, after this class's own.
    super.unbind();
  }
}
