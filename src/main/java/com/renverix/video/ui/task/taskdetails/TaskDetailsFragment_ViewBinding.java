/*
 * Finds each view of TaskDetailsFragment in the given root by ID and assigns it to the matching
 * field, then clears all of them again on unbind. Each lookup checks that the view exists and has
 * the expected type, naming the field in the error if not.
 */
package com.renverix.video.ui.task.taskdetails;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renverix.video.R;

public class TaskDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between bind and unbind; null afterwards marks the binding as cleared.
   */
  private TaskDetailsFragment target;

  public TaskDetailsFragment_ViewBinding(TaskDetailsFragment target, View source) {
    this.target = target;

    // A missing ID or wrong view class fails here at bind time rather than later in the fragment.
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    target.llTaskRequirements = Utils.findRequiredViewAsType(source, R.id.ll_task_requirements, "field 'llTaskRequirements'", LinearLayout.class);
    target.llTaskRewardRule = Utils.findRequiredViewAsType(source, R.id.ll_task_reward_rule, "field 'llTaskRewardRule'", LinearLayout.class);
    target.tvTaskRequirements = Utils.findRequiredViewAsType(source, R.id.tv_task_requirements, "field 'tvTaskRequirements'", TextView.class);
    target.tvTaskTime = Utils.findRequiredViewAsType(source, R.id.tv_task_time, "field 'tvTaskTime'", TextView.class);
    target.tvTaskResidueTime = Utils.findRequiredViewAsType(source, R.id.tv_task_residue_time, "field 'tvTaskResidueTime'", TextView.class);
    target.ivTaskSample = Utils.findRequiredViewAsType(source, R.id.iv_task_sample, "field 'ivTaskSample'", RoundedImageView.class);
    target.ivTaskTutorial = Utils.findRequiredViewAsType(source, R.id.iv_task_tutorial, "field 'ivTaskTutorial'", RoundedImageView.class);
    target.rlTaskTutorial = Utils.findRequiredViewAsType(source, R.id.rl_task_tutorial, "field 'rlTaskTutorial'", RelativeLayout.class);
    target.rlTaskSample = Utils.findRequiredViewAsType(source, R.id.rl_task_sample, "field 'rlTaskSample'", RelativeLayout.class);
    target.rcyExcitingVideo = Utils.findRequiredViewAsType(source, R.id.rcy_exciting_video, "field 'rcyExcitingVideo'", RecyclerView.class);
    target.llExcitingVideo = Utils.findRequiredViewAsType(source, R.id.ll_exciting_video, "field 'llExcitingVideo'", LinearLayout.class);
    target.btDoTask = Utils.findRequiredViewAsType(source, R.id.bt_do_task, "field 'btDoTask'", Button.class);
    target.tvTaskSample = Utils.findRequiredViewAsType(source, R.id.tv_task_sample, "field 'tvTaskSample'", TextView.class);
    target.tvTaskRewardRule = Utils.findRequiredViewAsType(source, R.id.tv_task_reward_rule, "field 'tvTaskRewardRule'", TextView.class);
    target.rcyChannel = Utils.findRequiredViewAsType(source, R.id.rcy_channel, "field 'rcyChannel'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local first so the field can be cleared before the views are released.
    TaskDetailsFragment target = this.target;
    // A second unbind is rejected instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the old view tree be freed while the fragment lives on.
    target.tvTaskName = null;
    target.llTaskRequirements = null;
    target.llTaskRewardRule = null;
    target.tvTaskRequirements = null;
    target.tvTaskTime = null;
    target.tvTaskResidueTime = null;
    target.ivTaskSample = null;
    target.ivTaskTutorial = null;
    target.rlTaskTutorial = null;
    target.rlTaskSample = null;
    target.rcyExcitingVideo = null;
    target.llExcitingVideo = null;
    target.btDoTask = null;
    target.tvTaskSample = null;
    target.tvTaskRewardRule = null;
    target.rcyChannel = null;
  }
}
