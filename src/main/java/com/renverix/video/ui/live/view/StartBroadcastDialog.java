/*
 * Shows a full-screen, bottom-anchored dialog with a guide image loaded from a URL, a close icon,
 * a blank area that also closes it, and a button that launches another installed app by its
 * package name. The caller stores the image URL with setGuide before the dialog is built.
 * onCreateDialog inflates the view and wraps it in an AlertDialog. onStart resizes the window once
 * it is showing. onClick sends each tap either to dismissal or to the app launch.
 */
package com.renverix.video.ui.live.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.renverix.video.R;
import com.renverix.video.utils.ToastUtils;

public class StartBroadcastDialog extends DialogFragment implements View.OnClickListener {

    private Context mContext;
    private ImageView ivGuide;
    private String guideUrl;

    /**
     * The stored context serves both the Glide load and the package manager lookup.
     */
    public StartBroadcastDialog(Context mContext){
        this.mContext = mContext;
    }

    public StartBroadcastDialog() {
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

        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.layout_start_broadcast, null);
        ivGuide = view.findViewById(R.id.iv_guide);
        // guideUrl is read only here, when the dialog is built, so setGuide must be called before
        // showing. SIZE_ORIGINAL decodes the image at its source resolution instead of the view's
        // measured size.
        Glide.with(mContext).load(guideUrl).placeholder(R.mipmap.img_bg)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .error(R.mipmap.img_bg).into(ivGuide);
        view.findViewById(R.id.view_blank).setOnClickListener(this);
        view.findViewById(R.id.bt_open_tiktok).setOnClickListener(this);
        view.findViewById(R.id.iv_close).setOnClickListener(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background removes the default dialog frame, so only what the
        // layout itself draws is visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    public void setGuide(String guideUrl) {
        this.guideUrl = guideUrl;
    }


    /**
     * DialogFragment shows the dialog in super.onStart, so the size set afterwards replaces the
     * one the AlertDialog picked. Filling the screen with bottom gravity lets the slide animation
     * start from the bottom edge.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setWindowAnimations(R.style.BottomDialogAnimation);
        }
    }


    /**
     * Returns false until the dialog has been created.
     */
    public boolean isShow() {
        if (getDialog() != null) {
            return getDialog().isShowing();
        }
        return false;
    }

    public void dismissDialog() {
        if (getDialog() != null) {
            getDialog().dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.view_blank || v.getId() == R.id.iv_close) {
            if (getDialog() != null) {
                getDialog().dismiss();
            }
        } else if (v.getId() == R.id.bt_open_tiktok) {
            try {
                // A null launch intent means no launchable app with that package exists, which
                // leads to the install hint. When there is an intent but no activity, nothing
                // happens.
                Intent tiktokIntent = mContext.getPackageManager().getLaunchIntentForPackage("com.ss.android.ugc.aweme");
                if (tiktokIntent != null) {
                    if (getActivity() != null) {
                        if (getDialog() != null) {
                            // The dialog is dismissed before the other app starts, so it is gone
                            // when the user returns.
                            getDialog().dismiss();
                        }
                        getActivity().startActivity(tiktokIntent);
                    }
                } else {
                    // No launch intent means the app is not installed
                    ToastUtils.showLong(getString(R.string.install_hint_tiktok));
                }
            } catch (Exception e) {
                // Any failure in the lookup or the launch shows the same install hint instead of
                // crashing.
                e.printStackTrace();
                ToastUtils.showLong(getString(R.string.install_hint_tiktok));
            }
        }
    }



}
