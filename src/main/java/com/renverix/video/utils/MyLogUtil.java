/*
 * Logs debug and error messages under one fixed tag, and pretty-prints JSON text with two-space
 * indentation before logging it.
 */
package com.renverix.video.utils;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyLogUtil {
    private static final String TAG = "MyLogUtil";

    public static void d(String msg) {
        // String.valueOf makes a null message log as "null".
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void outJson(String msg) {
        outJson(TAG, msg);
    }

    public static void outJson(String tag, String msg) {
        String text = String.valueOf(msg);
        try {
            String t = text.trim();
            // Only text starting with "{" or "[" is parsed; anything else, or JSON that fails to
            // parse, is logged unchanged.
            if (t.startsWith("{")) {
                text = new JSONObject(t).toString(2);
            } else if (t.startsWith("[")) {
                text = new JSONArray(t).toString(2);
            }
        } catch (Exception ignored) {
        }
        Log.d(tag, text);
    }
}
