/*
 * Shows a dialog that cannot be cancelled, where the user types a verification code, asks for a
 * code to be sent, and then confirms or closes. Callers configure it before it is created with
 * setContent, setStartTimer and setMessageDialogClickListener. onCreateDialog then inflates the
 * layout and routes every button to onClick. onClick does not act on presses itself; it reports
 * each one to the listener as a type code. The host answers through setSendCodeText,
 * setValidateCodeText and setCountDownTimer, which work on the view fields filled in
 * onCreateDialog. The countdown setter and the dismiss listener share one timer field.
 */
package com.renverix.video.ui.mine.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.renverix.video.R;
import com.renverix.video.utils.ToastUtils;

public class MessageDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Read by the verify checks and by getMsgCode; it holds the raw typed text, with no trimming.
     */
    private EditText editCode;

    /**
     * Shown and hidden together with sendCode by setSendCodeView.
     */
    private ImageView ivLine;
    private TextView tv_content;
    private TextView btnCancelAccountDismiss;
    private TextView btnCancelAccountAgree;
    private TextView sendCode;

    /**
     * Copied into tv_content only when onCreateDialog runs, so later changes are not displayed.
     */
    private String content;

    private ImageView mCloseCancelAccountDialog;
    /**
     * Holds the latest countdown; the dismiss listener cancels it so that ticks stop touching the
     * views once the dialog closes.
     */
    private CountDownTimer timer;
    private MessageDialogClickListener messageDialogClickListener;
    /**
     * Read only in onCreateDialog; when true, the dialog opens already counting down from 60 with
     * the send button disabled.
     */
    private boolean startTimer;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        // Inflated with no parent because the view is handed to the AlertDialog builder below.
        View view = getLayoutInflater().inflate(R.layout.layout_dialog_message, null);
        mCloseCancelAccountDialog = view.findViewById(R.id.close_cancel_account_dialog);
        btnCancelAccountDismiss = view.findViewById(R.id.btn_cancel_account_cancel);
        btnCancelAccountAgree = view.findViewById(R.id.btn_cancel_account_agree);
        sendCode = view.findViewById(R.id.send_code);
        ivLine = view.findViewById(R.id.iv_line);
        tv_content = view.findViewById(R.id.tv_content);
        // If setContent was never called, content is null here and the TextView shows empty text.
        tv_content.setText(content);
        editCode = view.findViewById(R.id.edit_code);

        // All four clickable views share onClick, which tells them apart by id.
        mCloseCancelAccountDialog.setOnClickListener(this);
        btnCancelAccountDismiss.setOnClickListener(this);
        btnCancelAccountAgree.setOnClickListener(this);
        sendCode.setOnClickListener(this);


        // 多加一层requestFeature，才可以去除标题
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);

        AlertDialog dialog1 = builder.create();

        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A colour of 0 is fully transparent, so only the layout's own background is drawn,
        // without the default dialog frame.
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // This flag is needed for the navigation bar colour set on the next line to take effect.
        dialog1.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        dialog1.getWindow().setNavigationBarColor(getResources().getColor(R.color.common_background));
        // Together with setCancelable(false) below, neither outside taps nor the back key close
        // the dialog; within this class only the cancel and close buttons call dismiss.
        dialog1.setCanceledOnTouchOutside(false);
        setCancelable(false);

        // onTick changes only text and colour, so after this the send button stays unclickable
        // until onFinish enables it again.
        if (startTimer) {
            setCountDownTimer(60);
            setSendCodeText("发送中", false);
        }
        return dialog1;
    }

    /**
     * Must be called before the dialog is created, because tv_content is filled only in
     * onCreateDialog.
     */
    public void setContent(String content) {
        this.content = content;
    }


    /**
     * Reports 0 for cancel or close, after which the dialog dismisses itself. Reports 1 for
     * verify, but only once the input passes both checks. Reports 2 for send code. For types 1 and
     * 2 the dialog stays open and starts no timer, so the host must react through the setters.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_cancel_account_cancel || view.getId() == R.id.close_cancel_account_dialog) {
            // The listener is optional; without one, cancel and close still dismiss.
            if (messageDialogClickListener != null) {
                messageDialogClickListener.onDialogClick(0);
            }
            dismiss();

        } else if (view.getId() == R.id.btn_cancel_account_agree) {
            // Example: empty input shows a toast and returns before the listener is called;
            // "12345" passes this check but fails the length check below, so type 1 is reported
            // only for exactly six characters.
            if (TextUtils.isEmpty(editCode.getText().toString())) {
                ToastUtils.showShort("验证码不能为空");
                return;
            }
            if (editCode.getText().toString().length() != 6) {
                ToastUtils.showShort("请输入6位验证码");
                return;
            }
            if (messageDialogClickListener != null) {
                messageDialogClickListener.onDialogClick(1);
            }

        } else if (view.getId() == R.id.send_code) {
            if (messageDialogClickListener != null) {
                messageDialogClickListener.onDialogClick(2);
            }
        }
    }

    /**
     * 重置是否开启倒计时，来处理各种场景状况
     */
    public void setStartTimer(boolean startTimer) {
        // Has an effect only if set before onCreateDialog runs.
        this.startTimer = startTimer;
    }

    /**
     * 设置发送验证码按钮显示/隐藏
     */
    public void setSendCodeView(int visibility) {
        // Uses sendCode and ivLine without a null check, so it must run only after onCreateDialog
        // has found the views.
        sendCode.setVisibility(visibility);
        ivLine.setVisibility(visibility);
    }

    /**
     * 获取输入到验证码输入框的值
     */
    public String getMsgCode() {
        // Needs the views to exist, like setSendCodeView.
        return editCode.getText().toString();
    }

    /**
     * 设置发送验证码按钮文案，以及是否可点击
     */
    public void setSendCodeText(String text, boolean isEnable) {
        // Does nothing before onCreateDialog; through setSendCodeView it also makes the send
        // button visible whenever its text is set.
        if (sendCode != null) {
            setSendCodeView(View.VISIBLE);
            sendCode.setText(text);
            sendCode.setClickable(isEnable);
            // Without an attached activity the text and clickability still change, but the colour
            // stays as it was.
            if (getActivity() != null) {
                sendCode.setTextColor(isEnable ? getActivity().getResources().getColor(R.color.black) : getActivity().getResources().getColor(R.color.grey));
            }
        }
    }

    /**
     * 设置验证按钮文案，以及是否可点击
     */
    public void setValidateCodeText(boolean isEnable) {
        // Does nothing before the views exist. true shows the verify label in white and accepts
        // clicks; false shows the verifying label in grey and ignores them.
        if (btnCancelAccountAgree != null) {
            btnCancelAccountAgree.setClickable(isEnable);
            if (getActivity() != null) {
                btnCancelAccountAgree.setText(isEnable ? getActivity().getResources().getString(R.string.verify) :
                        getActivity().getResources().getString(R.string.verifying));
                btnCancelAccountAgree.setTextColor(isEnable ? getActivity().getResources().getColor(R.color.white) : getActivity().getResources().getColor(R.color.grey));
            }
        }
    }


    /**
     * 设置倒计时
     *
     * @param second 秒
     */
    public void setCountDownTimer(int second) {
        setSendCodeView(View.VISIBLE);
        // The timer runs one second less than requested, and each tick adds one back: with second
        // = 60 it lasts 59000 ms, and when about 59000 ms remain the label reads 59000 / 1000 + 1
        // = 60.
        timer = new CountDownTimer((second - 1) * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 1s回调一次
                sendCode.setText((millisUntilFinished / 1000 + 1) + "秒后可重发");

                if (getActivity() != null) {
                    // Sets grey on every tick, overriding the colour from setSendCodeText.
                    sendCode.setTextColor(getActivity().getResources().getColor(R.color.grey));
                }
            }

            @Override
            public void onFinish() {
                // If the fragment is detached when the countdown ends, the button is neither
                // relabelled nor made clickable again.
                if (getActivity() != null) {
                    sendCode.setText(getActivity().getText(R.string.get_auth_code));
                    sendCode.setClickable(true);
                    sendCode.setTextColor(getActivity().getResources().getColor(R.color.black));
                }
            }
        };
        timer.start();
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        //弹窗消失时释放timer
        if (timer != null) {
            timer.cancel();
        }
        super.onDismiss(dialog);
    }

    /**
     * Replaces any earlier listener; with null, onClick reports nothing, but cancel and close
     * still dismiss.
     */
    public void setMessageDialogClickListener(MessageDialogClickListener messageDialogClickListener) {
        this.messageDialogClickListener = messageDialogClickListener;
    }

    /**
     * type is 0, 1 or 2, as reported by onClick.
     */
    public interface MessageDialogClickListener {
        void onDialogClick(int type);
    }
}
