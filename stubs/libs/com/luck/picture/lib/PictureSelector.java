// Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served on android.support): opens
// PictureSelectorActivity for a result and reads its answer back.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    static final String EXTRA_RESULT = "extra_result_media";
    static final String EXTRA_TYPE = "extra_mime_type";
    static final String EXTRA_MAX = "extra_max_select";
    static final String EXTRA_COMPRESS = "extra_compress";
    static final String EXTRA_SELECTED = "extra_selected";

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = data == null ? null : (List<LocalMedia>) data.getSerializableExtra(EXTRA_RESULT);
        return result == null ? new ArrayList<LocalMedia>() : result;
    }

    public static class PictureSelectionModel {
        private final Intent intent;
        private final Activity activity;

        PictureSelectionModel(Activity activity, int mimeType) {
            this.activity = activity;
            intent = new Intent(activity, PictureSelectorActivity.class).putExtra(EXTRA_TYPE, mimeType);
        }

        public PictureSelectionModel maxSelectNum(int max) {
            intent.putExtra(EXTRA_MAX, max);
            return this;
        }

        /**
         * Only records the flag here. The picker screen then re-encodes each picked image as a
         * quality-80 JPEG in the app cache, whereas the library runs its own compressor.
         */
        public PictureSelectionModel compress(boolean compress) {
            intent.putExtra(EXTRA_COMPRESS, compress);
            return this;
        }

        public PictureSelectionModel selectionMedia(List<LocalMedia> selected) {
            intent.putExtra(EXTRA_SELECTED, new ArrayList<>(selected));
            return this;
        }

        public void forResult(int requestCode) {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
