/*
 * Keeps one MediaPlayer and a volatile state. The state moves to STARTING on startPlayBack, to
 * PLAY when the prepared listener starts playback, and to RELEASE on a setup exception, a player
 * error or stopPlayBack. startPlayBack and stopPlayBack synchronize on the instance, so a stop
 * cannot interleave with setting up the player. The listener callbacks do not synchronize and only
 * write state and send messages. The account is added to the URL by LiveControl.withAccount.
 */
package com.yl.mcrsdk.playback;

import android.media.MediaPlayer;

import com.yl.mcrsdk.live.LiveControl;
import com.yl.mcrsdk.live.PlayCallBack;

import java.io.IOException;

/**
 * Plays a recorded segment's RTSP URL on the params' SurfaceView with Android's MediaPlayer.
 * States: 0 idle, 1 starting, 2 playing, 3 stopped. Messages: 1007 once it plays, 1000 when the
 * stream cannot be opened, 1006 when the player fails.
 */
public class PlayBackControl {
    public static final int PLAYBACK_INIT = 0;
    public static final int PLAYBACK_STARTING = 1;
    public static final int PLAYBACK_PLAY = 2;
    public static final int PLAYBACK_RELEASE = 3;
    public static final int MSG_START_STREAM_FAIL = 1000;
    public static final int MSG_START_PLAYER_FAIL = 1006;
    public static final int MSG_PLAYING = 1007;

    /**
     * volatile, because the listeners write it and getPlayBackState may read it on another thread.
     */
    private volatile int state = PLAYBACK_INIT;
    private PlayCallBack callBack;
    private MediaPlayer player;

    public void setPlayBackCallBack(PlayCallBack callBack) {
        this.callBack = callBack;
    }

    public int getPlayBackState() {
        return state;
    }

    public synchronized void startPlayBack(PlayBackParams params) {
        // STARTING is set before any step can fail, so a caller polling the state sees the start
        // in progress.
        state = PLAYBACK_STARTING;
        player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                state = PLAYBACK_PLAY;
                send(MSG_PLAYING);
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                state = PLAYBACK_RELEASE;
                send(MSG_START_PLAYER_FAIL);
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // a completion listener.
                return true;
            }
        });
        try {
            player.setDisplay(params.surfaceView.getHolder());
            player.setDataSource(LiveControl.withAccount(params.url, params.name, params.password));
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            state = PLAYBACK_RELEASE;
            send(MSG_START_STREAM_FAIL);
        }
    }

    public synchronized void stopPlayBack() {
        if (player != null) {
            player.release();
            player = null;
        }
        // Set even when no player exists, so a stop before any start still ends in RELEASE.
        state = PLAYBACK_RELEASE;
    }

    private void send(int msg) {
        if (callBack != null) {
            callBack.onMessageCallback(msg);
        }
    }
}
