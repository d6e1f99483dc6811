package com.renverix.video.ui.task.taskdetails;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.renverix.video.robo.AppTestRunner;
import com.renverix.video.robo.Ui;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The template-video task, as member 102 does it. */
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
  public void templateTaskLocksTheChosenTemplateAndOpensItsEditor() {
    Ui ui = member();
    ui.start(to(TaskRecommendVideoPreviewActivity.class).putExtra("taskId", 2).putExtra("taskName", "门店日常（模板视频）"));
    ui.settle(3000);
    ui.click("bt_edit_video");
    ui.settle(2000);
    assertTrue(ui.top() instanceof TaskRecommendVideoDetailsActivity);
  }
}
