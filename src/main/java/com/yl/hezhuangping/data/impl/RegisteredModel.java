/*
 * Submits a registration code. An empty code fails locally with a message. On success the caller
 * gets a fixed string resource instead of the server reply. onDestroy runs the parent teardown and
 * then unDisposable.
 */
package com.yl.hezhuangping.data.impl;

import android.content.Context;
import android.text.TextUtils;

import com.yl.hezhuangping.R;
import com.yl.hezhuangping.data.ICallback;
import com.yl.hezhuangping.data.IRegisteredModel;
import com.yl.hezhuangping.http.ServiceUrl;

public class RegisteredModel extends VerificationCodeModel implements IRegisteredModel {

    @Override
    public void requestRegistered(Context context, String code, ICallback<String> iCallback) {

        // TextUtils.isEmpty treats both null and "" as empty, so neither reaches the server.
        if (TextUtils.isEmpty(code)) {
            iCallback.onFail(context.getString(R.string.linAn_registered_code_null));
        } else {
            //提交验证码进行注册
            request(context, ServiceUrl.getUserApi(context).register( code,""), false, new ICallback<String>() {
                @Override
                public void onSuccess(String data) {
                    // The server's reply body is dropped.
                    iCallback.onSuccess(context.getString(R.string.linAn_registered_success));
                }

                @Override
                public void onFail(Object error) {
                    iCallback.onFail(error);
                }
            });
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unDisposable();
    }
}
