/*
 * Reads and writes the image-loading toggle in the default shared preferences through one lazily
 * built shared instance.
 */
package com.yl.hezhuangping.spf;

import android.content.Context;

/**
 * @description Shared Preferences Helper类
 */
public class SpfHelper extends SpfManager {

    private static SpfHelper spfHelper;

    public SpfHelper(Context context) {
        super(context);
    }

    public static SpfHelper getSpfHelper(Context context) {
        synchronized (SpfHelper.class) {
            if (spfHelper == null) {
                // The application context is stored so the singleton does not keep an Activity
                // alive.
                spfHelper = new SpfHelper(context.getApplicationContext());
            }
        }
        return spfHelper;
    }

    /**
     * 保存设置加载图片开关状态
     */
    public void saveSettingToggleStatus(boolean status) {
        put(SpfConst.IS_SETTING_LOAD_IMG_KEY, status);
    }


    /**
     * 获取设置加载图片开关状态
     */
    public boolean getSettingToggleStatus(boolean status) {
        // status is only the fallback returned while nothing has been saved under the key.
        return get(SpfConst.IS_SETTING_LOAD_IMG_KEY, status);
    }

}
