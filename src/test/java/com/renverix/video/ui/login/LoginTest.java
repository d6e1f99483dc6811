/*
 * Logs in by SMS code, by password, through a reset password and through a brand choice. Each test
 * checks the screen on top and what SPUtils holds afterwards. sms() reads the code the test server
 * issued for a purpose and a number: "login" for the SMS login and "forget" for the reset. The
 * password tests close Home's two popups and then press back until ui.closed() shows that no
 * screen is left. This proves which screens stayed under Home.
 */
package com.renverix.video.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.renverix.video.R;
import com.renverix.video.robo.AppTestRunner;
import com.renverix.video.robo.Ui;
import com.renverix.video.ui.mine.MineActivity;
import com.renverix.video.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Logging in: by SMS code, by password, resetting a forgotten password, picking a brand. */
@RunWith(AppTestRunner.class)
public class LoginTest {
  /**
   * Reads the code the test server issued for that purpose and number, so it must follow a
   * send_code click.
   */
  private static String sms(String purpose, String mobile) {
    return AppTestRunner.server().smsCode(purpose, mobile);
  }

  @Test
  public void smsCodeLogsInAndStoresTheSession() {
    Ui ui = new Ui();
    ui.launch();
    ui.click("btn_confirm");
    ui.click("login_default");
    assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());

    ui.type("edit_phone", "13800000002").click("send_code");
    assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
    ((CheckBox) ui.find("i_agree")).setChecked(true);
    // The typed code is always wrong: if the server's code is "000000" the test types "111111",
    // otherwise "000000".
    ui.type("edit_code", "000000".equals(sms("login", "13800000002")) ? "111111" : "000000").click("login_default");
    assertEquals("验证码错误或已失效", ShadowToast.getTextOfLatestToast());
    // A wrong code leaves the member on the SMS login.
    assertTrue(ui.top() instanceof LoginVerificationCodeActivity);

