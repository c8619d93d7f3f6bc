/*
 * Posts a comment or a thumbs-up for a content id and turns each server reply into a simple result
 * for the view. The comment call shows the loading dialog, while the like call runs silently.
 * share has an empty body.
 */
package com.yl.hezhuangping.data.impl;

import android.content.Context;

import com.yl.hezhuangping.R;
import com.yl.hezhuangping.data.ICallback;
import com.yl.hezhuangping.data.ICommentShareLikeModel;
import com.yl.hezhuangping.http.ServiceUrl;
import com.yl.hezhuangping.http.retrofit.HttpResult;

import io.reactivex.Observable;

public class CommentShareLikeModel extends BaseModel implements ICommentShareLikeModel {


    @Override
    public void comment(Context context, String token, String id, String content, ICallback<String> callback) {
        Observable<HttpResult> observable = ServiceUrl.getUserApi(context).postComment(token, id, content);
        request(context, observable, true, new ICallback<String>() {
            @Override
            public void onSuccess(String responseInfo) {
                // The reply body is ignored, and the caller always receives the localized success
                // text from resources.
                callback.onSuccess(context.getString(R.string.linAn_comment_release_success));
            }

            @Override
            public void onFail(Object errorMsg) {
                // errorMsg is converted to a String here, whereas several other models forward the
                // raw object.
                callback.onFail(errorMsg.toString());
            }
        });
    }

    @Override
    public void share() {

    }

    @Override
    public void like(Context context, String token, String id, ICallback<String> callback) {
        // The third argument is fixed to "app" for every like.
        Observable<HttpResult> observable = ServiceUrl.getUserApi(context).postThumbsup(token, id, "app");
        request(context, observable, false, new ICallback<String>() {
            @Override
            public void onSuccess(String s) {
                // Success carries an empty string, because only the fact of success reaches the
                // caller.
                callback.onSuccess("");
            }

            @Override
            public void onFail(Object errorMsg) {
                callback.onFail(errorMsg.toString());
            }
        });
    }
}
