/*
 * Base list adapter that can place one header row at position 0 above a growing list of items. A
 * header shows only when both mHeaderView and the header callback are set; the callback then
 * creates and binds it, and every item position moves down by one. Subclasses create and bind the
 * item rows.
 */
package com.yl.hezhuangping.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter with an optional header row above the items; the header is built and bound by
 * the OnLoadingHeaderCallBack once mHeaderView is set.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Negative, so it cannot clash with the 0 that getItemViewType reports for item rows.
     */
    private static final int VIEW_TYPE_HEADER = -1;

    protected Context mContext;
    protected LayoutInflater mInflater;
    protected View mHeaderView;
    protected int mLayoutResId;
    /**
     * addAll appends to it and nothing here clears it.
     */
    private final List<T> mItems = new ArrayList<>();
    private OnLoadingHeaderCallBack onLoadingHeaderCallBack;

    public interface OnLoadingHeaderCallBack {
        RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent);

        void onBindHeaderHolder(RecyclerView.ViewHolder holder, int position);
    }

    public BaseRecyclerAdapter(Context context, int layoutResId) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mLayoutResId = layoutResId;
    }

    protected abstract RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, T item, int position);

    public void setOnLoadingHeaderCallBack(OnLoadingHeaderCallBack callBack) {
        onLoadingHeaderCallBack = callBack;
    }

    public void addAll(List<T> items) {
        // Appends rather than replaces, then redraws every row.
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    private int headerCount() {
        // mHeaderView is only checked for null; the callback is what creates and binds the header
        // row.
        return mHeaderView != null && onLoadingHeaderCallBack != null ? 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return position < headerCount() ? VIEW_TYPE_HEADER : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == VIEW_TYPE_HEADER ? onLoadingHeaderCallBack.onCreateHeaderHolder(parent)
                : onCreateDefaultViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_HEADER) {
            onLoadingHeaderCallBack.onBindHeaderHolder(holder, position);
        } else {
            // Example: with a header, position 3 binds item 2; without one, it binds item 3.
            int index = position - headerCount();
            onBindDefaultViewHolder(holder, mItems.get(index), index);
        }
    }

    @Override
    public int getItemCount() {
        // Example: five items and a header give six rows.
        return mItems.size() + headerCount();
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
