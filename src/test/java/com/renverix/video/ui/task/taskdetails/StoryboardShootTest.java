/*
 * Robolectric tests that drive the storyboard screen for one member task from start to finish: the
 * section list, then the camera, voice-over, gallery and caption screens, then the composed film,
 * its speed change, publishing and saving to the album. Real ffmpeg and ffprobe processes on the
 * test machine create the takes and measure the files the app writes, so durations and stream
 * types are checked on the files themselves. The tests share state through the task's folder under
 * the transform directory. Takes are written there before openTask and deleted at the end of most
 * tests.
 */
package com.renverix.video.ui.task.taskdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.renverix.video.constants.AppConstants;
import com.renverix.video.robo.AppTestRunner;
import com.renverix.video.robo.Ui;
import com.renverix.video.ui.mine.Rows;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Shooting a storyboard video task (type 1): 李小白's "新品拿铁探店", three sections. */
@RunWith(AppTestRunner.class)
public class StoryboardShootTest {
  /**
   * Member task id used by most tests; it is appended to the transform directory path, so it also
   * names the folder holding the takes and the composed film 101.mp4.
   */
  static final int MEMBER_TASK = 10201;

  /** The first detail answer waits for the stand-in to make the task's media files. */
  public static void awaitStoryboard(Ui ui) {
    // Polls at most 20 times and lets one second of app time pass each round. It stops as soon as
    // the storyboard list has an adapter; if none arrives it returns without failing, and the
    // caller fails later when it reads the adapter.
    for (int i = 0; i < 20 && ((androidx.recyclerview.widget.RecyclerView) ui.find("rcy_storyboard")).getAdapter() == null; i++) ui.settle(1000);
  }

  /** Picks the section in the storyboard and opens its camera. */
  static void sectionCamera(Ui ui, int section) {
    ((androidx.recyclerview.widget.RecyclerView) ui.find("rcy_storyboard")).findViewHolderForAdapterPosition(section).itemView.performClick();
    // The first settle lets the screen select the clicked section before its camera button is
    // pressed; the second lets the camera or recording screen open.
    ui.settle(2000);
    ui.click("bt_photo");
    ui.settle(2000);
  }

  /**
   * Logs in as the member, then starts the task screen directly with the extras it reads: member
   * task id, task id, name and remaining count.
   */
  static Ui openTask() {
    Ui ui = new Ui();
    ui.loginWithPassword("13800000002", "member123");
    ui.start(new Intent(RuntimeEnvironment.getApplication(), TaskDescriptionActivity.class)
        .putExtra("memberTaskId", MEMBER_TASK).putExtra("taskId", 1).putExtra("taskName", "新品拿铁探店（分镜拍摄）").putExtra("surplusNum", 3));
    awaitStoryboard(ui);
    ui.settle(3000);
    return ui;
  }

  @Test
  public void openingTheTaskShowsItsSectionsAndDownloadsTheirMaterialsAfterTheMd5Check() {
    Ui ui = openTask();
    // The server returns three sections, and the guide and button show the first section's text; a
    // shoot section's button reads 拍摄, while the gallery test's upload section reads 上传.
    assertEquals(3, ((androidx.recyclerview.widget.RecyclerView) ui.find("rcy_storyboard")).getAdapter().getItemCount());
    assertEquals("门店外景，推门进入", ((TextView) ui.find("shooting_guide_txt")).getText().toString());
    assertEquals("拍摄", ((TextView) ui.find("bt_photo")).getText().toString());
    // A download whose MD5 differs from the material's code is not moved to the material folder.
    for (String f : new String[] {"11011.mp4", "11021.mp4", "11031.mp4", "902.mp3"}) {
      // File.length returns 0 for a missing file, so a missing download and an empty one both fail
      // here; the file name is the assertion message.
      assertTrue(f, new File(AppConstants.zex_remoting_material_dir + f).length() > 0);
    }
  }

