/*
 * Keeps weak references to registered activities in a static stack; exit finishes each one still
 * alive, oldest first, and empties the stack.
 */
package com.yl.hezhuangping.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ListIterator;
import java.util.Stack;

/**
 * 退出App
 */
public class ExitApp {

    private static Stack<WeakReference<Activity>> list;
    private static WeakReference<Activity> weakReference;

    public static void addActivity(Activity activity) {
        if (list == null) {
            list = new Stack<WeakReference<Activity>>();
        }
        weakReference = new WeakReference<Activity>(activity);
        // Entries stay, even after their activity is collected, until exit removes them.
        list.add(weakReference);
    }

    public static void exit() {
        // If exit runs before any addActivity, list is null and the exception is swallowed, so
        // nothing happens.
        try {
            ListIterator<WeakReference<Activity>> iter = list.listIterator();
            while (iter.hasNext()) {
                Activity a = iter.next().get();
                if (a != null) {
                    a.finish();
                }
                iter.remove();
            }
        } catch (Exception e) {

        }
    }

}
