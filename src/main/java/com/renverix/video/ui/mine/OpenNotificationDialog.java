/*
 * Shows a fixed prompt dialog from its own layout, with agree, cancel and close controls. Only
 * agree reaches OpenNotificationDialogListener, passing the value 1, and every control dismisses
 * the dialog. Cancelling by back press or by an outside touch is turned off each time the fragment
 * resumes.
 */
package com.renverix.video.ui.mine;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.renverix.video.R;

public class OpenNotificationDialog extends DialogFragment implements View.OnClickListener {
    private TextView btnCancelAccountDismiss;
    private TextView btnCancelAccountAgree;
    private ImageView mCloseCancelAccountDialog;
    private OpenNotificationDialogListener openNotificationDialogListener;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.layout_dialog_open_notification, null);

        mCloseCancelAccountDialog = view.findViewById(R.id.close_cancel_account_dialog);
        btnCancelAccountDismiss = view.findViewById(R.id.btn_cancel_account_cancel);
        btnCancelAccountAgree = view.findViewById(R.id.btn_cancel_account_agree);

        mCloseCancelAccountDialog.setOnClickListener(this);
        btnCancelAccountDismiss.setOnClickListener(this);
        btnCancelAccountAgree.setOnClickListener(this);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        AlertDialog dialog1 = builder.create();
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog1;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel_account_agree:
                if (openNotificationDialogListener != null)
                    openNotificationDialogListener.onOpenNotificationCompleted(1);
                dismiss();
                break;
            // Close and cancel dismiss without calling the listener, so the caller receives no
            // callback for a refusal.
            case R.id.close_cancel_account_dialog:
            case R.id.btn_cancel_account_cancel:
                dismiss();
                break;
            default:
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }

    /**
     * Keeps one listener; a later call replaces the earlier one.
     */
    public void OpenNotificationClick(OpenNotificationDialogListener openNotificationDialogListener) {
        this.openNotificationDialogListener = openNotificationDialogListener;
    }

    public interface OpenNotificationDialogListener {
        void onOpenNotificationCompleted(int isHide);
    }

}
