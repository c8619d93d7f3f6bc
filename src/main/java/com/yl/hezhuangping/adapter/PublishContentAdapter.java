/*
 * Binds PublishContentBean items into rows of the layout given to the constructor, using the
 * holder lookups of GeneralAdapter. Each row shows the first image if there is one, the title, the
 * comment count and the sender name. The comment view also carries the whole bean as its tag.
 */
package com.yl.hezhuangping.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yl.hezhuangping.R;
import com.yl.hezhuangping.adapter.base.GeneralAdapter;
import com.yl.hezhuangping.adapter.base.GeneralViewHolder;
import com.yl.hezhuangping.data.entity.PublishContentBean;
import com.yl.library.utils.ImageManager;

import java.util.List;

/**
 * 发布页adapter的封装
 */

public class PublishContentAdapter extends GeneralAdapter<PublishContentBean> {

    private Context context;

    public PublishContentAdapter(Context context, List<PublishContentBean> dataSet, int layoutId) {
        super(context, dataSet, layoutId);
        this.context = context;
    }

    @Override
    protected void setViewHolder(GeneralViewHolder holder, int position, PublishContentBean data) {
        ImageView mBottomIv = holder.getView(R.id.bottom_iv);
        TextView mBottomTv = holder.getView(R.id.bottom_tv);
        TextView tv_bottom_comment = holder.getView(R.id.tv_bottom_comment);
        TextView tv_bottom_sender = holder.getView(R.id.tv_bottom_sender);
        List<String> imglists = data.getImglists();
        // Only the first image is shown. With a null or empty list the image view is hidden, so a
        // recycled row keeps no stale picture.
        if (imglists != null && imglists.size() > 0) {
            mBottomIv.setVisibility(View.VISIBLE);
            ImageManager.getInstance().loadImage(context, imglists.get(0), mBottomIv);
        } else {
            mBottomIv.setVisibility(View.GONE);
        }
        mBottomTv.setText(data.getTitle());
        // The bean rides on the comment view's tag so a click handler can read it back.
        tv_bottom_comment.setTag(data);
        tv_bottom_comment.setText(data.getCommentsnum());
        tv_bottom_sender.setText(data.getName());
        // A null or empty name shows 未知. The "".equals test is false for null, so the null check
        // after it decides that case.
        if (!"".equals(data.getName()) && data.getName() != null) {
            tv_bottom_sender.setText(data.getName());
        } else {
            tv_bottom_sender.setText("未知");
        }
    }
}
