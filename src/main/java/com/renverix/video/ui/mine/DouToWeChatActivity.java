/*
 * Lets the user set up a card holding a contact name, a mobile number, a greeting script and a
 * QR-code image, then shows the resulting code and a copyable link. onCreate builds the
 * MineViewModel, requests the stored card and the suggested scripts, and registers LiveData
 * observers that switch between the upload form (lLDouToWeUpload) and the code view
 * (lLDouToWeCode). Submitting validates the form, then either uploads a newly picked image through
 * postWxCode or posts the card again with the stored QR code. Picking an image first passes a
 * storage-permission check, then goes through the system gallery and onActivityResult, which keeps
 * the chosen Uri in mWxUri.
 */
package com.renverix.video.ui.mine;

import android.Manifest.permission;
import android.app.Activity;
import android.content.Context;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.renverix.video.R;
import com.renverix.video.app.AppViewModelFactory;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.model.MineWxCardBean;
import com.renverix.video.ui.mine.viewmodel.MineViewModel;
import com.renverix.video.ui.view.AutoTipsDialog;
import com.renverix.video.ui.view.CommonPopuWindow;
import com.renverix.video.utils.AndroidUtil;
import com.renverix.video.utils.AntiClickUtils;
import com.renverix.video.utils.FileUtil;
import com.renverix.video.utils.MyProgressDialog;
import com.renverix.video.utils.ToastUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class DouToWeChatActivity extends BaseActivity<MineViewModel> implements View.OnClickListener {

    @BindView(R.id.doutowe_upload)
    LinearLayout lLDouToWeUpload;
    @BindView(R.id.doutowe_code)
    LinearLayout lLDouToWeCode;
    @BindView(R.id.confirm_upload_wechat)
    Button btnConfirmUpload;
    @BindView(R.id.iv_scan_code)
    ImageView ivScanCode;
    @BindView(R.id.btn_edit_code)
    Button btnEditCode;
    @BindView(R.id.btn_copy_links)
    Button btnCopyLinks;
    @BindView(R.id.dou_name)
    TextView tName;
    @BindView(R.id.iv_dou_code)
    ImageView ivDouCode;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.lL_suggestion_speech)
    LinearLayout lLSuggestionSpeech;
    @BindView(R.id.et_suggestion_speech)
    EditText etSuggestionSpeech;
    @BindView(R.id.rcy_suggestions_list)
    RecyclerView rcySuggestionList;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;

    /**
     * Suggested scripts, replaced wholesale by the list the view model emits; the adapter holds
     * this same list instance.
     */
    private ArrayList<String> mScriptLists = new ArrayList<>();
    /**
     * Last card received, either the stored one or the result of a post; null until the first
     * emission, and the form stays in upload mode while the card has no id.
     */
    private MineWxCardBean mMineWxCardBean;

    private SpeechAdapter adapter;
    private MyProgressDialog uploadPictureProgress;
    private CommonPopuWindow mPopupSettings;
    /**
     * Uri of the image picked in the gallery; set only after it decodes and cleared by the edit
     * button. When non-null, submit uploads the image instead of reusing the stored QR code.
     */
    private Uri mWxUri;
    /**
     * Created anew on every initView call, so a new card emission replaces the instance whose
     * showsDialog flag was turned off after a permission result.
     */
    private AutoTipsDialog autoTipsDialog;

    /**
     * Order matters: the view model must exist before initData registers observers, and initData
     * runs before initView, so the form first renders with no card, in upload mode.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_doutowe);
        ARouter.getInstance().inject(this);
        viewModel = AppViewModelFactory.getInstance(getApplication()).create(MineViewModel.class);
        viewModel.injectLifecycleProvider(this);
        initData();
        initView();
        initClick();
    }

    /**
     * The fetches start before the observers attach; LiveData still hands its latest value to a
     * newly added observer, so no result is lost by this order.
     */
    private void initData() {
        viewModel.getWxCard();
        viewModel.getWxCardScript();

        ((MineViewModel) viewModel).getMineWxCardBean().observe(this, mineWxCardBean -> {
            // Re-running initView refills the form and picks the visible panel again, and also
            // rebuilds the tips dialog and the progress dialog.
            mMineWxCardBean = mineWxCardBean;
            initView();
        });

        ((MineViewModel) viewModel).getWxCardScripts().observe(this, scripts -> {
            // The cast assumes the view model emits an ArrayList; a null or empty list hides the
            // suggestion block instead of building the list.
            mScriptLists = (ArrayList<String>) scripts;
            if (mScriptLists != null && mScriptLists.size() > 0) {
                initRecyclerView();
                lLSuggestionSpeech.setVisibility(View.VISIBLE);
            } else {
                lLSuggestionSpeech.setVisibility(View.GONE);
            }
        });

        ((MineViewModel) viewModel).getWxCardUrl().observe(this, s -> {
            // The card is posted with the current text of the three fields plus this string as the
            // code, so edits made after pressing submit are included.
            if (s != null) {
                (( MineViewModel ) viewModel).postWxCard ( etContact.getText ().toString (),
                        etMobile.getText ().toString (), s, etSuggestionSpeech.getText ().toString ());

            }
        });

        ((MineViewModel) viewModel).getPostWxCardBean().observe(this, postResult -> {
            // A non-null result becomes the current card and switches to the code panel, loading
            // the same QR-code URL into both image views.
            if (postResult != null) {
                mMineWxCardBean = postResult;
                lLDouToWeUpload.setVisibility(View.GONE);
                lLDouToWeCode.setVisibility(View.VISIBLE);
                tName.setText(mMineWxCardBean.getName());
                Glide.with(this).load(mMineWxCardBean.getQrCode()).into(ivDouCode);
                Glide.with(this).load(mMineWxCardBean.getQrCode()).into(ivScanCode);
            }
        });
    }

    /**
     * Runs once from onCreate and again on each card emission. A card with a non-null id shows the
     * code panel, otherwise the upload form. Only non-null, non-empty card fields overwrite the
     * inputs, so a card with an empty mobile leaves any typed number in place.
     */
    private void initView() {
        tvHeadTitle.setText(getResources().getString(R.string.douyin_to_wechat));
        autoTipsDialog = new AutoTipsDialog();
        if (mMineWxCardBean != null && mMineWxCardBean.getId() != null) {
            lLDouToWeUpload.setVisibility(View.GONE);
            lLDouToWeCode.setVisibility(View.VISIBLE);
        } else {
            lLDouToWeUpload.setVisibility(View.VISIBLE);
            lLDouToWeCode.setVisibility(View.GONE);
        }
        if (mMineWxCardBean != null) {
            if (mMineWxCardBean.getName() != null && !mMineWxCardBean.getName().equals("")) {
                etContact.setText(mMineWxCardBean.getName());
                tName.setText(mMineWxCardBean.getName());
            }
            if (mMineWxCardBean.getMobile() != null && !mMineWxCardBean.getMobile().equals("")) {
                etMobile.setText(mMineWxCardBean.getMobile());
            }
            if (mMineWxCardBean.getScript() != null && !mMineWxCardBean.getScript().equals("")) {
                etSuggestionSpeech.setText(mMineWxCardBean.getScript());
            }
            if (mMineWxCardBean.getQrCode() != null && !mMineWxCardBean.getQrCode().equals("")) {
                Glide.with(this).load(mMineWxCardBean.getQrCode()).into(ivScanCode);
                Glide.with(this).load(mMineWxCardBean.getQrCode()).into(ivDouCode);
            }
        }

        // Progress dialog handed to postWxCode; touches and back cannot dismiss it, so whatever
        // drives the upload must close it.
        uploadPictureProgress = new MyProgressDialog(mContext);
        uploadPictureProgress.setTitle("图片上传");
        uploadPictureProgress.setMessage("图片上传中，请耐心等待...");
        uploadPictureProgress.setCanceledOnTouchOutside(false);
        uploadPictureProgress.setCancelable(false);
        uploadPictureProgress.setProgress(0);
    }

    private void initClick() {
        llBack.setOnClickListener(this);
        ivScanCode.setOnClickListener(this);
        btnEditCode.setOnClickListener(this);
        btnCopyLinks.setOnClickListener(this);
        btnConfirmUpload.setOnClickListener(this);
        etSuggestionSpeech.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 解决scrollview 嵌套 EditText 滑动不流畅问题
                if (etSuggestionSpeech.canScrollVertically(1) || etSuggestionSpeech.canScrollVertically(-1)) {
                    // 禁止父控件拦截触摸事件，抬起时恢复
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                // Returning false leaves the event unconsumed, so the EditText still handles
                // cursor placement and its own scrolling.
                return false;
            }
        });
    }

    /**
     * The gallery pick and the submit go ahead only when AntiClickUtils.isFastClick returns true;
     * other taps on those views do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_scan_code:
                if ( ! AntiClickUtils.isFastClick()) {
                    return;
                }
                chooseWechatPics();
                break;
            case R.id.btn_edit_code:
                // Clearing the picked image means a later submit without a new pick falls back to
                // the stored card's QR code.
                mWxUri = null;
                lLDouToWeUpload.setVisibility(View.VISIBLE);
                lLDouToWeCode.setVisibility(View.GONE);
                break;
            case R.id.confirm_upload_wechat:
                if ( ! AntiClickUtils.isFastClick()) {
                    return;
                }
                postWxCardInfo();
                break;
            case R.id.btn_copy_links:
                FileUtil.copyContentToClipboard(mMineWxCardBean.getWxCardUrl(), mContext);
                ToastUtils.showLong(getString(R.string.copy_success));
                break;
        }
    }

    /**
     * Checks run in order and the first failure shows its hint and stops: contact, mobile
     * presence, mobile format (accepted if either isMobileNum or isTelephoneNum passes), then
     * script. Example: a mobile of "12" that fails both format checks shows
     * sweet_mobile_format_hint and nothing is sent.
     */
    private void postWxCardInfo() {
        if (etContact.getText().toString().equals("") || etContact.getText().toString() == null) {
            ToastUtils.showLong(getString(R.string.sweet_contact_hint));
            return;
        } else if (etMobile.getText().toString().equals("") || etMobile.getText().toString() == null) {
            ToastUtils.showLong(getString(R.string.sweet_mobile_hint));
            return;
        } else if (!AndroidUtil.isMobileNum(etMobile.getText().toString()) && !AndroidUtil.isTelephoneNum(etMobile.getText().toString())) {
            ToastUtils.showLong(getString(R.string.sweet_mobile_format_hint));
            return;
        } else if (etSuggestionSpeech.getText().toString().equals("") || etSuggestionSpeech.getText().toString() == null) {
            ToastUtils.showLong(getString(R.string.sweet_suggetions_hint));
            return;
        } else if (mWxUri != null) {
            viewModel.postWxCode (mWxUri, this, uploadPictureProgress);

        } else if (mMineWxCardBean != null && mMineWxCardBean.getQrCode() != null) {
            viewModel.postWxCard( etContact.getText().toString(),
                    etMobile.getText().toString(),
                    mMineWxCardBean.getQrCode(),
                    etSuggestionSpeech.getText().toString());
        } else {
            ToastUtils.showLong(getString(R.string.sweet_code_hint));
            return;
        }
    }

    /**
     * 初始化RecyclerView数据
     */
    private void initRecyclerView() {
        // Scrolling is turned off in the layout manager so the list does not scroll inside the
        // surrounding layout; the height cap below limits how much it shows.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcySuggestionList.setLayoutManager(layoutManager);
        adapter = new SpeechAdapter(getApplicationContext(), mScriptLists);
        rcySuggestionList.setAdapter(adapter);

        // Posted so it runs after the list has been laid out and its children exist. With more
        // than three items the height becomes three times the first row's height, so rows of 48 px
        // give 144 px; three or fewer items keep the layout height. The cast needs the list's
        // parent to be a LinearLayout.
        rcySuggestionList.post(() -> {
            if ( rcySuggestionList.getAdapter() == null ) {
                return;
            }
            int maxHeight;
            if ( rcySuggestionList.getAdapter().getItemCount() > 3 ) {
                View firstChild = rcySuggestionList.getChildAt(0);
                if (firstChild == null) {
                    return;
                }
                maxHeight = firstChild.getHeight() * 3;// 最多显示3行条目的总高度
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rcySuggestionList.getLayoutParams();
                layoutParams.height = maxHeight;
                rcySuggestionList.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * Lists the scripts; tapping a row copies its text into etSuggestionSpeech. It shares the
     * activity's list and writes to the activity's editor directly, which is why it is an inner
     * class.
     */
    class SpeechAdapter extends RecyclerView.Adapter<SpeechViewHolder> {
        private ArrayList<String> mList;
        private Context mContext;
        /**
         * Never changed in the shown code, so it always selects the first script.
         */
        private int flag = 0;

        public SpeechAdapter(Context context, ArrayList<String> list) {
            mContext = context;
            mList = list;
        }

        @Override
        public SpeechViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_task_title_item, parent, false);
            return new SpeechViewHolder(view);
        }

        @Override
        public void onBindViewHolder(SpeechViewHolder holder, final int position) {
            holder.mTaskTitleName.setText(mList.get(position));
            holder.mTaskTitleName.setTextColor(ContextCompat.getColor(DouToWeChatActivity.this, R.color.default_gray));
            // A bind writes mList.get(flag) into the editor only while it is empty, so a typed
            // script or one filled in from the card is kept.
            if (etSuggestionSpeech.getText().toString().isEmpty()) {
                etSuggestionSpeech.setText(mList.get(flag));
            }
            // position is captured when the row is bound; the listener is replaced on each rebind,
            // so it follows the row's current item.
            holder.mTaskTitleName.setOnClickListener(view -> {
                etSuggestionSpeech.setText(mList.get(position));
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }

    class SpeechViewHolder extends RecyclerView.ViewHolder {
        private TextView mTaskTitleName;

        public SpeechViewHolder(View itemView) {
            super(itemView);
            mTaskTitleName = itemView.findViewById(R.id.task_title_name);
        }
    }

    /**
     * 打开相册
     */
    private void chooseWechatPics() {

        // When permissions are missing nothing opens here; the gallery is opened from
        // onRequestPermissionsResult once the first requested permission is granted. Request code
        // 1000 ties the pick to onActivityResult.
        if ( hasPermission () ) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, 1000);
        }
    }

    /**
     * 安卓6.0 以上权限验证
     */
    private boolean hasPermission() {
        // Below Android 6.0 permissions are granted at install time, so no runtime check is
        // needed.
        if ( Build.VERSION.SDK_INT < Build.VERSION_CODES.M ) {
            return true;
        }

        List<String> permissionList = new ArrayList<>();
        if ( ActivityCompat.checkSelfPermission
                ((Activity) mContext, permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED )
        {
            permissionList.add(permission.WRITE_EXTERNAL_STORAGE);
        }


        if ( ActivityCompat.checkSelfPermission
                ((Activity) mContext, permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED )
        {
            permissionList.add(permission.READ_EXTERNAL_STORAGE);
        }

        if ( permissionList.size() == 0 ) {                 //已经全部拥有
            return true;
        } else {              //有权限没有通过，需要申请
            // Requests only the missing permissions, with code 100, and returns false, so the
            // caller must not open the gallery yet.
            autoTipsDialog.setShowsDialog(true);
            requestPermissions( permissionList.toArray(new String[0]), 100);
            // The tips dialog appears 200 ms later, alongside the system prompt, and only while
            // its showsDialog flag is still true.
            new Handler().postDelayed(() -> {
                if ( autoTipsDialog.getShowsDialog() ) {
                    autoTipsDialog.show(getSupportFragmentManager(), "授权弹框提示");
                    autoTipsDialog.setTips(permissionList);
                }
            },200L);

            return false;
        }
    }

    /**
     * The request code is not checked, and only grantResults[0] decides: that is write storage if
     * it was missing, otherwise read storage.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, String[] permissions, int[] grantResults) {
        if ( autoTipsDialog.getDialog () != null && autoTipsDialog.getDialog ().isShowing ()) {
            autoTipsDialog.dismiss ();
        }
        // Turning off showsDialog makes the pending delayed check in hasPermission skip the
        // dialog; the next request turns it on again.
        autoTipsDialog.setShowsDialog(false);
        if ( grantResults.length == 0 ) {
            return;
        }
        if ( grantResults[0] == PackageManager.PERMISSION_GRANTED ) {

            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, 1000);
            // A settings popup left over from an earlier denial is closed once access is granted.
            if ( mPopupSettings != null && mPopupSettings.isShowing()) {
                mPopupSettings.dismiss();
                mPopupSettings = null;
            }

        } else {           //权限被拒绝，提示用户手动打开权限
            showPopUpPermissionSettings();
        }

    }

    /**
     * 权限未开启，弹出提示框
     */
    private void showPopUpPermissionSettings() {
        // Inflated with a null parent because the popup window supplies the layout; both buttons
        // close the popup and clear mPopupSettings so later checks treat it as gone.
        View layout = LayoutInflater.from(mContext).inflate(R.layout.pupopview_permission_settings, null);
        TextView noSettingsView = ( TextView ) layout.findViewById(R.id.no_settings);
        AppCompatButton goSettingsButton = ( AppCompatButton ) layout.findViewById(R.id.go_settings);

        noSettingsView.setOnClickListener(view -> {
            if ( mPopupSettings != null && mPopupSettings.isShowing()) {
                mPopupSettings.dismiss();
                mPopupSettings = null;
            }
        });

        goSettingsButton.setOnClickListener(view -> {
            AndroidUtil.chooseBrandPermissions(mContext);    // 根据手机厂商进入权限管理页面
            if ( mPopupSettings != null && mPopupSettings.isShowing()) {
                mPopupSettings.dismiss();
                mPopupSettings = null;
            }
        });
        showPopupSettingsView(layout);
    }

    /**
     * 显示权限设置弹窗 Popupwindow
     */
    private void showPopupSettingsView(View layout) {
        // Width is 295 dp converted to pixels, height wraps the content, and the window behind is
        // dimmed to level 0.3.
        mPopupSettings = new CommonPopuWindow.Builder(mContext)
                //设置PopupWindow布局
                .setView(layout)
                //设置宽高
                .setWidthAndHeight(AndroidUtil.dip2px(mContext, 295), ViewGroup.LayoutParams.WRAP_CONTENT)
                //设置背景透明度
                .setBackGroundLevel(0.3f)
                //设置动画
                .setAnimationStyle(R.style.popWindow_animation)
                .create();

        mPopupSettings.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 10);
    }

    /**
     * Returning false while the popup shows drops every touch on the activity window, so only the
     * popup, which has its own window, can be used until it closes.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 弹窗存在的情况下拦截
        if ( mPopupSettings != null && mPopupSettings.isShowing()) {
            return false;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * resultCode is not checked; any result carrying an Intent with a data URI for request code
     * 1000 is processed.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult ( requestCode, resultCode, data );
        if (requestCode == 1000 && data != null && data.getData() != null) {
            Uri selectedImage = data.getData();
            Bitmap bitmap = null;
            try {
                // Decodes the content stream first; a missing file leaves bitmap null and falls
                // through to the path lookup.
                try (InputStream inputStream = getContentResolver().openInputStream(selectedImage)) {
                    bitmap = BitmapFactory.decodeStream(inputStream);
                }
            } catch (IOException e) {
            }
            // Fallback: reads the file path from the DATA column and decodes that file directly; a
            // cursor without that column leaves bitmap null.
            if (bitmap == null) {
                Cursor cursor = null;
                String[] filePathName = {MediaStore.Images.Media.DATA};
                cursor = getContentResolver().query(selectedImage, filePathName, null, null, null);
                if (cursor != null) {
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(filePathName[0]);
                    if (columnIndex > -1) {
                        String picturePath = cursor.getString(columnIndex);
                        bitmap = BitmapFactory.decodeFile(picturePath);
                    }
                    cursor.close();
                }
            }
            // mWxUri is set only after a successful decode, so a failed pick keeps any earlier
            // choice.
            if ( bitmap != null ) {
                mWxUri = selectedImage;
                Bitmap bitmap1 = createBitmapThumbnail(bitmap);
                ivScanCode.setImageBitmap(bitmap1);
            } else {
                ToastUtils.showLong("读取图片失败，请重新选择");
            }
        }
    }

    /**
     * Scales any image to exactly 100 by 100 pixels, stretching it when the aspect ratio differs.
     * Example: a 400 by 200 bitmap gets factors 0.25 and 0.5 and comes out 100 by 100. Filtering
     * is on for smoother scaling.
     */
    private Bitmap createBitmapThumbnail(Bitmap mBitmap){
        // 获得图片的宽高
        int width = mBitmap.getWidth();
        int height = mBitmap.getHeight();
        // 计算缩放比例
        float scaleWidth = ((float) 100 / width);
        float scaleHeight = ((float) 100 / height);
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        return Bitmap.createBitmap(mBitmap, 0, 0, width, height, matrix, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
