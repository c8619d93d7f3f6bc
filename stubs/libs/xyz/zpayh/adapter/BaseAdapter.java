// Stand-in for the xyz.zpayh adapter library, which no registry serves: rows inflate the layout
// that getLayoutRes gives for their position; an empty list shows one "no data" row.
package xyz.zpayh.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int EMPTY = 0;
    private final List<T> mData = new ArrayList<>();

    public abstract int getLayoutRes(int index);

    public abstract void convert(BaseViewHolder holder, T data, int index);

    public abstract void bind(BaseViewHolder holder, int layoutRes);

    public void setData(List<T> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return mData.isEmpty() ? EMPTY : getLayoutRes(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == EMPTY) {
            TextView empty = new TextView(parent.getContext());
            empty.setGravity(Gravity.CENTER);
            empty.setPadding(0, 48, 0, 48);
            empty.setText("暂无数据");
            return new BaseViewHolder(empty);
        }
        BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
        bind(holder, viewType);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (!mData.isEmpty()) {
            convert(holder, mData.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return mData.isEmpty() ? 1 : mData.size();
    }
}
