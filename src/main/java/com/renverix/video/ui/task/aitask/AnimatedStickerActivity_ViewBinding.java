/*
 * Binds the back control and header title of the sticker activity to its fields when the binding
 * is constructed, and clears them in unbind(). A missing id throws at construction.
 */
package com.renverix.video.ui.task.aitask;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renverix.video.R;

public class AnimatedStickerActivity_ViewBinding implements Unbinder {
  private AnimatedStickerActivity target;

  public AnimatedStickerActivity_ViewBinding(AnimatedStickerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnimatedStickerActivity_ViewBinding(AnimatedStickerActivity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AnimatedStickerActivity target = this.target;
    // A second unbind() throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvHeadTitle = null;
  }
}
