// Stand-in for NiceVideoPlayer's controller (a modified copy that no registry serves): the cover
// image, the title, a play button and a share button over the player. A row that has no URL yet
// asks for one through its GetPlayUrlListener when play is tapped; otherwise play starts or
// resumes the player.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A tap on the frame pauses the player here, whereas the library's controller uses that tap to
 * show or hide its top and bottom bars. This stub has no progress bar, seeking or full-screen
 * button.
 */
public class TxVideoPlayerController extends FrameLayout implements View.OnClickListener {

    public interface ShareListener {
        void startShare();
    }

    public interface GetPlayUrlListener {
        void getPlayUrl(int position, String videoId, String title, int playerIndex);
    }

    private NiceVideoPlayer mNiceVideoPlayer;
    private final ImageView mImage;
    private final TextView mTitle;
    private final TextView mStart;
    private final TextView mShare;
    private ShareListener mShareListener;
    private GetPlayUrlListener mGetPlayUrlListener;
    private int mPosition;
    private String mVideoId;
    private String mVideoTitle;
    private int mPlayerIndex;

    public TxVideoPlayerController(Context context) {
        super(context);
        mImage = new ImageView(context);
        mImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        mStart = new TextView(context);
        mStart.setText("播放");
        mStart.setTextColor(Color.WHITE);
        mStart.setBackgroundColor(0x99000000);
        mStart.setOnClickListener(this);
        addView(mStart, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mShare = new TextView(context);
        mShare.setText("分享");
        mShare.setTextColor(Color.WHITE);
        mShare.setOnClickListener(this);
        addView(mShare, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setOnClickListener(this);
    }

    void setNiceVideoPlayer(NiceVideoPlayer niceVideoPlayer) {
        mNiceVideoPlayer = niceVideoPlayer;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public ImageView imageView() {
        return mImage;
    }

    public void setShareListener(ShareListener shareListener) {
        mShareListener = shareListener;
    }

    public void setGetPlayUrlInterface(GetPlayUrlListener listener, int position, String videoId, String title, int playerIndex) {
        mGetPlayUrlListener = listener;
        mPosition = position;
        mVideoId = videoId;
        mVideoTitle = title;
        mPlayerIndex = playerIndex;
    }

    @Override
    public void onClick(View v) {
        if (v == mShare) {
            if (mShareListener != null) {
                mShareListener.startShare();
            }
        } else if (v == this) {
            mNiceVideoPlayer.pause();
        } else if (mNiceVideoPlayer.isPaused()) {
            mNiceVideoPlayer.restart();
        } else if (mNiceVideoPlayer.getUrl() == null && mGetPlayUrlListener != null) {
            mGetPlayUrlListener.getPlayUrl(mPosition, mVideoId, mVideoTitle, mPlayerIndex);
        } else {
            mNiceVideoPlayer.start();
        }
    }

    void onPlayStateChanged(int state) {
        boolean showCover = state == NiceVideoPlayer.STATE_IDLE || state == NiceVideoPlayer.STATE_ERROR
                || state == NiceVideoPlayer.STATE_COMPLETED;
        mImage.setVisibility(showCover ? VISIBLE : GONE);
        mStart.setVisibility(state == NiceVideoPlayer.STATE_PLAYING || state == NiceVideoPlayer.STATE_PREPARING ? GONE : VISIBLE);
        mStart.setText(state == NiceVideoPlayer.STATE_PAUSED ? "继续" : state == NiceVideoPlayer.STATE_ERROR ? "播放失败，重试" : "播放");
    }
}
