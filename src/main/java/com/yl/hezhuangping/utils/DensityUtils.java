/*
 * Parses strings to numbers, giving zero instead of throwing on null or malformed input, and tests
 * whether a string is a plain decimal number.
 */
package com.yl.hezhuangping.utils;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DensityUtils {

    /**
     * string to int
     */
    public static int StringTypeInteger(String str) {
        int number;
        try {
            // Any exception, including null or an overflowing value such as 3000000000, maps to 0.
            number = Integer.parseInt(str);
        } catch (Exception e) {
            number = 0;
        }
        return number;
    }

    /**
     * string to long
     */
    public static Long StringTypeLong(String str) {
        // Returns a boxed Long, which is non-null here because a failed parse assigns 0.
        Long number;
        try {
            number = Long.parseLong(str);
        } catch (Exception e) {
            number = 0l;
        }
        return number;
    }

    /**
     * string to double
     */
    public static double StringTypeDouble(String str) {
        double number;
        try {
            number = Double.parseDouble(str);
        } catch (Exception e) {
            number = 0;
        }
        return number;
    }

    /**
     * string to float
     */
    public static float StringTypeFloat(String str) {
        float number;
        try {
            number = Float.parseFloat(str);
        } catch (Exception e) {
            number = 0;
        }
        return number;
    }

    /**
     * 判断是否是数字
     */
    public static boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("-?[0-9]+\\.?[0-9]*"); // 数字的正则表达式
        String bigStr;
        try {
            // BigDecimal must accept the text and its canonical toString must then match the
            // pattern; "+5" becomes 5 and passes, while "1e3" becomes 1E+3 and fails.
            bigStr = new BigDecimal(str).toString();
        } catch (Exception e) {
            return false;//异常 说明包含非数字。
        }
        Matcher isNum = pattern.matcher(bigStr); // matches是全匹配
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }
}
