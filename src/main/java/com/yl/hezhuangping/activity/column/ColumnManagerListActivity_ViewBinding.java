/*
 * Fills ColumnManagerListActivity's two @BindView fields by view id and sets them back to null in
 * unbind. The one-argument constructor searches the activity's window decor view.
 * RxBaseActivity_ViewBinding's constructor runs before these lookups, and its unbind runs after
 * the fields are cleared.
 */
package com.yl.hezhuangping.activity.column;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.yl.hezhuangping.R;
import com.yl.hezhuangping.base.RxBaseActivity_ViewBinding;
import com.yl.hezhuangping.widget.empty.EmptyLayout;

public class ColumnManagerListActivity_ViewBinding extends RxBaseActivity_ViewBinding {
  private ColumnManagerListActivity target;

  @UiThread
  public ColumnManagerListActivity_ViewBinding(ColumnManagerListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ColumnManagerListActivity_ViewBinding(ColumnManagerListActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view has another type.
    target.lvColumnList = Utils.findRequiredViewAsType(source, R.id.lvColumnList, "field 'lvColumnList'", ListView.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    ColumnManagerListActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvColumnList = null;
    target.mErrorLayout = null;

    super.unbind();
  }
}
