/*
 * Fetches the column list for a region with postAddConNode and returns it to the caller as
 * ColumnManagerEntity objects. The string from BaseModel.request is parsed directly as a JSON
 * array. Network failures are forwarded unchanged, and no loading dialog is shown.
 */
package com.yl.hezhuangping.data.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.yl.hezhuangping.data.ICallback;
import com.yl.hezhuangping.data.IColumnManagerModel;
import com.yl.hezhuangping.data.entity.ColumnManagerEntity;
import com.yl.hezhuangping.http.ServiceUrl;
import com.yl.hezhuangping.http.retrofit.HttpResult;
import com.yl.hezhuangping.utils.JsonHelper;

import io.reactivex.Observable;

import java.util.List;

public class ColumnManagerModel extends BaseModel implements IColumnManagerModel {
    private static final String TAG = "ColumnManagerModel";

    @Override
    public void requestAddNode(Context context, String token, String regionId, ICallback<List<ColumnManagerEntity>> callback) {
        Observable<HttpResult> observable = ServiceUrl.getUserApi(context).postAddConNode(token, regionId);
        request(context, observable, false, new ICallback<String>() {
            @Override
            public void onSuccess(String responseInfo) {
                // There is no size check, so an empty array reaches the caller as an empty list
                // rather than being skipped.
                List<ColumnManagerEntity> list = JsonHelper.getList(responseInfo, new TypeToken<List<ColumnManagerEntity>>(){});
                callback.onSuccess(list);
            }

            @Override
            public void onFail(Object errorMsg) {
                callback.onFail(errorMsg);
            }
        });
    }
}
