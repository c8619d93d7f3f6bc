/*
 * Binds news items to list rows, with one layout for text, picture and album items and another for
 * video items. A tap on a text row passes the item to the click listener set through
 * setIVideoPlayClick. A video row gets a fresh TxVideoPlayerController whose play-URL request
 * comes back into getPlayUrl. getPlayUrl hands the request to BottomJournalismModule, which later
 * calls playVideo or showToast on this adapter. The index a player will have in
 * niceVideoPlayerList is fixed when its row is bound, and playVideo uses that index to find the
 * player. closeVideo pauses whatever is still playing.
 */
package com.yl.hezhuangping.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.yl.hezhuangping.R;
import com.yl.hezhuangping.data.entity.ItemsBean;
import com.yl.hezhuangping.utils.DateUtils;
import com.yl.hezhuangping.utils.ToastUtil;
import com.yl.library.utils.ImageManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部新闻item
 */
public class BottomJournalismAdapter extends CommonAdapter<ItemsBean> implements TxVideoPlayerController.ShareListener, TxVideoPlayerController.GetPlayUrlListener,  IBottomJournalismAdapterView {

    public interface IBottomJournalismAdapterClick{
        void journalismDetails(ItemsBean journalism);
    }

    /**
     * Receives taps on text rows; it must be set before such a row is tapped, because the click
     * handler calls it without a null check.
     */
    private IBottomJournalismAdapterClick videoPlayClick;
    private List<ItemsBean> journalismEntities;
    private IBottomJournalismModule iBottomJournalismModule;
    /**
     * Players of bound video rows, in bind order; entries are only ever added, one per bind of a
     * video row, and their indices are what the controller later passes back as type.
     */
    private List<NiceVideoPlayer> niceVideoPlayerList = new ArrayList<>();
    /**
     * Stored by playVideo and read through getmCurPlayVideoPosition; it stays 0 until a video has
     * played.
     */
    private int mCurPlayVideoPosition = 0;/*当前正在播放视频的位置*/

