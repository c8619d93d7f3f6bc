/*
 * Shows sub-columns as a grid, each with an icon and a name. A tap hands the column object to the
 * callback registered with setItemHeadCallBack. That callback must be registered before any cell
 * is tapped.
 */
package com.yl.hezhuangping.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.yl.hezhuangping.R;
import com.yl.hezhuangping.data.entity.JournalismEntity;
import com.yl.library.utils.ImageManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 栏目Grid列表Adapter
 */

public class CountryGridViewAdapter extends CommonAdapter<JournalismEntity.NodeListsBean> {

    private ItemGridHeadCallBack mCallBack;

    public CountryGridViewAdapter(@NonNull Context context, List<JournalismEntity.NodeListsBean> datas) {
        // The application context is passed up, so the image loads in convert use the application
        // context, not an activity.
        super(context.getApplicationContext(), R.layout.item_country_subcoulum, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final JournalismEntity.NodeListsBean menuEntity, int position) {
        ImageView iv = holder.getView(R.id.iv_item);

        // A missing or failed icon falls back to the default menu image.
        ImageManager.getInstance().loadImage(mContext,menuEntity.getIcons(),R.mipmap.ic_menu_default,iv);
        holder.setText(R.id.tv_item, menuEntity.getName());
        // Calls mCallBack without a null check, so setItemHeadCallBack has to be called first.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回点击栏目对象
                mCallBack.gridViewItemOnClickListener(menuEntity);
            }
        });
    }

    public interface ItemGridHeadCallBack{
        void gridViewItemOnClickListener(JournalismEntity.NodeListsBean menuEntity);
    }
    public void setItemHeadCallBack(ItemGridHeadCallBack callBack){
        mCallBack = callBack;
    }
}
