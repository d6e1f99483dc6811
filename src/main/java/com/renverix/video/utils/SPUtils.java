/*
 * Keeps one SPUtils per preferences name in a static map. Each read or write looks up the
 * SharedPreferences again through ContextUtils, so ContextUtils.init must have run before the
 * first get or put. Writes use apply: later reads see them at once, and they reach disk in the
 * background.
 */
package com.renverix.video.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;

/**
 * SharedPreferences helper: getInstance() is the app's default file, getInstance(name) a named one.
 */
public class SPUtils {
    /**
     * The synchronized getInstance guards this map, so a repeated name returns the same object.
     */
    private static final Map<String, SPUtils> INSTANCES = new HashMap<>();
    private final String spName;

    private SPUtils(String spName) {
        this.spName = spName;
    }

    public static SPUtils getInstance() {
        return getInstance("");
    }

    public static synchronized SPUtils getInstance(String spName) {
        SPUtils sp = INSTANCES.get(spName);
        if (sp == null) {
            sp = new SPUtils(spName);
            INSTANCES.put(spName, sp);
        }
        return sp;
    }

    private SharedPreferences sp() {
        Context context = ContextUtils.getContext();
        // The empty name selects the default preferences file; any other name selects a private
        // file with that name.
        return spName.isEmpty() ? PreferenceManager.getDefaultSharedPreferences(context)
                : context.getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        // A missing key reads as "" here, as -1 from getInt and as false from getBoolean.
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public int getInt(String key) {
        return getInt(key, -1);
    }

    public int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return sp().getLong(key, defValue);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public void remove(String key) {
        // remove and clear also use apply, so they return before the change is on disk.
        sp().edit().remove(key).apply();
    }

    public void clear() {
        sp().edit().clear().apply();
    }
}
