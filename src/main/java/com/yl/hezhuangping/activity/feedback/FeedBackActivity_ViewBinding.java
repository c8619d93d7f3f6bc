/*
 * Connects FeedBackActivity's annotated fields and handlers to the views in its layout, and undoes
 * that link on unbind. The constructor looks up each required view by id and assigns the three
 * widget fields. It attaches one text watcher whose three callbacks forward to the activity's
 * matching methods, and wires the commit button's click to onViewClicked. The watcher and the
 * button are kept in fields so that unbind can detach them. unbind may run only once; it clears
 * every reference before the base class unbinds its own.
 */
package com.yl.hezhuangping.activity.feedback;

import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hezhuangping.R;
import com.yl.hezhuangping.base.RxBaseActivity_ViewBinding;

public class FeedBackActivity_ViewBinding extends RxBaseActivity_ViewBinding {
  private FeedBackActivity target;

  private View editFeedBackOpinionsView;
  private TextWatcher editFeedBackOpinionsTextWatcher;
  private View btnFeedBackCommitView;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fails with an exception naming these fields and methods if the layout lacks the view.
    view = Utils.findRequiredView(source, R.id.editFeedBackOpinions, "field 'editFeedBackOpinions', method 'beforeTextChanged', method 'onTextChanged', and method 'afterTextChanged'");
    target.editFeedBackOpinions = Utils.castView(view, R.id.editFeedBackOpinions, "field 'editFeedBackOpinions'", EditText.class);
    editFeedBackOpinionsView = view;
    editFeedBackOpinionsTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.beforeTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(editFeedBackOpinionsTextWatcher);
    target.tvFeedBackSurplus = Utils.findRequiredViewAsType(source, R.id.tvFeedBackSurplus, "field 'tvFeedBackSurplus'", TextView.class);
    target.editFeedBackPhone = Utils.findRequiredViewAsType(source, R.id.editFeedBackPhone, "field 'editFeedBackPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnFeedBackCommit, "method 'onViewClicked'");
    btnFeedBackCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editFeedBackOpinions = null;
    target.tvFeedBackSurplus = null;
    target.editFeedBackPhone = null;

    ((TextView) editFeedBackOpinionsView).removeTextChangedListener(editFeedBackOpinionsTextWatcher);
    editFeedBackOpinionsTextWatcher = null;
    editFeedBackOpinionsView = null;
    btnFeedBackCommitView.setOnClickListener(null);
    btnFeedBackCommitView = null;

    super.unbind();
  }
}
