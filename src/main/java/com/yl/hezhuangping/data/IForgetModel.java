/*
 * Password-reset model: adds to the verification code contract a call that sends the new password
 * with the received code.
 */
package com.yl.hezhuangping.data;

import android.content.Context;

/**
 * model
 */
public interface IForgetModel extends IVerificationCode {

    @Override
    void onDestroy();

    void requestForgetPassUpdate(Context context, String userPass, String code, ICallback<String> iCallback);

}
