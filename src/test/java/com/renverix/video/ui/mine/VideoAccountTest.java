/*
 * Drives the video-account manager against the test server through the Ui helper: each test logs a
 * member in, opens the Mine tab and the account screen, then binds or unbinds a channel row found
 * by the text of its tv_channel_name. A bind is observed as that label changing from the unbound
 * form to an account name, and the server's member record is read back where stored fields matter.
 * Tests that can reach the Douyin number or link screens pause the Choreographer first, so those
 * screens' endless animations run frames only as the test advances the clock.
 */
package com.renverix.video.ui.mine;

import static com.renverix.video.ui.mine.Rows.row;
import static com.renverix.video.ui.mine.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.google.gson.Gson;
import com.kwai.auth.KwaiAuthAPI;
import com.renverix.video.R;
import com.renverix.video.robo.AppTestRunner;
import com.renverix.video.robo.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** Video accounts: binding through a platform's sign-in, by Douyin number or profile link, through the Douyin app with an SMS code, and unbinding. */
@RunWith(AppTestRunner.class)
public class VideoAccountTest {
  /**
   * Uses the default member; the other members passed in below reach a different Douyin bind route
   * (an app hand-off or a profile link) from this one.
   */
  private static Ui accounts() throws Exception {
    return accounts("13800000002", "member123");
  }

  private static Ui accounts(String mobile, String password) throws Exception {
    Ui ui = new Ui();
    ui.loginWithPassword(mobile, password);
    ui.click("tab_mine");
    ui.settle(2000);
    ui.click("rl_mgr_video_account");
    assertTrue(ui.top() instanceof ManagerVideoAccountActivity);
    return ui;
  }

  @Test
  public void kuaishouBindsThroughItsSignInAndIsUnboundAfterConfirming() throws Exception {
    Ui ui = accounts();
    // Must be set before the tap, so the sign-in that the bind starts returns this code and the
    // row is renamed to the bound account.
    KwaiAuthAPI.setNextCodeForTest("kwai-auth-1");
    ui.tap(row(ui, "tv_channel_name", "快手  (未关联)").findViewById(R.id.btn_bind));
    ui.settle(3000);
    // Tapping the same button on a bound row starts the unbind, which waits for the confirm button
    // clicked next.
    ui.tap(row(ui, "tv_channel_name", "李小白的快手").findViewById(R.id.btn_bind));
    ui.settle();
    ui.click("btn_cancel_account_agree");
    ui.settle(2000);
    // Finding the row under its unbound label again is the check that the unbind took effect.
    row(ui, "tv_channel_name", "快手  (未关联)");
  }

  @Test
  public void douyinWithoutSignInBindsByItsNumberWithHelpImages() throws Exception {
    Ui ui = accounts();
    // The number screen's hint pulses without end: frames then run only as the test moves the clock.
    ShadowChoreographer.setPaused(true);
    ui.tap(row(ui, "tv_channel_name", "抖音  (未关联)").findViewById(R.id.btn_bind));
    ui.settle(2000);
    assertTrue(ui.top() instanceof VerifyTiktokActivity);
    ui.click("tv_get_tiktok");
    assertTrue(ui.top() instanceof BannerActivity);
    assertEquals("1/3", text(ui, "tv_banner_index"));
    ui.back();
    ui.type("edit_tiktok_number", "dy_li").click("bt_next");
    assertEquals("抖音用户dy_li", text(ui, "tv_tiktok_name"));
    ui.click("bt_sure");
    ui.settle(2000);
    assertTrue(ui.top() instanceof ManagerVideoAccountActivity);
    row(ui, "tv_channel_name", "抖音用户dy_li");
  }

