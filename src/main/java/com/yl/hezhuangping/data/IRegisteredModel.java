/*
 * Registration model: the verification code calls plus a registration request that carries only
 * the received code.
 */
package com.yl.hezhuangping.data;

import android.content.Context;

/**
 * model
 */
public interface IRegisteredModel extends IVerificationCode {

    @Override
    void onDestroy();

    void requestRegistered(Context context, String code, ICallback<String> iCallback);
}
