package com.renverix.video.ui.camera;

import static org.junit.Assert.assertEquals;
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

/** One-tap publishing (job 36): a composed film goes up with its cover and out to the bound accounts. */
@RunWith(AppTestRunner.class)
public class PublishTest {
  /** A 2-second film and its first frame, made with ffmpeg as the compose step would leave them. */
  static File[] film() throws Exception {
    File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "film");
    dir.mkdirs();
    File mp4 = new File(dir, "out.mp4"), jpg = new File(dir, "first.jpg");
    Process p = new ProcessBuilder("/usr/bin/ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "testsrc=duration=2:size=320x240:rate=25",
        "-pix_fmt", "yuv420p", mp4.getPath()).inheritIO().start();
    assertEquals(0, p.waitFor());
    p = new ProcessBuilder("/usr/bin/ffmpeg", "-y", "-loglevel", "error", "-i", mp4.getPath(), "-frames:v", "1", jpg.getPath()).inheritIO().start();
    assertEquals(0, p.waitFor());
    return new File[] {mp4, jpg};
  }

  static Intent publish(int taskId, int memberTaskId, String outputPath, String firstFrame) {
    return new Intent(RuntimeEnvironment.getApplication(), VideoPublishActivity.class)
        .putExtra("taskId", taskId).putExtra("memberTaskId", memberTaskId).putExtra("surplusNum", 3)
        .putExtra("composJobId", 0).putExtra("taskName", "青禾面包出炉").putExtra("outputPath", outputPath)
        .putExtra("ImgFirstFrame", firstFrame);
  }

  @Test
  public void aComposedFilmIsUploadedAndPublishedToTheBoundDouyinAccount() throws Exception {
    File[] film = film();
    Ui ui = new Ui();
    ui.loginWithPassword("13800000001", "admin123");
    ui.start(publish(12, 10112, film[0].getPath(), film[1].getPath()));
    ui.settle(3000);
    System.out.println(ui.tree());
    RecyclerView accounts = (RecyclerView) ui.find("rcy_account");
    assertTrue(accounts.getAdapter().getItemCount() > 0);
    ui.click("task_publish");
    ui.settle(6000);
    System.out.println(ui.log());
    String mt = AppTestRunner.server().memberTask(10112);
    System.out.println(mt);
    assertTrue(mt, mt.contains("\"status\":\"publish_end\"") && mt.contains("\"published\":[1]"));
  }
}
