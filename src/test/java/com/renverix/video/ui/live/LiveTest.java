package com.renverix.video.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renverix.video.robo.AppTestRunner;
import com.renverix.video.robo.Ui;
import com.renverix.video.ui.mine.MineActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Live broadcasts of the member's brand: the list, a broadcast's details, the live screen and its teleprompter. */
@RunWith(AppTestRunner.class)
public class LiveTest {
  @Test
  public void listDetailsAndLiveScreenWithTheTeleprompterText() {
    Ui ui = new Ui();
    assertTrue(ui.loginWithPassword("13800000002", "member123") instanceof MineActivity);
    ui.start(new Intent(ui.top(), LiveBroadcastListActivity.class));
    ui.settle(2000);
    RecyclerView list = (RecyclerView) ui.find("rcy_live_broadcast");
    assertEquals(1, list.getAdapter().getItemCount());
    list.getLayoutManager().findViewByPosition(0).performClick();
    ui.settle(2000);
    assertTrue(ui.log(), ui.top() instanceof LiveBroadcastDetailsActivity);
    assertEquals("店长直播间：新品试饮", ((TextView) ui.find("tv_live_name")).getText().toString());
    assertTrue(ui.find("bt_start_broadcasting").isEnabled());
    ui.click("bt_start_broadcasting");
    ui.settle(2000);
    assertTrue(ui.log(), ui.top() instanceof TiktokLiveActivity);
    ui.click("ll_inscription");
    assertEquals("欢迎来到晨光咖啡直播间", ((TextView) ui.find("tv_content")).getText().toString());
  }
}
