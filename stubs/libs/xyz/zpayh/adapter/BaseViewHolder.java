// Stand-in for the xyz.zpayh adapter library, which no registry serves.
package xyz.zpayh.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V find(int id) {
        return (V) itemView.findViewById(id);
    }
}
