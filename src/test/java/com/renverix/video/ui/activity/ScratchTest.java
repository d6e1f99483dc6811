package com.renverix.video.ui.activity;

import com.renverix.video.robo.AppTestRunner;
import com.renverix.video.robo.Ui;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class ScratchTest {
  void skipWeb(Ui ui) { ui.settle(500); while (ui.top() instanceof com.renverix.video.ui.mine.WebActivity) ui.back(); }
  @Test
  public void explore() throws Exception {
    Ui ui = new Ui();
    ui.loginWithPassword("13800000001", "admin123");
    android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    d.findViewById(ui.top().getResources().getIdentifier("btn_confirm_brand", "id", ui.top().getPackageName())).performClick();
    ui.settle(3000);
    skipWeb(ui);
    System.out.println(ui.log());
    try { ui.click("task_mgr"); skipWeb(ui); ui.settle(2000); System.out.println(ui.log()); System.out.println(ui.tree()); } catch (Throwable t) { t.printStackTrace(System.out); }
    try { androidx.recyclerview.widget.RecyclerView rv=(androidx.recyclerview.widget.RecyclerView)ui.find("rcy_tasks");
      rv.getChildAt(0).performClick(); ui.settle(3000); skipWeb(ui); System.out.println(ui.log()); System.out.println(ui.tree()); } catch (Throwable t) { t.printStackTrace(System.out); }
    try { ((com.google.android.material.tabs.TabLayout)ui.find("tbl_title")).getTabAt(1).select(); ui.settle(2000); System.out.println(ui.log()); System.out.println(ui.tree()); 
      ui.click("btn_urge"); ui.settle(2000); System.out.println(ui.log()); System.out.println(ui.tree()); } catch (Throwable t) { t.printStackTrace(System.out); }
  }
}
