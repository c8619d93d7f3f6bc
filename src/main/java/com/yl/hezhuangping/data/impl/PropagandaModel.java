/*
 * Requests a node's content for a region with the type fixed to "app". It parses the reply into
 * one NodeContentEntity and passes it on. Failures are forwarded unchanged.
 */
package com.yl.hezhuangping.data.impl;

import android.content.Context;

import com.yl.hezhuangping.data.ICallback;
import com.yl.hezhuangping.data.IPropagandaModel;
import com.yl.hezhuangping.data.entity.NodeContentEntity;
import com.yl.hezhuangping.http.ServiceUrl;
import com.yl.hezhuangping.utils.JsonHelper;

public class PropagandaModel extends BaseModel implements IPropagandaModel {
	private static final String TAG = "PropagandaModel";

	@Override
	public void requestNodeList(Context context, String token, String nodeCode, String pageSize, String regionId, ICallback<NodeContentEntity> callback) {
		String type = "app";
		request(context, ServiceUrl.getUserApi(context).postNodeList(token, nodeCode, type, regionId), false, new ICallback<String>() {
			@Override
			public void onSuccess(String data) {
				// The whole reply string is parsed as a single object, not as a list.
				NodeContentEntity nodeContentEntity = JsonHelper.getObject(data, NodeContentEntity.class);
				callback.onSuccess(nodeContentEntity);
			}

			@Override
			public void onFail(Object error) {
				callback.onFail(error);
			}
		});
	}
}
