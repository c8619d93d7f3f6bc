/*
 * Shows PublishContentBean items in a RecyclerView with an optional header view, relying on
 * BaseRecyclerAdapter for the inflater, the context, the header view and the dispatch between item
 * and header. The adapter registers itself as the base's header callback, so the base asks it to
 * create and bind header holders. Item rows show the first image, the title, the comment count and
 * the sender. Tapping a row copies the bean's fields into a TotalItem and opens the detail page
 * through PageTransitionsUtils.
 */
package com.yl.hezhuangping.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yl.hezhuangping.R;
import com.yl.hezhuangping.data.entity.PublishContentBean;
import com.yl.hezhuangping.data.entity.TotalItem;
import com.yl.hezhuangping.utils.PageTransitionsUtils;
import com.yl.library.utils.ImageManager;

import java.util.List;

/**
 * 最底部的DIR
 */

public class PublishRvAdapter extends BaseRecyclerAdapter<PublishContentBean> implements BaseRecyclerAdapter.OnLoadingHeaderCallBack {

    public PublishRvAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
        // Registering here gives the base a header callback from the moment the adapter exists.
        setOnLoadingHeaderCallBack(this);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Default rows always inflate item_head_bottom, whatever layoutResId was handed to the
        // base.
        return new ViewHolder(mInflater.inflate(R.layout.item_head_bottom, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, PublishContentBean item, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        List<String> imglists = item.getImglists();
        // With no images the picture is hidden, so a recycled row does not keep the previous
        // item's image.
        if (imglists != null && imglists.size() > 0) {
            viewHolder.mBottomIv.setVisibility(View.VISIBLE);
            ImageManager.getInstance().loadImage(mContext, imglists.get(0), viewHolder.mBottomIv);
        } else {
            viewHolder.mBottomIv.setVisibility(View.GONE);
        }
        viewHolder.mBottomTv.setText(item.getTitle());
        viewHolder.tv_bottom_comment.setText(item.getCommentsnum());
        viewHolder.tv_bottom_sender.setText(item.getName());
        // A null or empty name falls back to 未知. The equals test is false for null, so the null
        // check after it settles that case.
        if (!"".equals(item.getName()) && item.getName() != null) {
            viewHolder.tv_bottom_sender.setText(item.getName());
        } else {
            viewHolder.tv_bottom_sender.setText("未知");
        }

        // A new listener is set on every bind and captures this item, so a recycled row always
        // opens the item it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the content, title, type, id, images, type id and video path into a fresh
                // TotalItem, which is the model the detail navigation takes. Note that typeid maps
                // to setTypeId and videopath maps to setVideoPath.
                TotalItem totalItem = new TotalItem();
                totalItem.setContents(item.getContents());
                totalItem.setTitle(item.getTitle());
                totalItem.setType(item.getType());
                totalItem.setId(item.getId());
                totalItem.setImgLists(item.getImglists());
                totalItem.setTypeId(item.getTypeid());
                totalItem.setVideoPath(item.getVideopath());
                PageTransitionsUtils.jumpItemDetailView(mContext,totalItem,true);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent) {
        // The header holder wraps the base's mHeaderView as it is; no layout is inflated for it
        // here.
        return new HeaderViewHolder(mHeaderView);
    }

    /**
     * The header has nothing to bind per position, so this stays empty.
     */
    @Override
    public void onBindHeaderHolder(RecyclerView.ViewHolder holder, int position) {

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView item_image_0,item_image_1, item_image_2, right_image,large_image;
        TextView item_title,item_source,comment_count,publish_time,list_item_local,tv_status;
        LinearLayout item_image_layout;
        public ImageView mBottomIv;
        public TextView mBottomTv;
        public TextView tv_bottom_comment;
        public TextView tv_bottom_sender;
        public TextView mTvBottomTime;

        /**
         * Looks up the bottom image, title, comment, sender and time views once per holder.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            mBottomIv = itemView.findViewById(R.id.bottom_iv);
            mBottomTv = itemView.findViewById(R.id.bottom_tv);
            tv_bottom_comment = itemView.findViewById(R.id.tv_bottom_comment);
            tv_bottom_sender = itemView.findViewById(R.id.tv_bottom_sender);
            mTvBottomTime = itemView.findViewById(R.id.tv_bottom_time);
        }
    }
}
