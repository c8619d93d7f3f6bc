/*
 * Main-screen model: adds a countdown timer with a duration and tick interval, and a requestLogin
 * overload that has no callback or loading flag, alongside the inherited login calls.
 */
package com.yl.hezhuangping.data;

import android.content.Context;

import com.yl.hezhuangping.activity.main.MainPresenter;

public interface IMainModel extends ILoginModel {

    void countDownTime(Context context, int millisInFuture, int timerIntervals, MainPresenter.ICountDownCallBack iCountDownCallBack);

    void requestLogin(Context context, String userPhone, String userPass, String serialNo);
}
