/*
 * Base for models that request a verification code for a phone and purpose and report timing
 * through a VerificationCodeModel callback. It also declares onDestroy.
 */
package com.yl.hezhuangping.data;

import android.content.Context;

import com.yl.hezhuangping.data.impl.VerificationCodeModel;

/**
 * model
 */
public interface IVerificationCode extends IBaseModel {

    void onDestroy();

    void requestVerificationCode(Context context, String phone, String serialNo, String purpose, VerificationCodeModel.IRegisteredTimingCallBack iRegisteredTimingCallBack);
}
