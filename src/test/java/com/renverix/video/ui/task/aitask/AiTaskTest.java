package com.renverix.video.ui.task.aitask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import com.renverix.video.db.DbHelper;
import com.renverix.video.robo.AppTestRunner;
import com.renverix.video.robo.Ui;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The AI task: the question form, the storyboard kept in the aiTask table, and the film editor. */
@RunWith(AppTestRunner.class)
public class AiTaskTest {
  static Ui createFromForm(boolean pickStyle) {
    Ui ui = new Ui();
    ui.loginWithPassword("13800000002", "member123");
    ui.start(new Intent(RuntimeEnvironment.getApplication(), CreateTaskActivity.class)
        .putExtra("memberTaskId", 10204).putExtra("taskId", 4).putExtra("taskName", "AI口播脚本（AI生成）"));
    ui.settle(3000);
    ui.type("et_content", "人民广场店");
    if (pickStyle) ((View) ui.find("iv_radio").getParent()).performClick();
    ui.click("bt_create");
    ui.settle(3000);
    return ui;
  }

  @Test
  public void answeringTheFormStoresTheStoryboardAndOpensTheShooting() {
    Ui ui = createFromForm(true);
    assertTrue(ui.log(), ui.top() instanceof StoryboardListActivity);
    assertNotNull(DbHelper.getInstance(ui.top()).getAiTaskDao().getAiTaskById(10204));
    assertTrue(AppTestRunner.server().memberTaskField(10204, "aiSections").contains("人民广场店"));
    ui.click("bt_using_scripts");
    assertTrue(ui.top() instanceof AITaskDescriptionActivity);
  }

  @Test
  public void aRequiredChoiceLeftOpenStopsTheForm() {
    Ui ui = createFromForm(false);
    assertTrue(ui.top() instanceof CreateTaskActivity);
    assertEquals("请选择选择一种风格", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void editingTheFilmWithATransitionHandsBackTheNewFile() throws Exception {
    Ui ui = createFromForm(true);
    // The two section takes, as the camera stand-in records them.
    String dir = com.renverix.video.constants.AppConstants.ffmpeg_transform_out_dir + "10204/";
    new java.io.File(dir).mkdirs();
    for (int i = 0; i < 2; i++) {
      Process p = new ProcessBuilder("ffmpeg", "-loglevel", "error", "-y", "-f", "lavfi", "-i", "testsrc=size=180x320:rate=15:duration=1",
          "-pix_fmt", "yuv420p", dir + i + ".mp4").inheritIO().start();
      assertEquals(0, p.waitFor());
    }
    ui.start(new Intent(RuntimeEnvironment.getApplication(), EditVideoActivity.class).putExtra("memberTaskId", 10204));
    ui.settle();
    ui.click("bt_sure_modify");
    assertEquals("请先选择音乐、贴纸或转场", ShadowToast.getTextOfLatestToast());
    ui.click("ll_transition");
    assertTrue(ui.top() instanceof com.renverix.video.ui.task.transition.TransitionActivity);
    android.widget.ListView list = (android.widget.ListView) ui.find("lv_transition");
    list.setItemChecked(1, true);
    ui.click("bt_transition_sure");
    EditVideoActivity edit = (EditVideoActivity) ui.top();
    ui.click("bt_sure_modify");
    ui.settle(8000);
    assertTrue(edit.isFinishing());
    String out = org.robolectric.Shadows.shadowOf(edit).getResultIntent().getStringExtra("editVideoPath");
    assertTrue(new java.io.File(out).length() > 0);
  }
}
