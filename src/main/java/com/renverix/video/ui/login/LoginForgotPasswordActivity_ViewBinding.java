/*
 * Looks up each view named by the activity's @BindView fields, assigns it to that field, and
 * clears the fields again on unbind. findRequiredViewAsType fails if an id is missing or has the
 * wrong type, using the quoted field name in its message. unbind may run only once; a second call
 * throws IllegalStateException.
 */
package com.renverix.video.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renverix.video.R;

public class LoginForgotPasswordActivity_ViewBinding implements Unbinder {
    private LoginForgotPasswordActivity target;

    public LoginForgotPasswordActivity_ViewBinding(LoginForgotPasswordActivity target) {
        // Delegates with the window's decor view as the search root, so the content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public LoginForgotPasswordActivity_ViewBinding(LoginForgotPasswordActivity target, View source) {
        this.target = target;

        target.mEditPhoneNum = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEditPhoneNum'", EditText.class);
        target.mEditPhoneCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'mEditPhoneCode'", EditText.class);
        target.mEditPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'mEditPassword'", EditText.class);
        target.mPasswordEye = Utils.findRequiredViewAsType(source, R.id.password_eye, "field 'mPasswordEye'", ImageView.class);
        target.mConfirmPassword = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'mConfirmPassword'", EditText.class);
        target.mConfirmPasswordEye = Utils.findRequiredViewAsType(source, R.id.confirm_password_eye, "field 'mConfirmPasswordEye'", ImageView.class);
        target.mLogin = Utils.findRequiredViewAsType(source, R.id.login_default, "field 'mLogin'", Button.class);
        target.mSendCode = Utils.findRequiredViewAsType(source, R.id.send_code, "field 'mSendCode'", TextView.class);
        target.mBack = Utils.findRequiredViewAsType(source, R.id.forget_pwd_back, "field 'mBack'", ImageView.class);
    }

    @Override
    public void unbind() {
        LoginForgotPasswordActivity target = this.target;
        // target doubles as the bound flag: it is null after the first unbind, so a repeat call
        // fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views.
        target.mEditPhoneNum = null;
        target.mEditPhoneCode = null;
        target.mEditPassword = null;
        target.mPasswordEye = null;
        target.mConfirmPassword = null;
        target.mConfirmPasswordEye = null;
        target.mLogin = null;
        target.mSendCode = null;
        target.mBack = null;
    }
}
