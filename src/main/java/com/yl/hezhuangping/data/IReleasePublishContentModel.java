/*
 * Model contract for publishing new content: a category, type, title and body text, plus lists of
 * locally picked images and videos, with a string result.
 */
package com.yl.hezhuangping.data;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public interface IReleasePublishContentModel extends IBaseModel {

    void requestReleaseContent(Context context, String token, String cateId, String contentType, String contentTitle,
                               String contentBodyText, List<LocalMedia> contentImageList, List<LocalMedia> contentVideoList, ICallback<String> callback);

}
