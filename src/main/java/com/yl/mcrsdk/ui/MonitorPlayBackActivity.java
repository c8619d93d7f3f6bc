/*
 * Plays back recorded video of one camera from a start time the user picks. The time picker opens
 * as soon as the views are set up, and a chosen time is stored in mStartTime and played through
 * the shared MonitorPlayUtils singleton. surfaceCreated also calls startPlay, which does nothing
 * until a time has been chosen, and surfaceDestroyed stops playback. The camera id and login
 * values come in the same extras that MonitorPlayActivity uses.
 */
package com.yl.mcrsdk.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.yl.mcrsdk.MonitorPlayUtils;
import com.yl.mcrsdk.R;
import com.yl.mcrsdk.utils.CommonUtils;

import java.util.Calendar;
import java.util.Date;

/*
 * 描述：监控回放
 *
 */
public class MonitorPlayBackActivity extends BaseActivity implements SurfaceHolder.Callback,
        MonitorPlayUtils.OnPlayListener {
    private SurfaceView mSurfaceView;
    private ProgressBar mProgress;
    private MonitorPlayUtils mMonitorPlayUtils = MonitorPlayUtils.getInstance();

    private String mCameraId;
    private TextView mTvPlayBackTime;
    private TimePickerView mTimePickerView;
    // 回放开始时间，未选择时不播放
    private Date mStartTime = null;

    public static void start(Context context, String cameraId, String loginUrl, String loginName, String loginPsw) {
        Intent starter = new Intent(context, MonitorPlayBackActivity.class);
        starter.putExtra("EXTRA_CAMERA_ID", cameraId);
        starter.putExtra("EXTRA_CAMERA_LOGIN_URL", loginUrl);
        starter.putExtra("EXTRA_CAMERA_LOGIN_NAME", loginName);
        starter.putExtra("EXTRA_CAMERA_LOGIN_PSW", loginPsw);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.m_activity_monitor_play_back;
    }

    @Override
    protected void initView() {
        mSurfaceView = $(R.id.surface);
        mProgress = $(R.id.progress);
        mTvPlayBackTime = $(R.id.tv_play_back_time);
        $(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvPlayBackTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLlPlayBackTimeClicked();
            }
        });
        mSurfaceView.getHolder().addCallback(this);
        // The label shows CommonUtils.getTimeStr() until a time is picked; nothing plays before
        // that.
        mTvPlayBackTime.setText("时间:" + CommonUtils.getTimeStr());

        // The picker opens before initData runs, but a time is chosen only later by the user, by
        // which point mCameraId has been read.
        onLlPlayBackTimeClicked();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mCameraId = intent.getStringExtra("EXTRA_CAMERA_ID");
            String loginUrl = intent.getStringExtra("EXTRA_CAMERA_LOGIN_URL");
            String loginName = intent.getStringExtra("EXTRA_CAMERA_LOGIN_NAME");
            String loginPsw = intent.getStringExtra("EXTRA_CAMERA_LOGIN_PSW");
            // The login values are not kept in fields; they are only handed to the singleton.
            mMonitorPlayUtils.setLoginInfo(loginUrl, loginName, loginPsw);
        }
        if (TextUtils.isEmpty(mCameraId)) {
            toast(R.string.monitor_info_error);
        }
    }

    /**
     * A new picker is built on each call, limited to 1 January 2000 through the moment it was
     * built, with the newest time preselected.
     */
    public void onLlPlayBackTimeClicked() {
        Calendar startDate = Calendar.getInstance();
        // The hour, minute and second keep the current time of day.
        startDate.set(2000, Calendar.JANUARY, 1);
        Calendar endDate = Calendar.getInstance();// 系统当前时间
        mTimePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // a time not in the past is moved to 30 seconds ago
                long curTime = System.currentTimeMillis();
                // Example: if 12:00:10 arrives while the clock reads 12:00:05, playback starts
                // from 11:59:35.
                if (date.getTime() >= curTime) {
                    date = new Date(curTime- 30000);
                }
                mTvPlayBackTime.setText("时间:" + CommonUtils.date2Str(date));
                startPlayBack(date);
            }
        })
                .setType(new boolean[]{true, true, true, true, true, true})
                .setRangDate(startDate, endDate)
                .setDate(endDate)
                .isCenterLabel(false)
                .build();

        // A freshly built picker is never showing yet, so every call opens it.
        if (!mTimePickerView.isShowing()) {
            mTimePickerView.show();
        }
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
        // Playback is stopped whenever the surface goes away; surfaceCreated later replays from
        // the stored mStartTime.
        mMonitorPlayUtils.stopPlayBack();
    }

    /**
     * The time is stored first, so a later surfaceCreated can replay from the same point.
     */
    public void startPlayBack(Date date) {
        mStartTime =date;
        startPlay();
    }

    public void startPlay() {
        if (TextUtils.isEmpty(mCameraId)) {
            toast(R.string.monitor_info_error);
            return;
        }

        // Returns without a message while no time has been chosen, as on the first surfaceCreated.
        if (mStartTime == null) {
            return;
        }

        mProgress.setVisibility(View.VISIBLE);

        mMonitorPlayUtils.setCameraId(mCameraId);
        mMonitorPlayUtils.setSurfaceView(mSurfaceView);
        mMonitorPlayUtils.setOnPlayListener(this);
        // Stopping first lets a newly picked time replace a playback that is still running.
        mMonitorPlayUtils.stopPlayBack();
        mMonitorPlayUtils.startPlayBack(mStartTime);
    }

    @Override
    public void onError() {

    }


    @Override
    public void onPrepared() {
        // Hides the progress bar that startPlay showed, once the stream reports it is ready.
        mProgress.setVisibility(View.GONE);
    }

    @Override
    public void onPlayInfo(String info) {
        toast(info);
    }
}
