/*
 * Binds the activity's views: it looks up each annotated view by id, assigns it to its field, and
 * clears those fields again on unbind.
 */
package com.renverix.video.ui.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meicam.effectsdkdemo.draw.ResizeAbleSurfaceView;
import com.renverix.video.R;
import com.renverix.video.ui.live.view.LiveBeautyControlView;

public class TiktokLiveActivity_ViewBinding implements Unbinder {
  private TiktokLiveActivity target;

  /**
   * Binding against the window's decor view covers the whole content set by setContentView, so
   * this must run after the layout is inflated.
   */
  public TiktokLiveActivity_ViewBinding(TiktokLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws, naming the field, when an id is missing from the layout or has
   * another view type, so every listed view must exist in the layout.
   */
  public TiktokLiveActivity_ViewBinding(TiktokLiveActivity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.mGlView = Utils.findRequiredViewAsType(source, R.id.GLView, "field 'mGlView'", ResizeAbleSurfaceView.class);
    target.llSwitchCamera = Utils.findRequiredViewAsType(source, R.id.ll_switch_camera, "field 'llSwitchCamera'", LinearLayout.class);
    target.llBroadcasting = Utils.findRequiredViewAsType(source, R.id.ll_broadcasting, "field 'llBroadcasting'", LinearLayout.class);
    target.llBeautiful = Utils.findRequiredViewAsType(source, R.id.ll_beautiful, "field 'llBeautiful'", LinearLayout.class);
    target.llInscription = Utils.findRequiredViewAsType(source, R.id.ll_inscription, "field 'llInscription'", LinearLayout.class);
    target.liveStickLayout = Utils.findRequiredViewAsType(source, R.id.live_stick_layout, "field 'liveStickLayout'", RelativeLayout.class);
    target.ivPreloading = Utils.findRequiredViewAsType(source, R.id.iv_preloading, "field 'ivPreloading'", ImageView.class);
    target.beautyControlView = Utils.findRequiredViewAsType(source, R.id.layout_beauty_skin, "field 'beautyControlView'", LiveBeautyControlView.class);
  }

  @Override
  public void unbind() {
    TiktokLiveActivity target = this.target;
    // Unbinding works once; a second call throws because the target reference has already been
    // dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, and then each view field is nulled so the activity no longer
    // holds its views after unbind.
    this.target = null;

    target.llBack = null;
    target.llRight = null;
    target.mGlView = null;
    target.llSwitchCamera = null;
    target.llBroadcasting = null;
    target.llBeautiful = null;
    target.llInscription = null;
    target.liveStickLayout = null;
    target.ivPreloading = null;
    target.beautyControlView = null;
  }
}
