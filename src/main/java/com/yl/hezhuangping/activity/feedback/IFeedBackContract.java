/*
 * Defines the feedback view and presenter pair: the view exposes the two form fields and a success
 * hook, and the presenter adds the submit action to IBasePresenter.
 */
package com.yl.hezhuangping.activity.feedback;

import com.yl.hezhuangping.data.IBasePresenter;
import com.yl.hezhuangping.data.IBaseView;

/**
 * 意见反馈
 */
public interface IFeedBackContract {

    interface IFeedBackView extends IBaseView {

        String getEditFeedBackOpinions();

        String getEditFeedBackPhone();

        void commitSuccess();

    }

    interface IFeedBackPresenter extends IBasePresenter {

        void obtainFeedBack();

    }

}
