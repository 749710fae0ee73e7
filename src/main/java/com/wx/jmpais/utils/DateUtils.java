/*
 * Formats a Date as a hyphen-separated year, month and day string, building a new formatter on
 * each call.
 */
package com.wx.jmpais.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static String dateFormat(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
