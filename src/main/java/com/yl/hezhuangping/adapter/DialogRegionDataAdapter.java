/*
 * Lists towns and streets for a region picker and highlights the entry whose code matches the
 * selected code. Each name view carries its TownStreet as a tag for click handling.
 */
package com.yl.hezhuangping.adapter;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yl.hezhuangping.R;
import com.yl.hezhuangping.adapter.base.GeneralAdapter;
import com.yl.hezhuangping.adapter.base.GeneralViewHolder;
import com.yl.hezhuangping.data.entity.TownStreet;

import java.util.List;

/**
 * 地域选择Adapter适配器
 */
public class DialogRegionDataAdapter extends GeneralAdapter<TownStreet> {

    /**
     * Holds the selected code; it starts empty until setSelectedItem replaces it.
     */
    private String code="";

    public DialogRegionDataAdapter(Context context, List<TownStreet> dataSource, int itemLayoutResId) {
        super(context, dataSource, itemLayoutResId);
    }

    @Override
    protected void setViewHolder(GeneralViewHolder holder, int position, TownStreet townStreet) {
        TextView tvItemTownStreetName=holder.getView(R.id.tvItemTownStreetName);
        RelativeLayout relItemTownStreet=holder.getView(R.id.relItemTownStreet);
        tvItemTownStreetName.setText(townStreet.getName());
       // Comparing from the stored code means a town with a null code simply does not match.
       if(this.code.equals(townStreet.getCode())){
           relItemTownStreet.setBackgroundResource(R.drawable.select_white);
       }else{
           relItemTownStreet.setBackgroundResource(R.color.white);
       }
        tvItemTownStreetName.setTag(townStreet);
    }

    /**
     * Only records the code; the caller must refresh the adapter for the highlight to move, and a
     * null code would make the comparison in setViewHolder fail.
     */
    public void setSelectedItem(String code){
        this.code=code;
    }
}
