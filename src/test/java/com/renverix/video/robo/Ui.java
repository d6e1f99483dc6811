package com.renverix.video.robo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Drives the app as a user does: starts the launcher, then taps, types and goes back on whatever
 * window is on top (popups and dialogs first), starting each activity the app asks for and letting
 * the main looper and the network answers run between steps. Used by the start and by the tests.
 */
public class Ui {
  private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
  private final StringBuilder out = new StringBuilder();
  /** Screens asked for and not yet up, since when, and the calls in flight at that moment. */
  private final List<org.robolectric.shadows.ShadowActivity.IntentForResult> pending = new ArrayList<>();
  private long pendingSince;
  private List<okhttp3.Call> sentBefore;
  private android.widget.Toast lastToast;
  private Gallery gallery;
  /** What the frames are drawn on. */
  private Bitmap frame;
  private final java.util.Set<Object> answered = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
  /** The notifications shown so far, by tag and id, as printed. */
  private final java.util.Map<String, String> notified = new java.util.HashMap<>();
  /** Screens that finished below the top, by the screen under each (that asked): their results wait until it comes back. */
  private final java.util.Map<Activity, List<Activity>> resultsFor = new java.util.IdentityHashMap<>();
  /** The request each screen was started for (-1: not for a result). */
  private final java.util.Map<Activity, Integer> requestOf = new java.util.IdentityHashMap<>();

  /**
   * Taps and lookups reach only the top modal window and a disabled view takes no tap, as a user's (the
   * start sets it); off, they reach the windows under a dialog too, as the tests were written.
   */
  public boolean asUser;

  /** Intents the app sent to other apps (installer, system settings ...), oldest first. */
  public final List<Intent> elsewhere = new ArrayList<>();

  public Activity launch() {
    Application app = RuntimeEnvironment.getApplication();
    if (!stack.isEmpty()) stack.peek().pause().stop(); // a relaunch: the user left the app, its process ended
    while (!stack.isEmpty()) stack.pop().destroy();
    ArouterReset.reinit(app);
    try { // a launch is a new process: no subscribers or sticky events left in EventBus by earlier screens
      Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
      bus.setAccessible(true);
      bus.set(null, null);
      // nor the database it held open (in an earlier test's files): the app opens it again
      Field db = com.renverix.video.db.DbHelper.class.getDeclaredField("INSTANCE");
      db.setAccessible(true);
      if (db.get(null) != null) ((androidx.room.RoomDatabase) db.get(null)).close();
      db.set(null, null);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    // the device's shared storage outlives a process (the app keeps its album folder in a static)
    java.nio.file.Path storage = java.nio.file.Paths.get(System.getProperty("java.io.tmpdir"), "renverix-storage-" + ProcessHandle.current().pid());
    storage.toFile().mkdirs();
    org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(storage);
    org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED); // mounted, as on a device
    // nor the last tap time of the double-tap guard, which an earlier test's clock left ahead
    com.renverix.video.utils.AntiClickUtils.lastClickTime = 0;
    Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
    List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
    if (found.isEmpty()) throw new IllegalStateException("no launcher activity in the manifest");
    launch.setClassName(app.getPackageName(), found.get(0).activityInfo.name);
    start(launch);
    settle();
    return top();
  }

  /** From the launcher: agrees on a first start, then logs in with a password, as a user does. */
  public Activity loginWithPassword(String mobile, String password) {
    launch();
    if (top() instanceof com.renverix.video.ui.login.SplashActivity) click("btn_confirm");
    click("login_password").type("edit_phone", mobile).type("edit_password", password);
    ((android.widget.CheckBox) find("i_agree")).setChecked(true);
    click("login_default");
    settle(3000);
    return top();
  }

