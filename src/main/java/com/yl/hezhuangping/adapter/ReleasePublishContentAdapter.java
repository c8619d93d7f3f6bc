/*
 * Drives the picture grid of a publish screen: it shows the chosen LocalMedia items, followed by
 * an add tile while fewer than nine are chosen. Tapping the add tile hands its position to the
 * AddReleasePublish listener. Tapping an item's delete icon removes that item and redraws the
 * grid. Each picture is loaded through Glide from its cropped, compressed or original path. The
 * media list is handed out and replaced by reference, so the adapter and its caller share one
 * list.
 */
package com.yl.hezhuangping.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.entity.LocalMedia;
import com.yl.hezhuangping.R;

import java.util.ArrayList;
import java.util.List;

public class ReleasePublishContentAdapter extends RecyclerView.Adapter<ReleasePublishContentAdapter.ViewHolder> implements View.OnClickListener {

    @BindView(R.id.tvItemTownStreetName)
    TextView tvItemTownStreetName;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * View types: 1 marks the trailing add tile and 2 marks a chosen picture.
     */
    private final int TYPE_CAMERA = 1;
    private final int TYPE_PICTURE = 2;
    /**
     * Cap on chosen items; once the list reaches this size, the add tile disappears.
     */
    private final int SELECT_MAX = 9;
    /**
     * Non-null from construction on; updateNotify swaps in the caller's list, which must also be
     * non-null.
     */
    private List<LocalMedia> localMediaList;
    private AddReleasePublish addReleasePublish;

    public ReleasePublishContentAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        localMediaList = new ArrayList<>();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivReleasePublish;
        ImageView ivReleasePublishDelete;

        private ViewHolder(View view) {
            super(view);
            ivReleasePublish = view.findViewById(R.id.ivReleasePublish);
            ivReleasePublishDelete = view.findViewById(R.id.ivReleasePublishDelete);


        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_release_publish_content, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position equal to the list size is the add tile. It gets the plus icon, its position
        // as a tag and a hidden delete icon.
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.ivReleasePublish.setImageResource(R.mipmap.ic_increase);
            holder.ivReleasePublish.setTag(position);
            holder.ivReleasePublish.setOnClickListener(this);
            holder.ivReleasePublishDelete.setVisibility(View.GONE);
        } else {
            LocalMedia localMedia = localMediaList.get(position);
            int mimeType = localMedia.getMimeType();
            String path = "";
            // Crop only uses the crop path, any compression uses the compressed path, and
            // otherwise the original is shown. For example, an item that is both cut and
            // compressed takes the second branch.
            if (localMedia.isCut() && !localMedia.isCompressed()) {
                // 裁剪过
                path = localMedia.getCutPath();
            } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = localMedia.getCompressPath();
            } else {
                // 原图
                path = localMedia.getPath();
            }
            // 删除按钮记录所在位置
            holder.ivReleasePublishDelete.setTag(position);
            holder.ivReleasePublishDelete.setOnClickListener(this);
            // Mime type 1 loads with centre crop, a plain colour placeholder and full disk
            // caching. Type 2 first shows a thumbnail at half the target size. Other types leave
            // the view as it was.
            switch (mimeType){
                case 1:
                    // 图片：指定占位图片、加载策略
                    RequestOptions options = new RequestOptions()
                            .centerCrop()
                            .placeholder(R.color.colorWhiteF6F6F6)
                            .diskCacheStrategy(DiskCacheStrategy.ALL);
                    Glide.with(mContext).load(path).apply(options).into(holder.ivReleasePublish);
                    break;
                case 2:
                    Glide.with(mContext).load(path).thumbnail(0.5f).into(holder.ivReleasePublish);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ivReleasePublish:
                // The listener must be set through setAddReleasePublish before the add tile is
                // tapped, because it is called here without a null check.
                addReleasePublish.addReleasePublish((int) v.getTag());
                break;
            case R.id.ivReleasePublishDelete:
                // The cast unboxes the Integer tag, so List.remove(int) removes by index instead
                // of searching for an equal object; tag 2 drops the third item.
                localMediaList.remove((int) v.getTag());
                // A full refresh rebinds every row, so delete tags are rewritten to the shifted
                // positions, and the add tile comes back if the count fell below nine.
                notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    public void deleteAll() {
        localMediaList.clear();
        notifyDataSetChanged();
    }

    public List<LocalMedia> getLocalMediaList() {
        // Returns the live list, not a copy, so callers see and can change what the grid shows.
        return this.localMediaList;
    }

    public void updateNotify(List<LocalMedia> dataLists) {
        // The caller's list becomes the adapter's own, so later deletes change it too.
        localMediaList = dataLists;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // The count is the list size plus one while under the cap. For example, 3 pictures give 4
        // rows, while 9 give 9 rows and no add tile.
        return (localMediaList.size() < SELECT_MAX) ? localMediaList.size() + 1 : localMediaList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isShowAddItem(position) ? TYPE_CAMERA : TYPE_PICTURE;
    }

    private boolean isShowAddItem(int position) {
        int size = localMediaList.size();
        // Only position == size counts as the add tile. That position exists only below the cap,
        // so a full list has none.
        return position == size;
    }

    public void setAddReleasePublish(AddReleasePublish addReleasePublish){
        this.addReleasePublish = addReleasePublish;
    }

    /**
     * Callback for the add tile. It receives the tile's position, which equals the current number
     * of chosen items.
     */
    public interface AddReleasePublish{
        void addReleasePublish(int tag);
    }
}
