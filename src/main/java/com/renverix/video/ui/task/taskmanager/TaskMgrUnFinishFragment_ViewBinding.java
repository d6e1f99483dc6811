/*
 * Generated ButterKnife binder that assigns the fragment's list, empty-state stub and urge-all
 * text view from an inflated layout, and clears them again on unbind.
 */
package com.renverix.video.ui.task.taskmanager;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renverix.video.R;

public class TaskMgrUnFinishFragment_ViewBinding implements Unbinder {
  private TaskMgrUnFinishFragment target;

  /**
   * Each lookup throws if its id is missing from source or the view has another type, and names
   * the field in the message.
   */
  public TaskMgrUnFinishFragment_ViewBinding(TaskMgrUnFinishFragment target, View source) {
    this.target = target;

    target.rcyUnfinish = Utils.findRequiredViewAsType(source, R.id.rcy_unfinish, "field 'rcyUnfinish'", RecyclerView.class);
    target.vsDefault = Utils.findRequiredViewAsType(source, R.id.vs_default, "field 'vsDefault'", ViewStub.class);
    target.mUrgeAll = Utils.findRequiredViewAsType(source, R.id.urge_all, "field 'mUrgeAll'", TextView.class);
  }

  /**
   * A second unbind throws, because the target reference is dropped on the first.
   */
  @Override
  public void unbind() {
    TaskMgrUnFinishFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyUnfinish = null;
    target.vsDefault = null;
    target.mUrgeAll = null;
  }
}
