/*
 * Connects AuthenticationActivity to its layout. The constructor finds each view by ID, casts it
 * into the activity's field, and sends clicks on the submit, send-code and back views to the
 * activity's onClick through DebouncingOnClickListener. A missing view or one of the wrong type
 * makes the lookup throw. unbind undoes all of this and may run only once.
 */
package com.renverix.video.ui.income;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renverix.video.R;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  private AuthenticationActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners. ivBackView has no activity
   * field of its own.
   */
  private View btSubmitView;

  private View tvSendCodeView;

  private View ivBackView;

  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    // Uses the window's decor view as the root of every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.edit_your_real_name, "field 'etRealName'", EditText.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.edit_your_id, "field 'etId'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.edit_your_phone, "field 'etPhone'", EditText.class);
    target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tv_guide, "field 'tvGuide'", TextView.class);
    target.mAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'mAgree'", CheckBox.class);
    // findRequiredView and castView are used separately where one view both fills a field and
    // takes a click listener.
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_edit_code, "field 'etPhoneCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sendCode, "field 'tvSendCode' and method 'onClick'");
    target.tvSendCode = Utils.castView(view, R.id.tv_sendCode, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthenticationActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released.
    this.target = null;

    target.etRealName = null;
    target.etId = null;
    target.etPhone = null;
    target.tvGuide = null;
    target.mAgree = null;
    target.btSubmit = null;
    target.etPhoneCode = null;
    target.tvSendCode = null;

    // Removing the listeners stops these views from calling back into the activity.
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
