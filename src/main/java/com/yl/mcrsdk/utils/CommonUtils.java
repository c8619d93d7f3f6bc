/*
 * Two small helpers. One finds the wlan0 hardware address as colon-separated upper-case hex. The
 * other formats dates as "yyyy-MM-dd HH:mm:ss" in the default time zone.
 */
package com.yl.mcrsdk.utils;

import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

public class CommonUtils {
    private static final String FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * The Wi-Fi interface's hardware address, as the platform identifies the client by it.
     */
    public static String getMacAddr() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = nif.getHardwareAddress();
                // Only an interface named wlan0 with a non-null address counts; every other
                // interface is skipped.
                if (!"wlan0".equalsIgnoreCase(nif.getName()) || mac == null) {
                    continue;
                }
                StringBuilder builder = new StringBuilder();
                for (byte b : mac) {
                    // %02X prints a Byte's unsigned value, so bytes 0x0A and 0xFF give "0A:FF:"
                    // with a trailing colon.
                    builder.append(String.format("%02X:", b));
                }
                // Drops the trailing colon, turning "0A:FF:" into "0A:FF".
                return builder.substring(0, builder.length() - 1);
            }
        } catch (Exception e) {
            L.d("CommonUtils", "no network interface: " + e);
        }
        // Returned when no wlan0 address is found or listing the interfaces throws.
        return "02:00:00:00:00:00";
    }

    public static String getTimeStr() {
        return date2Str(new Date());
    }

    public static String date2Str(Date date) {
        // A fresh formatter on each call, since SimpleDateFormat keeps mutable state and must not
        // be shared across threads.
        return new SimpleDateFormat(FORMAT, Locale.CHINA).format(date);
    }
}
