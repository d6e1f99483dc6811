/*
 * Looks up ShowCodeActivity's six views by id under a root view, stores them in its fields, and
 * clears them again on unbind.
 */
package com.renverix.video.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renverix.video.R;

public class ShowCodeActivity_ViewBinding implements Unbinder {
  private ShowCodeActivity target;

  @UiThread
  public ShowCodeActivity_ViewBinding(ShowCodeActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set and must
    // hold all six ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowCodeActivity_ViewBinding(ShowCodeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, with the field named in the message, if an id is missing or
    // has another view type, such as iv_code not being a RoundedImageView.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", RoundedImageView.class);
    target.tvCodeType = Utils.findRequiredViewAsType(source, R.id.tv_code_type, "field 'tvCodeType'", TextView.class);
    target.tvCodeResidue = Utils.findRequiredViewAsType(source, R.id.tv_code_residue, "field 'tvCodeResidue'", TextView.class);
    target.btBackHome = Utils.findRequiredViewAsType(source, R.id.bt_back_home, "field 'btBackHome'", Button.class);
  }

  @Override
  public void unbind() {
    ShowCodeActivity target = this.target;
    // A second unbind throws because target was already set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound view field is null, so any later access to a view through the
    // activity hits null.
    target.llBack = null;
    target.tvHeadTitle = null;
    target.ivCode = null;
    target.tvCodeType = null;
    target.tvCodeResidue = null;
    target.btBackHome = null;
  }
}
