/*
 * Binds MusicFragment's RecyclerView field to music_recycler_view inside the given root view and
 * nulls it on unbind. A second unbind throws IllegalStateException because target has already been
 * cleared.
 */
package com.renverix.video.ui.task.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renverix.video.R;

public class MusicFragment_ViewBinding implements Unbinder {
  private MusicFragment target;

  @UiThread
  public MusicFragment_ViewBinding(MusicFragment target, View source) {
    this.target = target;

    target.rcyMusic = Utils.findRequiredViewAsType(source, R.id.music_recycler_view, "field 'rcyMusic'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyMusic = null;
  }
}
