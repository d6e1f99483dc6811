/*
 * Binds SuccessActivity's three view fields to the views with matching ids, searched in the
 * window's decor view by default or in a given source view, and casts each to its declared type.
 * The lookup needs the layout already set. unbind() nulls those fields and drops the activity
 * reference, so a second unbind() throws IllegalStateException.
 */
package com.renverix.video.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renverix.video.R;

public class SuccessActivity_ViewBinding implements Unbinder {
  private SuccessActivity target;

  public SuccessActivity_ViewBinding(SuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuccessActivity_ViewBinding(SuccessActivity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.btBackHome = Utils.findRequiredViewAsType(source, R.id.bt_back_home, "field 'btBackHome'", Button.class);
  }

  @Override
  public void unbind() {
    SuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvHeadTitle = null;
    target.btBackHome = null;
  }
}
