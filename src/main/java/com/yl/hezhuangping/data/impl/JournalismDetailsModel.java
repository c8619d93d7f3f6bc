/*
 * Adds a browsing-record request to the comment-and-like model for the details screen. The record
 * request runs without a loading dialog, and its result is only logged.
 */
package com.yl.hezhuangping.data.impl;

import android.content.Context;
import android.util.Log;

import com.yl.hezhuangping.data.ICallback;
import com.yl.hezhuangping.data.IJournalismDetailsModel;
import com.yl.hezhuangping.http.ServiceUrl;
import com.yl.hezhuangping.http.retrofit.HttpResult;

import io.reactivex.Observable;

public class JournalismDetailsModel extends CommentShareLikeModel implements IJournalismDetailsModel {
    private static final String TAG = "JournalismDetailsModel";

    @Override
    public void requestRecordUserBrowsingToRedis(Context context, String token, String contentId, ICallback<String> callback) {
        // The "app" and "content" arguments are fixed for every record.
        Observable<HttpResult> observable = ServiceUrl.getUserApi(context).postUserBrowsingToRedis(token, contentId, "app", "content");
        request(context, observable, false, new ICallback<String>() {
            @Override
            public void onSuccess(String responseInfo) {
                // The caller's callback is never invoked, on either success or failure.
                Log.e(TAG, "onSuccess: " + responseInfo);
            }

            @Override
            public void onFail(Object errorMsg) {

            }
        });
    }
}
