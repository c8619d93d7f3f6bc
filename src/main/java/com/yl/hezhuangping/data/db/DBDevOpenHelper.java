/*
 * greenDAO open helper for the app database: on a version upgrade it first migrates the UserEntity
 * table with MigrationHelper, then runs the parent's upgrade.
 */
package com.yl.hezhuangping.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.yl.hezhuangping.DaoMaster;
import com.yl.hezhuangping.UserEntityDao;

public class DBDevOpenHelper extends DaoMaster.OpenHelper {

    public DBDevOpenHelper(Context context, String name) {
        super(context, name);
    }

    public DBDevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < newVersion) {
            // Only UserEntityDao is passed here, so no other table is migrated at this step.
            MigrationHelper.migrate(db, UserEntityDao.class);
        }
        // The parent's upgrade runs on every call, after the migration when one happened.
        super.onUpgrade(db, oldVersion, newVersion);
    }
}
