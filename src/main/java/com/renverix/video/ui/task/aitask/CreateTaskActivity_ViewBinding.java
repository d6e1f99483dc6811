/*
 * Finds the five views CreateTaskActivity uses by their ids, assigns them to its annotated fields,
 * and clears them again on unbind.
 */
package com.renverix.video.ui.task.aitask;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renverix.video.R;

public class CreateTaskActivity_ViewBinding implements Unbinder {
  private CreateTaskActivity target;

  /**
   * Uses the window's decor view as the root, so the layout must already be set or every lookup
   * fails.
   */
  @UiThread
  public CreateTaskActivity_ViewBinding(CreateTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateTaskActivity_ViewBinding(CreateTaskActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class; ButterKnife throws if the
    // view is missing or of another type, and names the field in the message.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.btCancel = Utils.findRequiredViewAsType(source, R.id.bt_cancel, "field 'btCancel'", Button.class);
    target.btCreate = Utils.findRequiredViewAsType(source, R.id.bt_create, "field 'btCreate'", Button.class);
    target.rcyQuestion = Utils.findRequiredViewAsType(source, R.id.rcy_question, "field 'rcyQuestion'", RecyclerView.class);
  }

  /**
   * Can be called only once: the second call throws because target is already null. Clearing the
   * fields drops the activity's references to its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    CreateTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvHeadTitle = null;
    target.btCancel = null;
    target.btCreate = null;
    target.rcyQuestion = null;
  }
}
