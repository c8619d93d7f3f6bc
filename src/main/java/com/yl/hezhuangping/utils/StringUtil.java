/*
 * Static string helpers: one derives a street-level region id from a region id, and one detects
 * characters other than ASCII letters, digits and CJK ideographs.
 */
package com.yl.hezhuangping.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {
    /**
     * 根据当前区划id得到街道id
     *
     * @param currentId
     */
    public static String getTownStreetRegionId(String currentId) {
        // The last three characters become "000", for example "330110123" gives "330110000"; an id
        // that is empty or has three or fewer characters gives "".
        if (!TextUtils.isEmpty(currentId) && currentId.length() > 3) {
            return currentId.substring(0, currentId.length() - 3) + "000";
        } else {
            return "";
        }
    }
    public static boolean reqEx(String content) {
        Pattern pattern = Pattern.compile("[^a-zA-Z0-9\u4E00-\u9FA5]");
        Matcher matcher = pattern.matcher(content);
        return matcher.find();
    }
}
