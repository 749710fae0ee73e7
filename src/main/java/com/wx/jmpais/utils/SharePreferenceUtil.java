/*
 * Reads and writes string, boolean and int values in one private preferences file. The file is
 * looked up through the application context on each call. Writes use apply, so reads see a new
 * value at once while it is saved to disk in the background.
 */
package com.wx.jmpais.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.wx.jmpais.APP;

/**
 * SharedPreferences 工具类，统一存在一个文件里
 */
public class SharePreferenceUtil {
    private static final String NAME = "jmpais";

    /**
     * Each call fetches the file through APP.getContext(); Android caches the preferences object
     * per name, so repeated lookups return the same object.
     */
    private static SharedPreferences sp() {
        return APP.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String def) {
        return sp().getString(key, def);
    }

    public static void setString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public static void setBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int def) {
        return sp().getInt(key, def);
    }

    public static void setInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }
}
