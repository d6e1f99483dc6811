/*
 * Shows a modal confirmation dialog with a caller-supplied message and two text buttons, cancel
 * and confirm. onCreateDialog inflates the layout, fills in the message and routes both buttons to
 * onClick. Confirm calls back into the hosting activity through EnsureBindListener and then
 * dismisses. onResume runs after the window exists, so it locks the dialog against back and
 * outside touches and sizes the window to 300 by 350 dp.
 */
package com.renverix.video.ui.mine;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.renverix.video.R;
import com.renverix.video.utils.AndroidUtil;

public class EnSureBindDialog extends DialogFragment implements View.OnClickListener {

    private static final String TAG = EnSureBindDialog.class.getSimpleName();

    private String message;

    private TextView mEnsureBindText;
    private TextView mEnsureBindCancel;
    private TextView mEnsureBindConfirm;

    private Context mContext;

    /**
     * The hosting activity must implement this, because onClick casts getActivity() to it without
     * checking; a host that does not implement it gets a ClassCastException on confirm.
     */
    public interface EnsureBindListener{
         void onEnsureBindConfirm();
    }
    /**
     * The message is only stored here and is read when onCreateDialog builds the view, so it must
     * be passed before the dialog is shown.
     */
    public EnSureBindDialog(Context mContext, String message) {
        this.mContext = mContext;
        this.message = message;
    }

    public EnSureBindDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created by the system through the no-argument constructor, the values are gone, so
        // it closes instead of showing an empty dialog.
        if (savedInstanceState != null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View inflate = getActivity().getLayoutInflater().inflate(R.layout.layout_ensure_bind, null);
        mEnsureBindText = (TextView) inflate.findViewById(R.id.ensure_bind_msg);
        mEnsureBindCancel = (TextView) inflate.findViewById(R.id.ensure_bind_cancel);
        mEnsureBindConfirm = (TextView) inflate.findViewById(R.id.ensure_bind_confirm);
        mEnsureBindText.setText(message);
        mEnsureBindCancel.setOnClickListener(this);
        mEnsureBindConfirm.setOnClickListener(this);
        builder.setView(inflate);
        AlertDialog dialog = builder.create();
        // The title feature has to be requested before the dialog is shown, which is why it
        // happens here and not in onResume.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the inflated layout's own shape and corners show
        // instead of the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        return dialog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ensure_bind_cancel:
                dismiss();
                break;
            // The listener is called before dismiss(), so the host runs its confirm action while
            // the dialog is still attached.
            case R.id.ensure_bind_confirm:
                ((EnsureBindListener) getActivity()).onEnsureBindConfirm();
                dismiss();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // With cancelable off, neither back nor an outside touch closes the dialog; only the two
        // buttons dismiss it.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        Window window = getDialog().getWindow();
        // The size is set here because the window gets its final layout only after the dialog is
        // shown; dip2px turns 300 and 350 dp into pixels for this screen.
        window.setLayout(AndroidUtil.dip2px(mContext,300.0F), AndroidUtil.dip2px(mContext,350.0F));
    }

}
