/*
 * Runs a camera photo screen on the Nvs streaming SDK. It connects the capture preview to a live
 * window and layers beauty, shape, makeup and AR prop effects on it, adds the task's image and
 * text overlays as capture stickers, and saves a screenshot of the live window as the photo. The
 * host calls initData after construction, which starts AR model loading on a worker thread and
 * registers the SDK callbacks; startCapturePreview then opens the camera. After the first frame is
 * shown, a delayed handler message runs addSticker once, and that reveals the shutter button. Face
 * detection results set isFace, which goes with the saved path to the PhotoListener, and release
 * stops the engine and strips every capture effect, sticker and caption.
 */
package com.renverix.video.ui.ms.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meicam.effect.sdk.NvsEffectSdkContext;
import com.meicam.sdk.NvsARSceneManipulate;
import com.meicam.sdk.NvsAssetPackageManager;
import com.meicam.sdk.NvsCaptureAnimatedSticker;
import com.meicam.sdk.NvsCaptureVideoFx;
import com.meicam.sdk.NvsLiveWindowExt;
import com.meicam.sdk.NvsRational;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meishe.makeup.MakeupHelper;
import com.renverix.video.R;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.model.imgtext.StickerBean;
import com.renverix.video.model.task.TaskStickerTextBean;
import com.renverix.video.ui.ms.asset.NvAsset;
import com.renverix.video.ui.ms.asset.NvAssetManager;
import com.renverix.video.ui.ms.bean.BeautyTemplateInfo;
import com.renverix.video.ui.ms.bean.PropBean;
import com.renverix.video.ui.ms.constants.MsConstants;
import com.renverix.video.ui.ms.listener.BeautyEnableListener;
import com.renverix.video.ui.ms.listener.PhotoListener;
import com.renverix.video.ui.ms.listener.PropCheckListener;
import com.renverix.video.ui.ms.utils.BeautyHelper;
import com.renverix.video.ui.ms.utils.MSUtils;
import com.renverix.video.utils.AndroidUtil;
import com.renverix.video.utils.MyLogUtil;
import com.renverix.video.utils.SPUtils;
import com.renverix.video.utils.ThreadUtils;
import com.renverix.video.utils.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

/**
 * Serves as its own receiver for the SDK's capture device, recording and engine callbacks and for
 * toolbar clicks, so initCapture must register it before any of those callbacks reach this view.
 */
