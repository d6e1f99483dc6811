/*
 * Binds MineWorksActivity's back button and header title fields to their views, and nulls them on
 * unbind. The one-argument constructor searches the window's decor view, so the layout must be set
 * first. Each ID is required, and a second unbind throws.
 */
package com.renverix.video.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renverix.video.R;

public class MineWorksActivity_ViewBinding implements Unbinder {
  private MineWorksActivity target;

  @UiThread
  public MineWorksActivity_ViewBinding(MineWorksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineWorksActivity_ViewBinding(MineWorksActivity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineWorksActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvHeadTitle = null;
  }
}
