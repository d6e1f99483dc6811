/*
 * Shows a one-time welcome card with the user's nickname, a brand name, a remark line, a
 * background image and a rounded logo. All content is passed to the constructor and held in fields
 * until onCreateDialog inflates the layout, fills the text views and hands both image URLs to
 * ImageUtil.GlideToImage. The only way out is the close icon, because onResume makes the dialog
 * non-cancelable. Unlike EnSureBindDialog it uses the androidx AlertDialog and never resizes its
 * window, so it keeps the builder's default width.
 */
package com.renverix.video.ui.mine;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renverix.video.R;
import com.renverix.video.utils.ImageUtil;

public class HomePageWelcomeDialog extends DialogFragment implements View.OnClickListener {

    private static String TAG = HomePageWelcomeDialog.class.getSimpleName();
    private String mName;
    private String mBrandNameText;
    private String mBrandWelcomeLogoUrl;
    private String mBrandWelcomeBgUrl;
    private String mBrandWelcomeBgRemarkText;

    private Context mContext;

    private TextView mNickName;
    private TextView mBrandName;
    private TextView mBrandWelcomeBgRemark;
    private ImageView mBrandWelcomeBgUrlImg;
    private RoundedImageView mBrandWelcomeLogoUrlImg;

    /**
     * The argument order differs from the field order: the remark text comes fourth, before the
     * background URL and then the logo URL, so a caller that swaps them puts a URL into the remark
     * text view.
     */
    public HomePageWelcomeDialog(Context mContext, String mName, String mBrandNameText,
                                 String mBrandWelcomeBgRemarkText,String mBrandWelcomeBgUrl,
                                 String mBrandWelcomeLogoUrl) {
        this.mContext = mContext;
        this.mName = mName;
        this.mBrandNameText = mBrandNameText;
        this.mBrandWelcomeBgUrl = mBrandWelcomeBgUrl;
        this.mBrandWelcomeLogoUrl = mBrandWelcomeLogoUrl;
        this.mBrandWelcomeBgRemarkText = mBrandWelcomeBgRemarkText;
    }

    public HomePageWelcomeDialog() {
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

    /**
     * This close icon is the dialog's only exit, since back and outside touches are turned off in
     * onResume.
     */
    private ImageView mCloseDialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        //获取到AlertDialog布局
        View inflate = getActivity().getLayoutInflater().inflate(R.layout.layout_homepage_welcome, null);
        // Every lookup assumes the matching ID exists in layout_homepage_welcome; a missing ID
        // leaves a null field and the setText or setOnClickListener call after it throws.
        mNickName = (TextView) inflate.findViewById(R.id.nickName);
        mBrandName = (TextView) inflate.findViewById(R.id.brandName);
        mBrandWelcomeBgUrlImg = (ImageView) inflate.findViewById(R.id.brandWelcomeBgUrl);
        mBrandWelcomeLogoUrlImg = (RoundedImageView) inflate.findViewById(R.id.brandWelcomeLogoUrl);
        mBrandWelcomeBgRemark = (TextView) inflate.findViewById(R.id.brandWelcomeBgRemark);
        mCloseDialog = (ImageView) inflate.findViewById(R.id.close_dialog);
        mCloseDialog.setOnClickListener(this);
        mNickName.setText(mName);
        mBrandName.setText(mBrandNameText);
        mBrandWelcomeBgRemark.setText(mBrandWelcomeBgRemarkText);
        // The background goes into a plain ImageView and the logo into a RoundedImageView, so the
        // logo is clipped to the rounded shape the layout gives it.
        ImageUtil.GlideToImage(mBrandWelcomeBgUrlImg,mBrandWelcomeBgUrl);
        ImageUtil.GlideToImage(mBrandWelcomeLogoUrlImg,mBrandWelcomeLogoUrl);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(inflate);
        AlertDialog dialog = builder.create();
        //去除dialog标题栏
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        return dialog;
    }

    @Override
    public void onClick(View view) {
        // Only close_dialog is wired to this listener, so every other view is ignored.
        switch (view.getId()){
            case R.id.close_dialog:
                dismiss();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back and outside touches are both turned off, leaving the close icon as the only way to
        // dismiss.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }
}
