/*
 * Shows a full-screen capture screen. The shooting is done by MsPhotoView, which is set up from
 * the NeedShootSectionBean passed in the launch intent. A small example image floats over the
 * preview: it can be dragged, pinch-resized at a 9:16 ratio, or switched between two fixed sizes.
 * Camera and microphone permissions are checked on every onStart. Missing ones are requested, a
 * tips dialog appears after 200 ms, and a denial opens a settings popup that blocks all other
 * touches. When MsPhotoView reports a finished photo, the output path and face flag go back to the
 * caller through setResult and the screen closes.
 */
package com.renverix.video.ui.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.renverix.video.R;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.constants.TrackingEvent;
import com.renverix.video.constants.Trakings;
import com.renverix.video.model.imgtext.NeedShootSectionBean;
import com.renverix.video.ui.ms.listener.PhotoListener;
import com.renverix.video.ui.ms.view.MsPhotoView;
import com.renverix.video.ui.view.AutoTipsDialog;
import com.renverix.video.ui.view.CommonPopuWindow;
import com.renverix.video.utils.AndroidUtil;
import com.renverix.video.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 拍照页面
 */
public class CameraActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {
    private static final String TAG = "CameraActivity";

    @BindView(R.id.task_photo_back)
    LinearLayout mPhotoBack; //返回

    @BindView(R.id.shooting_guide_close)
    ImageView mShootGuideClose; //关闭拍摄指导

    @BindView(R.id.enlarge)
    ImageView mEnlarge; //放大

    @BindView(R.id.reduce)
    ImageView mReduce; //缩小

    @BindView(R.id.shooting_guide_ll)
    LinearLayout mShootGuideLayout; //拍摄指导内容

    @BindView(R.id.shooting_guide_txt)
    TextView mShootGuideText; //拍摄指导内容的文字

    @BindView(R.id.small_image_layout)
    RelativeLayout smallImageLayout; //小图布局

    @BindView(R.id.enlarge_layout)
    RelativeLayout mEnlargeLayout;

    @BindView(R.id.task_shoot_hint)
    RelativeLayout mTaskShootHint; //拍摄指导按钮

    @BindView(R.id.ms_photo_layout)
    MsPhotoView msPhotoView;

    @BindView(R.id.iv_small_image)
    ImageView ivSmallImage; //小示例图

    private ScaleGestureDetector mScaleGestureDetector;

    @Autowired()
    int memberTaskId;
    @Autowired()
    String taskName;
    @Autowired()
    int taskId;
    /**
     * Required: initView dereferences it with no null check, so a launch without this extra fails
     * in onCreate.
     */
    @Autowired()
    NeedShootSectionBean needShootSectionBean;

    /**
     * The same LayoutParams object is changed in place by pinch, enlarge and reduce, then handed
     * back with setLayoutParams each time.
     */
    private RelativeLayout.LayoutParams params;
    /**
     * Holds the usable height (screen height minus 120 dp), not the full screen height. It caps
     * both pinch growth and downward dragging.
     */
    private int screenHeight; //屏幕高度
    /**
     * The last raw touch position. It is reset after each applied move, so each drag step is
     * measured from the previous step.
     */
    private int sx, sy; //x轴和y轴
    /**
     * Set when a second finger lands and cleared on the next first-finger down. While true, drag
     * moves are ignored.
     */
    private boolean isScale;//记录是否缩放
    private AutoTipsDialog autoTipsDialog;
    private CommonPopuWindow mPopupSettings;

