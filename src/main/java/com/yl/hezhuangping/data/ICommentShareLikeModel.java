/*
 * Model contract for commenting on and liking an item by id, each reporting a string result; share
 * takes no arguments.
 */
package com.yl.hezhuangping.data;

import android.content.Context;

public interface ICommentShareLikeModel extends IBaseModel {

    void comment(Context context, String token, String id, String content, ICallback<String> callback);

    void like(Context context, String token, String id, ICallback<String> callback);

    void share();
}
