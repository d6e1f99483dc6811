/*
 * Logs a member in, opens the Course tab and taps three course cards by name, checking that a
 * video course opens its player fragment on the course's video, a document course opens a WebView
 * on its file, and a withdrawn course is refused with a toast while the app stays on MineActivity.
 */
package com.renverix.video.ui.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.renverix.video.robo.AppTestRunner;
import com.renverix.video.robo.Ui;
import com.renverix.video.ui.mine.Rows;
import com.renverix.video.ui.ms.fragment.VideoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** The Course tab: the list, a video course, a document course and a course taken down. */
@RunWith(AppTestRunner.class)
public class StudyTest {

  /** Taps the course card that shows this name. */
  private static void tapCourse(Ui ui, String name) {
    // Cards are found by the text of tv_course_name; the 1500 ms settle lets the course screen or
    // toast appear before the caller asserts.
    Rows.row(ui, "tv_course_name", name).performClick();
    ui.settle(1500);
  }

  @Test
  public void memberWatchesAVideoCourseAndReadsADocumentCourse() {
    Ui ui = new Ui();
    ui.loginWithPassword("13800000002", "member123");
    Rows.skipQuestionnaire(ui);
    ui.click("course");

    tapCourse(ui, "手机拍摄入门");
    assertTrue(ui.top() instanceof StudyVideoActivity);
    // The player is whichever fragment sits in fl_study_video, and its VIDEO_PATH argument carries
    // the course's file URL.
    Fragment player = ((FragmentActivity) ui.top()).getSupportFragmentManager().findFragmentById(
        Rows.id(ui, "fl_study_video"));
    assertTrue(player instanceof VideoFragment);
    assertTrue(player.getArguments().getString("VIDEO_PATH").endsWith("files/course-video.mp4"));
    ui.click("task_demo_back");

    tapCourse(ui, "门店视频规范（文档）");
    assertTrue(ui.top() instanceof StudyFileActivity);
    assertEquals("门店视频规范（文档）", Rows.text(ui, "tv_web_title"));
    assertTrue(shadowOf((WebView) ui.find("wv_file")).getLastLoadedUrl().endsWith("files/course-doc.pdf"));
    ui.back();

    tapCourse(ui, "旧版拍摄指南（已下架）");
    assertEquals("该课程已下架，请学习其他课程", ShadowToast.getTextOfLatestToast());
    assertTrue(ui.top() instanceof com.renverix.video.ui.mine.MineActivity);
  }
}
