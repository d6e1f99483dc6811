/*
 * Confirmation dialog that shows the given message and reports the user's choice to the listener
 * passed to newInstance.
 */
package com.renverix.video.ui.ms.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.renverix.video.R;

/**
 * Asks the user to confirm a message, with confirm and cancel buttons.
 */
public class ConfirmDialogFragment extends BaseDialogFragment {
    private String message;

    /**
     * The message and listener are kept in plain fields rather than in the fragment's arguments
     * Bundle.
     */
    public static ConfirmDialogFragment newInstance(Context context, String message, OnClickListener listener) {
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        fragment.message = message;
        fragment.onClickListener = listener;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_confirm;
    }

    @Override
    protected void initView(View view) {
        ((TextView) view.findViewById(R.id.tv_confirm_message)).setText(message);
        view.findViewById(R.id.tv_confirm_ok).setOnClickListener(v -> {
            // Each button dismisses first and calls back afterwards, so the callback runs with the
            // dialog already closing; with no listener, a tap only closes it.
            dismiss();
            if (onClickListener != null) {
                onClickListener.onConfirm();
            }
        });
        view.findViewById(R.id.tv_confirm_cancel).setOnClickListener(v -> {
            dismiss();
            if (onClickListener != null) {
                onClickListener.onCancel();
            }
        });
    }
}
