/*
 * A singleton uncaught-exception handler. init installs it for the whole process and keeps
 * whatever handler was installed before. Each crash is logged, then written with device details to
 * a timestamped file in files/crash, and finally passed on to that earlier handler.
 */
package com.renverix.video.utils;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes an uncaught exception to the app's files/crash folder, then hands it to the previous handler.
 */
public class MyCrashHandler implements Thread.UncaughtExceptionHandler {
    private static final MyCrashHandler INSTANCE = new MyCrashHandler();
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;

    private MyCrashHandler() {
    }

    public static MyCrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Skipping when it is already installed keeps a second init from storing this handler as
        // its own predecessor, which would recurse forever on a crash.
        if (current != this) {
            defaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Log.e("MyCrashHandler", "uncaught exception in " + t.getName(), e);
        // Any failure while writing the report is ignored, so the crash still reaches the earlier
        // handler below.
        try {
            File dir = new File(context.getFilesDir(), "crash");
            dir.mkdirs();
            String name = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".log";
            try (PrintWriter pw = new PrintWriter(new FileWriter(new File(dir, name)))) {
                pw.println(Build.BRAND + " " + Build.MODEL + " " + Build.VERSION.RELEASE);
                e.printStackTrace(pw);
            }
        } catch (Exception ignored) {
        }
        // Handing on lets the earlier handler's behaviour, such as ending the process, still
        // happen; with no earlier handler nothing more is done here.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        }
    }
}
