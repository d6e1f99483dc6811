package com.renverix.video.ui.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renverix.video.robo.AppTestRunner;
import com.renverix.video.robo.Ui;
import com.renverix.video.ui.ms.fragment.VideoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** The Course tab: the list, a video course, a document course and a course taken down. */
@RunWith(AppTestRunner.class)
public class StudyTest {

  /** Taps the course card that shows this name. */
  private static void tapCourse(Ui ui, String name) {
    RecyclerView list = (RecyclerView) ui.find("rcy_study");
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView title = list.getChildAt(i).findViewById(ui.top().getResources().getIdentifier("tv_course_name", "id", ui.top().getPackageName()));
      if (title != null && name.equals(title.getText().toString())) {
        list.getChildAt(i).performClick();
        ui.settle(1500);
        return;
      }
    }
    throw new AssertionError("no course " + name);
  }

  @Test
  public void memberWatchesAVideoCourseAndReadsADocumentCourse() {
    Ui ui = new Ui();
    ui.loginWithPassword("13800000002", "member123");
    while (ui.top() instanceof com.renverix.video.ui.mine.WebActivity) ui.back();
    ui.click("course");

    tapCourse(ui, "手机拍摄入门");
    assertTrue(ui.top() instanceof StudyVideoActivity);
    Fragment player = ((FragmentActivity) ui.top()).getSupportFragmentManager().findFragmentById(
        ui.top().getResources().getIdentifier("fl_study_video", "id", ui.top().getPackageName()));
    assertTrue(player instanceof VideoFragment);
    assertTrue(player.getArguments().getString("VIDEO_PATH").endsWith("files/course-video.mp4"));
    ui.click("task_demo_back");

    tapCourse(ui, "门店视频规范（文档）");
    assertTrue(ui.top() instanceof StudyFileActivity);
    assertEquals("门店视频规范（文档）", ((TextView) ui.find("tv_web_title")).getText().toString());
    assertTrue(shadowOf((WebView) ui.find("wv_file")).getLastLoadedUrl().endsWith("files/course-doc.pdf"));
    ui.back();

    tapCourse(ui, "旧版拍摄指南（已下架）");
    assertEquals("该课程已下架，请学习其他课程", ShadowToast.getTextOfLatestToast());
    assertTrue(ui.top() instanceof com.renverix.video.ui.mine.MineActivity);
  }
}
