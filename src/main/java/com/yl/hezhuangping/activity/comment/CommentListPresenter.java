/*
 * Loads one page of comments for the view's content id and uses the page number to decide how to
 * update the view. Each call reads the stored user's token and the view's current conId and page,
 * then asks CommentListModel for PAGE_SIZE comments. If the page equals PAGE_DEF, the result
 * replaces the list and re-enables load-more; later pages are appended. unDisposable forwards to
 * the same model instance.
 */
package com.yl.hezhuangping.activity.comment;

import android.content.Context;

import com.yl.hezhuangping.data.ICallback;
import com.yl.hezhuangping.data.ICommentListModel;
import com.yl.hezhuangping.data.db.DBHelper;
import com.yl.hezhuangping.data.entity.CommentEntity;
import com.yl.hezhuangping.data.entity.UserEntity;
import com.yl.hezhuangping.data.impl.CommentListModel;

import java.util.List;

/**
 * 评论列表
 */
public class CommentListPresenter implements ICommentListContract.ICommentListPresenter {

    /**
     * Sent with each request as the number of comments per page.
     */
    private static final int PAGE_SIZE = 20;

    private Context context;

    private ICommentListContract.ICommentListView iCommentListView;

    private ICommentListModel iCommentListModel;

    public CommentListPresenter(Context context, ICommentListContract.ICommentListView iCommentListView) {
        this.context = context;
        this.iCommentListView = iCommentListView;

        this.iCommentListModel = new CommentListModel();
    }

    @Override
    public void obtainCommentList() {

        UserEntity uniqueUser = DBHelper.getInstance(context).getUserDao().queryBuilder().unique();

        String token = uniqueUser.getToken();

        String conId = iCommentListView.getConId();
        // page is read once here as a string, so the callbacks below branch on the page that was
        // requested, even if the activity's counter has changed since.
        String page = iCommentListView.getPage();

        iCommentListModel.requestCommentListModel(context, conId, token, PAGE_SIZE, page, new ICallback<List<CommentEntity>>() {
            @Override
            public void onSuccess(List<CommentEntity> commentEntities) {
                // For example, page "1" equals String.valueOf(1L) and is handled as a refresh,
                // while "2" takes the else branch.
                if (page.equals(String.valueOf(CommentListActivity.PAGE_DEF))) {
                    iCommentListView.updateCommentList(commentEntities);
                    iCommentListView.finishRefreshS();
                    iCommentListView.setEnableLoadMore(true);
                } else {
                    // Only an empty later page turns load-more off. A short page, say 5 of 20,
                    // leaves it on until a later request returns nothing.
                    if (commentEntities.isEmpty()) {
                        iCommentListView.setEnableLoadMore(false);
                    }
                    iCommentListView.notifyCommentList(commentEntities);
                    iCommentListView.finishLoadMore();
                }
            }

            @Override
            public void onFail(Object error) {
                if (page.equals(String.valueOf(CommentListActivity.PAGE_DEF))) {
                    // Only a failed first page swaps in the empty layout.
                    iCommentListView.setEmptyLayout();
                }
                iCommentListView.showToast(error.toString());
                // Both finish calls run on every failure, so whichever indicator is active gets
                // closed.
                iCommentListView.finishRefreshS();
                iCommentListView.finishLoadMore();
            }
        });
    }

    @Override
    public void unDisposable() {
        iCommentListModel.unDisposable();
    }
}
