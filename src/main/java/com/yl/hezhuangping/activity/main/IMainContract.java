/*
 * Contract between the startup screen's view and presenter: the presenter runs a countdown and a
 * login check, and the view shows the countdown text and opens the next screen.
 */
package com.yl.hezhuangping.activity.main;

import com.yl.hezhuangping.data.IBasePresenter;

public interface IMainContract {
    interface IMainView {

        void setTvJumpText(String text);

        void startLoginActivity();

        void startUserManager();

        void startHomeActivity();
    }

    interface IMainPresenter extends IBasePresenter {

        /**
         * 开始倒计时
         */
        void startTime();

        /**
         * 是否登录状态
         */
        void isLogin();
    }
}