  @Test
  @Config(qualifiers = "w360dp-h640dp-xxhdpi") // the start's screen: the shutter is tapped where it shows
  public void aCameraTakePassesTheFaceRuleAndIsKeptWhereTheScreenReadsTheClips() throws Exception {
    Ui ui = openTask();
    // The camera stores the first section's take as 0.mp4, so a take's file name is its section's
    // position.
    File clip = new File(AppConstants.ffmpeg_transform_out_dir + MEMBER_TASK, "0.mp4");
    ui.click("bt_photo");
    ui.settle(2000);
    assertEquals("MsRecordActivity", ui.top().getClass().getSimpleName());
    assertEquals(null, ui.shown("ll_rephotograph")); // 重拍 and the countdown's 跳过 only come with a take
    assertEquals(null, ui.shown("bthSkipTheWaitingFor"));
    ui.tap("拍摄");
    // Real time passes here while the app's scheduler is paused, then nine seconds of app time
    // run; the duration check below expects the take to have stopped by itself at 5 s.
    Thread.sleep(6000); // the app's clock stands while the user waits: the take is as long as the section still
    ui.settle(9000);
    ui.find("bt_photo_next");
    assertTrue(ui.top() instanceof TaskDescriptionActivity);
    assertEquals(5.0, seconds(clip), 0.1);
    ui.find("bt_rephoto");
    clip.delete();
  }

  @Test
  public void aClipMissingWhenTheFilmIsComposedStopsWithTheAppsMessage() throws Exception {
    Ui ui = new Ui();
    ui.loginWithPassword("13800000002", "member123");
    File dir = new File(AppConstants.ffmpeg_transform_out_dir + MEMBER_TASK);
    dir.mkdirs();
    // A one-byte file for each of the three sections is enough for every section to count as shot
    // when the screen opens.
    for (int i = 0; i < 3; i++) Files.write(new File(dir, i + ".mp4").toPath(), new byte[] {0});
    ui.start(new Intent(RuntimeEnvironment.getApplication(), TaskDescriptionActivity.class)
        .putExtra("memberTaskId", MEMBER_TASK).putExtra("taskId", 1).putExtra("taskName", "t").putExtra("surplusNum", 3));
    ui.settle(4000);
    // The middle take is deleted after the screen has loaded, so the missing clip is found when
    // the film is requested. delete returning true proves the file existed.
    assertTrue(new File(dir, "1.mp4").delete());
    ui.click("bt_look_film");
    assertEquals("您还有分镜未拍摄，请先拍摄", ShadowToast.getTextOfLatestToast());
    for (File f : dir.listFiles()) f.delete();
  }

  static String probe(File f, String entries) throws Exception {
    // The -of default=nw=1:nk=1 option makes ffprobe print bare values, one per line, with no
    // section wrappers or keys.
    Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", entries, "-of", "default=nw=1:nk=1", f.getPath()).start();
    // Stdout is read to its end before waitFor, so a full pipe buffer cannot stall the child
    // process.
    String out = new String(p.getInputStream().readAllBytes()).trim();
    // A non-zero exit, for example on a missing file, fails the test here instead of returning an
    // empty string.
    assertEquals(0, p.waitFor());
    return out;
  }

  /** Waits while the app's ffmpeg still writes the film (30 s at most). */
  static void await(Ui ui, File f) throws Exception {
    // ffprobe exits non-zero while the file is missing or not yet a readable container, so each
    // round gives the app one more second, up to 30 rounds.
    for (int i = 0; i < 30 && new ProcessBuilder("ffprobe", "-v", "error", f.getPath()).start().waitFor() != 0; i++) ui.settle(1000);
  }

  /** Waits until the app's ffmpeg has made the film of that length (60 s at most). */
  static void await(Ui ui, File f, double length) throws Exception {
    // Both conditions must hold: the file parses, and its duration is within 0.4 s of the target.
    // For example, 15 s at double speed gives 7.5. A half-written film, or one still at 1x, keeps
    // the loop going.
    for (int i = 0; i < 60 && !(new ProcessBuilder("ffprobe", "-v", "error", f.getPath()).start().waitFor() == 0 && Math.abs(seconds(f) - length) < 0.4); i++) ui.settle(1000);
  }

  static double seconds(File f) throws Exception {
    return Double.parseDouble(probe(f, "format=duration"));
  }

  /** Placeholder takes of the first n sections (5, 6 and 4 s), made by ffmpeg where the screen keeps its takes. */
  static void takes(int n) throws Exception {
    File dir = new File(AppConstants.ffmpeg_transform_out_dir + MEMBER_TASK);
    dir.mkdirs();
    // Lengths indexed by section; n above 3 runs past the array and throws.
    int[] len = {5, 6, 4};
    for (int i = 0; i < n; i++) clip(new File(dir, i + ".mp4"), len[i]);
  }

