/*
 * Asks the user to accept a portrait policy. The description contains a tappable link that opens
 * the policy page in a web screen, and a checkbox gates the confirm button. Confirming records a
 * local flag, tells PortraitPolicyListener the position given to the constructor, and sends a
 * readPortrait request carrying the stored user token. It then closes at once without waiting for
 * the reply. The close image only dismisses, and back press or outside touch cannot cancel the
 * dialog.
 */
package com.renverix.video.ui.mine;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renverix.video.R;
import com.renverix.video.api.ApiService;
import com.renverix.video.model.NewResponBean;
import com.renverix.video.utils.SPUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PortraitPolicyDialog extends DialogFragment implements View.OnClickListener {
    private PortraitPolicyListener portraitPolicyListener;
    private ImageView mClosePortraitDialog;
    private TextView mPortraitDescription;
    private AppCompatButton btnPortraitConfirm;
    private CheckBox mCheckPortraitAgree;
    private Context mContext;
    private String portraitUrl;
    private int position;
    /**
     * The context supplies the link's strings and colors. portraitUrl is the page the link opens,
     * and position is handed back unchanged to the listener on confirm.
     */
    public PortraitPolicyDialog(Context mContext,String portraitUrl,int position) {
        this.mContext=mContext;
        this.portraitUrl=portraitUrl;
        this.position=position;
    }

    public PortraitPolicyDialog() {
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
        View view = getLayoutInflater().inflate(R.layout.layout_dialog_portrait, null);
        mClosePortraitDialog =  view.findViewById(R.id.close_portrait_dialog);
        mPortraitDescription =  view.findViewById(R.id.portrait_description);
        mCheckPortraitAgree =  view.findViewById(R.id.check_portrait_agree);
        btnPortraitConfirm = view.findViewById(R.id.btn_portrait_agree);
        btnPortraitConfirm.setOnClickListener(this);
        mClosePortraitDialog.setOnClickListener(this);
        mPortraitDescription.setText(getPortraitSpannableString());
        // Without LinkMovementMethod the ClickableSpan would be drawn but would never receive
        // taps.
        mPortraitDescription.setMovementMethod(LinkMovementMethod.getInstance());
        // Keeps confirm enabled exactly while the box is checked; the starting state comes from
        // the layout.
        mCheckPortraitAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    btnPortraitConfirm.setEnabled(true);
                } else {
                    btnPortraitConfirm.setEnabled(false);
                }
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        AlertDialog dialog1 = builder.create();
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog1;
    }


    /**
     * Makes only characters 7 to 15 of the portrait_policy_agreed string clickable. That string
     * must therefore hold at least 16 characters, or setSpan throws IndexOutOfBoundsException.
     */
    private SpannableString getPortraitSpannableString() {
        String tail = mContext.getString(R.string.portrait_policy_agreed);
        SpannableString spannableString = new SpannableString(tail);
        ClickableSpan c1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Routes to /mine/WebActivity, passing the same string as the page title and
                // portraitUrl as the address.
                ARouter.getInstance().build("/mine/WebActivity")
                        .withString("webTitle", mContext.getResources().getString(R.string.portrait_policy_agreed))
                        .withString("webUrl", portraitUrl).navigation();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);

                // Uses the edit_line color and removes the default underline, so the link is
                // marked by color alone.
                ds.setColor(ContextCompat.getColor(mContext, R.color.edit_line));
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(c1, 7, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_portrait_agree:
                // The flag is written before the listener runs, so a listener that reads
                // portraitClickFlag already sees 1.
                SPUtils.getInstance().put("portraitClickFlag",1);
                if (portraitPolicyListener != null)
                    portraitPolicyListener.onPortraitPolicyCompleted(position);
                // Sent asynchronously, and the dialog dismisses right after enqueueing. Both
                // outcomes are only logged, so a failed request still leaves the local flag set.
                ApiService.getApiMine().readPortrait(SPUtils.getInstance().getString("user_token")).enqueue(new Callback<NewResponBean>() {
                    @Override
                    public void onResponse(Call<NewResponBean> call, Response<NewResponBean> response) {
                        if (response.body() != null) {
                            Log.e("portraitClickFlag",String.valueOf(response.body().getMessage()));
                        }
                    }

                    @Override
                    public void onFailure(Call<NewResponBean> call, Throwable t) {
                        Log.e("portraitClickFlag",String.valueOf(t.getMessage()));
                    }
                });
                dismiss();
                break;
            case R.id.close_portrait_dialog:
                dismiss();
                break;
            default:
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            // Makes the window full screen width, with height following the content; this is
            // applied on resume, once the dialog's window exists.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public void PortraitPolicyClick(PortraitPolicyListener portraitPolicyListener) {
        this.portraitPolicyListener = portraitPolicyListener;
    }

    public interface PortraitPolicyListener {
        void onPortraitPolicyCompleted(int position);
    }
}
