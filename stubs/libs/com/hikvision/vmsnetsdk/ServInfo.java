// Plain stand-in for the camera platform SDK (a device that is not rebuilt here): what a login
// answers: the session and the stream server.
package com.hikvision.vmsnetsdk;

import com.hikvision.vmsnetsdk.netLayer.mag.MAGServer;

public class ServInfo {
    String sessionID;
    MAGServer magServer;
    int appNetId;
    int userAuthority;
    boolean internet;
    boolean tokenVerify;

    public String getSessionID() {
        return sessionID;
    }

    public MAGServer getMagServer() {
        return magServer;
    }

    public int getAppNetId() {
        return appNetId;
    }

    public int getUserAuthority() {
        return userAuthority;
    }

    public boolean isInternet() {
        return internet;
    }

    public boolean isTokenVerify() {
        return tokenVerify;
    }
}
