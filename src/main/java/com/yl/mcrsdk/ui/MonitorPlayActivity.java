/*
 * Live view of a single camera. start passes the camera id and login values as extras, and
 * initData hands the login values to the shared MonitorPlayUtils singleton. Playback follows the
 * surface: surfaceCreated starts the stream and surfaceDestroyed stops it, while onPrepared hides
 * the progress bar. The definition popup restarts the stream with a new stream type, the control
 * dialog forwards direction press and release, and the play-back button opens
 * MonitorPlayBackActivity with the same values. onDestroy logs out of the singleton.
 */
package com.yl.mcrsdk.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yl.mcrsdk.MonitorPlayUtils;
import com.yl.mcrsdk.R;
import com.yl.mcrsdk.widget.ControlDialog;

import java.util.ArrayList;
import java.util.List;

/*
 * 描述：监控播放，主界面
 */
public class MonitorPlayActivity extends BaseActivity implements SurfaceHolder.Callback,
        ControlDialog.onMonitorControlListener, MonitorPlayUtils.OnPlayListener, View.OnClickListener {
    private SurfaceView mSurfaceView;
    private ProgressBar mProgress;
    private TextView mTvRecord;
    private RelativeLayout mRlImagePreview;
    private ImageView mIvImage;
    private TextView mTvImageNum;
    private ImageView mIvVideoThumbnail;
    private RelativeLayout mRlVideoPreview;
    private TextView mTvDefinition;
    private LinearLayout mLlDefinition;
    private LinearLayout mLlControlPanel;
    private LinearLayout mLlPlayBack;
    private ControlDialog mControlDialog;
    private PopupWindow mPopWindow;
    /**
     * One instance shared with MonitorPlayBackActivity, which sets its own camera, surface and
     * listener on it; startPlay sets all three again before each start.
     */
    private MonitorPlayUtils mMonitorPlayUtils = MonitorPlayUtils.getInstance();
    private boolean mIsRecording = false;
    private String mCameraId;
    private String mLoginUrl, mLoginName, mLoginPsw;
    private String mAlarmType = "";  //事件回放类型
    private int mStreamType = 1;      //清晰度：0-高清，1-标清，2-流畅
    private List<String> mCaptureFilePaths = new ArrayList<>();
    /**
     * 录像截取后的存放路径
     */
    private volatile String mRecordCompressPath;
    /**
     * 视频保存路径
     */
    private String mRecordFileName;

    /**
     * The extra keys must match those read in initData; MonitorPlayBackActivity uses the same four
     * keys, so the values can be forwarded unchanged.
     */
    public static void start(Context context, String cameraId, String loginUrl, String loginName, String loginPsw) {
        Intent starter = new Intent(context, MonitorPlayActivity.class);
        starter.putExtra("EXTRA_CAMERA_ID", cameraId);
        starter.putExtra("EXTRA_CAMERA_LOGIN_URL", loginUrl);
        starter.putExtra("EXTRA_CAMERA_LOGIN_NAME", loginName);
        starter.putExtra("EXTRA_CAMERA_LOGIN_PSW", loginPsw);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.m_activity_monitor_play;
    }

    @Override
    protected void initView() {
        mSurfaceView = $(R.id.surface);
        mProgress = $(R.id.progress);
        mTvRecord = $(R.id.tv_record);
        mRlImagePreview = $(R.id.rl_image_preview);
        mIvImage = $(R.id.iv_image);
        mTvImageNum = $(R.id.tv_image_num);
        mIvVideoThumbnail = $(R.id.iv_video_thumbnail);
        mRlVideoPreview = $(R.id.rl_video_preview);
        mTvDefinition = $(R.id.tv_definition);
        mLlDefinition = $(R.id.ll_definition);
        mLlControlPanel = $(R.id.ll_control_panel);
        mLlPlayBack = $(R.id.ll_play_back);
        // The play-back, control panel, definition and back views all go to onClick, which picks
        // the action by view id.
        mLlPlayBack.setOnClickListener(this);
        mLlControlPanel.setOnClickListener(this);
        mLlDefinition.setOnClickListener(this);
        $(R.id.iv_back).setOnClickListener(this);
        // Stays visible until onPrepared reports the stream is ready.
        mProgress.setVisibility(View.VISIBLE);
        // The surface exists only once the window is laid out, after onCreate has run initData, so
        // the startPlay called from surfaceCreated already sees mCameraId.
        mSurfaceView.getHolder().addCallback(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mCameraId = intent.getStringExtra("EXTRA_CAMERA_ID");
            mLoginUrl = intent.getStringExtra("EXTRA_CAMERA_LOGIN_URL");
            mLoginName = intent.getStringExtra("EXTRA_CAMERA_LOGIN_NAME");
            mLoginPsw = intent.getStringExtra("EXTRA_CAMERA_LOGIN_PSW");
            mMonitorPlayUtils.setLoginInfo(mLoginUrl, mLoginName, mLoginPsw);
        }
        // A missing id only shows a toast: the screen stays open, and startPlay later returns
        // early with the same message.
        if (TextUtils.isEmpty(mCameraId)) {
            toast(R.string.monitor_info_error);
        }
    }

    @Override
    protected void onDestroy() {
        // Ends the login on the shared singleton when this screen is destroyed.
        mMonitorPlayUtils.logout();
        try {
            // A RuntimeException from the release is caught, so super.onDestroy still runs.
            mSurfaceView.getHolder().getSurface().release();
        } catch (RuntimeException e) {
        }
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        startPlay();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Runs when the surface goes away, for example while the play-back screen covers this one;
        // the next surfaceCreated restarts the stream with the current mStreamType.
        mMonitorPlayUtils.stopPlay();
    }

    private void startPlay() {
        if (TextUtils.isEmpty(mCameraId)) {
            toast(R.string.monitor_info_error);
            return;
        }
        // Shown again for every restart, including a definition switch, until the next onPrepared.
        mProgress.setVisibility(View.VISIBLE);
        // Camera, surface and listener are set before starting, so the stream draws here and its
        // callbacks reach this activity rather than the play-back screen.
        mMonitorPlayUtils.setCameraId(mCameraId);
        mMonitorPlayUtils.setSurfaceView(mSurfaceView);
        mMonitorPlayUtils.setOnPlayListener(this);
        mMonitorPlayUtils.startPlay(mStreamType);
    }

    public void setCaptureImagePreviewVisibility(int visibility) {
        mRlImagePreview.setVisibility(visibility);
    }

    public void setCaptureImage(String path, String count) {
        mTvImageNum.setText(count);
    }

    public void setThumbnail(Object object) {
    }

    public void setRecordPreviewVisibility(int visibility) {
        mRlVideoPreview.setVisibility(visibility);
    }

    public void updateRecordStyle(boolean isRecording) {
        mTvRecord.setSelected(isRecording);
    }

    public void onLlCaptureClicked() {

    }

    public void onLlRecordClicked() {

    }

    public void onRlImagePreviewClicked() {

    }

    public void onRlVideoPreviewClicked() {

    }

    /**
     * The dialog is built once and reused; it reports through this activity, so a direction press
     * and release become startCloudCtrl and stopCloudCtrl calls.
     */
    public void onLlControlPanelClicked() {
        if (mControlDialog == null) {
            mControlDialog = new ControlDialog(this);
            mControlDialog.setOnMonitorControlListener(this);
        }
        if (!mControlDialog.isShowing()) {
            mControlDialog.show();
        }
    }

    /**
     * The popup is inflated once; its three menu items use this activity's onClick, which maps
     * them to switchDefinition.
     */
    public void onLlDefinitionClicked() {
        if (mPopWindow == null) {
            View view = View.inflate(this, R.layout.m_layout_definition, null);

            $(view, R.id.menu_1).setOnClickListener(this);
            $(view, R.id.menu_2).setOnClickListener(this);
            $(view, R.id.menu_3).setOnClickListener(this);

            mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopWindow.setClippingEnabled(true);
            mPopWindow.setTouchable(true);
            mPopWindow.setFocusable(true);
            // A transparent background together with outside touch lets a tap outside the popup
            // close it.
            mPopWindow.setBackgroundDrawable(new ColorDrawable(0));
            mPopWindow.setOutsideTouchable(true);
            mPopWindow.update();
        }
        // Drops the popup 10 pixels below the definition button each time it is tapped.
        mPopWindow.showAsDropDown(mLlDefinition, 0, 10);
    }

    @Override
    public void onStartCloudCtrl(int direction) {
        mMonitorPlayUtils.startCloudCtrl(direction);
    }

    @Override
    public void onStopCloudCtrl() {
        mMonitorPlayUtils.stopCloudCtrl();
    }

    @Override
    public void onError() {

    }

    @Override
    public void onPrepared() {
        mProgress.setVisibility(View.GONE);
    }

    @Override
    public void onPlayInfo(String info) {
        toast(info);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.ll_play_back) {
            // Passes the same camera id and login values; the play-back screen sets the login info
            // on the shared singleton again from these.
            MonitorPlayBackActivity.start(MonitorPlayActivity.this, mCameraId, mLoginUrl, mLoginName, mLoginPsw);
        } else if (id == R.id.ll_control_panel) {
            onLlControlPanelClicked();
        } else if (id == R.id.ll_definition) {
            onLlDefinitionClicked();
        } else if (id == R.id.menu_1) {
            // The menu items map to stream types: menu_1 gives 0, menu_2 gives 1, menu_3 gives 2,
            // matching the codes noted on mStreamType.
            switchDefinition("高清", 0);
        } else if (id == R.id.menu_2) {
            switchDefinition("标清", 1);
        } else if (id == R.id.menu_3) {
            switchDefinition("流畅", 2);
        }
    }

    /**
     * Always closes the popup and updates the label, but restarts only when the type changes: with
     * mStreamType at 1, choosing 标清 just sets the label, while choosing 高清 sets 0, stops the
     * stream and starts it again.
     */
    private void switchDefinition(String definition, int type) {
        mPopWindow.dismiss();
        mTvDefinition.setText(definition);
        if (mStreamType != type) {
            mStreamType = type;
            mMonitorPlayUtils.stopPlay();
            startPlay();
        }
    }
}