  @Test
  public void douyinAuthorisedInItsAppAsksForAnSmsCodeWhenTheAppIsReopened() throws Exception {
    Ui ui = accounts("13800000188", "auth1888");
    ShadowChoreographer.setPaused(true); // the number screen's hint, should the bind open it, pulses without end
    ui.tap(row(ui, "tv_channel_name", "抖音  (未关联)").findViewById(R.id.btn_bind));
    ui.settle(2000);
    // The last recorded outside intent shows the bind was handed to another app through a URI with
    // this scheme instead of opening a screen here.
    assertTrue(ui.log(), ui.elsewhere.get(ui.elsewhere.size() - 1).getData().toString().startsWith("snssdk1128://"));
    ui.launch(); // back from Douyin: Home reopens the account screen, which asks for the code
    assertTrue(ui.top() instanceof ManagerVideoAccountActivity);
    ui.click("send_code");
    String code = AppTestRunner.server().smsCode("dyauth", "13800000188");
    // A wrong code that can never equal the real one: if the server sent 000000 the test types
    // 111111, otherwise it types 000000.
    ui.type("edit_code", "000000".equals(code) ? "111111" : "000000").click("btn_cancel_account_agree");
    assertEquals("验证码错误或已失效", ShadowToast.getTextOfLatestToast());
    ui.type("edit_code", code).click("btn_cancel_account_agree");
    ui.settle(2000);
    ui.tap(row(ui, "tv_channel_name", "冯授权的抖音").findViewById(R.id.btn_bind));
    ui.settle();
    ui.click("btn_cancel_account_agree");
    ui.settle(2000);
    // After the unbind above, counting hand-offs before tapping again shows the new bind leaves
    // the app exactly once more.
    int handOffs = ui.elsewhere.size();
    ui.tap(row(ui, "tv_channel_name", "抖音  (未关联)").findViewById(R.id.btn_bind)); // unbound, it is authorised again
    ui.settle(2000);
    assertEquals(ui.log(), handOffs + 1, ui.elsewhere.size());
  }

  @Test
  public void douyinBindsByAPastedProfileLinkReadFromThePage() throws Exception {
    Ui ui = accounts("13800000186", "link1234");
    ShadowChoreographer.setPaused(true); // the help link pulses without end
    ui.tap(row(ui, "tv_channel_name", "抖音  (未关联)").findViewById(R.id.btn_bind));
    ui.settle(2000);
    assertTrue(ui.log(), ui.top() instanceof TiktokHomePageActivity);
    ui.click("tv_get_tiktok");
    assertEquals("1/5", text(ui, "tv_banner_index"));
    ui.back();
    ShadowWebView page = shadowOf((WebView) ui.find("wb_page"));
    page.performSuccessfulPageLoadClientCallbacks(); // the pages it opens load
    String link = "https://v.example.com/u/dy_feng/";
    // The link is pasted among other words, so the bind has to pick the URL out of the text before
    // loading it.
    ui.type("edit_tiktok_number", "看看我的主页 " + link).click("bt_next");
    ui.settle(3000);
    assertEquals(link, page.getLastLoadedUrl());
    assertEquals("document.documentElement.outerHTML", page.getLastEvaluatedJavascript());
    String html = "<html><body><img class=\"avatar\" src=\"" + AppTestRunner.server().apiUrl() + "files/dy-feng.png\" alt=\"avatar\">"
        + "<h1>冯小主页</h1><p>抖音号：dy_feng</p><b>88</b><b>12</b><b>345</b></body></html>";
    // The callback receives the page as a JSON string, the form evaluateJavascript delivers, so
    // the HTML is encoded with Gson before being handed over.
    page.getLastEvaluatedJavascriptCallback().onReceiveValue(new Gson().toJson(html));
    assertEquals("冯小主页", text(ui, "tv_tiktok_name"));
    ui.click("bt_sure");
    ui.settle(2000);
    assertTrue(ui.top() instanceof ManagerVideoAccountActivity);
    row(ui, "tv_channel_name", "冯小主页");
    String member = AppTestRunner.server().member(186);
    // The three bold numbers map in page order to digg 88, follow 12 and fans 345 on the stored
    // member.
    for (String field : new String[] {"\"account\":\"dy_feng\"", "\"digg\":\"88\"", "\"follow\":\"12\"", "\"fans\":\"345\""}) {
      assertTrue(member, member.contains(field));
    }
  }
}
