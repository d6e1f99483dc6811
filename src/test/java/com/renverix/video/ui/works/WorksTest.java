package com.renverix.video.ui.works;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renverix.video.R;
import com.renverix.video.adapter.works.FinishedWorksAdapter;
import com.renverix.video.model.WorksItemBean;
import com.renverix.video.robo.AppTestRunner;
import com.renverix.video.robo.Ui;
import com.renverix.video.ui.mine.MineActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import android.content.ClipboardManager;
import android.content.Context;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.ui.camera.VideoPublishActivity;
import com.renverix.video.ui.task.taskdetails.TaskDescriptionActivity;
import java.io.File;

/** The Works tab of a member with works of their own (13800000004): lists, opening a work, the more menu. */
@RunWith(AppTestRunner.class)
public class WorksTest {
  private final Ui ui = new Ui();

  /** Logs the works member in and opens the Works tab. */
  private void openWorks() {
    assertTrue(ui.loginWithPassword("13800000004", "works123") instanceof MineActivity);
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    ui.click("rb_works");
    ui.settle(2000);
  }

  /** The list of a tab page: 0 finished, 1 publishing. */
  private RecyclerView list(int page) {
    ViewPager pager = (ViewPager) ui.find("viewpager_works");
    return pager.getChildAt(page).findViewById(R.id.recycler_works_finished);
  }

  private static List<String> names(RecyclerView list) {
    List<String> out = new ArrayList<>();
    for (WorksItemBean b : ((FinishedWorksAdapter) list.getAdapter()).getData()) out.add(b.getTaskInfo().getName());
    return out;
  }

  private void tapItem(int page, int position, int childId) {
    View item = list(page).getLayoutManager().findViewByPosition(position);
    (childId == 0 ? item : item.findViewById(childId)).performClick();
    ui.settle();
  }

  @Test
  public void worksTabListsFinishedAndPublishingWorks() {
    openWorks();
    List<String> finished = names(list(0)), publishing = names(list(1));
    assertTrue(finished.toString(), finished.contains("茶舍开业视频（已发布）") && finished.contains("茶饮图文笔记（已发布）"));
    assertTrue(publishing.toString(), publishing.contains("茶艺表演（待发布）"));
    assertTrue(ui.tree(), ui.tree().contains("已完成"));
  }

  private int position(int page, String name) {
    int i = names(list(page)).indexOf(name);
    assertTrue(name, i >= 0);
    list(page).scrollToPosition(i);
    ui.settle(300);
    return i;
  }

  @Test
  public void aVideoWorkOpensWithItsCountsAndSavesToTheAlbum() {
    openWorks();
    ui.tap(VIDEO); // its row on the Works tab, once the tab has turned (the Task tab shows the task too)
    assertTrue(ui.log(), ui.top() instanceof com.renverix.video.ui.mine.MineVideoActivity);
    assertEquals("2300", ((TextView) ui.find("tv_play")).getText().toString());
    assertEquals("120", ((TextView) ui.find("tv_fav")).getText().toString());
    assertEquals(View.VISIBLE, ui.find("rephotograph").getVisibility());
    ui.click("transpond").click("downloadVideo");
    ui.settle(3000);
    assertEquals("视频已保存到相册", ShadowToast.getTextOfLatestToast());
  }

  @Test
  @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
  public void aPhotoWorkOpensWithItsPictures() {
    openWorks();
    tapItem(0, position(0, "茶饮图文笔记（已发布）"), 0);
    assertTrue(ui.log(), ui.top() instanceof com.renverix.video.ui.mine.MineImageTextActivity);
    assertEquals("640", ((TextView) ui.find("tv_play")).getText().toString());
    View banner = ui.find("banner_image"); // its shown page has a height and draws the work's picture
    assertTrue(banner.getHeight() > 0);
    assertTrue(android.graphics.Color.alpha(Ui.drawn(banner)) > 0);
    assertEquals("茶饮图文笔记（已发布）", ((TextView) ui.find("tv_title")).getText().toString());
  }

