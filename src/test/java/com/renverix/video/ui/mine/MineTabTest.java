/*
 * Opens the Mine tab after a password login and checks the profile, rank and list rows the
 * server's data fill in. It follows two rows into WebActivity by their webUrl extra. It also sets
 * the WeChat card through DouToWeChatActivity with a gallery picture and checks the name shown
 * afterwards.
 */
package com.renverix.video.ui.mine;

import static com.renverix.video.ui.mine.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.renverix.video.robo.AppTestRunner;
import com.renverix.video.robo.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The Mine tab: profile, stats and rank, the web pages it opens, and the WeChat card. */
@RunWith(AppTestRunner.class)
public class MineTabTest {
  @Test
  public void theMineTabShowsTheProfileAndOpensMyInfoAndTheDataCentre() {
    Ui ui = new Ui();
    ui.loginWithPassword("13800000002", "member123");
    ui.click("tab_mine");
    ui.settle(2000);
    assertEquals("李小白", text(ui, "tv_mine_nickname"));
    assertEquals("人民广场店", text(ui, "tv_mine_department"));
    // The middle four digits are masked: 13800000002 is shown as 138****0002.
    assertEquals("138****0002", text(ui, "tv_mine_phone"));
    assertEquals("第12名", text(ui, "tv_mine_ranking"));
    assertTrue(text(ui, "tv_title_mine_works").startsWith("我的作品（"));
    // row() throws when no visible row shows this title, so the call alone checks that the row is
    // there.
    Rows.row(ui, "tv_h5_title", "我的收入");

    ui.click("rl_mine_info");
    assertTrue(ui.top() instanceof WebActivity);
    assertTrue(ui.top().getIntent().getStringExtra("webUrl").contains("people-info.html"));
    // Goes back to Home so the next row is tapped on the Mine tab.
    ui.back();
    ui.click("rl_mine_fans_ranking");
    assertTrue(ui.top() instanceof WebActivity);
    assertTrue(ui.top().getIntent().getStringExtra("webUrl").contains("data-center.html"));
  }

  @Test
  public void theWechatCardIsSetWithAPictureOfTheQrCode() throws Exception {
    Ui ui = new Ui();
    ui.loginWithPassword("13800000002", "member123");
    Rows.mineRow(ui, "微信卡片");
    assertTrue(ui.top() instanceof DouToWeChatActivity);
    // Storage permissions are granted before the picture is picked, so the picker and upload are
    // not stopped by a permission request.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    ui.type("et_contact", "李小白").type("et_mobile", "13800000002").type("et_suggestion_speech", "加我微信，了解新品");
    ui.click("iv_scan_code");
    // A plain white PNG is used as the QR code picture.
    ui.pick(Rows.picture(null));
    ui.click("confirm_upload_wechat");
    ui.settle(2000);
    // The card shows the contact name typed into et_contact.
    assertEquals("李小白", text(ui, "dou_name"));
  }
}
