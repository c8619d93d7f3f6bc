/*
 * Connects LeadershipFragment's lvLeadership field to the ListView with id lvLeadership and clears
 * it again; the fragment creates it through ButterKnife.bind and calls unbind from onDestroyView.
 */
package com.yl.hezhuangping.fragment.leader;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yl.hezhuangping.R;

public class LeadershipFragment_ViewBinding implements Unbinder {
    private LeadershipFragment target;

    @UiThread
    public LeadershipFragment_ViewBinding(LeadershipFragment target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or that view is not a ListView.
        target.lvLeadership = Utils.findRequiredViewAsType(source, R.id.lvLeadership, "field 'lvLeadership'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LeadershipFragment target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvLeadership = null;
    }
}
