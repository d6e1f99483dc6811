/*
 * A dialog built from layout_dialog_progress; its text views and bar are looked up once in the
 * constructor and then changed through setters. setProgress may be called from any thread because
 * it posts to the view, while setTitle, setMessage, setMax and setCancelText change the views
 * directly. The cancel button either calls the caller's listener or dismisses the dialog.
 */
package com.renverix.video.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renverix.video.R;

/**
 * Progress dialog with a title, a message, a percentage bar and a cancel button.
 */
public class MyProgressDialog extends Dialog {
    private TextView tvTitle;
    private TextView tvMessage;
    private TextView tvPercent;
    private TextView tvCancel;
    private ProgressBar progressBar;
    private OnCancelListener onCancelListener;

    public MyProgressDialog(Context context) {
        super(context);
        // requestWindowFeature has to come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_dialog_progress);
        if (getWindow() != null) {
            // A transparent window background lets the layout's own background and shape show.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        tvTitle = findViewById(R.id.dialog_progress_title);
        tvMessage = findViewById(R.id.dialog_progress_message);
        tvPercent = findViewById(R.id.dialog_progress_percent);
        tvCancel = findViewById(R.id.dialog_common_negative);
        progressBar = findViewById(R.id.dialog_progress_bar);
        tvCancel.setText(R.string.cancel);
        // When a listener is set, the dialog stays open unless the listener dismisses it; without
        // one, the button just dismisses the dialog.
        tvCancel.setOnClickListener(v -> {
            if (onCancelListener != null) {
                onCancelListener.onCancel(v);
            } else {
                dismiss();
            }
        });
        setProgress(0);
    }

    /**
     * The window title was removed, so the title goes into the layout's own text view.
     */
    @Override
    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public void setMessage(String message) {
        tvMessage.setText(message);
    }

    public void setProgress(int progress) {
        // Upload listeners report from the network thread; the views change on the main thread.
        tvPercent.post(() -> {
            progressBar.setProgress(progress);
            // max is read when the posted task runs, so a setMax made just afterwards on the main
            // thread still applies. Example: max 200 and progress 50 show "25%", and integer
            // division turns 33.9 into 33.
            int max = progressBar.getMax();
            tvPercent.setText((max > 0 ? progress * 100 / max : 0) + "%");
        });
    }

    public void setMax(int max) {
        progressBar.setMax(max);
    }

    public void setCancelText(String text) {
        tvCancel.setText(text);
    }

    public void setOnCancelListener(OnCancelListener listener) {
        this.onCancelListener = listener;
    }

    public interface OnCancelListener {
        void onCancel(View v);
    }
}
