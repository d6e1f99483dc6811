/*
 * Binds the views of EditVideoActivity's editing screen, namely its option rows, header, bottom
 * bar and confirm button, to the activity's fields by id, and nulls them again in unbind.
 */
package com.renverix.video.ui.task.aitask;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renverix.video.R;

public class EditVideoActivity_ViewBinding implements Unbinder {
  private EditVideoActivity target;

  /**
   * Resolves against the window's decor view, so EditVideoActivity's layout must be set before
   * this runs.
   */
  @UiThread
  public EditVideoActivity_ViewBinding(EditVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditVideoActivity_ViewBinding(EditVideoActivity target, View source) {
    this.target = target;

    // The lookups are independent of each other. ll_back and tv_head_title are the same ids the
    // other task screens use, and here they are resolved only inside this activity's own view
    // tree. A missing view or wrong type throws and names the field.
    target.llTransition = Utils.findRequiredViewAsType(source, R.id.ll_transition, "field 'llTransition'", LinearLayout.class);
    target.llBackgroundMusic = Utils.findRequiredViewAsType(source, R.id.ll_background_music, "field 'llBackgroundMusic'", LinearLayout.class);
    target.llSticker = Utils.findRequiredViewAsType(source, R.id.ll_sticker, "field 'llSticker'", LinearLayout.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.btSureModify = Utils.findRequiredViewAsType(source, R.id.bt_sure_modify, "field 'btSureModify'", Button.class);
  }

  /**
   * A second call throws because target was set to null on the first. Nulling the fields releases
   * the activity's hold on its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTransition = null;
    target.llBackgroundMusic = null;
    target.llSticker = null;
    target.llBack = null;
    target.llBottom = null;
    target.tvHeadTitle = null;
    target.btSureModify = null;
  }
}
