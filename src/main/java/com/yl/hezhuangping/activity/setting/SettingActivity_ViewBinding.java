/*
 * Connects SettingActivity to its layout: the constructor looks up the two fields and the five
 * clickable views by id, failing if any is absent, and routes each click to onViewClicked with the
 * clicked view. The five views are kept in fields so unbind can detach their listeners. unbind
 * clears the activity's fields, drops its own references and then hands over to the base binding;
 * calling it a second time throws because target is already null.
 */
package com.yl.hezhuangping.activity.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hezhuangping.R;
import com.yl.hezhuangping.base.RxBaseActivity_ViewBinding;
import com.yl.hezhuangping.widget.togglebutton.ToggleButton;

public class SettingActivity_ViewBinding extends RxBaseActivity_ViewBinding {
  private SettingActivity target;

  private View relSettingClearCacheView;
  private View relSettingNewVersionView;
  private View relSettingAboutView;
  private View relSettingPassUpdateView;
  private View btnSettingLogoutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // With no explicit root, the window's decor view is searched, so the content view must already
    // be set for the required lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the string
    // names the field in that error.
    target.toggleSettingImg = Utils.findRequiredViewAsType(source, R.id.toggleSettingImg, "field 'toggleSettingImg'", ToggleButton.class);
    target.tvSettingClearCache = Utils.findRequiredViewAsType(source, R.id.tvSettingClearCache, "field 'tvSettingClearCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relSettingClearCache, "method 'onViewClicked'");
    relSettingClearCacheView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run the action
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because onViewClicked tells the five ids apart by it.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relSettingNewVersion, "method 'onViewClicked'");
    relSettingNewVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relSettingAbout, "method 'onViewClicked'");
    relSettingAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relSettingPassUpdate, "method 'onViewClicked'");
    relSettingPassUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSettingLogout, "method 'onViewClicked'");
    btnSettingLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toggleSettingImg = null;
    target.tvSettingClearCache = null;

    // Listeners are cleared before the references are dropped so the views no longer hold the
    // activity through the anonymous listener classes.
    relSettingClearCacheView.setOnClickListener(null);
    relSettingClearCacheView = null;
    relSettingNewVersionView.setOnClickListener(null);
    relSettingNewVersionView = null;
    relSettingAboutView.setOnClickListener(null);
    relSettingAboutView = null;
    relSettingPassUpdateView.setOnClickListener(null);
    relSettingPassUpdateView = null;
    btnSettingLogoutView.setOnClickListener(null);
    btnSettingLogoutView = null;

    // The base binding is released last, after this screen's own references.
    super.unbind();
  }
}
