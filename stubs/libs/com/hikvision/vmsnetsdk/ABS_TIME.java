// Plain stand-in for the camera platform SDK (a device that is not rebuilt here): a platform
// time value; dwMonth counts from 0, as Calendar does.
package com.hikvision.vmsnetsdk;

import java.util.Calendar;

public class ABS_TIME {
    public int dwYear, dwMonth, dwDay, dwHour, dwMinute, dwSecond;

    public ABS_TIME(Calendar calendar) {
        dwYear = calendar.get(Calendar.YEAR);
        dwMonth = calendar.get(Calendar.MONTH);
        dwDay = calendar.get(Calendar.DAY_OF_MONTH);
        dwHour = calendar.get(Calendar.HOUR_OF_DAY);
        dwMinute = calendar.get(Calendar.MINUTE);
        dwSecond = calendar.get(Calendar.SECOND);
    }

    long millis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(dwYear, dwMonth, dwDay, dwHour, dwMinute, dwSecond);
        return calendar.getTimeInMillis();
    }
}
