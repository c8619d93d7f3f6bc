// Plain stand-in for the camera platform SDK (a device that is not rebuilt here): it decodes no
// video; this holds what a playback URL is built from.
package com.hik.mcrsdk.rtsp;

public class PlaybackInfo {
    String magIp;
    int magPort;
    int magVersion;
    String playbackUrl;
    String token;
    String begin;
    String end;

    public void setMagIp(String magIp) {
        this.magIp = magIp;
    }

    public void setMagPort(int magPort) {
        this.magPort = magPort;
    }

    public void setMagVersion(int magVersion) {
        this.magVersion = magVersion;
    }

    public void setPlaybackUrl(String playbackUrl) {
        this.playbackUrl = playbackUrl;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setBegin(String begin) {
        this.begin = begin;
    }

    public void setEnd(String end) {
        this.end = end;
    }
}
