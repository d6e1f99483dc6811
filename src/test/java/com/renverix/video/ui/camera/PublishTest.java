package com.renverix.video.ui.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.renverix.video.robo.AppTestRunner;
import com.renverix.video.robo.Ui;
import com.renverix.video.ui.mine.Rows;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** One-tap publishing with the Douyin and Kuaishou hand-offs and the WeChat share dialog. */
@RunWith(AppTestRunner.class)
public class PublishTest {
  /** A 2-second film and its first frame, made with ffmpeg as the compose step leaves them. */
  static File[] film() throws Exception {
    File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "film");
    dir.mkdirs();
    File mp4 = new File(dir, "out.mp4"), jpg = new File(dir, "first.jpg");
    assertEquals(0, new ProcessBuilder("/usr/bin/ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi",
        "-i", "testsrc=duration=2:size=320x240:rate=25", "-pix_fmt", "yuv420p", mp4.getPath()).inheritIO().start().waitFor());
    assertEquals(0, new ProcessBuilder("/usr/bin/ffmpeg", "-y", "-loglevel", "error", "-i", mp4.getPath(),
        "-frames:v", "1", jpg.getPath()).inheritIO().start().waitFor());
    return new File[] {mp4, jpg};
  }

  /** Logs in and opens the publish screen with the shoot screen's extras (ARouterMap.JumpToVideoPublishActivity). */
  static Ui publish(String mobile, String password, int taskId, int memberTaskId, File[] film) {
    Ui ui = new Ui();
    ui.loginWithPassword(mobile, password);
    ui.start(new Intent(RuntimeEnvironment.getApplication(), VideoPublishActivity.class)
        .putExtra("taskId", taskId).putExtra("memberTaskId", memberTaskId).putExtra("surplusNum", 3)
        .putExtra("composJobId", 0).putExtra("taskName", "青禾面包出炉")
        .putExtra("outputPath", film[0].getPath()).putExtra("ImgFirstFrame", film[1].getPath()));
    ui.settle(3000);
    return ui;
  }

  /** What the stand-ins print while the user publishes. */
  static String publishPrinting(Ui ui) throws Exception {
    java.io.PrintStream was = System.out;
    java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
    System.setOut(new java.io.PrintStream(out, true, "UTF-8"));
    try {
      ui.click("task_publish");
      ui.settle(5000);
    } finally {
      System.setOut(was);
    }
    return out.toString("UTF-8");
  }

  @Test
  public void aComposedFilmGoesUpWithItsCoverToTheBoundDouyinAccountAndIsHandedToDouyin() throws Exception {
    File[] film = film();
    Ui ui = publish("13800000001", "admin123", 10, 10110, film);
    assertEquals("一键发布", ((TextView) ui.find("tv_head_title")).getText().toString());
    assertEquals("晨光咖啡新品上市", ((TextView) ui.find("show_title")).getText().toString());
    assertEquals(6, ((RecyclerView) ui.find("rcy_account")).getAdapter().getItemCount());
    assertEquals("王店长的咖啡日记", ((TextView) ui.find("tv_channel_name")).getText().toString());

    VideoPublishActivity screen = (VideoPublishActivity) ui.top();
    ui.type("show_title", "面包出炉");
    String printed = publishPrinting(ui);
    String mt = AppTestRunner.server().memberTask(10110);
    assertTrue(mt, mt.contains("\"status\":\"publish_end\"") && mt.contains("\"published\":[1]") && mt.contains("out.mp4"));
    // The answer names the Douyin account: the film goes to the album, and Douyin's record page opens
    // with the answer's topic as title, the typed title as hashtag and the channel's order as state.
    java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\[douyin\\] record page: film (.+?), title #.+, hashtags \\[面包出炉\\], state order-").matcher(printed);
    assertTrue(printed, m.find());
    assertEquals(film[0].length(), new File(m.group(1)).length());
    assertTrue(screen.isFinishing());
    // home, on the first brand, past the questionnaire: the new work heads the Mine tab's works with no likes yet
    ui.click("btn_confirm_brand");
    ui.settle(2000);
    Rows.skipQuestionnaire(ui);
    ui.click("tab_mine");
    ui.settle(2000);
    assertEquals("员工风采（待发布）", ((TextView) ui.find("tv_video_desc")).getText().toString());
    assertEquals("0", ((TextView) ui.find("tv_fav_qty")).getText().toString());
  }

  @Test
  public void kuaishouGetsTheFilmAndWeChatChannelsOpensItsShareDialog() throws Exception {
    File[] film = film();
    Ui ui = publish("13800000124", "wxvideo124", 1, 12401, film);
    VideoPublishActivity screen = (VideoPublishActivity) ui.top();
    String printed = publishPrinting(ui);
    assertTrue(printed, printed.contains("[kwai] publish: films [" + film[0].getPath() + "], text 晨光咖啡新品上市"));
    TabLayout tabs = (TabLayout) ui.find("table_layout_share");
    assertEquals("微信视频号 朋友圈 微信好友", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " " + tabs.getTabAt(2).getText());
    assertEquals("晨光咖啡新品上市", ((TextView) ui.find("text_title")).getText().toString());
    assertEquals("#新品拿铁探店（分镜拍摄）", ((TextView) ui.find("text_topic")).getText().toString());
    String link = ((TextView) ui.find("text_extended_link")).getText().toString();
    assertTrue(link, link.endsWith("files/share-12401.html"));
    ui.click("btn_extended_link");
    ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    ui.click("close_share_wechat_dialog");
    assertTrue(screen.isFinishing());
  }
}
