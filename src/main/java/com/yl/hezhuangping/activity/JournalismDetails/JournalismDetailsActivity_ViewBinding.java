/*
 * Binds the news-details screen's views to JournalismDetailsActivity with ButterKnife and sends
 * clicks from four views to the activity's single onViewClicked method. The constructor looks up
 * each view under source. Each view that gets a listener is kept in its own field so that unbind
 * can detach it later. unbind clears the activity's fields and those listeners, and it may run
 * only once per binding.
 */
package com.yl.hezhuangping.activity.JournalismDetails;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hezhuangping.R;
import com.yl.hezhuangping.base.RxBaseActivity_ViewBinding;

public class JournalismDetailsActivity_ViewBinding extends RxBaseActivity_ViewBinding {
  private JournalismDetailsActivity target;

  private View view2131230933;

  private View view2131230932;

  private View view2131230934;

  private View view2131231016;

  @UiThread
  public JournalismDetailsActivity_ViewBinding(JournalismDetailsActivity target) {
    // The one-argument form uses the window's decor view as the root, so the activity's layout
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JournalismDetailsActivity_ViewBinding(final JournalismDetailsActivity target,
                                               View source) {
    // The base binding is set up first, so fields declared in RxBaseActivity are bound before this
    // class's own fields.
    super(target, source);

    this.target = target;

    View view;
    target.webViewJournalismDetails = Utils.findRequiredViewAsType(source,
        R.id.webViewJournalismDetails, "field 'webViewJournalismDetails'", WebView.class);
    // findRequiredView throws with this description if the id is absent, and castView throws if
    // the view is not an ImageButton.
    view = Utils.findRequiredView(source, R.id.imgButtonJournalismLike, "field 'imgButtonJournalismLike' and method 'onViewClicked'");
    target.imgButtonJournalismLike = Utils.castView(view, R.id.imgButtonJournalismLike, "field 'imgButtonJournalismLike'", ImageButton.class);
    view2131230933 = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgButtonCommentNum, "field 'imgButtonCommentNum' and method 'onViewClicked'");
    target.imgButtonCommentNum = Utils.castView(view, R.id.imgButtonCommentNum, "field 'imgButtonCommentNum'", ImageButton.class);
    view2131230932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgButtonShare, "field 'imgButtonShare' and method 'onViewClicked'");
    target.imgButtonShare = Utils.castView(view, R.id.imgButtonShare, "field 'imgButtonShare'", ImageButton.class);
    view2131230934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This layout has a click handler but no field on the activity, so only its view reference is
    // stored for unbind.
    view = Utils.findRequiredView(source, R.id.layCommentJournalism, "method 'onViewClicked'");
    view2131231016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JournalismDetailsActivity target = this.target;
    // A second call to unbind fails here, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webViewJournalismDetails = null;
    target.imgButtonJournalismLike = null;
    target.imgButtonCommentNum = null;
    target.imgButtonShare = null;

    // Detaching the listeners drops the anonymous listeners, which hold a reference to the
    // activity.
    view2131230933.setOnClickListener(null);
    view2131230933 = null;
    view2131230932.setOnClickListener(null);
    view2131230932 = null;
    view2131230934.setOnClickListener(null);
    view2131230934 = null;
    view2131231016.setOnClickListener(null);
    view2131231016 = null;

    super.unbind();
  }
}
