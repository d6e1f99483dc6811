/*
 * Drives a password-reset screen where the user enters a phone number, requests a verification
 * code, types a new password twice and submits. Clicks on the send-code, submit, eye and back
 * views all go through one onClick switch. Send-code and submit first validate input locally and
 * only then call UserAuthViewModel, observing its LiveData for the countdown text and for the
 * reset result. A reset result opens the password login screen for a result, and a result code of
 * 1 coming back closes this screen too.
 */
package com.renverix.video.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Selection;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renverix.video.R;
import com.renverix.video.app.AppViewModelFactory;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.ui.login.viewmodel.UserAuthViewModel;
import com.renverix.video.utils.AndroidUtil;

import java.util.regex.Pattern;

public class LoginForgotPasswordActivity extends BaseActivity<UserAuthViewModel> implements View.OnClickListener {

    @BindView(R.id.edit_phone)
    EditText mEditPhoneNum;
    @BindView(R.id.edit_code)
    EditText mEditPhoneCode;
    @BindView(R.id.edit_password)
    EditText mEditPassword;
    @BindView(R.id.password_eye)
    ImageView mPasswordEye;
    @BindView(R.id.confirm_password)
    EditText mConfirmPassword;
    @BindView(R.id.confirm_password_eye)
    ImageView mConfirmPasswordEye;
    @BindView(R.id.login_default)
    Button mLogin;
    @BindView(R.id.send_code)
    TextView mSendCode;
    /**
     * Visibility state of the new-password field: 1 means masked, 2 means shown; changeTheEye
     * flips it.
     */
    private int flag = 1;
    /**
     * Same 1/2 visibility state as flag, but for the confirm field, toggled by
     * changeConfirmTheEye.
     */
    private int confirmFlag = 1;
    @BindView(R.id.forget_pwd_back)
    ImageView mBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullWindow();
        // The layout must be set before ButterKnife.bind, which looks the annotated views up in
        // it.
        setContentView(R.layout.layout_password_reset);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        // Stored in the inherited viewModel field; the handlers below cast it back to
        // UserAuthViewModel.
        viewModel = AppViewModelFactory.getInstance(getApplication()).create(UserAuthViewModel.class);
        viewModel.injectLifecycleProvider(this);
        // initView runs last because it dereferences the views bound above.
        initView();
    }

    @Override
    protected void onDestroy() {
        viewModel.cancelTimerCountDown();
        super.onDestroy();
    }

    private void initView() {
        mLogin.setOnClickListener(this);
        mSendCode.setOnClickListener(this);
        mPasswordEye.setOnClickListener(this);
        mConfirmPasswordEye.setOnClickListener(this);
        mBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm_password_eye:
                changeConfirmTheEye();
                break;
            case R.id.forget_pwd_back:
                finish();
                break;
            case R.id.login_default:
                // The third argument is the confirm field's text; forgetPassword only sends it
                // after checking it equals the first password field.
                forgetPassword(mEditPhoneNum.getText().toString(),mEditPhoneCode.getText().toString(),mConfirmPassword.getText().toString());
                break;
            case R.id.password_eye:
                changeTheEye();
                break;
            case R.id.send_code:
                getMobileCode(mEditPhoneNum.getText().toString());
                break;
        }
    }

    /**
     * 获取手机验证码
     *
     * @param mobile 本地校验手机是否符合规则
     */
    private void getMobileCode(String mobile) {
        // Null and the empty string both get the "cannot be empty" toast; only non-empty input
        // reaches the format check in AndroidUtil.isMobileNum.
        if (mobile != null && !mobile.equals("")) {
            if (AndroidUtil.isMobileNum(mobile)) {
                startSendCode(mobile);
            } else {
                Toast.makeText(getApplicationContext(), "手机号码格式不正确", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), "手机号码不能为空", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 获取验证码
     */
    private void startSendCode(String mobile) {
        ((UserAuthViewModel) viewModel).getForgetPwdCode(mobile);
        ((UserAuthViewModel) viewModel).getmElapsedTime().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                // Zero or below restores the request label; any other value, such as 42, is shown
                // as that number followed by the resend-wait suffix.
                if (aLong <= 0) {
                    mSendCode.setText("获取验证码");
                } else {
                    mSendCode.setText("" + aLong + "秒后可重发");
                }
            }
        });
    }

    /**
     * 忘记密码
     */
    private void forgetPassword(String phoneNum,String code,String password) {
        // Checks run in a fixed order and stop at the first failure, each with its own toast:
        // phone present, phone format, code present, password present, both lengths at least 6,
        // equality, then no emoji or Chinese in either field.
        if (phoneNum != null && !phoneNum.equals("")) {
            if (AndroidUtil.isMobileNum(phoneNum)) {
                if (code != null && !code.equals("")) {
                    if (password != null && !password.equals("")) {
                        // Length counts the Editable's chars, so "abc12" (5) fails while "abc123"
                        // (6) passes; both fields must pass.
                        if ((mEditPassword.getText().length()) >= 6 && (mConfirmPassword.getText().length()) >= 6) {
                            if (mConfirmPassword.getText().toString().equals(mEditPassword.getText().toString())) {
                                if (!AndroidUtil.containsEmoji(mEditPassword.getText().toString()) && !AndroidUtil.containsChinese(mEditPassword.getText().toString())) {
                                    if (!AndroidUtil.containsEmoji(mConfirmPassword.getText().toString()) && !AndroidUtil.containsChinese(mConfirmPassword.getText().toString())) {
                                        // Reached only when every check passes; the password sent
                                        // is the confirm field's, which the equality check made
                                        // identical to the first.
                                        viewModel.forgetAndSetPassword(code,phoneNum,password);
                                        ((UserAuthViewModel) viewModel).getChangePwdMutableLiveDate().removeObservers(this);
                                        ((UserAuthViewModel) viewModel).getChangePwdMutableLiveDate().observe(this, integer -> {
                                            // Each value emitted by the change-password LiveData
                                            // opens the password login screen with the phone
                                            // number, using request code 2 so its result returns
                                            // to onActivityResult.
                                            ARouter.getInstance().build("/login/LoginPasswordActivity")
                                                    .withString("phoneNum",phoneNum)
                                                    .navigation(this, 2);

                                        });
                                    } else {
                                        Toast.makeText(getApplicationContext(), "密码不能含有汉字或表情", Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    Toast.makeText(getApplicationContext(), "密码不能含有汉字或表情", Toast.LENGTH_LONG).show();
                                }

                            } else {
                                Toast.makeText(getApplicationContext(), "两次密码不一致", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "密码长度不能小于6位", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "密码不能为空", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "验证码不能为空", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(getApplicationContext(), "手机号码格式不正确", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), "手机号码不能为空", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 开关的变换
     */
    private void changeTheEye() {
        // Showing the text swaps in HideReturnsTransformationMethod and masking swaps back; either
        // way the cursor is put back at the end of the text after the swap.
        if (flag == 1) {
            mEditPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mPasswordEye.setBackground(getDrawable(R.mipmap.open_eye));
            Editable etable = mEditPassword.getText();
            Selection.setSelection(etable, etable.length());
            flag = 2;
        } else {
            mEditPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mPasswordEye.setBackground(getDrawable(R.mipmap.close_eye));
            Editable etable = mEditPassword.getText();
            Selection.setSelection(etable, etable.length());
            flag = 1;
        }
    }

    /**
     * Same toggle as changeTheEye, driven by confirmFlag, so each field's visibility changes
     * independently.
     */
    private void changeConfirmTheEye() {
        if (confirmFlag == 1) {
            mConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mConfirmPasswordEye.setBackground(getDrawable(R.mipmap.open_eye));
            Editable etable = mConfirmPassword.getText();
            Selection.setSelection(etable, etable.length());
            confirmFlag = 2;
        } else {
            mConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mConfirmPasswordEye.setBackground(getDrawable(R.mipmap.close_eye));
            Editable etable = mConfirmPassword.getText();
            Selection.setSelection(etable, etable.length());
            confirmFlag = 1;
        }
    }

    /**
     * 判断是否是密码
     *
     * @param password 密码
     * @return boolean
     */
    public boolean isPassword(String password) {
        // Accepts 6 to 8 ASCII letters or digits, not starting with a digit and not all letters;
        // e.g. "abc123" matches, "1abc23" fails the first lookahead and "abcdef" fails the
        // all-letters one.
        String regex = "^(?![0-9])(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,8}$";
        return Pattern.compile(regex).matcher(password).matches();
    }

    /**
     * Counts 60 seconds in 1-second ticks; each tick shows whole seconds left, e.g. 59000 ms
     * becomes 59, and finishing restores the request label.
     */
    private CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mSendCode.setText(millisUntilFinished / 1000 + "秒后可重发");
        }

        public void onFinish() {
            mSendCode.setText("获取验证码");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on the result code, not the request code: a result of 1 from any screen
        // launched for a result, such as the login screen opened after a reset, closes this
        // screen; other results are ignored.
        switch (resultCode) {
            case 1:
                finish();
                break;
            default:
                break;
        }
    }


}
