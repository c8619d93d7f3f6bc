/*
 * Looks up the consult screen's empty-state layout in the root view and stores it in the
 * activity's field. The required-view lookup fails at bind time if the layout lacks that id.
 * unbind clears the field once, then lets the base binding clear its own views. A second call
 * throws.
 */
package com.yl.hezhuangping.activity.photogrid;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.yl.hezhuangping.R;
import com.yl.hezhuangping.base.RxBaseActivity_ViewBinding;
import com.yl.hezhuangping.widget.empty.EmptyLayout;

public class PhotoGridConsultActivity_ViewBinding extends RxBaseActivity_ViewBinding {
  private PhotoGridConsultActivity target;

  @UiThread
  public PhotoGridConsultActivity_ViewBinding(PhotoGridConsultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoGridConsultActivity_ViewBinding(PhotoGridConsultActivity target, View source) {
    super(target, source);

    this.target = target;

    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    PhotoGridConsultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;

    super.unbind();
  }
}
