package com.yl.hezhuangping.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid whose own vertical scrolling can be switched off, for a grid inside another list.
 */
public class RecyclerViewGridLayoutManager extends GridLayoutManager {
    private boolean isScrollEnabled = true;

    public RecyclerViewGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        return isScrollEnabled && super.canScrollVertically();
    }
}
