package com.renverix.video.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.renverix.video.R;
import com.renverix.video.robo.AppTestRunner;
import com.renverix.video.robo.Ui;
import com.renverix.video.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Joining a brand from the Task tab's scan row, with a picture of its QR code picked from the gallery. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest {
  @Test
  public void aPictureOfABrandsQrCodeJoinsThatBrandAndTheHomeTurnsToIt() throws Exception {
    Ui ui = new Ui();
    Activity home = ui.loginWithPassword("13800000181", "scan1234");
    closeDialogs(ui);
    ui.click("ll_scan");
    assertTrue(ui.top() instanceof ScanActivity);
    ui.click("ll_img").pick(Rows.picture("JOIN-BRAND-2"));
    assertEquals("已加入青禾烘焙", ShadowToast.getTextOfLatestToast());
    assertTrue(AppTestRunner.server().member("13800000181").contains("\"brands\":[1,2]"));
    assertEquals("2", SPUtils.getInstance().getString("brandId"));
    assertEquals("青禾烘焙", ((TextView) home.findViewById(R.id.text_task)).getText().toString());
    assertTrue(ui.log().contains("[TiktokBindingActivity]")); // the new brand asks for a Douyin account
  }

  @Test
  public void anUnknownCodeShowsTheServersMessageAndStaysOnTheScanner() throws Exception {
    Ui ui = new Ui();
    ui.loginWithPassword("13800000002", "member123");
    closeDialogs(ui);
    ui.click("ll_scan");
    ui.click("ll_img").pick(Rows.picture("JOIN-BRAND-9"));
    assertEquals("二维码无效或已过期", ShadowToast.getTextOfLatestToast());
    assertTrue(ui.top() instanceof ScanActivity);
    assertTrue(AppTestRunner.server().member("13800000002").contains("\"brands\":[1]"));
  }

  /** Closes the popups the home screen shows on login, as a user does before using it. */
  static void closeDialogs(Ui ui) {
    for (String close : new String[] {"close_unShared_dialog", "close_dialog"}) {
      if (ui.shown(close) != null) ui.click(close); // else that popup is not up
    }
  }
}
