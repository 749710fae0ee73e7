/*
 * Writes debug messages to logcat, all under one shared tag.
 */
package com.wx.jmpais.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "jmpais";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
