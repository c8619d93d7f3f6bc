// Plain stand-in for the camera platform SDK (a device that is not rebuilt here): it makes no
// network call. Logins open sessions kept here; camera info, record queries, tokens and pan/tilt
// commands are answered for a live session and refused (error 162) for any other. A record query
// finds a recording for a past window only (else error 160).
package com.hikvision.vmsnetsdk;

import android.net.Uri;

import com.hikvision.vmsnetsdk.netLayer.mag.MAGServer;
import com.hikvision.vmsnetsdk.netLayer.msp.deviceInfo.DeviceInfo;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class VMSNetSDK {
    public static final int ERROR_NO_RECORD = 160;
    public static final int ERROR_SESSION = 162;
    /** Pan, tilt and zoom commands the platform takes: zoom and focus 11-14, tilt and pan 21-24. */
    private static final Set<Integer> PTZ_COMMANDS = new HashSet<>(java.util.Arrays.asList(11, 12, 13, 14, 21, 22, 23, 24));
    private static final VMSNetSDK INSTANCE = new VMSNetSDK();
    private final Set<String> sessions = Collections.synchronizedSet(new HashSet<String>());
    private volatile int lastError;

    public static VMSNetSDK getInstance() {
        return INSTANCE;
    }

    public boolean login(String url, String user, String psw, int loginType, String mac, int clientType, ServInfo out) {
        String host = url == null ? null : Uri.parse(url).getHost();
        if (host == null || user == null || user.isEmpty() || psw == null || psw.isEmpty()) {
            lastError = ERROR_SESSION;
            return false;
        }
        out.sessionID = UUID.randomUUID().toString();
        out.magServer = new MAGServer(host, 554);
        out.appNetId = 0;
        out.userAuthority = 1;
        out.internet = true;
        out.tokenVerify = true;
        sessions.add(out.sessionID);
        return true;
    }

    public boolean logout(String url, String sessionId, String mac) {
        return sessions.remove(sessionId);
    }

    private boolean live(String sessionId) {
        if (sessions.contains(sessionId)) {
            return true;
        }
        lastError = ERROR_SESSION;
        return false;
    }

    public boolean getCameraInfoEx(String url, String sessionId, String cameraId, CameraInfoEx out) {
        if (!live(sessionId) || cameraId == null || cameraId.isEmpty()) {
            return false;
        }
        out.id = cameraId;
        out.deviceId = "device_" + cameraId;
        out.deviceNetId = 0;
        out.cascadeFlag = 0;
        out.acsIP = Uri.parse(url).getHost();
        out.acsPort = 7661;
        out.recordPos = Collections.singletonList(0);
        return true;
    }

    public boolean getDeviceInfo(String url, String sessionId, String deviceId, DeviceInfo out) {
        // The platform keeps no separate device account; callers fall back to their own login.
        return false;
    }

    public boolean sendStartPTZCmd(String ip, int port, String sessionId, String cameraId, int command, int speed, int time, String cascadeFlag) {
        return live(sessionId) && PTZ_COMMANDS.contains(command);
    }

    public boolean sendStopPTZCmd(String ip, int port, String sessionId, String cameraId, String cascadeFlag) {
        return live(sessionId);
    }

    @SuppressWarnings("unchecked")
    public boolean queryCameraRecord(String magHttpHead, String sessionId, String cameraId, String types, String recordPos,
                                     ABS_TIME begin, ABS_TIME end, RecordInfo out) {
        if (!live(sessionId)) {
            return false;
        }
        if (begin.millis() >= System.currentTimeMillis()) {
            lastError = ERROR_NO_RECORD;
            return false;
        }
        out.segmentListPlayUrl = "camera=" + cameraId + "&recordPos=" + recordPos + "&types=" + types;
        out.recSegmentList.add(begin.millis() + "-" + end.millis());
        return true;
    }

    public int getLastErrorCode() {
        return lastError;
    }

    public String getPlayToken(String sessionId) {
        return live(sessionId) ? "token_" + sessionId : null;
    }

    public int isNewMagVersion() {
        return 1;
    }
}