public class MsPhotoView extends RelativeLayout implements NvsStreamingContext.CaptureDeviceCallback,
        NvsStreamingContext.CaptureRecordingDurationCallback, NvsStreamingContext.CaptureRecordingStartedCallback,
        NvsStreamingContext.StreamingEngineCallback, View.OnClickListener {
    /**
     * Message codes for CaptureHandler: the first two carry the worker thread's AR model result
     * back to the handler's thread, and ADD_STICKER_CODE asks it to run addSticker.
     */
    private final static int INIT_ARSCENE_COMPLETE_CODE = 201;//arscene初始化成功
    private final static int INIT_ARSCENE_FAILURE_CODE = 202;//arscene初始化失败
    private static final int ADD_STICKER_CODE = 203;

    /**
     * Kept for the screen width lookup that sizes the photo area in initViews.
     */
    private final Context context;

    /**
     * Declared as a plain View but cast to NvsLiveWindowExt for the preview connection and for
     * screenshots, so the layout must supply that type.
     */
    @BindView(R.id.liveWindowExt)
    View liveWindow;

    @BindView(R.id.rl_record_video)
    RelativeLayout rlRecordVideo;

    @BindView(R.id.ll_beauty)
    LinearLayout llBeauty;
    @BindView(R.id.ll_grid_line)
    LinearLayout llGridLine;
    @BindView(R.id.ll_switch_camera)
    LinearLayout llSwitchCamera;
    @BindView(R.id.ll_beauty_style)
    LinearLayout llBeautyStyle;
    @BindView(R.id.ll_face_beauty)
    LinearLayout llFaceBeauty;
    @BindView(R.id.ll_body_beauty)
    LinearLayout llBodyBeauty;
    @BindView(R.id.ll_make_up)
    LinearLayout llMakeUp;
    @BindView(R.id.ll_prop)
    LinearLayout llProp;
    @BindView(R.id.photo_image_lines)
    FrameLayout photoImageLines;
    @BindView(R.id.view_image_click_shot)
    View viewImageClickShot;
    @BindView(R.id.view_image_pause_shot)
    RelativeLayout viewImagePauseShot;
    /**
     * Panel for style, skin, shape and filter settings; it receives the beauty effect and helper
     * once initBeautyAndShapeData has built them.
     */
    @BindView(R.id.layout_beauty_skin)
    BeautyControlView beautyControlView;

    @BindView(R.id.layout_prop)
    PropControlView propControlView;

    @BindView(R.id.photo_button)
    RelativeLayout photoButton;

    @BindView(R.id.rl_photo_image)
    RelativeLayout rlPhotoImage;

    /**
     * Created when the field is initialised, so it exists before initViews runs; release removes
     * its messages and sets it to null.
     */
    private CaptureHandler m_captureHandler = new CaptureHandler(MsPhotoView.this);
    private PhotoListener photoListener;
    private Unbinder unbinder;
    public NvsStreamingContext m_streamingContext;
    /**
     * Flipped between 0 and 1 by the switch-camera button and passed as the device index to
     * startCapturePreview.
     */
    private int m_currentDeviceIndex = 1;//0为后置镜头，1为前置镜头

    //美颜相关
    private NvsCaptureVideoFx mArSceneFaceEffect;
    private BeautyHelper mBeautyHelper;
    private NvsARSceneManipulate arSceneManipulate;
    private NvsARSceneManipulate.NvsARSceneManipulateCallback mArSceneCallback;
    private MakeupHelper mMakeupHelper;     //美妆

    /**
     * Volatile and filled under a class lock in getEffectContext, so a single instance is
     * published to every thread that reads it.
     */
    public volatile NvsEffectSdkContext mNvsEffectSdkContext;
    private NvsAssetPackageManager mAssetPackageManager;
    /**
     * Written by the AR scene face callback and read when a photo is taken; it stays false until a
     * face list arrives.
     */
    private boolean isFace;//有没有人脸

    /**
     * Only the value 1 adds the mirror bit in startCapturePreview; any other value leaves it off.
     */
    public int mCameraMirror;//当前镜头是否是镜像镜头
    /**
     * Filled by installAssetPackage in addSticker with the installed template package id, which
     * every custom sticker then uses as its template.
     */
    private StringBuilder mCurStickerId = new StringBuilder();
    /**
     * 静态文件的播放时长
     */
    private long STICK_TIME_DURATION = 1640261632L;
    /**
     * Guards addSticker so the overlays are added only once, even if the first-frame callback
     * fires again.
     */
    private boolean hasAddSticker;
    /**
     * Size of the photo area, the screen width by width*16/9, which is also the reference frame
     * for the sticker percentage coordinates.
     */
    private RelativeLayout.LayoutParams params;
    /**
     * Names the cache subfolder where rendered text PNGs are stored and looked up.
     */
    public int memberTaskId;

    /**
     * Reused for each text item: it is styled, laid out and then snapshotted into a PNG that
     * becomes a capture sticker.
     */
    @BindView(R.id.tv_HideText)
    TextView tvHideText;
    /**
     * Both lists are read only by addSticker after the first frame; a null or empty list skips
     * that kind of overlay.
     */
    public List<TaskStickerTextBean> textList;
    public List<StickerBean> stickerList;
    /**
     * Static, so every instance shares it; it holds the id of the last prop applied, and release
     * resets it to an empty string.
     */
    public static String propId;

    /**
     * All three constructors store the context and run the same initViews.
     */
    public MsPhotoView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public MsPhotoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public MsPhotoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        m_streamingContext = NvsStreamingContext.getInstance();
        // Reuses the process-wide streaming context when one exists and creates it only otherwise.
        if (m_streamingContext == null) {
            m_streamingContext = MSUtils.initStreamingContext(getContext().getApplicationContext());
        }
        mNvsEffectSdkContext = getEffectContext();
        mAssetPackageManager = mNvsEffectSdkContext.getAssetPackageManager();
        inflate(getContext(), R.layout.ms_photo_rec_layout, this);
        unbinder = ButterKnife.bind(this);

        // The prop button is shown, and the asset manager initialised, only when a prop list is
        // present.
        if (AppConstants.propList != null && AppConstants.propList.size() > 0) {
            NvAssetManager.init(getContext());
            llProp.setVisibility(VISIBLE);
        }
        int screenWidth = AndroidUtil.getScreenWidth(context);
        // Example: a 1080 px wide screen gives 1080 x 1920, a 9:16 area that matches the aspect
        // ratio requested in startCapturePreview.
        params = new RelativeLayout.LayoutParams(screenWidth, screenWidth * 16 / 9);
        params.addRule(CENTER_IN_PARENT);
        rlPhotoImage.setLayoutParams(params);
        setListener();
    }


    /**
     * This view is the one click listener for every toolbar button; onClick tells the buttons
     * apart by view id.
     */
    private void setListener() {
        llGridLine.setOnClickListener(this);
        liveWindow.setOnClickListener(this);
        llSwitchCamera.setOnClickListener(this);
        llBeautyStyle.setOnClickListener(this);
        llFaceBeauty.setOnClickListener(this);
        llBodyBeauty.setOnClickListener(this);
        llMakeUp.setOnClickListener(this);
        rlRecordVideo.setOnClickListener(this);
        viewImageClickShot.setOnClickListener(this);
        llProp.setOnClickListener(this);
        propControlView.setPropCheckListener(new PropCheckListener() {
            @Override
            public void onClickPropChanger(PropBean propBean) {
                // Remembers the prop id and applies its package; a null bean is ignored.
                if (propBean != null) {
                    propId = propBean.getId();
                    applyPropEffect(propBean.getEffectPackageFilePath(), propBean.getLicPath());
                }

            }

            @Override
            public void onClickPropClear() {
                // Before the beauty effect has been built there is no scene to clear, so this
                // returns without doing anything.
                if (mArSceneFaceEffect == null) {
                    return;
                }
                // An empty scene id takes the current AR prop off the preview.
                mArSceneFaceEffect.setStringVal("Scene Id", "");
            }
        });
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_grid_line) {
            //网格线
            boolean gridLine = SPUtils.getInstance().getBoolean("gridLine");
            SPUtils.getInstance().put("gridLine", !gridLine);
            photoImageLines.setVisibility(gridLine ? GONE : VISIBLE);
        } else if (v.getId() == R.id.liveWindowExt || v.getId() == R.id.rl_record_video) {

            // Tapping the preview or the record area hides an open beauty panel with an exit
            // animation and also closes the prop panel.
            if (beautyControlView.getVisibility() == View.VISIBLE) {
                beautyControlView.setVisibility(GONE);
                Animation animation2 = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_exit);
                beautyControlView.startAnimation(animation2);
            }
            dismissVoiceControlView(3);
        } else if (v.getId() == R.id.ll_switch_camera) {
            //切换前后摄像头
            llSwitchCamera.setEnabled(false);
            m_currentDeviceIndex = (m_currentDeviceIndex == 0 ? 1 : 0);
            // Passing true forces a restart, since the engine is already previewing and would
            // otherwise be left alone.
            startCapturePreview(true);
        } else if (v.getId() == R.id.ll_beauty_style) {
            //风格
            beautyControlView.showBeauty("style");
            dismissVoiceControlView(3);
        } else if (v.getId() == R.id.ll_face_beauty) {
            //美肤
            beautyControlView.showBeauty("skin");
            dismissVoiceControlView(3);
        } else if (v.getId() == R.id.ll_body_beauty) {
            //美形
            beautyControlView.showBeauty("shape");
            dismissVoiceControlView(3);
        } else if (v.getId() == R.id.ll_make_up) {
            //美妆
            beautyControlView.showBeauty("filter");
            dismissVoiceControlView(3);
        } else if (v.getId() == R.id.ll_prop) {
            //道具
            if (propControlView.getVisibility() == View.GONE) {
                propControlView.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_enter);
                propControlView.startAnimation(animation);
            }
            beautyControlView.setVisibility(GONE);
            dismissVoiceControlView(1);
        } else if (v.getId() == R.id.view_image_click_shot) {
            // The shutter swaps to its busy view; realStartPhoto restores the normal view on each
            // failure path.
            viewImageClickShot.setVisibility(View.GONE);
            viewImagePauseShot.setVisibility(VISIBLE);
            realStartPhoto();
        }


    }

    /**
     * 初始化数据
     */
    public void initData() {
        //初始化arScene
        initARSceneModel();
        //初始化录制数据
        initCapture();
    }

    /**
     * 实际开始拍摄功能
     */
    private void realStartPhoto() {
        // Closes the prop panel so it isn't left open over the preview.
        dismissVoiceControlView(3);

        String path = MSUtils.getPhotoFilePath();
        // An empty path stops the shot before anything is captured and restores the shutter.
        if (TextUtils.isEmpty(path)) {
            viewImageClickShot.setVisibility(View.VISIBLE);
            viewImagePauseShot.setVisibility(View.GONE);
            ToastUtils.showShort("获取拍照路径失败，请返回重试");
            return;
        }
        // Detaching the AR callback stops further face updates, so isFace keeps the value it had
        // at the moment of the shot.
        if (arSceneManipulate != null) {
            arSceneManipulate.setARSceneCallback(null);
        }

        NvsLiveWindowExt silentLiveWindow = (NvsLiveWindowExt) liveWindow;
        // The photo is taken from the live window's rendered output rather than directly from the
        // camera device.
        Bitmap bitmap = silentLiveWindow.takeScreenshot();
        if (bitmap != null) {
            boolean isSuccess = MSUtils.saveBitmapToSD(bitmap, path);
            if (!isSuccess) {
                if (arSceneManipulate != null) {
                    arSceneManipulate.setARSceneCallback(mArSceneCallback);
                }
                ToastUtils.showShort("保存图片失败，请重新拍照");
                viewImageClickShot.setVisibility(View.VISIBLE);
                viewImagePauseShot.setVisibility(View.GONE);
            }
        } else {
            if (arSceneManipulate != null) {
                arSceneManipulate.setARSceneCallback(mArSceneCallback);
            }
            ToastUtils.showShort("拍照失败，请返回重试");
            viewImageClickShot.setVisibility(View.VISIBLE);
            viewImagePauseShot.setVisibility(View.GONE);
        }
        if (photoListener != null) {
            photoListener.onPhotoCompleted(path, isFace);
        }
    }

    /**
     * 优先初始化模型
     */
    private void initARSceneModel() {
        // The model is loaded once per process, tracked by the shared MsConstants flag: loading
        // runs on a pooled thread and posts its result to CaptureHandler, which builds the beauty
        // effects on success; if the module is missing or already loaded, the effects are built
        // right away.
        if (NvsStreamingContext.hasARModule() == 1 && !MsConstants.arSceneFinished) {
            ThreadUtils.getCachedPool().execute(() -> {
                boolean isSuccess = MSUtils.initArScene(getContext().getApplicationContext());
                CaptureHandler handler = m_captureHandler;
                if (handler == null) {
                    return;
                }
                if (isSuccess) {
                    handler.sendEmptyMessage(INIT_ARSCENE_COMPLETE_CODE);
                } else {
                    handler.sendEmptyMessage(INIT_ARSCENE_FAILURE_CODE);
                }
            });

        } else {
            //已经初始化过模型了
            initBeautyAndShapeData();
        }
    }

    /**
     * 初始化录像数据
     */
    private void initCapture() {
        if (m_streamingContext == null) {
            return;
        }
        // Callbacks are registered before the device count check, so engine and device events
        // still reach this view even when no camera exists.
        m_streamingContext.setCaptureDeviceCallback(this);
        m_streamingContext.setCaptureRecordingDurationCallback(this);
        m_streamingContext.setCaptureRecordingStartedCallback(this);
        m_streamingContext.setStreamingEngineCallback(this);
        // With no capture device there is nothing to connect, so the live window is never
        // attached.
        if (m_streamingContext.getCaptureDeviceCount() == 0) {
            return;
        }
        //是否支持切换前后摄像头,大于1则是支持的
        if (m_streamingContext.getCaptureDeviceCount() > 1) {
            llSwitchCamera.setVisibility(View.VISIBLE);
        }

        // Frames reach the live window only after this connection, so startCapturePreview has
        // effect only once it has run.
        boolean isSuccess = m_streamingContext.connectCapturePreviewWithLiveWindowExt((NvsLiveWindowExt) liveWindow);
        if (!isSuccess) {
            ToastUtils.showLong("Failed to connect capture preview with livewindow!");
        }
    }

    public void startCapturePreview(boolean deviceChanged) {
        // Starts the camera only when forced or when the engine isn't already in capture preview,
        // so repeated calls during preview do nothing.
        if (deviceChanged || getCurrentEngineState() != NvsStreamingContext.STREAMING_ENGINE_STATE_CAPTUREPREVIEW) {
            // Capture flags passed to the SDK; the mirror bit is OR-ed in only when mCameraMirror
            // is 1.
            int flag = 32;
            if (mCameraMirror == 1) {
                //镜像
                flag = flag | 2048;
            }
            // The 9:16 aspect ratio matches the photo area sized in initViews.
            boolean ret = m_streamingContext.startCapturePreview(m_currentDeviceIndex, 3, flag, new NvsRational(9, 16));
            // On failure the switch button is re-enabled here, because no preview-started callback
            // will arrive to do it.
            if (!ret) {
                llSwitchCamera.setEnabled(true);
                ToastUtils.showLong("拍照预览失败，请返回重试");
            }
        }

    }

    /**
     * Runs on the handler's thread through ADD_STICKER_CODE after the first frame. It installs a
     * template sticker package, then adds one custom capture sticker per image and per text item,
     * placed by percentage coordinates of the photo area. If the install fails it returns before
     * the shutter button is shown.
     */
    private void addSticker() {
        if (!hasAddSticker) {
            NvsAssetPackageManager assetPackageManager = m_streamingContext.getAssetPackageManager();
            int ret = assetPackageManager.installAssetPackage("assets:/sticker/4ED3175B-6DF6-476D-85BD-4CFB8AC32AAD.5.animatedsticker",
                    "assets:/sticker/4ED3175B-6DF6-476D-85BD-4CFB8AC32AAD.lic", NvsAssetPackageManager.ASSET_PACKAGE_TYPE_ANIMATEDSTICKER, true, mCurStickerId);
            // An already-installed package counts as success, so the install works again when a
            // new view instance runs it.
            if (ret != 0 && ret != NvsAssetPackageManager.ASSET_PACKAGE_MANAGER_ERROR_ALREADY_INSTALLED) {
                Log.e("MsPhotoView", "Failed to install sticker package!");
                return;
            }
            if (stickerList != null && stickerList.size() > 0) {
                for (int i = 0; i < stickerList.size(); i++) {
                    //根据不同的比例显示不同的贴纸
                    StickerBean stickerBean = stickerList.get(i);
                    // Takes the extension, dot included, from the material URL so the local file
                    // name matches the downloaded material.
                    String tempFormat = stickerBean.getUrlPath().substring(stickerBean.getUrlPath().lastIndexOf("."));
                    File fl = new File(AppConstants.zex_remoting_material_dir + File.separator + stickerBean.getMaterialId() + tempFormat);
                    // Materials whose local file is missing are skipped without a message.
                    if (fl.exists()) {
                        NvsCaptureAnimatedSticker tempAnimatedSticker = m_streamingContext.addCustomCaptureAnimatedSticker(0, STICK_TIME_DURATION, mCurStickerId.toString(), fl.getPath());
                        if (tempAnimatedSticker == null) {
                            ToastUtils.showShort("添加贴纸失败");
                        } else {
                            RectF originalBoundingRect = tempAnimatedSticker.getOriginalBoundingRect();
                            if (originalBoundingRect != null) {
                                float tempStickerWidth = originalBoundingRect.right - originalBoundingRect.left;
                                float tx = 0;
                                float ty = 0;
                                // Positions are percentages of the photo area measured from its
                                // top-left corner, and a sticker starts centred, so the offset is
                                // the percent position minus the centring margin. Example on 1080
                                // x 1920: posW 50 gives stickerW 540, an original width of 270
                                // gives scale 2, and posX 10 gives tx = 108 - 270 = -162.
                                float stickerW = (stickerBean.getPosW().floatValue() / 100.0F * (params.width));
                                float stickerH = (stickerBean.getPosH().floatValue() / 100.0F * (params.height));
                                float scaleValue = (stickerW / tempStickerWidth);
                                tempAnimatedSticker.setScale(scaleValue);
                                tx = (stickerBean.getPosX().floatValue() / 100.0F * (params.width)) - (params.width - stickerW) / 2.0F;
                                ty = (stickerBean.getPosY().floatValue() / 100.0F * (params.height)) - (params.height - stickerH) / 2.0F;
                                PointF translation = tempAnimatedSticker.getTranslation();
                                // Y is negated because the view's percent coordinates grow
                                // downward, opposite to the direction of the sticker translation.
                                translation.offset(tx, -ty);
                                tempAnimatedSticker.setTranslation(translation);
                            }

                        }
                    }
                }
            }

            if (textList != null && textList.size() > 0) {
                for (int i = 0; i < textList.size(); i++) {
                    TaskStickerTextBean temptextBean = textList.get(i);
                    // The shared TextView is reconfigured for each text item before its snapshot
                    // is taken.
                    tvHideText.setText(temptextBean.getText());
                    ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(rlPhotoImage.getLayoutParams());
                    // Margins and size are the percentages scaled to the laid-out size of
                    // rlPhotoImage, rounded up to one decimal and then cut to an int; for example
                    // posX 12.5 on a width of 1080 gives 135.
                    marginLayoutParams.leftMargin = temptextBean.getPosX().multiply(BigDecimal.valueOf(rlPhotoImage.getWidth())).divide(BigDecimal.valueOf(100), 1, BigDecimal.ROUND_UP).intValue();
                    marginLayoutParams.topMargin = temptextBean.getPosY().multiply(BigDecimal.valueOf(rlPhotoImage.getHeight())).divide(BigDecimal.valueOf(100), 1, BigDecimal.ROUND_UP).intValue();

                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(marginLayoutParams);

                    lp.height = temptextBean.getPosH().multiply(BigDecimal.valueOf(rlPhotoImage.getHeight())).divide(BigDecimal.valueOf(100), 1, BigDecimal.ROUND_UP).intValue();
                    lp.width = temptextBean.getPosW().multiply(BigDecimal.valueOf(rlPhotoImage.getWidth())).divide(BigDecimal.valueOf(100), 1, BigDecimal.ROUND_UP).intValue();
                    tvHideText.setLayoutParams(lp);
                    tvHideText.setGravity(Gravity.CENTER);
                    tvHideText.setRotation(temptextBean.getRotate());
                    try {
                        String fontName = temptextBean.getFontFamily() + ".ttf";
                        // Falls back to a bundled font when the named font file is not among the
                        // root assets.
                        if (!(Arrays.asList(getResources().getAssets().list("")).contains(fontName))) {
                            fontName = "钉钉进步体.ttf";
                        }

                        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), fontName);
                        tvHideText.setTypeface(typeface);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    tvHideText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, temptextBean.getFontSize());
                    if (!TextUtils.isEmpty(temptextBean.getFontColor())) {
                        // A non-empty colour must be in a format Color.parseColor accepts, such as
                        // #RRGGBB; an empty one means black.
                        tvHideText.setTextColor(Color.parseColor(temptextBean.getFontColor()));
                    } else {
                        tvHideText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    }
                    // Laid out here so the snapshot is taken with this item's layout, text and
                    // font; a PNG already cached for this task and text id is reused
                    // instead of being rendered again.
                    tvHideText.measure(View.MeasureSpec.makeMeasureSpec(lp.width, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY));
                    tvHideText.layout(lp.leftMargin, lp.topMargin, lp.leftMargin + lp.width, lp.topMargin + lp.height);
                    Runnable addTextSticker = () -> {
                        File file = new File(AppConstants.zex_cache_material_dir + memberTaskId + File.separator + temptextBean.getId() + ".png");
                        if (!file.exists()) {
                            ViewSnapshot(tvHideText, temptextBean.getId());
                        }

                        // Reuses the template sticker id with the text PNG as its image, then
                        // applies the same scale and offset arithmetic as the image stickers.
                        NvsCaptureAnimatedSticker tempAnimatedSticker = m_streamingContext.addCustomCaptureAnimatedSticker(0, STICK_TIME_DURATION, mCurStickerId.toString(), file.getPath());
                        if (tempAnimatedSticker != null) {
                            RectF originalBoundingRect = tempAnimatedSticker.getOriginalBoundingRect();
                            float tempStickerWidth = originalBoundingRect.right - originalBoundingRect.left;
                            float scaleValue;
                            float tx = 0;
                            float ty = 0;
                            float stickerW = (temptextBean.getPosW().floatValue() / 100.0F * (params.width));
                            float stickerH = (temptextBean.getPosH().floatValue() / 100.0F * (params.height));
                            scaleValue = (stickerW / tempStickerWidth);
                            tempAnimatedSticker.setScale(scaleValue);
                            tx = (temptextBean.getPosX().floatValue() / 100.0F * (params.width)) - (params.width - stickerW) / 2.0F;
                            ty = (temptextBean.getPosY().floatValue() / 100.0F * (params.height)) - (params.height - stickerH) / 2.0F;
                            PointF translation = tempAnimatedSticker.getTranslation();
                            translation.offset(tx, -ty);
                            tempAnimatedSticker.setTranslation(translation);
                        }
                    };
                    addTextSticker.run();
                }
            }
            // Set even when some stickers failed, so a later first-frame callback won't add
            // duplicates.
            hasAddSticker = true;
        }
        // The shutter appears only once the overlays have been handled.
        photoButton.setVisibility(VISIBLE);
    }

    /**
     * Copies the drawing cache into a new bitmap before the cache is disabled, then writes it as
     * <id>.png under the task's cache folder, which is the file addSticker reads.
     */
    private Bitmap ViewSnapshot(View v, int id) {
        v.setDrawingCacheEnabled(true);
        Bitmap b = Bitmap.createBitmap(v.getDrawingCache());
        v.setDrawingCacheEnabled(false);
        savePhotoToSDCard(AppConstants.zex_cache_material_dir + memberTaskId + File.separator, id + ".png", b);
        return b;
    }

    /**
     * Writes only when external storage is mounted and saves nothing otherwise. The format follows
     * the file name: .png gives PNG, anything else gives JPEG, both at quality 100. Missing
     * folders are created, and a file that can't be opened or written is deleted.
     */
    private void savePhotoToSDCard(String path, String fileName, Bitmap s) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            FileOutputStream fOut = null;
            File file = new File(path, fileName);
            try {
                fOut = new FileOutputStream(file);
            } catch (FileNotFoundException e1) {
                file.delete();
                e1.printStackTrace();
                return;
            }
            try {
                if (s != null) {
                    if (s.compress(fileName.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, fOut)) {
                        fOut.flush();
                        fOut.close();
                    }
                }
            } catch (IOException e) {
                file.delete();
                return;
            } finally {
                try {
                    fOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Unbinds the views, drops pending handler messages, stops preview or recording and removes
     * all capture effects, stickers and captions from the shared streaming context, so the next
     * user of that context starts without them.
     */
    public void release() {
        propId = "";
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (m_captureHandler != null) {
            m_captureHandler.removeCallbacksAndMessages(null);
            m_captureHandler = null;
        }

        if (m_streamingContext != null) {
            m_streamingContext.setCaptureDeviceCallback(null);
            m_streamingContext.setCaptureRecordingDurationCallback(null);
            m_streamingContext.setCaptureRecordingStartedCallback(null);
            m_streamingContext.setStreamingEngineCallback(null);
            // The state is read again after stopping the preview, so the recording check sees
            // whatever state follows the stop.
            if (getCurrentEngineState() == NvsStreamingContext.STREAMING_ENGINE_STATE_CAPTUREPREVIEW) {
                m_streamingContext.stop();
            }
            if (getCurrentEngineState() == NvsStreamingContext.STREAMING_ENGINE_STATE_CAPTURERECORDING) {
                stopRecording();
            }
            m_streamingContext.removeAllCaptureVideoFx();
            m_streamingContext.removeAllCaptureAnimatedSticker();
            m_streamingContext.removeAllCaptureCaption();
            m_streamingContext.removeAllCaptureCompoundCaption();

        }

    }

    /**
     * Reads the engine state straight from the streaming context, so it assumes that context is
     * not null.
     */
    public int getCurrentEngineState() {
        return m_streamingContext.getStreamingEngineState();
    }

    /**
     * 关闭其它菜单界面
     *
     * @param flag 为2或3时隐藏道具面板
     */
    public void dismissVoiceControlView(int flag) {
        // Only flags 2 and 3 hide the prop panel, and only if it is visible; any other flag leaves
        // it as it is.
        boolean voiceFlag = propControlView.getVisibility() == VISIBLE && (flag == 3 || flag == 2);
        if (voiceFlag) {
            propControlView.setVisibility(View.GONE);
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_exit);
            propControlView.startAnimation(animation);
        }
    }

    /**
     * Uses the looper of the thread that constructs the view and holds the view weakly, so queued
     * messages don't keep a discarded view alive.
     */
    static class CaptureHandler extends Handler {
        WeakReference<MsPhotoView> mWeakReference;

        public CaptureHandler(MsPhotoView activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // Messages that arrive after the view has been collected are dropped.
            MsPhotoView activity = mWeakReference.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case INIT_ARSCENE_COMPLETE_CODE:
                    //初始化模型成功
                    MsConstants.arSceneFinished = true;
                    // Marks the model as loaded for the whole process and then builds the beauty
                    // effects on this thread.
                    activity.initBeautyAndShapeData();
                    break;
                case INIT_ARSCENE_FAILURE_CODE:
                    //模型初始化失败，下次访问时重新初始化
                    MsConstants.arSceneFinished = false;
                    break;
                case ADD_STICKER_CODE:
                    activity.addSticker();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 停止录像
     */
    private void stopRecording() {
        m_streamingContext.stopRecording();
    }

    /**
     * 美颜美形相关入口
     */
    private void initBeautyAndShapeData() {
        // Runs its setup once per view: a non-null mArSceneFaceEffect marks it as done. The makeup
        // helper's AR scene effect is built before the beauty effect, and both must exist before
        // the panel receives them.
        if (mArSceneFaceEffect == null) {
            mMakeupHelper = new MakeupHelper(m_streamingContext, true, true);
            mMakeupHelper.checkBuildCaptureArSceneFx();
            mBeautyHelper = new BeautyHelper(m_streamingContext);
            mArSceneFaceEffect = mBeautyHelper.buildCaptureBeautyFx(true, true, true);
            //开启美颜、高级美颜与美形
            mBeautyHelper.enableCaptureBeauty(true);
            mBeautyHelper.enableCaptureAdvancedBeauty(true);
            mBeautyHelper.enableCaptureShape(true);
            mBeautyHelper.enableCaptureShapeNew(true);
            setMakeUp();
            beautyControlView.setNvsCaptureVideoFx(mArSceneFaceEffect, mBeautyHelper);
            beautyControlView.setBeautyEnableListener(new BeautyEnableListener() {
                @Override
                public void switchChangeListener(boolean isArVideoFxEnable) {
                    // When AR effects are switched back on, makeup and the beauty effect are
                    // rebuilt and the panel receives the new effect object.
                    if (isArVideoFxEnable) {
                        mMakeupHelper.checkBuildCaptureArSceneFx();
                        setMakeUp();
                        mArSceneFaceEffect = mBeautyHelper.buildCaptureBeautyFx(true, true, true);
                        beautyControlView.setNvsCaptureVideoFx(mArSceneFaceEffect, mBeautyHelper);
                    }
                }
            });
            //人脸检测
            if (mArSceneFaceEffect != null) {
                // Face detection hangs off the beauty effect, so it exists only when that effect
                // could be built.
                arSceneManipulate = mArSceneFaceEffect.getARSceneManipulate();
                if (arSceneManipulate != null) {
                    arSceneManipulate.setDetectionMode(131072);
                    mArSceneCallback = new NvsARSceneManipulate.NvsARSceneManipulateCallback() {
                        @Override
                        public void notifyDetectionTimeCost(float v) {

                        }

                        @Override
                        public void notifyTotalTimeCost(float v) {

                        }

                        @Override
                        public void notifyFaceFeatureInfos(List<NvsARSceneManipulate.NvsFaceFeatureInfo> nvsFaceFeatureInfos) {
                            // Any detected face sets isFace, and an empty list clears it.
                            isFace = nvsFaceFeatureInfos.size() > 0;
                        }

                        @Override
                        public void notifyHandFeatureInfos(List<NvsARSceneManipulate.NvsHandFeatureInfo> list) {

                        }

                        @Override
                        public void notifyCustomAvatarRealtimeResourcesPreloaded(boolean b) {

                        }

                        @Override
                        public void notifyFaceBoundingRect(List<NvsARSceneManipulate.NvsFaceBoundingRectInfo> list) {

                        }
                    };
                    arSceneManipulate.setARSceneCallback(mArSceneCallback);
                }
            }

        }

    }

    /**
     * The listener is called at the end of every shot attempt that got a file path.
     */
    public void setPhotoListener(PhotoListener photoListener) {
        this.photoListener = photoListener;
    }

    @Override
    public void onCaptureRecordingStarted(int i) {
        MyLogUtil.d("onCaptureRecordingStarted" + i);


    }

    @Override
    public void onStreamingEngineStateChanged(int i) {
        MyLogUtil.d("onStreamingEngineStateChanged" + i);
    }

    @Override
    public void onFirstVideoFramePresented(NvsTimeline nvsTimeline) {
        MyLogUtil.d("onFirstVideoFramePresented");
        // Sticker placement reads the laid-out size of rlPhotoImage, so it is triggered after the
        // first frame with a 200 ms delay rather than at init.
        m_captureHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                m_captureHandler.sendEmptyMessage(ADD_STICKER_CODE);
            }
        }, 200);

    }

    @Override
    public void onCaptureDeviceCapsReady(int i) {
        MyLogUtil.d("onCaptureDeviceCapsReady" + i);
    }

    @Override
    public void onCaptureDevicePreviewResolutionReady(int i) {
        MyLogUtil.d("onCaptureDevicePreviewResolutionReady" + i);
    }

    @Override
    public void onCaptureDevicePreviewStarted(int i) {
        // Restores the saved grid-line choice and re-enables camera switching once the device is
        // running.
        boolean gridLine = SPUtils.getInstance().getBoolean("gridLine");
        if (gridLine) {
            photoImageLines.setVisibility(VISIBLE);
        }
        llSwitchCamera.setEnabled(true);
        MyLogUtil.d("onCaptureDevicePreviewStarted" + i);

    }

    @Override
    public void onCaptureDeviceError(int i, int i1) {
        MyLogUtil.d("onCaptureDeviceError" + i + "****" + i1);
    }

    @Override
    public void onCaptureDeviceStopped(int i) {
        MyLogUtil.d("onCaptureDeviceStopped" + i);
    }

    @Override
    public void onCaptureDeviceAutoFocusComplete(int i, boolean b) {
        MyLogUtil.d("onCaptureDeviceAutoFocusComplete" + i + "****" + b);
    }

    @Override
    public void onCaptureRecordingDuration(int i, long l) {
    }

    @Override
    public void onCaptureRecordingFinished(int i) {
        Log.d("ms", "拍摄完成回调onCaptureRecordingFinished");

    }

    @Override
    public void onCaptureRecordingError(int i) {
        MyLogUtil.d("onCaptureRecordingError" + i);
    }

    /**
     * Double-checked locking on the SDK class: it returns the field if set, otherwise the SDK's
     * shared instance, and initialises the SDK with the bundled license only when neither exists.
     */
    private NvsEffectSdkContext getEffectContext() {
        if (mNvsEffectSdkContext == null) {
            synchronized (NvsEffectSdkContext.class) {
                if (mNvsEffectSdkContext == null) {
                    mNvsEffectSdkContext = NvsEffectSdkContext.getInstance();
                    if (mNvsEffectSdkContext == null) {
                        mNvsEffectSdkContext = NvsEffectSdkContext.init(getContext().getApplicationContext(),
                                "assets:/lic/31231-1357-c8f6f84c02ad554c23070d5b60fa3f86.lic",
                                24);
                    }
                }
            }
        }
        return mNvsEffectSdkContext;
    }

    /**
     * 应用道具效果
     */
    private void applyPropEffect(String filePath, String licPath) {
        // Installs the prop package twice: through NvAssetManager with the streaming context,
        // which supplies the uuid, and through the effect SDK's package manager as an AR scene. It
        // then shows the package prompt, applies the package's camera field of view if present,
        // and sets the scene id, which requires initBeautyAndShapeData to have built
        // mArSceneFaceEffect.
        NvAssetManager assetManager = NvAssetManager.sharedInstance();
        NvAsset propEffectPackage = assetManager.installAssetPackage(filePath, licPath, 15, m_streamingContext);
        StringBuilder packageID = new StringBuilder();
        mNvsEffectSdkContext.getAssetPackageManager().installAssetPackage(filePath, licPath, NvsAssetPackageManager.ASSET_PACKAGE_TYPE_ARSCENE,
                false, packageID);

        String packageUUID = propEffectPackage.uuid;
        MyLogUtil.d("arSceneAssetPackageContainWarp==" + mAssetPackageManager.isARSceneAssetPackageContainWarp(packageUUID) +
                " arSceneAssetPackageContainFaceMesh==" + mAssetPackageManager.isARSceneAssetPackageContainFaceMesh(packageUUID));

        showPropsToast(packageUUID);
        if (mArSceneFaceEffect == null) {
            return;
        }
        // A camera preset in the package sets the face camera field of view before the scene is
        // switched.
        NvsAssetPackageManager.ARSceneCameraPreset cameraPreset = mAssetPackageManager.getARSceneAssetPackageCameraPreset(packageUUID);
        if (cameraPreset != null) {
            float cameraFovy = cameraPreset.fovy;
            mArSceneFaceEffect.setFloatVal("Face Camera Fovy", cameraFovy);
        }
        mArSceneFaceEffect.setStringVal("Scene Id", packageUUID);
    }

    private void showPropsToast(String packageUUID) {
        // Shows the prompt text packed in the AR package, if it has one; with no package manager
        // it shows nothing.
        NvsAssetPackageManager assetPackageManager = m_streamingContext.getAssetPackageManager();
        if (assetPackageManager == null) {
            return;
        }
        String propPrompt = assetPackageManager.getARSceneAssetPackagePrompt(packageUUID);
        if (!TextUtils.isEmpty(propPrompt)) {
            ToastUtils.showLong(propPrompt);
        }
    }

    private void setMakeUp() {
        //在这个位置添加美妆特效
        BeautyTemplateInfo beautyTemplateInfo = MSUtils.parseBeautyTemplateInfo(AppConstants.sdcardDir + File.separator + "beautytemplate");
        if (beautyTemplateInfo != null) {
            MSUtils.applyBeautyTemplate(mMakeupHelper, beautyTemplateInfo);
        }
    }
}
