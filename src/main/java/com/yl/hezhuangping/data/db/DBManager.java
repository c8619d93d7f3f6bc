/*
 * Builds one greenDAO session for the app's database file, lazily on the first request, and hands
 * the same session to every caller.
 */
package com.yl.hezhuangping.data.db;

import android.content.Context;

import com.yl.hezhuangping.DaoMaster;
import com.yl.hezhuangping.DaoSession;

/**
 * Opens the app's database once, through DBDevOpenHelper, and keeps its session.
 */
public class DBManager {
    private static final String DB_NAME = "hezhuangping.db";
    /**
     * volatile, so the double-checked lock in getInstance never hands another thread a half-built
     * instance.
     */
    private static volatile DBManager mInstance;
    private final DaoSession daoSession;

    private DBManager(Context context) {
        DBDevOpenHelper helper = new DBDevOpenHelper(context, DB_NAME);
        daoSession = new DaoMaster(helper.getWritableDatabase()).newSession();
    }

    public static DBManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (DBManager.class) {
                if (mInstance == null) {
                    // The application context is kept instead of the caller's, so the singleton
                    // holds no activity alive.
                    mInstance = new DBManager(context.getApplicationContext());
                }
            }
        }
        return mInstance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
