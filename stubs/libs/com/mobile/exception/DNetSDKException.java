// Plain stand-in for the media player SDK (com.mobile.*, a device that is not rebuilt here).
package com.mobile.exception;

public class DNetSDKException extends RuntimeException {

    public DNetSDKException(String message) {
        super(message);
    }
}
