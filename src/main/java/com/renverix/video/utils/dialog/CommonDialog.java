/*
 * Builds a no-title Dialog from a layout and looks up its title, content and positive-button views
 * by fixed ids. Chained setters then fill those views, and show displays the dialog. Any layout
 * passed to the protected constructor must contain all three ids, because the constructor sets the
 * button's text and listener straight away.
 */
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
 * A one-button notice dialog: title, content and a positive button that closes it.
 */
public class CommonDialog {
    /**
     * Protected so that subclasses can find and wire the extra views of their own layout.
     */
    protected final Dialog dialog;
    private final TextView tvTitle;
    private final TextView tvContent;
    private final TextView tvPositive;

    private CommonDialog(Context context) {
        this(context, R.layout.dialog_common);
    }

    /** The same dialog in another layout that holds the same three views. */
    protected CommonDialog(Context context, int layout) {
        dialog = new Dialog(context);
        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        if (dialog.getWindow() != null) {
            // A transparent window background lets the layout's own background show instead of the
            // default window frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        tvTitle = dialog.findViewById(R.id.dialog_common_title);
        tvContent = dialog.findViewById(R.id.dialog_common_content);
        tvPositive = dialog.findViewById(R.id.dialog_common_positive);
        tvPositive.setText(R.string.confirm);
        // Default behaviour: the button only dismisses the dialog until setPositiveButton replaces
        // this listener.
        tvPositive.setOnClickListener(v -> dialog.dismiss());
    }

    public static CommonDialog with(Context context) {
        return new CommonDialog(context);
    }

    public CommonDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public CommonDialog setContent(String content) {
        tvContent.setText(content);
        return this;
    }

    public CommonDialog setPositiveButton(String text, View.OnClickListener listener) {
        tvPositive.setText(text);
        tvPositive.setOnClickListener(v -> {
            // The dialog is dismissed before the caller's listener runs, so the listener may open
            // another dialog. A null listener just closes the dialog.
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
        return this;
    }

    public CommonDialog setCancelable(boolean cancelable) {
        // One flag controls both the back key and touches outside the dialog.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
