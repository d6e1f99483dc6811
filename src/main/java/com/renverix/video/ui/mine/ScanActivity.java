/*
 * Scans a code through the camera or from a picked gallery image and sends its text to
 * ScanViewModel.brandJoin. A non-null brand result is saved to SPUtils and returned to the caller
 * as SCAN_RESULT with RESULT_OK, and the screen closes. A null result restarts the camera two
 * seconds later. The activity forwards each lifecycle callback to the RemoteView, which owns the
 * camera preview, and runs a repeating line animation over it.
 */
package com.renverix.video.ui.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.renverix.video.R;
import com.renverix.video.app.AppViewModelFactory;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.ui.mine.viewmodel.ScanViewModel;
import com.renverix.video.utils.SPUtils;
import com.renverix.video.utils.ToastUtils;

import java.io.IOException;

public class ScanActivity extends BaseActivity<ScanViewModel> implements View.OnClickListener {

    public final static String SCAN_RESULT = "scanResult"; // 扫码返回的商家
    /**
     * Request code for the gallery picker, matched again in onActivityResult.
     */
    public final static int REQUEST_CODE_PHOTO = 0X1113;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_img)
    LinearLayout llImg;
    @BindView(R.id.rim)
    FrameLayout frameLayout;
    @BindView(R.id.flush_btn)
    ImageView flushBtn;
    @BindView(R.id.iv_animation)
    ImageView ivAnimation;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    private RemoteView remoteView;
    private final Handler handler = new Handler();
    private boolean joinPending;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullWindow();
        setContentView(R.layout.activity_scan);
        // The view model is created before initView because the result observer registered there
        // depends on it.
        viewModel = AppViewModelFactory.getInstance(getApplication()).create(ScanViewModel.class);
        viewModel.injectLifecycleProvider(this);
        initView(savedInstanceState);
    }

    private void initView(Bundle savedInstanceState) {
        // A null bounding box and ALL_SCAN_TYPE let the view decode any supported code anywhere in
        // the preview. The view's onCreate receives the saved state before the view is added to
        // the layout.
        remoteView = new RemoteView.Builder().setContext(this).setBoundingBox(null).setFormat(HmsScan.ALL_SCAN_TYPE).build();
        remoteView.onCreate(savedInstanceState);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,

                FrameLayout.LayoutParams.MATCH_PARENT);
        frameLayout.addView(remoteView, params);

        // Horizontal movement stays at 0 while the line travels from 20% to 60% of the parent
        // height, jumping back to the start on each cycle.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f,
                Animation.RELATIVE_TO_PARENT, 0.2f,
                Animation.RELATIVE_TO_PARENT, 0.6f);

        translateAnimation.setDuration(1500);//动画持续时间
        translateAnimation.setRepeatCount(Animation.INFINITE);//重复次数
        translateAnimation.setRepeatMode(Animation.RESTART);//重复类型
        translateAnimation.setInterpolator(new LinearInterpolator());//解释器
        ivAnimation.setAnimation(translateAnimation);//为iv设置动画
        tvTips.setText(getString(R.string.scan_brand_tips));
        setListener();
    }

    private void setListener() {
        llBack.setOnClickListener(this);
        llImg.setOnClickListener(this);
        flushBtn.setOnClickListener(this);
        // Only the first result with a non-empty value is used. Pausing the view right away stops
        // further callbacks from sending another code while brandJoin is pending.
        remoteView.setOnResultCallback(results -> {
            if (results != null && results.length > 0 && results[0] != null && !TextUtils.isEmpty(results[0].getOriginalValue())) {
                remoteView.onPause();
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                vibrator.vibrate(300);
                joinPending = true;
                viewModel.brandJoin(results[0].getOriginalValue());
            }
        });

        viewModel.brandJoinLiveData.observe(this, result -> {
            joinPending = false;
            if (result != null) {
                // Both values are stored as strings through String.valueOf before the activity
                // returns.
                SPUtils.getInstance().put("brandId", String.valueOf(result.getBrandId()));
                SPUtils.getInstance().put("logo", String.valueOf(result.getLogo()));
                Intent intent = new Intent();
                intent.putExtra(SCAN_RESULT, result.getBrandId());
                setResult(RESULT_OK, intent);
                finish();
            } else {
                // Waits two seconds after a failed join before the camera scans again, so a code
                // still in view is not resent at once.
                handler.postDelayed(() -> {
                    if (remoteView!=null) {
                        remoteView.onResume();
                    }
                }, 2000);
            }
        });
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_back) {
            finish();
        } else if (v.getId() == R.id.ll_img) {
            Intent intentPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intentPhoto.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intentPhoto, REQUEST_CODE_PHOTO);
        } else if (v.getId() == R.id.flush_btn) {
            // The icon shows the new state: if the light was on it is switched off and the off
            // icon shown, and the reverse when it was off.
            if (remoteView.getLightStatus()) {
                remoteView.switchLight();
                flushBtn.setImageResource(R.mipmap.flashlight_off);
            } else {
                remoteView.switchLight();
                flushBtn.setImageResource(R.mipmap.flashlight_on);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        remoteView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!joinPending) {
            remoteView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacksAndMessages(null);
        remoteView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        remoteView.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        handler.removeCallbacksAndMessages(null);
        remoteView.onStop();
    }

    /**
     * Decodes a picked image in photo mode and then follows the same path as a live scan. An image
     * with no readable code does nothing, and an IOException while loading shows a toast,
     * leaving the camera running.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PHOTO && data != null && data.getData() != null) {
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                HmsScan[] results = ScanUtil.decodeWithBitmap(this, bitmap, new HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create());
                if (results != null && results.length > 0 && results[0] != null && !TextUtils.isEmpty(results[0].getOriginalValue())) {
                    // Pausing here means a null brandJoin result resumes the camera through the
                    // observer's delayed resume, just as for a live scan.
                    remoteView.onPause();
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    vibrator.vibrate(300);
                    joinPending = true;
                    viewModel.brandJoin(results[0].getOriginalValue());
                }

            } catch (IOException e) {
                e.printStackTrace();
                ToastUtils.showShort("图片读取失败，请重试");
            }
        }
    }

}
