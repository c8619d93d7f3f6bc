/*
 * Sends the user's feedback text and contact details, using the token of the user stored in the
 * local database. The caller gets an empty string on success and the raw error object on failure.
 */
package com.yl.hezhuangping.data.impl;

import android.content.Context;

import com.yl.hezhuangping.data.ICallback;
import com.yl.hezhuangping.data.IFeedBackModel;
import com.yl.hezhuangping.data.db.DBHelper;
import com.yl.hezhuangping.data.entity.UserEntity;
import com.yl.hezhuangping.http.ServiceUrl;
import com.yl.hezhuangping.http.retrofit.HttpResult;

import io.reactivex.Observable;

public class FeedBackModel extends BaseModel implements IFeedBackModel {

    @Override
    public void requestFeedBack(Context context, String content, String contact, ICallback<String> callback) {
        // Precondition: a user row must already be stored, because the token is read from it with
        // no null check. unique() expects at most one row, which LoginModel keeps true by clearing
        // the table before each insert.
        UserEntity userEntity = DBHelper.getInstance(context).getUserDao().queryBuilder().unique();
        Observable<HttpResult> observable = ServiceUrl.getUserApi(context).saveDebug(userEntity.getToken(), content, contact);
        request(context, observable, false, new ICallback<String>() {
            @Override
            public void onSuccess(String responseInfo) {
                callback.onSuccess("");
            }

            @Override
            public void onFail(Object errorMsg) {
                callback.onFail(errorMsg);
            }
        });
    }
}
