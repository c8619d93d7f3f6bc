/*
 * Fills CommentListActivity's RecyclerView, SmartRefreshLayout and EmptyLayout fields by view id
 * and sets them back to null in unbind. The one-argument constructor uses the activity's window
 * decor view as the search root. RxBaseActivity_ViewBinding's constructor runs before these
 * lookups, and its unbind runs after the fields are cleared.
 */
package com.yl.hezhuangping.activity.comment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yl.hezhuangping.R;
import com.yl.hezhuangping.base.RxBaseActivity_ViewBinding;
import com.yl.hezhuangping.widget.empty.EmptyLayout;

public class CommentListActivity_ViewBinding extends RxBaseActivity_ViewBinding {
  private CommentListActivity target;

  @UiThread
  public CommentListActivity_ViewBinding(CommentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentListActivity_ViewBinding(CommentListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type, so
    // the layout must contain all three views.
    target.recyclerCommentList = Utils.findRequiredViewAsType(source, R.id.recyclerCommentList, "field 'recyclerCommentList'", RecyclerView.class);
    target.smartRefreshCommentList = Utils.findRequiredViewAsType(source, R.id.smartRefreshCommentList, "field 'smartRefreshCommentList'", SmartRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'emptyLayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    CommentListActivity target = this.target;
    // target is nulled on the first unbind, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerCommentList = null;
    target.smartRefreshCommentList = null;
    target.emptyLayout = null;

    super.unbind();
  }
}
