/*
 * Drives one activity task from the task list through its details, prize list, proxy-record
 * history and a full proxy shoot, with every code screen finished by a simulated scan. awaitScan
 * takes the code address from the server's last qr-code record, decodes the image with ZXing and
 * opens the address it holds, then waits for the code screen to report success. The code on screen
 * is also rendered to pixels and decoded, so the shown picture, not only the server's copy, is
 * checked.
 */
package com.renverix.video.ui.activity;

import static com.renverix.video.ui.mine.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renverix.video.robo.AppTestRunner;
import com.renverix.video.robo.Ui;
import com.renverix.video.ui.activity.adapter.ProxyRecordAdapter;
import com.renverix.video.ui.mine.Rows;
import com.renverix.video.ui.task.taskdetails.TaskTabTest;
import com.renverix.video.ui.task.taskdetails.TaskDescriptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

/** 李小白 and the Douyin activity task 8: details, the activity code, prizes, a proxy shoot and the proxy records. */
@RunWith(AppTestRunner.class)
public class DouyinActivityTest {

  /** Logs the member in and opens the activity from its row in the task list. */
  static Ui openActivity() {
    Ui ui = new Ui();
    ui.loginWithPassword("13800000002", "member123");
    ui.tap(TaskTabTest.row(ui, "到店打卡赢周边"));
    ui.settle(1500);
    // The Ui log is the failure message, so a wrong screen reports what was printed.
    assertTrue(ui.log(), ui.top() instanceof DetailsActivity);
    return ui;
  }

  /** A customer's phone reads the code on show and opens the address it holds; the code screen asks every second, then shows success. */
  static void awaitScan(Ui ui) throws Exception {
    ui.settle(1000);
    // The newest qr-code record belongs to the code just shown, so the last element is used.
    java.util.List<String> codes = AppTestRunner.server().records("qr-code");
    // Captures the value of the first "url" field in that JSON text, up to the next quote.
    java.util.regex.Matcher url = java.util.regex.Pattern.compile("\"url\":\"([^\"]+)\"").matcher(codes.get(codes.size() - 1));
    assertTrue(url.find());
    java.awt.image.BufferedImage img = javax.imageio.ImageIO.read(new java.net.URL(url.group(1)));
    int w = img.getWidth(), h = img.getHeight();
    // getRGB returns w*h ARGB ints row by row with scan width w, the layout RGBLuminanceSource
    // expects; opening the decoded address acts as the scan.
    new java.net.URL(read(w, h, img.getRGB(0, 0, w, h, null, 0, w))).openStream().close();
    // Up to 40 half-second waits, 20 s in all, for the code screen to give way.
    for (int i = 0; i < 40 && ui.top() instanceof ShowCodeActivity; i++) ui.settle(500);
    assertTrue(ui.top() instanceof SuccessActivity);
  }