    // A second send_code issues a fresh code, which is read only after that click and then typed.
    ui.click("send_code").type("edit_code", sms("login", "13800000002")).click("login_default");
    ui.settle(3000);
    assertTrue(ui.top() instanceof MineActivity);
    assertFalse(SPUtils.getInstance().getString("user_token").isEmpty());
    // This member belongs to one brand, whose id "1" is stored at login.
    assertEquals("1", SPUtils.getInstance().getString("brandId"));
  }

  @Test
  public void passwordLoginShowsTheServersMessageForAWrongPasswordAndBackOnHomeThenLeaves() {
    Ui ui = new Ui();
    // loginWithPassword hands back the activity it ends on; a wrong password leaves
    // LoginPasswordActivity there.
    assertTrue(ui.loginWithPassword("13800000002", "wrong-pass") instanceof LoginPasswordActivity);
    assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
    // A failed login stores no token, so the key reads as an empty string.
    assertEquals("", SPUtils.getInstance().getString("user_token"));
    // Only the password is retyped, because the phone number is still in its field.
    ui.type("edit_password", "member123").click("login_default");
    ui.settle(3000);
    assertTrue(ui.top() instanceof MineActivity);
    ui.click("close_dialog").back(); // the welcome and the notice over Home, as a user closes them
    ui.back(); // the back key: Home's onKeyDown asks for a second press
    assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
    assertTrue(ui.top() instanceof MineActivity);
    ui.back(); // the SMS login under Home closed on the password login's result
    // ui.log() becomes the failure message, so a screen left open is named.
    assertTrue(ui.log(), ui.closed());
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE) // the eye is drawn as the screen shows it
  public void thePasswordShowsDotsUntilItsEyeIsTapped() {
    Ui ui = new Ui();
    ui.launch();
    ui.click("btn_confirm").click("login_password");
    EditText password = (EditText) ui.find("edit_password");
    assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    assertEquals("the closed eye shows", colour(ui, R.mipmap.close_eye), Ui.drawn(ui.find("password_eye")));
    ui.click("password_eye");
    assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    assertEquals("the open eye shows", colour(ui, R.mipmap.open_eye), Ui.drawn(ui.find("password_eye")));
  }

  /** The middle pixel of a picture. */
  private static int colour(Ui ui, int picture) {
    // Decodes the mipmap with the top screen's resources, so it matches the density used for the
    // eye view.
    Bitmap b = BitmapFactory.decodeResource(ui.top().getResources(), picture);
    // Integer halves: a 48x48 picture samples pixel (24, 24), and a 47x47 one samples (23, 23).
    return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
  }

  @Test
  public void aMemberOfTwoBrandsPicksOneAndTheServerIsTold() {
    Ui ui = new Ui();
    ui.loginWithPassword("13800000001", "admin123");
    RecyclerView brands = (RecyclerView) ui.find("rcy_brand");
    // This member belongs to two brands, so the picker lists two items.
    assertEquals(2, brands.getAdapter().getItemCount());
    // Position 1 is the second brand, which is why brandId ends up "2".
    brands.findViewHolderForAdapterPosition(1).itemView.findViewById(com.renverix.video.R.id.brand_item).performClick();
    ui.click("btn_confirm_brand");
    ui.settle(3000);
    // The log, not the top screen, shows that Home was reached, because popups may still be over
    // it.
    assertTrue(ui.log().contains("[MineActivity]"));
    assertEquals("2", SPUtils.getInstance().getString("brandId"));
  }

  @Test
  public void aForgottenPasswordIsResetWithAnSmsCode() {
    Ui ui = new Ui();
    ui.launch();
    ui.click("btn_confirm").click("login_password").click("forgot_password");
    assertTrue(ui.top() instanceof LoginForgotPasswordActivity);
    ui.type("edit_phone", "13800000009").click("send_code");
    // The reset asks for a code of purpose "forget", not "login".
    ui.type("edit_code", sms("forget", "13800000009")).type("edit_password", "abc");
    ui.type("confirm_password", "abc").click("login_default");
    // A three-character password is refused before any request, because six is the minimum.
    assertEquals("密码长度不能小于6位", ShadowToast.getTextOfLatestToast());
    ui.type("edit_password", "newpass99").type("confirm_password", "newpass99").click("login_default");
    // A successful reset goes back to the password login, where the new password is used.
    assertTrue(ui.top() instanceof LoginPasswordActivity);

    ui.type("edit_phone", "13800000009").type("edit_password", "newpass99");
    ((CheckBox) ui.find("i_agree")).setChecked(true);
    ui.click("login_default");
    ui.settle(3000);
    assertTrue(ui.top() instanceof MineActivity);
    ui.click("close_dialog").back();
    // The first back gets Home's "press again" prompt, and the second leaves Home.
    ui.back();
    ui.back();
    assertTrue(ui.top() instanceof LoginPasswordActivity); // the one that opened 忘记密码
    // The existing comment says this result closes the SMS login under it, so the stack empties.
    ui.back(); // its result 1 for request 1 closes the SMS login under it
    assertTrue(ui.log(), ui.closed());
  }

  @Test
  public void aStoredSessionTheServerNoLongerKnowsLeadsBackToThePasswordLogin() {
    // Marks consent as given and stores a token the server does not know, so the launch skips the
    // popup and goes to Home.
    SPUtils.getInstance().put("first_install", "install");
    SPUtils.getInstance().put("user_token", "a-token-the-server-dropped");
    Ui ui = new Ui();
    ui.launch();
    ui.settle(3000);
    // Home opened first, and only the server's rejection of the token sent the member to the
    // password login.
    assertTrue(ui.log().contains("[MineActivity]"));
    assertTrue(ui.top() instanceof LoginPasswordActivity);
    assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
    // The rejected token is cleared, not kept for the next launch.
    assertEquals("", SPUtils.getInstance().getString("user_token"));
  }
}
