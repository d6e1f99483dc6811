/*
 * Has the user type an account number, looks it up through VideoAccountViewModel, and shows the
 * returned avatar and nickname for confirmation. Confirming sends the account back and closes the
 * screen with RESULT_OK. The screen has two states: input, with only the next button, and confirm,
 * with the input locked and the account card plus re-enter and confirm buttons. The query observer
 * moves to confirm and the re-enter button moves back. Each network call shows LoadingDialog,
 * whose dismiss listener cancels the request through the stored BaseObserver.
 */
package com.renverix.video.ui.mine;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renverix.video.R;
import com.renverix.video.app.AppViewModelFactory;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.base.BaseObserver;
import com.renverix.video.model.mine.TiktokInfoBean;
import com.renverix.video.ui.mine.viewmodel.VideoAccountViewModel;
import com.renverix.video.utils.AntiClickUtils;
import com.renverix.video.utils.ToastUtils;

import java.util.ArrayList;

public class VerifyTiktokActivity extends BaseActivity<VideoAccountViewModel> implements View.OnClickListener {

    @BindView(R.id.tv_get_tiktok)
    TextView tvGetTiktok;

    @BindView(R.id.bt_next)
    Button btNext;

    @BindView(R.id.edit_tiktok_number)
    EditText editTiktokNumber;

    @BindView(R.id.ll_tiktok)
    LinearLayout llTiktok;

    @BindView(R.id.iv_tiktok_head)
    RoundedImageView ivTiktokHead;

    @BindView(R.id.tv_tiktok_name)
    TextView tvTiktokName;

    @BindView(R.id.bt_input_again)
    Button btInputAgain;

    @BindView(R.id.bt_sure)
    Button btSure;

    @BindView(R.id.tv_tip)
    TextView tvTip;

