/*
 * Binds TaskMgrDetailActivity's back button, title, TabLayout and ViewPager fields by id. Each
 * lookup fails if the view is missing or has the wrong type. unbind clears these fields. The field
 * names differ from the ids: llback is read from ll_back and tvPageTitle from tv_head_title.
 */
package com.renverix.video.ui.task.taskmanager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.renverix.video.R;

public class TaskMgrDetailActivity_ViewBinding implements Unbinder {
  private TaskMgrDetailActivity target;

  @UiThread
  public TaskMgrDetailActivity_ViewBinding(TaskMgrDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskMgrDetailActivity_ViewBinding(TaskMgrDetailActivity target, View source) {
    this.target = target;

    target.llback = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llback'", LinearLayout.class);
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvPageTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tbl_title, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskMgrDetailActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls target before it clears the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llback = null;
    target.tvPageTitle = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
