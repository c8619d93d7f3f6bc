package com.yl.library;

import android.content.Context;

import com.yl.library.rx.RetrofitUtils;

/**
 * The library's set-up: the application context and the server address its requests use.
 */
public class Library {
    private static final Library INSTANCE = new Library();
    private Context context;

    public static Library getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String baseUrl, boolean debug) {
        this.context = context.getApplicationContext();
        RetrofitUtils.getInstance().init(baseUrl, debug);
    }

    public Context getContext() {
        return context;
    }
}
