/*
 * Base for this package's dialogs: onCreateView strips the title and makes the window background
 * clear, inflates the subclass's layout, then hands the view to initView before returning it.
 */
package com.renverix.video.ui.ms.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * A dialog fragment with no title and a clear window, built from getLayoutId.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * Set by subclasses and may be null, so every call through it needs a check.
     */
    protected OnClickListener onClickListener;

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog is null when the fragment is not shown as a dialog, and then the window setup
        // is skipped; the title feature is requested here, before DialogFragment puts the view
        // into the dialog.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View view = inflater.inflate(getLayoutId(), container, false);
        initView(view);
        return view;
    }

    public interface OnClickListener {
        void onConfirm();

        void onCancel();
    }
}
