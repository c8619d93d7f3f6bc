/*
 * Splits a string on a regular-expression delimiter and returns an empty array for null or empty
 * input instead of calling split.
 */
package com.yl.hezhuangping.utils;

import android.text.TextUtils;

public class StringUtils {
    public static String[] split(String str,String delim){
        String[] str_arr ={};
        if (TextUtils.isEmpty(str)) {
            return str_arr;
        }else {
            str_arr = str.split(delim);
            return str_arr;
        }
    }

}
