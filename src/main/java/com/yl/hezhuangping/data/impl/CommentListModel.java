/*
 * Loads one page of comments for a content item and passes them to the caller as CommentEntity
 * objects, with no caching and no loading dialog.
 */
package com.yl.hezhuangping.data.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.yl.hezhuangping.data.ICallback;
import com.yl.hezhuangping.data.ICommentListModel;
import com.yl.hezhuangping.data.entity.CommentEntity;
import com.yl.hezhuangping.http.ServiceUrl;
import com.yl.hezhuangping.http.retrofit.HttpResult;
import com.yl.hezhuangping.utils.JsonHelper;

import io.reactivex.Observable;

import java.util.List;

public class CommentListModel extends BaseModel implements ICommentListModel {

    @Override
    public void requestCommentListModel(Context context, String conId, String token, int pageSize, String page, ICallback<List<CommentEntity>> callback) {
        // pageSize arrives as an int and is converted here, while page is already a string; for
        // example, a pageSize of 10 is sent as "10".
        Observable<HttpResult> observable = ServiceUrl.getUserApi(context).postContent(token, conId, String.valueOf(pageSize), page);
        request(context, observable, false, new ICallback<String>() {
            @Override
            public void onSuccess(String responseInfo) {
                // The reply body is parsed as a bare JSON array, and failures from
                // BaseModel.request are forwarded unchanged.
                List<CommentEntity> list = JsonHelper.getList(responseInfo, new TypeToken<List<CommentEntity>>() {
                });
                callback.onSuccess(list);
            }

            @Override
            public void onFail(Object errorMsg) {
                callback.onFail(errorMsg);
            }
        });
    }
}
