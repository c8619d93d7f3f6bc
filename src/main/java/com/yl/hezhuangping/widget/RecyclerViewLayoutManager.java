package com.yl.hezhuangping.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid manager with the given span count and orientation, laid out from the start.
 */
public class RecyclerViewLayoutManager extends GridLayoutManager {

    public RecyclerViewLayoutManager(Context context, int spanCount, int orientation) {
        super(context, spanCount, orientation, false);
    }
}
