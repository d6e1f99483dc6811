package com.renverix.video.ui.task.aitask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import com.renverix.video.db.DbHelper;
import com.renverix.video.robo.AppTestRunner;
import com.renverix.video.robo.Ui;
import com.renverix.video.ui.mine.Rows;
import com.renverix.video.ui.task.taskdetails.TaskTabTest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The AI task: the question form, the storyboard kept in the aiTask table, and the film editor. */
@RunWith(AppTestRunner.class)
public class AiTaskTest {
  /** Other tests expect member 102's tasks as seeded. */
  @After
  public void forgetTheFinishedTasks() {
    for (int id : new int[] {10204}) AppTestRunner.server().forgetMemberTask(id);
  }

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
  @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // the start's screen: 瘦脸 is tapped where it shows
  public void aMemberAnswersTheFormShootsEachSectionEditsAndUploadsTheFilm() throws Exception {
    Ui ui = createFromForm(true);
    assertTrue(ui.log(), ui.top() instanceof StoryboardListActivity);
    assertNotNull(DbHelper.getInstance(ui.top()).getAiTaskDao().getAiTaskById(10204));
    assertTrue(((android.widget.TextView) ui.find("tv_guide")).getText().toString().endsWith("：人民广场店。(3.3秒)"));
    ui.click("bt_using_scripts");
    assertTrue(ui.top() instanceof AITaskDescriptionActivity);
    // the camera opens with no panel out; 道具 opens its panel and a tap on the preview closes it
    for (String panel : new String[] {"layout_record_teleprompter", "layout_beauty_skin", "layout_prop", "layout_voice"}) assertNull(panel, ui.shown(panel));
    ui.click("ll_prop");
    assertNotNull(ui.shown("layout_prop"));
    ui.click("liveWindowExt");
    assertNull(ui.shown("layout_prop"));
    ui.click("ll_body_beauty").tap("瘦脸"); // 美体: the shape group alone, its items in sight, a chosen one's seek bar
    assertNotNull(ui.shown("shape_seek_bar"));
    assertNull(ui.shown("skin_recycler_view"));
    ui.click("liveWindowExt");
    ui.click("view_record_click_shot");
    ui.settle(5000);
    // the take plays where the record view was, and the next section shows the record view again
    assertNull(ui.shown("video_record_layout"));
    assertNotNull(ui.shown("player_view"));
    ui.click("bt_photo_next");
    ui.settle(1000);
    assertNotNull(ui.shown("video_record_layout"));
    ui.click("view_record_click_shot");
    ui.settle(5000);
    // the film editor: background music and a transition, the edited film comes back as the film
    ui.click("bt_look_film");
    ui.settle(1000);
    ui.click("ll_background_music");
    assertTrue(ui.top() instanceof MusicActivity);
    ((androidx.recyclerview.widget.RecyclerView) ui.find("music_recycler_view")).getChildAt(0).performClick();
    ui.settle(2000);
    assertTrue(ui.top() instanceof EditVideoActivity);
    ui.click("ll_sticker");
    assertTrue(ui.top() instanceof AnimatedStickerActivity);
    assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) ui.find("rcy_sticker")).getChildCount());
    ui.back();
    ui.click("ll_transition");
    assertTrue(ui.top() instanceof com.renverix.video.ui.task.transition.TransitionActivity);
    ui.tap("黑场过渡");
    assertEquals(6, ((android.widget.ListView) ui.find("lv_transition")).getCheckedItemPosition());
    ui.click("bt_transition_sure");
    ui.settle(1000);
    ui.click("bt_sure_modify");
    ui.settle(5000);
    assertTrue(ui.top() instanceof AITaskDescriptionActivity);
    java.io.File film = new java.io.File(com.renverix.video.constants.AppConstants.ffmpeg_transform_out_dir + "10204/101.mp4");
    assertTrue(film.length() > 0);
    assertFalse("the music (880 Hz, 3 s) repeats to the film's end", silent(film, 880));
    assertFalse("the sections' sound (440 Hz) lies over the music", silent(film, 440));
    ui.click("bt_publish");
    ui.settle(3000);
    ui.click("tv_compose_publish");
    ui.settle(3000);
    ui.click("task_publish");
    ui.settle(2000);
    String stored = AppTestRunner.server().memberTask(10204);
    assertTrue(stored, stored.matches(".*\"videos\":\\[\"[^\"]+\\.mp4\".*"));
  }

  /** Whether the film has no sound at that pitch for a second somewhere (or no sound at all), by ffmpeg's band-pass and silencedetect. */
  static boolean silent(java.io.File film, int hz) throws Exception {
    String band = "bandpass=f=" + hz + ":width_type=h:width=50,";
    Process p = new ProcessBuilder("ffmpeg", "-i", film.getPath(), "-af", band + band + "silencedetect=n=-40dB:d=1", "-f", "null", "-").redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes());
    return out.contains("silence_start") || !out.contains("Audio:");
  }

  @Test
  public void theAnsweredFormIsKeptAcrossARestartAndTheTaskOpensAtItsStoryboard() throws Exception {
    createFromForm(true);
    // the process ends: a new start opens the database file again
    Ui ui = com.renverix.video.ui.task.taskdetails.StoryboardShootTest.restart();
    TaskTabTest.row(ui, "AI口播脚本（AI生成）").findViewById(Rows.id(ui, "tv_do_task")).performClick();
    ui.settle(2000);
    assertTrue(ui.log(), ui.top() instanceof StoryboardListActivity);
  }

  @Test
  public void aSectionsSubtitleIsRewrittenSplitByTheServerAndStored() {
    Ui ui = createFromForm(true);
    androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) ui.find("rcy_storyboard");
    list.findViewHolderForAdapterPosition(0).itemView.findViewById(Rows.id(ui, "bt_modify")).performClick();
    ui.settle();
    assertTrue(ui.top() instanceof StoryboardModifyActivity);
    ui.type("et_storyboard_subtext", "欢迎光临人民广场店。新品拿铁今天上市！").click("bt_save");
    ui.settle(2000);
    assertTrue(ui.top() instanceof StoryboardListActivity);
    android.widget.TextView shown = list.findViewHolderForAdapterPosition(0).itemView.findViewById(Rows.id(ui, "tv_subtext"));
    assertEquals("欢迎光临人民广场店。新品拿铁今天上市！", shown.getText().toString());
    String stored = DbHelper.getInstance(ui.top()).getAiTaskDao().getAiTaskById(10204).getTaskInfo();
    assertTrue(stored, stored.contains("新品拿铁今天上市！") && stored.contains("subTextList"));
  }

  @Test
  public void aRequiredChoiceLeftOpenStopsTheForm() {
    Ui ui = createFromForm(false);
    assertTrue(ui.top() instanceof CreateTaskActivity);
    assertEquals("请输入你所在的门店", ((android.widget.EditText) ui.find("et_content")).getHint().toString());
    assertEquals("请选择一种风格", ShadowToast.getTextOfLatestToast());
  }
}
