/*
 * Shows a fixed list of ready-made views, such as headers, as RecyclerView rows, one row for each
 * view.
 */
package com.yl.hezhuangping.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class BaseHeadRecyclerViewAdapter extends RecyclerView.Adapter<BaseHeadRecyclerViewAdapter.MyViewHolder> {

    private List<View> viewList;
    private MyViewHolder holder;

    public BaseHeadRecyclerViewAdapter(List<View> viewList) {
        this.viewList = viewList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType < viewList.size()) {
            holder = new MyViewHolder(viewList.get(viewType));
            return holder;
        }
        return holder;
    }

    /**
     * Rows show the supplied views as they are, so no data is bound here.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return viewList.size();
    }

    /**
     * The position doubles as the view type, so onCreateViewHolder wraps the view at that same
     * index; with three views, types 0, 1 and 2 each get their own holder.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        MyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
