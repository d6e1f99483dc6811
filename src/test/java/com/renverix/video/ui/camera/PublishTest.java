package com.renverix.video.ui.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renverix.video.robo.AppTestRunner;
import com.renverix.video.robo.Ui;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** One-tap publishing (job 36) with the Douyin hand-off (job 37). */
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

  /** The extras the shoot screen sends (ARouterMap.JumpToVideoPublishActivity). */
  static Intent publish(int taskId, int memberTaskId, File[] film) {
    return new Intent(RuntimeEnvironment.getApplication(), VideoPublishActivity.class)
        .putExtra("taskId", taskId).putExtra("memberTaskId", memberTaskId).putExtra("surplusNum", 3)
        .putExtra("composJobId", 0).putExtra("taskName", "青禾面包出炉")
        .putExtra("outputPath", film[0].getPath()).putExtra("ImgFirstFrame", film[1].getPath());
  }

  @Test
  public void aComposedFilmGoesUpWithItsCoverToTheBoundDouyinAccountAndIsHandedToDouyin() throws Exception {
    File[] film = film();
    Ui ui = new Ui();
    ui.loginWithPassword("13800000001", "admin123");
    ui.start(publish(12, 10112, film));
    ui.settle(3000);
    assertEquals("一键发布", ((TextView) ui.find("tv_head_title")).getText().toString());
    assertEquals("晨光咖啡新品上市", ((TextView) ui.find("show_title")).getText().toString());
    assertEquals(4, ((RecyclerView) ui.find("rcy_account")).getAdapter().getItemCount());
    assertEquals("王店长的咖啡日记", ((TextView) ui.find("tv_channel_name")).getText().toString());

    VideoPublishActivity screen = (VideoPublishActivity) ui.top();
    ui.click("task_publish");
    ui.settle(5000);
    String mt = AppTestRunner.server().memberTask(10112);
    assertTrue(mt, mt.contains("\"status\":\"publish_end\"") && mt.contains("\"published\":[1]") && mt.contains("out.mp4"));
    // The answer names the Douyin account: the film goes to Douyin's record page, whose stand-in
    // says it can't open it, so the app shows its own message for that.
    assertEquals("抖音版本过低，请更新抖音", ShadowToast.getTextOfLatestToast());
    assertTrue(screen.isFinishing());
  }
}
