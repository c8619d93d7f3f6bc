/*
 * Runs a countdown that reports the remaining whole intervals on each tick and, when the countdown
 * ends, picks user setup, home or login from the stored user and from whether the background login
 * succeeded. requestLogin and countDownTime share the isLogin flag. Only the login success
 * callback sets it, so a login that has not answered when the timer ends counts as not logged in.
 * unDisposable runs the parent cleanup and then cancels the timer, so countDownTime must have run
 * before it.
 */
package com.yl.hezhuangping.data.impl;

import android.content.Context;
import android.os.CountDownTimer;

import com.yl.hezhuangping.R;
import com.yl.hezhuangping.activity.login.LoginPresenter;
import com.yl.hezhuangping.activity.main.MainPresenter;
import com.yl.hezhuangping.data.IMainModel;
import com.yl.hezhuangping.data.db.DBHelper;
import com.yl.hezhuangping.data.entity.UserEntity;

public class MainModel extends LoginModel implements IMainModel {


    /**
     * Kept so that unDisposable cancels it when the splash is destroyed.
     */
    private CountDownTimer countDownTimer;

    //首次启动，检测自动登录是否成功
    private boolean isLogin = false;

    @Override
    public void countDownTime(Context context, int millisInFuture, int timerIntervals, MainPresenter.ICountDownCallBack iCountDownCallBack) {

        countDownTimer = new CountDownTimer(millisInFuture, timerIntervals) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Uses long division, so the fraction is dropped: 2999 ms left with a 1000 ms
                // interval shows 2.
                iCountDownCallBack.onTick(context.getString(R.string.linAn_main_time, millisUntilFinished / timerIntervals));
            }

            @Override
            public void onFinish() {
                // Stops the timer and runs the parent cleanup before the database is read and the
                // next screen is chosen.
                unDisposable();

                // unique() returns the single stored user row, or null when none is stored.
                UserEntity userEntity = DBHelper.getInstance(context).getUserDao().queryBuilder().unique();
                //已经登录
                if (userEntity != null && isLogin) {
                    //判断用户是否进入到 myInfo界面
                    if (userEntity.getRegionId().equals("") || userEntity.getRegionId().equals("0")) {
                        // An empty or "0" region id sends the user to the manager screen to set
                        // one. Any other value goes to home.
                        iCountDownCallBack.startUserManager();
                    } else {
                        iCountDownCallBack.startHomeActivity();
                    }
                } else {
                    iCountDownCallBack.startLoginActivity();
                }
            }
        };
        countDownTimer.start();
    }

    @Override
    public void unDisposable() {
        super.unDisposable();
        countDownTimer.cancel();
    }

    @Override
    public void requestLogin(Context context, String userPhone, String userPass, String serialNo) {
        // Passes false as the parent's extra flag. The failure and bindingArea callbacks are
        // empty, so only success has an effect.
        super.requestLogin(context, false, userPhone, userPass, serialNo, new LoginPresenter.ILoginCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                // A failed login leaves the flag false, so the finished countdown opens login.
                isLogin = true;
            }

            @Override
            public void onFail(Object error) {

            }

            @Override
            public void bindingArea() {

            }

        });
    }
}
