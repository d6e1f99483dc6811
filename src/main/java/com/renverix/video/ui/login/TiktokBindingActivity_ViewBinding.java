/*
 * Binds the activity's five view fields to layout views by id and clears them again on unbind.
 * Each lookup is required and typed, so a missing id or a wrong view type fails at bind time with
 * the field name in the message.
 */
package com.renverix.video.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renverix.video.R;

public class TiktokBindingActivity_ViewBinding implements Unbinder {
  private TiktokBindingActivity target;

  public TiktokBindingActivity_ViewBinding(TiktokBindingActivity target) {
    // Searches the window's whole decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TiktokBindingActivity_ViewBinding(TiktokBindingActivity target, View source) {
    this.target = target;

    target.btNextStep = Utils.findRequiredViewAsType(source, R.id.bt_next_step, "field 'btNextStep'", Button.class);
    target.editTiktokNumber = Utils.findRequiredViewAsType(source, R.id.edit_tiktok_number, "field 'editTiktokNumber'", EditText.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.llHeadExitLogin = Utils.findRequiredViewAsType(source, R.id.ll_head_exit_login, "field 'llHeadExitLogin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TiktokBindingActivity target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btNextStep = null;
    target.editTiktokNumber = null;
    target.llBack = null;
    target.tvHeadTitle = null;
    target.llHeadExitLogin = null;
  }
}
