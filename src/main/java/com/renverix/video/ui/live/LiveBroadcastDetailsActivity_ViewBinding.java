/*
 * Binds LiveBroadcastDetailsActivity's header title, back row, live name, date and duration texts,
 * start button and rule image to its fields by looking each id up under a root view. It attaches
 * no listeners, so unbind() only has to null the seven fields.
 */
package com.renverix.video.ui.live;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renverix.video.R;

public class LiveBroadcastDetailsActivity_ViewBinding implements Unbinder {
  private LiveBroadcastDetailsActivity target;

  public LiveBroadcastDetailsActivity_ViewBinding(LiveBroadcastDetailsActivity target) {
    // The decor view is the lookup root, so each id must be inside the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public LiveBroadcastDetailsActivity_ViewBinding(LiveBroadcastDetailsActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so a layout change
    // fails here rather than later.
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvLiveName = Utils.findRequiredViewAsType(source, R.id.tv_live_name, "field 'tvLiveName'", TextView.class);
    target.tvLiveDate = Utils.findRequiredViewAsType(source, R.id.tv_live_date, "field 'tvLiveDate'", TextView.class);
    target.tvLiveDuration = Utils.findRequiredViewAsType(source, R.id.tv_live_duration, "field 'tvLiveDuration'", TextView.class);
    target.btStartBroadcasting = Utils.findRequiredViewAsType(source, R.id.bt_start_broadcasting, "field 'btStartBroadcasting'", Button.class);
    target.ivRule = Utils.findRequiredViewAsType(source, R.id.iv_rule, "field 'ivRule'", ImageView.class);
  }

  @Override
  public void unbind() {
    LiveBroadcastDetailsActivity target = this.target;
    // A second unbind() throws because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeadTitle = null;
    target.llBack = null;
    target.tvLiveName = null;
    target.tvLiveDate = null;
    target.tvLiveDuration = null;
    target.btStartBroadcasting = null;
    target.ivRule = null;
  }
}
