/*
 * Handles comment and like actions for the video screen by reading the video id from the view and
 * the user's token from the local database, then passing both to a VideoPlayModel request. Results
 * come back through callbacks that either update the view or show the error text as a toast.
 * unDisposable forwards to the model so pending requests can be dropped when the screen goes away.
 */
package com.yl.hezhuangping.activity.videoplay;

import android.content.Context;

import com.yl.hezhuangping.data.ICallback;
import com.yl.hezhuangping.data.IVideoPlayModel;
import com.yl.hezhuangping.data.db.DBHelper;
import com.yl.hezhuangping.data.impl.VideoPlayModel;

public class VideoPlayPresenter implements IVideoPlayContract.IVideoPresenter {

    private Context context;
    private IVideoPlayContract.IVideoPlayView iVideoPlayView;
    private IVideoPlayModel iVideoPlayModel;

    public VideoPlayPresenter(Context context, IVideoPlayContract.IVideoPlayView iVideoPlayView) {
        this.context = context;
        this.iVideoPlayView = iVideoPlayView;
        this.iVideoPlayModel = new VideoPlayModel();
    }

    @Override
    public void obtainSubmitComment(String comment) {
        String id = iVideoPlayView.getTotalItemId();
        // The token comes from the stored user row, and the query expects exactly one logged-in
        // user to be present.
        String token = DBHelper.getInstance(context).getUserDao().queryBuilder().unique().getToken();

        iVideoPlayModel.comment(context, token, id, comment, new ICallback<String>() {
            @Override
            public void onSuccess(String data) {
                // The returned message is shown first, and then the view is told to refresh its
                // comment UI.
                iVideoPlayView.showToast(data);
                iVideoPlayView.submitSuccess();
            }

            @Override
            public void onFail(Object error) {
                iVideoPlayView.showToast(error.toString());
            }
        });
    }

    @Override
    public void obtainLike() {
        String id = iVideoPlayView.getTotalItemId();
        String token = DBHelper.getInstance(context).getUserDao().queryBuilder().unique().getToken();

        iVideoPlayModel.like(context, token, id, new ICallback<String>() {
            @Override
            public void onSuccess(String data) {
                iVideoPlayView.likeSuccess();
            }

            @Override
            public void onFail(Object error) {
                iVideoPlayView.showToast(error.toString());
            }
        });
    }

    @Override
    public void unDisposable() {
        iVideoPlayModel.unDisposable();
    }
}
