/*
 * Formats the current date, or the current time shifted by whole days, using the China locale.
 */
package com.raltalia.dianba.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    //今天,如2019-05-01
    public static String getTodayStr() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    //当前时间加days天,format为空时用yyyy-MM-dd HH:mm:ss
    public static String formatDatetime(String format, int days) {
        Calendar calendar = Calendar.getInstance();
        // Negative days move backwards. Calendar carries the overflow, so adding 1 on a month's
        // last day yields the next month's first day.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        if (format == null || format.equals("")) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        return new SimpleDateFormat(format, Locale.CHINA).format(calendar.getTime());
    }
}
