package com.yl.mcrsdk.playback;

import android.view.SurfaceView;

import com.hik.mcrsdk.rtsp.ABS_TIME;

/**
 * What a playback needs: where to draw, the account, the playback URL and its time window.
 */
public class PlayBackParams {
    public SurfaceView surfaceView;
    public String name;
    public String password;
    public String url;
    public ABS_TIME startTime;
    public ABS_TIME endTime;
}
