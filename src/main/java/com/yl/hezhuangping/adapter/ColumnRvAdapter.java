/*
 * Shows column-management entries, each with its name and a circular icon loaded by Picasso. The
 * image view carries its entity as a tag for code that handles clicks elsewhere. When an icon
 * fails to load, the fallback picture is picked by position modulo 4, so neighbouring columns
 * cycle through four default images.
 */
package com.yl.hezhuangping.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.yl.hezhuangping.R;
import com.yl.hezhuangping.adapter.base.GeneralAdapter;
import com.yl.hezhuangping.adapter.base.GeneralViewHolder;
import com.yl.hezhuangping.data.entity.ColumnManagerEntity;
import com.yl.hezhuangping.manager.PicassoCircleTransform;

import java.util.List;

/**
 * 栏目管理Adapter
 */
public class ColumnRvAdapter extends GeneralAdapter<ColumnManagerEntity> {

    private Context context;

    public ColumnRvAdapter(Context context, List<ColumnManagerEntity> dataSource, int itemLayoutResId) {
        super(context, dataSource, itemLayoutResId);
        this.context=context;
    }
    @Override
    protected void setViewHolder(GeneralViewHolder holder, int position, ColumnManagerEntity columnManagerEntity) {
        ImageView ivColumnImg=holder.getView(R.id.ivColumnImg);
        TextView tvColumnTitle=holder.getView(R.id.tvColumnTitle);
        String iconPath=columnManagerEntity.getIcons();
        tvColumnTitle.setText(columnManagerEntity.getName());
        // The tag lets a click handler recover the entity from the image view alone.
        ivColumnImg.setTag(columnManagerEntity);
        // Cycles the fallback image in groups of four: position 5 gives 1 and uses the "one"
        // default, while position 8 gives 0 and uses the "zero" default.
        int index = position % 4;
        if(index==0){
            Picasso.with(context)
                    .load(iconPath)
                    .error(R.mipmap.ic_column_item_def_zero)
                    .transform(new PicassoCircleTransform())
                    .into(ivColumnImg);
        }else if(index==1){
            Picasso.with(context)
                    .load(iconPath)
                    .error(R.mipmap.ic_column_item_def_one)
                    .transform(new PicassoCircleTransform())
                    .into(ivColumnImg);
        }else if(index==2){
            Picasso.with(context)
                    .load(iconPath)
                    .error(R.mipmap.ic_column_item_def_two)
                    .transform(new PicassoCircleTransform())
                    .into(ivColumnImg);
        }else if(index==3){
            Picasso.with(context)
                    .load(iconPath)
                    .error(R.mipmap.ic_column_item_def_three)
                    .transform(new PicassoCircleTransform())
                    .into(ivColumnImg);
        }
    }
}
