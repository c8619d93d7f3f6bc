/*
 * Connects HomeActivity's annotated fields and click handler to the views in its layout. The
 * constructor looks up each required id under the source view and casts the result into the ten
 * view fields. It also puts a debouncing click listener on seven views, and each listener forwards
 * to onViewClicked. References to those seven views are kept so that unbind can remove their
 * listeners. unbind also clears the activity's fields and can run only once.
 */
package com.yl.hezhuangping.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hezhuangping.R;

public class HomeActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; the null value marks the binding as already cleared.
     */
    private HomeActivity target;

    /**
     * Keep the seven clickable views, in the order they are bound, so unbind can remove each
     * view's listener.
     */
    private View view2131231296;
    private View view2131230957;
    private View view2131230958;
    private View view2131231150;
    private View view2131231151;
    private View view2131231148;
    private View view2131231149;

    @UiThread
    public HomeActivity_ViewBinding(HomeActivity target) {
        // Searches from the window's decor view, so ids anywhere in the activity's layout are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeActivity_ViewBinding(final HomeActivity target, View source) {
        this.target = target;

        View view;
        // Fails with a message that names both the field and the method when the id is not in the
        // layout.
        view = Utils.findRequiredView(source, R.id.tvIncludeLeft, "field 'tvIncludeLeft' and method 'onViewClicked'");
        target.tvIncludeLeft = Utils.castView(view, R.id.tvIncludeLeft, "field 'tvIncludeLeft'", TextView.class);
        view2131231296 = view;
        // Rapid repeated clicks are dropped before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ivIncludeLeft, "field 'ivIncludeLeft' and method 'onViewClicked'");
        target.ivIncludeLeft = Utils.castView(view, R.id.ivIncludeLeft, "field 'ivIncludeLeft'", ImageView.class);
        view2131230957 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // These eight views are only assigned to fields and get no listener; the lookup and the
        // cast happen in one call.
        target.ivNavigationRural = Utils.findRequiredViewAsType(source, R.id.ivNavigationRural, "field 'ivNavigationRural'", ImageView.class);
        target.ivNavigationStreet = Utils.findRequiredViewAsType(source, R.id.ivNavigationStreet, "field 'ivNavigationStreet'", ImageView.class);
        target.ivNavigationPersonal = Utils.findRequiredViewAsType(source, R.id.ivNavigationPersonal, "field 'ivNavigationPersonal'", ImageView.class);
        target.ivNavigationArea = Utils.findRequiredViewAsType(source, R.id.ivNavigationArea, "field 'ivNavigationArea'", ImageView.class);
        target.tvNavigationRural = Utils.findRequiredViewAsType(source, R.id.tvNavigationRural, "field 'tvNavigationRural'", TextView.class);
        target.tvNavigationStreet = Utils.findRequiredViewAsType(source, R.id.tvNavigationStreet, "field 'tvNavigationStreet'", TextView.class);
        target.tvNavigationArea = Utils.findRequiredViewAsType(source, R.id.tvNavigationArea, "field 'tvNavigationArea'", TextView.class);
        target.tvNavigationPersonal = Utils.findRequiredViewAsType(source, R.id.tvNavigationPersonal, "field 'tvNavigationPersonal'", TextView.class);

        // ivIncludeRight and the four tab containers get a listener but no field in the activity.
        view = Utils.findRequiredView(source, R.id.ivIncludeRight, "method 'onViewClicked'");
        view2131230958 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.relNavigationRural, "method 'onViewClicked'");
        view2131231150 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.relNavigationStreet, "method 'onViewClicked'");
        view2131231151 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.relNavigationArea, "method 'onViewClicked'");
        view2131231148 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.relNavigationPersonal, "method 'onViewClicked'");
        view2131231149 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeActivity target = this.target;
        // A second unbind throws here, so unbinding can happen only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        else this.target = null;

        // Clearing the fields lets the activity stop holding its views.
        target.tvIncludeLeft = null;
        target.ivIncludeLeft = null;
        target.ivNavigationRural = null;
        target.ivNavigationStreet = null;
        target.ivNavigationPersonal = null;
        target.ivNavigationArea = null;
        target.tvNavigationRural = null;
        target.tvNavigationStreet = null;
        target.tvNavigationArea = null;
        target.tvNavigationPersonal = null;

        // Each listener is detached before its view reference is dropped.
        view2131231296.setOnClickListener(null);
        view2131231296 = null;
        view2131230957.setOnClickListener(null);
        view2131230957 = null;
        view2131230958.setOnClickListener(null);
        view2131230958 = null;
        view2131231150.setOnClickListener(null);
        view2131231150 = null;
        view2131231151.setOnClickListener(null);
        view2131231151 = null;
        view2131231148.setOnClickListener(null);
        view2131231148 = null;
        view2131231149.setOnClickListener(null);
        view2131231149 = null;
    }
}