  /** Starts a screen of the manifest over the top one with a plain intent ("open .ui.test.TestFFmpegActivity"). */
  public Activity open(String name) {
    Application app = RuntimeEnvironment.getApplication();
    Intent intent = new Intent().setClassName(app.getPackageName(), name.startsWith(".") ? app.getPackageName() + name : name);
    if (app.getPackageManager().resolveActivity(intent, 0) == null) throw new IllegalArgumentException("no activity " + name + " in the manifest");
    start(intent);
    settle();
    return top();
  }

  public Activity top() {
    return stack.isEmpty() ? null : stack.peek().get();
  }

  public boolean closed() {
    return stack.isEmpty();
  }

  public void start(Intent intent) {
    Class<? extends Activity> cls;
    try {
      cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException("no class for " + intent.getComponent(), e);
    }
    // the screen gets a copy of the intent, parcelled as a device hands it over
    android.os.Parcel p = android.os.Parcel.obtain();
    intent.writeToParcel(p, 0);
    p.setDataPosition(0);
    Intent copy = Intent.CREATOR.createFromParcel(p);
    p.recycle();
    copy.setExtrasClassLoader(cls.getClassLoader());
    if (!stack.isEmpty()) stack.peek().pause().stop();
    stack.push(Robolectric.buildActivity(cls, copy).setup());
    say("[" + cls.getSimpleName() + "]");
  }

