/*
 * Lets the user pick a home image and a detail image from the system gallery, previews each as a
 * scaled thumbnail, and hands both URIs to FinishedWorksViewModel for upload. onCreate injects the
 * routed extras, wires the click listeners and the progress dialog, then observes the upload
 * result LiveData. A tap on either image records in flag which slot the next gallery result fills,
 * and onActivityResult decodes the picked image and stores its URI in that slot. Storage
 * permission is checked before the gallery opens; if it is missing, the gallery is opened from
 * onRequestPermissionsResult instead, or a settings popup is shown on denial.
 */
package com.renverix.video.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renverix.video.R;
import com.renverix.video.app.AppViewModelFactory;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.ui.view.AutoTipsDialog;
import com.renverix.video.ui.view.CommonPopuWindow;
import com.renverix.video.ui.works.viewmodel.FinishedWorksViewModel;
import com.renverix.video.utils.AndroidUtil;
import com.renverix.video.utils.AntiClickUtils;
import com.renverix.video.utils.MyProgressDialog;
import com.renverix.video.utils.ToastUtils;
import com.renverix.video.utils.dialog.CommonDialog;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

// 上传小红书数据
public class UploadXhsPicsActivity extends BaseActivity<FinishedWorksViewModel> implements View.OnClickListener {

    /**
     * Filled from the taskId intent extra by the ARouter injection in onCreate and passed to the
     * upload call; stays 0 when the extra is absent.
     */
    int taskId;

    /**
     * Shown in tvTaskName; read from the taskName extra and left null when the intent carries no
     * extras.
     */
    String taskName;

    // 1 xhs 2 sph
    int uploadType;

    /**
     * The bound view fields below are assigned by UploadXhsPicsActivity_ViewBinding and set back
     * to null by its unbind.
     */
    @BindView(R.id.ll_back)
    LinearLayout llBack;

    @BindView(R.id.iv_xhs_home)
    ImageView ivXhsHome;

    @BindView(R.id.iv_xhs_description)
    ImageView ivXhsDescription;

    @BindView(R.id.confirm_upload_xhs)
    Button btnConfirmUploadXhs;

    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;

    @BindView(R.id.tv_task_name)
    TextView tvTaskName;

    @BindView(R.id.iv_upload_hint)
    ImageView ivUploadHint;

    // 1 上传头图 2 上传详情图
    private int flag;

    /**
     * Created once in initClickEvent and passed to the view model with each upload; it cannot be
     * dismissed by an outside touch or by back.
     */
    private MyProgressDialog uploadPictureDialog;

