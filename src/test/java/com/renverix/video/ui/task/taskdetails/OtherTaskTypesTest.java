/*
 * Exercises member 102's photo, template-video and example-video screens against the test server,
 * each opened directly by Intent after a password login. Several tests reach into the server's
 * private state by reflection to change a template's editFlag and stickers, replace a file's bytes
 * or hold the state's monitor, and the @After hook forgets the published tasks, restores the
 * template and deletes cached template files, since the app's folders persist between tests. Film
 * checks run the ffmpeg command to make test pictures and films and to measure the pitch and first
 * frame of what the app composed.
 */
package com.renverix.video.ui.task.taskdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.robo.AppTestRunner;
import com.renverix.video.robo.Ui;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The photo task, the template-video task and a task's example video, as member 102 does them. */
@RunWith(AppTestRunner.class)
public class OtherTaskTypesTest {
  /** Other tests expect member 102's tasks and template 201 as seeded, and the template's film as the server gives it, without a changed voice (the app's folders outlive a test). */
  @After
  public void forgetTheFinishedTasks() {
    // Forgetting the tasks drops what a test published, so the next test sees the seeded member
    // tasks.
    for (int id : new int[] {10202, 10203}) AppTestRunner.server().forgetMemberTask(id);
    // Deleting these cached files makes the next template test download them again instead of
    // reusing a film with a changed voice or an old sticker picture.
    for (String f : new String[] {"2/201/voice.mp4", "2/201.mp4", "2/201_compose.mp4", "7701.png", "7701.webp"}) new java.io.File(AppConstants.zex_cache_material_dir + f).delete();
    try {
      // Restores the template as editable with no stickers; the hook declares no checked
      // exception, so any failure is rethrown as an AssertionError.
      template("true", "[]");
    } catch (Exception e) {
      throw new AssertionError(e);
    }
  }

  static Ui member() {
    Ui ui = new Ui();
    ui.loginWithPassword("13800000002", "member123");
    return ui;
  }

  static Intent to(Class<?> c) {
    return new Intent(RuntimeEnvironment.getApplication(), c);
  }

  /** The photo task's folder, emptied: what the member shot in earlier sessions is gone. */
  static String photoDir(int memberTaskId) {
    java.io.File dir = new java.io.File(com.renverix.video.constants.AppConstants.ffmpeg_transform_out_dir + memberTaskId + "/");
    // listFiles gives null when the folder does not exist yet, hence the guard; the returned path
    // ends in a slash so callers append file names directly.
    java.io.File[] old = dir.listFiles();
    if (old != null) for (java.io.File f : old) f.delete();
    dir.mkdirs();
    return dir.getPath() + "/";
  }

  static Ui photoTask(Ui ui, int memberTaskId) {
    ui.start(to(TaskPhotoActivity.class).putExtra("memberTaskId", memberTaskId).putExtra("taskId", 3).putExtra("taskName", "甜品图文笔记（图文）"));
    // The wait lets the photo screen's materials download before the caller acts on it.
    ui.settle(3000);
    return ui;
  }

  /** The template task's editor, opened from its preview. */
  static Ui templateEditor() {
    Ui ui = member();
    ui.start(to(TaskRecommendVideoPreviewActivity.class).putExtra("taskId", 2).putExtra("taskName", "门店日常（模板视频）"));
    ui.settle(3000);
    ui.click("bt_edit_video");
    ui.settle(2000);
    return ui;
  }

  @Test
  public void photoTaskShootsEachSectionAndUploadsThePictures() {
    publishPhotoTask(member(), 10203);
    String stored = AppTestRunner.server().memberTask(10203);
    // Each picture is stored under a name ending in its material number, and the sequence lists
    // the three in order.
    assertTrue(stored, stored.contains("-3101.jpg\"") && stored.contains("-3102.jpg\"") && stored.contains("-3103.png\""));
    assertTrue(stored, stored.contains("\"imageSeqs\":[\"1\",\"2\",\"3\"]"));
  }

