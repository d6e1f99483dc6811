/*
 * Verifies the user's mobile number with an SMS code before continuing to withdrawal. ARouter
 * fills mobile and mIncomeBean from the launching route, so inject must run before initView masks
 * the number. The send label asks the view model for a code, and a countdown LiveData relabels it.
 * The verify button, enabled once six characters are typed, submits the code, and the view model's
 * toast message decides the outcome. On success it sets the shared "checkMobile" flag that
 * MyIncomeActivity reads, opens the withdraw screen with the same income data, and finishes once
 * that screen is reached.
 */
package com.renverix.video.ui.income;

import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renverix.video.R;
import com.renverix.video.app.AppViewModelFactory;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.model.income.IncomeBean;
import com.renverix.video.ui.mine.viewmodel.MineViewModel;
import com.renverix.video.utils.SPUtils;
import com.renverix.video.utils.ToastUtils;
import com.renverix.video.utils.dialog.CommonDialog;

public class VerificationPhoneActivity extends BaseActivity<MineViewModel> {
    @BindView(R.id.title_below)
    TextView tvTitleBelow;
    @BindView(R.id.phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.et_edit_code)
    EditText etEditCode;
    @BindView(R.id.tv_sendCode)
    TextView tvSendCode;
    @BindView(R.id.btn_verification)
    Button btnVerification;

    /**
     * Filled only by route injection; initView needs it non-null and at least seven characters
     * long.
     */
    String mobile;
    IncomeBean mIncomeBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_verification);
        ARouter.getInstance().inject(this);
        viewModel = AppViewModelFactory.getInstance(getApplication())
                .create(MineViewModel.class);
        viewModel.injectLifecycleProvider(this);

        // initView runs first because it only needs the injected extras, while initData's
        // observers fire later, once the activity is started.
        initView();
        initData();
    }

    private void initView() {
        tvTitleBelow.setText(getSpannableString());
        // Masks the characters at index 3 to 6, e.g. "13812345678" becomes "138****5678". Only
        // the run at index 3 is masked, even if the same four characters occur elsewhere.
        tvPhoneNum.setText(mobile.substring(0, 3) + "****" + mobile.substring(7));
        btnVerification.setClickable(false);
        etEditCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // More than five characters, so six or more, enables the button; deleting back to
                // five or fewer greys it out and disables it again.
                if (s.length() > 5) {
                    btnVerification.setBackground(getDrawable(R.drawable.button_round_bg));
                    btnVerification.setClickable(true);
                } else {
                    btnVerification.setBackground(getDrawable(R.drawable.button_round_bg_grey));
                    btnVerification.setClickable(false);
                }
            }
        });
    }

    private void initData() {
        viewModel.getElapsedTime().observe(this, elapsedTime -> {
            // Zero or less means the countdown has ended and the send label returns; otherwise the
            // remaining seconds are shown.
            if (elapsedTime <= 0) {
                tvSendCode.setText("发送验证码");
            } else {
                tvSendCode.setText(elapsedTime + "秒后可重发");
            }
        });
        viewModel.getToastMsg().observe(this, s -> {
            // Success is detected by the message containing "200"; any other message shows the
            // failure dialog.
            if (s.contains("200")) {
                ToastUtils.showLong("验证成功");
                // Lets MyIncomeActivity go straight to withdrawal until it is destroyed and resets
                // the flag.
                SPUtils.getInstance().put("checkMobile", 1);
                ARouter.getInstance()
                        .build("/income/MyWithdrawActivity")
                        .withParcelable("inComeBean", mIncomeBean)
                        .navigation(mContext, new NavCallback() {
                            @Override
                            public void onArrival(Postcard postcard) {
                                // Finishing only after arrival means that going back from the
                                // withdraw screen skips this one.
                                finish();
                            }
                        });
            } else {
                showDialog();
            }
        });
    }

    private void showDialog() {
        CommonDialog dialog = CommonDialog.with(this);
        dialog.setTitle(getString(R.string.hint))
                .setContent(getString(R.string.sms_code_fail))
                .setPositiveButton(getString(R.string.confirm), v -> {

                }).show();
    }

    private SpannableString getSpannableString() {
        String text = mContext.getString(R.string.ensure_message);
        SpannableString spannableString = new SpannableString(text);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the spanned characters white with no underline; the span's onClick does
                // nothing, so only appearance changes.
                ds.setColor(ContextCompat.getColor(mContext, R.color.white));
                ds.setUnderlineText(false);
            }
        };
        // Covers index 13 up to but not including 17, so ensure_message must be at least 17
        // characters long or setSpan throws.
        spannableString.setSpan(clickableSpan, 13, 17,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        viewModel.cancelTimerCountDown();
        super.onDestroy();
    }

    @OnClick({R.id.tv_sendCode, R.id.btn_verification, R.id.ivBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sendCode:
                // The code is sent to the injected mobile, not to any number typed on this screen.
                viewModel.getSmsCode(mobile);
                break;
            case R.id.btn_verification:
                // Submits the field's current text; this button only responds once six or more
                // characters are present.
                viewModel.checkSmsCode(mobile, etEditCode.getText().toString());
                break;
            case R.id.ivBack:
                finish();
                break;
        }
    }
}
