/*
 * Wraps a video platform SDK as a singleton that logs in, plays a camera's live stream on a
 * SurfaceView, drives pan-tilt control and plays back a two-hour window of recordings. Callers set
 * the login data, camera id and surface, then call setOnPlayListener, which builds the live
 * control and RTSP client, and only then startPlay. Login, logout and pan-tilt requests are posted
 * to a lazily started HandlerThread through mSendHandler, while playback runs on short-lived
 * threads. Status codes from LiveControl and PlayBackControl come back through onMessageCallback
 * to mMainHandler, which turns them into onPlayInfo texts or onPrepared calls. The threads share
 * mServInfo (the session), mCameraInfoEx, mDeviceInfo and mPlayBackParams.
 */
package com.yl.mcrsdk;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;

import com.hik.mcrsdk.rtsp.LiveInfo;
import com.hik.mcrsdk.rtsp.PlaybackInfo;
import com.hik.mcrsdk.rtsp.RtspClient;
import com.hikvision.vmsnetsdk.ABS_TIME;
import com.hikvision.vmsnetsdk.CameraInfoEx;
import com.hikvision.vmsnetsdk.RealPlayURL;
import com.hikvision.vmsnetsdk.RecordInfo;
import com.hikvision.vmsnetsdk.ServInfo;
import com.hikvision.vmsnetsdk.VMSNetSDK;
import com.hikvision.vmsnetsdk.netLayer.mag.MAGServer;
import com.hikvision.vmsnetsdk.netLayer.msp.deviceInfo.DeviceInfo;
import com.yl.mcrsdk.live.LiveControl;
import com.yl.mcrsdk.live.PlayCallBack;
import com.yl.mcrsdk.playback.PlayBackControl;
import com.yl.mcrsdk.playback.PlayBackParams;
import com.yl.mcrsdk.utils.CommonUtils;
import com.yl.mcrsdk.utils.L;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 监控播放工具类
 */

public class MonitorPlayUtils implements PlayCallBack {

