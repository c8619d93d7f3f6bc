/*
 * Looks up the tab bar, pager and error layout in the activity's root view and assigns them to its
 * fields. Each lookup is required, so a layout missing one of these ids fails during binding.
 * unbind clears all three fields once before the base binding clears its own, and a second call
 * throws.
 */
package com.yl.hezhuangping.activity.propaganda;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.yl.hezhuangping.R;
import com.yl.hezhuangping.base.RxBaseActivity_ViewBinding;
import com.yl.hezhuangping.widget.empty.EmptyLayout;

public class PropagandaActivity_ViewBinding extends RxBaseActivity_ViewBinding {
  private PropagandaActivity target;

  @UiThread
  public PropagandaActivity_ViewBinding(PropagandaActivity target) {
    // Uses the window's decor view as the root, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropagandaActivity_ViewBinding(PropagandaActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    PropagandaActivity target = this.target;
    // target is nulled right after this check, which is what makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mErrorLayout = null;

    super.unbind();
  }
}
