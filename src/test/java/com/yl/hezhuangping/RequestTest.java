/*
 * Exercises the login and verification-code models through the callbacks the presenters use, and
 * the JSON converter and result function directly. The helper runs a login, waits for either
 * callback and returns the failure text, or "success", so a login that should fail shows up
 * readably in the assertion. Other tests point the shared static service URL at an address that
 * does not answer, or wait for the server to issue an SMS code.
 */
package com.yl.hezhuangping;

import android.content.Context;

import com.yl.hezhuangping.activity.login.LoginPresenter;
import com.yl.hezhuangping.data.entity.UserEntity;
import com.yl.hezhuangping.data.impl.LoginModel;
import com.yl.hezhuangping.data.impl.VerificationCodeModel;
import com.yl.hezhuangping.http.ServiceUrl;
import com.yl.hezhuangping.http.function.ServerResultFunction;
import com.yl.hezhuangping.http.gson.RequestConverter;
import com.yl.hezhuangping.http.retrofit.HttpResult;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The request plumbing, through the login and code models as the presenters call them. */
public class RequestTest extends AppTestCase {
    private final Context context = RuntimeEnvironment.getApplication();

    private String loginFailure(String password) throws Exception {
        AtomicReference<Object> failure = new AtomicReference<>();
        // The same phone number is passed as the phone and as the later string argument.
        new LoginModel().requestLogin(context, false, PHONE, password, PHONE, new LoginPresenter.ILoginCallBack<String>() {
            public void bindingArea() {
            }

            public void onSuccess(String s) {
                // A marker string stands in the failure slot, so waitFor also ends when the login
                // succeeds.
                failure.set("success");
            }

            public void onFail(Object o) {
                failure.set(o);
            }
        });
        waitFor(() -> failure.get() != null);
        return failure.get().toString();
    }

    @Test
    public void rightPasswordStoresTheUserRow() throws Exception {
        UserEntity user = login();
        assertEquals(PHONE, user.getPhone());
        assertEquals(PASSWORD, user.getUserPass());
        assertEquals("610602102201", user.getRegionId());
        assertNotNull(user.getToken());
    }

    @Test
    public void dataHeldAsJsonTextIsHandedOnAsItIs() throws Exception {
        HttpResult result = new RequestConverter().parserJson("{\"code\":\"0\",\"data\":{\"a\":1},\"msg\":\"\"}");
        // When "data" holds a JSON object, the result function hands it back as that object's
        // compact JSON text.
        assertEquals("{\"a\":1}", new ServerResultFunction().apply(result));
    }

    @Test
    public void wrongPasswordBringsTheServersMessage() throws Exception {
        assertEquals("密码错误", loginFailure("654321"));
        // A failed login must leave no user row stored.
        assertNull(storedUser());
    }

    @Test
    public void unreachableServerBringsAReadableMessage() throws Exception {
        // SERVICE_URL is a static field, so changing it redirects every later request in this run.
        ServiceUrl.SERVICE_URL = "http://127.0.0.1:1/";
        assertEquals("连接失败，请检查网络", loginFailure(PASSWORD));
    }

    @Test
    public void registerCodeIsIssued() throws Exception {
        AtomicReference<String> error = new AtomicReference<>();
        new VerificationCodeModel().requestVerificationCode(context, "13911112222", "139111122220000", "register",
                new VerificationCodeModel.IRegisteredTimingCallBack() {
                    public void errorPrompt(String message) {
                        error.set(message);
                    }

                    public void setTvRegisteredClickable(boolean b) {
                    }

                    public void setRegisteredVerification(String content) {
                    }
                });
        // The test passes once the server has issued a code for this phone and errorPrompt was
        // never called.
        waitFor(() -> smsCode("13911112222") != null);
        assertNull(error.get());
    }
}
