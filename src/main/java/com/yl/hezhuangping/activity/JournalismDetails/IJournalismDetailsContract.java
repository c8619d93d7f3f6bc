/*
 * Pairs the article-detail view, which supplies the item id and receives comment and like results,
 * with the presenter that sends comments, likes and browse records.
 */
package com.yl.hezhuangping.activity.JournalismDetails;

import com.yl.hezhuangping.data.IBasePresenter;
import com.yl.hezhuangping.data.IBaseView;

public interface IJournalismDetailsContract {

    interface IJournalismDetailsView extends IBaseView {
        String getTotalItemId();

        void submitSuccess();

        void likeSuccess(String id);
    }

    interface IJournalismDetailsPresenter extends IBasePresenter {
        void obtainSubmitComment(String journalismComment);

        void obtainLike();

        void obtainRecordUserBrowsingToRedis();
    }
}
