/*
 * Validates a new post, builds a multipart form from the text fields and every image and video
 * file, uploads it, and forwards the raw reply or the failure. A title is always required. Body
 * text is required unless the content type equals the one literal that is compared. Invalid input
 * fails at once with a string resource, and nothing is sent.
 */
package com.yl.hezhuangping.data.impl;

import android.content.Context;
import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.yl.hezhuangping.R;
import com.yl.hezhuangping.data.ICallback;
import com.yl.hezhuangping.data.IReleasePublishContentModel;
import com.yl.hezhuangping.http.ServiceUrl;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ReleasePublishContentModel extends BaseModel implements IReleasePublishContentModel {
	private static final String TAG = "ReleasePublishContentMo";

	@Override
	public void requestReleaseContent(Context context, String token, String cateId, String contentType, String contentTitle, String contentBodyText, List<LocalMedia> contentImageList, List<LocalMedia> contentVideoList, final ICallback<String> callback) {
		// Checks run in order, so a missing title is reported even when the body text is also
		// missing.
		if (TextUtils.isEmpty(contentTitle)) {
			callback.onFail(context.getString(R.string.linAn_publish_release_title_null));
		} else if (!contentType.equals("全屏视频") && TextUtils.isEmpty(contentBodyText)) {
			callback.onFail(context.getString(R.string.linAn_publish_release_content_null));
		} else {
			//创建MultipartBody.Builder,用于添加请求的数据
			MultipartBody.Builder builder = new MultipartBody.Builder();
			// FORM gives the multipart/form-data type that the named parts below need.
			builder.setType(MultipartBody.FORM);

			builder.addFormDataPart("TOKEN", token);
			builder.addFormDataPart("nodeCode", cateId);
			builder.addFormDataPart("type", contentType);
			builder.addFormDataPart("title", contentTitle);
			builder.addFormDataPart("content", contentBodyText);

			// Each image is read from its compressed path, so every entry must have been
			// compressed first. All images share the part name "FileData[]".
			for (int i = 0; i < contentImageList.size(); i++) {
				LocalMedia media = contentImageList.get(i);
				//把压缩后的图片添加到Multipart中
				File file = new File(media.getCompressPath());
				builder.addFormDataPart("FileData[]", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
			}

			// Videos use their original path, and each one is added under "videoPath". Both lists
			// must be non-null; an empty list adds no file parts.
			for (int i = 0; i < contentVideoList.size(); i++) {
				File file = new File(contentVideoList.get(i).getPath());
				builder.addFormDataPart("videoPath", file.getName(), RequestBody.create(MediaType.parse("video/*"), file));
			}
			//发起请求
			request(context, ServiceUrl.getUserApi(context).uploadReleaseContent(builder.build()), false, new ICallback<String>() {
				@Override
				public void onSuccess(String data) {
					callback.onSuccess(data);
				}

				@Override
				public void onFail(Object error) {
					callback.onFail(error);
				}
			});
		}
	}
}