  /** Opens a work's "more" menu and taps one of its entries. */
  private void more(int page, String work, String entry) {
    tapItem(page, position(page, work), R.id.btn_more);
    for (View w : ui.windows()) {
      RecyclerView groups = w.findViewById(R.id.rcy_more);
      for (int g = 0; groups != null && g < groups.getChildCount(); g++) {
        RecyclerView row = groups.getChildAt(g).findViewById(R.id.rcy_item_task_operate);
        List<?> entries = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) row.getAdapter()).getData();
        for (int i = 0; i < entries.size(); i++) if (entry.equals(((com.renverix.video.model.ExternalDetail) entries.get(i)).getName())) {
          row.scrollToPosition(i);
          ui.settle(200);
          row.getLayoutManager().findViewByPosition(i).performClick();
          ui.settle(1500);
          return;
        }
      }
    }
    throw new AssertionError("no entry " + entry + "\n" + ui.tree());
  }

  private static final String VIDEO = "茶舍开业视频（已发布）";

  @Test
  public void moreMenuCopiesTheTitleDownloadsAndRepublishes() {
    openWorks();
    more(0, VIDEO, "复制标题");
    assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    ClipboardManager cb = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals(VIDEO, cb.getPrimaryClip().getItemAt(0).getText().toString());
    new File(AppConstants.rootPath, "10413.mp4").delete();
    more(0, VIDEO, "下载到相册");
    ui.settle(3000);
    assertEquals("下载完成", ShadowToast.getTextOfLatestToast());
    more(0, VIDEO, "再次发布");
    assertTrue(ui.log(), ui.top() instanceof VideoPublishActivity);
  }

  @Test
  public void aDownloadThatCannotBeSavedToTheAlbumSaysSo() throws Exception {
    openWorks();
    File album = new File(android.os.Environment.getExternalStorageDirectory(), "DCIM/Camera");
    for (File f : album.listFiles() == null ? new File[0] : album.listFiles()) f.delete();
    album.delete();
    album.getParentFile().mkdirs();
    album.createNewFile(); // a file where the album folder should be: the copy fails
    try {
      more(0, VIDEO, "下载到相册");
      ui.settle(3000);
      assertEquals("下载作品失败，请点击重试", ShadowToast.getTextOfLatestToast());
    } finally {
      album.delete();
    }
  }

  @Test
  public void reshootAsksWithTheQuotaRetriesAndOpensTheShoot() {
    openWorks();
    more(0, VIDEO, "重拍");
    assertTrue(ui.tree(), ui.tree().contains("本月还可重1次"));
    ui.click("btn_cancel_account_cancel");
    ui.settle(2000);
    assertTrue(AppTestRunner.server().memberTask(10413), AppTestRunner.server().memberTask(10413).contains("\"retrying\":true"));
    assertTrue(ui.log(), ui.top() instanceof TaskDescriptionActivity);
  }

  @Test
  public void reshootHistorySetsAnotherShotInUse() {
    openWorks();
    more(0, VIDEO, "重拍记录");
    assertTrue(ui.log(), ui.top() instanceof RephotographHistoryActivity);
    RecyclerView shots = (RecyclerView) ui.find("rcy_rephotograph");
    assertEquals(2, shots.getAdapter().getItemCount());
    shots.getLayoutManager().findViewByPosition(0).findViewById(R.id.btn_set_use).performClick();
    ui.settle();
    ui.click("btn_cancel_account_agree");
    ui.settle(1500);
    assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
    assertTrue(AppTestRunner.server().memberTask(10413).contains("\"useIndex\":0"));
  }

  @Test
  public void resetTurnsAPublishingWorkBackToUnstarted() {
    openWorks();
    more(1, "茶点新品（待发布）", "重置任务");
    ui.click("btn_cancel_account_cancel");
    ui.settle(1500);
    assertEquals("重置任务成功", ShadowToast.getTextOfLatestToast());
    assertTrue(AppTestRunner.server().memberTask(10416).contains("\"status\":\"no_start\""));
  }

  @Test
  public void refreshDataAsksTheServerAndRedrawsTheWork() {
    openWorks();
    tapItem(0, position(0, VIDEO), R.id.btn_refresh_data);
    ui.settle(1500);
    assertEquals("刷新成功", ShadowToast.getTextOfLatestToast());
    assertTrue(AppTestRunner.server().memberTask(10413).contains("channelDataTime"));
  }
  @Test
  public void playDataReportReadsThePageAndUploadsIt() {
    openWorks();
    android.webkit.WebView web = ui.top().findViewById(R.id.work_web_view).findViewById(R.id.web_tik_view);
    org.robolectric.shadows.ShadowWebView page = shadowOf(web);
    page.performSuccessfulPageLoadClientCallbacks(); // the page loads
    ui.click("iv_data_report");
    ui.settle(3000);
    assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().endsWith("files/dy-play.html"));
    assertEquals("document.cookie.indexOf('sessionid')>=0", page.getLastEvaluatedJavascript());
    page.getLastEvaluatedJavascriptCallback().onReceiveValue("true");
    assertEquals("JSON.stringify(window.__PLAY_DATA__)", page.getLastEvaluatedJavascript());
    String data = "{\"account\":\"zhou88\",\"nickname\":\"小周\",\"fans\":\"12\",\"avatar\":\"" + AppTestRunner.server().apiUrl()
        + "files/task13.png\",\"videoList\":[{\"awemeId\":\"a1\",\"playCount\":\"2300\"}]}";
    page.getLastEvaluatedJavascriptCallback().onReceiveValue(new com.google.gson.Gson().toJson(data));
    ui.settle(3000);
    assertEquals("上报成功", ShadowToast.getTextOfLatestToast());
    String member = AppTestRunner.server().member(104);
    assertTrue(member, member.contains("\"account\":\"zhou88\"") && member.contains("\"playCount\":\"2300\"") && member.contains("\"behaviorType\":3")
        && !member.contains("files/task13.png"));
  }
  /** Another app on the device: its package, with a launcher screen. */
  private static void install(String pkg) {
    android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
    info.packageName = pkg;
    info.signatures = new android.content.pm.Signature[] {new android.content.pm.Signature(new byte[] {1})}; // not the maker's
    org.robolectric.shadows.ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
    pm.installPackage(info);
    android.content.ComponentName main = new android.content.ComponentName(pkg, pkg + ".Main");
    pm.addActivityIfNotPresent(main);
    android.content.IntentFilter launcher = new android.content.IntentFilter(android.content.Intent.ACTION_MAIN);
    launcher.addCategory(android.content.Intent.CATEGORY_LAUNCHER);
    pm.addIntentFilterForActivity(main, launcher);
  }

  private static String wechatSdkLog() {
    StringBuilder b = new StringBuilder();
    for (org.robolectric.shadows.ShadowLog.LogItem l : org.robolectric.shadows.ShadowLog.getLogs()) if (l.tag.startsWith("MicroMsg")) b.append(l.tag).append(": ").append(l.msg).append('\n');
    org.robolectric.shadows.ShadowLog.clear();
    return b.toString();
  }

  @Test
  public void shareFromTheMoreMenuToKuaishouXiaohongshuAndWechat() {
    openWorks();
    install("com.xingin.xhs");
    install("com.tencent.mm");
    more(0, VIDEO, "分享小红书");
    assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    String handOff = ui.elsewhere.get(ui.elsewhere.size() - 1).toUri(0);
    assertTrue(handOff, handOff.contains("action.SEND") && handOff.contains("package=com.xingin.xhs") && handOff.contains("files%2Fwork13-"));
    wechatSdkLog();
    more(0, VIDEO, "打开小程序");
    assertTrue(wechatSdkLog().contains("WXApiImplV10: sendReq"));
    more(0, VIDEO, "分享小程序"); // the card's data from the server, its cover downloaded
    ui.settle(2000);
    assertTrue(wechatSdkLog().contains("WXApiImplV10: sendReq"));
    more(0, VIDEO, "补发快手");
    ui.settle(1500);
    assertEquals("补发成功", ShadowToast.getTextOfLatestToast());
    assertTrue(AppTestRunner.server().memberTask(10413).contains("\"published\":[1,2]"));
  }
  @Test
  public void xiaohongshuScreenshotsOfAPhotoWorkUpload() throws Exception {
    openWorks();
    more(0, "茶饮图文笔记（已发布）", "上传主页截图");
    com.renverix.video.ui.mine.UploadXhsPicsActivity screen = (com.renverix.video.ui.mine.UploadXhsPicsActivity) ui.top();
    File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
    java.nio.file.Files.write(png.toPath(), java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
    for (String slot : new String[] {"iv_xhs_home", "iv_xhs_description"}) {
      ui.settle(1100);
      ui.click(slot); // the gallery opens; the user picks the picture
      assertTrue(ui.log().contains("action.PICK"));
      screen.onActivityResult(1000, android.app.Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(png)));
    }
    ui.settle(1100);
    ui.click("confirm_upload_xhs");
    ui.settle(1500);
    assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
    assertTrue(screen.isFinishing());
    assertTrue(AppTestRunner.server().recordsJson("xhs-image").contains("\"type\":\"1\""));
  }
}
