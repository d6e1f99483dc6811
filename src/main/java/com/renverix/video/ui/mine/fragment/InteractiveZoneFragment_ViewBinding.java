/*
 * Binds InteractiveZoneFragment's RecyclerView field from a root view and clears it again on
 * unbind. The stored target doubles as the marker for whether bindings are still live.
 */
package com.renverix.video.ui.mine.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renverix.video.R;

public class InteractiveZoneFragment_ViewBinding implements Unbinder {
  private InteractiveZoneFragment target;

  @UiThread
  public InteractiveZoneFragment_ViewBinding(InteractiveZoneFragment target, View source) {
    this.target = target;

    // Throws if the source view has no child with this id or the child isn't a RecyclerView, so a
    // layout mismatch fails at bind time.
    target.rcvMineInteractive = Utils.findRequiredViewAsType(source, R.id.rcv_mine_interactive, "field 'rcvMineInteractive'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InteractiveZoneFragment target = this.target;
    // target is nulled on the next line, so a second unbind always throws here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvMineInteractive = null;
  }
}
