/*
 * Records each activity with ExitApp the moment it is created; only the creation callback does
 * anything, and the hooks run once this object is registered with the Application.
 */
package com.yl.hezhuangping.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.yl.hezhuangping.utils.ExitApp;

/**
 * Hands every activity to ExitApp as it is created, so ExitApp.exit() can close them all.
 */
public class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ExitApp.addActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    /**
     * This callback does not take the activity back out of ExitApp.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