  /**
   * Runs what the main looper holds for at least the given time, and on while the app's HTTP
   * client has calls in flight (20 s at most), following started activities.
   */
  public void settle(long millis) {
    long start = System.currentTimeMillis();
    long last = start;
    int quiet = 0;
    do {
      // the app's clock goes on at least as fast as the wall clock, on a slow machine too
      long now = System.currentTimeMillis();
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(50, now - last)));
      last = now;
      follow();
      quiet = busy() ? 0 : quiet + 1;
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
      long spent = System.currentTimeMillis() - start;
      if (spent >= millis && quiet >= 3 || spent > 20_000) break;
    } while (true);
  }

  private static boolean busy() {
    return client().dispatcher().runningCallsCount() > 0;
  }

  /** The app's HTTP client. */
  private static okhttp3.OkHttpClient client() {
    try {
      Field f = com.common.httplib.HttpUtils.class.getDeclaredField("client");
      f.setAccessible(true);
      okhttp3.OkHttpClient client = (okhttp3.OkHttpClient) f.get(com.common.httplib.HttpUtils.getInstance());
      return client != null ? client : new okhttp3.OkHttpClient();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  public void settle() {
    settle(800);
  }

  private void follow() {
    android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
    if (t != null && t != lastToast) {
      lastToast = t;
      say("toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
    for (android.service.notification.StatusBarNotification n : notifications().getActiveNotifications()) {
      android.os.Bundle x = n.getNotification().extras;
      String line = "notification: " + x.getCharSequence("android.title") + (x.getCharSequence("android.text") == null ? "" : ": " + x.getCharSequence("android.text"));
      if (!line.equals(notified.put(n.getTag() + ":" + n.getId(), line))) say(line);
    }
    if (top() != null) allowPermissions(top());
    String pkg = RuntimeEnvironment.getApplication().getPackageName();
    while (true) {
      // an activity below the top may start one too, just before it finishes
      for (ActivityController<? extends Activity> c : stack) {
        for (org.robolectric.shadows.ShadowActivity.IntentForResult i; (i = shadowOf(c.get()).getNextStartedActivityForResult()) != null; ) pending.add(i);
      }
      for (org.robolectric.shadows.ShadowActivity.IntentForResult i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult()) != null; ) pending.add(i);
      shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // the same starts, without their requests
      if (pending.isEmpty()) break;
      if (pendingSince == 0) {
        pendingSince = System.currentTimeMillis();
        sentBefore = new ArrayList<>(client().dispatcher().runningCalls());
      }
      // the loopback server answers the calls sent before a new screen is up (3 s at most)
      sentBefore.retainAll(client().dispatcher().runningCalls());
      if (!sentBefore.isEmpty() && System.currentTimeMillis() - pendingSince < 3000) return;
      pendingSince = 0;
      List<org.robolectric.shadows.ShadowActivity.IntentForResult> now = new ArrayList<>(pending);
      pending.clear();
      for (org.robolectric.shadows.ShadowActivity.IntentForResult r : now) {
        Intent i = r.intent;
        if (i.getComponent() != null && i.getComponent().getPackageName().equals(pkg)) {
          start(i);
          requestOf.put(top(), r.requestCode);
        } else {
          elsewhere.add(i);
          say("[to another app: " + i.getAction() + " " + i.getType() + " " + i.getData() + "]");
        }
      }
    }
    runJobs(); // the work the screens queued runs after they are up
    List<ActivityController<? extends Activity>> all = new ArrayList<>(stack);
    for (int i = 0; i < all.size(); i++) {
      ActivityController<? extends Activity> c = all.get(i);
      if (c.get().isFinishing()) {
        if (c == stack.peek()) {
          pop();
        } else if (stack.remove(c)) { // not gone with a screen popped above it
          c.destroy();
          if (i + 1 < all.size()) resultsFor.computeIfAbsent(all.get(i + 1).get(), k -> new ArrayList<>()).add(c.get());
        }
      }
    }
  }

  /** The user taps "allow" on the permission request the screen made. */
  private void allowPermissions(Activity a) {
    org.robolectric.shadows.ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
    if (r == null || !answered.add(r)) return;
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000)); // the user reads the question first
    shadowOf(a.getApplication()).grantPermissions(r.requestedPermissions);
    int[] granted = new int[r.requestedPermissions.length];
    a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, granted);
  }

  /** Runs the work that JobIntentService.enqueueWork queued, in a new instance of its service, as the host does. */
  private void runJobs() {
    for (Object[] w : ShadowJobWork.take()) {
      try {
        Class<? extends android.app.Service> cls = Class.forName((String) w[0]).asSubclass(android.app.Service.class);
        org.robolectric.android.controller.ServiceController<? extends android.app.Service> c = Robolectric.buildService(cls).create();
        java.lang.reflect.Method m = androidx.core.app.JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        m.setAccessible(true);
        m.invoke(c.get(), w[1]);
        c.destroy();
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("job " + w[0], e);
      }
    }
  }

  private void pop() {
    ActivityController<? extends Activity> c = stack.pop();
    c.pause().stop().destroy();
    while (!stack.isEmpty()) {
      List<Activity> done = resultsFor.remove(top());
      if (done != null) done.forEach(this::handResult); // those of screens that finished while it was below
      handResult(c.get()); // hands the result back to the screen that started this one for a result
      if (!top().isFinishing()) break;
      (c = stack.pop()).destroy(); // a screen that finished (on that result too) is not resumed
    }
    if (!stack.isEmpty()) {
      stack.peek().restart().resume().visible();
      say("[" + top().getClass().getSimpleName() + "]");
    }
  }

  /** Hands the finished screen's result to the top one with the request it was started for (none when not for a result). */
  private void handResult(Activity done) {
    Integer request = requestOf.remove(done);
    if (request != null && request >= 0) shadowOf(top()).internalCallDispatchActivityResult(null, request, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
  }

  /** The windows a tap reaches, the top one first: popups and dialogs over the activity, down to the top modal one. */
  public List<View> windows() {
    List<View> roots = allWindows();
    for (int i = 0; asUser && i < roots.size(); i++) {
      int flags = ((android.view.WindowManager.LayoutParams) roots.get(i).getLayoutParams()).flags;
      // a window that is focusable and not marked "not touch modal" takes the taps around it too
      if ((flags & (android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)) == 0) return roots.subList(0, i + 1);
    }
    return roots;
  }

  /** The windows of the app, the top one first: popups and dialogs over the activity. */
  private List<View> allWindows() {
    List<View> roots = new ArrayList<>();
    try {
      Class<?> g = Class.forName("android.view.WindowManagerGlobal");
      Object global = g.getMethod("getInstance").invoke(null);
      Field f = g.getDeclaredField("mViews");
      f.setAccessible(true);
      @SuppressWarnings("unchecked")
      List<View> views = (List<View>) f.get(global);
      // the activity's own window and its dialogs carry the activity's token, its popups the window's
      android.os.IBinder app = top() == null ? null : top().getWindow().getAttributes().token;
      android.os.IBinder win = top() == null ? null : top().getWindow().getDecorView().getWindowToken();
      for (View v : views) {
        android.os.IBinder t = v.getLayoutParams() instanceof android.view.WindowManager.LayoutParams
            ? ((android.view.WindowManager.LayoutParams) v.getLayoutParams()).token : null;
        if (v.isAttachedToWindow() && v.getVisibility() == View.VISIBLE && t != null && (t == app || t == win || activityOf(v.getContext()) == top())) roots.add(0, v);
      }
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    if (top() != null) { // under its dialogs and popups, once
      roots.remove(top().getWindow().getDecorView());
      roots.add(top().getWindow().getDecorView());
    }
    return roots;
  }

  private static Activity activityOf(android.content.Context c) {
    while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) c = ((android.content.ContextWrapper) c).getBaseContext();
    return c instanceof Activity ? (Activity) c : null;
  }

  /** The shown view with this id, waited for up to 20 s as the app works on (a slow machine composes slowly). */
  public View find(String idName) {
    long until = System.currentTimeMillis() + 20_000;
    for (View v; ; settle(200)) {
      if ((v = shown(idName)) != null) return v;
      if (System.currentTimeMillis() > until) throw new IllegalArgumentException("no view with id " + idName + " is shown");
    }
  }

  /** The shown view with this id now (the first, in the tree's order, where hidden ones come before it), or null. */
  public View shown(String idName) {
    List<View> shown = allShown(idName);
    return shown.isEmpty() ? null : shown.get(0);
  }

  /** The shown views with this id now, in the tree's order. */
  private List<View> allShown(String idName) {
    Activity a = top();
    int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
    if (id == 0) throw new IllegalArgumentException("no id " + idName);
    List<View> shown = new ArrayList<>();
    for (View w : windows()) collect(w, id, shown);
    return shown;
  }

  public Ui click(String idName) {
    return tap(find(idName));
  }

  /** Taps the nth (1 the first) shown view with this id, in the tree's order, as a finger on it: one of several alike with no text (a colour swatch). */
  public Ui click(String idName, int n) {
    List<View> shown = allShown(idName);
    if (shown.size() < n) throw new IllegalArgumentException(shown.size() + " views with id " + idName + " are shown");
    View holder = shown.get(n - 1); // a finger on it reaches its nearest clickable holder (a list's row)
    while (!holder.isClickable() && holder.getParent() instanceof View) holder = (View) holder.getParent();
    return tap(holder);
  }

  private static void collect(View v, int id, List<View> found) {
    if (!v.isShown()) return;
    if (v.getId() == id) found.add(v);
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, found);
  }

  /** Taps the view with this id inside the row (or other holder) that shows the text. */
  public Ui click(String idName, String text) {
    int id = top().getResources().getIdentifier(idName, "id", top().getPackageName());
    for (View p = findText(text); p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
      View v = p.findViewById(id);
      if (v != null && v.isShown()) return tap(v);
    }
    throw new IllegalArgumentException("no view with id " + idName + " is shown with " + text);
  }

  /** Taps the text as a user does: a link in it opens, an editable text gets its cursor before it, else the nearest clickable view holding it (a list's row makes its item click). */
  public Ui tap(String text) {
    TextView t = findText(text);
    if (t.getText() instanceof android.text.Spanned) {
      int at = t.getText().toString().indexOf(text);
      android.text.style.ClickableSpan[] links = ((android.text.Spanned) t.getText()).getSpans(at, at + text.length(), android.text.style.ClickableSpan.class);
      if (links.length > 0) return tap(t, () -> links[0].onClick(t));
    }
    if (t instanceof android.widget.EditText e) { // a finger on an editable text takes its focus and puts the cursor there
      int at = e.getText().toString().indexOf(text);
      return tap(e, () -> { e.requestFocus(); e.setSelection(at); e.performClick(); });
    }
    View holder = t;
    while (!holder.isClickable() && holder.getParent() instanceof View) {
      if (holder.getParent() instanceof android.widget.AbsListView l) { // a finger on a list's row makes its item click
        View row = holder;
        return tap(row, () -> l.performItemClick(row, l.getPositionForView(row), l.getItemIdAtPosition(l.getPositionForView(row))));
      }
      holder = (View) holder.getParent();
    }
    return tap(holder);
  }

  /** The first view on the screen whose text contains this, the lists it may be in scrolled until it shows (20 s at most). */
  public TextView findText(String text) {
    long until = System.currentTimeMillis() + 20_000;
    for (int dir = 1; ; settle(200)) {
      for (View w : windows()) {
        TextView t = onScreen(w, text);
        if (t != null) return t;
      }
      if (System.currentTimeMillis() > until) throw new IllegalArgumentException("no view shows " + text);
      boolean moved = false; // once the screen has its data, the lists on it go on down, then up
      for (View w : windows()) moved |= !busy() && scroll(w, dir);
      if (!moved && !busy()) dir = -dir;
    }
  }

  private static TextView onScreen(View v, String text) {
    if (!v.isShown() || !v.getGlobalVisibleRect(new android.graphics.Rect())) return null;
    if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return (TextView) v;
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
      TextView t = onScreen(((ViewGroup) v).getChildAt(i), text);
      if (t != null) return t;
    }
    return null;
  }

  /** Scrolls the lists on the screen in this view by two thirds of their height shown; false when none could. */
  private static boolean scroll(View v, int dir) {
    android.graphics.Rect r = new android.graphics.Rect();
    if (!v.isShown() || !v.getGlobalVisibleRect(r)) return false;
    if (v.canScrollVertically(dir)) {
      if (v instanceof android.widget.AbsListView) ((android.widget.AbsListView) v).scrollListBy(dir * r.height() * 2 / 3);
      else v.scrollBy(0, dir * r.height() * 2 / 3);
      return true;
    }
    boolean moved = false;
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) moved |= scroll(((ViewGroup) v).getChildAt(i), dir);
    return moved;
  }

  /** Taps this view as a user does. */
  public Ui tap(View view) {
    return tap(view, view::performClick);
  }

  private Ui tap(View view, Runnable tap) {
    // a user's tap comes a moment after the last one (the app ignores taps within a second)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    follow();
    // that guard reads the wall clock: the tap waits until a second has passed since the last one
    long wait = com.renverix.video.utils.AntiClickUtils.lastClickTime + 1000 - System.currentTimeMillis();
    if (wait > 0 && wait <= 1000) settle(wait);
    if (asUser && !view.isEnabled()) { // a disabled view takes no tap
      say("not tapped: " + view.getClass().getSimpleName() + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "") + " is disabled");
    } else {
      tap.run();
    }
    settle();
    frames();
    return this;
  }

  /**
   * Draws the windows frame by frame as a device's screen does, while a view asks for another frame (2 s at most):
   * a smooth scroll (a ViewPager's page turn) moves and ends only as it is drawn.
   */
  private void frames() {
    View root = top() == null ? null : top().getWindow().getDecorView();
    for (int i = 0; root != null && i < 120; i++) {
      boolean dirty = false;
      for (View w : allWindows()) dirty |= w.isDirty();
      if (!dirty) break;
      if (frame == null) frame = Bitmap.createBitmap(root.getResources().getDisplayMetrics().widthPixels, root.getResources().getDisplayMetrics().heightPixels, Bitmap.Config.ARGB_8888);
      draw(new Canvas(frame), frame.getWidth(), frame.getHeight());
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }
    follow();
  }

  private static android.app.NotificationManager notifications() {
    return RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class);
  }

  /** Opens the last notification the app posted, as a user taps it in the shade (one without a content intent opens nothing). */
  public Ui notification() {
    android.service.notification.StatusBarNotification last = null;
    for (android.service.notification.StatusBarNotification n : notifications().getActiveNotifications()) if (last == null || n.getPostTime() >= last.getPostTime()) last = n;
    if (last == null) throw new IllegalStateException("no notification is shown");
    if ((last.getNotification().flags & android.app.Notification.FLAG_AUTO_CANCEL) != 0) {
      notifications().cancel(last.getTag(), last.getId());
      notified.remove(last.getTag() + ":" + last.getId());
    }
    try {
      if (last.getNotification().contentIntent != null) last.getNotification().contentIntent.send();
    } catch (android.app.PendingIntent.CanceledException e) {
      throw new IllegalStateException(e);
    }
    settle();
    return this;
  }

  /**
   * Copies a file of this machine into the app's storage, as `adb push` does: to a path under the app's
   * files dir (getExternalFilesDir, where AppConstants keeps zex/...), or, from /sdcard/, in shared storage.
   */
  public java.io.File push(java.io.File file, String path) {
    java.io.File to = path.startsWith("/sdcard/") ? new java.io.File(android.os.Environment.getExternalStorageDirectory(), path.substring(8))
        : new java.io.File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), path);
    try {
      to.getParentFile().mkdirs();
      java.nio.file.Files.copy(file.toPath(), to.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    } catch (IOException e) {
      throw new java.io.UncheckedIOException(e);
    }
    say("pushed to " + to);
    return to;
  }

  /** Answers the picture picker the top screen opened (a gallery) with this file. */
  public Ui pick(java.io.File picture) {
    Intent asked = null; // the last picker asked for, not a permission request sent after it
    for (Intent i : elsewhere) if (Intent.ACTION_PICK.equals(i.getAction()) || Intent.ACTION_GET_CONTENT.equals(i.getAction())) asked = i;
    if (asked == null) throw new IllegalStateException("no picker is open");
    elsewhere.remove(asked);
    // a gallery answers with the MediaStore's content Uri of the file
    if (gallery == null) gallery = Robolectric.setupContentProvider(Gallery.class, android.provider.MediaStore.AUTHORITY);
    gallery.files.add(picture);
    android.net.Uri uri = android.content.ContentUris.withAppendedId(picture.getName().endsWith(".mp4")
        ? android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI : android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery.files.size() - 1);
    shadowOf(top().getContentResolver()).registerInputStreamSupplier(uri, () -> {
      try {
        return new java.io.FileInputStream(picture);
      } catch (java.io.FileNotFoundException e) {
        throw new java.io.UncheckedIOException(e);
      }
    });
    shadowOf(top()).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(uri));
    settle();
    return this;
  }

  /** The MediaStore of the gallery: a picked file by its number, its path in the DATA column and its name in DISPLAY_NAME, both when a query names no columns (its bytes are read as registered in pick). */
  public static class Gallery extends android.content.ContentProvider {
    final List<java.io.File> files = new ArrayList<>();

    @Override public boolean onCreate() { return true; }

    @Override public android.database.Cursor query(android.net.Uri uri, String[] columns, String where, String[] args, String order) {
      java.io.File f = files.get((int) android.content.ContentUris.parseId(uri));
      if (columns == null) columns = new String[] {android.provider.MediaStore.MediaColumns.DATA, android.provider.MediaStore.MediaColumns.DISPLAY_NAME}; // all its columns
      android.database.MatrixCursor c = new android.database.MatrixCursor(columns);
      Object[] row = new Object[columns.length];
      for (int i = 0; i < columns.length; i++) row[i] = columns[i].equals(android.provider.MediaStore.MediaColumns.DATA) ? f.getPath() : columns[i].equals(android.provider.MediaStore.MediaColumns.DISPLAY_NAME) ? f.getName() : null;
      c.addRow(row);
      return c;
    }

    @Override public String getType(android.net.Uri uri) { return null; }
    @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return null; }
    @Override public int delete(android.net.Uri uri, String where, String[] args) { return 0; }
    @Override public int update(android.net.Uri uri, android.content.ContentValues values, String where, String[] args) { return 0; }
  }

  /** Types the text into a field, or turns a number wheel to it (its listener told, as a turn does). */
  public Ui type(String idName, String text) {
    View v = find(idName);
    if (v instanceof android.widget.NumberPicker) {
      try {
        java.lang.reflect.Method turn = android.widget.NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        turn.setAccessible(true);
        turn.invoke(v, Integer.parseInt(text), true);
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
    } else {
      ((TextView) v).setText(text);
    }
    settle(200);
    return this;
  }

  /**
   * The back key, down then up, as a device sends it to the top window a tap reaches that takes keys: a dialog or
   * popup over the screen first (its key listener, its cancel), else the screen's own window (its onKeyDown/onKeyUp).
   */
  public Ui back() {
    Activity a = top();
    View to = a.getWindow().getDecorView();
    for (View w : windows()) {
      if ((((android.view.WindowManager.LayoutParams) w.getLayoutParams()).flags & android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
        to = w;
        break;
      }
    }
    long now = android.os.SystemClock.uptimeMillis();
    to.dispatchKeyEvent(new android.view.KeyEvent(now, now, android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK, 0));
    to.dispatchKeyEvent(new android.view.KeyEvent(now, now, android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK, 0));
    settle();
    if (!stack.isEmpty() && top() == a && a.isFinishing()) pop();
    return this;
  }

  /** The top screen made again by the system, as on a rotation: its state saved, a new instance restored from it. */
  public Activity recreate() {
    stack.peek().recreate();
    settle();
    return top();
  }

  public String tree() {
    StringBuilder b = new StringBuilder();
    for (View w : windows()) dump(w, "", b);
    return b.toString();
  }

  public void shot(String file) throws IOException {
    View root = top().getWindow().getDecorView();
    int w = root.getWidth() > 0 ? root.getWidth() : top().getResources().getDisplayMetrics().widthPixels;
    int h = root.getHeight() > 0 ? root.getHeight() : top().getResources().getDisplayMetrics().heightPixels;
    Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    draw(new Canvas(bmp), w, h);
    try (OutputStream o = new FileOutputStream(file)) {
      bmp.compress(Bitmap.CompressFormat.PNG, 100, o);
    }
    say("wrote " + file);
  }

  /** The middle pixel of a view as it is drawn. */
  public static int drawn(View v) {
    Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
    v.draw(new Canvas(b));
    return b.getPixel(v.getWidth() / 2, v.getHeight() / 2);
  }

  /** Draws the windows, the activity's first, on a canvas of the screen's size. */
  private void draw(Canvas canvas, int w, int h) {
    View root = top().getWindow().getDecorView();
    List<View> windows = allWindows();
    for (int i = windows.size() - 1; i >= 0; i--) {
      View v = windows.get(i);
      canvas.save();
      canvas.translate((w - v.getWidth()) / 2f, v == root ? 0 : (h - v.getHeight()) / 2f);
      v.draw(canvas);
      canvas.restore();
    }
  }

  private static void dump(View v, String indent, StringBuilder b) {
    if (v.getVisibility() != View.VISIBLE) return;
    String id = "";
    if (v.getId() != View.NO_ID) {
      try {
        id = " #" + v.getResources().getResourceEntryName(v.getId());
      } catch (RuntimeException ignored) {
        // an id without a name
      }
    }
    String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
    b.append(indent).append(v.getClass().getSimpleName()).append(id).append(text).append('\n');
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ", b);
    }
  }

  private void say(String line) {
    out.append(line).append('\n');
    if (Boolean.getBoolean("app.session")) System.out.println(line);
  }

  /** What the driver has said so far (screens started, files written), then cleared. */
  public String log() {
    String s = out.toString();
    out.setLength(0);
    return s;
  }
}
