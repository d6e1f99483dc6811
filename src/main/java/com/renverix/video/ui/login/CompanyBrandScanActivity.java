/*
 * First step of registering a new member whose login answered 1401: the user picks a picture of
 * the brand's QR code, which is decoded with ScanUtil.decodeWithBitmap as ScanActivity does. Its
 * code key is looked up with getScanKeyCode, and the brand found goes on to TiktokBindingActivity
 * (type 0) with the mobile, the code key and the ScanKeyBean.
 */
package com.renverix.video.ui.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.renverix.video.R;
import com.renverix.video.api.ApiService;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.model.NewResponBean;
import com.renverix.video.model.ScanKeyBean;
import com.renverix.video.utils.ToastUtils;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Opened by its router path with a "mobileName" extra; each picked image is decoded and, when it
 * holds a code, looked up on the server before the user moves on.
 */
@Route(path = "/login/CompanyBrandScanActivity")
public class CompanyBrandScanActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Lets onActivityResult tell the gallery result apart; a result carrying any other request
     * code is ignored there.
     */
    private static final int REQUEST_CODE_PHOTO = 0X1113;

    /**
     * Passed on unchanged as "mobile" to the binding screen; it stays null when the caller sent no
     * "mobileName" extra.
     */
    String mobileName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_company_scan);
        mobileName = getIntent().getStringExtra("mobileName");
        LinearLayout llBack = findViewById(R.id.ll_back);
        TextView tvHeadTitle = findViewById(R.id.tv_head_title);
        Button btPickImage = findViewById(R.id.bt_pick_image);
        tvHeadTitle.setText(getString(R.string.click_scan));
        llBack.setOnClickListener(this);
        btPickImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_back) {
            finish();
        } else if (v.getId() == R.id.bt_pick_image) {
            Intent intentPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intentPhoto.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intentPhoto, REQUEST_CODE_PHOTO);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or an empty result all return here without any
        // message to the user.
        if (resultCode != RESULT_OK || requestCode != REQUEST_CODE_PHOTO || data == null || data.getData() == null) {
            return;
        }
        try {
            // Reads the whole picture into memory from the content URI; a read error lands in the
            // catch and shows the retry toast.
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
            // Photo mode tells the scan kit it is decoding a still picture rather than camera
            // frames.
            HmsScan[] results = ScanUtil.decodeWithBitmap(this, bitmap, new HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create());
            // Only the first decoded code is used; if nothing decodes or its value is empty, the
            // method ends silently, with no toast.
            if (results != null && results.length > 0 && results[0] != null && !TextUtils.isEmpty(results[0].getOriginalValue())) {
                queryCodeKey(results[0].getOriginalValue());
            }
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showShort("图片读取失败，请重试");
        }
    }

    private void queryCodeKey(String codeKey) {
        // The lookup is asynchronous; the Retrofit callbacks below run on the main thread, so they
        // can navigate and toast directly.
        ApiService.getApiAnonymity().getScanKeyCode(codeKey).enqueue(new Callback<NewResponBean<ScanKeyBean>>() {
            @Override
            public void onResponse(Call<NewResponBean<ScanKeyBean>> call, Response<NewResponBean<ScanKeyBean>> response) {
                NewResponBean<ScanKeyBean> body = response.body();
                // Success needs a parsed body, the code string "200" and non-null data; an HTTP
                // error leaves the body null and falls to the else branch.
                if (body != null && "200".equals(body.getCode()) && body.getData() != null) {
                    // This screen is not finished, so going back from the binding screen returns
                    // here for another scan.
                    ARouter.getInstance().build("/login/TiktokBindingActivity")
                            .withString("mobile", mobileName)
                            .withString("codeKey", codeKey)
                            .withSerializable("scanKeyBean", body.getData())
                            .withInt("tiktokType", 0)
                            .navigation(CompanyBrandScanActivity.this);
                } else {
                    // Shows the server's message when there is one, otherwise a generic
                    // invalid-code text; a null body also takes the generic text.
                    ToastUtils.showShort(body != null && !TextUtils.isEmpty(body.getMessage()) ? body.getMessage() : "二维码无效");
                }
            }

            @Override
            public void onFailure(Call<NewResponBean<ScanKeyBean>> call, Throwable t) {
                // Transport failures such as no network end here; the user can pick the picture
                // again.
                ToastUtils.showShort("网络异常，请重试");
            }
        });
    }
}
