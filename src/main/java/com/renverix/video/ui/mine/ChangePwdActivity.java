/*
 * Provides the password-reset screen for the signed-in user: it reads the stored mobile number,
 * lets the user request an SMS code and enter a new password, and submits both through
 * UserAuthViewModel. Requesting a code starts observing the view model's countdown, which keeps
 * the resend label disabled until it reaches zero. Confirming validates the number, code and
 * password locally, logs a tracking event, calls the view model, and finishes the screen when the
 * change-result live data emits. A touch outside the focused text field hides the soft keyboard.
 */
package com.renverix.video.ui.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renverix.video.R;
import com.renverix.video.app.AppViewModelFactory;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.constants.TrackingEvent;
import com.renverix.video.constants.Trakings;
import com.renverix.video.ui.login.viewmodel.UserAuthViewModel;
import com.renverix.video.utils.AndroidUtil;
import com.renverix.video.utils.SPUtils;
import com.renverix.video.utils.ToastUtils;

/**
 * 修改密码页面
 */
public class ChangePwdActivity extends BaseActivity<UserAuthViewModel> implements View.OnClickListener {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.et_auth_code)
    EditText etAuthCode;
    @BindView(R.id.tv_get_auth_code)
    TextView tvGetAuthCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_pwd_eye)
    ImageView ivPwdEye;
    @BindView(R.id.btn_confirm)
    AppCompatButton btnConfirm;
    /**
     * Not typed by the user. onCreate fills it from the stored "mobile" preference, so both
     * validation paths check the saved number.
     */
    String mobile = "";
    private static String TAG = "ChangePwdActivity";
    /**
     * Read once when the activity object is constructed and used only as a tracking parameter.
     */
    private String authToken = SPUtils.getInstance().getString("user_token");
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        ARouter.getInstance().inject(this);
        //初始化用户登录的认证ViewModel对象
        viewModel = AppViewModelFactory.getInstance(getApplication()).create(UserAuthViewModel.class);
        viewModel.injectLifecycleProvider(this);
        mobile = SPUtils.getInstance().getString("mobile");
        initClickEvent();
    }

    @Override
    protected void onDestroy() {
        viewModel.cancelTimerCountDown();
        super.onDestroy();
    }

    /**
     * 初始化点击事件
     */
    private void initClickEvent() {
        tvHeadTitle.setText(getResources().getString(R.string.change_pwd));
        llBack.setOnClickListener(this);
        tvGetAuthCode.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        ivPwdEye.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                confirmChangePwd(mobile,etAuthCode.getText().toString(),etPwd.getText().toString());
                break;
            case R.id.iv_pwd_eye:
                changeTheEye();
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_get_auth_code:
                sendMobileAuthCode(mobile);
                break;
            default:
                break;
        }

    }

    /**
     * 切换眼睛 开启和关闭
     */
    private void changeTheEye(){
        // Compares by instance against the shared PasswordTransformationMethod. Any other method,
        // including none, counts as visible, so the tap switches it to hidden.
        if (etPwd.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
            etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            ivPwdEye.setImageDrawable(getDrawable(R.mipmap.open_eye));
        } else {
            etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ivPwdEye.setImageDrawable(getDrawable(R.mipmap.close_eye));
        }
        // Puts the cursor at the end of the text after the switch, so typing continues after the
        // last character.
        Editable editable = etPwd.getText();
        if (editable != null) {
            Selection.setSelection(editable, editable.length());
        }
    }

    /**
     * 重置密码
     *
     * @param mobileNum       手机号
     * @param authCode  验证码
     * @param newPwdStr 密码
     */
    private void confirmChangePwd(String mobileNum, String authCode, String newPwdStr) {
        // The checks run in a fixed order and stop at the first failure, each with its own toast.
        // For example, a valid number and code with the password "abc12" stops at the length
        // check, because 5 < 6.
        if (TextUtils.isEmpty(mobileNum)) {
            ToastUtils.showLong("手机号码不能为空");
            return;
        }
        if (!AndroidUtil.isMobileNum(mobileNum)) {
            ToastUtils.showLong("手机号码格式不正确");
            return;
        }
        if (TextUtils.isEmpty(authCode)) {
            ToastUtils.showLong("验证码不能为空");
            return;
        }
        if (TextUtils.isEmpty(newPwdStr)) {
            ToastUtils.showLong("密码不能为空");
            return;
        }
        if (newPwdStr.length() < 6) {
            ToastUtils.showLong("密码长度不能小于6位");
            return;
        }
        // Chinese characters and emoji are checked last, only after the length check has passed.
        if (AndroidUtil.containsEmoji(newPwdStr) || AndroidUtil.containsChinese(newPwdStr)) {
            Toast.makeText(getApplicationContext(), "密码不能含有汉字或表情", Toast.LENGTH_LONG).show();
            return;
        }


        // 修改密码_提交 按钮
        TrackingEvent.tracking(mContext, Trakings.app_my_setting_modify_pwd_submit.getEventId(), Trakings.app_my_setting_modify_pwd_submit.getEventName(),
                authToken, TAG, "");

        // The observer is attached after the request is sent. Any emitted value is treated as
        // success whatever its code, and it closes the screen.
        viewModel.forgetAndSetPassword(authCode,mobileNum,newPwdStr);
        ((UserAuthViewModel) viewModel).getChangePwdMutableLiveDate().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer code) {
                ToastUtils.showLong("密码修改成功！");
                finish();
            }
        });
    }

    /**
     * 发送手机验证码
     *
     * @param mobileNum 手机号
     */
    private void sendMobileAuthCode(String mobileNum) {
        if (TextUtils.isEmpty(mobileNum)) {
            ToastUtils.showLong("手机号码不能为空");
            return;
        }
        if (!AndroidUtil.isMobileNum(mobileNum)) {
            ToastUtils.showLong("手机号码格式不正确");
            return;
        }
        // Runs the same number checks as confirm, then the view model sends the code request and
        // starts the countdown.
        viewModel.getForgetPwdCode(mobileNum);
        ((UserAuthViewModel) viewModel).getmElapsedTime().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                // Zero or less means the wait is over, so the label is re-enabled with its
                // original text. A positive value such as 42 shows "42秒后可重发" and keeps the label
                // disabled, so taps cannot request another code.
                if(aLong <= 0) {
                    tvGetAuthCode.setEnabled(true);
                    tvGetAuthCode.setText("获取验证码");
                } else {
                    tvGetAuthCode.setText(aLong + "秒后可重发");
                    if (tvGetAuthCode.isEnabled()) {
                        tvGetAuthCode.setEnabled(false);
                    }
                }
            }
        });
    }

    /**
     * 在所有的点击界面的动作中 都会首先调用dispatchTouchEvent 方法
     * 按下时若点在获取焦点的输入框之外，则隐藏软键盘并清除焦点
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only a down event is checked; move and up events pass on without touching the
                // keyboard.
                View v = getCurrentFocus();
                if (isShouldHideInput(v, ev)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        v.clearFocus();
                        onWindowFocusChanged(true);
                    }
                }
                // Down events still go through the normal activity dispatch after the keyboard has
                // been handled.
                return super.dispatchTouchEvent(ev);
            default:
                break;
        }
        // 这里的Window是PhoneWindow
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        // 如果Window不消费，最后由Activity消费
        return onTouchEvent(ev);  // 如果没有人消费事件，Activity会消费掉
    }

    /**
     * 是否隐藏键盘的判断方法
     *
     * @param v     当前获取到焦点的view
     * @param event 触摸活动
     * @return boolean 是否隐藏键盘
     */

    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Only a focused EditText can trigger hiding; a null or non-text focus returns false.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Bounds use strict comparisons in window coordinates, so a touch exactly on an edge
            // counts as outside. For a field at left 40, top 300, 600 wide and 100 high, a touch
            // at y 450 is below bottom 400 and returns true.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }
}
