// Plain stand-in for the media player SDK (com.mobile.*, a device that is not rebuilt here).
package com.mobile.exception;

public class MediaPlayerException extends RuntimeException {

    public MediaPlayerException(String message) {
        super(message);
    }
}
