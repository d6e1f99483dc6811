package com.renverix.video.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;

import com.renverix.video.robo.AppTestRunner;
import com.renverix.video.robo.Ui;
import com.renverix.video.ui.login.LoginVerificationCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** A push the server sends to the member's alias becomes a notification; type 1000 opens the SMS login. */
@RunWith(AppTestRunner.class)
public class MyPushIntentServiceTest {
  /** The server pushes a message of this type to 李小白, whose login set the alias; its notification once shown (20 s at most). */
  private static Notification push(Ui ui, String type) {
    NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    Notification before = shadowOf(nm).getNotification(100);
    assertTrue(AppTestRunner.server().push("openid-102", "任务提醒", "请尽快完成任务", type));
    for (long until = System.currentTimeMillis() + 20_000; shadowOf(nm).getNotification(100) == before && System.currentTimeMillis() < until; ) ui.settle(200);
    return shadowOf(nm).getNotification(100);
  }

  @Test
  public void aMessageIsShownAndType1000OpensTheSmsLogin() {
    Ui ui = new Ui();
    ui.loginWithPassword("13800000002", "member123"); // one brand: the login sets the openid as alias
    Notification n = push(ui, "1000");
    assertEquals("任务提醒", shadowOf(n).getContentTitle().toString());
    assertEquals("请尽快完成任务", shadowOf(n).getContentText().toString());
    ui.notification();
    assertTrue(ui.top() instanceof LoginVerificationCodeActivity);

    assertNull(shadowOf(push(ui, "2000").contentIntent).getSavedIntent().getComponent());
  }
}
