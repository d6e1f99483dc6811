/*
 * Logs the member in, opens the live list from the Mine tab, and follows a broadcast to its
 * details and the live screen. The tests check the teleprompter text, the start dialog that either
 * asks to install the short-video app or launches it once a package with a launcher activity is
 * registered, and the beauty panel, whose style and filter picks are read back from BeautySPUtils.
 * openList and openLiveScreen share the field ui, so a test must call them before any helper that
 * finds views.
 */
package com.renverix.video.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.renverix.video.robo.AppTestRunner;
import com.renverix.video.robo.Ui;
import com.renverix.video.ui.mine.MineActivity;
import com.renverix.video.ui.mine.Rows;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Live broadcasts of the member's brand: the list, a broadcast's details, the live screen and its teleprompter. */
@RunWith(AppTestRunner.class)
public class LiveTest {
  /**
   * JUnit makes a new instance per test method, so each test gets its own Ui and logs in afresh.
   */
  private final Ui ui = new Ui();

  /** The live list, opened from the Mine tab's row as a member does. */
  private RecyclerView openList() {
    assertTrue(ui.loginWithPassword("13800000002", "member123") instanceof MineActivity);
    Rows.mineRow(ui, "直播");
    ui.settle(2000);
    assertTrue(ui.log(), ui.top() instanceof LiveBroadcastListActivity);
    return (RecyclerView) ui.find("rcy_live_broadcast");
  }

  @Test
  public void listDetailsAndLiveScreenWithTheTeleprompterText() {
    RecyclerView list = openList();
    assertEquals(1, list.getAdapter().getItemCount());
    // findViewByPosition returns null for a row not laid out, so the first row must be on screen.
    list.getLayoutManager().findViewByPosition(0).performClick();
    ui.settle(2000);
    assertTrue(ui.log(), ui.top() instanceof LiveBroadcastDetailsActivity);
    assertEquals("店长直播间：新品试饮", Rows.text(ui, "tv_live_name"));
    ui.click("bt_start_broadcasting");
    ui.settle(2000);
    assertTrue(ui.log(), ui.top() instanceof TiktokLiveActivity);
    ui.click("ll_inscription");
    assertEquals("欢迎来到晨光咖啡直播间", Rows.text(ui, "tv_content"));
  }
  /** The live screen of the seeded broadcast, as the details screen starts it. */
  private void openLiveScreen() {
    openList().getLayoutManager().findViewByPosition(0).performClick();
    ui.settle(2000);
    ui.click("bt_start_broadcasting");
    ui.settle(2000);
    assertTrue(ui.log(), ui.top() instanceof TiktokLiveActivity);
  }

  @Test
  public void startDialogOpensDouyinOrAsksToInstallIt() {
    openLiveScreen();
    ui.click("ll_broadcasting");
    ui.click("bt_open_tiktok");
    // No package is installed yet, so the install hint toast is shown.
    assertEquals(ui.top().getString(com.renverix.video.R.string.install_hint_tiktok), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    android.content.pm.PackageInfo douyin = new android.content.pm.PackageInfo();
    douyin.packageName = "com.ss.android.ugc.aweme";
    org.robolectric.shadows.ShadowPackageManager pm = org.robolectric.Shadows.shadowOf(ui.top().getPackageManager());
    // A package with an activity that has a MAIN/LAUNCHER filter lets the package manager resolve
    // a launch intent for it.
    pm.installPackage(douyin);
    android.content.ComponentName main = new android.content.ComponentName(douyin.packageName, douyin.packageName + ".Main");
    pm.addActivityIfNotPresent(main);
    android.content.IntentFilter launcher = new android.content.IntentFilter(Intent.ACTION_MAIN);
    launcher.addCategory(Intent.CATEGORY_LAUNCHER);
    pm.addIntentFilterForActivity(main, launcher);
    ui.click("bt_open_tiktok");
    // ui.elsewhere records intents that leave the app; the last one must target the registered
    // launcher activity.
    assertEquals(main, ui.elsewhere.get(ui.elsewhere.size() - 1).getComponent());
    // The start dialog closes once the app is opened.
    assertTrue(ui.tree(), !ui.tree().contains("bt_open_tiktok"));
  }

  private RecyclerView tab(int index, String list) {
    ((com.google.android.material.tabs.TabLayout) ui.find("tab_beautiful")).getTabAt(index).select();
    ui.settle(300);
    return (RecyclerView) ui.find(list);
  }

  private void pick(RecyclerView list, int position) {
    // Scrolling first lays out the row, since findViewByPosition sees only laid-out rows.
    list.scrollToPosition(position);
    ui.settle(300);
    list.getLayoutManager().findViewByPosition(position).performClick();
    ui.settle(300);
  }

  @Test
  public void beautyControlsKeepTheChosenStyleOrFilter() {
    openLiveScreen();
    ui.click("ll_beautiful");
    assertEquals(android.view.View.VISIBLE, ui.find("ll_style").getVisibility());
    // The saved picks are read from this instance after each tap.
    com.renverix.video.ui.ms.utils.BeautySPUtils saved = com.renverix.video.ui.ms.utils.BeautySPUtils.getInstance();
    RecyclerView styles = tab(0, "style_recycler_view");
    pick(styles, 1);
    String style = ((com.renverix.video.ui.ms.bean.BeautyStyleBean) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) styles.getAdapter()).getData().get(1)).getKey();
    assertEquals(style, saved.getString("style_name", ""));
    RecyclerView filters = tab(3, "filter_recycler_view");
    java.util.List<?> all = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) filters.getAdapter()).getData();
    // The search starts at 1 and skips every filter equal to the saved one, so the tap changes the
    // saved filter; with all filters equal it runs off the list.
    int other = 1; // another filter than the style's
    while (((com.renverix.video.ui.ms.bean.FilterBean) all.get(other)).getId().equals(saved.getString("filter_id", ""))) other++;
    pick(filters, other);
    String filter = ((com.renverix.video.ui.ms.bean.FilterBean) all.get(other)).getId();
    assertEquals(filter, saved.getString("filter_id", ""));
    assertEquals("", saved.getString("style_name", "")); // a filter of one's own ends the style
    // The seek bar for the filter's strength shows once a filter is picked.
    assertEquals(android.view.View.VISIBLE, ui.find("filter_seek_bar").getVisibility());
  }
}
