/*
 * Drives the account screens under Robolectric against the AppServer that AppTestCase starts,
 * covering login, registration, password reset, password change, logout, the about screen and
 * crash recovery. Each test starts real activities with start and next, fills fields through type,
 * and checks the toast shown, the activity started next, which screens are finishing and the user
 * row stored in the database. SMS codes are read back from the server's printed log through
 * smsCode, so registration and reset run end to end.
 */
package com.yl.hezhuangping;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.yl.hezhuangping.activity.about.AboutActivity;
import com.yl.hezhuangping.activity.feedback.FeedBackActivity;
import com.yl.hezhuangping.activity.forget.ForgetPasswordActivity;
import com.yl.hezhuangping.activity.home.HomeActivity;
import com.yl.hezhuangping.activity.login.LoginActivity;
import com.yl.hezhuangping.activity.main.CrashActivity;
import com.yl.hezhuangping.activity.main.MainActivity;
import com.yl.hezhuangping.activity.registered.RegisteredActivity;
import com.yl.hezhuangping.activity.setting.SettingActivity;
import com.yl.hezhuangping.activity.update.UpdatePassActivity;
import com.yl.hezhuangping.data.ICallback;
import com.yl.hezhuangping.data.impl.UpdateModel;

import cat.ereza.customactivityoncrash.provider.CaocInitProvider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs, from their screens against the server stand-in. */
public class AccountTest extends AppTestCase {

    /**
     * Replaces the field's text; the id must name an EditText on that activity, or the cast fails.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Resetting first drops the earlier toast, so a message left from a previous click cannot
     * satisfy the wait.
     */
    private static void clickAndWaitForToast(Activity activity, int id, String toast) throws Exception {
        ShadowToast.reset();
        click(activity.findViewById(id));
        waitForToast(toast);
    }

    @Test
    public void loginPrefillsChecksAndOpensHome() throws Exception {
        // Logging in first stores the user, whose phone and password the login screen then shows
        // prefilled.
        login();
        LoginActivity screen = start(LoginActivity.class);
        assertEquals(PHONE, text(screen, R.id.editUserPhone));
        assertEquals(PASSWORD, text(screen, R.id.editUserPass));
        // Fields are cleared one at a time so each earlier check passes before the next message is
        // expected: empty phone, then empty password.
        type(screen, R.id.editUserPhone, "");
        clickAndWaitForToast(screen, R.id.btnLogin, "手机号不能为空");
        type(screen, R.id.editUserPhone, PHONE);
        type(screen, R.id.editUserPass, "");
        clickAndWaitForToast(screen, R.id.btnLogin, "密码不能为空");
        // A wrong but non-empty password passes the local checks and is refused by the server.
        type(screen, R.id.editUserPass, "000000");
        clickAndWaitForToast(screen, R.id.btnLogin, "密码错误");
        type(screen, R.id.editUserPass, PASSWORD);
        click(screen.findViewById(R.id.btnLogin));
        // The login request answers asynchronously, so the test idles until some activity start is
        // recorded before checking which one.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        next(screen, HomeActivity.class);
        assertEquals(PASSWORD, storedUser().getUserPass());
        click(screen.findViewById(R.id.tvRegistered));
        next(screen, RegisteredActivity.class);
        click(screen.findViewById(R.id.tvForgetPassword));
        next(screen, ForgetPasswordActivity.class);
    }

    @Test
    public void registerChecksThePhoneAndTakesTheCodeFromItsSession() throws Exception {
        RegisteredActivity screen = start(RegisteredActivity.class);
        Button getCode = screen.findViewById(R.id.btnRegisteredVerification);
        // The phone is checked in three steps: empty, then shorter than 11 digits (seven here),
        // then already registered, which PHONE is since login signs in with it.
        clickAndWaitForToast(screen, R.id.btnRegisteredVerification, "请输入手机号");
        type(screen, R.id.editRegisteredUserPhone, "1391234");
        clickAndWaitForToast(screen, R.id.btnRegisteredVerification, "请输入11位手机号");
        type(screen, R.id.editRegisteredUserPhone, PHONE);
        clickAndWaitForToast(screen, R.id.btnRegisteredVerification, "该手机号已注册");
        // A refused phone leaves the code button as it was: same label and still clickable, so no
        // countdown began.
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isClickable());

        type(screen, R.id.editRegisteredUserPhone, "13912340001");
        click(getCode);
        // A new number starts the countdown at once: the label becomes a seconds-remaining text
        // and the button stops taking clicks.
        assertTrue(getCode.getText().toString().endsWith("秒后重新获取"));
        assertFalse(getCode.isClickable());
        waitFor(() -> smsCode("13912340001") != null);
        // Chooses a code that surely differs from the one sent: 111111 if the server sent 000000,
        // otherwise 000000.
        type(screen, R.id.editVerification, "000000".equals(smsCode("13912340001")) ? "111111" : "000000");
        clickAndWaitForToast(screen, R.id.btnRegisteredCommit, "验证码错误");
        type(screen, R.id.editVerification, smsCode("13912340001"));
        clickAndWaitForToast(screen, R.id.btnRegisteredCommit, "注册成功");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void forgetPasswordSetsTheNewOne() throws Exception {
        ForgetPasswordActivity screen = start(ForgetPasswordActivity.class);
        type(screen, R.id.editForgetUserPhone, "13800000001");
        click(screen.findViewById(R.id.btnForgetVerification));
        waitFor(() -> smsCode("13800000001") != null);
        type(screen, R.id.editVerification, smsCode("13800000001"));
        // With the code filled, the password checks follow: empty, then five characters, one below
        // the six-character minimum.
        clickAndWaitForToast(screen, R.id.btnForgetPass, "请输入密码");
        type(screen, R.id.editForgetUserPass, "12345");
        clickAndWaitForToast(screen, R.id.btnForgetPass, "密码长度为6-20位");
        type(screen, R.id.editForgetUserPass, "newpass1");
        clickAndWaitForToast(screen, R.id.btnForgetPass, "密码重置成功");
        assertTrue(screen.isFinishing());
        // Signing in with the new password through the app's own login request shows the server
        // accepted the reset.
        assertEquals("newpass1", login("13800000001", "newpass1").getUserPass());
    }

