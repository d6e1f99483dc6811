/*
 * Fills ActiveRecordActivity's bound view fields by looking each one up by id under a root view,
 * and clears them again on unbind.
 */
package com.renverix.video.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renverix.video.R;

public class ActiveRecordActivity_ViewBinding implements Unbinder {
  private ActiveRecordActivity target;

  @UiThread
  public ActiveRecordActivity_ViewBinding(ActiveRecordActivity target) {
    // With no root given, lookups start from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActiveRecordActivity_ViewBinding(ActiveRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is absent or the
    // view has another type.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.activeRefresh = Utils.findRequiredViewAsType(source, R.id.active_refresh, "field 'activeRefresh'", SmartRefreshLayout.class);
    target.rcyActive = Utils.findRequiredViewAsType(source, R.id.rcy_active, "field 'rcyActive'", RecyclerView.class);
    target.llActiveEmpty = Utils.findRequiredViewAsType(source, R.id.ll_active_empty, "field 'llActiveEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiveRecordActivity target = this.target;
    // A second unbind throws, since the target is dropped on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvHeadTitle = null;
    target.activeRefresh = null;
    target.rcyActive = null;
    target.llActiveEmpty = null;
  }
}