  /** The member shoots both sections of the photo task, looks at the result and publishes it. */
  static Ui publishPhotoTask(Ui ui, int memberTaskId) {
    photoDir(memberTaskId);
    photoTask(ui, memberTaskId);
    ui.click("bt_photo");
    assertTrue(ui.log(), ui.top() instanceof com.renverix.video.ui.camera.CameraActivity);
    // The first section is shot with the button labelled 拍照; the second, after bt_photo_next, with
    // view_image_click_shot.
    ui.tap("拍照");
    ui.settle(1500);
    ui.click("bt_photo_next");
    ui.settle(1000);
    ui.click("bt_photo").click("view_image_click_shot");
    ui.settle(1500);
    ui.click("bt_look_film");
    ui.settle(1000);
    ui.click("bt_publish");
    ui.settle(1500);
    assertTrue(ui.log(), ui.top() instanceof com.renverix.video.ui.camera.VideoPublishActivity);
    ui.click("task_publish");
    ui.settle(2000);
    return ui;
  }

  @Test
  public void aPhotoSectionLeftEmptyStopsTheUpload() throws Exception {
    // an earlier session shot section 1 and built the film; section 2's picture is gone
    String dir = photoDir(10203);
    // Files 3101.jpg and 3103.png plus the built film 101.jpg exist but no 3102 file, so one
    // section counts as unshot and publishing stops with the toast below.
    for (String f : new String[] {"3101.jpg", "3103.png", "101.jpg"}) new java.io.File(dir + f).createNewFile();
    Ui ui = photoTask(member(), 10203);
    ui.click("bt_publish");
    assertEquals("您还有分镜未拍摄，请先拍摄", ShadowToast.getTextOfLatestToast());
    assertTrue(ui.top() instanceof TaskPhotoActivity);
  }

  @Test
  @SuppressWarnings("unchecked")
  public void aPhotoMaterialFailingItsMd5CheckIsNotLeftInTheCache() throws Exception {
    // The server keeps its files map inside a private state object, reached here by reflection.
    java.lang.reflect.Field state = backend.BackendServer.class.getDeclaredField("state");
    state.setAccessible(true);
    Object st = state.get(AppTestRunner.server());
    java.lang.reflect.Field f = st.getClass().getDeclaredField("files");
    f.setAccessible(true);
    java.util.Map<String, byte[]> files = (java.util.Map<String, byte[]>) f.get(st);
    // Three bytes that differ from the real picture make the downloaded file fail its MD5 check.
    files.put("img-logo.png", new byte[] {1, 2, 3}); // not the bytes the material's code was made from
    try {
      // Removing the earlier downloaded copy forces the photo screen to download the material
      // again.
      new java.io.File(AppConstants.zex_remoting_material_dir + "3903.png").delete();
      photoTask(member(), 10203);
      assertEquals("素材下载失败请返回重试", ShadowToast.getTextOfLatestToast());
      assertFalse(new java.io.File(AppConstants.zex_cache_material_dir + "3903.png").exists());
    } finally {
      // The entry is removed whether or not the assertions pass.
      files.remove("img-logo.png");
    }
  }

  @Test
  public void templateTaskLocksATemplateAndUploadsTheComposedFilm() {
    Ui ui = templateEditor();
    assertTrue(ui.top() instanceof TaskRecommendVideoDetailsActivity);
    ui.click("tv_compose_publish");
    ui.settle(3000);
    ui.click("task_publish");
    ui.settle(2000);
    String stored = AppTestRunner.server().memberTask(10202);
    // Publishing locks template 201 on the member task and stores the composed film under a name
    // ending -201.mp4.
    assertTrue(stored, stored.contains("\"lockedVideoId\":201") && stored.contains("-201.mp4\""));
  }

  @Test
  public void aFilmToEditWithNoStickerListOpensTheEditor() throws Exception {
    java.io.File film = java.io.File.createTempFile("film", ".mp4");
    // A one-second test-pattern film from ffmpeg's lavfi source gives the editor a real file to
    // open.
    new ProcessBuilder("ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=d=1:s=360x640", film.getPath()).start().waitFor();
    Ui ui = member();
    // as a task's detail sends it when its editStickerList is null: no stickers to put on the film
    ui.start(to(TaskRecommendVideoDetailsActivity.class).putExtra("taskId", 1).putExtra("videoId", 10201)
        .putExtra("editFlag", true).putExtra("videoUrl", film.getPath()).putExtra("taskName", "新品拿铁探店（分镜拍摄）"));
    ui.settle();
    assertTrue(ui.top() instanceof TaskRecommendVideoDetailsActivity);
  }

