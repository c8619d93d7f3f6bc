/*
 * News details model: inherits the comment and like calls and adds recording that the user viewed
 * one content item.
 */
package com.yl.hezhuangping.data;

import android.content.Context;

public interface IJournalismDetailsModel extends ICommentShareLikeModel {

    void requestRecordUserBrowsingToRedis(Context context, String token, String contentId, ICallback<String> callback);
}
