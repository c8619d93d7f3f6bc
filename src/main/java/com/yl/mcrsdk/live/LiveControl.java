/*
 * Drives one MediaPlayer at a time. setLiveParams and setLiveCallBack store what startLive uses.
 * startLive releases any earlier player, builds a new one bound to the SurfaceView and prepares it
 * asynchronously, so the result arrives later through the prepared or error listener. playing is
 * the shared flag: it is set only once the player starts, cleared by stop or a player error, and
 * checked by capture and startRecord. capture reads pixels from the SurfaceView that startLive
 * remembered.
 */
package com.yl.mcrsdk.live;

import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.PixelCopy;
import android.view.SurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Plays a camera's live RTSP stream on a SurfaceView with Android's MediaPlayer, logging in to the
 * stream with the device account, and reports through PlayCallBack: 10002 once it plays, 10006
 * when the stream cannot be opened, 10010/10011 for a capture or record while not playing.
 */
public class LiveControl {
    /**
     * Sent from the player's error listener, that is, when the player fails after prepareAsync has
     * been called.
     */
    public static final int MSG_REMIND_PLAY_START_FAIL = 10001;
    public static final int MSG_LIVE_PLAY_SUCCESS = 10002;
    public static final int MSG_RTSP_CONNECT_FAIL = 10006;
    public static final int MSG_CAPTURE_NOT_PLAYING = 10010;
    public static final int MSG_RECORD_NOT_PLAYING = 10011;

    private PlayCallBack callBack;
    private String url;
    private String user;
    private String password;
    private MediaPlayer player;
    private SurfaceView surfaceView;
    /**
     * volatile, so a change made in the player's listeners is seen by whatever thread calls
     * isPlaying or capture.
     */
    private volatile boolean playing;

    public void setLiveCallBack(PlayCallBack callBack) {
        this.callBack = callBack;
    }

    public void setLiveParams(String url, String user, String password) {
        this.url = url;
        this.user = user;
        this.password = password;
    }

    public void startLive(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        // Releasing the earlier player first keeps two players off the same surface, and it resets
        // playing until the new one is prepared.
        stop();
        player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                playing = true;
                send(MSG_LIVE_PLAY_SUCCESS);
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                playing = false;
                send(MSG_REMIND_PLAY_START_FAIL);
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // a completion listener.
                return true;
            }
        });
        try {
            player.setDisplay(surfaceView.getHolder());
            player.setDataSource(withAccount(url, user, password));
            // Returns at once; onPrepared or onError reports the result.
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            // Covers IOException from setDataSource and runtime failures such as
            // IllegalStateException or IllegalArgumentException, all reported as 10006.
            send(MSG_RTSP_CONNECT_FAIL);
        }
    }

    /**
     * The stream URL carrying the account that logs in to the stream.
     */
    public static String withAccount(String streamUrl, String user, String password) {
        Uri uri = Uri.parse(streamUrl);
        // A null user, or a URL with no authority part, leaves the URL unchanged.
        if (user == null || uri.getAuthority() == null) {
            return streamUrl;
        }
        return uri.buildUpon().encodedAuthority(Uri.encode(user) + ":" + Uri.encode(password) + "@" + uri.getEncodedAuthority())
                .build().toString();
    }

    public boolean isPlaying() {
        return playing;
    }

    public void stop() {
        playing = false;
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * Saves the frame on screen as a JPEG.
     */
    public boolean capture(String fileName, String filePath) {
        if (!playing) {
            send(MSG_CAPTURE_NOT_PLAYING);
            return false;
        }
        // The bitmap matches the surface size, but at least 1×1, because createBitmap throws on a
        // zero size before layout.
        final Bitmap frame = Bitmap.createBitmap(Math.max(surfaceView.getWidth(), 1), Math.max(surfaceView.getHeight(), 1), Bitmap.Config.ARGB_8888);
        final CountDownLatch done = new CountDownLatch(1);
        // A one-element array lets the anonymous listener write its result back for this method to
        // read.
        final boolean[] copied = {false};
        // The callback gets its own thread because this method blocks in await. A callback posted
        // to the blocked caller's own looper could not run until the wait ended.
        HandlerThread thread = new HandlerThread("capture");
        thread.start();
        PixelCopy.request(surfaceView, frame, new PixelCopy.OnPixelCopyFinishedListener() {
            @Override
            public void onPixelCopyFinished(int result) {
                copied[0] = result == PixelCopy.SUCCESS;
                done.countDown();
            }
        }, new Handler(thread.getLooper()));
        try {
            // Waits at most 2 s and ignores await's result. On a timeout copied stays false, and
            // the method returns false.
            done.await(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag for the caller; copied stays false unless the copy
            // already finished.
            Thread.currentThread().interrupt();
        } finally {
            // Quitting in finally ends the helper thread on every path.
            thread.quit();
        }
        if (!copied[0]) {
            return false;
        }
        File dir = new File(filePath);
        // Creates any missing folders. If that fails, opening the stream throws IOException and
        // the method returns false.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
            // Saves at JPEG quality 90 and returns compress's own success flag; try-with-resources
            // closes the file either way.
            return frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Android's MediaPlayer cannot write out the stream it plays, so a recording cannot start here.
     */
    public boolean startRecord(String fileName, String filePath) {
        // The not-playing message is the only thing that depends on state; the method returns
        // false in every case.
        if (!playing) {
            send(MSG_RECORD_NOT_PLAYING);
        }
        return false;
    }

    public void stopRecord() {
    }

    private void send(int msg) {
        // Reads the field once, so a concurrent setLiveCallBack between the null check and the
        // call cannot lead to a null call.
        PlayCallBack target = callBack;
        if (target != null) {
            target.onMessageCallback(msg);
        }
    }
}
