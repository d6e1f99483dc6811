package com.renverix.video.ui.task.taskdetails;

import com.renverix.video.robo.AppTestRunner;
import com.renverix.video.robo.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class ExploreTest {
  @Test
  public void explore() {
    Ui ui = new Ui();
    ui.launch();
    ui.click("btn_confirm");
    ui.click("login_password").type("edit_phone", "13800000181").type("edit_password", "scan1234");
    ((android.widget.CheckBox) ui.find("i_agree")).setChecked(true);
    ui.find("login_default").performClick();
    ui.settle(1000);
    System.out.println(ui.log());
    System.out.println(((androidx.fragment.app.FragmentActivity) ui.top()).getSupportFragmentManager().getFragments());
    System.out.println(ui.windows());
    System.out.println(ui.tree().replaceAll("(?s)MineViewPager.*", ""));
    try {
      Class<?> g = Class.forName("android.view.WindowManagerGlobal");
      Object global = g.getMethod("getInstance").invoke(null);
      java.lang.reflect.Field f = g.getDeclaredField("mViews");
      f.setAccessible(true);
      for (android.view.View v : (java.util.List<android.view.View>) f.get(global))
        System.out.println(v + " att=" + v.isAttachedToWindow() + " vis=" + v.getVisibility() + " tok=" + v.getApplicationWindowToken() + " wt=" + v.getWindowToken());
      System.out.println("top tok=" + ui.top().getWindow().getDecorView().getApplicationWindowToken());
    } catch (Exception e) { throw new RuntimeException(e); }
    ui.settle(3000);
    System.out.println(ui.windows());
  }
}
