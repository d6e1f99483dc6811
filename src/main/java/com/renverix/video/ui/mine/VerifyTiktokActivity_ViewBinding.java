/*
 * Binds the views of VerifyTiktokActivity's layout to its fields and clears them again. Each id is
 * resolved under a root view, and the lookup fails if a view is missing or has the wrong type.
 * unbind nulls those same fields and is allowed to run only once for a given binding object.
 */
package com.renverix.video.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renverix.video.R;

public class VerifyTiktokActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled. It is set to null by unbind, which marks the
   * binding as spent.
   */
  private VerifyTiktokActivity target;

  public VerifyTiktokActivity_ViewBinding(VerifyTiktokActivity target) {
    // Uses the window's decor view as the search root so the whole content view is covered.
    // Because of this, the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public VerifyTiktokActivity_ViewBinding(VerifyTiktokActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the stated class.
    // The quoted field name is used in that error message.
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvGetTiktok = Utils.findRequiredViewAsType(source, R.id.tv_get_tiktok, "field 'tvGetTiktok'", TextView.class);
    target.btInputAgain = Utils.findRequiredViewAsType(source, R.id.bt_input_again, "field 'btInputAgain'", Button.class);
    target.btNext = Utils.findRequiredViewAsType(source, R.id.bt_next, "field 'btNext'", Button.class);
    target.btSure = Utils.findRequiredViewAsType(source, R.id.bt_sure, "field 'btSure'", Button.class);
    target.editTiktokNumber = Utils.findRequiredViewAsType(source, R.id.edit_tiktok_number, "field 'editTiktokNumber'", EditText.class);
    target.llTiktok = Utils.findRequiredViewAsType(source, R.id.ll_tiktok, "field 'llTiktok'", LinearLayout.class);
    target.ivTiktokHead = Utils.findRequiredViewAsType(source, R.id.iv_tiktok_head, "field 'ivTiktokHead'", RoundedImageView.class);
    target.tvTiktokName = Utils.findRequiredViewAsType(source, R.id.tv_tiktok_name, "field 'tvTiktokName'", TextView.class);
  }

  @Override
  public void unbind() {
    VerifyTiktokActivity target = this.target;
    // A second call finds target already nulled and throws here rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;
    target.tvGetTiktok = null;
    target.btInputAgain = null;
    target.btNext = null;
    target.btSure = null;
    target.editTiktokNumber = null;
    target.llTiktok = null;
    target.ivTiktokHead = null;
    target.tvTiktokName = null;
  }
}
