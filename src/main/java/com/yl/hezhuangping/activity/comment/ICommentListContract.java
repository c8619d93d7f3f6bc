/*
 * Pairs the comment list's view and presenter. The view supplies the content id and page as
 * strings and receives results through the update, notify, finish and empty-layout callbacks. The
 * presenter exposes only obtainCommentList to start a request.
 */
package com.yl.hezhuangping.activity.comment;

import com.yl.hezhuangping.data.IBasePresenter;
import com.yl.hezhuangping.data.IBaseView;
import com.yl.hezhuangping.data.entity.CommentEntity;

import java.util.List;

/**
 * 评论列表
 */
public interface ICommentListContract {

    interface ICommentListView extends IBaseView {

        String getConId();

        String getPage();

        void updateCommentList(List<CommentEntity> commentEntities);

        void notifyCommentList(List<CommentEntity> commentEntities);

        void finishRefreshS();

        void finishLoadMore();

        void setEnableLoadMore(boolean enabled);

        void setEmptyLayout();
    }

    interface ICommentListPresenter extends IBasePresenter {

        void obtainCommentList();
    }
}
