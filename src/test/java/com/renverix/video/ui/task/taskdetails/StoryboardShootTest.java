package com.renverix.video.ui.task.taskdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.renverix.video.constants.AppConstants;
import com.renverix.video.robo.AppTestRunner;
import com.renverix.video.robo.Ui;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Shooting a storyboard video task (type 1): 李小白's "新品拿铁探店", three sections. */
@RunWith(AppTestRunner.class)
public class StoryboardShootTest {
  static final int MEMBER_TASK = 10201;

  static Ui openTask() {
    Ui ui = new Ui();
    ui.loginWithPassword("13800000002", "member123");
    ui.start(new Intent(RuntimeEnvironment.getApplication(), TaskDescriptionActivity.class)
        .putExtra("memberTaskId", MEMBER_TASK).putExtra("taskId", 1).putExtra("taskName", "新品拿铁探店（分镜拍摄）").putExtra("surplusNum", 3));
    // The first detail answer waits for the stand-in to make the task's media files.
    for (int i = 0; i < 20 && ((androidx.recyclerview.widget.RecyclerView) ui.find("rcy_storyboard")).getAdapter() == null; i++) ui.settle(1000);
    ui.settle(3000);
    return ui;
  }

  @Test
  public void openingTheTaskShowsItsSectionsAndDownloadsTheirMaterialsAfterTheMd5Check() {
    Ui ui = openTask();
    assertEquals(3, ((androidx.recyclerview.widget.RecyclerView) ui.find("rcy_storyboard")).getAdapter().getItemCount());
    assertEquals("门店外景，推门进入", ((TextView) ui.find("shooting_guide_txt")).getText().toString());
    assertEquals("拍摄", ((TextView) ui.find("bt_photo")).getText().toString());
    // A download whose MD5 differs from the material's code is not moved to the material folder.
    for (String f : new String[] {"11011.mp4", "11021.mp4", "11031.mp4", "902.mp3"}) {
      assertTrue(f, new File(AppConstants.zex_remoting_material_dir + f).length() > 0);
    }
  }

  @Test
  public void aCameraTakePassesTheFaceRuleAndIsKeptWhereTheScreenReadsTheClips() {
    Ui ui = openTask();
    File clip = new File(AppConstants.ffmpeg_transform_out_dir + MEMBER_TASK, "0.mp4");
    ui.click("bt_photo");
    ui.settle(2000);
    ui.click("view_record_click_shot");
    ui.settle(9000);
    assertTrue(ui.top() instanceof TaskDescriptionActivity);
    assertTrue(clip.length() > 0);
    ui.find("bt_photo_next");
    ui.find("bt_rephoto");
    clip.delete();
  }

  @Test
  public void aClipMissingWhenTheFilmIsComposedStopsWithTheAppsMessage() throws Exception {
    Ui ui = new Ui();
    ui.loginWithPassword("13800000002", "member123");
    File dir = new File(AppConstants.ffmpeg_transform_out_dir + MEMBER_TASK);
    dir.mkdirs();
    for (int i = 0; i < 3; i++) Files.write(new File(dir, i + ".mp4").toPath(), new byte[] {0});
    ui.start(new Intent(RuntimeEnvironment.getApplication(), TaskDescriptionActivity.class)
        .putExtra("memberTaskId", MEMBER_TASK).putExtra("taskId", 1).putExtra("taskName", "t").putExtra("surplusNum", 3));
    ui.settle(4000);
    assertTrue(new File(dir, "1.mp4").delete());
    ui.click("bt_look_film");
    assertEquals("您还有分镜未拍摄，请先拍摄", ShadowToast.getTextOfLatestToast());
    for (File f : dir.listFiles()) f.delete();
  }
}
