/*
 * Binds column content items into a grid, each with a title, an image, a comment count and a likes
 * label that is always blank. A tap anywhere on the item forwards to the superclass item-click
 * listener with this holder and position. notifyGridColumnAdapter appends a page and redraws.
 */
package com.yl.hezhuangping.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yl.hezhuangping.R;
import com.yl.hezhuangping.data.entity.NodeContentItemBean;
import com.yl.library.utils.ImageManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 栏目Grid列表Adapter
 */
public class GridColumnAdapter extends CommonAdapter<NodeContentItemBean> {

    private Context context;

    public GridColumnAdapter(Context context, int layoutId, List<NodeContentItemBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    protected void convert(final ViewHolder holder, NodeContentItemBean nodeContentItemBean, final int position) {
        TextView tvGridColumnTitle=holder.getView(R.id.tvGridColumnTitle);
        ImageView ivGridColumnImg=holder.getView(R.id.ivGridColumnImg);
        TextView tvGridColumnLike=holder.getView(R.id.tvGridColumnLike);
        TextView tvGridColumnComment=holder.getView(R.id.tvGridColumnComment);
        tvGridColumnComment.setText(nodeContentItemBean.getCommentsnum());
        // The likes label is cleared on every bind, so recycled views never keep an old value.
        tvGridColumnLike.setText("");
        // A missing image falls back to the default banner picture.
        ImageManager.getInstance().loadImage(mContext, nodeContentItemBean.getIcon_path(), R.mipmap.bg_default_banner, ivGridColumnImg);
        tvGridColumnTitle.setText(nodeContentItemBean.getTitle());
        // The comment view carries the bound item as a tag, so the item can be read back from the
        // view.
        tvGridColumnComment.setTag(nodeContentItemBean);
        View relGridColumn=holder.getView(R.id.relGridColumn);
        // Uses the superclass listener without a null check, so setOnItemClickListener must be
        // called before items are tapped.
        relGridColumn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(v, holder, position);
            }
        });
    }

    //动态添加刷新数据
    public void notifyGridColumnAdapter(List<NodeContentItemBean> list){
        // Adds to the superclass data list and redraws every row; items are not checked for
        // duplicates.
        mDatas.addAll(list);
        notifyDataSetChanged();
    }
}
