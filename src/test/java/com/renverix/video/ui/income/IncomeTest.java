/*
 * Covers the member's income screen and withdrawing: the phone check with a server-issued SMS
 * code, a withdrawal that lowers the balance, a refusal for too large an amount, changing the
 * payout account, and real-name authentication before a first withdrawal. Several tests open a
 * screen directly by Intent, skipping the steps before it. Codes are read from the server's SMS
 * records, and "000000" is used as the wrong code.
 */
package com.renverix.video.ui.income;

import static com.renverix.video.ui.mine.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.renverix.video.robo.AppTestRunner;
import com.renverix.video.robo.Ui;
import com.renverix.video.ui.mine.Rows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Income, the phone check, withdrawing, the payout account and real-name authentication. */
@RunWith(AppTestRunner.class)
public class IncomeTest {
  private static final String MEMBER = "13800000005";

  private static Ui login() throws Exception {
    Ui ui = new Ui();
    ui.loginWithPassword(MEMBER, "income123");
    return ui;
  }

  /**
   * Keeps only digits and dots, so "1.50元" parses as 1.5; text with no digits or two dots throws
   * NumberFormatException.
   */
  private static double yuan(String s) {
    return Double.parseDouble(s.replaceAll("[^0-9.]", ""));
  }

  @Test
  public void aMemberSeesIncomeChecksThePhoneWithdrawsAndSeesTheBalanceFall() throws Exception {
    Ui ui = login();
    ui.click("tab_mine");
    ui.settle(2000);
    Rows.row(ui, "tv_h5_title", "我的收入").performClick();
    ui.settle(2000);
    assertTrue(ui.top() instanceof MyIncomeActivity);
    double before = yuan(text(ui, "income_num"));
    assertTrue(before >= 1);
    assertEquals("the seeded reward", "60.00", text(ui, "tv_amount"));

    ui.click("withdraw");
    assertTrue(ui.top() instanceof VerificationPhoneActivity);
    ui.click("tv_sendCode");
    // The code is the one the server sent to this number for the "verify" purpose.
    ui.type("et_edit_code", AppTestRunner.server().smsCode("verify", MEMBER)).click("btn_verification");
    assertTrue(ui.top() instanceof MyWithdrawActivity);
    ui.settle();
    assertTrue(text(ui, "cash_brand").length() > 0);
    ui.type("et_withdraw", "1.50").click("withdraw_im");
    assertTrue(ui.top() instanceof WithdrawSuccessActivity);
    assertEquals("1.50元", text(ui, "withdraw_num"));

    ui.click("withdraw_finish");
    ui.settle(2000);
    assertTrue(ui.top() instanceof MyIncomeActivity);
    // A tolerance of 0.001 absorbs double rounding in before - 1.5.
    assertEquals(before - 1.5, yuan(text(ui, "income_num")), 0.001);
    assertEquals("the withdrawal heads the history", "1.50", text(ui, "tv_amount"));
  }

  @Test
  public void withdrawingMoreThanTheBalanceShowsTheServersMessageAndAWrongCodeIsRefused() throws Exception {
    Ui ui = login();
    // Opened directly, without the phone check.
    ui.start(new Intent(RuntimeEnvironment.getApplication(), MyWithdrawActivity.class));
    ui.settle();
    // The server refuses, and its message is shown as a toast while the screen stays.
    ui.type("et_withdraw", "99999").click("withdraw_im");
    assertEquals("提现金额超过可提现余额", ShadowToast.getTextOfLatestToast());
    assertTrue(ui.top() instanceof MyWithdrawActivity);

    // The mobile extra is passed because the screen is not reached from the income screen here.
    Intent check = new Intent(RuntimeEnvironment.getApplication(), VerificationPhoneActivity.class).putExtra("mobile", MEMBER);
    ui.start(check);
    ui.click("tv_sendCode").type("et_edit_code", "000000").click("btn_verification");
    assertTrue(ui.top() instanceof VerificationPhoneActivity);
  }

  @Test
  public void thePayoutAccountIsChangedFromTheWithdrawScreen() throws Exception {
    Ui ui = login();
    ui.start(new Intent(RuntimeEnvironment.getApplication(), MyWithdrawActivity.class));
    ui.settle();
    ui.click("rl_add_cash");
    assertTrue(ui.top() instanceof CashAccountActivity);
    // nanoTime % 1000 varies the account so repeated runs are likely to set a value differing from
    // the stored one.
    String account = "wang" + System.nanoTime() % 1000 + "@alipay.example";
    ui.type("edit_cash_account", account).click("btn_cash_account");
    assertEquals("变更账号成功", ShadowToast.getTextOfLatestToast());
    assertTrue(ui.top() instanceof MyWithdrawActivity);
    assertEquals(account, text(ui, "cash_brand"));
  }

  @Test
  public void aMemberWithNoPayoutAccountOpensTheWithdrawScreenAndAddsOne() throws Exception {
    Ui ui = new Ui();
    ui.loginWithPassword("13800000002", "member123");
    java.util.List<Throwable> crashes = new java.util.ArrayList<>(); // on a device these end the app
    // RxJava's global handler receives errors no subscriber handles; collecting them makes such
    // errors fail the assertion below instead of passing unseen.
    io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(crashes::add);
    try {
      ui.start(new Intent(RuntimeEnvironment.getApplication(), MyWithdrawActivity.class));
      ui.settle();
    } finally {
      // Resetting in finally restores the default handler for later tests even if starting the
      // screen throws.
      io.reactivex.rxjava3.plugins.RxJavaPlugins.reset();
    }
    assertEquals(java.util.Collections.emptyList(), crashes);
    ui.click("rl_add_cash");
    assertTrue(ui.top() instanceof CashAccountActivity);
  }

  @Test
  public void withdrawingFirstAsksForRealNameAuthenticationWhichNeedsTheSmsCodeAndThenPasses() throws Exception {
    Ui ui = new Ui();
    ui.loginWithPassword("13800000002", "member123");
    ui.start(new Intent(RuntimeEnvironment.getApplication(), MyIncomeActivity.class));
    ui.settle(2000);
    ui.click("withdraw");
    assertEquals("提现前请先完成实名认证", text(ui, "dialog_common_content"));
    ui.click("dialog_common_positive");
    assertTrue(ui.top() instanceof AuthenticationActivity);
    ui.type("edit_your_real_name", "李小白").type("edit_your_id", "110101199003074477").type("edit_your_phone", "13800000002");
    ((android.widget.CheckBox) ui.find("cb_agree")).setChecked(true);
    // The wrong code must keep the screen open and show the server's error dialog.
    ui.click("tv_sendCode").type("et_edit_code", "000000").click("bt_submit");
    assertTrue(ui.top() instanceof AuthenticationActivity);
    assertEquals("验证码错误或已失效", text(ui, "dialog_common_content"));
    ui.click("dialog_common_positive");
    ui.click("tv_sendCode").type("et_edit_code", AppTestRunner.server().smsCode("verify", "13800000002")).click("bt_submit");
    assertEquals("认证成功！", ShadowToast.getTextOfLatestToast());
    // Success may finish the screen, leaving no top activity, or move to another one.
    assertTrue(ui.closed() || !(ui.top() instanceof AuthenticationActivity));
  }
}
