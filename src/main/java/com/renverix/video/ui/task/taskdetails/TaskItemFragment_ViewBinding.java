/*
 * Binds the three views of TaskItemFragment by id and clears them again on unbind. Each view is
 * required, so a missing or wrongly typed view makes the constructor fail with a message naming
 * the field.
 */
package com.renverix.video.ui.task.taskdetails;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renverix.video.R;

public class TaskItemFragment_ViewBinding implements Unbinder {
  private TaskItemFragment target;

  public TaskItemFragment_ViewBinding(TaskItemFragment target, View source) {
    this.target = target;

    target.rcyTask = Utils.findRequiredViewAsType(source, R.id.rcy_task, "field 'rcyTask'", RecyclerView.class);
    target.taskRefresh = Utils.findRequiredViewAsType(source, R.id.task_refresh, "field 'taskRefresh'", SmartRefreshLayout.class);
    target.llTaskEmpty = Utils.findRequiredViewAsType(source, R.id.ll_task_empty, "field 'llTaskEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TaskItemFragment target = this.target;
    // A second unbind call throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyTask = null;
    target.taskRefresh = null;
    target.llTaskEmpty = null;
  }
}
