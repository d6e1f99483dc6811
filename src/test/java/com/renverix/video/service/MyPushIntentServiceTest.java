package com.renverix.video.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.renverix.video.robo.AppTestRunner;
import com.renverix.video.ui.login.LoginVerificationCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** A push message handed to the app's push service becomes a notification; type 1000 opens the SMS login. */
@RunWith(AppTestRunner.class)
public class MyPushIntentServiceTest {
  private static Notification push(MyPushIntentService service, String extra) {
    String body = "{\"body\":{\"title\":\"任务提醒\",\"text\":\"请尽快完成任务\",\"ticker\":\"任务提醒\"}" + extra + "}";
    service.onMessage(service, new Intent().putExtra("body", body));
    NotificationManager nm = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
    return shadowOf(nm).getNotification(100);
  }

  @Test
  public void aMessageIsShownAndType1000OpensTheSmsLogin() {
    MyPushIntentService service = Robolectric.buildService(MyPushIntentService.class).create().get();
    Notification n = push(service, ",\"extra\":{\"MT\":\"1000\"}");
    assertEquals("任务提醒", shadowOf(n).getContentTitle().toString());
    assertEquals("请尽快完成任务", shadowOf(n).getContentText().toString());
    Intent click = shadowOf(n.contentIntent).getSavedIntent();
    assertEquals(LoginVerificationCodeActivity.class.getName(), click.getComponent().getClassName());

    Notification other = push(Robolectric.buildService(MyPushIntentService.class).create().get(), ",\"extra\":{\"MT\":\"2000\"}");
    assertNull(shadowOf(other.contentIntent).getSavedIntent().getComponent());
  }
}
