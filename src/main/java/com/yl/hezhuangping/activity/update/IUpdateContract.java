/*
 * Declares the password change screen: the view hands over the old password, the new password
 * twice and the phone as raw text, and is told on success.
 */
package com.yl.hezhuangping.activity.update;

import com.yl.hezhuangping.data.IBasePresenter;
import com.yl.hezhuangping.data.IBaseView;

public interface IUpdateContract {
    interface IUpdateView extends IBaseView {
        String getEditUpdatePass();

        String getEditUpdateNewPass();

        String getEditUpdateTwoNewPass();

        String getEditUpdatePhone();

        void updatePassSuccess(String msg);
    }

    interface IUpdatePresenter extends IBasePresenter {
        void obtainUpdatePass();
    }
}
