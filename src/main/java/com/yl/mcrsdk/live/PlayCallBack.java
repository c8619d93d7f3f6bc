package com.yl.mcrsdk.live;

/**
 * Player messages (10000-10011 for live, 1000-1018 for playback); may arrive on any thread.
 */
public interface PlayCallBack {
    void onMessageCallback(int msg);
}
