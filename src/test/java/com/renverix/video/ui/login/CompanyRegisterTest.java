package com.renverix.video.ui.login;

import static com.renverix.video.ui.mine.Rows.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.renverix.video.R;
import com.renverix.video.robo.AppTestRunner;
import com.renverix.video.robo.Ui;
import com.renverix.video.ui.mine.MineActivity;
import com.renverix.video.utils.SPUtils;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Joining a brand by its QR code when login answers 1401, and enrolling a company. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompanyRegisterTest {
  /** A picture file showing the text as a QR code (or a plain picture when text is null). */
  private static Uri picture(Activity a, String text) throws Exception {
    int n = 300;
    Bitmap bmp = Bitmap.createBitmap(n, n, Bitmap.Config.ARGB_8888);
    bmp.eraseColor(Color.WHITE);
    if (text != null) {
      BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, n, n);
      for (int y = 0; y < n; y++) for (int x = 0; x < n; x++) if (m.get(x, y)) bmp.setPixel(x, y, Color.BLACK);
    }
    File f = new File(a.getCacheDir(), "pick" + System.nanoTime() + ".png");
    try (FileOutputStream o = new FileOutputStream(f)) {
      bmp.compress(Bitmap.CompressFormat.PNG, 100, o);
    }
    return Uri.fromFile(f);
  }

  /** Answers the gallery pick the top screen asked for with the given picture. */
  private static void pick(Ui ui, Uri uri) {
    ShadowActivity s = shadowOf(ui.top());
    ShadowActivity.IntentForResult asked = s.getNextStartedActivityForResult();
    assertEquals(Intent.ACTION_PICK, asked.intent.getAction());
    s.receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(uri));
    ui.settle(2000);
  }

  @Test
  public void aNewNumberRegistersByScanningTheBrandsQrCode() throws Exception {
    String mobile = "13900000015";
    Ui ui = new Ui();
    ui.launch();
    ui.click("btn_confirm");
    ui.type("edit_phone", mobile).click("send_code");
    ui.type("edit_code", AppTestRunner.server().smsCode("login", mobile));
    ((android.widget.CheckBox) ui.find("i_agree")).setChecked(true);
    ui.click("login_default");
    ui.settle(2000);
    assertEquals("CompanyBrandScanActivity", ui.top().getClass().getSimpleName());

    ui.click("bt_pick_image");
    pick(ui, picture(ui.top(), null));
    assertEquals("未识别到二维码", ShadowToast.getTextOfLatestToast());
    ui.click("bt_pick_image");
    pick(ui, picture(ui.top(), "JOIN-BRAND-1"));
    assertEquals("TiktokBindingActivity", ui.top().getClass().getSimpleName());

    ui.type("edit_tiktok_number", "dy_new15").click("bt_next_step");
    assertEquals("CompanyBrandPoiActivity", ui.top().getClass().getSimpleName());
    row(ui, "cb_select_poi", "晨光咖啡 人民广场店").findViewById(R.id.cb_select_poi).performClick();
    ui.click("bt_confirm_poi");
    assertEquals("CompanyBrandCharactersActivity", ui.top().getClass().getSimpleName());
    row(ui, "cb_select_characters", "店员").findViewById(R.id.cb_select_characters).performClick();
    ui.click("bt_confirm_poi");
    assertEquals("CompanyBrandEnterActivity", ui.top().getClass().getSimpleName());
    ui.type("et_name", "新成员").type("et_phoneNum", "13800000001");
    ui.settle();
    ui.click("click_accept");
    ui.settle(3000);
    assertEquals("MineActivity", ui.top().getClass().getSimpleName());
    assertEquals(mobile, SPUtils.getInstance().getString("mobile"));
  }

  @Test
  public void aCompanyEnrolsWithItsLicenceFromTheLoginScreen() throws Exception {
    Ui ui = new Ui();
    ui.launch();
    ui.click("btn_confirm");
    ui.click("login_company");
    assertEquals("CompanyUploadInfoActivity", ui.top().getClass().getSimpleName());
    ui.type("et_company_name", "青禾商贸有限公司").type("et_company_brand", "青禾").click("bt_apply");
    assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());
    ui.click("upload_license");
    pick(ui, picture(ui.top(), null));
    ui.click("bt_apply");
    assertEquals("AuthenticationActivity", ui.top().getClass().getSimpleName());
    ui.click("click_accept");
    assertEquals("LoginVerificationCodeActivity", ui.top().getClass().getSimpleName());
  }
}
