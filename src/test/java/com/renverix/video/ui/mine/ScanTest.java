package com.renverix.video.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.renverix.video.R;
import com.renverix.video.robo.AppTestRunner;
import com.renverix.video.robo.Ui;
import com.renverix.video.utils.SPUtils;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Joining a brand from the Task tab's scan row, with a picture of its QR code picked from the gallery. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void aPictureOfABrandsQrCodeJoinsThatBrandAndTheHomeTurnsToIt() throws Exception {
    Ui ui = new Ui();
    Activity home = ui.loginWithPassword("13800000181", "scan1234");
    closeDialogs(ui);
    ui.click("ll_scan");
    assertTrue(ui.top() instanceof ScanActivity);
    ui.click("ll_img").pick(qr("JOIN-BRAND-2"));
    assertEquals("已加入青禾烘焙", ShadowToast.getTextOfLatestToast());
    assertTrue(AppTestRunner.server().member("13800000181").contains("\"brands\":[1,2]"));
    assertEquals("2", SPUtils.getInstance().getString("brandId"));
    assertEquals("青禾烘焙", ((TextView) home.findViewById(R.id.text_task)).getText().toString());
    assertTrue(ui.log().contains("[TiktokBindingActivity]")); // the new brand asks for a Douyin account
  }

  @Test
  public void anUnknownCodeOrABrandAlreadyJoinedShowsTheServersMessageAndStaysOnTheScanner() throws Exception {
    Ui ui = new Ui();
    ui.loginWithPassword("13800000002", "member123");
    closeDialogs(ui);
    ui.click("ll_scan");
    ui.click("ll_img").pick(qr("JOIN-BRAND-9"));
    assertEquals("二维码无效或已过期", ShadowToast.getTextOfLatestToast());
    assertTrue(ui.top() instanceof ScanActivity);
    ui.click("ll_img").pick(qr("JOIN-BRAND-1"));
    assertEquals("您已在该品牌中", ShadowToast.getTextOfLatestToast());
    assertTrue(ui.top() instanceof ScanActivity);
    assertTrue(AppTestRunner.server().member("13800000002").contains("\"brands\":[1]"));
  }

  /** A PNG of a QR code holding the text. */
  private File qr(String text) throws Exception {
    BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
    BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
    for (int x = 0; x < m.getWidth(); x++) for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
    File f = tmp.newFile(text + ".png");
    ImageIO.write(img, "png", f);
    return f;
  }

  /** Closes the popups the home screen shows on login, as a user does before using it. */
  static void closeDialogs(Ui ui) {
    for (String close : new String[] {"close_unShared_dialog", "close_dialog"}) {
      if (ui.shown(close) != null) ui.click(close); // else that popup is not up
    }
  }
}
