/*
 * Splash screen that starts the presenter's auto-login and countdown together. The presenter sets
 * the jump label through setTvJumpText and then calls one of the three start methods. Each of
 * those opens its screen and finishes this one, so back does not return to the splash.
 */
package com.yl.hezhuangping.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.yl.hezhuangping.R;
import com.yl.hezhuangping.activity.home.HomeActivity;
import com.yl.hezhuangping.activity.login.LoginActivity;
import com.yl.hezhuangping.activity.user.UserManagerActivity;

/**
 * Description：启动页，倒计时结束后按自动登录的结果进入登录、用户管理或主页面
 */
public class MainActivity extends AppCompatActivity implements IMainContract.IMainView {

    private TextView tvJump;
    private IMainContract.IMainPresenter mainPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tvJump = findViewById(R.id.tvJump);
        // The presenter gets both the context and this view, and must exist before the two calls
        // below.
        mainPresenter = new MainPresenter(this, this);
        // The auto-login runs while the countdown shows; the countdown's end decides the next screen.
        mainPresenter.isLogin();
        // Login is started before the countdown so its result can be ready when the countdown
        // ends.
        mainPresenter.startTime();
    }

    @Override
    public void setTvJumpText(String text) {
        tvJump.setText(text);
    }

    @Override
    public void startLoginActivity() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void startUserManager() {
        // isStartMainKey false makes the user screen save the bound region and send no result
        // back; the title extra replaces its default toolbar text.
        startActivity(new Intent(this, UserManagerActivity.class).putExtra("isStartMainKey", false)
                .putExtra("title", getString(R.string.linAn_user_manager_title)));
        finish();
    }

    @Override
    public void startHomeActivity() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleanup passes to the presenter once the activity is destroyed.
        mainPresenter.unDisposable();
    }
}
