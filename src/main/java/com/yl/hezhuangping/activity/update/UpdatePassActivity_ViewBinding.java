/*
 * Connects UpdatePassActivity to its layout: the constructor fills the four input fields and the
 * image field by id, failing on a missing or mistyped view, and hooks the commit button to
 * onViewClicked. Only the button's view is kept, because it is the one with a listener to detach.
 * unbind clears the fields, removes that listener and then releases the base binding; a second
 * call throws.
 */
package com.yl.hezhuangping.activity.update;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hezhuangping.R;
import com.yl.hezhuangping.base.RxBaseActivity_ViewBinding;
import com.yl.hezhuangping.widget.ClearEditText;

public class UpdatePassActivity_ViewBinding extends RxBaseActivity_ViewBinding {
  private UpdatePassActivity target;

  private View btnUpdateCommitView;

  @UiThread
  public UpdatePassActivity_ViewBinding(UpdatePassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePassActivity_ViewBinding(final UpdatePassActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.editUpdatePhone = Utils.findRequiredViewAsType(source, R.id.editUpdatePhone, "field 'editUpdatePhone'", ClearEditText.class);
    target.editUpdatePass = Utils.findRequiredViewAsType(source, R.id.editUpdatePass, "field 'editUpdatePass'", ClearEditText.class);
    target.editUpdateNewPass = Utils.findRequiredViewAsType(source, R.id.editUpdateNewPass, "field 'editUpdateNewPass'", ClearEditText.class);
    target.editUpdateTwoNewPass = Utils.findRequiredViewAsType(source, R.id.editUpdateTwoNewPass, "field 'editUpdateTwoNewPass'", ClearEditText.class);
    target.ivUpdateTwoNewPass = Utils.findRequiredViewAsType(source, R.id.ivUpdateTwoNewPass, "field 'ivUpdateTwoNewPass'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnUpdateCommit, "method 'onViewClicked'");
    btnUpdateCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because onViewClicked takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePassActivity target = this.target;
    // A null target marks bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editUpdatePhone = null;
    target.editUpdatePass = null;
    target.editUpdateNewPass = null;
    target.editUpdateTwoNewPass = null;
    target.ivUpdateTwoNewPass = null;

    // Removing the listener stops the button from referencing the activity after teardown.
    btnUpdateCommitView.setOnClickListener(null);
    btnUpdateCommitView = null;

    super.unbind();
  }
}
