/*
 * Runs the live-broadcast camera screen: it sizes a 9:16 preview surface, starts NveEffectKit with
 * its license and detection models, and hands the preview and the push URL to RenderCameraUtil.
 * The broadcast id from the intent drives a LiveViewModel request. Its result fills the preview
 * image, the start dialog, the teleprompter text, an optional AR prop and an optional sticker
 * overlay. A prop is installed from a cached folder, or downloaded and unzipped first, and then
 * attached to one shared NveFaceProp whose id is cleared in onPause and restored in onResume.
 */
package com.renverix.video.ui.live;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.meicam.effectsdkdemo.camera.RenderCameraUtil;
import com.meicam.effectsdkdemo.draw.ResizeAbleSurfaceView;
import com.meicam.effectsdkdemo.interfaces.RenderListener;
import com.meishe.nveffectkit.NveEffectKit;
import com.meishe.nveffectkit.constants.NveDetectionModelType;
import com.meishe.nveffectkit.prop.NveFaceProp;
import com.meishe.nveffectkit.utils.NveAssetPackageManagerUtil;
import com.renverix.video.R;
import com.renverix.video.app.AppViewModelFactory;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.model.live.LiveBroadcastDetailBean;
import com.renverix.video.model.live.LivePropBean;
import com.renverix.video.model.live.LiveStickerBean;
import com.renverix.video.ui.live.view.LiveBeautyControlView;
import com.renverix.video.ui.live.view.StartBroadcastDialog;
import com.renverix.video.ui.live.view.TeleprompterDialog;
import com.renverix.video.ui.live.viewmodel.LiveViewModel;
import com.renverix.video.ui.task.jointask.DownAsyncTask;
import com.renverix.video.utils.AndroidUtil;
import com.renverix.video.utils.ZipUtils;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;

/**
 *  抖音直播
 */
public class TiktokLiveActivity extends BaseActivity<LiveViewModel> implements View.OnClickListener {

    /**
     * Broadcast id read from the "id" intent extra by the ARouter injector and passed to
     * getLiveBroadcastDetail, so injection must run before initData.
     */
    int id;
    /**
     * Push address from the "rtmpPushUrl" extra, handed unchanged to RenderCameraUtil when it is
     * created in initData.
     */
    String rtmpPushUrl;

