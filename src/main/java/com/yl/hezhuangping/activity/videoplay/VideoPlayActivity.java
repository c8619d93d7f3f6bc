/*
 * Plays the video of a news item passed through the intent in a NiceVideoPlayer, with a controller
 * showing the item's title and cover, and offers like and comment through the presenter. The play
 * address is taken in order from the fetched play URL, the Android play URL and the video path,
 * and playback starts right away in initView. The player is released in onStop and the presenter
 * gets its cleanup call in onDestroy.
 */
package com.yl.hezhuangping.activity.videoplay;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.yl.hezhuangping.R;
import com.yl.hezhuangping.base.RxBaseActivity;
import com.yl.hezhuangping.data.entity.TotalItem;
import com.yl.hezhuangping.utils.ConstantUtils;
import com.yl.hezhuangping.utils.ToastUtil;
import com.yl.hezhuangping.widget.dialog.CommentDialog;
import com.yl.library.utils.ImageManager;

/**
 * Description：视频播放：播放内容的播放地址，可评论、点赞
 */
public class VideoPlayActivity extends RxBaseActivity implements IVideoPlayContract.IVideoPlayView,
        CommentDialog.ICommentDialogCallBack, View.OnClickListener {

    private TotalItem totalItem;
    private NiceVideoPlayer videoPlayer;
    private ImageButton imgButtonLike;
    private IVideoPlayContract.IVideoPresenter presenter;
    /**
     * Built on the first tap of the comment area and reused after that.
     */
    private CommentDialog commentDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        totalItem = (TotalItem) getIntent().getSerializableExtra(ConstantUtils.INTENT_ENTITY);
        presenter = new VideoPlayPresenter(this, this);
        videoPlayer = findViewById(R.id.videoPlayer);
        imgButtonLike = findViewById(R.id.imgButtonVideoLike);
        ((TextView) findViewById(R.id.tvVideoTitle)).setText(totalItem.getTitle());
        imgButtonLike.setOnClickListener(this);
        findViewById(R.id.layCommentVideo).setOnClickListener(this);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(totalItem.getTitle());
        // An item without an icon passes an empty string rather than null to the image loader.
        ImageManager.getInstance().loadImage(this, TextUtils.isEmpty(totalItem.getIcon_path()) ? "" : totalItem.getIcon_path(),
                controller.imageView());
        videoPlayer.setController(controller);
        // The play URL fetched for the item comes first, then the item's own addresses.
        String url = totalItem.getTvPlayUrl();
        if (TextUtils.isEmpty(url)) {
            // Example: no tvPlayUrl and no Android URL falls through to videoPath; if that is
            // empty too, the toast below shows and nothing plays.
            url = TextUtils.isEmpty(totalItem.getAndroid_play_url()) ? totalItem.getVideoPath() : totalItem.getAndroid_play_url();
        }
        if (TextUtils.isEmpty(url)) {
            showToast(getString(R.string.linAn_video_url_null));
        } else {
            videoPlayer.setUp(url, null);
            // start follows setUp, so playback begins without a tap.
            videoPlayer.start();
        }
    }

    @Override
    public CharSequence getActivityTitle() {
        return getString(R.string.linAn_video_title);
    }

    @Override
    public boolean isShowNavigationIcon() {
        return true;
    }

    @Override
    public void backEvent() {
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only the like button and the comment area have this listener, so every other id is the
        // comment area.
        if (v.getId() == R.id.imgButtonVideoLike) {
            presenter.obtainLike();
        } else {
            if (commentDialog == null) {
                commentDialog = new CommentDialog(this);
                commentDialog.setiCommentDialogCallBack(this);
            }
            commentDialog.show();
        }
    }

    @Override
    public String getTotalItemId() {
        return String.valueOf(totalItem.getId());
    }

    @Override
    public void submitSuccess() {
        commentDialog.dismiss();
    }

    @Override
    public void likeSuccess() {
        // The button is only ever set selected on this screen, never cleared.
        imgButtonLike.setSelected(true);
        showToast(getString(R.string.linAn_like_success));
    }

    @Override
    public void submitCheckNote(String checkNote) {
        // The dialog's text goes to the presenter; the dialog stays open until submitSuccess or a
        // cancel.
        presenter.obtainSubmitComment(checkNote);
    }

    @Override
    public void cancelCheckNote() {
        commentDialog.dismiss();
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showShort(this, message);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Frees the player whenever the screen stops; setUp and start run only in initView, so
        // nothing here restarts playback on return.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleanup passes to the presenter after the base teardown.
        presenter.unDisposable();
    }
}
