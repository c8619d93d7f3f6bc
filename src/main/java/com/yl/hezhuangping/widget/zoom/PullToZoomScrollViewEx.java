/*
 * Builds its own vertical LinearLayout child: a FrameLayout header container first, then any
 * content views added later. The zoom view goes in at index 0, so header views added afterwards
 * draw over it. Stretching only works once setHeaderLayoutParams has given a positive fixed
 * height. After that, onTouchEvent turns half of a downward drag made while scrolled to the top
 * into extra header height, capped at double, and puts the height back on release or cancel.
 */
package com.yl.hezhuangping.widget.zoom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * A scroll view whose top is a header over a zoom image; pulling down at the top stretches the
 * header (up to twice its height) and releasing lets it spring back. The content follows below.
 */
public class PullToZoomScrollViewEx extends ScrollView {
    private final LinearLayout root;
    private final FrameLayout headerContainer;
    /**
     * -1 turns stretching off. MATCH_PARENT (-1) and WRAP_CONTENT (-2) heights passed to
     * setHeaderLayoutParams also leave it off, because onTouchEvent needs a value above zero.
     */
    private int headerHeight = -1;
    /**
     * The Y where the current pull began, or -1 between gestures. It is taken at the first MOVE
     * seen at the top, because the DOWN may have happened while the view was still scrolled.
     */
    private float startY = -1;

    public PullToZoomScrollViewEx(Context context) {
        this(context, null);
    }

    public PullToZoomScrollViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        headerContainer = new FrameLayout(context);
        root.addView(headerContainer);
        addView(root);
    }

    public void setZoomView(View zoomView) {
        // Index 0 puts the zoom view beneath anything added later by setHeaderView.
        headerContainer.addView(zoomView, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public void setHeaderView(View headerView) {
        headerContainer.addView(headerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public void setScrollContentView(View contentView) {
        root.addView(contentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public void setHeaderLayoutParams(LinearLayout.LayoutParams layoutParams) {
        // Kept as the resting height that a release restores and that the stretch cap doubles.
        headerHeight = layoutParams.height;
        headerContainer.setLayoutParams(layoutParams);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (headerHeight > 0) {
            if (ev.getAction() == MotionEvent.ACTION_MOVE && getScrollY() == 0) {
                if (startY < 0) {
                    startY = ev.getY();
                }
                // Half the finger travel. With a 300 px header and the finger 200 px below startY,
                // stretch is 100 and the header becomes 400. At 700 px of travel, stretch is 350
                // and the header is capped at 600.
                int stretch = (int) Math.max(0, (ev.getY() - startY) / 2);
                // An upward or zero pull falls through to normal scrolling, and startY keeps its
                // value until the gesture ends.
                if (stretch > 0) {
                    resizeHeader(Math.min(headerHeight + stretch, headerHeight * 2));
                    // Consumed, so the ScrollView does not also scroll during the stretch.
                    return true;
                }
            } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                startY = -1;
                // The header goes back to its resting height at once, with no animation.
                resizeHeader(headerHeight);
            }
        }
        return super.onTouchEvent(ev);
    }

    private void resizeHeader(int height) {
        android.view.ViewGroup.LayoutParams params = headerContainer.getLayoutParams();
        params.height = height;
        headerContainer.setLayoutParams(params);
    }
}