  /** The text a phone's scanner reads from a picture's pixels. */
  static String read(int w, int h, int[] px) throws Exception {
    // HybridBinarizer turns the luminance into black and white; decode throws a checked ZXing
    // exception when no code is found, which fails the test.
    return new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(new com.google.zxing.RGBLuminanceSource(w, h, px)))).getText();
  }

  /**
   * Native graphics make View.draw paint real pixels, which the decode of the shown code needs.
   */
  @Test
  @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
  public void detailsShowTheActivityAndItsCode() throws Exception {
    Ui ui = openActivity();
    assertEquals("到店打卡赢周边", text(ui, "tv_activity_name"));
    assertTrue(text(ui, "tv_activity_time").startsWith("活动时间："));
    assertEquals("顾客扫码拍视频发抖音，即可抽取周边礼品。", text(ui, "tv_activity_description"));
    // The completed button stays hidden on these details.
    assertEquals(View.GONE, ui.top().findViewById(Rows.id(ui, "bt_completed")).getVisibility());

    ui.click("bt_activity_code");
    assertTrue(ui.top() instanceof ShowCodeActivity);
    assertEquals("活动码", text(ui, "tv_head_title"));
    View code = ui.find("iv_code"); // as a phone's camera sees it on the screen
    // The width and height come from layout, so the view must already be measured; px holds w*h
    // ARGB pixels.
    int w = code.getWidth(), h = code.getHeight(), px[] = new int[w * h];
    android.graphics.Bitmap shown = android.graphics.Bitmap.createBitmap(w, h, android.graphics.Bitmap.Config.ARGB_8888);
    code.draw(new android.graphics.Canvas(shown));
    shown.getPixels(px, 0, w, 0, 0, w, h);
    // Only the end of the decoded address is checked, since the host part depends on the server.
    assertTrue(read(w, h, px).endsWith("douyin-activity/page/8"));
    ui.click("bt_back_home");
    assertTrue(ui.top() instanceof DetailsActivity);
  }

  @Test
  public void aPrizeInStockShowsItsClaimCodeUntilItIsScanned() throws Exception {
    Ui ui = openActivity();
    ui.click("bt_list_prizes");
    assertTrue(ui.top() instanceof PrizeListActivity);
    RecyclerView prizes = (RecyclerView) ui.find("rcy_prize");
    // Child count counts laid-out rows; two prizes are expected, the second with none left.
    assertEquals(2, prizes.getChildCount());
    assertEquals("剩余：0", ((TextView) prizes.getChildAt(1).findViewById(Rows.id(ui, "tv_residue"))).getText().toString());
    ui.tap(prizes.getChildAt(1)); // none left: nothing opens
    ui.settle();
    assertTrue(ui.top() instanceof PrizeListActivity);

    ui.tap(prizes.getChildAt(0));
    ui.settle(1500);
    assertTrue(ui.top() instanceof ShowCodeActivity);
    // The title is compared with the app's string resource rather than a literal.
    assertEquals(ui.top().getString(com.renverix.video.R.string.prize_code), text(ui, "tv_head_title"));
    assertTrue(text(ui, "tv_code_residue").contains("20"));
    awaitScan(ui);
    ui.log();
    ui.click("bt_back_home");
    assertTrue(ui.log().startsWith("[MineActivity]")); // home (its questionnaire may open over it)
  }

  @Test
  public void aProxyRecordsPublishCodeLeadsBackToProxyShooting() throws Exception {
    Ui ui = openActivity();
    ui.click("bt_history");
    assertTrue(ui.top() instanceof ProxyRecordHistoryActivity);
    RecyclerView records = (RecyclerView) ui.find("rcy_record");
    // Only a lower bound is checked; the first row must still be this activity.
    assertTrue(records.getChildCount() >= 1);
    assertEquals("到店打卡赢周边", ((TextView) records.getChildAt(0).findViewById(Rows.id(ui, "tv_active_name"))).getText().toString());
    ui.tap(records.getChildAt(0).findViewById(Rows.id(ui, "bt_publish_code")));
    ui.settle(1500);
    assertTrue(ui.top() instanceof ShowCodeActivity);
    assertEquals("发布码", text(ui, "tv_head_title"));
    awaitScan(ui);
    ui.click("bt_back_home");
    assertTrue(ui.top() instanceof TaskDescriptionActivity);
    // Finishing the publish code returns to the shoot description as a proxy shoot of task 8; a
    // missing extra gives the defaults false and 0, which fail these checks.
    assertTrue(ui.top().getIntent().getBooleanExtra("isProxy", false));
    assertEquals(8, ui.top().getIntent().getIntExtra("taskId", 0));
  }

  @Test
  public void myActivityRecordsListTheActivityAndOpenIt() {
    Ui ui = new Ui();
    ui.loginWithPassword("13800000002", "member123");
    Rows.mineRow(ui, "抖音小程序活动记录");
    ui.settle(1500);
    assertTrue(ui.top() instanceof ActiveRecordActivity);
    RecyclerView records = (RecyclerView) ui.find("rcy_active");
    // The adapter's item count counts every record, not only laid-out rows.
    assertEquals(1, records.getAdapter().getItemCount());
    ui.tap(records.getChildAt(0));
    ui.settle(1500);
    assertTrue(ui.top() instanceof DetailsActivity);
    assertEquals("到店打卡赢周边", text(ui, "tv_activity_name"));
  }

  @Test
  public void aProxyShootIsUploadedAndFoundInTheHistory() throws Exception {
    Ui ui = openActivity();
    ui.click("bt_proxy_record");
    assertTrue(ui.top() instanceof TaskDescriptionActivity);
    com.renverix.video.ui.task.taskdetails.StoryboardShootTest.awaitStoryboard(ui);
    ui.settle(3000);
    ui.click("bt_photo"); // the camera stand-in records the section's 5 s
    ui.settle(2000);
    ui.click("view_record_click_shot");
    // The long waits give recording, composing and the preview time to finish.
    ui.settle(12000);
    ui.click("bt_look_film");
    ui.settle(20000);
    assertEquals("展示码", text(ui, "bt_publish"));
    ui.click("bt_publish"); // uploads the film, then shows its publish code until the customer scans it
    // Polls up to 20 s for the upload to end and the code screen to open.
    for (int i = 0; i < 40 && !(ui.top() instanceof ShowCodeActivity); i++) ui.settle(500);
    awaitScan(ui);
    assertEquals("发布码", text(ui, "tv_head_title"));
    // a film this short is not trusted: the server joins the uploaded take into it
    assertEquals(1, AppTestRunner.server().records("fragment-compose").size());
    // Substring checks on the JSON text: taskId is recorded as a string and memberId as a number.
    String uploaded = AppTestRunner.server().recordsJson("proxy-video");
    assertTrue(uploaded.contains("\"taskId\":\"8\"") && uploaded.contains("\"memberId\":102"));
    ui.click("bt_back_home"); // 继续代拍: a new proxy shoot
    assertTrue(ui.top() instanceof TaskDescriptionActivity);
    ui.back(); // the back key first closes its hint 准备好了就开始拍摄吧
    ui.back();
    assertTrue(ui.top() instanceof DetailsActivity);
    ui.click("bt_history");
    RecyclerView records = (RecyclerView) ui.find("rcy_record");
    ui.settle(1000);
    assertEquals("李小白", ((TextView) records.getChildAt(0).findViewById(Rows.id(ui, "tv_member_name"))).getText().toString());
    // The history row's full video address must be the one uploaded, tying the row to this shoot.
    String url = ((com.renverix.video.model.activity.RecordBean) ((ProxyRecordAdapter) records.getAdapter()).getItem(0)).getFullVideoUrl();
    assertTrue(uploaded.contains("\"url\":\"" + url + "\""));
  }
}