  @Test
  public void publishTappedBeforeTheTemplateDetailArrivesAsksToWait() throws Exception {
    Ui ui = member();
    java.lang.reflect.Field state = backend.BackendServer.class.getDeclaredField("state");
    state.setAccessible(true);
    // Both the start and the tap run while this thread holds the monitor of the server's state
    // object; settling happens only after the monitor is released.
    synchronized (state.get(AppTestRunner.server())) { // the server answers the detail only after the tap
      ui.start(to(TaskRecommendVideoDetailsActivity.class).putExtra("taskId", 2).putExtra("videoId", 201)
          .putExtra("taskName", "门店日常（模板视频）").putExtra("videoUrl", AppTestRunner.server().apiUrl() + "files/tpl201.mp4"));
      ui.find("tv_compose_publish").performClick();
    }
    ui.settle(2000);
    assertEquals("素材正在下载中，请稍后重试！", ShadowToast.getTextOfLatestToast());
    assertTrue(ui.top() instanceof TaskRecommendVideoDetailsActivity);
  }

  @Test
  public void theUncleVoiceOfATemplateComposesAFilmOfALowerPitch() throws Exception {
    Ui ui = templateEditor();
    // Picks the voice tab, the 大叔 voice by its cover, closes the panel by tapping outside, then
    // composes.
    ui.click("rb_recommend_voice").click("iv_voice_cover", "大叔").click("touch_outside").click("tv_compose_publish");
    ui.settle(5000);
    assertTrue(ui.log(), ui.top() instanceof com.renverix.video.ui.camera.VideoPublishActivity);
    String film = ui.top().getIntent().getStringExtra("outputPath");
    // Lower pitch means fewer zero crossings: with the original at a rate of 0.05, the composed
    // film must measure below 0.045.
    assertTrue(zeroCrossings(film) < 0.9 * zeroCrossings(AppConstants.zex_cache_material_dir + "2/201.mp4"));
  }

  @Test
  public void aVoiceThatFailsToSaveClosesItsProgressDialog() {
    Ui ui = templateEditor();
    // Without the extracted wav the voice change fails to save, and that failure must still
    // dismiss the progress dialog.
    new java.io.File(AppConstants.zex_cache_videoBg_dir + "2/201/201.wav").delete(); // the film's extracted sound is gone
    ui.click("rb_recommend_voice").click("iv_voice_cover", "大叔").click("touch_outside").click("tv_compose_publish");
    ui.settle(3000);
    assertEquals("变音保存失败", ShadowToast.getTextOfLatestToast());
    assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
  }

