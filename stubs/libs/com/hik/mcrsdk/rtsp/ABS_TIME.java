// Plain stand-in for the camera platform SDK (a device that is not rebuilt here): it decodes no
// video; this is the stream library's time value, month counted from 1.
package com.hik.mcrsdk.rtsp;

public class ABS_TIME {
    private int year, month, day, hour, minute, second;

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    @Override
    public String toString() {
        return String.format("%04d%02d%02dT%02d%02d%02dZ", year, month, day, hour, minute, second);
    }
}
