package com.renverix.video.ui.task.taskdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.renverix.video.robo.AppTestRunner;
import com.renverix.video.robo.Ui;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The photo task, the template-video task and a task's example video, as member 102 does them. */
@RunWith(AppTestRunner.class)
public class OtherTaskTypesTest {
  static Ui member() {
    Ui ui = new Ui();
    ui.loginWithPassword("13800000002", "member123");
    return ui;
  }

  static Intent to(Class<?> c) {
    return new Intent(RuntimeEnvironment.getApplication(), c);
  }

  @Test
  public void photoTaskShootsEverySectionThenOpensTheUpload() {
    Ui ui = member();
    ui.start(to(TaskPhotoActivity.class).putExtra("memberTaskId", 10203).putExtra("taskId", 3).putExtra("taskName", "甜品图文笔记（图文）"));
    ui.settle(3000);
    ui.click("bt_photo");
    assertTrue(ui.top() instanceof com.renverix.video.ui.camera.CameraActivity);
    ui.click("view_image_click_shot");
    ui.settle(2000);
    assertTrue(ui.top() instanceof TaskPhotoActivity);
    ui.click("bt_photo_next").click("bt_photo").click("view_image_click_shot");
    ui.settle(2000);
    ui.click("bt_look_film");
    ui.click("bt_publish");
    ui.settle(2000);
    assertTrue(ui.log(), ui.top() instanceof com.renverix.video.ui.camera.VideoPublishActivity);
  }

  @Test
  public void photoTaskWithAnEmptySectionRefusesTheUpload() throws Exception {
    Ui ui = member();
    // Section 3101 was shot in an earlier session and its composite built, 3102 is missing.
    String dir = com.renverix.video.constants.AppConstants.ffmpeg_transform_out_dir + "10203/";
    new java.io.File(dir).mkdirs();
    for (String f : new String[] {"3101.jpg", "3103.png", "101.jpg"}) new java.io.File(dir + f).createNewFile();
    new java.io.File(dir + "3102.jpg").delete();
    ui.start(to(TaskPhotoActivity.class).putExtra("memberTaskId", 10203).putExtra("taskId", 3).putExtra("taskName", "甜品图文笔记（图文）"));
    ui.settle(3000);
    ui.find("bt_publish").performClick();
    ui.settle();
    assertEquals("您还有分镜未拍摄，请先拍摄", ShadowToast.getTextOfLatestToast());
    assertTrue(ui.top() instanceof TaskPhotoActivity);
  }

  @Test
  public void templateTaskLocksTheChosenTemplateAndOpensItsEditor() {
    Ui ui = member();
    ui.start(to(TaskRecommendVideoPreviewActivity.class).putExtra("taskId", 2).putExtra("taskName", "门店日常（模板视频）"));
    ui.settle(3000);
    ui.click("bt_edit_video");
    ui.settle(2000);
    assertTrue(ui.top() instanceof TaskRecommendVideoDetailsActivity);
    assertEquals("201", AppTestRunner.server().memberTaskField(10202, "lockedVideoId"));
  }

  @Test
  public void taskDetailOpensTheExampleVideo() {
    Ui ui = member();
    ui.start(to(TaskDetailsActivity.class).putExtra("memberTaskId", 10201));
    ui.settle(3000);
    ui.click("rl_task_sample");
    ui.settle(3000);
    assertTrue(ui.top() instanceof RushSampleCourseDescriptionActivity);
    ui.find("do_task");
  }
}
