/*
 * Application subclass that publishes itself in a static field, registers activity lifecycle
 * callbacks, routes crashes to CrashActivity with MainActivity as the restart screen, and
 * initializes Library with the service URL. MultiDex is installed in attachBaseContext, before
 * onCreate runs.
 */
package com.yl.hezhuangping.application;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.yl.hezhuangping.activity.main.CrashActivity;
import com.yl.hezhuangping.activity.main.MainActivity;
import com.yl.hezhuangping.base.LifecycleCallbacks;
import com.yl.hezhuangping.http.ServiceUrl;
import com.yl.library.Library;

public class LinAnApplication extends Application {

    private static LinAnApplication context;

    public static LinAnApplication getInstance() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance and getContext return null until this line has run.
        context = this;
        registerActivityLifecycleCallbacks(new LifecycleCallbacks());

        // 捕获异常
        CaocConfig.Builder.create()
                .errorActivity(CrashActivity.class)//app崩溃后弹回的activity
                .restartActivity(MainActivity.class)
                .apply();

        Library.getInstance().init(this, ServiceUrl.SERVICE_URL, false);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing here lets classes from secondary dex files load before onCreate runs.
        MultiDex.install(this);
    }

    public Context getContext() {
        return context;
    }
}
