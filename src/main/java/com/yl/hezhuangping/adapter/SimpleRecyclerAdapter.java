/*
 * Binds each NodeContentItemBean into one row layout, showing either a text-and-image block or an
 * inline video player depending on the item's type. Each video row gets a new
 * TxVideoPlayerController whose play-URL request comes back through getPlayUrl and is forwarded to
 * a BottomJournalismModule built with this adapter as its view. playVideo, an
 * IBottomJournalismAdapterView callback, finds the player by its index in niceVideoPlayerList, so
 * indexes given to controllers and list order must stay in step. Tapping a text row pauses every
 * playing player before reporting the item through the click listener, which must be set with
 * setIVideoPlayClick first.
 */
package com.yl.hezhuangping.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.yl.hezhuangping.R;
import com.yl.hezhuangping.data.entity.NodeContentItemBean;
import com.yl.hezhuangping.utils.ToastUtil;
import com.yl.library.utils.ImageManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SimpleRecyclerAdapter extends CommonAdapter<NodeContentItemBean> implements TxVideoPlayerController.ShareListener, TxVideoPlayerController.GetPlayUrlListener, IBottomJournalismAdapterView {
    /**
     * Only assigned by setIVideoPlayClick and only read when a text row is clicked.
     */
    private IBottomJournalismAdapterClick videoPlayClick;

    public interface IBottomJournalismAdapterClick {
        void journalismDetails(NodeContentItemBean nodeContentItemBean);
    }

    /**
     * Holds the list reference given to the constructor; notifySimpleAdapter appends to this same
     * list.
     */
    private List<NodeContentItemBean> datas;
    private static final String TAG = "SimpleRecyclerAdapter";
    /**
     * Built with this adapter as its view, so play-URL requests from getPlayUrl go through it.
     */
    private IBottomJournalismModule iBottomJournalismModule;
    /**
     * Each player is appended here on its first bind only, so a recycled row keeps its slot. A
     * player's index in this list is the value handed to its controller and later used by
     * playVideo.
     */
    private List<NiceVideoPlayer> niceVideoPlayerList;
    /**
     * Starts at 0 and only changes when playVideo stores its third argument; exposed through
     * getmCurPlayVideoPosition.
     */
    private int mCurPlayVideoPosition = 0;


    public SimpleRecyclerAdapter(Context context, List<NodeContentItemBean> datas) {
        super(context, R.layout.item_head_bottom, datas);
        this.datas = datas;
        iBottomJournalismModule = new BottomJournalismModule(context, this);
        niceVideoPlayerList = new ArrayList<>();
    }

    @Override
    protected void convert(ViewHolder viewHolder, final NodeContentItemBean itemsBean, final int position) {
        viewHolder.setText(R.id.bottom_tv, itemsBean.getTitle());
        //图文
        if (itemsBean.getType().equals("图文") || itemsBean.getType().equals("文字") || itemsBean.getType().equals("相册")) {
            Log.e(TAG, "convert: 图文");
            viewHolder.setVisible(R.id.layout, true);
            viewHolder.setVisible(R.id.video_layout, false);
            viewHolder.setVisible(R.id.bottom_iv, true);
            editPhoto(viewHolder, itemsBean);
            viewHolder.setText(R.id.tv_bottom_comment, itemsBean.getCommentsnum() + " 评论");
            // An empty or null sender name shows the placeholder "佚名" so the row never stays blank
            // or shows a recycled name.
            if ("".equals(itemsBean.getName()) || itemsBean.getName() == null) {
                viewHolder.setText(R.id.tv_bottom_sender, "佚名");
            } else {
                viewHolder.setText(R.id.tv_bottom_sender, itemsBean.getName());
            }
            String time = itemsBean.getOperate_time();
            // Keeps only the text before the first space, so a "date time" value shows just the
            // date. Values of 8 chars or fewer, or with no space after index 0, hide the view, so a
            // recycled row shows no earlier item's date.
            if (time != null && time.length() > 8 && time.indexOf(" ") > 0) {
                time = time.substring(0, time.indexOf(" "));
                viewHolder.setText(R.id.tv_bottom_time, time).setVisible(R.id.tv_bottom_time, true);
            } else {
                viewHolder.setVisible(R.id.tv_bottom_time, false);
            }


            if (itemsBean.getIcon_path() != null) {
                ImageManager.getInstance().loadImage(mContext, itemsBean.getIcon_path(), viewHolder.getView(R.id.bottom_iv));
                viewHolder.setVisible(R.id.bottom_iv, true);
            }
            // The item is stored as the row's tag and also captured by the click listener below.
            viewHolder.getConvertView().setTag(itemsBean);
            viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Pausing first stops any inline video from playing behind the details screen.
                    closeVideo();
                    videoPlayClick.journalismDetails(itemsBean);
                }
            });
            //视频
        } else {
            Log.e(TAG, "convert: 视频");
            viewHolder.setVisible(R.id.layout, false);

            viewHolder.setVisible(R.id.video_layout, true);
            viewHolder.setVisible(R.id.nice_video_player, true);
            viewHolder.setVisible(R.id.img_star, false);
            viewHolder.setVisible(R.id.video_bottom_iv, true);
            viewHolder.setVisible(R.id.video_time_tv, false);
            viewHolder.setVisible(R.id.video_bottom_tv, false);


            editVideoPhoto(viewHolder, itemsBean);
            String imageUrl = itemsBean.getIcon_path();

            // On a recycled row this is the same player object that was bound before, so it may
            // already be in niceVideoPlayerList.
            NiceVideoPlayer niceVideoPlayer = viewHolder.getView(R.id.nice_video_player);

            // A new controller is made on every bind and replaces the one the recycled player
            // held.
            TxVideoPlayerController controller = new TxVideoPlayerController(mContext);
            controller.setTitle(itemsBean.getTitle());
            ImageManager.getInstance().loadImage(mContext, TextUtils.isEmpty(imageUrl) ? "" : imageUrl, controller.imageView());
            controller.setShareListener(this);
            // The index passed next keeps an existing player's slot or else uses the list size,
            // which is the slot the add below will give it: with 3 players listed, a new one gets
            // 3 and is then stored at index 3.
            niceVideoPlayer.setController(controller);
            //设置播放地址
            controller.setGetPlayUrlInterface(this, position, String.valueOf(itemsBean.getId()), itemsBean.getTitle(),
                    niceVideoPlayerList.contains(niceVideoPlayer) ? niceVideoPlayerList.indexOf(niceVideoPlayer) : niceVideoPlayerList.size());
            int width = niceVideoPlayer.getContext().getResources().getDisplayMetrics().widthPixels;
            // The player is sized to full screen width at half that height, so a 1080 px wide
            // screen gives 1080 x 540.
            int height = (int) (width * 0.5);
            niceVideoPlayer.setLayoutParams(new FrameLayout.LayoutParams(width, height));

            // This must stay after setGetPlayUrlInterface, or the index passed there would be off
            // by one. A recycled row's player is already in the list.
            if (!niceVideoPlayerList.contains(niceVideoPlayer)) {
                niceVideoPlayerList.add(niceVideoPlayer);
            }
        }

    }

    public void setIVideoPlayClick(IBottomJournalismAdapterClick videoPlayClick) {
        this.videoPlayClick = videoPlayClick;
    }

    /**
     * 更新数据
     *
     * @param list
     */
    public void notifySimpleAdapter(List<NodeContentItemBean> list) {
        // Appends rather than replaces, then redraws every row, so video rows get new controllers
        // on rebind.
        datas.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 编辑图片
     */
    public void editVideoPhoto(ViewHolder viewHolder, NodeContentItemBean itemsBean) {
        String iconPath = itemsBean.getIcon_path();
        // A null path skips the load and leaves whatever the image view showed before.
        if (iconPath != null) {
            ImageManager.getInstance().loadImage(mContext, iconPath, viewHolder.getView(R.id.video_bottom_iv));
        }

    }

    /**
     * 编辑图片
     */
    public void editPhoto(ViewHolder viewHolder, NodeContentItemBean itemsBean) {
        String iconPath = itemsBean.getIcon_path();
        if (iconPath != null) {
            ImageManager.getInstance().loadImage(mContext, iconPath, viewHolder.getView(R.id.bottom_iv));
        }

    }

    /**
     * 获取播放地址
     *
     * @param position
     * @param id
     * @param title
     * @param clickPosition
     */
    @Override
    public void getPlayUrl(int position, String id, String title, int clickPosition) {
        // Passes all four values through unchanged; the last is the player's index in
        // niceVideoPlayerList.
        iBottomJournalismModule.obtainPlayUrl(position, id, title, clickPosition);
    }

    @Override
    public void startShare() {

    }

    public int getmCurPlayVideoPosition() {
        return mCurPlayVideoPosition;
    }

    /**
     * 播放视频
     *
     * @param url
     * @param position
     * @param curPlayVideoPosition
     */
    @Override
    public void playVideo(String url, int position, int curPlayVideoPosition) {
        // position must be a player's slot in niceVideoPlayerList as handed to its controller; a
        // slot at or past the list size throws IndexOutOfBoundsException.
        mCurPlayVideoPosition = curPlayVideoPosition;
        NiceVideoPlayer niceVideoPlayer = niceVideoPlayerList.get(position);
        niceVideoPlayer.setUp(url, null);
        // The player type is set after setUp and before start, so this URL is played with the IJK
        // engine.
        niceVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK);
        niceVideoPlayer.start();
    }

    /**
     * 关闭视频
     */
    public void closeVideo() {
        // Only players reporting isPlaying are paused; none are removed from the list.
        int size = niceVideoPlayerList.size();
        for (int i = 0; i < size; i++) {
            NiceVideoPlayer niceVideoPlayer = niceVideoPlayerList.get(i);
            if (niceVideoPlayer.isPlaying()) {
                niceVideoPlayer.pause();
            }
        }
    }

    /**
     * 显示Toast
     *
     * @param toast
     */
    @Override
    public void showToast(String toast) {
        // Shows the module's message as a short toast.
        ToastUtil.showShort(mContext, toast);
    }
}
