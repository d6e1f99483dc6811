/*
 * Binds LiveBroadcastListActivity's back row, title, refresh layout, list and empty-state view to
 * its @BindView fields by id under a root view, and unbind() nulls them again. It sets no
 * listeners, since the activity attaches its own in setListener.
 */
package com.renverix.video.ui.live;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renverix.video.R;

public class LiveBroadcastListActivity_ViewBinding implements Unbinder {
  private LiveBroadcastListActivity target;

  public LiveBroadcastListActivity_ViewBinding(LiveBroadcastListActivity target) {
    // Looks views up under the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public LiveBroadcastListActivity_ViewBinding(LiveBroadcastListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.liveBroadcastRefresh = Utils.findRequiredViewAsType(source, R.id.live_broadcast_refresh, "field 'liveBroadcastRefresh'", SmartRefreshLayout.class);
    target.rcyLiveBroadcast = Utils.findRequiredViewAsType(source, R.id.rcy_live_broadcast, "field 'rcyLiveBroadcast'", RecyclerView.class);
    target.llLiveBroadcastEmpty = Utils.findRequiredViewAsType(source, R.id.ll_live_broadcast_empty, "field 'llLiveBroadcastEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LiveBroadcastListActivity target = this.target;
    // Throws on a second call. target is nulled first, so the fields are released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvHeadTitle = null;
    target.liveBroadcastRefresh = null;
    target.rcyLiveBroadcast = null;
    target.llLiveBroadcastEmpty = null;
  }
}
