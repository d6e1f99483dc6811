// Stand-in for Umeng push's com.umeng.message.PushAgent. There is no push service: alias calls are answered
// through the callback as failed.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PushAgent {
    private static final PushAgent INSTANCE = new PushAgent();

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    public void setAlias(String alias, String type, UTrack.ICallBack callback) {
        fail(callback);
    }

    public void addAlias(String alias, String type, UTrack.ICallBack callback) {
        fail(callback);
    }

    private static void fail(UTrack.ICallBack callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onMessage(false, "push service not registered"));
        }
    }
}
