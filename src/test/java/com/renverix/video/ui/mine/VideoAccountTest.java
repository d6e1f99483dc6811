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
    Rows.freshProcess();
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
    row(ui, "tv_channel_name", "快手  (未关联)").findViewById(R.id.btn_bind).performClick();
    ui.settle(3000);
    Rows.pause();
    row(ui, "tv_channel_name", "李小白的快手").findViewById(R.id.btn_bind).performClick();
    ui.settle();
    ui.click("btn_cancel_account_agree");
    ui.settle(2000);
    row(ui, "tv_channel_name", "快手  (未关联)");
  }

}
