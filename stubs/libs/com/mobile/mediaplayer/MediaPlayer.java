// Plain stand-in for the media player SDK (com.mobile.*, a device that is not rebuilt here):
// it decodes no video. It reads the file's length from its metadata and keeps the played time on
// the clock (fast and slow double or halve the speed); at the end of the file it stops and sends
// message 1. A capture saves the current frame of the view surface (black here) as a JPEG.
package com.mobile.mediaplayer;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.mobile.exception.MediaPlayerException;
import com.mobile.exception.PlayerException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MediaPlayer {
    public static final int STATE_STOP = 0;
    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSE = 2;
    public static final int MSG_FILE_END = 1;

    private final String path;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int state = STATE_STOP;
    private long lengthMs = -1;
    private long playedMs;
    private long resumedAt;
    private float speed = 1f;
    private boolean audio;
    private SurfaceHolder holder;
    private MediaPlayerMessageCallback callback;

    private final Runnable fileEnd = new Runnable() {
        @Override
        public void run() {
            stop();
            if (callback != null) {
                callback.onMessageCallback(MSG_FILE_END, 0, 0);
            }
        }
    };

    MediaPlayer(String path) {
        this.path = path;
    }

    public void createViewSurface(SurfaceHolder holder) throws PlayerException, MediaPlayerException {
        this.holder = holder;
    }

    public void destroyViewSurface() {
        holder = null;
    }

    public int getState() {
        return state;
    }

    public void start(SurfaceView view) throws MediaPlayerException {
        getFileLengthOfTime();
        holder = view.getHolder();
        playedMs = 0;
        speed = 1f;
        run();
    }

    public void pause() throws PlayerException {
        if (state != STATE_PLAYING) {
            throw new PlayerException("not playing");
        }
        playedMs = playedMs();
        state = STATE_PAUSE;
        handler.removeCallbacks(fileEnd);
    }

    public void resume() throws PlayerException {
        if (state != STATE_PAUSE) {
            throw new PlayerException("not paused");
        }
        run();
    }

    public void stop() {
        handler.removeCallbacks(fileEnd);
        state = STATE_STOP;
        playedMs = 0;
        audio = false;
    }

    public void fast() throws PlayerException {
        changeSpeed(Math.min(speed * 2, 16f));
    }

    public void slow() throws PlayerException {
        changeSpeed(Math.max(speed / 2, 1 / 16f));
    }

    public void startAudio() throws PlayerException {
        if (state != STATE_PLAYING) {
            throw new PlayerException("not playing");
        }
        audio = true;
    }

    public void stopAudio() {
        audio = false;
    }

    public boolean capture(String dirPath, String fileName) throws PlayerException, MediaPlayerException {
        if (state == STATE_STOP || holder == null) {
            throw new PlayerException("nothing to capture");
        }
        File dir = new File(dirPath);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new MediaPlayerException("cannot write " + dirPath);
        }
        android.graphics.Rect frame = holder.getSurfaceFrame();
        Bitmap bitmap = Bitmap.createBitmap(frame == null ? 1 : Math.max(frame.width(), 1),
                frame == null ? 1 : Math.max(frame.height(), 1), Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new MediaPlayerException(e.getMessage());
        }
        return true;
    }

    public void setMessageCallback(MediaPlayerMessageCallback callback) throws PlayerException {
        this.callback = callback;
    }

    /**
     * The file's length in seconds, from its metadata.
     */
    public long getFileLengthOfTime() throws MediaPlayerException {
        if (lengthMs < 0) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                lengthMs = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            } catch (RuntimeException e) {
                throw new MediaPlayerException("cannot read " + path);
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                    // nothing was opened
                }
            }
        }
        return lengthMs / 1000;
    }

    public long getPlayedTime() throws PlayerException {
        return playedMs() / 1000;
    }

    public void setPlayedTime(long playedMillis, Object unused) throws PlayerException {
        if (state == STATE_STOP) {
            throw new PlayerException("not started");
        }
        playedMs = Math.max(0, Math.min(playedMillis, lengthMs));
        resumedAt = SystemClock.uptimeMillis();
        scheduleEnd();
    }

    private long playedMs() {
        if (state != STATE_PLAYING) {
            return playedMs;
        }
        return Math.min(lengthMs, playedMs + (long) ((SystemClock.uptimeMillis() - resumedAt) * speed));
    }

    private void run() {
        resumedAt = SystemClock.uptimeMillis();
        state = STATE_PLAYING;
        scheduleEnd();
    }

    private void changeSpeed(float newSpeed) throws PlayerException {
        if (state != STATE_PLAYING) {
            throw new PlayerException("not playing");
        }
        playedMs = playedMs();
        resumedAt = SystemClock.uptimeMillis();
        speed = newSpeed;
        scheduleEnd();
    }

    private void scheduleEnd() {
        handler.removeCallbacks(fileEnd);
        if (state == STATE_PLAYING) {
            handler.postDelayed(fileEnd, (long) ((lengthMs - playedMs) / speed));
        }
    }
}
