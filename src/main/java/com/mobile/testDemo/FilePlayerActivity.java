/*
 * Plays one local video file in a full-screen activity with play/pause, audio toggle, snapshot,
 * fast, slow, stop and a seek bar. The player is created in onCreate, and start() binds it to the
 * SurfaceView and reads the file length that sets the seek bar's range and end-time label. While
 * playing, a daemon Timer reads the played time every second on its own thread and posts it to
 * MyHandler, which updates the label and seek bar. The player's end-of-file callback also goes
 * through MyHandler and becomes stop(). mCurrentPlaybackStatus and mPausedBySurface let the
 * surface callbacks pause playback when the surface goes away and resume it when a new one
 * arrives.
 */
package com.mobile.testDemo;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.mobile.exception.DNetSDKException;
import com.mobile.exception.MediaPlayerException;
import com.mobile.exception.PNetSDKException;
import com.mobile.exception.PlayerException;
import com.mobile.mediaplayer.MediaPlayer;
import com.mobile.mediaplayer.MediaPlayerFactory;
import com.mobile.mediaplayer.MediaPlayerMessageCallback;
import com.yl.mcrsdk.R;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class FilePlayerActivity extends Activity implements View.OnClickListener,
                                                            SurfaceHolder.Callback,
                                                            MediaPlayerMessageCallback,
                                                            SeekBar.OnSeekBarChangeListener {
    
    private final String TAG = FilePlayerActivity.class.getSimpleName();
    
    //播放的开始时间
    private final String PLAYING_BEGIN_TIME = "00:00:00";
    /**
     * Handler message codes. They are separate from the STATUS_ codes even where the values match:
     * UPDATE_PLAYING_TIME and STATUS_STOP are both 0.
     */
    private final int FILE_FINISHED = 1;

    
    private final int UPDATE_PLAYING_TIME = 0;
    /**
     * play() and the other controls compare these codes with mMediaPlayer.getState(), so they must
     * equal the player's own state values.
     */
    private final int STATUS_STOP = 0;
    private final int STATUS_PLAYING = 1;
    private final int STATUS_PAUSE = 2; 
    /**
     * TIMER_TIME is the poll period in milliseconds; SLEEP_TIME is how long the UI thread blocks
     * after a seek.
     */
    private final int TIMER_TIME = 1000;
    private final int SLEEP_TIME = 500;
    
    /**
     * Set by start(), pause(), resume() and stop(), and refreshed from the player in play();
     * surfaceDestroyed() reads it to decide whether to pause.
     */
    private int mCurrentPlaybackStatus = STATUS_STOP;
    /**
     * File length from getFileLengthOfTime(). changeTimeFormat() treats it as seconds, it is the
     * seek bar's maximum, and it scales seek positions.
     */
    private long mTotalTime = 0;
    private float mScreenDensity = 0;
    private int mScreenWidth = 0;
    private int mScreenHeight = 0;
    /**
     * Static, so one Timer reference is shared by every instance of this activity; stopTimer()
     * cancels it and clears it.
     */
    private static Timer mTimer;  
    
    private SurfaceView mFilePlayerSurfaceView = null;
        
    private ImageButton mStartPlaybackBtn = null;
    private ImageButton mAudioImageButton = null;
    private ImageButton mCaptureImageButton = null;
    private ImageButton mFastImageButton = null;
    private ImageButton mSlowImageButton = null;
    private ImageButton mStopImageButton = null;
    private ImageButton mPauseImageButton = null;
        
    private TextView mPlaybackBeginTimeTxt = null;
    private TextView mPlaybackEndTimeTxt = null;
    private RelativeLayout mSurfaceViewLayout = null;
    private RelativeLayout mCenterLayout = null;
    private SeekBar mPlaybackTimeBar = null;
    
    /**
     * Created while the activity is constructed, so it uses that thread's looper; timer and player
     * callbacks reach the views only through it.
     */
    private Handler mMessageHandler = new MyHandler();
    private Toast mToast = null;
    private TimerTask mTimerTask = null;
    private MediaPlayer mMediaPlayer = null;
    
    private boolean mAudioIsOpen = false;

    /** Set when surfaceDestroyed() paused a playing player, so that only such a pause is resumed. */
    private boolean mPausedBySurface = false;
    private boolean DEBUG = true;
  
    
    @Override  
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_chat_send);
        
        removeSystemTitleBar();
        // Screen metrics must be read before setUpView(), which sizes the video layout from
        // mScreenWidth. The player is created before setUpView() registers the surface callback,
        // so surfaceCreated() finds it.
        getScreenInformation();
        initFilePlayer();
        setUpView();
    }  
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            pressKeyBack();
        }
        
        // Returns false for every key, back included, after pressKeyBack() has stopped playback
        // and finished the activity.
        return false;
    }
    
    @Override
    public void onClick(View view) {
        // Each id here has this activity registered as its click listener in setUpView().
        switch (view.getId()) {
        case R.id.play:
            play();
            
            break;
            
        case R.id.pause:
            pause();
            
            break;
            
        case R.id.audio:
            audio();
            
            break;
            
        case R.id.capture:
            capture();
            
            break;
            
        case R.id.fast:
            fast();
            
            break;
            
        case R.id.slow:
            slow();
            
            break;
            
        case R.id.stop:
            stop();
            
            break;
            
        default:
            break;
        }
    }
    
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (null == holder) {
            if (DEBUG) {
                Log.e(TAG, "surfaceCreated fail, holder is null !");
            }
            
            return;
        }
        
        if (mMediaPlayer == null) {
            if (DEBUG) {
                Log.e(TAG, "surfaceCreated fail, mMediaPlayer is null !");
            }
            
            return;
        }

        // surfaceDestroyed() pauses a playing player, so a new surface resumes that playback
        // before it is attached to the player. A stopped or user-paused player stays as it is.
        if (mPausedBySurface) {
            mPausedBySurface = false;
            resume();
        }
        
        try {
            // The holder is attached each time a surface is created, including when the activity
            // comes back from the background.
            mMediaPlayer.createViewSurface(holder);
        } catch (PlayerException exception) {
            exception.printStackTrace();
        } catch (MediaPlayerException e) {
            e.printStackTrace();
        }
        
    }

    /**
     * Surface size changes are not passed to the player.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
           int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mMediaPlayer != null) {
            // A playing player is paused before its view surface is released, and
            // surfaceCreated() resumes it.
            if (STATUS_PLAYING == mCurrentPlaybackStatus) {
                pause();
                mPausedBySurface = true;
            }
            mMediaPlayer.destroyViewSurface();
        }
    }
    
    /**
     * The thumb is moved only by timer messages; seeking happens when the drag ends.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
           boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Polling stops during a drag so that timer messages do not pull the thumb back under the
        // finger.
        stopTimer();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Example: max 600, progress 150 gives scale 0.25 and a seek to 150, sent as 150000. With
        // max 0 the scale is NaN, and the cast turns the product into 0.
        float scale  = ((float)mPlaybackTimeBar.getProgress())/mPlaybackTimeBar.getMax();
        long seekPlayedTime = (long)(mTotalTime * scale);
        
        if ((null == mMediaPlayer) || (null == seekBar)) {
            return;
        }

        // A paused player is resumed before seeking; resume() also starts a poll timer.
        if (STATUS_PAUSE == mMediaPlayer.getState()) {
            resume();
        }
        
        try {
            mMediaPlayer.setPlayedTime(seekPlayedTime * 1000, null);
        } catch (MediaPlayerException e) {
            e.printStackTrace();
        } catch (PlayerException e) {
            e.printStackTrace();
        } catch (PNetSDKException e) {
            e.printStackTrace();
        } catch (DNetSDKException e) {
            e.printStackTrace();
        }
        
        // The UI thread waits half a second after the seek request, then restarts the timer that
        // onStartTrackingTouch stopped; one that resume() started above is stopped first.
        SystemClock.sleep(SLEEP_TIME);
        stopTimer();
        updatePlayingTime();
    }
    
    /**
     * 去掉系统标题栏
     */
    private void removeSystemTitleBar() {

        // 去掉系统标题栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Together the two flags give full-screen display without a status bar.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    }
    
    /**
     * 获取分辨率，屏幕密度
     */
    private void getScreenInformation() {
        // Only the width is used for layout, in setUpView(); height and density are stored and
        // printed.
        DisplayMetrics dm = new DisplayMetrics();
        Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(dm);
        mScreenDensity = dm.density;
        mScreenHeight = dm.heightPixels;
        mScreenWidth = dm.widthPixels; 
        System.out.println(mScreenWidth);
        System.out.println(mScreenHeight);
        System.out.println(mScreenDensity);
    }

    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Runs on the handler's looper thread, so both cases may touch views.
            switch (msg.what) {
            
            case UPDATE_PLAYING_TIME:
                handleUpdatePlayingTime(msg);
                break;
                
            //播放结束处理
            case FILE_FINISHED:
                handlePlaybackFinished();
                break;
            default:
                break;
            }
        }
    }
    
    private void initFilePlayer() {
        // The file path is fixed. If the factory throws, mMediaPlayer stays null, and the null
        // checks in the callbacks and controls make them do nothing.
        Uri uri = Uri.parse("file:///mnt/sdcard/player/20121029/no_voice_one.mp4");
        try {
            mMediaPlayer = MediaPlayerFactory.createMediaPlayer(uri);
            Log.e(TAG, "mMediaPlayer is " + mMediaPlayer);
        } catch (MediaPlayerException e) {
            e.printStackTrace();
        }
    }
    
    private void setUpView() {
        mFilePlayerSurfaceView = findViewById(R.id.filePlayerSurfaceView);
        mFilePlayerSurfaceView.getHolder().addCallback(this);
        
        mStartPlaybackBtn = findViewById(R.id.play);
        mPauseImageButton = findViewById(R.id.pause);
        // Play and pause buttons are shown one at a time, and playback starts stopped.
        mPauseImageButton.setVisibility(View.INVISIBLE);
        
        mPauseImageButton.setOnClickListener(this);
        mStartPlaybackBtn.setOnClickListener(this);
        
        mAudioImageButton = findViewById(R.id.audio);
        mAudioImageButton.setOnClickListener(this);
        
        mCaptureImageButton = findViewById(R.id.capture);
        mCaptureImageButton.setOnClickListener(this);
        
        mFastImageButton = findViewById(R.id.fast);
        mFastImageButton.setOnClickListener(this);
        
        mSlowImageButton = findViewById(R.id.slow);
        mSlowImageButton.setOnClickListener(this);
        
        mStopImageButton = findViewById(R.id.stop);
        mStopImageButton.setOnClickListener(this);
        
        mPlaybackEndTimeTxt = findViewById(R.id.playbackEndTimeTxtView);
        mPlaybackBeginTimeTxt = findViewById(R.id.playbackBeginTimeTxt);
        

        mPlaybackTimeBar = findViewById(R.id.progressBar);
        mPlaybackTimeBar.setOnSeekBarChangeListener(this);
        mSurfaceViewLayout = findViewById(R.id.surfaceViewLayout);
        mCenterLayout = findViewById(R.id.centerLayout);
        
        // The video area has a 4:3 aspect ratio: a width of 1080 gives a height of 810.
        mSurfaceViewLayout.setLayoutParams(new RelativeLayout.LayoutParams(mScreenWidth, 
                                           mScreenWidth * 3 / 4));
        mCenterLayout.setGravity(Gravity.CENTER);
        
        mPlaybackEndTimeTxt.setText(PLAYING_BEGIN_TIME);
        mPlaybackBeginTimeTxt.setText(PLAYING_BEGIN_TIME);
        
    }
    
    
    /**
     * Back stops the player and resets the controls before the activity finishes.
     */
    private void pressKeyBack() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }
        exitPlayback();
        finish();
    }
    
    
    /**
     * One button serves three cases, chosen by the player's actual state: stopped starts, playing
     * pauses, paused resumes.
     */
    private void play() {
        if (mMediaPlayer == null) {
            return;
        }
        
        mCurrentPlaybackStatus = mMediaPlayer.getState();
        
        switch (mCurrentPlaybackStatus) {
        case STATUS_STOP:
            start();
            break;
            
        case STATUS_PLAYING:
            pause();
            break;
            
        case STATUS_PAUSE:
            resume();
            break;
            
        default:
            break;
        }
    }
    
    private void start() {
        if (mFilePlayerSurfaceView == null) {
            return;
        }
        
        // A player that fails to start leaves the controls as they are.
        try {
            // A failed start returns here, so the buttons, labels and timer stay as they were.
            mMediaPlayer.start(mFilePlayerSurfaceView);
        } catch (MediaPlayerException exception) {
            exception.printStackTrace();
            return;
        } catch (PlayerException exception) {
            exception.printStackTrace();
            return;
        } catch (PNetSDKException e) {
            e.printStackTrace();
            return;
        } catch (DNetSDKException e) {
            e.printStackTrace();
            return;
        }
        
        mStartPlaybackBtn.setVisibility(View.INVISIBLE);
        mPauseImageButton.setVisibility(View.VISIBLE);
        
        try {
            // The callback is registered only after a successful start, so end-of-file messages
            // can reach onMessageCallback. If either call throws, mTotalTime keeps its earlier
            // value.
            mMediaPlayer.setMessageCallback(this);
            mTotalTime = mMediaPlayer.getFileLengthOfTime();
        } catch (PlayerException exception) {
            exception.printStackTrace();
        } catch (MediaPlayerException e) {
            e.printStackTrace();
        }
        
        // Example: a length of 3725 is shown as 01:02:05.
        String endTime = changeTimeFormat((int)mTotalTime);
        mPlaybackEndTimeTxt.setText(endTime);
        // The seek bar's range is the file length, so played-time values from the timer can be
        // used directly as progress.
        mPlaybackTimeBar.setMax((int)mTotalTime);
        updatePlayingTime();
        mCurrentPlaybackStatus = STATUS_PLAYING;
    }
    
    /**
     * There is no null check here; every caller has already checked mMediaPlayer. The controls
     * switch to paused even if the player call throws.
     */
    private void pause() {
        try {
            mMediaPlayer.pause();
        } catch (PlayerException exception) {
            exception.printStackTrace();
        } catch (PNetSDKException e) {
            e.printStackTrace();
        } catch (DNetSDKException e) {
            e.printStackTrace();
        } catch (MediaPlayerException e) {
            e.printStackTrace();
        }

        stopTimer();
        // The play button gets a different background from the one exitPlayback() sets after a
        // stop.
        mStartPlaybackBtn.setBackgroundResource(R.drawable.channel_screen_selector);
        mStartPlaybackBtn.setVisibility(View.VISIBLE);
        mPauseImageButton.setVisibility(View.INVISIBLE);
        mCurrentPlaybackStatus = STATUS_PAUSE;
    }
    
    /**
     * Starts a fresh poll timer, and the controls switch to playing whatever the player call did.
     */
    private void resume() {
        try {
            mMediaPlayer.resume();
        } catch (PlayerException exception) {
            exception.printStackTrace();
        } catch (PNetSDKException e) {
            e.printStackTrace();
        } catch (DNetSDKException e) {
            e.printStackTrace();
        } catch (MediaPlayerException e) {
            e.printStackTrace();
        }

        updatePlayingTime();
        mStartPlaybackBtn.setVisibility(View.INVISIBLE);
        mPauseImageButton.setVisibility(View.VISIBLE);
        mCurrentPlaybackStatus = STATUS_PLAYING;
    }
    
    private void audio() {
        if (mMediaPlayer == null) {
            return;
        }
        
        // Audio can be toggled only while playing. The flag and button image track the last
        // toggle.
        if (STATUS_PLAYING != mMediaPlayer.getState()) {
            return;
        }

        if (mAudioIsOpen) {
            mMediaPlayer.stopAudio();
            mAudioImageButton.setBackgroundResource(com.yl.library.R.drawable.audio_close_selector);
            mAudioIsOpen = false;
        } else {
            try {
                mMediaPlayer.startAudio();
            } catch (PlayerException exception) {
                exception.printStackTrace();
            } catch (MediaPlayerException e) {
                e.printStackTrace();
            }

            
            mAudioImageButton.setBackgroundResource(com.yl.library.R.drawable.audio_open_selector);
            // Set even when startAudio() threw, so the next press calls stopAudio().
            mAudioIsOpen = true;
        }
    }
    
    private void capture() {
        if (mMediaPlayer == null) {
            return;
        }
        
        // getPictureName() returns null only when no Calendar is available, and then nothing is
        // captured.
        String pictureName = getPictureName();
        if (null == pictureName) {
            return;
        }

        try {
            mMediaPlayer.capture(FilePathUtil.getPictureDirPath().getAbsolutePath(), pictureName);            
            // The shutter sound and toast follow only when capture() returns without an exception.
            AudioPlayUtil.playAudioFile(FilePlayerActivity.this, R.raw.take_photo);
            myToast(R.string.capture_success);
        } catch (PlayerException exception) {
            exception.printStackTrace();
        } catch (MediaPlayerException e) {
            e.printStackTrace();
        }
       
    }
    
    private void stop() {
        if (null == mMediaPlayer) {
            if (DEBUG) {
                Log.e(TAG, "handleStop() fail, mMediaPlayer is null !");
            }
            
            return;
        }
        
        // Polling stops before the player is stopped, then the controls are reset to their initial
        // state.
        stopTimer();
        mMediaPlayer.stop();
        mCurrentPlaybackStatus = STATUS_STOP;
        exitPlayback();
    }
    
    private void fast() {
        if (mMediaPlayer == null) {
            return;
        }

        // Fast and slow playback change the rate only while playing; in any other state the press
        // is ignored.
        if (STATUS_PLAYING != mMediaPlayer.getState()) {
            return;
        }

        try {
            mMediaPlayer.fast();
        } catch (MediaPlayerException e) {
            e.printStackTrace();
        } catch (PlayerException exception) {
            exception.printStackTrace();
        } catch (PNetSDKException e) {
            e.printStackTrace();
        } catch (DNetSDKException e) {
            e.printStackTrace();
        }
    }
    
    private void slow() {
        if (mMediaPlayer == null) {
            return;
        }
        
        if (STATUS_PLAYING != mMediaPlayer.getState()) {
            return;
        }

        try {
            mMediaPlayer.slow();
        } catch (MediaPlayerException e) {
            e.printStackTrace();
        } catch (PlayerException exception) {
            exception.printStackTrace();
        } catch (PNetSDKException e) {
            e.printStackTrace();
        } catch (DNetSDKException e) {
            e.printStackTrace();
        }
    }
    
    private void handleUpdatePlayingTime(Message msg) {
        // arg1 carries the played time that the timer read; it is used both as text and as the
        // thumb position.
        String currentTime = changeTimeFormat(msg.arg1);
        mPlaybackBeginTimeTxt.setText(currentTime);
        mPlaybackTimeBar.setProgress(msg.arg1);
    }
    
    private void handlePlaybackFinished() {
        // End of file is handled exactly like pressing stop.
        stop();
    }
    
    private void exitPlayback() {
        // Resets only the UI, not the player. The audio flag is cleared so the next toggle opens
        // audio, and the play button gets back its start background, which pause() replaced.
        mPlaybackTimeBar.setProgress(0);
        mPlaybackBeginTimeTxt.setText(PLAYING_BEGIN_TIME);
        mPlaybackEndTimeTxt.setText(PLAYING_BEGIN_TIME);
        mAudioImageButton.setBackgroundResource(com.yl.library.R.drawable.audio_close_selector);
        mAudioIsOpen = false;
        mStartPlaybackBtn.setBackgroundResource(R.drawable.channel_screen_start_button_selector);
        mStartPlaybackBtn.setVisibility(View.VISIBLE);
        mPauseImageButton.setVisibility(View.INVISIBLE);
    }
    
    private void stopTimer() {
        if (mTimer != null) {
            // A cancelled Timer cannot be scheduled again, so the references are cleared and
            // updatePlayingTime() creates new ones.
            mTimer.cancel();
            mTimer = null;
        }
        
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }
    
    /**
     * Starts a daemon timer that reads the played time at once and then every TIMER_TIME ms.
     * Callers that may already have a timer running call stopTimer() first.
     */
    private void updatePlayingTime() {

        // A daemon thread, so a timer that is still running does not keep the process alive.
        mTimer = new Timer(true);
        mTimerTask = new TimerTask() {
            
            @Override
            public void run() {
                // If getPlayedTime() throws, 0 is posted, and the display shows 00:00:00 for that
                // tick.
                long currentTime = 0;
        
                if (mMediaPlayer != null) {
                    try {
                        currentTime = mMediaPlayer.getPlayedTime();
                    } catch (MediaPlayerException e) {
                        e.printStackTrace();
                    } catch (PlayerException exception) {
                        exception.printStackTrace();
                    }
                    
                    // The task runs on the timer thread, so the value goes through the Handler
                    // instead of touching views here.
                    sendMessage(UPDATE_PLAYING_TIME, currentTime);
                }
            }
        };
        
        if (mTimerTask == null) {
            if (DEBUG) {
                Log.e(TAG, "mTimerTask is " + mTimerTask);
            }
            
            return;
        }
        
        // The first read is immediate, and later reads follow every TIMER_TIME ms.
        mTimer.schedule(mTimerTask, 0, TIMER_TIME);
    }
    
    private String changeTimeFormat(int time) {
        String timeFormat = "";
        // Example: 3725 gives hour 1, a remainder of 125, minute 2 and second 5, so "01:02:05".
        // The final %60 has no effect, because the remainder is already below 60.
        int hour = time/3600;
        int second = time - hour*3600;
        int minute = second/60;
        second = (second - minute*60)%60;
        timeFormat = String.format("%02d:%02d:%02d", hour, minute, second);
        
        return timeFormat;
    }
    
    
    
    private String getPictureName() {
        Calendar calendar = Calendar.getInstance();
        if (null == calendar) {
            Log.e(TAG, "getPictureName, calendar is null");
            return null;
        }
                
        StringBuilder sb = new StringBuilder();
        // Builds a timestamp from year down to millisecond, with the zero-based Calendar month
        // shifted by one. Two captures in the same millisecond get the same name.
        sb.append(String.format("%04d%02d%02d%02d%02d%02d%03d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, 
                calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND), calendar.get(Calendar.MILLISECOND)));
        // A fixed suffix and the .jpg extension follow the timestamp.
        sb.append("笨笨").append("007").append(".jpg");
        return sb.toString();
    }
    
    private void myToast(int id) {
        // One Toast is reused, so quick repeated captures replace its text instead of queueing new
        // toasts.
        if (mToast == null) {
            mToast = Toast.makeText(FilePlayerActivity.this, getString(id), Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            mToast.setText(id);
        }
        
        mToast.show();
    }

    private void sendMessage(int what, long arg1) {
        Message msg = new Message();
        msg.what = what;
        // The long is cast to int for Message.arg1, so values above Integer.MAX_VALUE would wrap.
        msg.arg1 = (int)arg1;

        // Always true, because the handler is set when the field is declared.
        if (null != mMessageHandler) {
            mMessageHandler.sendMessage(msg);
        }
    }
    
    @Override
    public void onMessageCallback(int msgType, int param1, int param2)
    {
        // Message type 1 is treated as end of file and passed to the Handler, so stop() runs on
        // its thread; other types are ignored.
        switch (msgType) {
        case 1:
            sendMessage(FILE_FINISHED, 0);
            break;
        }
        
    }
    
}
