/*
 * Handles a push message from the Umeng SDK. onMessage parses the JSON body into a UMessage and
 * picks a click target from the "MT" extra. It then passes the message and the click intent to
 * showNotifications, which builds and posts the system notification. Last, it reports the message
 * to UTrack.
 */
package com.renverix.video.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;
import com.renverix.video.R;
import com.renverix.video.ui.login.LoginVerificationCodeActivity;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPushIntentService extends UmengMessageService {
    private static final String TAG = "MyPushIntentService";
    private static final String CHANNEL_ID = "push_message";
    /**
     * Kept on the instance across messages, so a message whose extra map is null keeps the type of
     * the message before it.
     */
    private String messageType = "";

    @Override
    public void onMessage(final Context context, final Intent intent) {
        String message = intent.getStringExtra("body");//消息体
        Log.e(TAG, "message:" + message);
        UMessage msg = null;
        try {
            msg = new UMessage(new JSONObject(message));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> msgExtra = msg.extra;
        Intent targetIntent = new Intent();
        if (msgExtra != null) {
            messageType = msgExtra.get("MT");
        }
        // Only type "1000" gives the intent a target class; for any other type the intent carries
        // no component.
        if ("1000".equals(messageType)) {
            targetIntent.setClass(context, LoginVerificationCodeActivity.class);
        }
        // The activity is started from a service context, which has no task of its own, so it must
        // start in a new task.
        targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        showNotifications(context, msg, targetIntent);
        UTrack.getInstance(this.getApplicationContext()).trackMsgClick(msg);
    }

    public void showNotifications(Context context, UMessage msg, Intent clickIntent) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Push", NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
        builder.setContentTitle(msg.title)
                .setContentText(msg.text)
                .setTicker(msg.ticker)//通知首次出现在通知栏，带上升动画效果的
                .setWhen(System.currentTimeMillis())//通知产生的时间，会在通知信息里显示，一般是系统获取到的时间
                .setSmallIcon(R.mipmap.ic_launcher)//设置小图标
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))//设置大图标
                .setColor(Color.parseColor("#41b5ea"))
                .setDefaults(Notification.DEFAULT_ALL)// 向通知添加声音、闪灯和振动效果的组合
                .setAutoCancel(true);
        // When the intent matches one already pending under request code 0, FLAG_UPDATE_CURRENT
        // keeps that PendingIntent but replaces its extras with this intent's.
        PendingIntent pi = PendingIntent.getActivity(context, 0, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pi);//该通知别点击后跳转的界面

        notificationManager.notify(100, builder.build());//同一个id的通知会替换之前的通知
    }
}
