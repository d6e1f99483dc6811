package com.renverix.video.ui.task.taskdetails;

import android.content.Intent;
import com.renverix.video.robo.AppTestRunner;
import com.renverix.video.robo.Ui;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class ExploreTest {
  static void p(Ui ui, String what) {
    System.out.println("=== " + what + "\n" + ui.log() + "--- tree\n" + ui.tree() + "--- toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
  }
  static Intent in(Class<?> c) { return new Intent(RuntimeEnvironment.getApplication(), c); }

  @Test public void photo() {
    Ui ui = new Ui();
    ui.loginWithPassword("13800000002", "member123");
    p(ui, "login");
    ui.start(in(TaskPhotoActivity.class).putExtra("memberTaskId", 10203).putExtra("taskId", 3).putExtra("taskName", "甜品图文笔记（图文）"));
    ui.settle(3000);
    p(ui, "photo");
    try {
      ui.click("bt_photo"); ui.settle(3000); p(ui, "camera");
      ui.click("view_image_click_shot"); ui.settle(2000); p(ui, "shot1");
      ui.click("bt_photo_next"); ui.click("bt_photo"); ui.settle(2000);
      ui.click("view_image_click_shot"); ui.settle(2000); p(ui, "shot2");
      ui.click("bt_look_film"); ui.settle(2000); p(ui, "film");
      ui.click("bt_publish"); ui.settle(3000); p(ui, "publish");
    } catch (Throwable t) { t.printStackTrace(System.out); }
  }

  @Test public void template() {
    Ui ui = new Ui();
    ui.loginWithPassword("13800000002", "member123");
    ui.start(in(TaskRecommendVideoPreviewActivity.class).putExtra("taskId", 2).putExtra("taskName", "门店日常（模板视频）"));
    ui.settle(3000);
    p(ui, "preview");
    try { ui.click("bt_edit_video"); ui.settle(4000); p(ui, "tdetails"); } catch (Throwable t) { t.printStackTrace(System.out); }
  }

  @Test public void sample() {
    Ui ui = new Ui();
    ui.loginWithPassword("13800000002", "member123");
    ui.start(in(TaskDetailsActivity.class).putExtra("memberTaskId", 10201));
    ui.settle(3000);
    p(ui, "details");
    try { ui.click("rl_task_sample"); ui.settle(3000); p(ui, "sample"); } catch (Throwable t) { t.printStackTrace(System.out); }
  }

  @Test public void ai() {
    Ui ui = new Ui();
    ui.loginWithPassword("13800000002", "member123");
    ui.start(in(com.renverix.video.ui.task.aitask.CreateTaskActivity.class).putExtra("memberTaskId", 10204).putExtra("taskId", 4).putExtra("taskName", "AI口播脚本（AI生成）"));
    ui.settle(3000);
    p(ui, "create");
    try { ui.type("et_content", "人民广场店"); ui.click("iv_radio"); ui.click("bt_create"); ui.settle(3000); p(ui, "list");
      ui.click("bt_using_scripts"); ui.settle(3000); p(ui, "aidesc");
    } catch (Throwable t) { t.printStackTrace(System.out); }
  }
}