    /**
     * Calls the change-password model directly and collects what its callback reports, "success"
     * or the failure's text. The list is returned right after the call, so it holds only results
     * reported before the call returns.
     */
    private static List<String> updateFailures(String used, String newPass, String again, String phone) throws Exception {
        List<String> failures = new ArrayList<>();
        new UpdateModel().requestUpdatePass(RuntimeEnvironment.getApplication(), used, newPass, again, phone, "token",
                new ICallback<String>() {
                    public void onSuccess(String s) {
                        failures.add("success");
                    }

                    public void onFail(Object o) {
                        failures.add(o.toString());
                    }
                });
        return failures;
    }

    @Test
    public void changePasswordChecksInOrderBeforeAsking() throws Exception {
        // Each case passes the checks before it and breaks one: no phone, no old password, a
        // 5-character new password, then a valid new password with a 21-character repeat, which
        // also draws the length message, then two new passwords that differ.
        assertEquals("请输入手机号", updateFailures("", "", "", "").get(0));
        assertEquals("请输入原密码", updateFailures("", "", "", PHONE).get(0));
        assertEquals("新密码长度为6-20位", updateFailures("old", "12345", "12345", PHONE).get(0));
        assertEquals("新密码长度为6-20位", updateFailures("old", "123456", "123456789012345678901", PHONE).get(0));
        assertEquals("两次输入的新密码不一致", updateFailures("old", "123456", "654321", PHONE).get(0));
    }

    @Test
    public void changePasswordClosesEveryScreenAndOpensLogin() throws Exception {
        login("13800000002", "123456");
        HomeActivity home = start(HomeActivity.class);
        SettingActivity setting = start(SettingActivity.class);
        click(setting.findViewById(R.id.relSettingPassUpdate));
        UpdatePassActivity update = next(setting, UpdatePassActivity.class);
        type(update, R.id.editUpdatePhone, "13800000002");
        type(update, R.id.editUpdatePass, "999999");
        type(update, R.id.editUpdateNewPass, "abcdef");
        type(update, R.id.editUpdateTwoNewPass, "abcdef");
        // The old password 999999 is refused by the server; 123456, the one signed in with, then
        // succeeds.
        clickAndWaitForToast(update, R.id.btnUpdateCommit, "原密码错误");
        type(update, R.id.editUpdatePass, "123456");
        clickAndWaitForToast(update, R.id.btnUpdateCommit, "修改成功");
        assertEquals("abcdef", storedUser().getUserPass());
        // Success finishes every open screen, not only the change screen, and starts login from
        // the last one.
        assertTrue(home.isFinishing() && setting.isFinishing() && update.isFinishing());
        next(update, LoginActivity.class);
    }

    @Test
    public void logoutDeletesTheUserAndClosesEveryScreen() throws Exception {
        login();
        HomeActivity home = start(HomeActivity.class);
        SettingActivity setting = start(SettingActivity.class);
        click(setting.findViewById(R.id.btnSettingLogout));
        // The stored user row is gone as soon as the click has been handled.
        assertNull(storedUser());
        assertTrue(home.isFinishing() && setting.isFinishing());
        next(setting, LoginActivity.class);
    }

    @Test
    public void aboutShowsTheVersionAndOpensFeedback() throws Exception {
        login();
        SettingActivity setting = start(SettingActivity.class);
        click(setting.findViewById(R.id.relSettingAbout));
        AboutActivity about = next(setting, AboutActivity.class);
        assertEquals("1.0", text(about, R.id.tvAboutVersionNumber));
        click(about.findViewById(R.id.relAboutFeedback));
        next(about, FeedBackActivity.class);
    }

    @Test
    public void crashOpensTheCrashScreenWhoseButtonRestartsAtTheSplash() throws Exception {
        // The system creates the manifest's providers at start; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(CaocInitProvider.class, "com.yl.hezhuangping.customactivityoncrashinitprovider");
        LoginActivity screen = start(LoginActivity.class);
        try {
            // Calls the installed crash handler as an uncaught exception would; its exit with
            // status 10 becomes a SecurityException through AppTestCase's security manager, so the
            // test goes on here.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
            fail("the handler ends the process");
        } catch (SecurityException ended) {
            // the process would end here
        }
        // Before exiting, the handler started the crash screen from the application; its intent
        // carries the exception text that the details view shows.
        Intent crash = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CrashActivity.class.getName(), crash.getComponent().getClassName());
        CrashActivity crashScreen = start(CrashActivity.class, crash);
        assertTrue(text(crashScreen, R.id.tv_details).contains("java.lang.IllegalStateException: boom"));
        try {
            // Restart also exits with status 10, hence the same catch, after starting
            // MainActivity.
            crashScreen.findViewById(R.id.btn_restart).performClick();
        } catch (SecurityException ended) {
            // the process would end here
        }
        next(crashScreen, MainActivity.class);
        assertTrue(screen.isFinishing());
    }
}