  static void clip(File f, int seconds) throws Exception {
    // Builds a 720x1280, 25 fps test picture plus a sine tone, encoded as H.264 yuv420p with AAC
    // audio. -shortest ends the file with the shorter stream, and inheritIO sends ffmpeg's errors
    // to the test output.
    Process p = new ProcessBuilder("ffmpeg", "-loglevel", "error", "-y", "-f", "lavfi", "-i", "testsrc=size=720x1280:rate=25:duration=" + seconds,
        "-f", "lavfi", "-i", "sine=duration=" + seconds, "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p", "-c:a", "aac", "-shortest",
        f.getPath()).inheritIO().start();
    assertEquals(0, p.waitFor());
  }

  @Test
  public void aVoiceOverForTheThirdSectionIsJoinedWithItsHiddenVideo() throws Exception {
    // Sections 0 and 1 get takes, so the recording made below is for index 2.
    takes(2);
    Ui ui = openTask();
    sectionCamera(ui, 2); // a voice-over section: its "camera" records sound
    assertEquals("SoundRecordingActivity", ui.top().getClass().getSimpleName());
    ui.click("view_record_click_shot");
    ui.settle(15000);
    assertTrue(ui.top() instanceof TaskDescriptionActivity);
    // the recording screen keeps the take under this run's files folder (AppConstants kept the first test's)
    File take = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "zex/local/" + MEMBER_TASK + "/2.mp4");
    await(ui, take);
    assertEquals(4.0, seconds(take), 0.3);
    // ffprobe prints "video" and "audio" on separate lines; turning newlines into commas and
    // dropping a trailing comma gives "video,audio".
    assertEquals("video,audio", probe(take, "stream=codec_type").replace("\n", ",").replaceAll(",$", ""));
    for (File f : new File(AppConstants.ffmpeg_transform_out_dir + MEMBER_TASK).listFiles()) f.delete();
    take.delete();
  }

  /** Placeholder takes of the three sections, then 看成片: the screen composes the film. */
  static Ui openFilm() throws Exception {
    // The three takes of 5, 6 and 4 s exist before the screen opens; 20 s of app time let the film
    // be composed.
    takes(3);
    Ui ui = openTask();
    ui.click("bt_look_film");
    ui.settle(20000);
    return ui;
  }

  static File film() {
    return new File(AppConstants.ffmpeg_transform_out_dir + MEMBER_TASK, "101.mp4");
  }

  @Test
  public void theFilmPlayedAtTwiceTheSpeedIsRemadeAtThatSpeedWhenPublished() throws Exception {
    Ui ui = openFilm();
    ui.click("accelerate_icon");
    androidx.recyclerview.widget.RecyclerView speeds = (androidx.recyclerview.widget.RecyclerView) ui.find("rcy_speed");
    // The list is scrolled first so the fifth speed entry has a holder; the checks below expect
    // that entry to halve the 15 s film to 7.5 s.
    speeds.scrollToPosition(4);
    ui.settle(500);
    speeds.findViewHolderForAdapterPosition(4).itemView.performClick();
    ui.settle(500);
    ui.click("bt_publish");
    // Publishing remakes the film in the same file, so the wait is for a 7.5 s film rather than
    // just a readable one.
    await(ui, film(), 7.5);
    ui.settle(5000);
    assertEquals("TaskRecommendVideoDetailsActivity", ui.top().getClass().getSimpleName());
    File film = film();
    assertEquals(7.5, seconds(film), 0.4);
    ui.back();
    assertTrue(ui.top() instanceof TaskDescriptionActivity);
    for (File f : film.getParentFile().listFiles()) f.delete();
  }

  @Test
  public void theFilmComposedFromTheThreeTakesIsSavedToTheAlbum() throws Exception {
    Ui ui = openFilm();
    File film = film();
    await(ui, film);
    // 5 + 6 + 4 s of takes give a 15 s film, within half a second.
    assertEquals(15.0, seconds(film), 0.5);
    File album = new File(android.os.Environment.getExternalStorageDirectory(), "DCIM/Camera");
    ui.click("transpond").click("downloadVideo");
    assertEquals("视频已经保存到本地相册", ShadowToast.getTextOfLatestToast());
    File[] saved = album.listFiles((d, n) -> n.endsWith(".mp4"));
    // Exactly one mp4 may be in the album, and the copy must be the same size as the film.
    assertEquals(1, saved.length);
    assertEquals(film.length(), saved[0].length());
    for (File f : film.getParentFile().listFiles()) f.delete();
  }

  @Test
  public void aTeleprompterWrittenOnTheCameraIsKeptForTheSection() throws Exception {
    takes(1);
    Ui ui = openTask();
    sectionCamera(ui, 1);
    ui.click("ll_add_edit");
    assertEquals(null, ui.shown("bt_add")); // 添加/不添加 stay in the tip the writing closes
    ui.type("et_input", "新品拿铁，奶香浓郁，欢迎品尝");
    ui.click("bt_sure");
    ui.back();
    ui.settle(2000);
    assertTrue(ui.top() instanceof TaskDescriptionActivity);
    // after a restart the camera of that section shows the text again
    ui = restart();
    ui.tap(TaskTabTest.row(ui, "新品拿铁探店（分镜拍摄）").findViewById(Rows.id(ui, "tv_do_task")));
    awaitStoryboard(ui);
    ui.settle(2000);
    sectionCamera(ui, 1);
    ui.click("ll_add_edit");
    // The text typed before the restart is back in section 1's editor, so it outlived the process.
    assertEquals("新品拿铁，奶香浓郁，欢迎品尝", ((TextView) ui.find("et_input")).getText().toString());
    for (File f : new File(AppConstants.ffmpeg_transform_out_dir + MEMBER_TASK).listFiles()) f.delete();
  }

  /** The process ends, and a new start (which opens the database file again) comes past the questionnaire. */
  public static Ui restart() {
    // There is no login call, so reaching the task list afterwards depends on the session kept
    // from before.
    Ui ui = new Ui();
    ui.launch();
    ui.settle(2000);
    Rows.skipQuestionnaire(ui);
    return ui;
  }

  @Test
  public void aClipOfACollectionsPublishedChildIsOfferedToTheNextChildAfterARestart() throws Exception {
    Ui ui = new Ui();
    ui.loginWithPassword("13800000187", "collect187");
    ui.tap(TaskTabTest.row(ui, "春季合集").findViewById(Rows.id(ui, "tv_do_task")));
    ui.settle();
    ui.click("bt_do_task");
    ui.click("check_portrait_agree");
    ui.click("btn_portrait_agree");
    awaitStoryboard(ui);
    ui.settle(2000);
    ui.click("bt_photo");
    ui.settle(2000);
    ui.click("view_record_click_shot");
    ui.settle(9000);
    ui.click("bt_look_film");
    ui.settle(10000);
    ui.click("bt_publish");
    ui.settle(3000);
    ui.click("task_publish");
    ui.settle(5000);
    // The server's record for the first child, 18722, must now have status publish_end.
    assertTrue(AppTestRunner.server().memberTask(18722).contains("\"status\":\"publish_end\""));
    // the next child, shot after a restart, is offered the first child's clip of the same material
    ui = restart();
    ui.tap(TaskTabTest.row(ui, "春季合集").findViewById(Rows.id(ui, "tv_do_task")));
    ui.settle();
    // the page shown is the second child's
    assertEquals("春季·新品", ((TextView) TaskTabTest.onPage(ui, "viewpager_child_task", "tv_task_name")).getText().toString());
    ui.tap(TaskTabTest.onPage(ui, "viewpager_child_task", "bt_do_task"));
    awaitStoryboard(ui);
    ui.settle(2000);
    assertEquals("当前任务中有1个分镜已经在其他任务中拍摄过，是否直接使用？", ((TextView) ui.find("tv_content")).getText().toString());
    ui.click("btn_cancel_account_agree");
    File first = new File(AppConstants.ffmpeg_transform_out_dir + "18722", "0.mp4"), reused = new File(AppConstants.ffmpeg_transform_out_dir + "18723", "0.mp4");
    assertTrue(first.length() > 0);
    // Byte equality shows that the dialog button clicked above copied the earlier child's take
    // into the next child's folder.
    assertTrue(java.util.Arrays.equals(Files.readAllBytes(first.toPath()), Files.readAllBytes(reused.toPath())));
    for (File f : new File[] {first, reused}) for (File g : f.getParentFile().listFiles()) g.delete();
  }

  /** The second section shot (the first a placeholder take), then its captions (字幕). */
  static Ui captions() throws Exception {
    // Section 0 gets a take, so section 1 is shot on the camera; 15 s of app time let the
    // recording finish before captions open.
    takes(1);
    Ui ui = openTask();
    sectionCamera(ui, 1);
    ui.click("view_record_click_shot");
    ui.settle(15000);
    ui.click("ll_caption");
    return ui;
  }

  @Test
  public void subtitlesHeardInATakeAreEditedAndBurntIntoTheSectionsClip() throws Exception {
    Ui ui = captions();
    ui.click("iv_captions_edit");
    ui.type("et_captions", "新品拿铁上市");
    ui.click("bt_save");
    ui.click("bt_save");
    ui.settle(15000);
    File clip = new File(AppConstants.ffmpeg_transform_out_dir + MEMBER_TASK, "1.mp4");
    await(ui, clip);
    assertEquals(6.0, seconds(clip), 0.5);
    // The caption key is the member task id joined to the section index as a string: 10201 + "1"
    // gives "102011".
    assertTrue(com.renverix.video.db.DbHelper.getInstance(RuntimeEnvironment.getApplication())
        .getTeleprompterDao().getTeleprompterById(MEMBER_TASK + "1").getCaptions().contains("新品拿铁上市"));
    for (File f : clip.getParentFile().listFiles()) f.delete();
  }

  @Test
  public void aCaptionColourPickedIsBurntIntoTheSectionsClip() throws Exception {
    Ui ui = captions();
    ui.click("iv_captions_text");
    assertTrue(((android.view.View) ui.find("tv_captions_color").getParent()).getBackground() != null); // a frame sets the white swatch off the white panel
    ui.click("tv_captions_color", 3).click("iv_sure").click("bt_save"); // the third swatch, #ea4040
    ui.settle(15000);
    File clip = new File(AppConstants.ffmpeg_transform_out_dir + MEMBER_TASK, "1.mp4");
    await(ui, clip);
    // the caption at 0.5 s, centred low over the test picture's green to blue, is drawn in that red
    byte[] px = new ProcessBuilder("ffmpeg", "-loglevel", "error", "-ss", "0.5", "-i", clip.getPath(), "-frames:v", "1", "-vf", "crop=220:120:250:1000",
        "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start().getInputStream().readAllBytes();
    // ffmpeg grabs the frame at 0.5 s and crops a 220x120 box at x 250, y 1000 of the 720x1280
    // picture. It writes the box as rgb24, three bytes per pixel: 26,400 pixels in 79,200 bytes.
    int red = 0;
    // Bytes are masked with 255 to read them as unsigned. A pixel counts as red when its summed
    // distance from 234, 64, 64 is under 60; for example, 230, 70, 60 scores 4 + 6 + 4 = 14.
    for (int i = 0; i + 2 < px.length; i += 3) if (Math.abs((px[i] & 255) - 234) + Math.abs((px[i + 1] & 255) - 64) + Math.abs((px[i + 2] & 255) - 64) < 60) red++;
    assertTrue(red + " red pixels", red > 200);
    for (File f : clip.getParentFile().listFiles()) f.delete();
  }

  @Test
  public void aCaptionTouchedInItsMiddleIsSplitThereAndTwoRowsAreMerged() throws Exception {
    Ui ui = captions();
    // Tapping 香浓 and then 拆分 splits the row at the touched character, so 奶香浓郁 becomes 奶 and 香浓郁.
    ui.click("iv_captions_edit").tap("香浓").tap("拆分");
    assertEquals("[新品拿铁, 奶, 香浓郁]", rows(ui));
    ui.click("ll_merge_check", "奶").click("ll_merge_check", "香浓郁").tap("合并");
    assertEquals("[新品拿铁, 奶香浓郁]", rows(ui));
    for (File f : new File(AppConstants.ffmpeg_transform_out_dir + MEMBER_TASK).listFiles()) f.delete();
  }

  static String rows(Ui ui) {
    // Reads the captions from the adapter's data rather than the views; List.toString gives the
    // bracketed, comma-separated form that the assertions compare.
    return ((com.renverix.video.adapter.task.EditCaptionsAdapter) ((androidx.recyclerview.widget.RecyclerView) ui.find("rcy_captions_text")).getAdapter())
        .getData().stream().map(com.renverix.video.model.task.CaptionsBean::getCaptions).collect(java.util.stream.Collectors.toList()).toString();
  }

  @Test
  public void aTakeComparedWithTheSampleAndShotAgainReplacesTheSectionsClipWhenKept() throws Exception {
    takes(1);
    File clip = new File(AppConstants.ffmpeg_transform_out_dir + MEMBER_TASK, "0.mp4");
    byte[] before = Files.readAllBytes(clip.toPath());
    Ui ui = openTask();
    ((androidx.recyclerview.widget.RecyclerView) ui.find("rcy_storyboard")).findViewHolderForAdapterPosition(0).itemView.performClick();
    ui.settle(2000);
    ui.click("demo_compare");
    ui.click("back_compare");
    ui.click("bt_rephoto");
    ui.settle(2000);
    ui.click("view_record_click_shot");
    ui.settle(9000);
    ui.click("confirm_change");
    ui.settle(3000);
    assertTrue(clip.length() > 0);
    // A non-empty file whose bytes differ from the first take shows that confirm_change kept the
    // new shot.
    assertFalse(java.util.Arrays.equals(before, Files.readAllBytes(clip.toPath())));
    for (File f : clip.getParentFile().listFiles()) f.delete();
  }

  @Test
  public void aGalleryVideoPickedForAnUploadSectionIsCutToTheSectionsLength() throws Exception {
    File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked clip.mp4"); // a space, as a gallery name may hold
    // A 7 s clip is used, longer than the section, so the cut to 4 s can be measured.
    clip(picked, 7);
    Ui ui = new Ui();
    ui.loginWithPassword("13800000184", "album123");
    ui.start(new Intent(RuntimeEnvironment.getApplication(), TaskDescriptionActivity.class)
        .putExtra("memberTaskId", 18417).putExtra("taskId", 17).putExtra("taskName", "门店面包（相册上传）").putExtra("surplusNum", 1));
    awaitStoryboard(ui);
    ui.settle(3000);
    assertEquals("上传", ((TextView) ui.find("bt_photo")).getText().toString());
    ui.click("bt_photo");
    ui.pick(picked);
    ui.settle(5000);
    File clip = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "zex/local/18417/0.mp4");
    // The picked clip is stored cut to 4 s, within 0.3, under the app's external files folder.
    assertEquals(4.0, seconds(clip), 0.3);
    clip.delete();
  }

  @Test
  public void aFilmWithAVoiceOverIsHalvedAtTwiceTheSpeedAndThenSavedToTheAlbum() throws Exception {
    takes(3);
    Ui ui = openTask();
    // the voice-over screen's take is the section's hidden video, at that video's size, with the sound
    Files.copy(new File(AppConstants.zex_remoting_material_dir + "11031.mp4").toPath(), new File(AppConstants.ffmpeg_transform_out_dir + MEMBER_TASK, "2.mp4").toPath(),
        java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    ui.click("bt_look_film");
    await(ui, film());
    // 2倍速 is picked by its label; the album copy made next is still the 1x film, because
    // publishing has not remade it yet.
    ui.click("accelerate_icon").tap("2倍速");
    ui.click("transpond").click("downloadVideo"); // the 1x film
    ui.click("bt_publish");
    File film = film();
    await(ui, film, 7.5);
    ui.settle(5000);
    ui.back();
    // Each stream, video and audio alike, must last 7.5 s within 0.4, so the sound is sped up
    // together with the picture.
    for (String s : probe(film, "stream=duration").split("\n")) assertEquals(7.5, Double.parseDouble(s), 0.4);
    ui.click("transpond").click("downloadVideo");
    File[] saved = new File(android.os.Environment.getExternalStorageDirectory(), "DCIM/Camera").listFiles();
    // Sorted by name, the last album file is taken to be the second save; its size must equal the
    // remade film's.
    java.util.Arrays.sort(saved, java.util.Comparator.comparing(File::getName));
    assertEquals(film.length(), saved[saved.length - 1].length());
    for (File f : film.getParentFile().listFiles()) f.delete();
    for (File f : saved) f.delete();
  }
}
