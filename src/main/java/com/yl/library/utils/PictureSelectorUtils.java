package com.yl.library.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Opens the media picker: up to nine pictures (compressed for upload) answer with request code
 * 100, up to nine videos with 200. What was picked before comes in ticked.
 */
public class PictureSelectorUtils {
    public static final int REQUEST_IMAGE = 100;
    public static final int REQUEST_VIDEO = 200;
    private static final int MAX_SELECT = 9;

    public void openPictureSelectorDialog(Activity activity, List<LocalMedia> selected) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(MAX_SELECT)
                .compress(true)
                .selectionMedia(selected)
                .forResult(REQUEST_IMAGE);
    }

    public void openVideoSelectorDialog(Activity activity, List<LocalMedia> selected) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())
                .maxSelectNum(MAX_SELECT)
                .selectionMedia(selected)
                .forResult(REQUEST_VIDEO);
    }
}
