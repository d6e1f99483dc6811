/*
 * Binds VerificationPhoneActivity's title, number, code field, send label and verify button, and
 * routes taps on send, verify and back to its onClick. Every lookup is required and throws with
 * the field's description when the view is missing, so binding must follow setContentView. unbind
 * may run once; it clears the fields and removes the listeners.
 */
package com.renverix.video.ui.income;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renverix.video.R;

public class VerificationPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind, so a second unbind throws.
   */
  private VerificationPhoneActivity target;

  private View view7f0a05dc;

  private View view7f0a00da;

  private View view7f0a0236;

  public VerificationPhoneActivity_ViewBinding(VerificationPhoneActivity target) {
    // The decor view as root covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public VerificationPhoneActivity_ViewBinding(final VerificationPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleBelow = Utils.findRequiredViewAsType(source, R.id.title_below, "field 'tvTitleBelow'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'tvPhoneNum'", TextView.class);
    target.etEditCode = Utils.findRequiredViewAsType(source, R.id.et_edit_code, "field 'etEditCode'", EditText.class);
    // The send label is found once and used for its field, its listener, and the reference kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_sendCode, "field 'tvSendCode' and method 'onClick'");
    target.tvSendCode = Utils.castView(view, R.id.tv_sendCode, "field 'tvSendCode'", TextView.class);
    view7f0a05dc = view;
    // The debouncing listener lets only the first of rapid repeated taps through, so one tap asks
    // for one SMS code.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_verification, "field 'btnVerification' and method 'onClick'");
    target.btnVerification = Utils.castView(view, R.id.btn_verification, "field 'btnVerification'", Button.class);
    view7f0a00da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view is bound only for clicks and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    view7f0a0236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerificationPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBelow = null;
    target.tvPhoneNum = null;
    target.etEditCode = null;
    target.tvSendCode = null;
    target.btnVerification = null;

    // Detaching the listeners stops the views from calling into the activity after unbind.
    view7f0a05dc.setOnClickListener(null);
    view7f0a05dc = null;
    view7f0a00da.setOnClickListener(null);
    view7f0a00da = null;
    view7f0a0236.setOnClickListener(null);
    view7f0a0236 = null;
  }
}
