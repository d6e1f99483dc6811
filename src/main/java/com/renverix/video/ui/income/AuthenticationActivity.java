/*
 * Runs the real-name verification screen, where the user enters a name, an ID number, a phone
 * number and an SMS code and submits them through MineViewModel. Two text watchers regroup the ID
 * and phone digits with spaces as the user types. Every submit or code request strips those spaces
 * again before it validates or sends. Observers registered in initData turn view-model results
 * into a finish on code 200, a failure dialog, or the send-code countdown label. The policy link
 * in tvGuide is rebuilt from the current name and ID, and a hint popup over the agree box is
 * hidden two seconds later through FFHandler.
 */
package com.renverix.video.ui.income;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renverix.video.R;
import com.renverix.video.app.AppViewModelFactory;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.ui.mine.viewmodel.MineViewModel;
import com.renverix.video.ui.view.CommonPopuWindow;
import com.renverix.video.utils.AndroidUtil;
import com.renverix.video.utils.ToastUtils;
import com.renverix.video.utils.dialog.CommonDialog;

import java.lang.ref.WeakReference;

/**
 * 实名认证页面
 */
public class AuthenticationActivity extends BaseActivity<MineViewModel> {

    @BindView(R.id.edit_your_real_name)
    EditText etRealName;
    @BindView(R.id.edit_your_id)
    EditText etId;
    @BindView(R.id.edit_your_phone)
    EditText etPhone;
    @BindView(R.id.tv_guide)
    TextView tvGuide;
    @BindView(R.id.cb_agree)
    CheckBox mAgree;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.et_edit_code)
    EditText etPhoneCode;
    @BindView(R.id.tv_sendCode)
    TextView tvSendCode;

    /**
     * Message code of the delayed message that FFHandler answers by hiding the agreement popup.
     */
    private static final int HIDE_POP_VIEW = 0X258;

    /**
     * Length of the text after the last reformat by either watcher. Because it is static, the ID
     * and phone watchers and every instance share it, and it outlives the activity. The delete
     * flag is set from each watcher's own old length instead.
     */
    private static int sLastLength;

    /**
     * Latest policy URL, filled with the name and ID. The clickable span reads this field at tap
     * time, so rebuilding it also changes where an existing link goes.
     */
    private String authenticationUrl;
    /**
     * True when the last reformat left the text shorter than before that edit. It decides which way the
     * cursor skips over a space.
     */
    private boolean delete = false;//删除

    private CommonPopuWindow mPopupWindow;
    /**
     * Posts the delayed hide of mPopupWindow. It is created in initView, so it is bound to the
     * thread that runs onCreate.
     */
    private FFHandler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        ARouter.getInstance().inject(this);
        // The view model must exist before initData, which subscribes to its LiveData.
        viewModel = AppViewModelFactory.getInstance(getApplication()).create(MineViewModel.class);
        viewModel.injectLifecycleProvider(this);
        initData();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        viewModel.cancelTimerCountDown();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        hidPopupView();
        super.onDestroy();
    }

    /**
     * Subscribes to three MineViewModel streams with this activity as lifecycle owner, so updates
     * stop once the activity is destroyed.
     */
    private void initData() {
        ((MineViewModel) viewModel).getAuthenticationBean().observe(this, integer -> {
            // Only a result code of 200 counts as success; any other value leaves the screen open.
            if (integer == 200) {
                ToastUtils.showLong("认证成功！");
                finish();
            }
        });
        ((MineViewModel) viewModel).getToastMsg().observe(this, s -> showMessageDialog(s));
        ((MineViewModel) viewModel).getElapsedTime().observe(this, aLong -> {
            // Zero or less restores the send label; otherwise the remaining count is shown, e.g.
            // 45 displays "45秒后可重发".
            if (aLong <= 0) {
                tvSendCode.setText("发送验证码");
            } else {
                tvSendCode.setText(aLong + "秒后可重发");
            }
        });
    }

    private void initView() {
        // The handler must exist before a submit click can reach showPopupView.
        mHandler = new FFHandler(this);
        tvGuide.setText(getSpannableString());
        // Without LinkMovementMethod the ClickableSpan in the policy text would not receive taps.
        tvGuide.setMovementMethod(LinkMovementMethod.getInstance());

        // Regroups the ID digits as 6-4-4-4 with spaces between groups and keeps the cursor next
        // to the digit being edited.
        etId.addTextChangedListener(new TextWatcher() {
            private int oldLength = 0;
            private boolean isChange = true;
            private int curLength = 0;
            private int emptyNumB = 0;
            private int emptyNumA = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Records the old length and how many spaces the text held before the edit. The
                // later cursor shift uses the difference in spaces.
                oldLength = s.length();
                emptyNumB = 0;
                for (int i = 0; i < s.toString().length(); i++) {
                    if (s.charAt(i) == ' ') {
                        emptyNumB += 1;
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                curLength = s.length();
                // Reformatting runs only when the length changed and more than three characters
                // remain, so short input and same-length edits stay as typed.
                if (curLength != oldLength && curLength > 3) {
                    isChange = true;
                } else {
                    isChange = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isChange) {
                    // The delete direction is compared against oldLength, the length of this
                    // field just before the edit.
                    if (curLength - oldLength < 0) {
                        delete = true;
                    } else delete = false;
                    sLastLength = curLength;
                    int selectionEnd = etId.getSelectionEnd();
                    // Strips every space, then puts one back after digit indices 5, 9 and 13.
                    // insertedCount shifts each insert by the spaces already added.
                    String str = s.toString().replaceAll(" ", "");
                    StringBuffer stringBuffer = new StringBuffer(str);
                    emptyNumA = 0;
                    int insertedCount = 1;
                    // Example: "123456789012345678" gets spaces at positions 6, 11 and 16, giving
                    // "123456 7890 1234 5678".
                    for (int i = 0; i < str.length(); i++) {
                        if (i == 5) {
                            stringBuffer.insert(i + insertedCount, " ");
                            insertedCount++;
                            emptyNumA++;
                        } else if (i == 9) {
                            stringBuffer.insert(i + insertedCount, " ");
                            insertedCount++;
                            emptyNumA++;
                        } else if (i == 13) {
                            stringBuffer.insert(i + insertedCount, " ");
                            insertedCount++;
                            emptyNumA++;
                        }
                    }
                    String newString = stringBuffer.toString();
                    // A space added after the last digit, as when "123456" becomes "123456 ", is
                    // trimmed, so the formatted text never ends in a space.
                    if (newString.endsWith(" ")) {
                        newString = newString.substring(0, newString.length() - 1);
                        emptyNumA--;
                    }
                    // Replacing the Editable fires this watcher's callbacks again with the
                    // formatted text.
                    s.replace(0, s.length(), newString);
                    // If formatting added spaces, the cursor moves right by the surplus. For
                    // example, typing a 7th digit after "123456" gives "123456 7", one new space,
                    // so the cursor moves from 7 to 8.
                    if (emptyNumA > emptyNumB) {
                        selectionEnd += (emptyNumA - emptyNumB);
                    }
                    // Clamps the cursor to the text bounds before setSelection, which throws for
                    // positions outside them.
                    if (selectionEnd > s.length()) {
                        selectionEnd = s.length();
                    } else if (selectionEnd < 0) {
                        selectionEnd = 0;
                    }
                    // A cursor just after a space steps back when deleting and forward when
                    // typing. Because a space is never last, the forward step stays inside the
                    // text.
                    if (selectionEnd > 1 && s.charAt(selectionEnd - 1) == ' ') {
                        if (delete) {
                            selectionEnd--;
                        } else {
                            selectionEnd++;
                        }
                    }
                    etId.setSelection(selectionEnd);
                    isChange = false;
                    // The policy URL contains the ID, so it is rebuilt after every ID reformat.
                    tvGuide.setText(getSpannableString());
                }
            }
        });

        // Uses the same scheme for the phone, with spaces after digit indices 2 and 6 giving 3-4-4
        // groups; e.g. "12345678901" becomes "123 4567 8901". It shares sLastLength and delete
        // with the ID watcher.
        etPhone.addTextChangedListener(new TextWatcher() {
            private int oldLength = 0;
            private boolean isChange = true;
            private int curLength = 0;
            private int emptyNumB = 0;
            private int emptyNumA = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                oldLength = s.length();
                emptyNumB = 0;
                for (int i = 0; i < s.toString().length(); i++) {
                    if (s.charAt(i) == ' ') {
                        emptyNumB += 1;
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                curLength = s.length();
                if (curLength != oldLength && curLength > 3) {
                    isChange = true;
                } else {
                    isChange = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isChange) {
                    if (curLength - oldLength < 0) {
                        delete = true;
                    } else delete = false;
                    sLastLength = curLength;
                    int selectionEnd = etPhone.getSelectionEnd();
                    String str = s.toString().replaceAll(" ", "");
                    StringBuffer stringBuffer = new StringBuffer(str);
                    emptyNumA = 0;
                    int insertedCount = 1;
                    for (int i = 0; i < str.length(); i++) {
                        if (i == 2) {
                            stringBuffer.insert(i + insertedCount, " ");
                            insertedCount++;
                            emptyNumA++;
                        } else if (i == 6) {
                            stringBuffer.insert(i + insertedCount, " ");
                            insertedCount++;
                            emptyNumA++;
                        }
                    }
                    String newString = stringBuffer.toString();
                    // The trailing space is trimmed as in the ID watcher; e.g. "123" formats to
                    // "123 " and is cut back to "123".
                    if (newString.endsWith(" ")) {
                        newString = newString.substring(0, newString.length() - 1);
                        emptyNumA--;
                    }
                    s.replace(0, s.length(), newString);
                    if (emptyNumA > emptyNumB) {
                        selectionEnd += (emptyNumA - emptyNumB);
                    }
                    if (selectionEnd > s.length()) {
                        selectionEnd = s.length();
                    } else if (selectionEnd < 0) {
                        selectionEnd = 0;
                    }
                    if (selectionEnd > 1 && s.charAt(selectionEnd - 1) == ' ') {
                        if (delete) {
                            selectionEnd--;
                        } else {
                            selectionEnd++;
                        }
                    }
                    etPhone.setSelection(selectionEnd);
                    isChange = false;
                }
            }
        });
    }

    @OnClick({R.id.tv_sendCode, R.id.bt_submit, R.id.ivBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_submit:
                // Checks run in a fixed order, and the first failure shows its toast and returns.
                // On submit, the phone format is checked only after the code-empty check.
                if (etRealName.getText().toString().length() <= 0) {
                    ToastUtils.showLong("姓名不能为空");
                    return;
                }
                if (etId.getText().toString().length() <= 0) {
                    ToastUtils.showLong("身份证号码不能为空");
                    return;
                }
                // ID and phone are validated and sent without spaces, since the watchers insert
                // spaces only for display.
                if (!AndroidUtil.isIdCardNum(etId.getText().toString().replaceAll(" ", ""))) {
                    ToastUtils.showLong("请输入正确的身份证号码");
                    return;
                }
                if (etPhone.getText().toString().length() <= 0) {
                    ToastUtils.showLong("手机号不能为空");
                    return;
                }
                if (etPhoneCode.getText().toString().length() <= 0) {
                    ToastUtils.showLong("验证码不能为空");
                    return;
                }
                if (!AndroidUtil.isMobileNum(etPhone.getText().toString().replaceAll(" ", ""))) {
                    ToastUtils.showLong("请输入正确的手机号");
                    return;
                }
                // If the agreement box is not ticked, nothing is sent and a hint pops up beside
                // the box instead.
                if (mAgree.isChecked()) {
                    viewModel.authentication(etRealName.getText().toString(), etId.getText().toString().replaceAll(" ", ""), etPhone.getText().toString().replaceAll(" ", ""), etPhoneCode.getText().toString(), 1);
                } else {
                    showPopupView(mAgree);
                }
                break;
            case R.id.tv_sendCode:
                if (etPhone.getText().toString().length() <= 0) {
                    ToastUtils.showLong("手机号不能为空");
                    return;
                }
                if (!AndroidUtil.isMobileNum(etPhone.getText().toString().replaceAll(" ", ""))) {
                    ToastUtils.showLong("请输入正确的手机号");
                    return;
                }
                // Requests a code for the space-free phone number. The countdown on tvSendCode
                // arrives through getElapsedTime.
                viewModel.getSmsCode(etPhone.getText().toString().replaceAll(" ", ""));
                break;
            case R.id.ivBack:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Shows a view-model message in a non-cancelable dialog titled with the failure string. The
     * button's callback is empty.
     */
    private void showMessageDialog(String message) {
        CommonDialog.with(this)
                .setTitle(getString(R.string.real_name_au_fail))
                .setContent(message)
                .setPositiveButton(getString(R.string.i_know), view -> {
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Inflates the popup once and reuses it. Each call shows it at the anchor's screen position
     * shifted 5 px left and 60 px down, then posts HIDE_POP_VIEW to run 2000 ms later.
     */
    private void showPopupView(View atView) {
        if (mPopupWindow == null) {
            View bottomView = LayoutInflater.from(mContext).inflate(R.layout.popup_tip_agree, null);
            mPopupWindow = new CommonPopuWindow.Builder(mContext)
                    .setView(bottomView)
                    .setBackGroundLevel(1f)
                    .setAnimationStyle(R.style.popWindow_animation)
                    .create();
            mPopupWindow.setFocusable(false);
        }
        int[] location = new int[2];
        atView.getLocationOnScreen(location);
        mPopupWindow.showAtLocation(atView, Gravity.NO_GRAVITY, location[0] - 5, location[1] + 60);
        Message message = mHandler.obtainMessage();
        message.what = HIDE_POP_VIEW;
        mHandler.sendMessageDelayed(message, 2000);
    }

    private void hidPopupView() {
        // The isShowing check makes a late hide message do nothing when the popup is already gone.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Being static, the handler holds no implicit reference to the activity. The weak reference
     * keeps a pending hide message from holding a finished activity in memory.
     */
    public static class FFHandler extends Handler {
        private final WeakReference<AuthenticationActivity> weakReference;

        public FFHandler(AuthenticationActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            AuthenticationActivity ffa = weakReference.get();
            // The activity may have been collected while the message waited; in that case the
            // message is dropped.
            if (ffa == null) {
                return;
            }
            if (msg.what == HIDE_POP_VIEW) {
                ffa.hidPopupView();
            }
        }
    }

    /**
     * Builds the policy text and refreshes authenticationUrl. Each "{String}" placeholder in the
     * configured URL becomes %s and is filled in order with the name and then the space-free ID.
     */
    private SpannableString getSpannableString() {
        authenticationUrl = AppConstants.getAuthenticationUrl();
        authenticationUrl = authenticationUrl.replace("{String}", "%s");
        authenticationUrl = String.format(authenticationUrl, etRealName.getText().toString(), etId.getText().toString().replaceAll(" ", ""));
        String str = mContext.getString(R.string.authentication_policy);
        SpannableString spannableString = new SpannableString(str);

        // Characters 7 to 16 of authentication_policy become the link. The string must be at least
        // 17 characters long, or setSpan throws.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Opens the web page with the URL current at tap time, not at span creation.
                ARouter.getInstance().build("/mine/WebActivity").withString("webTitle", "实名认证相关协议")
                        .withString("webUrl", authenticationUrl)
                        .navigation();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link in edit_color and removes the default underline.
                ds.setColor(ContextCompat.getColor(mContext, R.color.edit_color));
                ds.setUnderlineText(false);
            }
        }, 7, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }
}
