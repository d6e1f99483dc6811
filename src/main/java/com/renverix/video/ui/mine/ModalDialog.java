/*
 * Builds a configurable two-button dialog whose title, button texts, body and button visibility
 * come from setters. Those setters must be called before the dialog is shown, because
 * onCreateDialog reads the fields only once, when it inflates the layout. The body can be plain
 * text, HTML with one outer <p> or <div> wrapper removed, or a SpannableString that takes
 * precedence over both. Taps on agree, cancel or the close image report 1 or 0 through
 * CancelAccountDialogListener. The dialog then dismisses itself unless setClickDismiss(false) was
 * called.
 */
package com.renverix.video.ui.mine;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.renverix.video.R;

public class ModalDialog extends DialogFragment implements View.OnClickListener {

    private TextView dialogTitle;
    private String title;
    private TextView btnCancelAccountDismiss;
    private String cancelText;
    private TextView btnCancelAccountAgree;
    private String agreeText;
    private TextView tv_content;
    private String content;
    private ImageView mCloseCancelAccountDialog;
    /**
     * Passed to setCancelable when the dialog is built, so it controls cancelling by back press
     * only; touches outside never cancel.
     */
    private boolean cancelable = true;
    /**
     * When false, button taps still notify the listener but leave the dialog open, so the caller
     * must dismiss it itself.
     */
    private boolean clickDismiss = true;

    private CancelAccountDialogListener cancelAccountDialogListener;
    private boolean showCancelImg;
    private boolean hideCancel;
    private boolean hideAgree;
    private boolean isRichText;

    private SpannableString spannableContent;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.layout_dialog_cancel_account, null);

        dialogTitle=view.findViewById(R.id.cancel_account_dialog_title);
        if (!TextUtils.isEmpty(title)) {
            dialogTitle.setText(title);
        }

        mCloseCancelAccountDialog = view.findViewById(R.id.close_cancel_account_dialog);
        if (showCancelImg) {
            mCloseCancelAccountDialog.setVisibility(View.VISIBLE);
        }
        btnCancelAccountDismiss = view.findViewById(R.id.btn_cancel_account_cancel);
        if (!TextUtils.isEmpty(cancelText)) {
            btnCancelAccountDismiss.setText(cancelText);
        }
        btnCancelAccountAgree = view.findViewById(R.id.btn_cancel_account_agree);

        // With cancel gone, the agree button gets the bottom-rounded background so it carries the
        // rounded shape on its own; this runs before agreeText is applied.
        if(hideCancel) {
            btnCancelAccountDismiss.setVisibility(View.GONE);
            btnCancelAccountAgree.setBackgroundResource(R.drawable.button_bottom_round_bg);
        }
        if (!TextUtils.isEmpty(agreeText)) {
            btnCancelAccountAgree.setText(agreeText);
        }

        if(hideAgree) {
            btnCancelAccountAgree.setVisibility(View.GONE);
        }

        tv_content = view.findViewById(R.id.tv_content);
        if (!TextUtils.isEmpty(content)) {
            if (isRichText) {
                content=content.trim();
                // Only one outer wrapper of each kind is removed, <p> first. "<p>Hi</p>" has
                // length 9, so substring(3, 5) gives "Hi". "<p><div>x</div></p>" loses both
                // wrappers, but "<div><p>x</p></div>" loses only the div.
                if (content.startsWith("<p>") && content.endsWith("</p>")){
                    content=content.substring(3,content.length() - 4);
                }
                if (content.startsWith("<div>") && content.endsWith("</div>")){
                    content=content.substring(5,content.length() - 6);
                }

                tv_content.setText(Html.fromHtml(content));
            } else {
                tv_content.setText(content);
            }
        }

        // Checked after content, so a non-empty spannable replaces any plain or HTML text set
        // above.
        if (!TextUtils.isEmpty(spannableContent)) {
            tv_content.setText(spannableContent);
        }

        mCloseCancelAccountDialog.setOnClickListener(this);
        btnCancelAccountDismiss.setOnClickListener(this);
        btnCancelAccountAgree.setOnClickListener(this);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        AlertDialog dialog1 = builder.create();
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Let the window draw the system bar backgrounds so the navigation bar color applies
        dialog1.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                , WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        dialog1.getWindow().setNavigationBarColor(getResources().getColor(R.color.common_background));
        // Outside touches never cancel, whatever the cancelable flag says.
        dialog1.setCanceledOnTouchOutside(false);
        setCancelable(cancelable);
        return dialog1;
    }

    /**
     * Showing the close image also hides the cancel button, because hideCancel is forced to true
     * here.
     */
    public void setCancelImg(boolean b) {
        showCancelImg=b;
        hideCancel = true;
    }

    public void setRichText(boolean isRichText) {
        this.isRichText = isRichText;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setHideCancel(boolean b) {
        hideCancel = b;
    }

    public void setHideAgree(boolean b) {
        hideAgree = b;
    }

    public void setDialogCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSpannableContent(SpannableString spannableContent) {
        this.spannableContent = spannableContent;
    }

    public void setCancelText(String cancel) {
        cancelText = cancel;
    }

    public void setAgreeText(String agree) {
        agreeText = agree;
    }

    public void setClickDismiss(boolean dismiss) {
        clickDismiss=dismiss;
    }

    @Override
    public void onClick(View v) {
        // The agree button reports 1. The close image and the cancel button share one branch and
        // report 0.
        switch (v.getId()) {
            case R.id.btn_cancel_account_agree:
                if (cancelAccountDialogListener != null)
                    cancelAccountDialogListener.onCancelAccountCompleted(1);
                if (clickDismiss) {
                    dismiss();
                }
                break;
            case R.id.close_cancel_account_dialog:
            case R.id.btn_cancel_account_cancel:
                if (cancelAccountDialogListener != null) {
                    cancelAccountDialogListener.onCancelAccountCompleted(0);
                }
                if (clickDismiss) {
                    dismiss();
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Stores a single listener, and a later call replaces it. With no listener set, taps only
     * dismiss (when clickDismiss allows).
     */
    public void CancelAccountClick(CancelAccountDialogListener cancelRecordListener) {
        this.cancelAccountDialogListener = cancelRecordListener;
    }

    public interface CancelAccountDialogListener {
        void onCancelAccountCompleted(int isHide);
    }

}
