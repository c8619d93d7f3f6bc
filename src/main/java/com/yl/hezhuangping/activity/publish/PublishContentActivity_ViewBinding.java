/*
 * Binds the activity's list, refresh layout and error layout from the given root view, and routes
 * clicks on the error layout to onViewClicked. unbind undoes all of this in reverse, and a second
 * call fails.
 */
package com.yl.hezhuangping.activity.publish;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yl.hezhuangping.R;
import com.yl.hezhuangping.base.RxBaseActivity_ViewBinding;
import com.yl.hezhuangping.widget.empty.EmptyLayout;

public class PublishContentActivity_ViewBinding extends RxBaseActivity_ViewBinding {
  private PublishContentActivity target;

  private View errorLayoutView;

  @UiThread
  public PublishContentActivity_ViewBinding(PublishContentActivity target) {
    // With no root view given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishContentActivity_ViewBinding(final PublishContentActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.lvPublish = Utils.findRequiredViewAsType(source, R.id.lvPublish, "field 'lvPublish'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The error layout is both a field and a click target. Its view is kept in errorLayoutView so
    // unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.error_layout, "field 'errorLayout' and method 'onViewClicked'");
    target.errorLayout = Utils.castView(view, R.id.error_layout, "field 'errorLayout'", EmptyLayout.class);
    errorLayoutView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a double tap reloads once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PublishContentActivity target = this.target;
    // The target is nulled first, so a repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvPublish = null;
    target.refreshLayout = null;
    target.errorLayout = null;

    errorLayoutView.setOnClickListener(null);
    errorLayoutView = null;

    super.unbind();
  }
}
