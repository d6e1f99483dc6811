/*
 * Shows toasts from any thread using the context held by ContextUtils, and skips empty text or a
 * missing context.
 */
package com.renverix.video.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtils {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(CharSequence text, int duration) {
        if (TextUtils.isEmpty(text) || ContextUtils.getContext() == null) {
            return;
        }
        Runnable r = () -> Toast.makeText(ContextUtils.getContext(), text, duration).show();
        // On the main thread the toast shows at once; other threads post it to the main looper,
        // because a toast needs a looper thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            HANDLER.post(r);
        }
    }
}
