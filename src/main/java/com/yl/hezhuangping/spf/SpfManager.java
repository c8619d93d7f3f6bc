/*
 * Wraps the default SharedPreferences of the application context: put writes one typed value and
 * commits it, and the get overloads read it back, chosen by the static type of the default value.
 */
package com.yl.hezhuangping.spf;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

/**
 * @description Manager for SharedPreferences
 */
class SpfManager {

    Context mAppContext;
    SharedPreferences mSpf;

    public SpfManager(Context context) {
        mAppContext = context.getApplicationContext();
        mSpf = PreferenceManager.getDefaultSharedPreferences(mAppContext);
    }

    public boolean put(String key, Object value) {
        // An empty or null key, or a null value, writes nothing and returns false.
        if (TextUtils.isEmpty(key) || value == null) {
            return false;
        }
        SharedPreferences.Editor editor = mSpf.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Any other boxed type ends here; for example put(key, 1.5) autoboxes to Double and
            // throws.
            throw new IllegalArgumentException(
                    "Make sure it's Integer,Long,Float,String ,Boolean one of the types");
        }
        // commit writes synchronously and returns whether the write succeeded.
        return editor.commit();
    }

    /**
     * The overload is picked by the default's type; reading a key stored as another type, such as
     * put(k, 5) then get(k, 0L), throws ClassCastException.
     */
    public int get(String key, int defValue) {
        return mSpf.getInt(key, defValue);
    }

    public long get(String key, long defValue) {
        return mSpf.getLong(key, defValue);
    }

    public float get(String key, float defValue) {
        return mSpf.getFloat(key, defValue);
    }

    public String get(String key, String defValue) {
        return mSpf.getString(key, defValue);
    }

    public boolean get(String key, boolean defValue) {
        return mSpf.getBoolean(key, defValue);
    }

}
