/*
 * Fills PrizeListActivity's header, refresh layout, list and empty-view fields by id under a root
 * view, and clears them on unbind.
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

public class PrizeListActivity_ViewBinding implements Unbinder {
  private PrizeListActivity target;

  @UiThread
  public PrizeListActivity_ViewBinding(PrizeListActivity target) {
    // Defaults the root to the window's decor view, so the layout must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrizeListActivity_ViewBinding(PrizeListActivity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    // prize_refresh must resolve to a SmartRefreshLayout, or binding fails with an exception
    // naming prizeRefresh.
    target.prizeRefresh = Utils.findRequiredViewAsType(source, R.id.prize_refresh, "field 'prizeRefresh'", SmartRefreshLayout.class);
    target.rcyPrize = Utils.findRequiredViewAsType(source, R.id.rcy_prize, "field 'rcyPrize'", RecyclerView.class);
    target.llPrizeEmpty = Utils.findRequiredViewAsType(source, R.id.ll_prize_empty, "field 'llPrizeEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrizeListActivity target = this.target;
    // Throws on a second call, since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity without references to its views after unbind.
    target.llBack = null;
    target.tvHeadTitle = null;
    target.prizeRefresh = null;
    target.rcyPrize = null;
    target.llPrizeEmpty = null;
  }
}
