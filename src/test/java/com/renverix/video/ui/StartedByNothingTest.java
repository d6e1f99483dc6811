/*
 * Opens manifest screens by class name through the start's `open`, checks that each is the
 * expected class and shows one known view, then runs the FFmpeg test screen. The second test makes
 * a film and a picture with the host's ffmpeg, pushes them to device paths, taps run and keeps
 * reading the log until the playback-finished toast appears.
 */
package com.renverix.video.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renverix.video.robo.AppTestRunner;
import com.renverix.video.robo.Ui;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The screens of the manifest that nothing in the app starts, opened as the start's `open` does. */
@RunWith(AppTestRunner.class)
public class StartedByNothingTest {
  @Test
  public void eachOpensWithItsViews() {
    Ui ui = new Ui();
    ui.loginWithPassword("13800000002", "member123");
    // Each pair is a class name relative to the app package and the id of one view that must be on
    // that screen.
    String[][] screens = {
        {".ui.mine.MineWorksActivity", "recycler_works_finished"},
        {".ui.mine.TiktokTestActivity", "bt_submit"},
        {".ui.mine.TiktokWebActivity", "btn_cancel_account_agree"}, // asks to log in to Douyin first
        {".ui.test.TestFFmpegActivity", "btn_run"}};
    for (String[] s : screens) {
      // The Ui log is the failure message, so landing on the wrong screen reports what the run
      // printed.
      assertEquals(ui.log(), "com.renverix.video" + s[0], ui.open(s[0]).getClass().getName());
      ui.find(s[1]);
      ui.back();
    }
  }

  @Test
  public void theFfmpegScreenOverlaysThePictureOnTheFilmAndPlaysTheResult() throws Exception {
    Ui ui = new Ui();
    ui.launch();
    ui.open(".ui.test.TestFFmpegActivity");
    ui.click("btn_play"); // nothing there: MediaPlayer fails in setDataSource with an IOException, which the screen catches
    File film = File.createTempFile("film", ".mp4"), picture = File.createTempFile("picture", ".webp");
    // ffmpeg must be on the host's PATH, and a non-zero exit fails here before the screen is used.
    assertEquals(0, new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=duration=2:size=160x120", film.getPath()).start().waitFor());
    assertEquals(0, new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "color=red:size=40x30", "-frames:v", "1", picture.getPath()).start().waitFor());
    ui.push(film, "zex/remoting/material/5892.mp4");
    ui.push(picture, "zex/remoting/material/26807.webp");
    ui.click("btn_run");
    String log = "";
    // Each read is appended to the text so far, and at most 20 one-second waits are made.
    for (int i = 0; i < 20 && !log.contains("播放已完成"); i++) {
      ui.settle(1000);
      log += ui.log();
    }
    assertTrue(log, log.contains("toast: 播放已完成"));
  }
}