    public BottomJournalismAdapter(Context context, int layoutId, List<ItemsBean> journalismEntities) {
        super(context, layoutId, journalismEntities);
        this.journalismEntities=journalismEntities;
        // The module keeps this adapter only through a weak reference, so a pending request does
        // not hold the adapter in memory.
        iBottomJournalismModule=new BottomJournalismModule(context,this);
    }
    @Override
    protected void convert(ViewHolder holder, final ItemsBean journalismEntity, final int position){
        RelativeLayout relJournalism = holder.getView(R.id.relJournalism); /*图文布局*/
        ImageView ivJournalismImg = holder.getView(R.id.ivJournalismImg); /*图文图片*/
        TextView tvJournalismTitle = holder.getView(R.id.tvJournalismTitle);/*图文标题*/
        TextView tvJournalismPublisher = holder.getView(R.id.tvJournalismPublisher);/*图文发布人*/
        TextView tvJournalismComment = holder.getView(R.id.tvJournalismComment);/*评论数*/
        TextView tvJournalismDate = holder.getView(R.id.tvJournalismDate);/*发布日期*/
        FrameLayout frameLayoutVideo = holder.getView(R.id.frameLayoutVideo); /*视频布局*/
        ImageView ivJournalismVideoImg = holder.getView(R.id.ivJournalismVideoImg);/*视频图片*/
        ImageView ivJournalismVideoPlay = holder.getView(R.id.ivJournalismVideoPlay);/*视频播放按钮*/
        TextView tvJournalismVideoTitle = holder.getView(R.id.tvJournalismVideoTitle);/*视频标题*/
        NiceVideoPlayer niceVideoPlayer=holder.getView(R.id.niceVideoPlayer);
        // Only these three type strings get the text layout; every other type, unknown ones
        // included, is shown as a video row.
        if(journalismEntity.getType().equals("图文") || journalismEntity.getType().equals("文字") || journalismEntity.getType().equals("相册")){
            frameLayoutVideo.setVisibility(View.GONE);
            relJournalism.setVisibility(View.VISIBLE);
            String iconPath=journalismEntity.getIconPath();
            // Only null hides the image; an empty path keeps the image visible and is still passed
            // to loadImage.
            if(iconPath != null){
                ivJournalismImg.setVisibility(View.VISIBLE);
                ImageManager.getInstance().loadImage(mContext, iconPath, ivJournalismImg);
            }else {
                ivJournalismImg.setVisibility(View.GONE);
            }
            tvJournalismTitle.setText(journalismEntity.getTitle());/*图文标题*/
            tvJournalismComment.setText(mContext.getString(R.string.linAn_base_fragment_comment_count, journalismEntity.getCommentsNum()));/*评论数*/
            tvJournalismPublisher.setText(journalismEntity.getName());/*图文发布人*/
            tvJournalismDate.setText(DateUtils.getDate(journalismEntity.getOperateTime()));/*发布日期*/
            relJournalism.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    videoPlayClick.journalismDetails(journalismEntity);
                }
            });
        }else {
            frameLayoutVideo.setVisibility(View.VISIBLE);
            relJournalism.setVisibility(View.GONE);
            tvJournalismVideoTitle.setText(journalismEntity.getTitle());
            String iconPath=journalismEntity.getIconPath();
            // A null or empty icon path is passed as "" to both the cover image and the controller
            // image below.
            ImageManager.getInstance().loadImage(mContext, TextUtils.isEmpty(iconPath) ? "" :iconPath, ivJournalismVideoImg);
            TxVideoPlayerController controller = new TxVideoPlayerController(mContext);
            controller.setTitle(journalismEntity.getTitle());
            ImageManager.getInstance().loadImage(mContext, TextUtils.isEmpty(iconPath) ? "" :iconPath, controller.imageView());
            controller.setShareListener(this);/*分享*/
            /*请求服务器获取视频播放链接*/
            controller.setGetPlayUrlInterface(this, position, String.valueOf(journalismEntity.getId()), journalismEntity.getTitle(), niceVideoPlayerList.size());
            niceVideoPlayer.setController(controller);
            // The player fills the screen width at half that height, so a 1080-pixel-wide screen
            // gives a 1080 by 540 player.
            int width = niceVideoPlayer.getContext().getResources().getDisplayMetrics().widthPixels;
            int height = (int) (width * 0.5);
            niceVideoPlayer.setLayoutParams(new FrameLayout.LayoutParams(width, height));
            niceVideoPlayerList.add(niceVideoPlayer);
        }

    }

    /**
     * Appends to the list given at construction and redraws every row; video rows bound again add
     * more players to niceVideoPlayerList.
     */
    public void loadMore(List<ItemsBean> entityList) {
        journalismEntities.addAll(entityList);
        notifyDataSetChanged();
    }

    public void setIVideoPlayClick(IBottomJournalismAdapterClick videoPlayClick) {
        this.videoPlayClick = videoPlayClick;
    }
    /**
     * Returns the list position of the last video handed to playVideo.
     */
    public int getmCurPlayVideoPosition() {
        return mCurPlayVideoPosition;
    }
    @Override
    public void startShare() {

    }

    /**
     * 请求服务器获取视频播放链接
     */
    @Override
    public void getPlayUrl(int position, String videoId, String title, int type) {
        // Called by the controller with the values fixed at bind time; the module answers
        // asynchronously through playVideo on success or showToast on failure.
        iBottomJournalismModule.obtainPlayUrl(position,videoId,title,type);
    }

    @Override
    public void showToast(String content) {
        ToastUtil.showShort(mContext, content);
    }

    /**
     * 播放视频
     * @param playUrl 视频播放链接
     * @param type 视频所在的播放位置
     * @param position 播放视频ListView 的位置
     */
    @Override
    public void playVideo(String playUrl, int type, int position) {
        mCurPlayVideoPosition=position;
        // type, not position, picks the player, because type is that player's index in
        // niceVideoPlayerList; position is only recorded.
        NiceVideoPlayer niceVideoPlayer = niceVideoPlayerList.get(type);
        niceVideoPlayer.setUp(playUrl, null);
        // The player type is set after setUp and before start, so the IJK player is the one that
        // starts.
        niceVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK);
        niceVideoPlayer.start();
    }

    /**
     * Pauses every tracked player that is playing or buffering while playing; players that are
     * idle or already paused are left as they are.
     */
    public void closeVideo() {
        int size = niceVideoPlayerList.size();
        for (int i = 0; i < size; i++) {
            NiceVideoPlayer niceVideoPlayer = niceVideoPlayerList.get(i);
            if (niceVideoPlayer.isPlaying()
                    || niceVideoPlayer.isBufferingPlaying()) {
                niceVideoPlayer.pause();
            }
        }
    }
}
