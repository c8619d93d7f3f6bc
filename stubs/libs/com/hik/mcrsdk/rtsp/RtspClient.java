// Plain stand-in for the camera platform SDK (a device that is not rebuilt here): it decodes no
// video; it builds the RTSP addresses of a live stream and of a recorded segment from their parts.
package com.hik.mcrsdk.rtsp;

public class RtspClient {
    private static final RtspClient INSTANCE = new RtspClient();

    public static RtspClient getInstance() {
        return INSTANCE;
    }

    public String generateLiveUrl(LiveInfo info) {
        if (info.magIp == null || info.cameraIndexCode == null) {
            return null;
        }
        return "rtsp://" + info.magIp + ":" + info.magPort + "/realplay://" + info.cameraIndexCode + ":"
                + info.streamType + ":" + info.deviceNetID + ":" + info.mcuNetID + (info.transcode ? "/transcode" : "");
    }

    public String generatePlaybackUrl(PlaybackInfo info) {
        if (info.magIp == null || info.playbackUrl == null) {
            return null;
        }
        return "rtsp://" + info.magIp + ":" + info.magPort + "/playback?" + info.playbackUrl + "&begin=" + info.begin
                + "&end=" + info.end + (info.token == null ? "" : "&token=" + info.token);
    }
}
