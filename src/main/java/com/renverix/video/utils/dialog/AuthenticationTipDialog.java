package com.renverix.video.utils.dialog;

import android.content.Context;

import com.renverix.video.R;

/**
 * A notice dialog that leads to real-name verification; it has a cancel line under the button.
 */
public class AuthenticationTipDialog extends CommonDialog {

    private AuthenticationTipDialog(Context context) {
        super(context, R.layout.dialog_authentication);
        dialog.findViewById(R.id.dialog_auth_cancel).setOnClickListener(v -> dialog.dismiss());
    }

    public static AuthenticationTipDialog with(Context context) {
        return new AuthenticationTipDialog(context);
    }
}
