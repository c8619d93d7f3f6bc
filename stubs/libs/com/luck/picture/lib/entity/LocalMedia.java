// Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served on android.support): one
// picked file; mimeType 1 is an image, 2 a video.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * Nothing here sets the cut path or the cut flag, so getCutPath always gives null and isCut false;
 * the library fills both after a crop.
 */
public class LocalMedia implements Serializable {
    private String path;
    private String compressPath;
    private String cutPath;
    private int mimeType;
    private boolean compressed;
    private boolean isCut;

    public LocalMedia(String path, int mimeType) {
        this.path = path;
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
        this.compressed = compressPath != null;
    }

    public String getCutPath() {
        return cutPath;
    }

    public int getMimeType() {
        return mimeType;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public boolean isCut() {
        return isCut;
    }
}
