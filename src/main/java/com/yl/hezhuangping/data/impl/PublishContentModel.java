/*
 * Fetches one page of the user's published items, parsed as a list. It deletes an item only when
 * its status is "1". Any other status fails at once with a message built from that status, and no
 * request is sent. Both methods forward server failures unchanged.
 */
package com.yl.hezhuangping.data.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.yl.hezhuangping.R;
import com.yl.hezhuangping.data.ICallback;
import com.yl.hezhuangping.data.IPublishContentModel;
import com.yl.hezhuangping.data.entity.PublishContentBean;
import com.yl.hezhuangping.http.ServiceUrl;
import com.yl.hezhuangping.utils.JsonHelper;

import java.util.List;

public class PublishContentModel extends BaseModel implements IPublishContentModel {
	@Override
	public void requestPublishContent(Context context, String token, String nodeCode, String pageSize, String page, ICallback<List<PublishContentBean>> callback) {
		String type = "app";
		// Page size and page number are sent as strings, and the type is fixed to "app".
		request(context, ServiceUrl.getUserApi(context).postUserContent(token, nodeCode, pageSize, page, type), false, new ICallback<String>() {
			@Override
			public void onSuccess(String data) {
				List<PublishContentBean> publishContentBeanList = JsonHelper.getList(data, new TypeToken<List<PublishContentBean>>() {
				});
				callback.onSuccess(publishContentBeanList);
			}

			@Override
			public void onFail(Object error) {
				callback.onFail(error);
			}
		});
	}

	@Override
	public void requestContentDelete(Context context, String token, String contentId, String nodeId, String status, ICallback<String> callback) {
		// status must be non-null. For example, "2" yields the status message with "2" filled in,
		// and the delete is never requested.
		if (!status.equals("1")) {
			callback.onFail(context.getString(R.string.linAn_content_status_message, status));
		} else {
			//删除内容
			request(context, ServiceUrl.getUserApi(context).deletePublishColumn(token, contentId, nodeId), true,
					new ICallback<String>() {
						@Override
						public void onSuccess(String data) {
							// The raw reply string is passed on without parsing.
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
