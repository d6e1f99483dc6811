/*
 * Singleton wrapper around the private "beauty_sp" SharedPreferences file, which is fetched from
 * the app context on every call. Every write goes through apply, which commits asynchronously.
 * Doubles are stored as long bits because SharedPreferences has no double type, and getDouble
 * reverses that conversion.
 */
package com.renverix.video.ui.ms.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.renverix.video.utils.ContextUtils;

/**
 * Beauty, filter and style strengths, kept in their own SharedPreferences file.
 */
public class BeautySPUtils {
    private static final BeautySPUtils INSTANCE = new BeautySPUtils();

    private BeautySPUtils() {
    }

    public static BeautySPUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Fetched on each call rather than cached. ContextUtils must therefore already return a
     * context whenever any method here runs.
     */
    private SharedPreferences sp() {
        return ContextUtils.getContext().getSharedPreferences("beauty_sp", Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public void put(String key, float value) {
        sp().edit().putFloat(key, value).apply();
    }

    /** Stored as the raw bits of the double. */
    public void put(String key, double value) {
        // The raw bit pattern round-trips exactly, including NaN payloads, unlike narrowing the
        // value to a float.
        sp().edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }

    public double getDouble(String key, double defValue) {
        // Reads back the long written by put(String, double). contains is checked first so that an
        // absent key yields defValue rather than a decoded fallback long.
        return sp().contains(key) ? Double.longBitsToDouble(sp().getLong(key, 0)) : defValue;
    }

    public float getFloat(String key) {
        return getFloat(key, 0f);
    }

    public float getFloat(String key, float defValue) {
        return sp().getFloat(key, defValue);
    }

    public String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
