/*
 * Shows a short welcome banner with a nickname, a number, a background image and a logo near the
 * top of the screen, then dismisses it on its own. onCreateDialog builds the view and positions
 * the window. onResume starts a Timer that dismisses the dialog after 3 seconds and makes the
 * window a fixed-size, non-cancelable, non-focusable overlay. The timer is shared by the timer
 * thread, onDestroyView and onDismiss, and each of them cancels it and sets it to null so it
 * cannot fire twice.
 */
package com.renverix.video.ui.mine;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renverix.video.R;
import com.renverix.video.utils.AndroidUtil;
import com.renverix.video.utils.ImageUtil;

import java.util.Timer;
import java.util.TimerTask;

public class TaskFragmentWelcomeDialog extends DialogFragment implements View.OnClickListener{
    private TextView mNickName;
    private TextView mNumber;
    private ImageView mBrandWelcomeBgUrlImg;
    private RoundedImageView mBrandWelcomeLogoUrlImg;
    /**
     * Non-null only while an auto-dismiss is pending; it is cleared by whichever path finishes
     * first.
     */
    private Timer timer;
    private Context mContext;
    private static String TAG = "TaskFragmentWelcomeDialog";
    private int number;
    private String nickName;
    private String mBrandWelcomeBgUrl;
    private String mBrandWelcomeLogoUrl;

    /**
     * When this constructor is used, the texts and URLs stay null and the number stays 0.
     */
    public TaskFragmentWelcomeDialog() {
    }

    public TaskFragmentWelcomeDialog(Context context, String nickName, int number, String mBrandWelcomeLogoUrl, String mBrandWelcomeBgUrl) {
        mContext = context;
        this.nickName = nickName;
        this.number = number;
        this.mBrandWelcomeBgUrl = mBrandWelcomeBgUrl;
        this.mBrandWelcomeLogoUrl = mBrandWelcomeLogoUrl;
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        View view = getActivity().getLayoutInflater().inflate(R.layout.layout_taskfragment_welcome, null);
        mNickName = view.findViewById(R.id.nickName);
        mNumber = view.findViewById(R.id.number);
        mBrandWelcomeBgUrlImg = view.findViewById(R.id.brandWelcomeBgUrl);
        mBrandWelcomeLogoUrlImg = view.findViewById(R.id.brandWelcomeLogoUrl);

        mNickName.setText(nickName);
        // The int is turned into a String because setText(int) would treat the number as a string
        // resource id.
        mNumber.setText(String.valueOf(number));
        ImageUtil.GlideToImage(mBrandWelcomeBgUrlImg,mBrandWelcomeBgUrl);
        ImageUtil.GlideToImage(mBrandWelcomeLogoUrlImg,mBrandWelcomeLogoUrl);

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        builder.setView(view);
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        //设置Dialog没有标题，否则会有一个很大的空白
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setWindowAnimations(R.style.welcome_animation);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width=WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height=WindowManager.LayoutParams.WRAP_CONTENT;
        // With TOP gravity, y is a pixel offset from the top edge, so the banner sits 200 px below
        // it.
        attributes.gravity=Gravity.TOP;
        attributes.y=200;
        dialog.getWindow().setAttributes(attributes);
        return dialog;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void onResume() {
        super.onResume();
        timer = new Timer();
        // Dismiss the dialog automatically after 3 seconds
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if(getDialog()!= null){
                    getDialog().dismiss();
                }
                if(timer!=null){
                    timer.cancel();
                    timer = null;
                }
            }
        }, 3000,50);
        // With back and outside touches disabled, the timer is the only built-in way this dialog
        // closes.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        // This fixed size of 280 by 76 dp replaces the MATCH_PARENT width and WRAP_CONTENT height
        // set in onCreateDialog.
        getDialog().getWindow().setLayout(AndroidUtil.dip2px(mContext, 280), AndroidUtil.dip2px(mContext, 76));
        WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
        // Plain assignment replaces any flags set before, leaving only FLAG_NOT_FOCUSABLE, so key
        // input goes to the window behind the banner.
        attributes.flags =  WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        getDialog().getWindow().setAttributes(attributes);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here stops a still-pending task from firing after the view is gone.
        if(timer!=null){
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Also cancelled on dismiss, which covers the dialog being closed some other way before
        // the 3 seconds are up.
        if(timer!=null){
            timer.cancel();
            timer = null;
        }
    }

}