    private final String authToken = SPUtils.getInstance().getString("user_token");
    private String externalId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window flags and requestWindowFeature must be set before any content is added, so this
        // runs before super.onCreate and setContentView.
        initWindowParam();
        super.onCreate(savedInstanceState);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
        setContentView(R.layout.activity_camera);
        // Injection must come before initView, which reads needShootSectionBean and memberTaskId.
        ARouter.getInstance().inject(this);
        autoTipsDialog = new AutoTipsDialog();
        initView();
    }

    private void initView() {
        smallImageLayout.setOnTouchListener(this);
        params = (RelativeLayout.LayoutParams) smallImageLayout.getLayoutParams();
        screenHeight = AndroidUtil.getScreenHeight(this) - AndroidUtil.dip2px(this, 120);
        //缩放手势
        mScaleGestureDetector = new ScaleGestureDetector(this, new ScaleGestureDetector.SimpleOnScaleGestureListener() {

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Growth is allowed only while the height is still within screenHeight, but
                // shrinking is always allowed. Height is always derived from the new width at
                // 16/9. For example, width 200 px with factor 1.1 becomes 220 px, and height
                // becomes 220 × 16 / 9 ≈ 391.1, cut to 391.
                if (params.height <= screenHeight || detector.getScaleFactor() <= 1f) {
                    params.width = (int) (params.width * detector.getScaleFactor());
                    params.height = (int) (params.width * 16 / 9f);
                    smallImageLayout.setLayoutParams(params);
                }
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Returning the superclass result (true) lets the detector go on sending onScale
                // calls.
                return super.onScaleBegin(detector);
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                super.onScaleEnd(detector);
            }
        });
        //设置后点小图不会自动放大/缩小了
        mScaleGestureDetector.setQuickScaleEnabled(false);

        if (TextUtils.isEmpty(needShootSectionBean.getCaptureGuide())) { //无拍摄指导
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            mTaskShootHint.setVisibility(View.INVISIBLE);
        }
        mShootGuideText.setText(needShootSectionBean.getCaptureGuide());
        // getExampleImg() is dereferenced directly, so the bean must carry an example image
        // object. The placeholder image is also used when loading fails.
        Glide.with(mContext).load(needShootSectionBean.getExampleImg().getUrlPath())
                .placeholder(R.mipmap.img_bg).error(R.mipmap.img_bg).into(ivSmallImage);
        setListener();
        // The text, sticker, mirror and memberTaskId settings must all be set on MsPhotoView
        // before initData runs.
        msPhotoView.textList = needShootSectionBean.getTextList();
        msPhotoView.stickerList = needShootSectionBean.getStickerList();
        msPhotoView.mCameraMirror = needShootSectionBean.getCameraMirror();
        msPhotoView.memberTaskId = memberTaskId;
        msPhotoView.initData();
    }

    private void setListener() {
        mPhotoBack.setOnClickListener(this);
        mTaskShootHint.setOnClickListener(this);
        mShootGuideClose.setOnClickListener(this);
        mEnlarge.setOnClickListener(this);
        mReduce.setOnClickListener(this);
        msPhotoView.setPhotoListener(new PhotoListener() {
            @Override
            public void onPhotoCompleted(String outputPath, boolean mIsFace) {
                // The caller reads the extras under the keys "outputPath" and "mIsFace".
                Intent intent = new Intent();
                intent.putExtra("outputPath", outputPath);
                intent.putExtra("mIsFace", mIsFace);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.task_photo_back:
                back();
                break;
            case R.id.task_shoot_hint:
                // Showing the guide hides its opening button, and closing the guide shows the
                // button again, so only one of the two is ever visible.
                mShootGuideLayout.setVisibility(View.VISIBLE);
                mTaskShootHint.setVisibility(View.GONE);
                break;
            case R.id.shooting_guide_close:
                mTaskShootHint.setVisibility(View.VISIBLE);
                mShootGuideLayout.setVisibility(View.GONE);
                break;
            case R.id.enlarge:
                // Fixed large size: 126 dp wide and 126 × 16 / 9 = 224 dp tall. On a density-2
                // screen that is 252 px by 448 px.
                params.width = AndroidUtil.dip2px(this, 126);
                params.height = (int) (params.width * 16 / 9f);
                smallImageLayout.setLayoutParams(params);
                mEnlarge.setVisibility(View.INVISIBLE);
                mReduce.setVisibility(View.VISIBLE);
                break;
            case R.id.reduce:
                // Fixed small size: 31 dp wide. On a density-2 screen that is 62 px, so the height
                // is 62 × 16 / 9 ≈ 110.2, cut to 110 px.
                params.width = AndroidUtil.dip2px(this, 31);
                params.height = (int) (params.width * 16 / 9f);
                smallImageLayout.setLayoutParams(params);
                mEnlarge.setVisibility(View.VISIBLE);
                mReduce.setVisibility(View.INVISIBLE);
                break;
            // no_settings and go_settings are buttons in the permission popup's own view. They
            // reach this handler because showPopUpPermissionSettings registers this activity as
            // their listener.
            case R.id.no_settings:
                if (mPopupSettings != null && mPopupSettings.isShowing()) {
                    mPopupSettings.dismiss();
                    mPopupSettings = null;
                }
                // Declining to open settings closes the capture screen, because it cannot preview
                // without the permissions.
                finish();
                break;
            case R.id.go_settings:
                // The activity stays open here. If it was stopped while the user was away, onStart
                // checks the permissions again on return.
                AndroidUtil.chooseBrandPermissions(this);
                if (mPopupSettings != null && mPopupSettings.isShowing()) {
                    mPopupSettings.dismiss();
                    mPopupSettings = null;
                }
                break;
        }
    }

    /**
     * Both the back button and the system Back key come here, so the tracking event is sent for
     * either.
     */
    private void back() {
        //关闭拍摄页点击
        TrackingEvent.tracking(this, Trakings.app_task_detail_shoot_return.getEventId(), Trakings.app_task_detail_shoot_return.getEventName(),
                authToken, TAG, externalId);
        finish();
    }

    /**
     * 触摸监听
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.small_image_layout) {
            //获取缩放手势的事件
            mScaleGestureDetector.onTouchEvent(event);
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isScale = false;
                    // Raw coordinates are screen-based, so they stay stable while the view itself
                    // moves under the finger.
                    sx = (int) event.getRawX();
                    sy = (int) event.getRawY();
                    break;

                case MotionEvent.ACTION_MOVE:
                    int dx = (int) event.getRawX() - sx;
                    int dy = (int) event.getRawY() - sy;
                    //正在缩放的时候,不进行移动
                    if (isScale) {
                        return true;
                    }
                    // Moves of 10 px or less are ignored, which filters out jitter from a tap. For
                    // example, from rawY 500 to 515 gives dy 15, so the view moves 15 px and the
                    // next step is measured from 515.
                    if (Math.abs(dx) > 10 || Math.abs(dy) > 10) {
                        int left = smallImageLayout.getLeft();
                        int right = smallImageLayout.getRight();
                        int top = smallImageLayout.getTop();
                        int bottom = smallImageLayout.getBottom() + (int) smallImageLayout.getTranslationY();
                        // Only the bottom edge is limited. A step that would push it past
                        // screenHeight drops the vertical part but still applies the horizontal
                        // part.
                        if (bottom + dy > screenHeight) {
                            dy = 0;
                        }
                        // Translation moves the view without changing params, so a layout pass
                        // keeps the dragged position. Enlarge, reduce and pinch only change its
                        // size through params.
                        smallImageLayout.setTranslationX(smallImageLayout.getTranslationX() + dx);
                        smallImageLayout.setTranslationY(smallImageLayout.getTranslationY() + dy);
                        sx = (int) event.getRawX();
                        sy = (int) event.getRawY();
                    }
                    break;

                // Fires when a second finger touches down. It marks a pinch so that the remaining
                // moves of this gesture don't drag the image.
                case MotionEvent.ACTION_POINTER_2_DOWN:
                    isScale = true;
                    break;
            }
        }
        // Always returns true, so this view consumes the whole gesture, including events for other
        // view ids.
        return true;
    }

    private void initWindowParam() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); //设置全屏
    }

    private boolean hasPermission() {
        boolean temp = true;
        // Below API 23, permissions are granted at install, so the method returns true and the
        // preview starts directly.
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> permissions = new ArrayList<>();
            //相机拍摄权限
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) !=
                    PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            //读取设备录音权限
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) !=
                    PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }
            if (permissions.size() != 0) {
                String[] arr = new String[permissions.size()];
                autoTipsDialog.setShowsDialog(true);
                // Request code 100 is not checked in onRequestPermissionsResult. Returning false
                // stops onStart from starting the preview until the result arrives.
                ActivityCompat.requestPermissions(this, permissions.toArray(arr), 100);
                temp = false;
                // Waits 200 ms, then shows the tips dialog over the system request unless
                // onRequestPermissionsResult has already turned getShowsDialog off.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (autoTipsDialog.getShowsDialog()) {
                            autoTipsDialog.setTips(permissions);
                            autoTipsDialog.setMarginTop(getStatusBarHeight());
                            autoTipsDialog.show(getSupportFragmentManager(), "授权弹框提示");
                        }
                    }
                }, 200);
            }
        }
        return temp;
    }

    /**
     * 获取状态栏的高度
     */
    public int getStatusBarHeight() {
        // 40 px is used only when the system has no status_bar_height resource.
        int result = 40;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the foreground, so permissions granted in the settings screen
        // are picked up when the user comes back.
        if (hasPermission()) {
            msPhotoView.startCapturePreview(false);
        }
    }

    @Override
    protected void onDestroy() {
        if (msPhotoView != null) {
            // The view is released before super.onDestroy, while the activity is still fully
            // alive.
            msPhotoView.release();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Turning the flag off first stops a pending delayed runnable from showing the tips dialog
        // after this result.
        autoTipsDialog.setShowsDialog(false);
        if (autoTipsDialog.getDialog() != null && autoTipsDialog.getDialog().isShowing()) {
            autoTipsDialog.dismiss();
        }
        // An interrupted request delivers empty arrays and decides nothing: no preview and no
        // settings popup; a pending request or the next onStart asks again.
        if (grantResults.length == 0) {
            return;
        }
        boolean isAllGranted = true;
        // 判断是否所有的权限都已经授予了
        for (int i = 0; i < grantResults.length; ++i) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                isAllGranted = false;
            }
        }
        if (isAllGranted) {
            msPhotoView.startCapturePreview(false);
            return;
        }
        showPopUpPermissionSettings();
    }

    /**
     * 授权设置弹窗
     */
    private void showPopUpPermissionSettings() {
        final View view = LayoutInflater.from(CameraActivity.this).inflate(R.layout.pupopview_permission_settings, null);
        TextView noSettings = (TextView) view.findViewById(R.id.no_settings);
        AppCompatButton goSettings = (AppCompatButton) view.findViewById(R.id.go_settings);
        noSettings.setOnClickListener(this);
        goSettings.setOnClickListener(this);
        // The popup is 295 dp wide, wraps its height, and dims the rest of the screen to 0.3.
        if (mPopupSettings != null && mPopupSettings.isShowing()) {
            mPopupSettings.dismiss();
        }
        mPopupSettings = new CommonPopuWindow.Builder(this)
                .setView(view)
                .setWidthAndHeight(AndroidUtil.dip2px(this, 295), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(0.3f)
                .setAnimationStyle(R.style.popWindow_animation)
                .create();
        mPopupSettings.showAtLocation(this.getWindow().getDecorView(), Gravity.CENTER, 0, 10);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false drops every touch to the activity while the popup is showing. The
        // popup's own window still gets its touches, since it is not dispatched through here.
        if (mPopupSettings != null && mPopupSettings.isShowing()) { //授权弹框弹出时，屏蔽触摸屏幕
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }
}
