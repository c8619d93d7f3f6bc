/*
 * Single access point for the greenDAO session: one lazily created instance takes its DaoSession
 * from DBManager and hands out the generated DAO for each entity, so callers get DAOs without
 * touching DBManager.
 */
package com.yl.hezhuangping.data.db;

import android.content.Context;

import com.yl.hezhuangping.BannerEntityDao;
import com.yl.hezhuangping.BannerIconPathDao;
import com.yl.hezhuangping.BroadcastIconPathDao;
import com.yl.hezhuangping.DaoSession;
import com.yl.hezhuangping.ItemsBeanDao;
import com.yl.hezhuangping.NavigationMenuEntityDao;
import com.yl.hezhuangping.NodeContentItemBeanDao;
import com.yl.hezhuangping.TownStreetDao;
import com.yl.hezhuangping.UserEntityDao;

public class DBHelper {
    /**
     * Volatile, so under double-checked locking a thread that sees a non-null reference also sees
     * a fully built instance.
     */
    private static volatile DBHelper mInstance;
    /**
     * Set once in the constructor; every getter reads its DAO from this session.
     */
    private DaoSession daoSession;

    private DBHelper(Context context) {
        // Shares DBManager's session instead of opening its own, so the DAOs here and those from
        // DBManager use the same session.
        daoSession = DBManager.getInstance(context).getDaoSession();
    }

    public static DBHelper getInstance(Context context) {
        // The first check runs without a lock so later calls stay cheap; the second check inside
        // the lock stops two threads that both passed the first check from each creating an
        // instance.
        if (mInstance == null) {
            // Locks on DBManager.class, so this also contends with any code synchronizing on that
            // class.
            synchronized (DBManager.class) {
                if (mInstance == null) {
                    // Keeps the application context rather than the caller's, so an Activity
                    // passed in is not held by the static instance.
                    mInstance = new DBHelper(context.getApplicationContext());
                }
            }
        }
        return mInstance;
    }

    /**
     * Each getter returns the DAO from the shared session instead of creating a new one.
     */
    public UserEntityDao getUserDao() {
        return daoSession.getUserEntityDao();
    }

    public TownStreetDao getTownStreetDao() {
        return daoSession.getTownStreetDao();
    }

    public BannerEntityDao getBannerDao() {
        return daoSession.getBannerEntityDao();
    }

    public BannerIconPathDao getBannerIconPathDao() {
        return daoSession.getBannerIconPathDao();
    }

    public BroadcastIconPathDao getBroadcastIconPathDao() {
        return daoSession.getBroadcastIconPathDao();
    }

    public NavigationMenuEntityDao getNavigationMenuEntityDao() {
        return daoSession.getNavigationMenuEntityDao();
    }

    public ItemsBeanDao getItemsBeanDao() {
        return daoSession.getItemsBeanDao();
    }
    public NodeContentItemBeanDao getNodeContentItemBeanDao() {
        return daoSession.getNodeContentItemBeanDao();
    }
}
