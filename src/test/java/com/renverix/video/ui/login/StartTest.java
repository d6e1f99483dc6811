/*
 * Launches the app and answers the consent popup. Agreeing stores "install" and the agreed flag
 * and opens the SMS login. A second Ui in the same test then finds the popup skipped. Declining
 * closes the app and leaves first_install unwritten.
 */
package com.renverix.video.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renverix.video.robo.AppTestRunner;
import com.renverix.video.robo.Ui;
import com.renverix.video.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The start: the launcher's consent popup, and the SMS-code login screen behind it. */
@RunWith(AppTestRunner.class)
public class StartTest {
  @Test
  public void agreeingStoresConsentAndOpensTheSmsLoginAndASecondStartSkipsThePopup() {
    Ui ui = new Ui();
    assertTrue(ui.launch() instanceof SplashActivity);
    ui.settle();
    ui.click("btn_confirm");
    assertTrue(ui.top() instanceof LoginVerificationCodeActivity);
    assertEquals("install", SPUtils.getInstance().getString("first_install"));
    assertTrue(SPUtils.getInstance().getBoolean("is_user_agreed"));
    // Finds the phone field and the send button on the SMS login.
    ui.find("edit_phone");
    ui.find("send_code");

    // A second launch in the same test sees the values the first one stored, so it goes straight
    // to the SMS login.
    Ui again = new Ui();
    again.launch();
    again.settle();
    assertTrue(again.top() instanceof LoginVerificationCodeActivity);
  }

  @Test
  public void decliningClosesTheAppAndStoresNothing() {
    Ui ui = new Ui();
    ui.launch();
    ui.settle();
    ui.click("tv_disagree_exit");
    assertTrue(ui.closed());
    // An empty string means the key was never written.
    assertEquals("", SPUtils.getInstance().getString("first_install"));
  }
}
