/*
 * Drives the startup countdown and a background re-login. startTime asks the model for a countdown
 * and relays each tick's text and the chosen next screen to the view through a callback. isLogin
 * reads the stored user and, if one exists, has the model log in again with that user's phone,
 * password and a device id derived from the phone. unDisposable passes straight through to the
 * model so it can drop its pending work.
 */
package com.yl.hezhuangping.activity.main;

import android.content.Context;

import com.yl.hezhuangping.data.IMainModel;
import com.yl.hezhuangping.data.db.DBHelper;
import com.yl.hezhuangping.data.entity.UserEntity;
import com.yl.hezhuangping.data.impl.MainModel;
import com.yl.hezhuangping.utils.Utils;

public class MainPresenter implements IMainContract.IMainPresenter {

    private Context context;
    private IMainContract.IMainView mainView;
    private IMainModel mainModel;
    /**
     * 4s倒计时
     **/
    private static final int timerDuration = 4000;
    /**
     * 1s 为周期
     **/
    private static final int timerIntervals = 1000;

    public MainPresenter(Context context, IMainContract.IMainView mainView) {
        this.context = context;
        this.mainView = mainView;
        mainModel = new MainModel();
    }

    @Override
    public void startTime() {
        mainModel.countDownTime(context, timerDuration, timerIntervals, new ICountDownCallBack() {
            @Override
            public void onTick(String result) {
                mainView.setTvJumpText(result);
            }

            @Override
            public void startLoginActivity() {
                mainView.startLoginActivity();
            }

            @Override
            public void startUserManager() {
                mainView.startUserManager();
            }

            @Override
            public void startHomeActivity() {
                mainView.startHomeActivity();
            }
        });
    }

    @Override
    public void isLogin() {
        // unique() yields the single stored user row, or null when none is stored. With no user,
        // no login request is sent.
        UserEntity userEntity = DBHelper.getInstance(context).getUserDao().queryBuilder().unique();
        if (userEntity != null) {

            mainModel.requestLogin(context, userEntity.getPhone(), userEntity.getUserPass(), Utils.getPhoneIMEI(context, userEntity.getPhone()));
        }
    }


    @Override
    public void unDisposable() {
        mainModel.unDisposable();
    }

    /**
     * Implemented in startTime to hand the model's tick text and navigation choice to the view
     * unchanged.
     */
    public interface ICountDownCallBack {
        void onTick(String result);

        void startLoginActivity();

        void startUserManager();

        void startHomeActivity();
    }
}
