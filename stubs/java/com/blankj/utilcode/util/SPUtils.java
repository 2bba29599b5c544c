// Stand-in for utilcode's SPUtils, written from the app's calls: getInstance(), put, getString, getInt, remove,
// kept in the application's SharedPreferences file "spUtils".
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class SPUtils {

    private static final String DEFAULT_NAME = "spUtils";

    private static SPUtils instance;

    private final SharedPreferences sp;
    private Context owner;

    private SPUtils(SharedPreferences sp) {
        this.sp = sp;
    }

    /** One instance per application (a new application, as in each Robolectric test, gets a new one). */
    public static synchronized SPUtils getInstance() {
        Context app = Utils.getApp();
        if (instance == null || instance.owner != app) {
            instance = new SPUtils(app.getSharedPreferences(DEFAULT_NAME, Context.MODE_PRIVATE));
            instance.owner = app;
        }
        return instance;
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    /** "" when the key is absent. */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    /** -1 when the key is absent. */
    public int getInt(String key) {
        return getInt(key, -1);
    }

    public int getInt(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
