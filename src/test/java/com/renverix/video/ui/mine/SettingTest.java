/*
 * settings() logs in by password, asserts that Home opened, taps the settings icon and hands back
 * the Ui with SettingActivity on top. Each test then drives one setting: password change, logout,
 * cache clearing, account deletion with the server up and down, and About. The server's side is
 * checked through AppTestRunner.server(), for signed-in tokens and tracking records. The
 * down-server test restarts the server in a finally block so later tests still have one.
 */
package com.renverix.video.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.renverix.video.robo.AppTestRunner;
import com.renverix.video.robo.Ui;
import com.renverix.video.ui.login.LoginPasswordActivity;
import com.renverix.video.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** The settings screen, reached from the Mine tab's settings icon. */
@RunWith(AppTestRunner.class)
public class SettingTest {
  /**
   * Both asserts stop a test early when the login or the settings icon fails, before any setting
   * is touched.
   */
  private static Ui settings(String mobile, String password) {
    Ui ui = new Ui();
    assertTrue(ui.loginWithPassword(mobile, password) instanceof MineActivity);
    ui.click("iv_setting");
    assertTrue(ui.top() instanceof SettingActivity);
    return ui;
  }

  @Test
  public void changingThePasswordLetsTheMemberLogInWithTheNewOne() {
    // The password change and the deletion use their own members, 13800000017 and 13800000018.
    // 13800000002, used by the other tests here, keeps its password and account.
    Ui ui = settings("13800000017", "setting17");
    ui.click("rl_change_pwd");
    assertTrue(ui.top() instanceof ChangePwdActivity);
    ui.click("tv_get_auth_code");
    ui.settle(1500);
    // The change-password screen asks the server for a code of purpose "forget".
    String code = AppTestRunner.server().smsCode("forget", "13800000017");
    // Five characters is below the six-character minimum, so the screen refuses it and stays open.
    ui.type("et_auth_code", code).type("et_pwd", "abc12").click("btn_confirm");
    assertEquals("密码长度不能小于6位", ShadowToast.getTextOfLatestToast());
    assertTrue(ui.top() instanceof ChangePwdActivity);

    ui.type("et_pwd", "fresh2024").click("btn_confirm");
    ui.settle(2000);
    assertEquals("密码修改成功！", ShadowToast.getTextOfLatestToast());
    assertTrue(ui.top() instanceof SettingActivity);

    // Opens the password login on top of Settings to try the old and then the new password.
    ui.start(new Intent(ui.top(), LoginPasswordActivity.class));
    ui.type("edit_phone", "13800000017").type("edit_password", "setting17");
    ((android.widget.CheckBox) ui.find("i_agree")).setChecked(true);
    ui.click("login_default");
    // The old password no longer works, so the login screen stays.
    assertTrue(ui.top() instanceof LoginPasswordActivity);
    ui.type("edit_password", "fresh2024").click("login_default");
    ui.settle(2000);
    assertTrue(ui.top() instanceof MineActivity);
  }

  @Test
  public void loggingOutEndsTheSessionAndOpensThePasswordLogin() {
    Ui ui = settings("13800000002", "member123");
    // The token is read before logout, which clears it, so the server can then be asked about it.
    String token = SPUtils.getInstance().getString("user_token");
    ui.click("btn_loginout");
    ui.click("btn_cancel_account_agree");
    ui.settle(2000);
    assertTrue(ui.top() instanceof LoginPasswordActivity);
    assertEquals("", SPUtils.getInstance().getString("user_token"));
    assertTrue(!AppTestRunner.server().signedIn(token));
  }

  @Test
  public void clearingTheCacheEmptiesItAndTheTapIsTrackedOnTheServer() throws Exception {
    Ui ui = settings("13800000002", "member123");
    // Writes a 2048-byte file under sdcardDir/zex and a draft in the spUtils_task store, which
    // clearing must both remove.
    java.io.File cached = new java.io.File(com.renverix.video.constants.AppConstants.sdcardDir + "/zex/a.txt");
    cached.getParentFile().mkdirs();
    java.nio.file.Files.write(cached.toPath(), new byte[2048]);
    com.renverix.video.utils.SPUtils.getInstance("spUtils_task").put("draft", "x");
    // Counts the tracking records first, so the check below needs a new one.
    int before = AppTestRunner.server().records("tracking").size();
    ui.click("rl_clear_cache");
    assertEquals("清理完成", ShadowToast.getTextOfLatestToast());
    // After clearing, the size shown is "0B".
    assertEquals("0B", ((android.widget.TextView) ui.find("txt_clear_cache")).getText().toString());
    assertTrue(!cached.exists());
    assertEquals("", com.renverix.video.utils.SPUtils.getInstance("spUtils_task").getString("draft"));
    // Gives the tracking report time to reach the server before the records are read.
    ui.settle(1000);
    java.util.List<String> t = AppTestRunner.server().records("tracking");
    assertTrue(t.get(t.size() - 1).contains("\"eventId\":\"app_my_setting_clear_cache\""));
    assertTrue(t.size() > before);
  }

  @Test
  public void deletingTheAccountEndsItAndOpensTheSmsLogin() {
    Ui ui = settings("13800000018", "setting18");
    ui.click("rl_cancel_account");
    ui.click("btn_cancel_account_cancel"); // the dialog's confirm button
    ui.settle(2000);
    assertEquals("注销成功！", ShadowToast.getTextOfLatestToast());
    assertTrue(ui.top() instanceof com.renverix.video.ui.login.LoginVerificationCodeActivity);
    // After deletion, logging in with the old password ends on the password login, not on Home.
    assertTrue(new Ui().loginWithPassword("13800000018", "setting18") instanceof LoginPasswordActivity);
  }

  @Test
  public void deletingTheAccountWhileTheServerIsDownSaysSoAndKeepsTheMemberIn() {
    Ui ui = settings("13800000002", "member123");
    // With the server stopped, the deletion request fails to connect; the finally block restarts
    // the server even when an assert fails.
    AppTestRunner.server().stop();
    try {
      ui.click("rl_cancel_account");
      ui.click("btn_cancel_account_cancel");
      ui.settle(2000);
      // The failure toast shows, and Settings stays on top because the member was not logged out.
      assertEquals("连接失败", ShadowToast.getTextOfLatestToast());
      assertTrue(ui.top() instanceof SettingActivity);
    } finally {
      AppTestRunner.restartServer();
    }
  }

  @Test
  public void aboutOpensTheWebPage() {
    Ui ui = settings("13800000002", "member123");
    ui.click("rl_about_app");
    assertTrue(ui.top() instanceof WebActivity);
    // The About page's title extra equals the app's about_app string.
    assertEquals(ui.top().getString(com.renverix.video.R.string.about_app), ui.top().getIntent().getStringExtra("webTitle"));
  }
}
