/*
 * Connects the registration view to a RegisteredModel that the presenter creates itself.
 * obtainVerificationCode reads the phone, builds a device identifier and asks the model for a
 * code, then relays the model's error text, button label and clickability back to the view.
 * obtainRegistered sends only the entered code, then either reports success or toasts the failure.
 * onDestroy and unDisposable pass straight through to the model.
 */
package com.yl.hezhuangping.activity.registered;

import android.content.Context;

import com.yl.hezhuangping.data.ICallback;
import com.yl.hezhuangping.data.IRegisteredModel;
import com.yl.hezhuangping.data.impl.RegisteredModel;
import com.yl.hezhuangping.data.impl.VerificationCodeModel;
import com.yl.hezhuangping.utils.ConstantUtils;
import com.yl.hezhuangping.utils.Utils;

public class RegisteredPresenter implements IRegisteredContract.IRegisteredPresenter {
    private Context context;
    private IRegisteredContract.IRegisteredView registeredView;
    private IRegisteredModel registeredModel;

    public RegisteredPresenter(Context context, IRegisteredContract.IRegisteredView registeredView) {
        this.registeredView = registeredView;
        this.registeredModel = new RegisteredModel();
        this.context = context;
    }

    @Override
    public void obtainVerificationCode() {
        String phone = registeredView.getUserPhone();
        // The device identifier is built from the context and the entered phone before the
        // request. SMS_PURPOSE_REGISTER is passed as the purpose.
        String imeiStr = Utils.getPhoneIMEI(context, phone);
        // The anonymous callback maps each model update onto one view setter, so the model never
        // touches the view directly.
        registeredModel.requestVerificationCode(context, phone, imeiStr, ConstantUtils.SMS_PURPOSE_REGISTER, new VerificationCodeModel.IRegisteredTimingCallBack() {
            @Override
            public void errorPrompt(String error) {
                registeredView.showToast(error);
            }

            @Override
            public void setRegisteredVerification(String text) {
                registeredView.setBtnRegisteredVerificationText(text);
            }

            @Override
            public void setTvRegisteredClickable(boolean clickable) {
                registeredView.setBtnRegisteredVerificationClick(clickable);
            }
        });
    }

    @Override
    public void obtainRegistered() {
        String verificationCode = registeredView.getVerificationCode();
        // The phone is not sent with the registration request; only the context and the code reach
        // the model.
        registeredModel.requestRegistered(context, verificationCode, new ICallback<String>() {
            @Override
            public void onSuccess(String result) {
                registeredView.registeredSuccess(result);
            }

            @Override
            public void onFail(Object error) {
                // The model's failure payload is shown as a toast after being read as a String.
                registeredView.showToast((String) error);
            }
        });
    }

    @Override
    public void onDestroy() {
        registeredModel.onDestroy();
    }

    @Override
    public void unDisposable() {
        registeredModel.unDisposable();
    }

}
