/*
 * Enrols a company: the user picks a picture of the business licence, which is uploaded at once
 * through ApiCompany.uploadBusinessLicense, and fills in the company name, brand and scene. The
 * apply button sends them with the licence address to ApiCompany.uploadBrand; when the server
 * accepts, the company authentication notice opens and this screen closes.
 */
package com.renverix.video.ui.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.renverix.video.R;
import com.renverix.video.api.ApiService;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.model.ResponseBean;
import com.renverix.video.utils.AntiClickUtils;
import com.renverix.video.utils.FileUtil;
import com.renverix.video.utils.ToastUtils;

import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Opened by its router path with no extras; the licence upload and the apply request are
 * independent calls that share only licenseUrl.
 */
@Route(path = "/login/CompanyUploadInfoActivity")
public class CompanyUploadInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code for the licence pick; onActivityResult acts only on results carrying it.
     */
    private static final int REQUEST_CODE_LICENSE = 1;

    /**
     * The three inputs are trimmed when read in apply(); only name and brand are required.
     */
    private EditText etCompanyName;
    private EditText etCompanyBrand;
    private EditText etCompanyScene;
    private ImageView ivLicense;
    private Button btApply;
    /**
     * The address the server gave back for the uploaded licence; empty until an upload succeeds.
     */
    private String licenseUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_company_upload_info);
        LinearLayout llBack = findViewById(R.id.ll_back);
        TextView tvHeadTitle = findViewById(R.id.tv_head_title);
        etCompanyName = findViewById(R.id.et_company_name);
        etCompanyBrand = findViewById(R.id.et_company_brand);
        etCompanyScene = findViewById(R.id.et_company_scene);
        ivLicense = findViewById(R.id.upload_license);
        btApply = findViewById(R.id.bt_apply);
        tvHeadTitle.setText(getString(R.string.apply_for_company));
        llBack.setOnClickListener(this);
        ivLicense.setOnClickListener(this);
        btApply.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // ll_back closes the form, upload_license starts a pick, and bt_apply submits.
        if (id == R.id.ll_back) {
            finish();
        } else if (id == R.id.upload_license) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, REQUEST_CODE_LICENSE);
        } else if (id == R.id.bt_apply && AntiClickUtils.isFastClick()) {
            apply();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each successful pick starts an upload at once; a cancelled pick leaves the earlier
        // preview and licenseUrl as they were.
        if (requestCode == REQUEST_CODE_LICENSE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            uploadLicense(data.getData());
        }
    }

    private void uploadLicense(Uri uri) {
        // FileUtil turns the content URI into a File; a null or missing file stops here, before
        // both the preview and the upload.
        File file = FileUtil.getFileFromUri(uri, this);
        if (file == null || !file.exists()) {
            ToastUtils.showShort("图片读取失败");
            return;
        }
        // The preview is set before the server answers, so it stays on screen even when the upload
        // then fails and licenseUrl is cleared.
        Glide.with(this).load(file).into(ivLicense);
        // The file is sent as a multipart part named "file"; its name is also passed as a separate
        // argument to uploadBusinessLicense.
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        ApiService.getApiCompany().uploadBusinessLicense(file.getName(), part).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean body = response.body();
                if (body != null && "200".equals(body.getCode()) && body.getData() != null) {
                    // The data is stored through toString() as the licence address that apply()
                    // sends.
                    licenseUrl = body.getData().toString();
                } else {
                    // A failed upload clears any address from an earlier success, so apply()
                    // cannot send a picture the user has since replaced.
                    licenseUrl = null;
                    ToastUtils.showShort(body != null ? body.getMessage() : "营业执照上传失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // A transport failure clears the address in the same way as a rejected upload.
                licenseUrl = null;
                ToastUtils.showShort("营业执照上传失败");
            }
        });
    }

    private void apply() {
        String name = etCompanyName.getText().toString().trim();
        String brand = etCompanyBrand.getText().toString().trim();
        // Both name and brand must be non-empty after trimming; if either is empty, the toast asks
        // for both and no request is made.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(brand)) {
            ToastUtils.showShort("请填写企业名称和品牌");
            return;
        }
        // The keys here are the JSON field names uploadBrand receives; the scene is sent even when
        // it is empty.
        Map<String, Object> map = new HashMap<>();
        map.put("companyName", name);
        map.put("brandName", brand);
        map.put("scene", etCompanyScene.getText().toString().trim());
        map.put("businessLicense", licenseUrl);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        // The button stays disabled while the request is in flight, so a second tap cannot send a
        // duplicate; both callbacks enable it again.
        btApply.setEnabled(false);
        ApiService.getApiCompany().uploadBrand(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                btApply.setEnabled(true);
                // The reply is read as plain JSON; only its code and message are used.
                String code = null;
                String message = "提交失败";
                // The body can be read only once; a null body or a parse error leaves code null,
                // so the else branch shows the default failure text.
                try {
                    if (response.body() != null) {
                        JSONObject json = new JSONObject(response.body().string());
                        code = json.optString("code");
                        // optString falls back to the default text when the reply has no message
                        // field.
                        message = json.optString("message", message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if ("200".equals(code)) {
                    // On success the notice screen opens and this form finishes, so Back does not
                    // return to the submitted form.
                    startActivity(new Intent(CompanyUploadInfoActivity.this, AuthenticationActivity.class));
                    finish();
                } else {
                    ToastUtils.showShort(message);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                btApply.setEnabled(true);
                // Transport failure: the button is re-enabled and the form keeps its input for
                // another try.
                ToastUtils.showShort("提交失败");
            }
        });
    }
}
