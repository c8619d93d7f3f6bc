/*
 * Wires the comment dialog's views and clicks by hand. The constructors look up the cancel button,
 * the submit button and the comment field by id, and store them in the dialog's fields. Both
 * buttons are routed to the dialog's onViewClicked. unbind reverses all of this and may succeed
 * only once for each binding.
 */
package com.yl.hezhuangping.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hezhuangping.R;

/**
 * @ClassName CommentDialog_ViewBinding
 * @PackageName com.yl.hezhuangping.widget.dialog
 */

public class CommentDialog_ViewBinding implements Unbinder {
    private CommentDialog target;

    private View cancelCommentView;
    private View submitCommentView;

    @UiThread
    public CommentDialog_ViewBinding(CommentDialog target) {
        // With no source view given, lookups search the dialog window's decor view, so the
        // dialog's content must already be attached there.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentDialog_ViewBinding(final CommentDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancelComment, "field 'mCancelCheckNote' and method 'onViewClicked'");
        target.mCancelCheckNote = Utils.castView(view, R.id.tv_cancelComment, "field 'mCancelCheckNote'", TextView.class);
        cancelCommentView = view;
        // The debouncing listener drops further clicks that arrive before the first one is
        // handled, so a quick double tap does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submitComment, "field 'mSubmitCheckNote' and method 'onViewClicked'");
        target.mSubmitCheckNote = Utils.castView(view, R.id.tv_submitComment, "field 'mSubmitCheckNote'", TextView.class);
        submitCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mEtCheckNote = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEtCheckNote'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a second unbind finds null and throws.
        this.target = null;

        target.mCancelCheckNote = null;
        target.mSubmitCheckNote = null;
        target.mEtCheckNote = null;

        // The button views are kept in fields only so their listeners can be removed here. The
        // EditText gets no listener and needs no such field.
        cancelCommentView.setOnClickListener(null);
        cancelCommentView = null;
        submitCommentView.setOnClickListener(null);
        submitCommentView = null;
    }
}
