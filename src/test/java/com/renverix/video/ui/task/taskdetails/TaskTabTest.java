/*
 * Robolectric tests for the Task tab on the home screen. They cover the task list with its four
 * status tabs and counts, the badge notification, a task's detail page, a collection's children
 * shown as tabs, colleagues' published work, and the portrait-rights consent. The static helpers
 * onPage, names and row find views on whichever ViewPager page is showing. They scroll the
 * RecyclerView to each position, because rows only have views once laid out. StoryboardShootTest
 * reuses row and onPage to reach tasks from the list.
 */
package com.renverix.video.ui.task.taskdetails;

import static com.renverix.video.ui.mine.Rows.id;
import static com.renverix.video.ui.mine.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renverix.video.robo.AppTestRunner;
import com.renverix.video.robo.Ui;
import com.renverix.video.ui.mine.MineActivity;
import com.renverix.video.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** The Task tab of the home screen: the list in four status tabs, a task's detail, a collection, the portrait-rights gate. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class TaskTabTest {
  static final String MOBILE = "13800000182", PASSWORD = "task1234";

  @Test
  public void homeListsTheBrandsTasksAndEachStatusTabWithItsCount() {
    Ui ui = new Ui();
    assertTrue(ui.loginWithPassword(MOBILE, PASSWORD) instanceof MineActivity);
    assertEquals("晨光咖啡", ((TextView) ui.find("text_task")).getText().toString());
    TabLayout tabs = (TabLayout) ui.find("tab_task");
    String[] captions = {"全部任务  (9)", "待拍摄  (6)", "待发布  (1)", "未开始  (1)"};
    // trim strips the spacing around each tab caption before comparing.
    for (int i = 0; i < 4; i++) assertEquals(captions[i], tabs.getTabAt(i).getText().toString().trim());
    // The stored badge count matches the 待拍摄 tab's 6, and a notification carries the same number.
    assertEquals(6, SPUtils.getInstance().getInt("badge"));
    Bundle badge = shadowOf((NotificationManager) ui.top().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0x6ad9e).extras;
    // Title and text are joined with ": " so one comparison checks both extras.
    assertEquals("Renverix Video: 待拍摄 (6)", badge.getCharSequence("android.title") + ": " + badge.getCharSequence("android.text"));
    List<String> names = names(ui);
    assertEquals(9, names.size());
    assertTrue(names.contains("新品拿铁探店（分镜拍摄）"));
    assertFalse("a collection's children are not rows", names.contains("国庆·门头拍摄"));
    assertFalse("another brand's task", names.contains("青禾面包出炉（分镜拍摄）"));

    // Tab 2 lists 待发布 tasks and tab 3 lists 未开始 ones; the row's action button text depends on that
    // status.
    tabs.getTabAt(2).select();
    ui.settle();
    assertEquals(List.of("员工风采（待发布）"), names(ui));
    assertEquals("去发布", ((TextView) row(ui, "员工风采（待发布）").findViewById(id(ui, "tv_do_task"))).getText().toString());
    tabs.getTabAt(3).select();
    ui.settle();
    assertEquals(List.of("秋季新品预告（即将开始）"), names(ui));
    assertEquals("了解任务", ((TextView) row(ui, "秋季新品预告（即将开始）").findViewById(id(ui, "tv_do_task"))).getText().toString());
  }

  @Test
  public void tappingARowOpensTheTaskDetailAndACollectionOpensItsChildrenAsTabs() {
    Ui ui = new Ui();
    ui.loginWithPassword(MOBILE, PASSWORD);
    row(ui, "新品拿铁探店（分镜拍摄）").performClick();
    ui.settle();
    assertTrue(ui.top() instanceof TaskDetailsActivity);
    assertEquals("新品拿铁探店（分镜拍摄）", text(ui, "tv_task_name"));
    assertEquals("竖屏拍摄，光线充足，露出产品。", text(ui, "tv_task_requirements"));
    assertEquals("完成拍摄并发布到抖音奖励50元", text(ui, "tv_task_reward_rule"));
    assertEquals("去拍摄", text(ui, "bt_do_task"));
    ui.back();

    // For a collection, the row's action button opens the detail, and the two children show as
    // tabs with one child per page.
    row(ui, "国庆主题合集").findViewById(id(ui, "tv_do_task")).performClick();
    ui.settle();
    assertTrue(ui.top() instanceof TaskDetailsActivity);
    TabLayout tabs = (TabLayout) ui.find("tab_child_task");
    assertEquals(2, tabs.getTabCount());
    assertEquals("任务一", tabs.getTabAt(0).getText().toString());
    assertEquals("国庆·门头拍摄", ((TextView) onPage(ui, "viewpager_child_task", "tv_task_name")).getText().toString());
    tabs.getTabAt(1).select();
    ui.settle();
    assertEquals("国庆·饮品图文", ((TextView) onPage(ui, "viewpager_child_task", "tv_task_name")).getText().toString());
  }

  @Test
  public void aColleaguesPublishedFilmOpensFromTheTaskDetail() {
    Ui ui = new Ui();
    ui.loginWithPassword(MOBILE, PASSWORD);
    row(ui, "开业周年回顾（已发布）").performClick();
    ui.settle();
    RecyclerView films = (RecyclerView) ui.find("rcy_exciting_video");
    assertEquals("the brand's other members who published it", 10, films.getAdapter().getItemCount());
    ui.tap(films.findViewHolderForAdapterPosition(0).itemView);
    assertTrue(ui.top() instanceof TaskPublishedActivity);
    assertEquals("开业周年回顾（已发布）", text(ui, "task_name"));
    assertEquals("王店长", text(ui, "published_user_name"));
  }

  @Test
  @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
  public void aColleaguesPublishedImageTextOpensWithItsPictures() {
    Ui ui = new Ui();
    ui.loginWithPassword("13800000001", "admin123");
    try {
      OtherTaskTypesTest.publishPhotoTask(ui, 10103); // member 101 publishes it, and member 102 opens it
      ui.open(".ui.mine.SettingActivity");
      ui.click("btn_loginout").tap("同意");
      ui.loginWithPassword("13800000002", "member123");
      row(ui, "甜品图文笔记（图文）").performClick();
      ui.settle();
      ui.tap(((RecyclerView) ui.find("rcy_exciting_video")).findViewHolderForAdapterPosition(0).itemView);
      assertTrue(ui.top() instanceof TaskPublishedActivity);
      View banner = ui.find("banner_image"); // in fl_published_video, its shown page draws the member's picture
      assertTrue(banner.getHeight() > 0);
      // NATIVE graphics mode makes views draw real pixels, so a non-transparent pixel in the
      // banner shows that the picture was drawn.
      assertTrue(android.graphics.Color.alpha(Ui.drawn(banner)) > 0);
    } finally {
      // Runs even when an assertion fails, so the server drops this publication and other tests
      // see member task 10103 unpublished.
      AppTestRunner.server().forgetMemberTask(10103);
    }
  }

  @Test
  public void doingATaskFirstAsksForThePortraitRightsAndTheServerRecordsTheConsent() {
    Ui ui = new Ui();
    ui.loginWithPassword(MOBILE, PASSWORD);
    row(ui, "门店日常（模板视频）").performClick();
    ui.settle();
    ui.click("bt_do_task");
    assertFalse("agree waits for the box", ui.find("btn_portrait_agree").isEnabled());
    ui.click("check_portrait_agree");
    ui.click("btn_portrait_agree");
    assertTrue(ui.top() instanceof TaskRecommendVideoPreviewActivity);
    // Consent is recorded both locally, as preference flag 1, and on the server's member record.
    assertEquals(1, SPUtils.getInstance().getInt("portraitClickFlag"));
    assertTrue(AppTestRunner.server().member(MOBILE).contains("portraitRead"));
  }

  /** The view with that id on the page the pager shows (the page it is scrolled to). */
  static View onPage(Ui ui, String pager, String id) {
    ViewPager p = (ViewPager) ui.find(pager);
    // A ViewPager keeps neighbouring pages attached, so the page that shows is the child whose
    // left edge equals the scroll offset once the pending scroll has finished.
    p.computeScroll(); // as a drawn frame: a scroll reaches its page
    for (int i = 0; i < p.getChildCount(); i++) {
      if (p.getChildAt(i).getLeft() == p.getScrollX()) return p.getChildAt(i).findViewById(id(ui, id));
    }
    throw new AssertionError("no page shown");
  }

  /** The names in the shown task list, scrolled through as a user does. */
  static List<String> names(Ui ui) {
    RecyclerView list = (RecyclerView) onPage(ui, "viewpager_task", "rcy_task");
    List<String> out = new ArrayList<>();
    // Iterates by adapter count rather than attached children, so rows that start off screen are
    // reached through at.
    for (int i = 0; i < list.getAdapter().getItemCount(); i++) out.add(((TextView) at(ui, list, i).findViewById(id(ui, "tv_task_name"))).getText().toString());
    return out;
  }

  /** The shown row of the task with that name, scrolled into view. */
  public static View row(Ui ui, String name) {
    RecyclerView list = (RecyclerView) onPage(ui, "viewpager_task", "rcy_task");
    for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
      View row = at(ui, list, i);
      if (name.equals(((TextView) row.findViewById(id(ui, "tv_task_name"))).getText().toString())) return row;
    }
    throw new AssertionError("no row " + name);
  }

  private static View at(Ui ui, RecyclerView list, int i) {
    // A RecyclerView only has holders for laid-out rows, so it is scrolled to the position and
    // given 100 ms of layout before the holder is read.
    list.scrollToPosition(i);
    ui.settle(100);
    return list.findViewHolderForAdapterPosition(i).itemView;
  }
}
