/*
 * Model contract for fetching one content item's comments page by page, where page is a string but
 * pageSize is an int.
 */
package com.yl.hezhuangping.data;

import android.content.Context;

import com.yl.hezhuangping.data.entity.CommentEntity;

import java.util.List;

public interface ICommentListModel extends IBaseModel {

    void requestCommentListModel(Context context, String conId, String token, int pageSize,
                                 String page, ICallback<List<CommentEntity>> callback);
}
