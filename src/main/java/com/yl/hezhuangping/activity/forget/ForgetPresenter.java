/*
 * Runs the two steps of a password reset between the view and a ForgetModel that it creates
 * itself. obtainForgetVerification reads the phone, derives an imei value from the context and
 * phone, and asks the model for a code, relaying the model's callbacks to the view.
 * obtainForgetPassUpdate sends the new password and the typed code; on success it shows the
 * response and closes the screen. onDestroy and unDisposable are plain forwards to the model, and
 * the activity calls them in that order.
 */
package com.yl.hezhuangping.activity.forget;

import android.content.Context;

import com.yl.hezhuangping.data.ICallback;
import com.yl.hezhuangping.data.IForgetModel;
import com.yl.hezhuangping.data.impl.ForgetModel;
import com.yl.hezhuangping.data.impl.VerificationCodeModel;
import com.yl.hezhuangping.utils.ConstantUtils;
import com.yl.hezhuangping.utils.Utils;

public class ForgetPresenter implements IForgetContract.IForgetPresenter {

    private Context context;
    private IForgetContract.IForgetView forgetView;
    private IForgetModel iForgetModel;

    public ForgetPresenter(Context context, IForgetContract.IForgetView forgetView){
        this.context = context;
        this.forgetView = forgetView;
        iForgetModel = new ForgetModel();
    }

    @Override
    public void obtainForgetVerification() {
        String phone = forgetView.getPhone();
        String imei = Utils.getPhoneIMEI(context,phone);
        // SMS_PURPOSE_PWD marks this as a password reset request; the callback passes the model's
        // button text, clickability and errors to the view.
        iForgetModel.requestVerificationCode(context, phone,imei,ConstantUtils.SMS_PURPOSE_PWD, new VerificationCodeModel.IRegisteredTimingCallBack() {
            @Override
            public void errorPrompt(String error) {
                forgetView.showToast(error);
            }

            @Override
            public void setRegisteredVerification(String str) {
                forgetView.setBtnForgetVerificationText(str);
            }

            @Override
            public void setTvRegisteredClickable(boolean isClickable) {
                forgetView.setBtnForgetVerificationClickable(isClickable);
            }
        });
    }

    @Override
    public void obtainForgetPassUpdate() {
        String userPass = forgetView.getUserPass();
        String verification = forgetView.getForgetVerification();
        iForgetModel.requestForgetPassUpdate(context, userPass,verification,new ICallback<String>() {
            @Override
            public void onSuccess(String response) {
                // Unlike the feedback flow, the success toast shows the response text itself
                // before the screen finishes.
                forgetView.showToast(response);
                forgetView.updatePassSuccess();
            }

            @Override
            public void onFail(Object value) {
                // Failure leaves the screen open and shows the model's value as the message.
                forgetView.showToast((String)value);
            }
        });
    }

    @Override
    public void onDestroy() {
        iForgetModel.onDestroy();
    }

    @Override
    public void unDisposable() {
        iForgetModel.unDisposable();
    }

}
