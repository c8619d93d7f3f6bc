/*
 * Returns the "player" folder under the public Pictures directory, creating it and any missing
 * parents when it does not exist yet.
 */
package com.mobile.testDemo;

import android.os.Environment;

import java.io.File;

/**
 * Where the demo player saves its captures.
 */
public class FilePathUtil {

    public static File getPictureDirPath() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "player");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
