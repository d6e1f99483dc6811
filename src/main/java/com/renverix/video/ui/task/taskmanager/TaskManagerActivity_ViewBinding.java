/*
 * Binds TaskManagerActivity's four view fields by looking up their ids in a source view with
 * ButterKnife's Utils.findRequiredViewAsType. Each lookup fails if the view is missing or has
 * another type. unbind clears the fields again.
 */
package com.renverix.video.ui.task.taskmanager;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renverix.video.R;

public class TaskManagerActivity_ViewBinding implements Unbinder {
  private TaskManagerActivity target;

  @UiThread
  public TaskManagerActivity_ViewBinding(TaskManagerActivity target) {
    // With no source given, the window's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskManagerActivity_ViewBinding(TaskManagerActivity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.rcyTasks = Utils.findRequiredViewAsType(source, R.id.rcy_tasks, "field 'rcyTasks'", RecyclerView.class);
    target.vsDefault = Utils.findRequiredViewAsType(source, R.id.vs_default, "field 'vsDefault'", ViewStub.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskManagerActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.rcyTasks = null;
    target.vsDefault = null;
    target.tvHeadTitle = null;
  }
}
