package com.renverix.video.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.renverix.video.robo.AppTestRunner;
import com.renverix.video.robo.Ui;
import com.renverix.video.ui.camera.VideoPublishActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** The reminder of a film not yet published leads to the publish screen. */
@RunWith(AppTestRunner.class)
public class UnSharedTaskTest {
  @Test
  public void afterLoginTheWaitingFilmIsOfferedAndPublishingWithoutAnAccountIsRefused() {
    Ui ui = new Ui();
    ui.loginWithPassword("13800000010", "remind110");
    // the questionnaire first: while it is open, Home's update check finds no screen to show its popup on
    ui.back();
    ui.settle(2000);
    Dialog popup = Rows.dialog(ui, UnSharedTaskDialog.class);
    assertNotNull(ui.log(), popup);
    assertTrue(popup.isShowing());
    assertEquals("员工风采（待发布）", ((TextView) popup.findViewById(com.renverix.video.R.id.video_title)).getText().toString());
    assertEquals("待发布", ((TextView) popup.findViewById(com.renverix.video.R.id.publisher_status)).getText().toString());
    popup.findViewById(com.renverix.video.R.id.publish_to).performClick();
    ui.settle(2000);
    assertTrue(ui.top() instanceof VideoPublishActivity);
    assertEquals("员工风采（待发布）", ((TextView) ui.find("show_title")).getText().toString());
    // The film is already on the server; this member has no bound account, so the server refuses.
    ui.click("task_publish");
    ui.settle(2000);
    assertEquals("请先关联发布渠道", ShadowToast.getTextOfLatestToast());
    assertTrue(ui.top() instanceof VideoPublishActivity);
    assertTrue(AppTestRunner.server().memberTask(11010).contains("\"status\":\"publish_begin\""));
  }

  @Test
  public void aFilmKeptOnTheServerIsDownloadedToTheAlbumForDouyinWhenPublished() throws Exception {
    Ui ui = new Ui();
    ui.loginWithPassword("13800000001", "admin123");
    ui.click("btn_confirm_brand");
    ui.settle(2000);
    Rows.skipQuestionnaire(ui);
    Rows.dialog(ui, UnSharedTaskDialog.class).findViewById(com.renverix.video.R.id.publish_to).performClick();
    ui.settle(2000);
    String film = ui.top().getIntent().getStringExtra("outputPath");
    ui.click("task_publish");
    ui.settle(5000);
    // Douyin's record page takes the newest film of the album: the server's film
    File[] album = new File(android.os.Environment.getExternalStorageDirectory(), "DCIM/Camera").listFiles();
    assertEquals(1, album.length);
    try (java.io.InputStream in = new java.net.URL(film).openStream()) {
      assertEquals(in.readAllBytes().length, album[0].length());
    }
    assertTrue(ui.top() instanceof MineActivity);
  }
}
