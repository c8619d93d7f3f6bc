/*
 * ListView adapter base that keeps a list and one layout id, reuses rows through GeneralViewHolder
 * and leaves filling each row to a subclass's setViewHolder. refreshAdapter and
 * updateNotifyDataSetChanged swap in a new list reference, while loadMore and removeNotify change
 * the current list in place; each then calls notifyDataSetChanged.
 */
package com.yl.hezhuangping.adapter.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 适用于 所有的adapter
 * 采用缓存中的布局
 * 节省 资源
 */
public abstract class GeneralAdapter<T> extends BaseAdapter {

    private Context context;

    private List<T> listArray;

    private int layoutId;

    public GeneralAdapter(Context context, List<T> listArray, int layoutId) {
        this.context = context;
        this.listArray = listArray;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        // An empty list gives 0, the same as size() would.
        if (listArray.isEmpty()) {
            return 0;
        }
        return listArray.size();
    }

    @Override
    public Object getItem(int position) {
        return listArray.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift when an item is removed.
        return position;
    }

    /**
     * @param listArray 刷新
     */
    public void refreshAdapter(List<T> listArray) {
        this.listArray = listArray;
        this.notifyDataSetChanged();
    }

    /**
     * @param listArray 添加
     */
    public void loadMore(List<T> listArray) {
        // Appends into whatever list is held, which after a refresh is the caller's own list
        // object.
        this.listArray.addAll(listArray);
        this.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //获取得到自定义的缓存的类
        GeneralViewHolder generalViewHolder = GeneralViewHolder.getGeneralViewHolder(context, convertView,
                parent, layoutId, position);
        //设置控件的数据的时候是唯一不同的部位
        setViewHolder(generalViewHolder, position, (T) getItem(position));
        //返回的时候直接返回的时候按下面方法来获取
        return generalViewHolder.getContentView();
    }

    /**
     * @param list 更新数据
     */
    public void updateNotifyDataSetChanged(List<T> list) {
        listArray = list;
        notifyDataSetChanged();
    }

    public void removeNotify(int position) {
        // Removes by index; an index outside the list throws IndexOutOfBoundsException.
        listArray.remove(position);
        notifyDataSetChanged();
    }

    protected abstract void setViewHolder(GeneralViewHolder holder, int position, T t);
}