  @Test
  @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
  public void aPickedCoverFillsTheFilmsFirstFrame() throws Exception {
    Ui ui = templateEditor();
    java.io.File red = java.io.File.createTempFile("red", ".png");
    // A single 720x1280 solid red frame, used below as the picked cover.
    new ProcessBuilder("ffmpeg", "-y", "-f", "lavfi", "-i", "color=c=red:s=720x1280", "-frames:v", "1", red.getPath()).start().waitFor();
    ui.click("rb_recommend_cover").click("ll_upload_cover").click("tv_check_album").pick(red).click("bt_upload_cover_confirm").click("tv_compose_publish");
    ui.settle(5000);
    String film = ui.top().getIntent().getStringExtra("outputPath");
    // The composed film's first frame scaled to 8x8 as raw RGB gives 8*8*3 = 192 bytes.
    byte[] rgb = new ProcessBuilder("ffmpeg", "-i", film, "-frames:v", "1", "-vf", "scale=8:8", "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start().getInputStream().readAllBytes();
    assertEquals(film, 8 * 8 * 3, rgb.length);
    // Every pixel must be strongly red and low in green; blue is not checked.
    for (int i = 0; i < rgb.length; i += 3) assertTrue(film + " at " + i / 3, (rgb[i] & 255) > 200 && (rgb[i + 1] & 255) < 60);
  }

  /** The rate at which a film's sound crosses zero (twice its pitch over the sample rate), by ffmpeg's astats. */
  static double zeroCrossings(String film) throws Exception {
    // Resampling to 44100 Hz first makes rates from films with different sample rates comparable.
    Process p = new ProcessBuilder("ffmpeg", "-i", film, "-af", "aresample=44100,astats", "-f", "null", "-").redirectErrorStream(true).start();
    Matcher m = Pattern.compile("Zero crossings rate: ([0-9.]+)").matcher(new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    // astats prints one rate per channel and then the overall one, so the loop keeps the last
    // match; -1 means no rate was printed.
    double overall = -1;
    while (m.find()) overall = Double.parseDouble(m.group(1));
    return overall;
  }

  /** The template task's preview, its first template published as it is (not editable) with these stickers; the named files of the cache are made first. */
  static Ui templatePreview(String stickers, String... cached) throws Exception {
    // Set on the server before the preview opens, so the preview loads this template.
    template("false", stickers);
    for (String name : cached) {
      java.io.File f = new java.io.File(AppConstants.zex_cache_material_dir + name);
      f.getParentFile().mkdirs();
      // Names ending .mp4 get a one-second 360x640 test-pattern film at 25 fps; any other name
      // gets the fixed bytes decoded from the Base64 literal.
      if (name.endsWith(".mp4")) new ProcessBuilder("ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=size=360x640:rate=25", "-t", "1", "-pix_fmt", "yuv420p", f.getPath()).start().waitFor();
      else java.nio.file.Files.write(f.toPath(), java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg=="));
    }
    Ui ui = member();
    ui.start(to(TaskRecommendVideoPreviewActivity.class).putExtra("taskId", 2).putExtra("taskName", "门店日常（模板视频）"));
    ui.settle(3000);
    return ui;
  }

  /** Sets the template task's first template's editFlag and sticker list (JSON) on the server, whose gson lives outside the sandbox. */
  static void template(String editFlag, String stickers) throws Exception {
    java.lang.reflect.Field state = backend.BackendServer.class.getDeclaredField("state");
    state.setAccessible(true);
    Object st = state.get(AppTestRunner.server());
    // task(int) is private on the state object, and JsonParser is loaded through the server's
    // class loader because the server's gson classes are not the test's, so values must be built
    // with the server's copy.
    java.lang.reflect.Method task = st.getClass().getDeclaredMethod("task", int.class), parse = st.getClass().getClassLoader().loadClass("com.google.gson.JsonParser").getMethod("parseString", String.class);
    task.setAccessible(true);
    // Task 2's templates array; its first entry is the template being changed.
    Object tasks = task.invoke(st, 2), tpl = tasks.getClass().getMethod("getAsJsonArray", String.class).invoke(tasks, "templates");
    tpl = tpl.getClass().getMethod("get", int.class).invoke(tpl, 0);
    // JsonObject.add replaces an existing key, and each value is parsed as JSON, so "false"
    // becomes a boolean, "null" a JSON null and "[]" an empty array.
    for (String[] kv : new String[][] {{"editFlag", editFlag}, {"stickerList", stickers}}) tpl.getClass().getMethod("add", String.class, parse.getReturnType()).invoke(tpl, kv[0], parse.invoke(null, kv[1]));
  }

  /** A sticker of template 201 showing throughout, its picture named PICTURE on the server, with the text object given (or none). */
  static String sticker(String picture, String text) {
    // The text argument is spliced in just before the sticker's closing brace, so it must be empty
    // or start with a comma, as TEXT does.
    return "[{\"stickerImg\": {\"stickerId\": 7701, \"stickerUrl\": \"" + AppTestRunner.server().apiUrl() + "files/" + picture
        + "\", \"posX\": 10, \"posY\": 10, \"posW\": 20, \"posH\": 10, \"startTimeVal\": 0, \"endTimeVal\": 9}" + text + "}]";
  }

  static final String TEXT = ", \"stickerText\": {\"id\": 7702, \"text\": \"早安\", \"posX\": 10, \"posY\": 30, \"posW\": 50, \"posH\": 10, \"startTimeVal\": 0, \"endTimeVal\": 1}";

  @Test
  public void aStickerPictureDownloadedOnPublishGoesOnToThePublishScreen() throws Exception {
    // Only the films are cached, so the sticker picture 7701.png has to be downloaded during
    // publish, which the assertions below check.
    Ui ui = templatePreview(sticker("st7701.png", TEXT), "2/201.mp4", "2/201_compose.mp4");
    ui.click("bt_edit_video");
    ui.settle(3000);
    assertTrue(ui.log(), ui.top() instanceof com.renverix.video.ui.camera.VideoPublishActivity);
    assertTrue(new java.io.File(AppConstants.zex_cache_material_dir + "7701.png").exists());
    assertTrue(ui.top().getIntent().getStringExtra("outputPath").endsWith("2/201_compose.mp4"));
  }

  @Test
  public void aStickerWithoutTextPlaysInThePreviewAndPublishes() throws Exception {
    // Here the picture is already cached, so publishing needs no sticker download.
    Ui ui = templatePreview(sticker("st7701.png", ""), "7701.png", "2/201.mp4", "2/201_compose.mp4");
    ui.click("bt_edit_video");
    ui.settle(3000);
    assertTrue(ui.log(), ui.top() instanceof com.renverix.video.ui.camera.VideoPublishActivity);
  }

  @Test
  public void aTemplateWithNoStickerListPublishesItsDownloadedFilm() throws Exception {
    // "null" sets the sticker list to JSON null; publishing then passes on the downloaded film
    // 2/201.mp4 rather than a composed one.
    Ui ui = templatePreview("null");
    ui.click("bt_edit_video");
    ui.settle(3000);
    assertTrue(ui.log(), ui.top() instanceof com.renverix.video.ui.camera.VideoPublishActivity);
    assertTrue(ui.top().getIntent().getStringExtra("outputPath").endsWith("2/201.mp4"));
  }

  @Test
  public void aWebpStickerShowsItsCachedPicture() throws Exception {
    Ui ui = templatePreview(sticker("st7701.webp", TEXT), "7701.webp");
    // The first child of rl_add_sticker is the drawee showing the sticker; its controller's text
    // names the URI it loads, which must be the cached webp file.
    Object shown = ((com.facebook.drawee.view.SimpleDraweeView) ((android.view.ViewGroup) ui.find("rl_add_sticker")).getChildAt(0)).getController();
    assertTrue(String.valueOf(shown), String.valueOf(shown).contains("uri=file://" + AppConstants.zex_cache_material_dir + "7701.webp"));
  }

  /** Member 102's task detail, then its 任务样例. */
  static Ui taskSample(int memberTaskId) {
    Ui ui = member();
    // Opens the detail for the given member task and then its sample screen, asserting that the
    // sample screen is on top.
    ui.start(to(TaskDetailsActivity.class).putExtra("memberTaskId", memberTaskId));
    ui.settle(3000);
    ui.click("rl_task_sample");
    ui.settle(2000);
    assertTrue(ui.top() instanceof RushSampleCourseDescriptionActivity);
    return ui;
  }

  @Test
  public void taskDetailOpensTheExampleVideoWhichDownloads() {
    Ui ui = taskSample(10201);
    ui.click("transpond").click("downloadVideo");
    ui.settle(2000);
    assertEquals("下载完成", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void anImageTextTasksExampleShowsEachSectionsPictureBeforeAnyTake() {
    Ui ui = taskSample(10203);
    assertEquals("a page for each of the task's three sections", 3, ((android.view.ViewGroup) ui.find("banner_indicator")).getChildCount());
    ui.click("transpond").click("downloadVideo");
    ui.settle(2000);
    assertEquals("下载完成", ShadowToast.getTextOfLatestToast());
  }
}
