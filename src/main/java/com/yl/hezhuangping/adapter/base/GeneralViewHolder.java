/*
 * Row holder for ListView reuse: a new holder inflates the layout once and stores itself as the
 * root view's tag, so getGeneralViewHolder can recover it from a recycled convertView and update
 * its position. getView caches findViewById results in a SparseArray keyed by view id.
 */
package com.yl.hezhuangping.adapter.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class GeneralViewHolder {

    //控件集合,稀疏数组...
    private SparseArray<View> mViews;

    //当前的布局
    private View mView;

    //当前的位置
    private int position;

    public GeneralViewHolder(Context context, ViewGroup parent, int layoutId,
                             int position) {
        this.position = position;
        mViews = new SparseArray<>();
        //decode  xml
        //第三个参数  false 相当于直接返回了布局
        mView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mView.setTag(this);//拿到现在的类了......通过convertView 拿到本类的
    }

    public static GeneralViewHolder getGeneralViewHolder(Context context,
                                                         View convertView, ViewGroup parent, int layoutId, int position) {
        if (null == convertView) {

            return new GeneralViewHolder(context, parent, layoutId, position);
        } else {
            // Works only when convertView was made by this class, since the tag is cast directly
            // to GeneralViewHolder.
            GeneralViewHolder generalViewHolder = (GeneralViewHolder) convertView
                    .getTag();
            generalViewHolder.position = position;
            return generalViewHolder;
        }
    }

    //当只提供get方法的时候类型我们的外部自己转换...

    public <T extends View> T getView(int id) {
        View view = mViews.get(id);
        if (null == view) {
            view = mView.findViewById(id);
            // A null lookup result is also stored, but get then returns null again, so a missing
            // id is searched each call.
            mViews.put(id, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // at the caller.
        return (T) view;//如果不怕强制类型转换的话,这里就直接不用写类型了...
    }

    /**
     * 返回最早的布局
     *
     * @return
     */
    public View getContentView() {
        return mView;
    }

}
