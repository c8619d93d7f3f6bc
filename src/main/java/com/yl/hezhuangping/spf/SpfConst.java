package com.yl.hezhuangping.spf;

/**
 * Shared Preferences Shared Preferences数据存储的key
 *
 */
public class SpfConst {

    /**
     * 设置加载图片开关
     */
    public static final String IS_SETTING_LOAD_IMG_KEY = "is_setting_load_img_key";
}
