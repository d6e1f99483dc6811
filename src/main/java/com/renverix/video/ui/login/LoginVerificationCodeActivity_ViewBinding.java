/*
 * Binds the verification-code login screen's views to fields of LoginVerificationCodeActivity, and
 * later releases them. The two-argument constructor finds each view by id under the given root and
 * writes it into the target's field. The one-argument constructor uses the activity's decor view
 * as the root. After unbind() the binding no longer refers to the activity, and a second call
 * throws.
 */
package com.renverix.video.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renverix.video.R;

public class LoginVerificationCodeActivity_ViewBinding implements Unbinder {
  private LoginVerificationCodeActivity target;

  public LoginVerificationCodeActivity_ViewBinding(LoginVerificationCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginVerificationCodeActivity_ViewBinding(LoginVerificationCodeActivity target,
      View source) {
    this.target = target;

    // Each lookup fails immediately if the id is missing under source or the view has another
    // class, so a layout lacking any of these ids cannot be bound.
    target.mLoginPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'mLoginPassword'", TextView.class);
    target.mSendCode = Utils.findRequiredViewAsType(source, R.id.send_code, "field 'mSendCode'", TextView.class);
    target.mEditPhoneNum = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEditPhoneNum'", EditText.class);
    target.mEditPhoneCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'mEditPhoneCode'", EditText.class);
    target.mLogin = Utils.findRequiredViewAsType(source, R.id.login_default, "field 'mLogin'", Button.class);
    target.mLoginCompany = Utils.findRequiredViewAsType(source, R.id.login_company, "field 'mLoginCompany'", TextView.class);
    target.mTextViewGuide = Utils.findRequiredViewAsType(source, R.id.text_guide, "field 'mTextViewGuide'", TextView.class);
    target.mAgree = Utils.findRequiredViewAsType(source, R.id.i_agree, "field 'mAgree'", CheckBox.class);
    target.tvSelectApi = Utils.findRequiredViewAsType(source, R.id.tv_selectApi, "field 'tvSelectApi'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    target.tvNoMessageCode = Utils.findRequiredViewAsType(source, R.id.no_message_code, "field 'tvNoMessageCode'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginVerificationCodeActivity target = this.target;
    // this.target doubles as the "still bound" flag: it is non-null from construction until the
    // first unbind() and null afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here; a field added there without a
    // matching line here would keep its view after unbinding.
    target.mLoginPassword = null;
    target.mSendCode = null;
    target.mEditPhoneNum = null;
    target.mEditPhoneCode = null;
    target.mLogin = null;
    target.mLoginCompany = null;
    target.mTextViewGuide = null;
    target.mAgree = null;
    target.tvSelectApi = null;
    target.tvVersion = null;
    target.tvNoMessageCode = null;
  }
}
