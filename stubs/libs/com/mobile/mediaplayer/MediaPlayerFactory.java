// Plain stand-in for the media player SDK (com.mobile.*, a device that is not rebuilt here).
package com.mobile.mediaplayer;

import android.net.Uri;

import com.mobile.exception.MediaPlayerException;

public class MediaPlayerFactory {

    public static MediaPlayer createMediaPlayer(Uri uri) throws MediaPlayerException {
        if (uri == null || uri.getPath() == null) {
            throw new MediaPlayerException("no file to play");
        }
        return new MediaPlayer(uri.getPath());
    }
}