    /**
     * A single span instance, reused to highlight every tip text this activity sets.
     */
    private ForegroundColorSpan colorSpan;
    /**
     * Observer of the latest query or confirm call; the loading dialog's dismiss listener cancels
     * that request through it.
     */
    private BaseObserver baseObserver;
    /**
     * Account from the last successful query, sent with the number on confirm; null until a query
     * returns both a nickname and an avatar URL.
     */
    private TiktokInfoBean tiktokInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullWindow();
        // 设置状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23, dark status bar icons are requested and the bar is made transparent so
            // the layout background shows through.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            //与背景一致
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_verify_tiktok);

        ARouter.getInstance().inject(this);

        viewModel = AppViewModelFactory.getInstance(getApplication()).create(VideoAccountViewModel.class);

        viewModel.injectLifecycleProvider(this);

        initView();
    }

    private void initView() {
        // 改变字体颜色
        colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_6C69FF));
        //设置提示文字高亮
        SpannableString spannableString = new SpannableString(getResources().getString(R.string.verify_tiktok_tip));
        // Colours characters 5 to 7 of the tip string; the resource must be at least 8 characters
        // long or setSpan throws.
        spannableString.setSpan(colorSpan, 5, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTip.setText(spannableString);
        //设置下划线
        SpannableString spannable = new SpannableString(tvGetTiktok.getText().toString());
        // Underlines the link's whole current text.
        spannable.setSpan(new UnderlineSpan(), 0, tvGetTiktok.getText().toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvGetTiktok.setText(spannable);
        //重新输入按钮 设置透明度
        btInputAgain.setAlpha(0.7f);
        //启动缩放动画
        startScaleAnimation(tvGetTiktok);
        //设置点击监听事件
        setListener();
    }

    /**
     * 缩放动画
     */
    public void startScaleAnimation(View view) {
        //从原大小放大到1.15倍
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 1.15f, 1, 1.15f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        //动画时长
        scaleAnimation.setDuration(500);
        // 指定动画执行完毕后,View是否需要回到执行动画前的状态
        scaleAnimation.setFillAfter(true);
        //循环执行
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        // Scale and alpha both run 500 ms, repeat forever and reverse. The view therefore grows to
        // 1.15 times around its centre while fading to 0.8 opacity, then returns, one full pulse
        // per second.
        scaleAnimation.setRepeatMode(Animation.REVERSE);

        //使用动画播放view的透明度变化
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0.8f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        //设置停留在动画结束时的状态
        alphaAnimation.setFillAfter(true);

        //AnimationSet = AlphaAnimation+ScaleAnimation
        AnimationSet animationSet = new AnimationSet(true);
        // AnimationSet(true) makes both children use the set's interpolator.
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);

        // A null view is ignored.
        if (view != null) {
            view.startAnimation(animationSet);
        }
    }

    /**
     * 获取焦点，光标，打开键盘
     */
    private void showSoftInput() {
        /**
         * 要先获取焦点，才能调出键盘
         */
        new Handler().postDelayed(() -> {
            // The block runs 100 ms later and does nothing if the field has been cleared by then.
            if (editTiktokNumber != null) {
                editTiktokNumber.requestFocus();
                // 把光标设置在最后
                editTiktokNumber.setSelection(editTiktokNumber.getText().length());
                // SHOW_IMPLICIT asks for the keyboard without forcing it.
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(editTiktokNumber, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }, 100);
    }

    private void setListener() {
        tvGetTiktok.setOnClickListener(this);
        btNext.setOnClickListener(this);
        btInputAgain.setOnClickListener(this);
        btSure.setOnClickListener(this);

        // Every query response closes the loading dialog first; a null response stops there and
        // leaves the input state.
        viewModel.dyAccountQueryLiveData.observe(this, new Observer<TiktokInfoBean>() {
            @Override
            public void onChanged(TiktokInfoBean tiktokInfoBean) {
                LoadingDialog.getInstance(VerifyTiktokActivity.this).dismissDialog();
                if (tiktokInfoBean == null) {
                    return;
                }
                //关闭软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(editTiktokNumber.getWindowToken(), 0);
                }
                // The confirm state needs both a non-empty nickname and a non-empty avatar URL;
                // otherwise only the keyboard is hidden.
                if (!TextUtils.isEmpty(tiktokInfoBean.getNickname()) && !TextUtils.isEmpty(tiktokInfoBean.getAvatarUrl())) {
                    tiktokInfo = tiktokInfoBean;
                    // Locking the input keeps the number sent on confirm equal to the one that was
                    // queried.
                    editTiktokNumber.setEnabled(false);
                    Glide.with(VerifyTiktokActivity.this)
                            .load(tiktokInfoBean.getAvatarUrl())
                            .into(ivTiktokHead);
                    tvTiktokName.setText(tiktokInfoBean.getNickname());
                    llTiktok.setVisibility(View.VISIBLE);
                    btInputAgain.setVisibility(View.VISIBLE);
                    btSure.setVisibility(View.VISIBLE);
                    btNext.setVisibility(View.GONE);
                    //设置提示文字高亮
                    SpannableString spannableString = new SpannableString(getResources().getString(R.string.verify_tiktok_tip2));
                    // Highlights characters 5 to 11 of the second tip string, which must be at
                    // least 12 characters long.
                    spannableString.setSpan(colorSpan, 5, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvTip.setText(spannableString);
                }
            }
        });

        // Only a true result sets RESULT_OK and finishes; false leaves the confirm state in place
        // for a retry.
        viewModel.dyAccountConfirmLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                LoadingDialog.getInstance(VerifyTiktokActivity.this).dismissDialog();
                if (aBoolean) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Every control here, the tutorial link included, is ignored unless isFastClick returns
        // true.
        if (!AntiClickUtils.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.tv_get_tiktok) {
            //查看教程
            ArrayList<Integer> imgList = new ArrayList<>();
            imgList.add(R.mipmap.verify_tiktok1);
            imgList.add(R.mipmap.verify_tiktok2);
            imgList.add(R.mipmap.verify_tiktok3);
            // The three guide images go as resource ids in the imgList extra to the routed banner
            // screen.
            ARouter.getInstance().build("/mine/BannerActivity")
                    .withIntegerArrayList("imgList", imgList)
                    .navigation();
        } else if (v.getId() == R.id.bt_next) {
            //下一步
            String tiktokNumber = editTiktokNumber.getText().toString();
            // Only emptiness is checked; the number is sent exactly as typed.
            if (TextUtils.isEmpty(tiktokNumber)) {
                ToastUtils.showShort("请输入抖音号");
                return;
            }
            LoadingDialog.getInstance(this).showDialog("查询中~，请稍后");
            baseObserver = viewModel.dyAccountQuery(tiktokNumber);
            // The listener is set after the request starts, so dismissing the dialog cancels that
            // request through baseObserver.
            LoadingDialog.getInstance(this).getDialog().setOnDismissListener(dialog -> baseObserver.cancelRequest());
        } else if (v.getId() == R.id.bt_input_again) {
            //重新输入
            editTiktokNumber.setEnabled(true);
            // INVISIBLE rather than GONE keeps the card's space, so the layout does not shift
            // between states.
            llTiktok.setVisibility(View.INVISIBLE);
            btInputAgain.setVisibility(View.GONE);
            btSure.setVisibility(View.GONE);
            btNext.setVisibility(View.VISIBLE);
            //设置提示文字高亮
            SpannableString spannableString = new SpannableString(getResources().getString(R.string.verify_tiktok_tip));
            spannableString.setSpan(colorSpan, 5, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTip.setText(spannableString);
        } else if (v.getId() == R.id.bt_sure) {
            //确认
            LoadingDialog.getInstance(this).showDialog("查询中~，请稍后");
            // The number comes from the locked field, and tiktokInfo comes from the last
            // successful query.
            baseObserver = viewModel.dyAccountConfirm(editTiktokNumber.getText().toString(), tiktokInfo);
            LoadingDialog.getInstance(this).getDialog().setOnDismissListener(dialog -> baseObserver.cancelRequest());
        }
    }
}
