/*
 * Maps a client platform code to the string resource that says where the content came from.
 */
package com.yl.hezhuangping.utils;

import com.yl.hezhuangping.R;

/**
 * 客户端来源
 */

public class PlatfromUtil {

    //客户端来源
    public static final int CLIENT_MOBILE = 2; // 网页端
    public static final int CLIENT_ANDROID = 3; // android客户端
    public static final int CLIENT_IPHONE = 4; // iphone客户端
    public static final int CLIENT_WINDOWS_PHONE = 5; // windows phone客户端
    public static final int CLIENT_WECHAT = 6; // 微信客户端

    public static long setPlatFromString(int platFrom) {
        // Starts at the mobile string, so codes outside 2 to 6, such as 7 or 0, also get
        // linAn_from_mobile.
        int resId = R.string.linAn_from_mobile;
        switch (platFrom) {
            case CLIENT_MOBILE:
                resId = R.string.linAn_from_mobile;
                break;
            case CLIENT_ANDROID:
                resId = R.string.linAn_from_android;
                break;
            case CLIENT_IPHONE:
                resId = R.string.linAn_from_iphone;
                break;
            case CLIENT_WINDOWS_PHONE:
                resId = R.string.linAn_from_windows_phone;
                break;
            case CLIENT_WECHAT:
                resId = R.string.linAn_from_weChat;
                break;
        }
        // The int resource id is widened to long, so callers passing it to getString must cast it
        // back to int.
        return resId;
    }

}
