/*
 * Generated ButterKnife binder that sets the activity's back layout and header title, then nulls
 * them on unbind.
 */
package com.renverix.video.ui.task.transition;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renverix.video.R;

public class TransitionActivity_ViewBinding implements Unbinder {
  private TransitionActivity target;

  /**
   * Uses the window's decor view as the root, so the activity must already have its content view
   * set.
   */
  public TransitionActivity_ViewBinding(TransitionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TransitionActivity_ViewBinding(TransitionActivity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
  }

  /**
   * Throws on a repeated unbind, since target is cleared the first time.
   */
  @Override
  public void unbind() {
    TransitionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvHeadTitle = null;
  }
}
