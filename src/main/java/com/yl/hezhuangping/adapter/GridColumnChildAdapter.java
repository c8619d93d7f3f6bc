/*
 * Shows a horizontal strip of column tabs and marks the current one by giving focus to its
 * iv_focus view. A tap first reports the focus view, holder and position to the superclass
 * listener, then focuses that tab. notifyCurrentItem moves the mark by changing the stored index
 * and rebinding every row.
 */
package com.yl.hezhuangping.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.yl.hezhuangping.R;
import com.yl.hezhuangping.data.entity.NodeContentEntity;
import com.yl.library.utils.ImageManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * TabLayout 中的 Fragment中RecycleView适配器
 */
public class GridColumnChildAdapter extends CommonAdapter<NodeContentEntity.NodelistsBean> {

    /**
     * Index of the tab that receives focus on bind; it starts at the first tab.
     */
    private int imgCurrentItem=0;//当前栏目

    public GridColumnChildAdapter(Context context,  List<NodeContentEntity.NodelistsBean> datas) {
        super(context, R.layout.item_transverse_tab, datas);
    }

    @Override
    protected void convert(final ViewHolder holder, NodeContentEntity.NodelistsBean rowsEntity, final int position) {
        holder.setText(R.id.tv_item, rowsEntity.getName());
        final ImageView imageView = holder.getView(R.id.iv_focus);
        ImageManager.getInstance().loadImage(mContext, rowsEntity.getIcons(),R.mipmap.ic_menu_default  ,  holder.getView(R.id.iv_item));
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the focus image view, not the clicked row view, and is called
                // before focus moves.
                mOnItemClickListener.onItemClick(imageView, holder, position);
                imageView.requestFocus();
            }
        });
        // Rows at other positions get no focus call here, so the marked tab only changes through a
        // rebind or a tap.
        if(imgCurrentItem==position){
            imageView.requestFocus();
        }
    }

    //动态刷新栏目
    public void notifyCurrentItem(int position){
        // Stores the index and then rebinds every row, which lets the matching row request focus.
        imgCurrentItem=position;
        notifyDataSetChanged();
    }
}