    /**
     * Lists the requested permissions while the system prompt is up; setShowsDialog(false) in
     * onRequestPermissionsResult stops a delayed show still pending, and each request turns it on
     * again.
     */
    private AutoTipsDialog autoTipsDialog;
    private CommonPopuWindow mPopupWindow;
    /**
     * Non-null only from showPopupSettingsView until one of its buttons or a grant dismisses it;
     * while it shows, dispatchTouchEvent drops every touch to the activity.
     */
    private CommonPopuWindow mPopupSettings;
    // 首页路径
    private Uri mHomePathUri;
    // 描述路径
    private Uri mDescriptionPathUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_upload_xhs_pics);

        // Must run before initClickEvent, which reads the taskName and uploadType that this
        // injection fills.
        ARouter.getInstance().inject(this);

        // Both initClickEvent and initData use viewModel, so it is created before either of them.
        viewModel = AppViewModelFactory.getInstance(getApplication()).create(FinishedWorksViewModel.class);

        viewModel.injectLifecycleProvider(this);

        initClickEvent();

        initData();
    }

    private void initClickEvent(){
        autoTipsDialog = new AutoTipsDialog();

        tvTaskName.setText(taskName);

        // uploadType 1 selects the xhs title and hint image; any other value, not only 2, takes
        // the sph branch.
        if (uploadType == 1) {
            tvHeadTitle.setText(getResources().getString(R.string.upload_xhs_pics));
            ivUploadHint.setImageResource(R.mipmap.upload_hint);
        } else {
            ivUploadHint.setImageResource(R.mipmap.upload_hint_sph);
            tvHeadTitle.setText(getResources().getString(R.string.upload_sph_pics));
        }

        llBack.setOnClickListener(this);

        ivXhsHome.setOnClickListener(this);

        ivXhsDescription.setOnClickListener(this);

        btnConfirmUploadXhs.setOnClickListener(this);

        uploadPictureDialog = new MyProgressDialog(mContext);
        uploadPictureDialog.setTitle("图片上传");
        uploadPictureDialog.setMessage("图片上传中，请耐心等待...");
        uploadPictureDialog.setCanceledOnTouchOutside(false);
        uploadPictureDialog.setCancelable(false);
        uploadPictureDialog.setProgress(0);
    }

    private void initData(){
        // The view model posts a map keyed by status. A 200 key carries a success message and
        // closes the screen; any other map is shown in a dialog with the message under -1, which
        // is null when that key is missing.
        viewModel.getUploadCompleteMutableLiveData().observe(this, stringStringMap -> {
            if (stringStringMap.containsKey("200")) {
                ToastUtils.showLong(stringStringMap.get("200"));
                finish();
            }else {
                CommonDialog.with(this)
                        .setTitle(getString(R.string.sweet_hint))
                        .setContent(stringStringMap.get("-1"))
                        .setPositiveButton(getString(R.string.i_know), (view) ->{

                        })
                        .setCancelable(false)
                        .show();
            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.ll_back:
                finish();
                break;

            // flag is set after chooseXhsPics returns, and this still fills the right slot because
            // the gallery result arrives later in onActivityResult.
            case R.id.iv_xhs_home:
                // Handling continues only when isFastClick returns true; otherwise the tap is
                // dropped. The back case is not gated this way.
                if(!AntiClickUtils.isFastClick()){
                    return;
                }
                // 选择图片
                chooseXhsPics();
                // 首页上传
                flag = 1;
                break;

            case R.id.iv_xhs_description:
                if(!AntiClickUtils.isFastClick()){
                    return;
                }
                // 选择图片
                chooseXhsPics();
                // 详情上传
                flag = 2;
                break;

            case R.id.confirm_upload_xhs:
                if(!AntiClickUtils.isFastClick()){
                    return;
                }

                 // Both images are required. The home image is checked first, so when neither is
                 // picked only the home prompt appears.
                 if(mHomePathUri == null){
                    ToastUtils.showLong(getString(R.string.upload_personal_page));
                    return;
                }

                if(mDescriptionPathUri == null){
                    ToastUtils.showLong(getString(R.string.upload_detail_page));
                    return;
                }

                // Sends the activity and the progress dialog along with both URIs and uploadType;
                // the outcome comes back through the LiveData observed in initData.
                viewModel.chooseXhsPics(taskId, mHomePathUri, mDescriptionPathUri, this, uploadPictureDialog, uploadType);
                break;

            default:
                break;
        }
    }

    /**
     * get picture from local
     */
    private void chooseXhsPics(){

        // When permission is missing, hasPermission has already requested it and returns false,
        // and the gallery is opened later from onRequestPermissionsResult.
        if (hasPermission()) {
            // 打开系统相册
            Intent getAlbum = new Intent(Intent.ACTION_PICK);
            getAlbum.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            // onActivityResult handles only request code 1000, and onRequestPermissionsResult
            // reuses the same code.
            startActivityForResult(getAlbum, 1000);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only requestCode 1000 with non-null data is handled; resultCode is not consulted.
        if (requestCode == 1000 && data != null) {//相册返回
            Uri uri = data.getData();
            Bitmap bitmap = null;

            if (uri != null) {
                try (InputStream inputStream = getContentResolver().openInputStream(uri)) {
                    // First decodes straight from the content URI. A failure is logged and leaves
                    // bitmap null, so the path lookup below runs.
                    bitmap = BitmapFactory.decodeStream(inputStream);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Fallback: reads the file path from the MediaStore DATA column and decodes that file;
            // if the column is absent, bitmap stays null and the failure toast shows.
            if (bitmap == null && uri != null) {
                String[] proj = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(uri, proj, null, null, null);

                if (cursor != null) {
                    int column_index;
                    cursor.moveToFirst();
                    if ((column_index = cursor.getColumnIndex(proj[0])) > -1) {
                        String img_path = cursor.getString(column_index);
                        bitmap = BitmapFactory.decodeFile(img_path);
                    }
                    cursor.close();
                }
            }

            // The upload uses the URI, not the bitmap, which only feeds the preview. With flag
            // still 0, before any image tap, neither slot is filled.
            if (bitmap != null) {
                if(flag == 1) {
                    mHomePathUri = uri;
                    ivXhsHome.setImageBitmap(createBitmapThumbnail(bitmap));
                }

                if(flag == 2) {
                    mDescriptionPathUri = uri;
                    ivXhsDescription.setImageBitmap(createBitmapThumbnail(bitmap));
                }
            } else {
                ToastUtils.showLong("读取图片失败，请重新选择");
            }
        }
    }

    /**
     * Scales both axes by 900 divided by the source width, so the result is about 900 pixels wide
     * and keeps its aspect ratio. For example, 1800x1200 gives factor 0.5 and a 900x600 thumbnail,
     * while a 450-wide image is enlarged by 2.0.
     */
    private Bitmap createBitmapThumbnail(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // 设置想要的大小
        int newWidth = 900;

        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;

        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);

        // 得到新的图片
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * 动态申请多个权限-申请存储相关权限
     */
    private boolean hasPermission() {

        // Below API 23 storage permission comes with installation, so true is returned directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 设置需要检测的权限数组-检测app是否有存储相关权限
            List<String> needPermissionList = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                needPermissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                needPermissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (needPermissionList.size() != 0) {
                // Request code 100 is not checked in onRequestPermissionsResult, which treats
                // every result the same way.
                autoTipsDialog.setShowsDialog(true);
                requestPermissions(needPermissionList.toArray(new String[0]), 100);
                // The tips dialog is posted 200 ms after the request and shown only while
                // getShowsDialog is still true. Because onRequestPermissionsResult sets it false,
                // an answer within 200 ms skips the tip.
                new Handler().postDelayed(() -> {
                    if (autoTipsDialog.getShowsDialog()) {
                        autoTipsDialog.show(getSupportFragmentManager(), "授权弹框提示");
                        autoTipsDialog.setTips(needPermissionList);
                    }
                }, 200);
                // false tells chooseXhsPics not to open the gallery now.
                return false;
            }
        }

        return true;
    }

    /**
     * 存储权限申请结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any result first closes the tips dialog and turns off its later display.
        if (autoTipsDialog.getDialog() != null && autoTipsDialog.getDialog().isShowing()) {
            autoTipsDialog.dismiss();
        }
        autoTipsDialog.setShowsDialog(false);
        if (grantResults.length == 0) {
            return;
        }
        // 已授权则打开相册
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent getAlbum = new Intent(Intent.ACTION_PICK);
            getAlbum.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(getAlbum, 1000);
            if (mPopupSettings != null && mPopupSettings.isShowing()) {
                mPopupSettings.dismiss();
                mPopupSettings = null;
            }
        } else {
            // A denial shows the popup that leads to the system permission settings.
            showPopUpPermissionSettings();
            if (mPopupWindow != null && mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
                mPopupWindow = null;
            }
        }
    }

    private void showPopUpPermissionSettings() {
        View permissionView = LayoutInflater.from(mContext).inflate(R.layout.pupopview_permission_settings, null);
        TextView tvNoSettings = (TextView) permissionView.findViewById(R.id.no_settings);
        AppCompatButton btnGoSettings = (AppCompatButton) permissionView.findViewById(R.id.go_settings);
        // Both buttons dismiss the popup and clear mPopupSettings; the settings button first calls
        // AndroidUtil.chooseBrandPermissions.
        tvNoSettings.setOnClickListener(v -> {
            if (mPopupSettings != null && mPopupSettings.isShowing()) {
                mPopupSettings.dismiss();
                mPopupSettings = null;
            }
        });
        btnGoSettings.setOnClickListener(v -> {
            AndroidUtil.chooseBrandPermissions(mContext);
            if (mPopupSettings != null && mPopupSettings.isShowing()) {
                mPopupSettings.dismiss();
                mPopupSettings = null;
            }
        });
        showPopupSettingsView(permissionView);
    }

    private void showPopupSettingsView(View popupView) {
        // The popup is 295 dp wide converted to pixels with a wrapped height, and is shown centred
        // on the decor view, offset 10 pixels down.
        mPopupSettings = new CommonPopuWindow.Builder(mContext)
                .setView(popupView)
                .setWidthAndHeight(AndroidUtil.dip2px(mContext, 295), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(0.3f)
                .setAnimationStyle(R.style.popWindow_animation)
                .create();
        mPopupSettings.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 10);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false while the settings popup shows keeps all touches from the activity's
        // views, so the popup can only be closed through its own buttons.
        if (mPopupSettings != null && mPopupSettings.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * onResume and onDestroy add nothing beyond the superclass.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
