package com.renverix.video.ui.mine;

import static com.renverix.video.ui.mine.Rows.row;
import static com.renverix.video.ui.mine.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kwai.auth.KwaiAuthAPI;
import com.renverix.video.R;
import com.renverix.video.robo.AppTestRunner;
import com.renverix.video.robo.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowChoreographer;

/** Video accounts: binding through a platform's sign-in, by Douyin number, and unbinding. */
@RunWith(AppTestRunner.class)
public class VideoAccountTest {
  private static Ui accounts() throws Exception {
    Ui ui = new Ui();
    ui.loginWithPassword("13800000002", "member123");
    ui.click("tab_mine");
    ui.settle(2000);
    ui.click("rl_mgr_video_account");
    assertTrue(ui.top() instanceof ManagerVideoAccountActivity);
    return ui;
  }

  @Test
  public void kuaishouBindsThroughItsSignInAndIsUnboundAfterConfirming() throws Exception {
    Ui ui = accounts();
    KwaiAuthAPI.setNextCodeForTest("kwai-auth-1");
    ui.tap(row(ui, "tv_channel_name", "快手  (未关联)").findViewById(R.id.btn_bind));
    ui.settle(3000);
    ui.tap(row(ui, "tv_channel_name", "李小白的快手").findViewById(R.id.btn_bind));
    ui.settle();
    ui.click("btn_cancel_account_agree");
    ui.settle(2000);
    row(ui, "tv_channel_name", "快手  (未关联)");
  }

  @Test
  public void douyinWithoutSignInBindsByItsNumberWithHelpImages() throws Exception {
    Ui ui = accounts();
    // The number screen's hint pulses without end: frames then run only as the test moves the clock.
    ShadowChoreographer.setPaused(true);
    row(ui, "tv_channel_name", "抖音  (未关联)").findViewById(R.id.btn_bind).performClick();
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
}
