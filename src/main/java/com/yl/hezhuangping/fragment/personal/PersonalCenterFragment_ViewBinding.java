/*
 * Connects PersonalCenterFragment's avatar and user name fields to their views, routes clicks on
 * five views to its onViewClicked, and undoes all of it on unbind. The constructor looks up each
 * view from the fragment's root view. Each clickable view is kept in a field so that unbind can
 * remove its listener later. The fragment creates this binding through ButterKnife.bind and calls
 * unbind in onDestroyView.
 */
package com.yl.hezhuangping.fragment.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hezhuangping.R;

public class PersonalCenterFragment_ViewBinding implements Unbinder {
    private PersonalCenterFragment target;
    /**
     * These views are kept only so that unbind can detach their click listeners.
     */
    private View view2131230970;
    private View view2131231315;
    private View view2131231314;
    private View view2131231317;
    private View view2131231316;

    @UiThread
    public PersonalCenterFragment_ViewBinding(final PersonalCenterFragment target, View source) {
        this.target = target;

        View view;
        // The description text appears in the exception thrown when the id is missing; the avatar
        // is both a bound field and a click target.
        view = Utils.findRequiredView(source, R.id.ivPersonalUserAvatar, "field 'ivPersonalUserAvatar' and method 'onViewClicked'");
        target.ivPersonalUserAvatar = Utils.castView(view, R.id.ivPersonalUserAvatar, "field 'ivPersonalUserAvatar'", ImageView.class);
        view2131230970 = view;
        // The debouncing listener drops a click that arrives before the previous click's reset has
        // run on the main thread, so near-simultaneous taps start only one handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The name view is bound only as a field and gets no listener.
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvPersonalMessageNotice, "method 'onViewClicked'");
        view2131231315 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvPersonalBoundArea, "method 'onViewClicked'");
        view2131231314 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvPersonalUserFeedback, "method 'onViewClicked'");
        view2131231317 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvPersonalSystemSetup, "method 'onViewClicked'");
        view2131231316 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalCenterFragment target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPersonalUserAvatar = null;
        target.tvUserName = null;

        // Listeners are removed because each anonymous listener holds the fragment, and the views
        // would otherwise keep it reachable.
        view2131230970.setOnClickListener(null);
        view2131230970 = null;
        view2131231315.setOnClickListener(null);
        view2131231315 = null;
        view2131231314.setOnClickListener(null);
        view2131231314 = null;
        view2131231317.setOnClickListener(null);
        view2131231317 = null;
        view2131231316.setOnClickListener(null);
        view2131231316 = null;
    }
}
