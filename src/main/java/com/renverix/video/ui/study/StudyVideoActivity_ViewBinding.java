/*
 * Binds the back ImageView of a StudyVideoActivity from a root view, by default the window's decor
 * view, and nulls that field on unbind.
 */
package com.renverix.video.ui.study;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renverix.video.R;

public class StudyVideoActivity_ViewBinding implements Unbinder {
  private StudyVideoActivity target;

  public StudyVideoActivity_ViewBinding(StudyVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudyVideoActivity_ViewBinding(StudyVideoActivity target, View source) {
    this.target = target;

    target.mDemoBack = Utils.findRequiredViewAsType(source, R.id.task_demo_back, "field 'mDemoBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    StudyVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the field makes any later unbind call fail with the exception
    // above.
    this.target = null;

    target.mDemoBack = null;
  }
}
