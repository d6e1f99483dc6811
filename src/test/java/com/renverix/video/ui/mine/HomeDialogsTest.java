package com.renverix.video.ui.mine;

import static com.renverix.video.ui.mine.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.renverix.video.robo.AppTestRunner;
import com.renverix.video.robo.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;

/** What the home screen shows a member on the first login: the questionnaire, then the welcome (behind the popup of a video not yet shared, which UnSharedTaskTest follows). */
@RunWith(AppTestRunner.class)
public class HomeDialogsTest {
  @Test
  public void firstLoginOpensTheQuestionnaireThenTheWelcome() {
    Ui ui = new Ui();
    ui.loginWithPassword("13800000183", "home1234");
    assertTrue(ui.log(), ui.top() instanceof WebActivity);
    // the login's token (the launch report may hand a new one later) and the member's id
    String url = shadowOf((WebView) ui.find("wv_core")).getLastLoadedUrl();
    assertTrue(url, url.matches(".*/questionnaire\\.html\\?token=[0-9a-f]{32}&id=183"));
    ui.back();
    assertTrue(ui.top() instanceof MineActivity);
    ui.click("close_unShared_dialog");
    assertEquals("晨光咖啡", text(ui, "brandName"));
    assertEquals("欢迎加入晨光咖啡", text(ui, "brandWelcomeBgRemark"));
    ui.click("close_dialog");
    // the play report loads quietly: Home shows no page over its tabs
    android.view.View report = ui.top().findViewById(com.renverix.video.R.id.mine_web_view);
    assertTrue(shadowOf((WebView) report.findViewById(com.renverix.video.R.id.web_tik_view)).getLastLoadedUrl().endsWith("files/dy-play.html"));
    assertEquals(android.view.View.INVISIBLE, report.getVisibility());
  }
}
