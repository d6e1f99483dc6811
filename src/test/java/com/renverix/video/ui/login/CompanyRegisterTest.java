/*
 * Walks two sign-up flows through the app's screens and asserts the top activity's simple class
 * name after each step. The first logs in a fresh number with the SMS code read back from the test
 * server. It then picks a gallery picture of a brand's QR code and fills in the Douyin account,
 * store, role and entry screens. It ends on MineActivity with the mobile stored. The second goes
 * from the consent popup to the company upload form and on to authentication and the SMS login.
 */
package com.renverix.video.ui.login;

import static com.renverix.video.ui.mine.Rows.row;

import com.renverix.video.ui.mine.Rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renverix.video.R;
import com.renverix.video.robo.AppTestRunner;
import com.renverix.video.robo.Ui;
import com.renverix.video.ui.mine.MineActivity;
import com.renverix.video.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Joining a brand by its QR code when login answers 1401, and enrolling a company. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompanyRegisterTest {
  @Test
  public void aNewNumberRegistersByScanningTheBrandsQrCode() throws Exception {
    String mobile = "13900000015";
    Ui ui = new Ui();
    ui.launch();
    ui.click("btn_confirm");
    ui.type("edit_phone", mobile).click("send_code");
    // The code is read from the test server only after send_code was clicked, for the same purpose
    // "login" and the same number, so the server has one to hand back.
    ui.type("edit_code", AppTestRunner.server().smsCode("login", mobile));
    ((android.widget.CheckBox) ui.find("i_agree")).setChecked(true);
    ui.click("login_default");
    // Gives the login request time to answer before the test checks which screen it opened.
    ui.settle(2000);
    assertEquals("CompanyBrandScanActivity", ui.top().getClass().getSimpleName());

    ui.click("bt_pick_image");
    // The picture is a 300x300 PNG of a QR code holding "JOIN-BRAND-1", which the scan screen
    // reads to move on to the Douyin binding.
    ui.pick(Rows.picture("JOIN-BRAND-1"));
    assertEquals("TiktokBindingActivity", ui.top().getClass().getSimpleName());

    ui.type("edit_tiktok_number", "dy_new15").click("bt_next_step");
    assertEquals("CompanyBrandPoiActivity", ui.top().getClass().getSimpleName());
    // row() climbs from the visible TextView showing this store's name up to the RecyclerView's
    // child, so the checkbox clicked is the one in that store's item.
    row(ui, "cb_select_poi", "晨光咖啡 人民广场店").findViewById(R.id.cb_select_poi).performClick();
    ui.click("bt_confirm_poi");
    assertEquals("CompanyBrandCharactersActivity", ui.top().getClass().getSimpleName());
    row(ui, "cb_select_characters", "店员").findViewById(R.id.cb_select_characters).performClick();
    // The role screen reuses the bt_confirm_poi id for its own confirm button.
    ui.click("bt_confirm_poi");
    assertEquals("CompanyBrandEnterActivity", ui.top().getClass().getSimpleName());
    ui.type("et_name", "新成员").type("et_phoneNum", "13800000001");
    ui.settle();
    ui.click("click_accept");
    ui.settle(3000);
    assertEquals("MineActivity", ui.top().getClass().getSimpleName());
    // The session stored the number that logged in, not the one typed into et_phoneNum.
    assertEquals(mobile, SPUtils.getInstance().getString("mobile"));
  }

  @Test
  public void aCompanyEnrolsWithItsLicenceFromTheLoginScreen() throws Exception {
    Ui ui = new Ui();
    ui.launch();
    ui.click("btn_confirm");
    ui.click("login_company");
    assertEquals("CompanyUploadInfoActivity", ui.top().getClass().getSimpleName());
    ui.type("et_company_name", "青禾商贸有限公司").type("et_company_brand", "青禾");
    ui.click("upload_license");
    // A plain white PNG with no code in it is picked as the licence picture.
    ui.pick(Rows.picture(null));
    ui.click("bt_apply");
    // The latest toast is the assertion message, so a failed apply shows what the app said.
    assertEquals(ShadowToast.getTextOfLatestToast(), "AuthenticationActivity", ui.top().getClass().getSimpleName());
    ui.click("click_accept");
    assertEquals("LoginVerificationCodeActivity", ui.top().getClass().getSimpleName());
  }
}
