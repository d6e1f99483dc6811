/*
 * Binds TaskDetailsActivity's annotated view fields to the views with matching ids, and clears
 * them again on unbind. Each lookup goes through Utils.findRequiredViewAsType, which finds the
 * view by id in the source view and casts it to the field's type. The quoted field name labels
 * which binding a failure belongs to.
 */
package com.renverix.video.ui.task.taskdetails;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.renverix.video.R;

public class TaskDetailsActivity_ViewBinding implements Unbinder {
  private TaskDetailsActivity target;

  @UiThread
  public TaskDetailsActivity_ViewBinding(TaskDetailsActivity target) {
    // With no source given, the lookup searches the activity window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskDetailsActivity_ViewBinding(TaskDetailsActivity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.fragmentDetails = Utils.findRequiredViewAsType(source, R.id.fragment_details, "field 'fragmentDetails'", FrameLayout.class);
    target.tabChildTask = Utils.findRequiredViewAsType(source, R.id.tab_child_task, "field 'tabChildTask'", TabLayout.class);
    target.viewpagerChildTask = Utils.findRequiredViewAsType(source, R.id.viewpager_child_task, "field 'viewpagerChildTask'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDetailsActivity target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once bindings are released.
    target.llBack = null;
    target.tvHeadTitle = null;
    target.fragmentDetails = null;
    target.tabChildTask = null;
    target.viewpagerChildTask = null;
  }
}
