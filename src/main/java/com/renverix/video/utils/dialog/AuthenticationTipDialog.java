package com.renverix.video.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.renverix.video.R;

/**
 * A notice dialog that leads to real-name verification; it has a cancel line under the button.
 */
public class AuthenticationTipDialog {
    private final Dialog dialog;
    private final TextView tvTitle;
    private final TextView tvContent;
    private final TextView tvPositive;

    private AuthenticationTipDialog(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_authentication);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        tvTitle = dialog.findViewById(R.id.dialog_common_title);
        tvContent = dialog.findViewById(R.id.dialog_common_content);
        tvPositive = dialog.findViewById(R.id.dialog_common_positive);
        tvPositive.setText(android.R.string.ok);
        tvPositive.setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.dialog_auth_cancel).setOnClickListener(v -> dialog.dismiss());
    }

    public static AuthenticationTipDialog with(Context context) {
        return new AuthenticationTipDialog(context);
    }

    public AuthenticationTipDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public AuthenticationTipDialog setContent(String content) {
        tvContent.setText(content);
        return this;
    }

    public AuthenticationTipDialog setPositiveButton(String text, View.OnClickListener listener) {
        tvPositive.setText(text);
        tvPositive.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
        return this;
    }

    public AuthenticationTipDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
