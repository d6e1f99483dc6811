package com.renverix.video.ui;

import static org.junit.Assert.assertEquals;

import com.renverix.video.robo.AppTestRunner;
import com.renverix.video.robo.Ui;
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
}
