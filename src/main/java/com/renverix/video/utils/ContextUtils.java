/*
 * Holds one process-wide Context, set by init and read by getContext, preferring the application
 * context so no Activity is kept alive; it stays null until init runs.
 */
package com.renverix.video.utils;

import android.content.Context;

public class ContextUtils {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return sContext;
    }
}
