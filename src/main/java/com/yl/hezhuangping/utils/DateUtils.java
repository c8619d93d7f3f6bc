/*
 * Formats and parses dates in the fixed yyyy-MM-dd HH:mm:ss pattern. friendlyTime turns a
 * timestamp, read as GMT+8 wall time, into a relative label; getDate cuts it to the day;
 * getTimeStr formats the current time; getDatePicker builds a picker over the last fifty years set
 * to today. Each call makes its own SimpleDateFormat, so no formatter state is shared between
 * calls.
 */
package com.yl.hezhuangping.utils;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.yl.hezhuangping.widget.datepicker.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils {

    public static DatePicker getDatePicker(Activity activity) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePicker picker = new DatePicker(activity);
        picker.setRange(year - 50, year);// 日期范围
        // Calendar.MONTH counts from zero, so one is added to pass a 1-based month.
        picker.setSelectedItem(year, month + 1, day);// 当前日期
        return picker;
    }

    // 根据当前时间计算时间，弹出N分钟前，N小时前等提示
    @SuppressLint("SimpleDateFormat")
    public static String friendlyTime(String time) {
        Date ptime = null;
        if (isInEasternEightZones()) {
            ptime = toDate(time);
        } else {
            // Outside the GMT+8 zone object, the parsed value is moved so the text counts as GMT+8
            // wall time.
            ptime = transformTime(toDate(time), TimeZone.getTimeZone("GMT+08"),
                    TimeZone.getDefault());
        }
        // Text that cannot be parsed gives null from toDate, and the literal Unknown is returned.
        if (ptime == null)
            return "Unknown";

        int ct = 0;
        String resultTime = "";
        // 当前时间
        Calendar currentTime = Calendar.getInstance();
        // 判断是否是同一天
        String curDate = new SimpleDateFormat("yyyy-MM-dd")
                .format(currentTime.getTime());
        String paramDate = new SimpleDateFormat("yyyy-MM-dd").format(ptime);
        // On the same local calendar day the label is whole hours elapsed, or minutes below an
        // hour with a floor of 1, so 25 minutes gives 25分钟前 and a time a few seconds ahead gives
        // 1分钟前.
        if (curDate.equals(paramDate)) {
            int hour = (int) ((currentTime.getTimeInMillis() - ptime.getTime()) / 3600000);
            if (hour == 0)
                resultTime = Math.max(
                        (currentTime.getTimeInMillis() - ptime.getTime()) / 60000,
                        1) + "分钟前";
            else
                resultTime = hour + "小时前";
            return resultTime;
        }

        // The day difference counts UTC epoch days, not local dates, so case 0 still catches a
        // time on a different local date but in the same UTC day.
        long lt = ptime.getTime() / 86400000;
        long ct1 = currentTime.getTimeInMillis() / 86400000;
        ct = (int) (ct1 - lt);
        switch (ct) {
            case 0:
                int hour = (int) ((currentTime.getTimeInMillis() - ptime
                        .getTime()) / 3600000);
                if (hour == 0)
                    resultTime = Math.max(
                            (currentTime.getTimeInMillis() - ptime.getTime()) / 60000,
                            1) + "分钟前";
                else
                    resultTime = hour + "小时前";
                break;
            case 1:
                resultTime = "昨天";
                break;
            case 2:
                resultTime = "前天 ";
                break;
            default:
                // The day count is bucketed as 3 to 30 days, then 31 to 62, 63 to 93 and 94 to 124
                // as one, two and three months, so 45 gives 一个月前; larger or negative counts fall
                // back to the plain date.
                if (ct > 2 && ct < 31) {
                    resultTime = ct + "天前";
                } else if (ct >= 31 && ct <= 62) {
                    resultTime = "一个月前";
                } else if (ct > 62 && ct <= 93) {
                    resultTime = "2个月前";
                } else if (ct > 93 && ct <= 124) {
                    resultTime = "3个月前";
                } else {
                    resultTime = new SimpleDateFormat("yyyy-MM-dd").format(ptime);
                }
                break;
        }
        return resultTime;
    }

    @SuppressLint("SimpleDateFormat")
    private static Date toDate(String time) {
        Date date = null;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(FORMAT);
            date = formatter.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    private static Date transformTime(Date date, TimeZone oldZone, TimeZone newZone) {
        Date finalDate = null;
        if (date != null) {
            // Offsets are taken at that instant so daylight saving is included; on a UTC device
            // this is 28800000 - 0, moving the time back eight hours.
            int timeOffset = oldZone.getOffset(date.getTime()) - newZone.getOffset(date.getTime());
            finalDate = new Date(date.getTime() - timeOffset);
        }

        return finalDate;
    }

    /**
     * 判断是否在东八区
     */
    private static boolean isInEasternEightZones() {
        // Compares the two TimeZone objects by reference, not by zone id.
        return TimeZone.getDefault() == TimeZone.getTimeZone("GMT+08");
    }

    /**
     * 时间格式化
     */
    private static final String FORMAT = "yyyy-MM-dd HH:mm:ss";

    @SuppressLint("SimpleDateFormat")
    public static String getDate(String timestamp) {
        SimpleDateFormat sdf1 = new SimpleDateFormat(FORMAT);
        Date date;
        try {
            date = sdf1.parse(timestamp);
        } catch (ParseException e) {
            e.printStackTrace();
            // Text that does not match FORMAT is returned unchanged.
            return timestamp;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * 当前日期+时间
     *
     * @param format 格式，为空时使用默认格式
     * @return 格式化后的当前时间
     */
    @SuppressLint("SimpleDateFormat")
    public static String getTimeStr(String format) {
        if (null == format || 0 == format.length()) {
            format = FORMAT;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date());
    }
}
