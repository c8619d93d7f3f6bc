/*
 * Binds ForgetPasswordActivity's four widget fields to their layout views. It routes clicks on the
 * verification and reset buttons to onViewClicked, passing the clicked view so the activity can
 * tell them apart. Both buttons use debouncing click listeners. The two button views are held so
 * that unbind can remove their listeners. unbind is valid once, and it nulls the widget fields and
 * held views before calling the base unbind.
 */
package com.yl.hezhuangping.activity.forget;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hezhuangping.R;
import com.yl.hezhuangping.base.RxBaseActivity_ViewBinding;

public class ForgetPasswordActivity_ViewBinding extends RxBaseActivity_ViewBinding {
  private ForgetPasswordActivity target;

  private View btnForgetVerificationView;
  private View btnForgetPassView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Searches from the window's decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.editForgetUserPhone = Utils.findRequiredViewAsType(source, R.id.editForgetUserPhone, "field 'editForgetUserPhone'", EditText.class);
    target.editVerification = Utils.findRequiredViewAsType(source, R.id.editVerification, "field 'editVerification'", EditText.class);
    target.editForgetUserPass = Utils.findRequiredViewAsType(source, R.id.editForgetUserPass, "field 'editForgetUserPass'", EditText.class);
    // This view is both a field and a click source, so it is looked up once and then cast to
    // Button.
    view = Utils.findRequiredView(source, R.id.btnForgetVerification, "field 'btnForgetVerification' and method 'onViewClicked'");
    target.btnForgetVerification = Utils.castView(view, R.id.btnForgetVerification, "field 'btnForgetVerification'", Button.class);
    btnForgetVerificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnForgetPass, "method 'onViewClicked'");
    btnForgetPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // Throws on a second call, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editForgetUserPhone = null;
    target.editVerification = null;
    target.editForgetUserPass = null;
    target.btnForgetVerification = null;

    btnForgetVerificationView.setOnClickListener(null);
    btnForgetVerificationView = null;
    btnForgetPassView.setOnClickListener(null);
    btnForgetPassView = null;

    super.unbind();
  }
}
