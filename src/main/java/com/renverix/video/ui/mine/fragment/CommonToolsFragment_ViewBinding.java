/*
 * Binds CommonToolsFragment's RecyclerView field. The constructor looks up rcv_mine_tools under
 * the given root view and assigns it to the fragment, failing if the view is missing or is not a
 * RecyclerView. unbind nulls both the field and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.renverix.video.ui.mine.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renverix.video.R;

public class CommonToolsFragment_ViewBinding implements Unbinder {
  private CommonToolsFragment target;

  @UiThread
  public CommonToolsFragment_ViewBinding(CommonToolsFragment target, View source) {
    this.target = target;

    target.rcvMineTools = Utils.findRequiredViewAsType(source, R.id.rcv_mine_tools, "field 'rcvMineTools'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonToolsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvMineTools = null;
  }
}
