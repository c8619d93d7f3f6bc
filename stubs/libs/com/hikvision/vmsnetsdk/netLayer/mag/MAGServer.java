// Plain stand-in for the camera platform SDK (a device that is not rebuilt here): the stream
// server that a login names.
package com.hikvision.vmsnetsdk.netLayer.mag;

public class MAGServer {
    private final String address;
    private final int port;

    public MAGServer(String address, int port) {
        this.address = address;
        this.port = port;
    }

    public String getMagHttpRequestAddrHead(boolean http) {
        return (http ? "http://" : "https://") + address + ":" + port;
    }

    public String getMagStreamSerAddr() {
        return address;
    }

    public int getMagStreamSerPort() {
        return port;
    }
}
