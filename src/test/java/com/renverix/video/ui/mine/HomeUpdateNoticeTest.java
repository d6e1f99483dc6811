/*
 * Logs in by password and waits for Home's first resume, then follows one of its two popups. The
 * update popup shows the server's version, and its download ends with an install intent captured
 * in ui.elsewhere. The same download is then started again from Settings. The notice popup opens
 * NoticeActivity on the server's notice page.
 */
package com.renverix.video.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.renverix.video.robo.AppTestRunner;
import com.renverix.video.robo.Ui;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What Home shows on its first resume: the server's newer version, and the app notice. */
@RunWith(AppTestRunner.class)
public class HomeUpdateNoticeTest {
  @Test
  public void theNewerVersionIsOfferedDownloadedAndHandedToTheInstaller() {
    Ui ui = new Ui();
    ui.loginWithPassword("13800000002", "member123");
    ui.settle(2000);
    assertEquals("V2.0.8", ((TextView) ui.find("tv_dailog_title")).getText().toString());
    ui.click("btn_update"); // not on wifi: the mobile-data prompt asks first
    ui.click("btn_update");
    ui.settle(3000);
    assertEquals("下载完成", ShadowToast.getTextOfLatestToast());
    // ui.elsewhere collects the intents that leave the app, and the installer's intent is the
    // first one.
    Intent install = ui.elsewhere.get(0);
    assertEquals(Intent.ACTION_VIEW, install.getAction());
    assertEquals("application/vnd.android.package-archive", install.getType());
    // The file name is built from the offered version, 2.0.8, inside the app's external Download
    // folder.
    File apk = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("Download"), "appUpdate2.0.8.apk");
    assertTrue(apk.length() > 0);
    // Settings' 版本更新 finds the file whole: the server answers its range with nothing
    ui.click("iv_close_dialog").click("iv_setting").click("rl_version_update").click("btn_update").click("btn_update");
    ui.settle(3000);
    assertEquals(ui.log(), "下载完成", ShadowToast.getTextOfLatestToast());
    // The second download from Settings hands a second install intent, so two are captured.
    assertEquals(2, ui.elsewhere.size());
  }

  @Test
  public void theNoticeOpensItsPage() {
    Ui ui = new Ui();
    ui.loginWithPassword("13800000002", "member123");
    ui.settle(2000);
    assertEquals("系统公告", ((TextView) ui.find("cancel_account_dialog_title")).getText().toString());
    ui.click("btn_cancel_account_agree");
    assertTrue(ui.top() instanceof NoticeActivity);
    WebView page = (WebView) ui.find("wv_notice");
    // The page is the server's API base plus files/notice.html.
    assertEquals(AppTestRunner.server().apiUrl() + "files/notice.html", shadowOf(page).getLastLoadedUrl());
  }
}
