package com.renverix.video.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.renverix.video.robo.AppTestRunner;
import com.renverix.video.robo.Ui;
import com.renverix.video.ui.task.taskdetails.TaskDescriptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The reminder of a task whose shoot was begun and not finished leads back to its shoot screen. */
@RunWith(AppTestRunner.class)
public class UnFinishedTaskTest {
  @Test
  public void afterLoginTheBegunShootIsOfferedAndContinuingOpensItsShootScreen() {
    Ui ui = new Ui();
    ui.loginWithPassword("13800000185", "resume185");
    // the questionnaire first: while it is open, Home's update check finds no screen to show its popup on
    ui.back();
    ui.settle(2000);
    Dialog popup = Rows.dialog(ui, UnFinishedTaskDialog.class);
    assertTrue(ui.log(), popup != null && popup.isShowing());
    assertEquals("花束包装（拍摄中）", ((TextView) ui.find("video_title")).getText().toString());
    assertTrue(((TextView) ui.find("video_last_operate_time")).getText().toString().startsWith("昨天"));
    ui.click("do_task");
    ui.settle(3000);
    assertTrue(ui.log(), ui.top() instanceof TaskDescriptionActivity);
    // the task's own section: the server's detail for member task 18518 (member 185, task 18)
    assertEquals("包花的双手和花束", ((TextView) ui.find("shooting_guide_txt")).getText().toString());
  }

  @Test
  public void thePopupShownWhenTheSystemMakesHomeAgainClosesInsteadOfCrashing() {
    Ui ui = new Ui();
    ui.loginWithPassword("13800000185", "resume185");
    Rows.skipQuestionnaire(ui);
    ui.settle(2000);
    assertTrue(ui.log(), Rows.dialog(ui, UnFinishedTaskDialog.class) != null);
    ui.recreate(); // a rotation: the system makes the popup again, with none of its values
    Rows.skipQuestionnaire(ui);
    assertTrue(ui.log(), ui.top() instanceof MineActivity);
  }
}
