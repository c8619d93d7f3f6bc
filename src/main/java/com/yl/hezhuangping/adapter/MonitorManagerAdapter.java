/*
 * Feeds an ExpandableListView with a two-level list: each group is a SecondaryEntity from the
 * supplied list, and its children are the entries of that entity's getListArray(). Group rows show
 * the entity's text and its child count. Child rows show an entry's title and carry its video path
 * as a tag. Both kinds of row reuse views by keeping a holder object in the row's tag, so lookups
 * by id happen only when a row is first inflated.
 */
package com.yl.hezhuangping.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yl.hezhuangping.R;
import com.yl.hezhuangping.data.entity.SecondaryEntity;

import java.util.List;

/**
 * 摄像头管理栏目适配器
 */
public class MonitorManagerAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * Held by reference and read on every call, so changes made by the caller show up after the
     * list is notified. Each group's getListArray() must be non-null for counting and binding.
     */
    private List<SecondaryEntity> mCategories;


    public MonitorManagerAdapter(Context context, List<SecondaryEntity> categories) {
        this.mContext = context;
        this.mCategories = categories;
    }

    @Override
    public int getGroupCount() {
        return mCategories.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count is the size of that group's list; a group with 3 cameras yields child
        // positions 0 to 2.
        return mCategories.get(groupPosition).getListArray().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mCategories.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mCategories.get(groupPosition).getListArray().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        // Only a fresh row inflates the layout and looks up its three views; a recycled row brings
        // its holder back from its tag.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_monitor_first, parent, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.tvTile = view.findViewById(R.id.tvTile);
            groupViewHolder.tvMonitorNum = view.findViewById(R.id.tvMonitorNum);
            groupViewHolder.ivMonitorSwitch = view.findViewById(R.id.ivMonitorSwitch);
            view.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) view.getTag();
        }
        // The switch icon's tag carries the group's child count, boxed as an Integer, for whatever
        // handles taps on it.
        groupViewHolder.ivMonitorSwitch.setTag(mCategories.get(groupPosition).getListArray().size());
        groupViewHolder.tvTile.setText(mCategories.get(groupPosition).getText());
        // Appending "" turns the int into a String, so the CharSequence overload of setText runs
        // instead of the one that takes a resource id.
        groupViewHolder.tvMonitorNum.setText(mCategories.get(groupPosition).getListArray().size() + "");
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        // Same reuse scheme as the group rows, with a single text view to cache.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_monitor_sec, parent, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.tvMonitorContent = view.findViewById(R.id.tvMonitorContent);
            view.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) view.getTag();
        }
        // The video path rides on the row's tag for the click handler.
        childViewHolder.tvMonitorContent.setTag(mCategories.get(groupPosition).getListArray().get(childPosition).getVideoPath());
        childViewHolder.tvMonitorContent.setText(mCategories.get(groupPosition).getListArray().get(childPosition).getTitle());
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets taps on child rows reach the list's child click listener.
        return true;
    }

    /**
     * Caches the views found by id, so rebinding a recycled row skips the lookups.
     */
    static class GroupViewHolder {
        TextView tvTile;
        TextView tvMonitorNum;
        ImageView ivMonitorSwitch;
    }

    static class ChildViewHolder {
        TextView tvMonitorContent;
    }

}
