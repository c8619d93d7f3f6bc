/*
 * Adds two calls on a content detail id, each using the stored user's token. One reports a click
 * and ignores the outcome. The other fetches the play URL object and forwards it or the failure.
 * The grid-column model's behaviour is inherited.
 */
package com.yl.hezhuangping.data.impl;

import android.content.Context;

import com.yl.hezhuangping.data.ICallback;
import com.yl.hezhuangping.data.ISimpleFragmentModel;
import com.yl.hezhuangping.data.db.DBHelper;
import com.yl.hezhuangping.data.entity.PlayUrl;
import com.yl.hezhuangping.data.entity.UserEntity;
import com.yl.hezhuangping.http.ServiceUrl;
import com.yl.hezhuangping.utils.JsonHelper;

public class SimpleFragmentModel extends GridColumnChildFragmentModel implements ISimpleFragmentModel {
	@Override
	public void requestClickNum(Context context, int detailId) {
		// Needs a stored user row. The id is sent as its decimal string, so 42 becomes "42".
		UserEntity userEntity = DBHelper.getInstance(context).getUserDao().queryBuilder().unique();
		String token = userEntity.getToken();

		// Both callbacks are empty, so the caller never learns whether the click was recorded.
		request(context, ServiceUrl.getUserApi(context).postClickNum(token, String.valueOf(detailId)), false, new ICallback<String>() {
			@Override
			public void onSuccess(String data) {

			}

			@Override
			public void onFail(Object error) {

			}
		});
	}

	@Override
	public void requestPlayUrl(Context context, int detailId, ICallback<PlayUrl> callback) {
		// The type is fixed to "app", as in the other content requests here.
		String type = "app";
		UserEntity userEntity = DBHelper.getInstance(context).getUserDao().queryBuilder().unique();
		String token = userEntity.getToken();

		request(context, ServiceUrl.getUserApi(context).postPlayUrl(token, String.valueOf(detailId), type), false, new ICallback<String>() {
			@Override
			public void onSuccess(String data) {
				PlayUrl playUrl = JsonHelper.getObject(data, PlayUrl.class);
				callback.onSuccess(playUrl);
			}

			@Override
			public void onFail(Object error) {
				callback.onFail(error);
			}
		});
	}
}
