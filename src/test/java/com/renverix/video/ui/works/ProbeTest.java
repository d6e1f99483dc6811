package com.renverix.video.ui.works;

import com.renverix.video.robo.AppTestRunner;
import com.renverix.video.robo.Ui;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class ProbeTest {
  @Test
  public void probe() {
    Ui ui = new Ui();
    ui.loginWithPassword("13800000004", "works123");
    System.out.println("TOP " + ui.top() + "\n" + ui.log());
    ui.click("rb_works");
    ui.settle(3000);
    System.out.println("TOP " + ui.top() + "\n" + ui.tree() + ui.log());
    androidx.viewpager.widget.ViewPager vp = (androidx.viewpager.widget.ViewPager) ui.find("viewpager_works");
    for (int i = 0; i < vp.getChildCount(); i++) {
      androidx.recyclerview.widget.RecyclerView rv = vp.getChildAt(i).findViewById(com.renverix.video.R.id.recycler_works_finished);
      System.out.println("PAGE " + i + " count " + rv.getAdapter().getItemCount() + " children " + rv.getChildCount() + " h " + rv.getHeight() + " vis " + rv.getVisibility());
    }
    ui.click("btn_more");
    System.out.println("MORE " + ui.tree() + ui.log());
  }
}
