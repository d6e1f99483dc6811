/*
 * Starts the push service once the user has agreed to the terms; init runs off the main thread,
 * and only in the app's main process.
 */
package com.renverix.video.helper;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import com.umeng.message.PushAgent;

import java.util.List;

public class PushHelper {

    public static void preInit(Context context) {
        PushAgent.getInstance(context.getApplicationContext());
    }

    public static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return true;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid) {
                return context.getPackageName().equals(info.processName);
            }
        }
        return true;
    }

    public static void init(Context context) {
        PushAgent.getInstance(context);
    }
}
