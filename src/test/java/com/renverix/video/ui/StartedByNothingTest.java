package com.renverix.video.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.renverix.video.robo.AppTestRunner;
import com.renverix.video.robo.Ui;
import java.io.File;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The screens of the manifest that nothing in the app starts, opened as the start's `open` does. */
@RunWith(AppTestRunner.class)
public class StartedByNothingTest {
  @Test
  public void eachOpensWithItsViews() {
    Ui ui = new Ui();
    ui.loginWithPassword("13800000002", "member123");
    String[][] screens = {
        {".ui.mine.MineWorksActivity", "recycler_works_finished"},
        {".ui.mine.TiktokTestActivity", "bt_submit"},
        {".ui.mine.TiktokWebActivity", "btn_cancel_account_agree"}, // asks to log in to Douyin first
        {".ui.test.TestFFmpegActivity", "btn_run"}};
    for (String[] s : screens) {
      assertEquals(ui.log(), "com.renverix.video" + s[0], ui.open(s[0]).getClass().getName());
      ui.find(s[1]);
      ui.back();
    }
  }

  @Test
  public void theFfmpegScreenPlaysTheFilmThereForItsLength() throws Exception {
    Ui ui = new Ui();
    ui.launch();
    ui.open(".ui.test.TestFFmpegActivity");
    ui.click("btn_play"); // no film there: MediaPlayer fails in setDataSource with an IOException, which the screen catches
    File film = File.createTempFile("film", ".mp4");
    assertEquals(0, new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=duration=10:size=160x120", film.getPath()).start().waitFor());
    ui.push(film, "/sdcard/test/conv/out.mp4");
    ui.click("btn_play");
    String log = ui.log();
    assertFalse(log, log.contains("播放已完成"));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    ui.settle();
    log = ui.log();
    assertTrue(log, log.contains("toast: 播放已完成"));
  }
}
