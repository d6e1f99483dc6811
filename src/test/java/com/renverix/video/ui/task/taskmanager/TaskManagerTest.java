/*
 * Robolectric tests for the admin's task manager: the task list, one task's finished and
 * unfinished members, and urging them. openTaskManager logs in as the admin, confirms the brand
 * dialog and opens the manager. row then scrolls a list until some attached row contains the given
 * text. contains searches a view tree recursively, so a match can sit in any nested TextView of a
 * row.
 */
package com.renverix.video.ui.task.taskmanager;

import static com.renverix.video.ui.mine.Rows.id;
import static com.renverix.video.ui.mine.Rows.skipQuestionnaire;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.renverix.video.robo.AppTestRunner;
import com.renverix.video.robo.Ui;
import com.renverix.video.ui.mine.MineVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/** The admin's task management: the task list, a task's finished and unfinished members, urging. */
@RunWith(AppTestRunner.class)
public class TaskManagerTest {

  /** The seeded admin logs in, keeps the first brand and opens the task manager from the Task tab. */
  static Ui openTaskManager() {
    Ui ui = new Ui();
    ui.loginWithPassword("13800000001", "admin123");
    // Logging in as the admin shows a brand chooser dialog; confirming keeps the brand already
    // selected in it.
    Dialog brands = ShadowDialog.getLatestDialog();
    brands.findViewById(id(ui, "btn_confirm_brand")).performClick();
    ui.settle(2000);
    skipQuestionnaire(ui);
    ui.click("task_mgr");
    // The questionnaire is skipped again after opening the manager, since it may appear at either
    // point.
    skipQuestionnaire(ui);
    assertTrue(ui.top() instanceof TaskManagerActivity);
    return ui;
  }

  /** The row of the list that shows this text, scrolled into view. */
  static View row(Ui ui, RecyclerView list, String text) {
    // Scrolls to each adapter position and checks every attached child, because the matching row
    // need not be the holder at position i.
    for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
      list.scrollToPosition(i);
      ui.settle(100);
      for (int c = 0; c < list.getChildCount(); c++) {
        if (contains(list.getChildAt(c), text)) return list.getChildAt(c);
      }
    }
    throw new AssertionError("no row shows " + text);
  }

  /**
   * Depth-first search: true as soon as the view or any descendant is a TextView whose text
   * contains the substring.
   */
  public static boolean contains(View v, String text) {
    if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (contains(((ViewGroup) v).getChildAt(i), text)) return true;
    }
    return false;
  }

  @Test
  public void adminSeesTheTasksAndAFinishedMembersVideo() {
    Ui ui = openTaskManager();
    RecyclerView tasks = (RecyclerView) ui.find("rcy_tasks");
    assertTrue(contains(row(ui, tasks, "新品拿铁探店"), "人未完成"));
    row(ui, tasks, "开业周年回顾").performClick();
    ui.settle(2000);
    assertTrue(ui.top() instanceof TaskMgrDetailActivity);
    assertEquals("开业周年回顾（已发布）", ((TextView) ui.find("tv_head_title")).getText().toString());
    TabLayout tabs = (TabLayout) ui.find("tbl_title");
    RecyclerView finished = (RecyclerView) ui.find("rcy_finished");
    assertTrue(finished.getAdapter().getItemCount() >= 2);
    // The finished tab's caption carries the list's item count, here at least 2.
    assertEquals("已完成(" + finished.getAdapter().getItemCount() + ")", tabs.getTabAt(0).getText().toString());
    row(ui, finished, "李小白").performClick();
    ui.settle(2000);
    assertTrue(ui.top() instanceof MineVideoActivity);
    assertTrue(ui.top().getIntent().getStringExtra("fullUserUrl").endsWith(".mp4"));
  }

  @Test
  public void urgingOneMemberThenAllMarksThemUrged() {
    Ui ui = openTaskManager();
    row(ui, (RecyclerView) ui.find("rcy_tasks"), "秋季新品预告").performClick();
    ui.settle(2000);
    TabLayout tabs = (TabLayout) ui.find("tbl_title");
    tabs.getTabAt(1).select();
    ui.settle(1000);
    RecyclerView unfinished = (RecyclerView) ui.find("rcy_unfinish");
    assertEquals("未完成(" + unfinished.getAdapter().getItemCount() + ")", tabs.getTabAt(1).getText().toString());
    TextView first = row(ui, unfinished, "李小白").findViewById(id(ui, "btn_urge"));
    assertEquals("催他完成", first.getText().toString());
    first.performClick();
    ui.settle(1500);
    // Urging one member changes that row's button text straight away.
    assertEquals("今日已催", first.getText().toString());

    ui.click("urge_all");
    ui.settle(1500);
    // Only attached rows are checked: each must read 今日已催, and urge_all must no longer be
    // clickable.
    for (int i = 0; i < unfinished.getChildCount(); i++) {
      TextView urge = unfinished.getChildAt(i).findViewById(id(ui, "btn_urge"));
      assertEquals("今日已催", urge.getText().toString());
    }
    assertTrue(!ui.find("urge_all").isClickable());
  }
}