    @BindView(R.id.GLView)
    ResizeAbleSurfaceView mGlView;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_switch_camera)
    LinearLayout llSwitchCamera;
    @BindView(R.id.ll_broadcasting)
    LinearLayout llBroadcasting;
    @BindView(R.id.ll_beautiful)
    LinearLayout llBeautiful;
    @BindView(R.id.ll_inscription)
    LinearLayout llInscription;
    @BindView(R.id.live_stick_layout)
    RelativeLayout liveStickLayout;
    @BindView(R.id.iv_preloading)
    ImageView ivPreloading; //预加载图片
    @BindView(R.id.layout_beauty_skin)
    LiveBeautyControlView beautyControlView;

    private StartBroadcastDialog startBroadcastDialog;//开始直播dialog
    private TeleprompterDialog teleprompterDialog;//展示提词dialog
    //meicam
    private NveEffectKit mNvEffectKit;
    /**
     * Owns camera capture and rendering into mGlView; onResume, onPause and onDestroy forward to
     * it, so it must already exist when initData returns.
     */
    private RenderCameraUtil mRenderCameraUtil;
    /**
     * Created lazily by the first setProp call and registered once with the effect kit; later
     * props only change its prop id.
     */
    private NveFaceProp mFaceProp;
    private LiveBroadcastDetailBean liveBroadcastDetailBean;

    /**
     * Prop from the detail response; setProp stores its file paths and installed package id on it,
     * and onResume reads that id back.
     */
    private LivePropBean propBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tiktok_live);
        // Fills id and rtmpPushUrl from the intent; this must come before initData, which reads
        // both.
        ARouter.getInstance().inject(this);
        // Fresco has to be initialized before addStick builds a SimpleDraweeView for webp
        // stickers.
        Fresco.initialize(this);
        viewModel= AppViewModelFactory.getInstance(getApplication()).create(LiveViewModel.class);
        viewModel.injectLifecycleProvider(this);
        initView();
        initData();
        setListener();
    }

    /**
     * mGlView适配
     */
    private void initView() {
        int height = AndroidUtil.getScreenHeight(this);
        int width = AndroidUtil.getScreenWidth(this);
        // Width of a 9:16 frame at full screen height; for example, a 2340 px tall screen gives
        // 2340 / 16 * 9 = 1316.25, cast to 1316.
        int cameraWidth = (int) (height / 16.0 * 9.0);
        mGlView.resize(cameraWidth, height);

        // When the frame is wider than the screen, a negative left margin centers it and crops
        // both sides equally: with a 1080 px width, (1080 - 1316) / 2 = -118. On a 1080 x 1920
        // screen the frame is exactly 1080 wide and keeps its margin.
        if (cameraWidth > width) {
            RelativeLayout.LayoutParams Params = (RelativeLayout.LayoutParams) mGlView.getLayoutParams();
            Params.leftMargin = (width - cameraWidth) / 2;
            mGlView.setLayoutParams(Params);
        }
    }


    /**
     * 初始化相合特效
     */
    private void initData() {
        startBroadcastDialog = new StartBroadcastDialog(this);
        teleprompterDialog = new TeleprompterDialog(this);

        mNvEffectKit = NveEffectKit.getInstance();
        // The kit gets its license here, before initEffectModel loads detection models into it.
        mNvEffectKit.init(this, "assets:/lic/31231-1357-c8f6f84c02ad554c23070d5b60fa3f86.lic");
        initEffectModel();
        //获取直播详情
        viewModel.getLiveBroadcastDetail(id);

        ((LiveViewModel) viewModel).liveBroadcastDetailLiveData.observe(this, data -> {
            // A null result is ignored, which leaves the screen without a preview image, texts,
            // prop or sticker.
            if (data != null) {
                liveBroadcastDetailBean = data;
                //直播预加载图
                if (data.getGuide() != null && !TextUtils.isEmpty(data.getGuide().getUrlPath())) {
                    // The image is loaded at its original size; img_bg shows while it loads and
                    // also when the load fails.
                    Glide.with(TiktokLiveActivity.this).load(data.getGuide().getUrlPath()).placeholder(R.mipmap.img_bg).override(Target.SIZE_ORIGINAL).error(R.mipmap.img_bg).into(ivPreloading);
                }
                //如果guide不为空，直播预加载图+播前弹窗图
                if (data.getGuide() != null) {
                    // The start dialog gets the guide path even when it is empty; only the preview
                    // load above is skipped in that case.
                    startBroadcastDialog.setGuide(data.getGuide().getUrlPath());
                }

                // Without teleprompter text its button is hidden, so the dialog cannot be opened
                // empty.
                if (TextUtils.isEmpty(data.getSubText())) {
                    llInscription.setVisibility(View.GONE);
                } else {
                    teleprompterDialog.setContent(data.getSubText());
                }

               // A prop is applied only when tvShowType equals 1 and msProp is present.
               if( liveBroadcastDetailBean.getTvShowType() == 1 && liveBroadcastDetailBean.getMsProp()!=null){
                   propBean=liveBroadcastDetailBean.getMsProp();
                    // The folder named after the prop id acts as the cache. If it is left from an
                    // earlier download it is installed directly; otherwise the zip is fetched and
                    // unzipped into that folder first.
                    File file=new File(AppConstants.sdcardDir + File.separator + "zex"+File.separator+"arScene" + File.separator +propBean.getId());
                    if (file.exists()) {
                        setProp(file);
                    } else {
                       downLoadZip();
                    }
                }
                // At most one sticker is added for each response.
                if (liveBroadcastDetailBean.getSticker()!=null){
                    addStick(liveBroadcastDetailBean.getSticker());
                }
            }
        });

        // Both render callbacks are left empty; the push URL from the intent is passed through as
        // the last argument.
        mRenderCameraUtil = new RenderCameraUtil(this, mGlView, new RenderListener() {
            @Override
            public void onDrawFrame() {
            }

            @Override
            public void onSurfaceChanged() {

            }
        }, rtmpPushUrl);
    }


    /**
     * Adds one sticker view to liveStickLayout, placed and sized by percentages of that layout:
     * posX and posY give the left and top margins, posW and posH the size. Each value is
     * multiplied by the layout dimension, divided by 100 and rounded up to one decimal, then
     * truncated by intValue. For example, posX 25.5 on a 1080 px layout gives 27540 / 100 = 275.4,
     * so the margin is 275 px. The URL is matched by substring, "webp" before "gif", to choose
     * Fresco autoplay, Glide gif decoding or a plain Glide load.
     */
    private void addStick(LiveStickerBean data) {
        //贴图最外层
        RelativeLayout.LayoutParams  params = new RelativeLayout.LayoutParams( liveStickLayout.getWidth(),  liveStickLayout.getHeight());
        // The margin params copy the stick layout's own params, and only their left and top
        // margins change before they are wrapped in RelativeLayout params.
        ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(liveStickLayout.getLayoutParams());
        marginParams.leftMargin = data.getPosX().multiply(BigDecimal.valueOf(liveStickLayout.getWidth())).divide( BigDecimal.valueOf(100),1, BigDecimal.ROUND_UP).intValue();
        marginParams.topMargin = data.getPosY().multiply(BigDecimal.valueOf(liveStickLayout.getHeight())).divide( BigDecimal.valueOf(100), 1,BigDecimal.ROUND_UP).intValue();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(marginParams);
        layoutParams.height = data.getPosH().multiply(BigDecimal.valueOf(liveStickLayout.getHeight())).divide( BigDecimal.valueOf(100), 1, BigDecimal.ROUND_UP).intValue();//浮点 保留位数 ROUND_UP取整
        layoutParams.width = data.getPosW().multiply(BigDecimal.valueOf( liveStickLayout.getWidth())).divide( BigDecimal.valueOf(100), 1, BigDecimal.ROUND_UP).intValue();

        //判断gif 和 webp
        //webp动图
        if(data.getUrlPath().contains("webp")){
            SimpleDraweeView draweeView = new SimpleDraweeView(this);
            draweeView.setLayoutParams(params);

            // This call replaces the full-layout params set just above, so the percentage size and
            // margins are what take effect.
            draweeView.setLayoutParams(layoutParams);
            //设置动画中心
            draweeView.setPivotX(draweeView.getWidth() / 2);
            draweeView.setPivotY(draweeView.getHeight() / 2);
            //设置填充模型
            draweeView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            //设置控制器
            draweeView.setController(Fresco.newDraweeControllerBuilder()
                    .setUri(data.getUrlPath())
                    .setAutoPlayAnimations(true)
                    .build());
            // Each call adds a new child, and earlier stickers are not removed.
            liveStickLayout.addView( draweeView);
        }else if(data.getUrlPath().contains("gif")){
            //gif动图
            ImageView gifImage = new ImageView(this);
            Glide.with(this).asGif().load(data.getUrlPath()).into(gifImage);
            gifImage.setLayoutParams(params);

            gifImage.setLayoutParams(layoutParams);
            //设置动画中心
            gifImage.setPivotX(gifImage.getWidth() / 2);
            gifImage.setPivotY(gifImage.getHeight() / 2);
            //设置填充模型
            gifImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            liveStickLayout.addView(gifImage);
        }else {
            //普通贴图
            ImageView imageView = new ImageView(this);
            Glide.with(this).load(data.getUrlPath()).into(imageView);
            imageView.setLayoutParams(params);

            imageView.setLayoutParams(layoutParams);
            //设置动画中心
            imageView.setPivotX(imageView.getWidth() / 2);
            imageView.setPivotY(imageView.getHeight() / 2);
            //设置填充模型
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            liveStickLayout.addView(imageView);
        }




    }

    /**
     * 解析包
     * @param directory 道具解压目录
     */
    private void setProp(File directory) {
        // Both paths stay empty strings when no matching file is found; when several files match,
        // the last one listed wins.
        String effectPackagePath = "";
        String licPath = "";
        // listFiles returns null when the path is not a readable directory, and the next check
        // covers that case.
        File[] files = directory.listFiles();
        if (files != null && files.length > 0) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].getName().contains(".arscene")) {
                    effectPackagePath = files[i].getPath();
                }else if (files[i].getName().contains(".lic")) {
                    licPath = files[i].getPath();
                }
            }
        }
        propBean.setEffectPackageFilePath(effectPackagePath);
        propBean.setLicPath(licPath);
        // Installs the effect package with its license file and stores the returned id as the
        // prop's package id.
        String packageId = NveAssetPackageManagerUtil.installFxPackage(propBean.getEffectPackageFilePath(),propBean.getLicPath(),6);
        propBean.setPackageId(packageId);
        // The face prop is created, enabled and handed to the kit only on the first call; later
        // calls reuse it.
        if (mFaceProp == null) {
            mFaceProp = new NveFaceProp();
            mFaceProp.setEnable(true);
            NveEffectKit.getInstance().setFaceProp(mFaceProp);
        }
        // Setting the prop id is what switches the prop shown on the preview.
        mFaceProp.setPropId(propBean.getPackageId());
    }

    /**
     * 下载解压包
     */
    public void  downLoadZip(){
        // The download goes into the arScene folder, the same folder the observer checks for
        // cached props.
        String outDir = AppConstants.sdcardDir + File.separator + "zex"+File.separator+"arScene";
        new DownAsyncTask(outDir, ".zip",new DownAsyncTask.OnAnsyTaskDownCallback() {
            @Override
            public void onCallback( List<String> mList) throws IOException {
                // A non-empty result list is taken as a finished download; otherwise nothing is
                // unzipped or installed.
                if (mList!=null && mList.size()>0){
                    // Unzips <id>.zip into a folder named after the id, which is the path the
                    // observer checks on later visits.
                    ZipUtils.unzipFile(outDir + File.separator + propBean.getId() + ".zip", outDir + File.separator + propBean.getId());
                    File file=new File(outDir + File.separator + propBean.getId());
                    if (file.exists()){
                        // The archive is deleted only after the folder exists, so the folder alone
                        // marks the prop as cached.
                        File mFile=new File(outDir + File.separator + propBean.getId()+".zip");
                        if (mFile.exists()){
                            mFile.delete();
                        }
                        setProp(file);
                    }
                }
            }

            @Override
            public void onCallbackProgress(int progress) {

            }
        },propBean.getId()).execute(propBean.getUrlPath());
    }



    /**
     * Routes the control buttons to onClick and adds two preview handlers: a click hides the
     * beauty panel, and a touch listener detects double taps.
     */
    private void setListener() {
        llBeautiful.setOnClickListener(this);
        llBack.setOnClickListener(this);
        llSwitchCamera.setOnClickListener(this);
        llBroadcasting.setOnClickListener(this);
        llInscription.setOnClickListener(this);
        mGlView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                beautyControlView.setVisibility(View.GONE);
            }
        });
        mGlView.setOnTouchListener(new View.OnTouchListener() {
            //两次按下间隔小于200毫秒视为双击
            private static final int DOUBLE_CLICK_TIME_THRESHOLD = 200;
            private long lastClickTime = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only presses are timed. A press within 200 ms of the last recorded one toggles
                // llRight and llBack and returns true, which consumes the event so the preview's
                // click handler does not run. lastClickTime is not updated on that path, so
                // presses keep toggling while they stay within 200 ms of the first one.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    long currentTime = System.currentTimeMillis();
                    if (currentTime - lastClickTime < DOUBLE_CLICK_TIME_THRESHOLD) {
                        llRight.setVisibility(llRight.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                        llBack.setVisibility(llBack.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                        return true;
                    }
                    lastClickTime = currentTime;
                }
                // Returning false lets the view handle the touch itself, so single taps still
                // reach the click listener.
                return false;
            }
        });
    }


    /**
     * Loads the detection models from assets into the kit; it is called after the kit's init and
     * before any prop can be set.
     */
    private void initEffectModel() {
        mNvEffectKit.initModel(this, NveDetectionModelType.FACE, "assets:/facemode/240/ms_face240_v2.0.8.model");
        mNvEffectKit.initModel(this, NveDetectionModelType.FAKE_FACE, "assets:/facemode/common/fakeface.dat");
        mNvEffectKit.initModel(this, NveDetectionModelType.MAKEUP2, "assets:/facemode/common/makeup2_240_v2.1.2.dat");
        mNvEffectKit.initModel(this, NveDetectionModelType.EYEBALL, "assets:/facemode/common/ms_eyecontour_v1.0.2.model");
        mNvEffectKit.initModel(this, NveDetectionModelType.SEGMENTATION, "assets:/facemode/ms_humanseg_v1.0.17.model");
        mNvEffectKit.initModel(this, NveDetectionModelType.AVATAR, "assets:/facemode/common/ms_avatar_v1.0.3.model");

    }


    @Override
    protected void onResume() {
        mRenderCameraUtil.onResume();
        beautyControlView.initBeauty();
        // Restores the prop that onPause cleared, but only once setProp has produced a non-empty
        // package id.
        if (mFaceProp != null && propBean!=null && !TextUtils.isEmpty(propBean.getPackageId())) {
            mFaceProp.setPropId(propBean.getPackageId());
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (mFaceProp != null) {
            // An empty id removes the prop while the screen is paused; onResume puts it back.
            mFaceProp.setPropId("");
        }
        mRenderCameraUtil.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mRenderCameraUtil.onDestroy();
        // The kit is released here, and initData initializes it again on the next onCreate.
        mNvEffectKit.destroy();
        super.onDestroy();
    }


    @Override
    public void onBackPressed() {
        back();

    }

    /**
     * Back closes one layer at a time: the start dialog first, then the teleprompter, and it
     * finishes the activity only when neither is shown.
     */
    private void back() {
        if (startBroadcastDialog.isShow()) {
            startBroadcastDialog.dismissDialog();
        } else if(teleprompterDialog.isShow()) {
            teleprompterDialog.dismissDialog();
        }else {
            finish();
        }
    }


    @Override
    public void onClick(View v) {
        if(v.getId()== R.id.ll_back){
            back();
        }else if (v.getId() ==R.id.ll_switch_camera){
            mRenderCameraUtil.switchCamera();
        }else if (v.getId() == R.id.ll_beautiful){
            beautyControlView.showBeauty("style");
        } else if (v.getId() == R.id.ll_inscription){
            // The isAdded check prevents adding the same dialog fragment a second time on repeated
            // taps.
            if (!teleprompterDialog.isAdded()){
                teleprompterDialog.show(getSupportFragmentManager(), "TeleprompterDialog");
            }
        }else if (v.getId() == R.id.ll_broadcasting){
            if (!startBroadcastDialog.isAdded()) {
                startBroadcastDialog.show(getSupportFragmentManager(), "StartBroadcastDialog");
            }
        }
    }
}
