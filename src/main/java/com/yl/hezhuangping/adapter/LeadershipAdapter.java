/*
 * Lists leadership members, each with a photo loaded by Glide and four labels filled through
 * formatted string resources. The photo goes straight to Glide, and each label wraps one entity
 * field in its format string. The name view carries the entity as a tag.
 */
package com.yl.hezhuangping.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.yl.hezhuangping.R;
import com.yl.hezhuangping.adapter.base.GeneralAdapter;
import com.yl.hezhuangping.adapter.base.GeneralViewHolder;
import com.yl.hezhuangping.data.entity.LeadershipEntity;

import java.util.List;

/**
 * 领导人员
 */
public class LeadershipAdapter extends GeneralAdapter<LeadershipEntity> {

    private Context context;

    public LeadershipAdapter(Context context,  List<LeadershipEntity> dataSource, int itemLayoutResId) {
        super(context, dataSource, itemLayoutResId);
        this.context =context;
    }

    @Override
    protected void setViewHolder(GeneralViewHolder holder, int position, LeadershipEntity leadershipEntity) {
        ImageView ivItemLeadership=holder.getView(R.id.ivItemLeadership);
        // The photo loads with no placeholder or error image, so a missing photo leaves the view
        // empty or with its old image.
        Glide.with(context)
                .load(leadershipEntity.getPhoto())
                .into(ivItemLeadership);
        TextView tvItemLeadershipName=holder.getView(R.id.tvItemLeadershipName);
        TextView tvItemLeadershipSex=holder.getView(R.id.tvItemLeadershipSex);
        TextView tvItemLeadershipAge=holder.getView(R.id.tvItemLeadershipAge);
        TextView tvItemLeadershipPosition=holder.getView(R.id.tvItemLeadershipPosition);
        // Each label text comes from a string resource with the field value filled into its
        // format.
        tvItemLeadershipName.setText(context.getString(R.string.leadership_tv_name,leadershipEntity.getName()));
        tvItemLeadershipSex.setText(context.getString(R.string.leadership_tv_sex,leadershipEntity.getSex()));
        // The view with "Age" in its name shows the nation field through the ethnic format string.
        tvItemLeadershipAge.setText(context.getString(R.string.leadership_tv_ethnic,leadershipEntity.getNation()));
        tvItemLeadershipPosition.setText(context.getString(R.string.leadership_tv_position,leadershipEntity.getPosition()));
        // The tag on the name view lets click handling read the member back from that view.
        tvItemLeadershipName.setTag(leadershipEntity);
    }
}
