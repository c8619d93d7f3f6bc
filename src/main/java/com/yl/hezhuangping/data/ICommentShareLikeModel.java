package com.yl.hezhuangping.data;

import android.content.Context;

public interface ICommentShareLikeModel extends IBaseModel {

    void comment(Context context, String userId, String articleId, String comment, ICallback<String> callback);

    void like(Context context, String userId, String articleId, ICallback<String> callback);

    /**
     * Unlike comment and like, share takes no context, arguments or callback.
     */
    void share();
}
