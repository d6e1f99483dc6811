package com.renverix.video.ui.works;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renverix.video.R;
import com.renverix.video.adapter.works.FinishedWorksAdapter;
import com.renverix.video.model.WorksItemBean;
import com.renverix.video.robo.AppTestRunner;
import com.renverix.video.robo.Ui;
import com.renverix.video.ui.mine.MineActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The Works tab of a member with works of their own (13800000004): lists, opening a work, the more menu. */
@RunWith(AppTestRunner.class)
public class WorksTest {
  private final Ui ui = new Ui();

  /** Logs the works member in and opens the Works tab. */
  private void openWorks() {
    assertTrue(ui.loginWithPassword("13800000004", "works123") instanceof MineActivity);
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    ui.click("rb_works");
    ui.settle(2000);
  }

  /** The list of a tab page: 0 finished, 1 publishing. */
  private RecyclerView list(int page) {
    ViewPager pager = (ViewPager) ui.find("viewpager_works");
    return pager.getChildAt(page).findViewById(R.id.recycler_works_finished);
  }

  private static List<String> names(RecyclerView list) {
    List<String> out = new ArrayList<>();
    for (WorksItemBean b : ((FinishedWorksAdapter) list.getAdapter()).getData()) out.add(b.getTaskInfo().getName());
    return out;
  }

  /** Taps the shown view whose text is the given one (or its clickable parent). */
  private void tapText(String text) {
    for (View w : ui.windows()) {
      View v = findText(w, text);
      if (v != null) {
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        ui.settle();
        return;
      }
    }
    throw new AssertionError("no view shows " + text + "\n" + ui.tree());
  }

  private static View findText(View v, String text) {
    if (!v.isShown()) return null;
    if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
      View f = findText(((ViewGroup) v).getChildAt(i), text);
      if (f != null) return f;
    }
    return null;
  }

  private void tapItem(int page, int position, int childId) {
    View item = list(page).getLayoutManager().findViewByPosition(position);
    (childId == 0 ? item : item.findViewById(childId)).performClick();
    ui.settle();
  }

  @Test
  public void worksTabListsFinishedAndPublishingWorks() {
    openWorks();
    List<String> finished = names(list(0)), publishing = names(list(1));
    assertTrue(finished.toString(), finished.contains("茶舍开业视频（已发布）") && finished.contains("茶饮图文笔记（已发布）"));
    assertTrue(publishing.toString(), publishing.contains("茶艺表演（待发布）"));
    assertTrue(ui.tree(), ui.tree().contains("已完成"));
  }

  private int position(int page, String name) {
    int i = names(list(page)).indexOf(name);
    assertTrue(name, i >= 0);
    list(page).scrollToPosition(i);
    ui.settle(300);
    return i;
  }

  @Test
  public void aVideoWorkOpensWithItsCountsAndSavesToTheAlbum() {
    openWorks();
    tapItem(0, position(0, "茶舍开业视频（已发布）"), 0);
    assertTrue(ui.log(), ui.top() instanceof com.renverix.video.ui.mine.MineVideoActivity);
    assertEquals("2300", ((TextView) ui.find("tv_play")).getText().toString());
    assertEquals("120", ((TextView) ui.find("tv_fav")).getText().toString());
    assertEquals(View.VISIBLE, ui.find("rephotograph").getVisibility());
    ui.click("transpond").click("downloadVideo");
    ui.settle(3000);
    assertEquals("视频已保存到相册", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void aPhotoWorkOpensWithItsPictures() {
    openWorks();
    tapItem(0, position(0, "茶饮图文笔记（已发布）"), 0);
    assertTrue(ui.log(), ui.top() instanceof com.renverix.video.ui.mine.MineImageTextActivity);
    assertEquals("640", ((TextView) ui.find("tv_play")).getText().toString());
    ui.find("banner_image");
    assertEquals("茶饮图文笔记（已发布）", ((TextView) ui.find("tv_title")).getText().toString());
  }
}
