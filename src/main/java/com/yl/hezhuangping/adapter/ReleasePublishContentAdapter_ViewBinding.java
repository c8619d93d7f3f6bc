/*
 * Binds and clears the adapter's tvItemTownStreetName field in ButterKnife's manner. The
 * constructor finds the TextView with that id in the source view and stores it on the target, and
 * unbind sets it back to null. Construction fails if the view is missing.
 */
package com.yl.hezhuangping.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yl.hezhuangping.R;

public class ReleasePublishContentAdapter_ViewBinding implements Unbinder {
    private ReleasePublishContentAdapter target;

    @UiThread
    public ReleasePublishContentAdapter_ViewBinding(ReleasePublishContentAdapter target, View source) {
        this.target = target;

        target.tvItemTownStreetName = Utils.findRequiredViewAsType(source, R.id.tvItemTownStreetName, "field 'tvItemTownStreetName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReleasePublishContentAdapter target = this.target;
        // Unbinding is allowed once; a second call throws because the target was already dropped.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvItemTownStreetName = null;
    }
}
