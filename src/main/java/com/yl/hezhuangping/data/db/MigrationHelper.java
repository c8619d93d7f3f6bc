/*
 * Upgrades tables in place for the DAOs it is given, one after another. migrate renames each
 * existing table to a _TEMP copy, lets the DAO create the new table, and copies across the columns
 * that both the DAO and the old table have, using columns to read the old ones. It then drops the
 * copy. A table that did not exist yet is just created.
 */
package com.yl.hezhuangping.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Rebuilds the tables of the given DAOs for a new schema and keeps their rows: each table is
 * copied aside, created again from its DAO, and filled back with the columns both versions share.
 */
public class MigrationHelper {

    @SafeVarargs
    public static void migrate(SQLiteDatabase sqLiteDatabase, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        Database db = new StandardDatabase(sqLiteDatabase);
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            String table = config.tablename;
            String temp = table + "_TEMP";
            List<String> oldColumns = columns(db, table);
            // An empty column list means the table is absent, so there is nothing to save and no
            // rename.
            if (!oldColumns.isEmpty()) {
                // A leftover _TEMP table from an earlier run would block the rename.
                db.execSQL("DROP TABLE IF EXISTS \"" + temp + "\"");
                db.execSQL("ALTER TABLE \"" + table + "\" RENAME TO \"" + temp + "\"");
            }
            try {
                // The DAO's static createTable is called by reflection; true makes it skip a table
                // that already exists.
                daoClass.getMethod("createTable", Database.class, boolean.class).invoke(null, db, true);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + table, e);
            }
            if (!oldColumns.isEmpty()) {
                // Only columns found in both schemas are copied: with new columns A, B, C and old
                // ones A, C, D, the insert moves A and C, B takes its default and D is lost.
                List<String> kept = new ArrayList<>(Arrays.asList(config.allColumns));
                kept.retainAll(oldColumns);
                String columns = "\"" + TextUtils.join("\",\"", kept) + "\"";
                db.execSQL("INSERT INTO \"" + table + "\" (" + columns + ") SELECT " + columns + " FROM \"" + temp + "\"");
                db.execSQL("DROP TABLE \"" + temp + "\"");
            }
        }
    }

    private static List<String> columns(Database db, String table) {
        List<String> columns = new ArrayList<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
        try {
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(cursor.getColumnIndex("name")));
            }
        } finally {
            cursor.close();
        }
        return columns;
    }
}
