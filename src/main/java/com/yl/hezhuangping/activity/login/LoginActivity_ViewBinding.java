/*
 * Wires LoginActivity's five view fields to their layout views and routes clicks on the login
 * button, the register link and the forget-password link into onViewClicked. The three clickable
 * views are also kept in private fields so that unbind can remove their listeners. unbind clears
 * the activity's fields, detaches the listeners and then lets the base class unbind. Binding must
 * happen before any field or click is used, and unbind may run only once.
 */
package com.yl.hezhuangping.activity.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hezhuangping.R;
import com.yl.hezhuangping.base.RxBaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends RxBaseActivity_ViewBinding {
  private LoginActivity target;

  /**
   * These are kept apart from the target's fields because those fields are nulled before the
   * listeners are removed.
   */
  private View btnLoginView;
  private View tvRegisteredView;
  private View tvForgetPasswordView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    target.editUserPhone = Utils.findRequiredViewAsType(source, R.id.editUserPhone, "field 'editUserPhone'", EditText.class);
    target.editUserPass = Utils.findRequiredViewAsType(source, R.id.editUserPass, "field 'editUserPass'", EditText.class);
    // One local is reused for each clickable view: find it, cast it into the target field, keep
    // it, then attach a listener.
    View view;
    // findRequiredView throws with this description if the id is missing, and castView throws if
    // the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegistered, "field 'tvRegistered' and method 'onViewClicked'");
    target.tvRegistered = Utils.castView(view, R.id.tvRegistered, "field 'tvRegistered'", TextView.class);
    tvRegisteredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForgetPassword, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tvForgetPassword, "field 'tvForgetPassword'", TextView.class);
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target is nulled on the first call, so unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editUserPhone = null;
    target.editUserPass = null;
    target.btnLogin = null;
    target.tvRegistered = null;
    target.tvForgetPassword = null;

    // Removing the listeners stops these views from calling into the activity after unbind.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvRegisteredView.setOnClickListener(null);
    tvRegisteredView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;

    super.unbind();
  }
}
