/*
 * Sends the feedback form to the model and turns the result into view actions. The constructor
 * creates its own FeedBackModel. obtainFeedBack reads the opinion and phone text from the view at
 * call time and passes them, with the stored context, to requestFeedBack. unDisposable is
 * forwarded to the model so the view can end that work when it is destroyed.
 */
package com.yl.hezhuangping.activity.feedback;

import android.content.Context;

import com.yl.hezhuangping.R;
import com.yl.hezhuangping.data.ICallback;
import com.yl.hezhuangping.data.IFeedBackModel;
import com.yl.hezhuangping.data.impl.FeedBackModel;

public class FeedBackPresenter implements IFeedBackContract.IFeedBackPresenter {

    private Context context;
    private IFeedBackContract.IFeedBackView iFeedBackView;
    private IFeedBackModel iFeedBackModel;
    public FeedBackPresenter(Context context,IFeedBackContract.IFeedBackView iFeedBackView){
        this.context = context;
        this.iFeedBackView = iFeedBackView;
        iFeedBackModel = new FeedBackModel();
    }

    @Override
    public void obtainFeedBack() {
        String opinions = iFeedBackView.getEditFeedBackOpinions();
        String phone = iFeedBackView.getEditFeedBackPhone();
        iFeedBackModel.requestFeedBack(context, opinions, phone, new ICallback<String>() {
            @Override
            public void onSuccess(String response) {
                iFeedBackView.showToast(context.getString(R.string.linAn_feed_back_commit_success));
                iFeedBackView.commitSuccess();
            }

            @Override
            public void onFail(Object value) {
                // Failure shows the model's value as a toast and keeps the screen open for another
                // try.
                iFeedBackView.showToast((String) value);
            }
        });
    }

    @Override
    public void unDisposable() {
        iFeedBackModel.unDisposable();
    }

}
