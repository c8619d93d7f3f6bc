package com.yl.hezhuangping.data;

import android.content.Context;

import com.yl.hezhuangping.data.entity.CommentEntity;

import java.util.List;

public interface ICommentListModel extends IBaseModel {

    /**
     * pageSize is an int here, while other models pass paging values as Strings.
     */
    void requestCommentListModel(Context context, String userId, String articleId, int pageSize,
                                 String token, ICallback<List<CommentEntity>> callback);
}
