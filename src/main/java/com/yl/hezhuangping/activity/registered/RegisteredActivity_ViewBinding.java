/*
 * Binds the registration activity's views. The constructor finds the two text fields and two
 * buttons in the source view, casts them into the activity's fields, and sends both button clicks
 * to onViewClicked through a debouncing listener. unbind undoes this in order: it clears the
 * activity fields, detaches the listeners, and then lets the parent binding clear its own state.
 * It may run only once.
 */
package com.yl.hezhuangping.activity.registered;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hezhuangping.R;
import com.yl.hezhuangping.base.RxBaseActivity_ViewBinding;

public class RegisteredActivity_ViewBinding extends RxBaseActivity_ViewBinding {
    private RegisteredActivity target;

    /**
     * These are kept apart from the activity fields so that unbind can still detach the click
     * listeners after the activity's references are nulled.
     */
    private View btnRegisteredVerificationView;
    private View btnRegisteredCommitView;

    @UiThread
    public RegisteredActivity_ViewBinding(RegisteredActivity target) {
        // Uses the window's decor view as the root, so the ids are looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisteredActivity_ViewBinding(final RegisteredActivity target, View source) {
        super(target, source);

        this.target = target;

        target.editRegisteredUserPhone = Utils.findRequiredViewAsType(source, R.id.editRegisteredUserPhone, "field 'editRegisteredUserPhone'", EditText.class);
        target.editVerification = Utils.findRequiredViewAsType(source, R.id.editVerification, "field 'editVerification'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnRegisteredVerification, "field 'btnRegisteredVerification' and method 'onViewClicked'");
        target.btnRegisteredVerification = Utils.castView(view, R.id.btnRegisteredVerification, "field 'btnRegisteredVerification'", Button.class);
        btnRegisteredVerificationView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // does not start two verification requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnRegisteredCommit, "field 'btnRegisteredCommit' and method 'onViewClicked'");
        target.btnRegisteredCommit = Utils.castView(view, R.id.btnRegisteredCommit, "field 'btnRegisteredCommit'", Button.class);
        btnRegisteredCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RegisteredActivity target = this.target;
        // A second unbind throws instead of doing nothing, because target is nulled on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editRegisteredUserPhone = null;
        target.editVerification = null;
        target.btnRegisteredVerification = null;
        target.btnRegisteredCommit = null;

        btnRegisteredVerificationView.setOnClickListener(null);
        btnRegisteredVerificationView = null;
        btnRegisteredCommitView.setOnClickListener(null);
        btnRegisteredCommitView = null;

        super.unbind();
    }
}
