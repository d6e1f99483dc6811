/*
 * Binds TaskMgrFinishedFragment's RecyclerView and ViewStub from the given root view with
 * ButterKnife's Utils.findRequiredViewAsType. Each lookup fails if the id is missing or has
 * another type. unbind clears both fields.
 */
package com.renverix.video.ui.task.taskmanager;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renverix.video.R;

public class TaskMgrFinishedFragment_ViewBinding implements Unbinder {
  private TaskMgrFinishedFragment target;

  @UiThread
  public TaskMgrFinishedFragment_ViewBinding(TaskMgrFinishedFragment target, View source) {
    this.target = target;

    target.rcyFinished = Utils.findRequiredViewAsType(source, R.id.rcy_finished, "field 'rcyFinished'", RecyclerView.class);
    target.vsDefault = Utils.findRequiredViewAsType(source, R.id.vs_default, "field 'vsDefault'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskMgrFinishedFragment target = this.target;
    // Once target is cleared, a repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyFinished = null;
    target.vsDefault = null;
  }
}
