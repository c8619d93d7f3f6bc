/*
 * Binds the publish screen's seven views by id into the activity's fields. Clicks on the type row
 * go to onViewClicked through a debouncing listener, and the row itself gets no field. unbind
 * clears the activity's fields, detaches that one listener and then calls the parent's unbind; it
 * throws if called twice.
 */
package com.yl.hezhuangping.activity.releasepublish;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hezhuangping.R;
import com.yl.hezhuangping.base.RxBaseActivity_ViewBinding;

public class ReleasePublishContentActivity_ViewBinding extends RxBaseActivity_ViewBinding {
    private ReleasePublishContentActivity target;

    /**
     * The type row is kept here only so unbind can remove its listener, since the activity has no
     * field for it.
     */
    private View relReleaseView;

    @UiThread
    public ReleasePublishContentActivity_ViewBinding(ReleasePublishContentActivity target) {
        // Looks the views up from the window's decor view, which covers the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReleasePublishContentActivity_ViewBinding(final ReleasePublishContentActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup fails with the quoted field name if the id is missing or the view has a
        // different type.
        target.tvReleaseImgText = Utils.findRequiredViewAsType(source, R.id.tvReleaseImgText, "field 'tvReleaseImgText'", TextView.class);
        target.etReleaseTitle = Utils.findRequiredViewAsType(source, R.id.etReleaseTitle, "field 'etReleaseTitle'", EditText.class);
        target.etReleaseContent = Utils.findRequiredViewAsType(source, R.id.etReleaseContent, "field 'etReleaseContent'", EditText.class);
        target.tvReleaseImg = Utils.findRequiredViewAsType(source, R.id.tvReleaseImg, "field 'tvReleaseImg'", TextView.class);
        target.recyclerReleaseFile = Utils.findRequiredViewAsType(source, R.id.recyclerReleaseFile, "field 'recyclerReleaseFile'", RecyclerView.class);
        target.tvReleaseVideo = Utils.findRequiredViewAsType(source, R.id.tvReleaseVideo, "field 'tvReleaseVideo'", TextView.class);
        target.recyclerReleaseVideoFile = Utils.findRequiredViewAsType(source, R.id.recyclerReleaseVideoFile, "field 'recyclerReleaseVideoFile'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.relRelease, "method 'onViewClicked'");
        relReleaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The bound method takes no arguments, so the clicked view is dropped.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ReleasePublishContentActivity target = this.target;
        // target also serves as a bound flag: the first unbind nulls it, so a second call throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvReleaseImgText = null;
        target.etReleaseTitle = null;
        target.etReleaseContent = null;
        target.tvReleaseImg = null;
        target.recyclerReleaseFile = null;
        target.tvReleaseVideo = null;
        target.recyclerReleaseVideoFile = null;

        relReleaseView.setOnClickListener(null);
        relReleaseView = null;

        super.unbind();
    }
}
