/*
 * Binds a list of menu entries to rows whose root view is a TextView, taking the text from a
 * String item or from IMenuItem.getMenuText(). A text colour set through setTextColor applies to
 * rows bound after the call, and each row's click goes to the listener held by the base adapter.
 */
package com.yl.library.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.yl.library.bean.IMenuItem;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MenuItemAdapter extends CommonAdapter {

    public MenuItemAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }
    /**
     * -1 means no override, so rows keep the layout's own text colour.
     */
    private  int mTextColor = -1;

    public void setTextColor(int textColor) {
        mTextColor = textColor;
    }

    @Override
    protected void convert(ViewHolder holder, Object o, int position) {
        // The row layout's root must be a TextView, otherwise this cast throws.
        TextView textView = (TextView) holder.getConvertView();
        // Items that are neither String nor IMenuItem leave the row text null.
        String str = null;
        if(o instanceof String){
            str = (String)o;
        }else if(o instanceof IMenuItem){
            str = ((IMenuItem) o).getMenuText();
        }
        textView.setText(str);
        if(mTextColor != -1){
            textView.setTextColor(mTextColor);
        }
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClickListener != null){
                    // Only the position is passed; the view and holder arguments are null, so
                    // listeners must not use them.
                    mOnItemClickListener.onItemClick(null,null,position);
                }
            }
        });
    }
}
