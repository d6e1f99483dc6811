/*
 * Detects MIUI by reading a system property through reflection on the hidden SystemProperties
 * class.
 */
package com.renverix.video.utils;

import android.text.TextUtils;

public class SystemUtils {

    public static boolean isMIUI() {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            String name = (String) c.getMethod("get", String.class).invoke(null, "ro.miui.ui.version.name");
            // A missing property comes back empty, and any reflection failure gives false.
            return !TextUtils.isEmpty(name);
        } catch (Exception e) {
            return false;
        }
    }
}
