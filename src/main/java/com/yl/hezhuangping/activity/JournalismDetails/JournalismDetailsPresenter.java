/*
 * Links the news-details view to JournalismDetailsModel for three requests: posting a comment,
 * liking, and recording that the user browsed the item. Each request reads the current item id
 * from the view and the token of the stored user from the database. It passes both to the model
 * and reports the outcome through the view's toast and success callbacks. unDisposable passes
 * teardown on to the model.
 */
package com.yl.hezhuangping.activity.JournalismDetails;

import android.content.Context;

import com.yl.hezhuangping.data.ICallback;
import com.yl.hezhuangping.data.IJournalismDetailsModel;
import com.yl.hezhuangping.data.db.DBHelper;
import com.yl.hezhuangping.data.impl.JournalismDetailsModel;

public class JournalismDetailsPresenter implements IJournalismDetailsContract.IJournalismDetailsPresenter {

  private Context context;
  private IJournalismDetailsContract.IJournalismDetailsView iJournalismDetailsView;
  private IJournalismDetailsModel journalismDetailsModel;

  public JournalismDetailsPresenter(Context context, IJournalismDetailsContract.IJournalismDetailsView iJournalismDetailsView) {
    this.context = context;
    this.iJournalismDetailsView = iJournalismDetailsView;
    // The presenter creates its own model, so the model lives as long as this presenter.
    journalismDetailsModel = new JournalismDetailsModel();
  }

  @Override
  public void obtainSubmitComment(String journalismComment) {
    String id = iJournalismDetailsView.getTotalItemId();
    // greenDAO's unique() returns null when no row matches, so a stored user row is a precondition
    // for every request here.
    String token = DBHelper.getInstance(context).getUserDao().queryBuilder().unique().getToken();
    journalismDetailsModel.comment(context, token, id, journalismComment, new ICallback<String>() {
      @Override
      public void onSuccess(String t) {
        iJournalismDetailsView.showToast(t);
        // On success the server message is shown first, then the view is told the comment went
        // through.
        iJournalismDetailsView.submitSuccess();
      }

      @Override
      public void onFail(Object object) {
        // A failure is shown as whatever the failure object's toString returns.
        iJournalismDetailsView.showToast(object.toString());
      }
    });
  }

  @Override
  public void obtainLike() {
    String id = iJournalismDetailsView.getTotalItemId();
    String token = DBHelper.getInstance(context).getUserDao().queryBuilder().unique().getToken();
    journalismDetailsModel.like(context, token, id, new ICallback<String>() {
      @Override
      public void onSuccess(String t) {
        // The id captured before the request is passed back, so the view updates the item that was
        // actually liked.
        iJournalismDetailsView.likeSuccess(id);
      }

      @Override
      public void onFail(Object object) {
        iJournalismDetailsView.showToast(object.toString());
      }
    });
  }

  @Override
  public void obtainRecordUserBrowsingToRedis() {
    String token = DBHelper.getInstance(context).getUserDao().queryBuilder().unique().getToken();
    String id = iJournalismDetailsView.getTotalItemId();
    // Both outcomes are ignored, so recording a browse never changes the screen.
    journalismDetailsModel.requestRecordUserBrowsingToRedis(context, token, id, new ICallback<String>() {
      @Override
      public void onSuccess(String s) {

      }

      @Override
      public void onFail(Object object) {

      }
    });
  }

  @Override
  public void unDisposable() {
    journalismDetailsModel.unDisposable();
  }
}