    private static final String TAG                   = "MonitorPlayUtils";
    private              String mLoginUrl;
    private              String mLoginName;
    private              String mLoginPsw;
    private              String mCameraId;
    /**
     * Created by setOnPlayListener and set to null by stopPlay, so capture, startRecord and
     * stopRecord need setOnPlayListener to have run since the last stopPlay.
     */
    private              volatile LiveControl      mLiveControl;
    private              SurfaceView               mSurfaceView;
    private              OnPlayListener            mOnPlayListener;
    /**
     * Null until setOnPlayListener runs and null again after stopPlay; startPlay tests it to
     * decide whether initialisation happened.
     */
    private              RtspClient mRtspHandle    = null;
    /**
     * The login session; null means not logged in. doLogin reuses it when it is set, and doLogout
     * clears it whatever the logout result.
     */
    private              volatile ServInfo         mServInfo = null;
    /**
     * Filled in place by getCameraInfoEx in play and in startPlayBack; the pan-tilt commands read
     * its ACS address and port from it.
     */
    private              CameraInfoEx              mCameraInfoEx;
    /**
     * Assigned only in play(); setPlaybackUrl appends its login name and password to the playback
     * URL, so playback relies on an earlier play().
     */
    private              DeviceInfo                mDeviceInfo;
    private              HandlerThread             mHandlerThread; // 用于后台运行的线程句柄
    private              Handler                   mSendHandler;  // 对后台线程发消息的句柄
    /**
     * The values 1 to 4 are handled only by mSendHandler on the worker thread; 11 and 12 are
     * posted to mMainHandler, whose switch also receives the control codes.
     */
    private static final int                       MSG_LOGIN = 1;
    private static final int                       MSG_LOGOUT = 2;
    private static final int                       MSG_CLOUD_CONTROL = 3;
    private static final int                       MSG_CLOUD_STOP = 4;
    private static final int                       MSG_PLAY_FAIL = 11;
    private static final int                       MSG_NOT_ALLOT_RECORD = 12;
    /**
     * Chosen on each startPlay; in getPlayUrl the value 2 selects the transcoded URL when one was
     * generated.
     */
    private volatile int                           mStreamType = 1; // 清晰度
    /**
     * Created without a Looper argument, so it binds to the looper of the thread that first calls
     * getInstance; that thread must have a Looper, and all listener calls made from here run on
     * it.
     */
    private Handler mMainHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each code either becomes a message text for onPlayInfo, stops playback, updates
            // mIsPause or fires onPrepared; codes with empty cases and codes not listed are
            // dropped.
            switch (msg.what) {
                case MSG_PLAY_FAIL: {
                    sendInfo("播放失败");
                    break;
                }
                case 258: {
                    sendInfo("RTSP链接异常");
                    break;
                }
                // Playback is stopped before the failure text is sent, which clears
                // mPlayBackParams so a doPlayBack still in progress plays nothing.
                case PlayBackControl.MSG_START_STREAM_FAIL: {
                    stopPlayBack();
                    L.d(TAG, "启动取流库失败");
                    sendInfo("启动取流库失败");
                    break;
                }
                case 1001: {
                    L.d(TAG, "启动播放库成功");
                    break;
                }
                case 1002: {
                    mIsPause = false;
                    break;
                }
                case 1003: {
                    mIsPause = true;
                    break;
                }
                case 1004: {
                    mIsPause = true;
                    break;
                }
                case 1005: {
                    mIsPause = false;
                    break;
                }
                case PlayBackControl.MSG_START_PLAYER_FAIL: {
                    sendInfo("启动播放库失败");
                    stopPlayBack();
                    break;
                }
                case PlayBackControl.MSG_PLAYING: {
                    // notifyPlaybackPrepared makes onPrepared fire only once per startPlayBack, which
                    // resets it; MSG_LIVE_PLAY_SUCCESS below fires onPrepared every time.
                    if (notifyPlaybackPrepared) {
                        if (mOnPlayListener != null) {
                            mOnPlayListener.onPrepared();
                        }
                        notifyPlaybackPrepared = false;
                    }
                    break;
                }
                case 1010: {
                    sendInfo("非播放状态不能抓怕");
                    break;
                }
                case 1011: {
                    sendInfo("非播放状态不能暂停");
                    break;
                }
                case 1012: {
                    sendInfo("非播放状态");
                    break;
                }
                case 1013: {
                    sendInfo("非播放状态不能录像");
                    break;
                }
                case 1014: {
                    sendInfo("非播放状态不能开启音频");
                    break;
                }
                case 1017: {
                    sendInfo("获取录像文件失败");
                    break;
                }
                case 1018: {
                    break;
                }
                case 10000: {
                    break;
                }
                case LiveControl.MSG_REMIND_PLAY_START_FAIL: {
                    sendInfo("开启播放库失败");
                    break;
                }
                case LiveControl.MSG_LIVE_PLAY_SUCCESS: {
                    if (mOnPlayListener != null) {
                        mOnPlayListener.onPrepared();
                    }
                    break;
                }
                case 10003: {
                    break;
                }
                case LiveControl.MSG_RTSP_CONNECT_FAIL: {
                    sendInfo("RTSP链接失败");
                    break;
                }
                case 10007: {
                    sendInfo("获取OSD时间失败");
                    break;
                }
                case 10008: {
                    sendInfo("SD卡不可用");
                    break;
                }
                case 10009: {
                    sendInfo("SD卡空间不足");
                    break;
                }
                case LiveControl.MSG_CAPTURE_NOT_PLAYING: {
                    sendInfo("非播放状态不能抓拍");
                    break;
                }
                case LiveControl.MSG_RECORD_NOT_PLAYING: {
                    sendInfo("非播放状态不能录像");
                    break;
                }
                default:
                    break;
            }
        }
    };
    private PlayBackControl mPlayBackControl;
    /**
     * Built by setPlaybackUrl; an empty value tells doPlayBack that no URL could be built.
     */
    private String                  mPlaybackUrl   = "";
    /**
     * The record position that queryRecord tried last, or the one that succeeded; -1 before any
     * query.
     */
    private int                     mPlaybackMedium = -1;
    private List<Integer>           mPlaybackMediums = null;
    /**
     * Written by the startPlayBack thread, cleared by stopPlayBack on the caller's thread and read
     * once into a local by doPlayBack, hence volatile.
     */
    private volatile PlayBackParams mPlayBackParams;
    /**
     * Start and end of the playback window; the end is always set two hours after the start by
     * startPlayBack.
     */
    private Calendar                mStartCalendar = null;
    private Calendar                mEndCalendar   = null;
    private RecordInfo              mRecordInfo    = null;
    private boolean                 notifyPlaybackPrepared = true;
    private VMSNetSDK mVMSNetSDK = VMSNetSDK.getInstance();
    private boolean mIsPause;

    /**
     * Initialization-on-demand holder: the instance, and with it mMainHandler, is created when
     * getInstance first runs, and the JVM's class initialisation makes that single creation
     * thread-safe.
     */
    private static class Holder {
        public static final MonitorPlayUtils INSTANCE = new MonitorPlayUtils();
    }

    public static MonitorPlayUtils getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 设置登录信息
     * @param url 登录地址
     * @param name 用户名
     * @param psw 密码
     */
    public void setLoginInfo(String url, String name, String psw) {
        // Stored without checks; these values serve as the platform login, as the fallback device
        // credentials in play() and as the playback name and password.
        mLoginUrl = url;
        mLoginName = name;
        mLoginPsw = psw;
    }

    /**
     * 设置监控点
     * @param cameraId 监控点ID
     */
    public void setCameraId(String cameraId) {
        mCameraId = cameraId;
    }

    /**
     * 设置SurfaceView
     */
    public void setSurfaceView(SurfaceView surfaceView) {
        this.mSurfaceView = surfaceView;
    }

    /**
     * 设置监听
     */
    public void setOnPlayListener(OnPlayListener onPlayListener) {
        // Also performs setup: it keeps any existing LiveControl, registers this object as its
        // callback, replaces mCameraInfoEx with an empty object and fetches the RTSP client, so it
        // has to run before startPlay and again after stopPlay.
        this.mOnPlayListener = onPlayListener;
        if (mLiveControl == null) {
            mLiveControl = new LiveControl();
        }
        mLiveControl.setLiveCallBack(this);
        mCameraInfoEx = new CameraInfoEx();
        mRtspHandle = RtspClient.getInstance();
    }

    /**
     * 开始播放
     */
    public void startPlay() {
        // Stream type 1 is the default definition.
        startPlay(1);
    }

    /**
     * 开始播放
     * @param streamType 清晰度
     */
    public void startPlay(int streamType) {
        // The type is stored before the initialisation check, so even a rejected call changes the
        // definition used by the next play.
        this.mStreamType = streamType;
        if (mRtspHandle == null) {
            sendInfo("监控初始化失败");
            return;
        }
        // runThread must come first because mSendHandler exists only once the worker thread has
        // started.
        runThread();
        mSendHandler.sendEmptyMessage(MSG_LOGIN);
    }

    /**
     * 退出登录
     */
    public void logout() {
        L.d(TAG, "退出");
        // Without a session there is nothing to log out of, so only the worker thread is stopped.
        if (mServInfo == null || mServInfo.getSessionID() == null) {
            quitThread();
            return;
        }
        // The thread may have been quit earlier, so it is restarted before the logout is posted.
        runThread();
        mSendHandler.sendEmptyMessage(MSG_LOGOUT);
    }

    /**
     * 停止播放
     */
    public void stopPlay() {
        // The callback is detached only when the live view was playing; in both cases the
        // LiveControl and the RTSP client are dropped, while the session is kept, so the next
        // startPlay skips the login.
        if (mLiveControl != null) {
            if (mLiveControl.isPlaying()) {
                mLiveControl.stop();
                mLiveControl.setLiveCallBack(null);
            }
            mLiveControl = null;
        }
        mRtspHandle = null;
    }

    /**
     * 抓拍
     * @param fileName 文件名称
     * @param filePath 文件保存路径
     */
    public boolean capture(String fileName, String filePath) {
        // Delegates to LiveControl; refusals while not playing also come back asynchronously as
        // callback codes such as MSG_CAPTURE_NOT_PLAYING.
        return mLiveControl.capture(fileName, filePath);
    }

    /**
     * 开始录制视频
     * @param fileName 文件名
     * @param filePath 文件路径
     */
    public boolean startRecord(String fileName, String filePath) {
        return mLiveControl.startRecord(fileName, filePath);
    }

    /**
     * 停止录制
     */
    public void stopRecord() {
        mLiveControl.stopRecord();
    }

    /**
     * 开启云控
     * @param action 云台动作
     */
    public void startCloudCtrl(int action) {
        // Ignored silently until setOnPlayListener has run and a login has succeeded; the action
        // travels to the worker thread in arg1.
        if (mCameraInfoEx == null || mServInfo == null) {
            return;
        }
        runThread();
        Message message = Message.obtain();
        message.what = MSG_CLOUD_CONTROL;
        message.arg1 = action;
        mSendHandler.sendMessage(message);
    }

    /**
     * 停止云控
     */
    public void stopCloudCtrl() {
        // Uses the same preconditions as startCloudCtrl.
        if (mCameraInfoEx == null || mServInfo == null) {
            return;
        }
        runThread();
        mSendHandler.sendEmptyMessage(MSG_CLOUD_STOP);
    }

    /**
     * 播放
     */
    private boolean play() {
        // Runs on the worker thread after a login: it refreshes the camera info, fetches device
        // credentials, builds the live URL and starts the live view. A NullPointerException from
        // any of the shared fields, for instance mLiveControl after a concurrent stopPlay, turns
        // into false, which doLogin reports as MSG_PLAY_FAIL.
        try {
            String sessionID = mServInfo.getSessionID();
            mVMSNetSDK.getCameraInfoEx(mLoginUrl, sessionID, mCameraId, mCameraInfoEx);

            String deviceId = mCameraInfoEx.getDeviceId();
            mDeviceInfo = new DeviceInfo();
            // When the device lookup fails or returns an empty name or password, the platform
            // login credentials are used for the device instead.
            if (!mVMSNetSDK.getDeviceInfo(mLoginUrl, sessionID, deviceId, mDeviceInfo) || mDeviceInfo == null
                    || TextUtils.isEmpty(mDeviceInfo.getLoginName()) || TextUtils.isEmpty(mDeviceInfo.getLoginPsw())) {
                mDeviceInfo.setLoginName(mLoginName);
                mDeviceInfo.setLoginPsw(mLoginPsw);
            }
            mLiveControl.setLiveParams(getPlayUrl(), mDeviceInfo.getLoginName(), mDeviceInfo.getLoginPsw());
            // Without a surface the parameters are still set and true is returned, but nothing
            // starts.
            if (mSurfaceView != null) {
                mLiveControl.startLive(mSurfaceView);
            }
        } catch (NullPointerException e) {
            return false;
        }
        return true;
    }

    /**
     * Called from mMainHandler and also from doStartCloudControl on the worker thread, so
     * onPlayInfo may run off the main looper.
     */
    private void sendInfo(String info) {
        if (mOnPlayListener != null) {
            mOnPlayListener.onPlayInfo(info);
        }
    }

    /**
     * 运行线程
     */
    private void runThread() {
        // Idempotent while the thread is alive; after quitThread it creates a new thread and a new
        // mSendHandler bound to it.
        if (mHandlerThread == null) {
            mHandlerThread = new HandlerThread("monitor");
            mHandlerThread.start();
            L.d(TAG, "线程已开启");
            initSendHandler();  // 发消息线程初始化，绑定在工作线程上
        }
    }

    /**
     * 停止线程
     */
    private void quitThread() {
        if (mHandlerThread != null) {
            // quit discards messages still queued, so a request posted just before a logout
            // finishes is lost.
            mHandlerThread.quit();
            mHandlerThread=null;
            L.d(TAG, "销毁线程");
        }
    }

    /**
     * 获取播放地址
     */
    @SuppressWarnings("deprecation")
    private String getPlayUrl() {
        // Builds the live request from the session's stream server address, the camera and device
        // ids, the user authority and the cascade flag. On internet sessions two URLs are made,
        // untranscoded and transcoded; on LAN sessions only the first, with the second left empty.
        // For example, an internet session with stream type 2 returns the transcoded URL, while a
        // LAN session with type 2 falls back to url1.
        LiveInfo liveInfo = new LiveInfo();
        liveInfo.setMagIp(mServInfo.getMagServer().getMagStreamSerAddr());
        liveInfo.setMagPort(mServInfo.getMagServer().getMagStreamSerPort());
        liveInfo.setCameraIndexCode(mCameraInfoEx.getId());
        L.d(TAG, "清晰度 = " + mStreamType);
        liveInfo.setStreamType(mStreamType);
        liveInfo.setMcuNetID(mServInfo.getAppNetId());
        liveInfo.setDeviceNetID(mCameraInfoEx.getDeviceNetId());
        liveInfo.setiPriority(mServInfo.getUserAuthority());
        liveInfo.setCascadeFlag(mCameraInfoEx.getCascadeFlag());
        RealPlayURL realPlayURL = new RealPlayURL();
        if (mServInfo.isInternet()) {
            liveInfo.setIsInternet(1);
            liveInfo.setbTranscode(false);
            realPlayURL.setUrl1(mRtspHandle.generateLiveUrl(liveInfo));
            liveInfo.setbTranscode(true);
            realPlayURL.setUrl2(mRtspHandle.generateLiveUrl(liveInfo));
        } else {
            liveInfo.setIsInternet(0);
            liveInfo.setbTranscode(false);
            realPlayURL.setUrl1(mRtspHandle.generateLiveUrl(liveInfo));
            realPlayURL.setUrl2("");
        }
        String url = realPlayURL.getUrl1();
        if (mStreamType == 2 && !TextUtils.isEmpty(realPlayURL.getUrl2())) {
            url = realPlayURL.getUrl2();
        }
        L.d(TAG, "url = " + url);
        // A null URL becomes an empty string, which is passed to setLiveParams unchanged.
        return (url == null) ? "" : url;
    }

    @Override
    public void onMessageCallback(int msg) {
        // The controls may call this from their own threads; posting the code moves its handling
        // onto mMainHandler's looper.
        mMainHandler.sendEmptyMessage(msg);
    }

    /**
     * 初始化发消息线程
     */
    private void initSendHandler() {
        // Bound to the worker looper, so login, logout and pan-tilt calls run one after another
        // and never on the caller's thread.
        mSendHandler = new Handler(mHandlerThread.getLooper()){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                try {
                    switch (msg.what) { //根据消息来判断该干什么
                        case MSG_LOGIN:
                            doLogin();
                            break;

                        case MSG_LOGOUT:
                            doLogout();
                            break;

                        case MSG_CLOUD_CONTROL:
                            doStartCloudControl(msg.arg1);
                            break;

                        case MSG_CLOUD_STOP:
                            doStopCloudControl();
                            break;

                        default:
                            break;
                    }
                } catch(RuntimeException e){

                }
            }
        };
    }

    /**
     * 登录
     */
    private void doLogin() {
        // An existing session is reused and only play() is repeated. A new ServInfo is published
        // to mServInfo only after the login succeeds, so a failed login leaves the field null.
        if (mServInfo == null) {
            ServInfo info = new ServInfo();
            // The MAC address from CommonUtils is sent along with the user name and password; the
            // other numeric arguments are passed through as they are.
            boolean res = mVMSNetSDK.login(mLoginUrl, mLoginName, mLoginPsw, 1, CommonUtils.getMacAddr(), 4, info);
            if (res) {
                mServInfo = info;
                L.d(TAG, "登录成功");
                if (!play()) {
                    mMainHandler.sendEmptyMessage(MSG_PLAY_FAIL);
                }
            } else {
                L.d(TAG, "登录失败");
                mMainHandler.sendEmptyMessage(MSG_PLAY_FAIL);
            }
        } else {
            if (!play()) {
                mMainHandler.sendEmptyMessage(MSG_PLAY_FAIL);
            }
        }
    }

    /**
     * 登出
     */
    private void doLogout() {
        // The SDK result is only logged; the session is cleared and the thread quit whatever the
        // result, so the next startPlay logs in again.
        L.d(TAG, "退出" + mVMSNetSDK.logout(mLoginUrl, mServInfo.getSessionID(), CommonUtils.getMacAddr()));
        mServInfo = null;
        quitThread();
    }

    /**
     * 开启云控
     * @param action 云台动作
     */
    private synchronized void doStartCloudControl(int action) {
        // Sends the start command to the camera's ACS address with the session, the camera id and
        // the cascade flag as text; a failed send is reported to the listener.
        boolean res = mVMSNetSDK.sendStartPTZCmd(mCameraInfoEx.getAcsIP(), mCameraInfoEx.getAcsPort(),
                                                mServInfo.getSessionID(), mCameraId,
                                                action, 5, 600, Integer.toString(mCameraInfoEx.getCascadeFlag()));
        L.d(TAG, "云控开始:" + res);
        if (!res) {
            sendInfo("云台操作失败");
        }
    }

    /**
     * 云控停止
     */
    private synchronized void doStopCloudControl() {
        // A failed stop command is only logged, not reported.
        boolean res = mVMSNetSDK.sendStopPTZCmd(mCameraInfoEx.getAcsIP(), mCameraInfoEx.getAcsPort(),
                                                mServInfo.getSessionID(), mCameraId,
                                                Integer.toString(mCameraInfoEx.getCascadeFlag()));
        L.d(TAG, "云控停止:" + res);
    }

    /**
     * 开始回放，从开始时间起回放两小时
     * @param startTime 开始时间
     */
    public void startPlayBack(final Date startTime) {
        // Resetting the flag lets MSG_PLAYING fire onPrepared once for this playback. The thread
        // needs an earlier login, since it reads mServInfo's session directly.
        notifyPlaybackPrepared = true;
        new Thread() {
            @Override
            public void run() {
                super.run();
                if (mVMSNetSDK == null) {
                    L.d(TAG, "VMSNetSDK为null");
                    return;
                }
                mVMSNetSDK.getCameraInfoEx(mLoginUrl, mServInfo.getSessionID(), mCameraId, mCameraInfoEx);
                // The surface is captured only when the params are created; stopPlayBack nulls
                // them, so the next start picks up the current surface.
                if (mPlayBackParams == null) {
                    mPlayBackParams = new PlayBackParams();
                    mPlayBackParams.surfaceView = mSurfaceView;
                }
                mPlayBackParams.name = mLoginName;
                mPlayBackParams.password = mLoginPsw;
                mStartCalendar = Calendar.getInstance();
                mEndCalendar = Calendar.getInstance();
                mStartCalendar.setTimeInMillis(startTime.getTime());
                // 7,200,000 ms is 2 × 60 × 60 × 1000, so a start at 10:00:00 gives an end at
                // 12:00:00.
                mEndCalendar.setTimeInMillis(mStartCalendar.getTimeInMillis() + 7200000L); // 两小时
                ABS_TIME begin = new ABS_TIME(mStartCalendar);
                ABS_TIME end = new ABS_TIME(mEndCalendar);
                setPlayBackParamsTime(begin, end);
                mRecordInfo = new RecordInfo();
                // queryRecord posts MSG_PLAY_FAIL itself when every record position fails; its
                // early returns for a null time or null camera info post nothing.
                if (queryRecord(begin, end, mRecordInfo)) {
                    L.d(TAG, "查询录像信息成功:地址=" + mRecordInfo.segmentListPlayUrl);
                    doPlayBack();
                } else {
                    L.d(TAG, "查询录像信息失败");
                }
            }
        }.start();
    }

    /**
     * 回放
     */
    private void doPlayBack() {
        // The control is created once and reused, with this object as its callback, so its codes
        // also pass through onMessageCallback.
        if (mPlayBackControl == null) {
            mPlayBackControl = new PlayBackControl();
            mPlayBackControl.setPlayBackCallBack(this);
        }
        // The URL is rebuilt from the segment list of the latest query and the current window on
        // every playback.
        setPlaybackUrl(mRecordInfo.segmentListPlayUrl, mStartCalendar, mEndCalendar);
        if (TextUtils.isEmpty(mPlaybackUrl)) {
            mMainHandler.sendEmptyMessage(MSG_PLAY_FAIL);
            return;
        }
        // A stopPlayBack while the records were queried has cleared the params: nothing is played.
        PlayBackParams playBackParams = mPlayBackParams;
        if (playBackParams == null) {
            return;
        }
        playBackParams.url = mPlaybackUrl;
        // 正在回放时先停止
        if (mPlayBackControl.getPlayBackState() == PlayBackControl.PLAYBACK_PLAY) {
            mPlayBackControl.stopPlayBack();
        }
        // Starting is allowed only from the initial or released state; any other state returns
        // without playing.
        if (mPlayBackControl.getPlayBackState() != PlayBackControl.PLAYBACK_INIT
                && mPlayBackControl.getPlayBackState() != PlayBackControl.PLAYBACK_RELEASE) {
            return;
        }
        mPlayBackControl.startPlayBack(playBackParams);
    }

    /**
     * 停止回放
     */
    public void stopPlayBack() {
        // The params are cleared at once while the stop runs on a separate thread, so the caller
        // is not blocked. mMainHandler calls this on MSG_START_STREAM_FAIL and
        // MSG_START_PLAYER_FAIL.
        mPlayBackParams = null;
        // The stop runs on a new thread that reads the shared mPlayBackControl field.
        if (mPlayBackControl != null) {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    mPlayBackControl.stopPlayBack();
                }
            }.start();
        }
    }

    /**
     * 查询录像
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param recordInfo 查询结果
     */
    private boolean queryRecord(ABS_TIME startTime, ABS_TIME endTime, RecordInfo recordInfo) {
        // Tries the camera's record positions in list order, clearing the segment list before each
        // query, and stops at the first success with recordInfo filled and mPlaybackMedium set to
        // that position. For positions [a, b], when a fails and b succeeds, mPlaybackMedium ends
        // as b. A null list posts MSG_NOT_ALLOT_RECORD; an empty list skips the loop and ends in
        // MSG_PLAY_FAIL.
        if (startTime == null || endTime == null) {
            L.d(TAG, "开始时间或结束时间为空");
            return false;
        }
        String magHttpRequestAddrHead = mServInfo.getMagServer().getMagHttpRequestAddrHead(true);
        L.d(TAG, "平台地址=" + magHttpRequestAddrHead);
        if (mCameraInfoEx == null) {
            L.d(TAG, "CameraInfoEx = null");
            return false;
        }
        List<Integer> recordPos = mCameraInfoEx.getRecordPos();
        if (recordPos == null) {
            L.d(TAG, "查询到的录像信息为空");
            mMainHandler.sendEmptyMessage(MSG_NOT_ALLOT_RECORD);
            return false;
        }
        L.d(TAG, "recordPos.size() == " + recordPos.size());
        mPlaybackMediums = recordPos;
        // 依次尝试每个录像存储位置
        for (int i = 0; i < recordPos.size(); i++) {
            mPlaybackMedium = recordPos.get(i);
            recordInfo.recSegmentList.clear();
            if (mVMSNetSDK.queryCameraRecord(magHttpRequestAddrHead, mServInfo.getSessionID(), mCameraId,
                    "1,2,4,16", String.valueOf(mPlaybackMedium), startTime, endTime, recordInfo)) {
                L.d(TAG, "查询录像成功,可以播放了, " + mPlaybackMediums);
                return true;
            }
        }
        // The error code is read after the loop, so it describes only the last position tried.
        int errorCode = mVMSNetSDK.getLastErrorCode();
        if (errorCode == 160) {
            L.d(TAG, "查询录像失败，没有录像文件");
        } else if (errorCode == 162) {
            L.d(TAG, "查询录像失败，sessionid异常");
        } else {
            L.d(TAG, "查询录像失败，错误码：" + mVMSNetSDK.getLastErrorCode());
        }
        L.d(TAG, "查询录像状态码:" + mVMSNetSDK.getLastErrorCode());
        mMainHandler.sendEmptyMessage(MSG_PLAY_FAIL);
        return false;
    }

    /**
     * 生成回放地址
     * @param url 录像片段地址
     * @param startCalendar 开始时间
     * @param endCalendar 结束时间
     */
    private void setPlaybackUrl(String url, Calendar startCalendar, Calendar endCalendar) {
        // An empty URL or a null time clears mPlaybackUrl, so no earlier recording is played.
        if (url == null || url.equals("") || startCalendar == null || endCalendar == null) {
            mPlaybackUrl = "";
            return;
        }
        // A token is requested only when the session asks for token verification; the logs mask
        // it.
        String token = null;
        if (mServInfo != null && mServInfo.isTokenVerify()) {
            token = mVMSNetSDK.getPlayToken(mServInfo.getSessionID());
            L.d(TAG, "Token is :" + (token == null ? null : "***"));
        }
        // Both ends of the window are also passed to the generated URL in the yyyyMMddTHHmmssZ
        // form.
        String begin = getPlaybackTime(startCalendar);
        String end = getPlaybackTime(endCalendar);
        if (mServInfo != null) {
            PlaybackInfo playbackInfo = new PlaybackInfo();
            MAGServer magServer = mServInfo.getMagServer();
            if (magServer != null && magServer.getMagStreamSerAddr() != null) {
                playbackInfo.setMagIp(magServer.getMagStreamSerAddr());
                playbackInfo.setMagPort(magServer.getMagStreamSerPort());
                L.d(TAG, "setPlaybackUrl magIP:" + magServer.getMagStreamSerAddr());
                L.d(TAG, "setPlaybackUrl magPort:" + magServer.getMagStreamSerPort());
            }
            // The SDK singleton reports which MAG protocol version is in use, and the generated
            // URL is built with it.
            int magVersion = VMSNetSDK.getInstance().isNewMagVersion();
            L.d(TAG, "setPlaybackUrl MAGVersion:" + magVersion);
            playbackInfo.setMagVersion(magVersion);
            playbackInfo.setPlaybackUrl(url);
            if (token != null) {
                playbackInfo.setToken(token);
            }
            playbackInfo.setBegin(begin);
            playbackInfo.setEnd(end);
            L.d(TAG, "setPlaybackUrl url:" + url);
            L.d(TAG, "setPlaybackUrl token:" + (token == null ? null : "***"));
            mPlaybackUrl = RtspClient.getInstance().generatePlaybackUrl(playbackInfo);
            L.d(TAG, "setPlaybackUrl() RtspClient.getInstance().generatePlaybackUrl(playbackInfo):" + mPlaybackUrl);
        }
        // Appended after a '|': the window as epoch milliseconds and the device name, so a window
        // starting at S yields startTime=S&endTime=S+7200000.
        mPlaybackUrl = mPlaybackUrl + "|&startTime=" + startCalendar.getTimeInMillis() + "&endTime="
                + endCalendar.getTimeInMillis() + "&deviceName=" + mDeviceInfo.getLoginName();
        // The log is written before the password is appended, which keeps the password out of the
        // log.
        L.d(TAG, "setPlaybackUrl() PlaybackUrl:" + mPlaybackUrl + "&devicePassword=***");
        mPlaybackUrl = mPlaybackUrl + "&devicePassword=" + mDeviceInfo.getLoginPsw();
    }

    /**
     * 设置回放参数的起止时间
     * @param startTime 开始时间
     * @param endTime 结束时间
     */
    private void setPlayBackParamsTime(ABS_TIME startTime, ABS_TIME endTime) {
        // A null time is only logged; both values are dereferenced right after.
        if (startTime == null || endTime == null) {
            L.d(TAG, "startTime is " + startTime + "endTime is " + endTime);
        }
        com.hik.mcrsdk.rtsp.ABS_TIME rtspEndTime = new com.hik.mcrsdk.rtsp.ABS_TIME();
        com.hik.mcrsdk.rtsp.ABS_TIME rtspStartTime = new com.hik.mcrsdk.rtsp.ABS_TIME();
        rtspEndTime.setYear(endTime.dwYear);
        // The month is copied plus one, the same shift getPlaybackTime applies to Calendar's
        // zero-based MONTH; dwMonth 2 becomes 3.
        rtspEndTime.setMonth(endTime.dwMonth + 1);
        rtspEndTime.setDay(endTime.dwDay);
        rtspEndTime.setHour(endTime.dwHour);
        rtspEndTime.setMinute(endTime.dwMinute);
        rtspEndTime.setSecond(endTime.dwSecond);
        rtspStartTime.setYear(startTime.dwYear);
        rtspStartTime.setMonth(startTime.dwMonth + 1);
        rtspStartTime.setDay(startTime.dwDay);
        rtspStartTime.setHour(startTime.dwHour);
        rtspStartTime.setMinute(startTime.dwMinute);
        rtspStartTime.setSecond(startTime.dwSecond);
        // A stopPlayBack racing with startPlayBack may already have cleared the params, in which
        // case the times are dropped.
        if (mPlayBackParams != null) {
            mPlayBackParams.endTime = rtspEndTime;
            mPlayBackParams.startTime = rtspStartTime;
        }
    }

    /**
     * 将时间格式化为 yyyyMMddTHHmmssZ
     */
    private String getPlaybackTime(Calendar calendar) {
        // Fields are read in the Calendar's own time zone and "Z" is appended as a literal; year
        // Y, MONTH 2, day 5, 09:07:03 gives "Y0305T090703Z".
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        String monthStr = formatDate(month);
        String dayStr = formatDate(day);
        String hourStr = formatDate(hour);
        String minuteStr = formatDate(minute);
        String secondStr = formatDate(second);
        StringBuffer buffer = new StringBuffer();
        buffer.append(year);
        buffer.append(monthStr);
        buffer.append(dayStr);
        buffer.append("T");
        buffer.append(hourStr);
        buffer.append(minuteStr);
        buffer.append(secondStr);
        buffer.append("Z");
        Log.i(TAG, "getPlaybackTime() time::" + buffer.toString());
        return buffer.toString();
    }

    /**
     * 不足两位时补零
     */
    private String formatDate(int value) {
        // Pads to two digits: 7 gives "07" and 12 stays "12".
        return value < 10 ? "0" + value : String.valueOf(value);
    }


    /**
     * onPlayInfo receives the texts chosen in mMainHandler and from doStartCloudControl;
     * onPrepared fires on every live success but only once for each startPlayBack.
     */
    public interface OnPlayListener{

        /**
         * 播放错误
         */
        void onError();

        /**
         * 播放信息回调
         * @param info 提示信息
         */
        void onPlayInfo(String info);

        /**
         * 播放准备完成回调
         */
        void onPrepared();
    }
}
