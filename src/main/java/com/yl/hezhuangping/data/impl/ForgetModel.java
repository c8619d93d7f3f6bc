/*
 * Checks the new password and verification code on the device, then submits them with
 * updateUserPass and shows the loading dialog while waiting. Validation messages and the success
 * text are localized strings from resources.
 */
package com.yl.hezhuangping.data.impl;

import android.content.Context;
import android.text.TextUtils;

import com.yl.hezhuangping.R;
import com.yl.hezhuangping.data.ICallback;
import com.yl.hezhuangping.data.IForgetModel;
import com.yl.hezhuangping.http.ServiceUrl;
import com.yl.hezhuangping.http.retrofit.HttpResult;

import io.reactivex.Observable;

public class ForgetModel extends VerificationCodeModel implements IForgetModel {
    @Override
    public void requestForgetPassUpdate(final Context context, String userPass, String code, final ICallback<String> iCallback) {
        // The checks run in order and stop at the first failure: empty password, then empty code,
        // then length. For example, "abc" fails the length rule because 3 < 6, a 20-character
        // password passes, and a 21-character one fails.
        if (TextUtils.isEmpty(userPass)) {
            iCallback.onFail(context.getString(R.string.linAn_login_edit_pass_hint));
        } else if (TextUtils.isEmpty(code)) {
            iCallback.onFail(context.getString(R.string.linAn_registered_code_null));
        } else if (userPass.length() < 6 || userPass.length() > 20) {
            iCallback.onFail(context.getString(R.string.linAn_forget_pass_length));
        } else {
            // The same password fills both password arguments.
            Observable<HttpResult> observable = ServiceUrl.getUserApi(context).updateUserPass(code, userPass,userPass);
            request(context, observable, true, new ICallback<String>() {
                @Override
                public void onSuccess(String responseInfo) {
                    iCallback.onSuccess(context.getString(R.string.linAn_forget_reset_pass));
                }

                @Override
                public void onFail(Object errorMsg) {
                    iCallback.onFail(errorMsg);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
