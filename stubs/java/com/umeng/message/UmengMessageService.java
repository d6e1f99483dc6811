// Stand-in for Umeng push's com.umeng.message.UmengMessageService: an Android Service that hands each start
// intent to onMessage. The PushAgent stand-in starts the app's one with each message it fetches.
package com.umeng.message;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class UmengMessageService extends Service {
    public abstract void onMessage(Context context, Intent intent);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) onMessage(this, intent);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Runs one message in a new instance of the service, on the calling (main) thread, as the system runs a
     * started service that stops when done: created in the app's context, started with the intent, destroyed.
     */
    static void start(Context app, Class<? extends UmengMessageService> cls, Intent intent) throws ReflectiveOperationException {
        UmengMessageService service = cls.getDeclaredConstructor().newInstance();
        service.attachBaseContext(app);
        service.onCreate();
        service.onStartCommand(intent, 0, 1);
        service.onDestroy();
    }
}
