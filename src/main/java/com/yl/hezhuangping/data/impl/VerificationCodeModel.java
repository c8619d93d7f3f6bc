/*
 * Checks a phone number, then starts a 60-second countdown and sends the SMS verification-code
 * request. During the countdown the code button is disabled and its label shows the seconds left.
 * When the countdown ends, the label and button are restored. If the request fails, the error is
 * shown, the countdown is cancelled and the button is restored at once. onDestroy stops the timer
 * and calls unDisposable so no callback reaches the screen later.
 */
package com.yl.hezhuangping.data.impl;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.yl.hezhuangping.R;
import com.yl.hezhuangping.data.ICallback;
import com.yl.hezhuangping.data.IVerificationCode;
import com.yl.hezhuangping.http.ServiceUrl;

/**
 * Description: 获取验证码
 */
public class VerificationCodeModel extends BaseModel implements IVerificationCode {

    /**
     * Required phone length: an empty number or any other length (for example 10 digits) is
     * rejected with a prompt, and no request or timer is started.
     */
    private static final int PHONE_NUM = 11;

    public interface IRegisteredTimingCallBack {
        void errorPrompt(String message);//验证码获取失败提示
        void setTvRegisteredClickable(boolean b); //设置验证码可点击或不可点击
        void setRegisteredVerification(String content);//设置验证码文字内容
    }

    public static final int timerIntervals = 1000;
    /**
     * 60 * 1000 = 60000 ms in total, ticking every 1000 ms, so the label counts down from about 60
     * seconds.
     */
    private static final int timerDuration = 60* timerIntervals;
    /**
     * Holds only the latest timer. startTime replaces it and downTimerCancel stops it.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void requestVerificationCode(final Context context, String phone, String serialNo, String purpose, final IRegisteredTimingCallBack iCallback) {
        if (TextUtils.isEmpty(phone)) {
            iCallback.errorPrompt(context.getString(R.string.linAn_registered_phone_null));
            return;
        }

        if (phone.length() != PHONE_NUM) {
            iCallback.errorPrompt(context.getString(R.string.linAn_registered_phone_error));
            return;
        }

        // The timer starts before the request is sent, so the button is locked at once and a
        // second tap cannot send another request while the first is pending.
        startTime(context, iCallback);
        request(context, ServiceUrl.getUserApi(context).getSMSCodes(phone, serialNo, purpose), false, new ICallback<String>() {
            @Override
            public void onSuccess(String s) {

            }

            @Override
            public void onFail(Object msg) {
                iCallback.errorPrompt(msg.toString());
                // The timer is cancelled first so a later onTick cannot overwrite the restored
                // label.
                downTimerCancel();
                iCallback.setRegisteredVerification(context.getString(R.string.linAn_registered_authCode));
                iCallback.setTvRegisteredClickable(true);
            }
        });
    }

    private void startTime(final Context context, final IRegisteredTimingCallBack callback) {
        callback.setTvRegisteredClickable(false);
        countDownTimer = new CountDownTimer(timerDuration, timerIntervals) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59999 ms shows 59.
                callback.setRegisteredVerification(context.getString(R.string.linAn_registered_remaining_time, millisUntilFinished / timerIntervals));
            }

            @Override
            public void onFinish() {
                callback.setRegisteredVerification(context.getString(R.string.linAn_registered_authCode));
                callback.setTvRegisteredClickable(true);
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        downTimerCancel();
        unDisposable();
    }

    /**
     * The null check covers onDestroy being called before any code was requested.
     */
    private void downTimerCancel() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
