/*
 * Binds the password-login screen's views to fields of LoginPasswordActivity and later clears
 * them. The two-argument constructor looks up each view by id under the given root and stores it
 * in the matching field of the target. The one-argument form uses the activity window's decor view
 * as that root. unbind() may be called only once: it drops the target reference and nulls every
 * field the constructor set.
 */
package com.renverix.video.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renverix.video.R;

public class LoginPasswordActivity_ViewBinding implements Unbinder {
  private LoginPasswordActivity target;

  public LoginPasswordActivity_ViewBinding(LoginPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginPasswordActivity_ViewBinding(LoginPasswordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is not found under source or the view is not of the
    // given class, and the quoted field text names the field in that error.
    target.mLoginCode = Utils.findRequiredViewAsType(source, R.id.login_code, "field 'mLoginCode'", TextView.class);
    target.mForgotPassword = Utils.findRequiredViewAsType(source, R.id.forgot_password, "field 'mForgotPassword'", TextView.class);
    target.mEditPhoneNum = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEditPhoneNum'", EditText.class);
    target.mEditPhonePassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'mEditPhonePassword'", EditText.class);
    target.mEditPasswordEye = Utils.findRequiredViewAsType(source, R.id.password_eye, "field 'mEditPasswordEye'", ImageView.class);
    target.mLogin = Utils.findRequiredViewAsType(source, R.id.login_default, "field 'mLogin'", Button.class);
    target.mLoginCompany = Utils.findRequiredViewAsType(source, R.id.login_company, "field 'mLoginCompany'", TextView.class);
    target.mTextViewGuide = Utils.findRequiredViewAsType(source, R.id.text_guide, "field 'mTextViewGuide'", TextView.class);
    target.mAgree = Utils.findRequiredViewAsType(source, R.id.i_agree, "field 'mAgree'", CheckBox.class);
    target.tvSelectApi = Utils.findRequiredViewAsType(source, R.id.tv_selectApi, "field 'tvSelectApi'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginPasswordActivity target = this.target;
    // The target is read into a local first, so the check and the clearing use the same reference;
    // a second unbind() stops here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field keeps the activity from holding its old views; this list must stay in
    // step with the fields assigned in the constructor.
    target.mLoginCode = null;
    target.mForgotPassword = null;
    target.mEditPhoneNum = null;
    target.mEditPhonePassword = null;
    target.mEditPasswordEye = null;
    target.mLogin = null;
    target.mLoginCompany = null;
    target.mTextViewGuide = null;
    target.mAgree = null;
    target.tvSelectApi = null;
    target.tvVersion = null;
  }
}
