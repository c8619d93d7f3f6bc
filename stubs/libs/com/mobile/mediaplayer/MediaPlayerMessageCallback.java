// Plain stand-in for the media player SDK (com.mobile.*, a device that is not rebuilt here):
// message type 1 is the end of the file.
package com.mobile.mediaplayer;

public interface MediaPlayerMessageCallback {
    void onMessageCallback(int msgType, int param1, int param2);
}
