/*
 * Runs a camera recording screen on the NvsStreamingContext capture engine. It inflates its
 * layout, sends every button to onClick, connects the live preview window, and builds the beauty,
 * makeup and AR prop effects once AR scene setup has finished on a background thread. A recording
 * moves along one path: the shoot button starts a three-second countdown, realStartRecording posts
 * MESSAGE_STARTRECORDING to CaptureHandler, and startRecording opens the output file and starts
 * the reference players, music and speech recognizer. Engine duration callbacks then come back
 * through the same handler to update progress until MAX_CAPTURE_TIME stops the capture.
 * onCaptureRecordingFinished either passes the file to the RecordListener or, if the rephotograph
 * flag was set first, restores the idle layout. Callers set the public fields, then call initData
 * or initView, then startCapturePreview, and call release when the screen closes.
 */
package com.renverix.video.ui.ms.view;

import android.content.Context;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.speech.EventManager;
import com.meicam.effect.sdk.NvsEffectSdkContext;
import com.meicam.sdk.NvsARSceneManipulate;
import com.meicam.sdk.NvsAssetPackageManager;
import com.meicam.sdk.NvsCaptureVideoFx;
import com.meicam.sdk.NvsLiveWindowExt;
import com.meicam.sdk.NvsRational;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meishe.makeup.MakeupHelper;
import com.renverix.video.R;
import com.renverix.video.adapter.task.RecordTimeAdapter;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.model.TxLyricBean;
import com.renverix.video.ui.camera.RecordTeleprompterView;
import com.renverix.video.ui.ms.asset.NvAsset;
import com.renverix.video.ui.ms.asset.NvAssetManager;
import com.renverix.video.ui.ms.bean.BeautyTemplateInfo;
import com.renverix.video.ui.ms.bean.PropBean;
import com.renverix.video.ui.ms.constants.MsConstants;
import com.renverix.video.ui.ms.fragment.VideoFragment;
import com.renverix.video.ui.ms.listener.BeautyEnableListener;
import com.renverix.video.ui.ms.listener.PropCheckListener;
import com.renverix.video.ui.ms.listener.RecordListener;
import com.renverix.video.ui.ms.listener.VoiceCheckListener;
import com.renverix.video.ui.ms.utils.BeautyHelper;
import com.renverix.video.ui.ms.utils.MSUtils;
import com.renverix.video.ui.view.TxLyricView;
import com.renverix.video.utils.AndroidUtil;
import com.renverix.video.utils.MyLogUtil;
import com.renverix.video.utils.SPUtils;
import com.renverix.video.utils.ThreadUtils;
import com.renverix.video.utils.ToastUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

/**
 * <p>@Description: 视频拍摄view(包括开始录制显示界面) </p>
 */
public class MsRecordView extends RelativeLayout implements NvsStreamingContext.CaptureDeviceCallback,
        NvsStreamingContext.CaptureRecordingDurationCallback, NvsStreamingContext.CaptureRecordingStartedCallback, NvsStreamingContext.StreamingEngineCallback,
        View.OnClickListener, VoiceCheckListener {

    /**
     * Message codes for CaptureHandler. Duration ticks and the delayed recording start share the
     * handler with the success and failure results of background AR scene setup.
     */
    private static final int MESSAGE_REFRESHTHUMB = 1;
    private static final int MESSAGE_STARTRECORDING = 2;
    private static final int INIT_ARSCENE_COMPLETE_CODE = 201;
    private static final int INIT_ARSCENE_FAILURE_CODE = 202;

    /**
     * Capture engine used by every preview, recording and effect call in this view. initViews
     * takes the existing singleton, or creates one through MSUtils when there is none yet.
     */
    public NvsStreamingContext m_streamingContext;

    @BindView(R.id.ll_grid_line)
    LinearLayout llGridLine;
    @BindView(R.id.liveWindowExt)
    View liveWindow;
    @BindView(R.id.ll_switch_camera)
    LinearLayout llSwitchCamera;

    @BindView(R.id.ll_beauty)
    LinearLayout llBeauty;// 美颜
    @BindView(R.id.ll_beauty_style)
    LinearLayout llBeautyStyle;// 美型相关
    @BindView(R.id.ll_face_beauty)
    LinearLayout llFaceBeauty;// 美颜相关
    @BindView(R.id.ll_body_beauty)
    LinearLayout llBodyBeauty;//美体
    @BindView(R.id.ll_make_up)
    LinearLayout llMakeUp;//美妆

    @BindView(R.id.view_record_click_shot)
    View viewRecordClickShot;//点击拍摄
    @BindView(R.id.view_record_pause_shot)
    RelativeLayout viewRecordPauseShot;//暂停拍摄
    @BindView(R.id.record_progress_view)
    RecordProgressView recordProgressView;
    @BindView(R.id.record_progress_time)
    TextView recordProgressTime;

    /**
     * changeVoiceFlag decides whether llSoundEffect is shown in initData, initView, reset and
     * after a re-shoot. hasChangeVoice records that a non-original voice was picked, which makes
     * release strip the capture audio effects.
     */
    public boolean changeVoiceFlag;
    public boolean hasChangeVoice;
    /**
     * Compared with "v" and "av" in startRecording, so it must be non-null whenever
     * mTxvSmallPlayer is set.
     */
    public String mCaptureType;//判断录制的类型
    @BindView(R.id.ll_rephotograph)
    LinearLayout llRephotograph;
    @BindView(R.id.tv_rephotograph)
    TextView tvRephotograph;
    /**
     * Set true just before a re-shoot stops the engine, and false once a real recording starts.
     * onCaptureRecordingFinished reads it to choose between delivering the file and restoring the
     * idle layout.
     */
    private boolean rephotograph;//只用作录制视频的改变值
    /**
     * Turns true when the AR face callback sees a face after progress has passed zero, or when AR
     * setup never finished. It is handed to onRecordCompleted.
     */
    private boolean isFace;// 录制过程中是否检测到人脸

    @BindView(R.id.record_small_video_layout)
    RecordSmallVideoLayout recordSmallVideoLayout;
    @BindView(R.id.video_play_layout)
    RelativeLayout videoPlayLayout;
    @BindView(R.id.layout_beauty_skin)
    BeautyControlView beautyControlView;
    @BindView(R.id.record_stick_layout)
    RecordStickLayout recordStickLayout;
    @BindView(R.id.record_video_lines)
    FrameLayout recordVideoLines;
    @BindView(R.id.rcy_record_time)
    RecyclerView rcyRecordTime;

    @BindView(R.id.ll_record_speed_title)
    LinearLayout llRecordSpeedTitle;
    @BindView(R.id.tv_record_speed_tip)
    TextView tvRecordSpeedTip;

    @BindView(R.id.btnCountDownTimer)
    Button btnCountDownTimer;
    @BindView(R.id.bthSkipTheWaitingFor)
    TextView bthSkipTheWaitingFor;
    @BindView(R.id.imgCountDownTimerBg)
    ImageView imgCountDownTimerBg;


    @BindView(R.id.ll_sound_effect)
    LinearLayout llSoundEffect;
    @BindView(R.id.layout_voice)
    VoiceControlView voiceControlView;

    @BindView(R.id.ll_prop)
    LinearLayout llProp;
    @BindView(R.id.layout_prop)
    PropControlView propControlView;

    @BindView(R.id.ll_record_speed)
    LinearLayout llRecordSpeed;
    @BindView(R.id.iv_record_speed)
    ImageView ivRecordSpeed;

    @BindView(R.id.record_video)
    RelativeLayout recordVideo;
    @BindView(R.id.rl_record_video)
    RelativeLayout rlRecordVideo;

    @BindView(R.id.tx_record_description)
    TxLyricView lyricView;// 显示歌词
    @BindView(R.id.record_top_layout)
    LinearLayout recordTopLayout;
    @BindView(R.id.record_sample_video_layout)
    RelativeLayout recordSampleVideoLayout;

    @BindView(R.id.layout_record_teleprompter)
    RecordTeleprompterView recordTeleprompterView;// 显示口播稿

    /**
     * Built by BeautyHelper.buildCaptureBeautyFx. It also holds the AR prop scene through its
     * "Scene Id" value, so applying or clearing a prop only works after the beauty data has been
     * built.
     */
    private NvsCaptureVideoFx mArSceneFaceEffect;

    /**
     * Filled from NvsStreamingContext.hasARModule. Only the value 1 starts background AR scene
     * setup.
     */
    private int mCanUseARFaceType = 1;

    /**
     * Non-null only while the pre-recording countdown runs. The skip button acts only while it is
     * set.
     */
    private CountDownTimer myCountDownTimer;

    /**
     * Built in the field initializer, so it posts to the looper of the thread that constructs the
     * view. It holds the view only through a WeakReference.
     */
    private CaptureHandler m_captureHandler = new CaptureHandler(this);

    /**
     * Output file of the current recording. startRecording sets it, and onCaptureRecordingFinished
     * checks it with getAVFileInfo.
     */
    private String m_captureFilePath = null;

    public volatile NvsEffectSdkContext mNvsEffectSdkContext;

    private NvsAssetPackageManager mAssetPackageManager;

    /**
     * Capture device index passed to startCapturePreview. It starts at 1, and the switch button
     * flips it between 0 and 1.
     */
    private int m_currentDeviceIndex = 1;

    /**
     * Last recording timestamp in microseconds from the duration callback. It is reset to zero
     * when recording starts, and the face callback waits for it to pass zero.
     */
    private double progress;

    /**
     * Passed unchanged to startCapturePreview as its last argument.
     */
    public NvsRational nvsRational;

    /**
     * When true, startRecording rewinds the sample player to the start and unmutes it.
     */
    public boolean mSplit = false;// 是否是分好类的视频

    /**
     * A non-empty value makes startRecording use the other recording flag and start musicPlayer. A
     * null value lets rephotograph and setRecordId show the speed picker again.
     */
    public String mVoiceUrl;// 背景音乐url

    public String smallUrl;// 小贴纸url
    /**
     * Both values are in microseconds, so 6000000 is six seconds. setRecordTime recomputes the
     * maximum from the chosen speed, and CaptureHandler stops recording once progress reaches it.
     */
    public int MAX_CAPTURE_TIME = 6000000; // 微秒
    public int MIN_CAPTURE_TIME = 6000000;

    public VideoFragment mTxvSmallPlayer;
    public VideoFragment mTxvSamplePlayer;

    /**
     * Plays the background music and the voice-change previews. onClickVoiceChanger and
     * startRecording with a set mVoiceUrl both call it directly.
     */
    public VideoFragment musicPlayer;

    /**
     * When true, grid, small video and beauty controls stay hidden after a reset, AR face
     * detection is skipped, and the re-shoot label reads as re-record.
     */
    public boolean soundRecordingFlag = false; // 是否是配音

    /**
     * A value of 1 selects the other preview flag set in startCapturePreview.
     */
    public int mCameraMirror;

    /*录制视频的Url，配方时才赋值*/
    public String mSamplePlayerUrl;

    // 为1时显示口播稿
    public int style;

    /**
     * Set from the picker to a value between 0.8 and 1.3. Player rates are divided by it and lyric
     * times are multiplied by it.
     */
    private float speed = 1.0f;// 录制倍速 快 0.9 慢 1.1
    private RecordTimeAdapter recordTimeAdapter;
    //录制界面美颜
    private BeautyHelper mBeautyHelper;
    private MakeupHelper mMakeupHelper;

    private Unbinder unbinder;

    /* 录制界面的相关回调*/
    private RecordListener recordListener;

    //百度语音识别的操作对象
    public EventManager asr;

    /**
     * Static, so every instance shares the selected prop id. release clears it to an empty string.
     */
    public static String propId;

    /**
     * Every constructor runs initViews, so bound views and the streaming context exist before any
     * setter is called.
     */
    public MsRecordView(Context context) {
        super(context);
        initViews();
    }

    public MsRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MsRecordView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Gets or creates the streaming context, inflates and binds the layout, and enables props only
     * when AppConstants.propList has entries.
     */
    private void initViews() {
        m_streamingContext = NvsStreamingContext.getInstance();
        if (m_streamingContext == null) {
            m_streamingContext = MSUtils.initStreamingContext(getContext().getApplicationContext());
        }

        // Inflation must come before ButterKnife.bind, because the bindings look up children of
        // the inflated layout.
        inflate(getContext(), R.layout.ms_video_rec_layout, this);

        unbinder = ButterKnife.bind(this);
        recordProgressView.setProgress(0);

        //加载道具资源
        if (AppConstants.propList != null && AppConstants.propList.size() > 0) {
            // The effect context and asset package manager are set only in this branch.
            // applyPropEffect relies on both, and the prop button is made visible only here.
            NvAssetManager.init(getContext());
            mNvsEffectSdkContext = getEffectContext();
            mAssetPackageManager = mNvsEffectSdkContext.getAssetPackageManager();
            llProp.setVisibility(VISIBLE);
        }

        // 录制界面的点击事件初始化
        setListener();
    }

    /**
     * 视频倍速拍摄倍数
     */
    private void setRecordTime(float duration) {
        // Fills the horizontal speed picker. duration is in seconds and is captured by the click
        // listener to recompute MAX_CAPTURE_TIME.
        recordTimeAdapter = new RecordTimeAdapter();
        LinearLayoutManager indexManager = new LinearLayoutManager(getContext());
        indexManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcyRecordTime.setLayoutManager(indexManager);
        rcyRecordTime.setAdapter(recordTimeAdapter);
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        List<String> recordTimeList = new ArrayList<>();

        recordTimeList.add("更快");
        recordTimeList.add("快");
        recordTimeList.add("正常(默认)");
        recordTimeList.add("慢");
        recordTimeList.add("更慢");
        recordTimeList.add("最慢");

        // Position 2 matches the starting speed of 1.0, so the checked item agrees with the speed
        // field before any tap.
        recordTimeAdapter.setCheckPosition(2);// 选中正常(默认)
        recordTimeAdapter.setNewData(recordTimeList);

        recordTimeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the item that is already checked does nothing, so the scaling below is never
            // applied twice.
            if (recordTimeAdapter.getCheckPosition() != position) {
                recordTimeAdapter.setCheckPosition(position);

                // Dividing by the old speed undoes the scaling from the last setPlaySpeed. For
                // example, a begin of 2.2 at speed 1.1 returns to 2.0 before the new speed is
                // applied.
                if (lyricView.getLrc() != null && lyricView.getLrc().size() > 0) {
                    for (int i = 0; i < lyricView.getLrc().size(); i++) {
                        lyricView.getLrc().get(i).setBegin(lyricView.getLrc().get(i).getBegin() / speed);
                        lyricView.getLrc().get(i).setEnd(lyricView.getLrc().get(i).getEnd() / speed);
                    }
                }

                // Positions 0 to 5 map to speeds 0.8 to 1.3 in steps of 0.1. Any other position
                // falls back to 1.0.
                switch (position) {
                    case 0:
                        speed = 0.8f;
                        break;
                    case 1:
                        speed = 0.9f;
                        break;
                    case 2:
                        speed = 1.0f;
                        break;
                    case 3:
                        speed = 1.1f;
                        break;
                    case 4:
                        speed = 1.2f;
                        break;
                    case 5:
                        speed = 1.3f;
                        break;
                    default:
                        speed = 1.0f;
                        break;
                }
                // 录制时间设置
                MAX_CAPTURE_TIME = (int) (duration * speed * 1000000);
                recordProgressView.setMaxDuration(MAX_CAPTURE_TIME);
                recordProgressView.setMinDuration(MAX_CAPTURE_TIME);
                // 录制的时候影响吧原视频以及背景音乐的时间
                setPlaySpeed();
            }
        });
    }

    /**
     * 视频播放的速度控制
     */
    private void setPlaySpeed() {
        // Multiplies each lyric begin and end by the current speed. With speed 1.2, a line
        // spanning 2.0–4.0 becomes 2.4–4.8.
        if (lyricView.getLrc() != null && lyricView.getLrc().size() > 0) {
            for (int i = 0; i < lyricView.getLrc().size(); i++) {
                lyricView.getLrc().get(i).setBegin(lyricView.getLrc().get(i).getBegin() * speed);
                lyricView.getLrc().get(i).setEnd(lyricView.getLrc().get(i).getEnd() * speed);
            }
        }
        if (musicPlayer != null) {
            // Players run at the inverse rate, so speed 1.2 plays at about 0.833. Reference audio
            // then lasts as long as the stretched recording window.
            musicPlayer.setRate(1.0f / speed);
        }
        if (mTxvSmallPlayer != null) {
            mTxvSmallPlayer.setRate(1.0f / speed);
        }
        if (mTxvSamplePlayer != null) {
            mTxvSamplePlayer.setRate(1.0f / speed);
        }
    }

    /**
     * Every view click goes through onClick. Voice picks come back through onClickVoiceChanger,
     * and prop picks through the listener below.
     */
    private void setListener() {
        llGridLine.setOnClickListener(this);
        llSoundEffect.setOnClickListener(this);
        liveWindow.setOnClickListener(this);
        llSwitchCamera.setOnClickListener(this);
        llBeautyStyle.setOnClickListener(this);
        llFaceBeauty.setOnClickListener(this);

        llBodyBeauty.setOnClickListener(this);
        llMakeUp.setOnClickListener(this);

        rlRecordVideo.setOnClickListener(this);
        viewRecordClickShot.setOnClickListener(this);
        llRephotograph.setOnClickListener(this);
        bthSkipTheWaitingFor.setOnClickListener(this);
        voiceControlView.setVoiceCheckListener(this);
        llRecordSpeedTitle.setOnClickListener(this);

        llProp.setOnClickListener(this);
        propControlView.setPropCheckListener(new PropCheckListener() {
            @Override
            public void onClickPropChanger(PropBean propBean) {
                // A null prop is ignored. propId is stored before the package is installed and
                // applied.
                if (propBean != null) {
                    propId = propBean.getId();
                    applyPropEffect(propBean.getEffectPackageFilePath(), propBean.getLicPath());
                }
            }

            @Override
            public void onClickPropClear() {
                // Does nothing before the beauty effect exists. Otherwise an empty scene id
                // removes the current prop.
                if (mArSceneFaceEffect == null) {
                    return;
                }
                mArSceneFaceEffect.setStringVal("Scene Id", "");
            }
        });
    }

    @Override
    public void onClick(View v) {
        // 录制显示界面的一些参数设置
        if (v.getId() == R.id.ll_grid_line) {
            // Toggles the stored "gridLine" flag and sets visibility from the old value. A stored
            // true is saved as false and the lines are hidden.
            boolean isPaintGrawGridLine = SPUtils.getInstance().getBoolean("gridLine");

            SPUtils.getInstance().put("gridLine", !isPaintGrawGridLine);
            recordVideoLines.setVisibility(isPaintGrawGridLine ? View.GONE : View.VISIBLE);

        } else if (v.getId() == R.id.ll_sound_effect) {
//            配音
            if (voiceControlView.getVisibility() == View.GONE) {
                // The enter animation runs only when the panel was hidden, so a repeat tap does
                // not replay it.
                voiceControlView.setVisibility(View.VISIBLE);
                Animation enterAnim = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_enter);
                voiceControlView.startAnimation(enterAnim);
            }
            beautyControlView.setVisibility(GONE);
            // Type 2 closes the prop panel, so only the voice panel stays open.
            dismissVoiceControlView(2);
        } else if (v.getId() == R.id.liveWindowExt || v.getId() == R.id.rl_record_video) {
            // A tap on the preview or the record area hides the teleprompter keyboard in style 1,
            // the beauty panel, and both side panels.
            if (style == 1) {
                recordTeleprompterView.hideSoftInput();
            }
            if (beautyControlView.getVisibility() == View.VISIBLE) {
                beautyControlView.setVisibility(GONE);
                Animation enterAnim = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_exit);
                beautyControlView.startAnimation(enterAnim);
            }
            dismissVoiceControlView(3);
        } else if (v.getId() == R.id.ll_switch_camera) {
            // 切换前后摄像头
            llSwitchCamera.setEnabled(false);
            // Flips between devices 0 and 1. The button stays disabled until
            // onCaptureDevicePreviewStarted or a failed start enables it again.
            m_currentDeviceIndex = (m_currentDeviceIndex == 0 ? 1 : 0);
            startCapturePreview(true);

        } else if (v.getId() == R.id.ll_beauty_style) {
            //美型
            beautyControlView.showBeauty("style");
            dismissVoiceControlView(3);
        } else if (v.getId() == R.id.ll_face_beauty) {
            //美颜效果
            beautyControlView.showBeauty("skin");
            dismissVoiceControlView(3);
        } else if (v.getId() == R.id.ll_body_beauty) {
            //美体
            beautyControlView.showBeauty("shape");
            dismissVoiceControlView(3);
        } else if (v.getId() == R.id.ll_make_up) {
            //美妆（原滤镜）
            beautyControlView.showBeauty("filter");
            dismissVoiceControlView(3);
        } else if (v.getId() == R.id.ll_prop) {
            if (propControlView.getVisibility() == View.GONE) {
                // Opens the prop panel, and type 1 then closes the voice panel, so the two panels
                // never stay open together.
                propControlView.setVisibility(View.VISIBLE);
                Animation enterAnim = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_enter);
                propControlView.startAnimation(enterAnim);
            }
            beautyControlView.setVisibility(GONE);
            dismissVoiceControlView(1);
        } else if (v.getId() == R.id.view_record_click_shot) {
            //开始录制
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The battery check needs API 23 or later. Only levels from 1 to 9 block
                // recording, so a reported 0 or below lets it continue.
                BatteryManager batteryManager = (BatteryManager) getContext().getSystemService(Context.BATTERY_SERVICE);
                int  currentLevel = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
                //当前电量小于百分之10时，不允许使用该功能
                if (currentLevel < 10 && currentLevel > 0) {
                    ToastUtils.showLong("电量不足10%，暂不能拍摄，请先充电!");
                    return;
                }
            }

            // The shoot button and speed picker are locked so the speed cannot change during the
            // countdown.
            viewRecordClickShot.setEnabled(false);
            rcyRecordTime.setVisibility(View.GONE);
            llRecordSpeed.setVisibility(View.GONE);
            showCountDownTimer();
        } else if (v.getId() == R.id.ll_rephotograph) {
            //重拍
            rephotograph();


        } else if (v.getId() == R.id.bthSkipTheWaitingFor) {
            //跳过倒计时
            if (myCountDownTimer != null) {
                // Cancels the countdown, clears its animation, hides the overlay and starts
                // recording at once. It does nothing if the timer already ended.
                myCountDownTimer.cancel();
                myCountDownTimer = null;
                if (btnCountDownTimer.getAnimation() != null) {
                    btnCountDownTimer.clearAnimation();
                }
                btnCountDownTimer.setVisibility(INVISIBLE);
                imgCountDownTimerBg.setVisibility(INVISIBLE);
                realStartRecording();
            }
        } else if (v.getId() == R.id.ll_record_speed_title) {
            // Toggles the speed tip and swaps the arrow icon to match its new state.
            if (tvRecordSpeedTip.getVisibility() == VISIBLE) {
                tvRecordSpeedTip.setVisibility(GONE);
                ivRecordSpeed.setImageResource(R.mipmap.icon_bottom_arrow);
            } else {
                tvRecordSpeedTip.setVisibility(VISIBLE);
                ivRecordSpeed.setImageResource(R.mipmap.icon_top_arrow);
            }
        }

    }

    /**
     * 点击重新拍摄操作
     */
    public void rephotograph() {
        // 重拍
        rephotograph = true;// 重拍
        // Clearing the face flag means a new take must detect a face again.
        isFace = false;
        // The speed picker returns only when no background music is set, matching setRecordId.
        if (mVoiceUrl == null) {
            rcyRecordTime.setVisibility(View.VISIBLE);
            llRecordSpeed.setVisibility(View.VISIBLE);
        }

        // In teleprompter mode, shows the editable script again in place of the scrolling lyrics.
        if (style == 1) {
            lyricView.setVisibility(GONE);
            recordTeleprompterView.setVisibility(VISIBLE);
        }

        viewRecordClickShot.setEnabled(true);
        // rephotograph must already be true here, because the engine's finish callback reads it to
        // restore the idle layout instead of delivering the file.
        stopRecording();
    }

    /**
     * 对重新拍摄或者重新配音的时候对拍摄界面的一些初始化
     */
    public void reset() {
        // 停止拍摄，要初始化一些参数
        rephotograph = true;
        isFace = false;
        // Speed goes back to 1.0, undoing the lyric, cap and player-rate scaling like a picker change.
        if (speed != 1.0f) {
            if (lyricView.getLrc() != null && lyricView.getLrc().size() > 0) {
                for (int i = 0; i < lyricView.getLrc().size(); i++) {
                    lyricView.getLrc().get(i).setBegin(lyricView.getLrc().get(i).getBegin() / speed);
                    lyricView.getLrc().get(i).setEnd(lyricView.getLrc().get(i).getEnd() / speed);
                }
            }
            MAX_CAPTURE_TIME = Math.round(MAX_CAPTURE_TIME / speed);
            recordProgressView.setMaxDuration(MAX_CAPTURE_TIME);
            recordProgressView.setMinDuration(MAX_CAPTURE_TIME);
            speed = 1.0f;
            setPlaySpeed();
            if (recordTimeAdapter != null) {
                recordTimeAdapter.setCheckPosition(2);
                recordTimeAdapter.notifyDataSetChanged();
            }
        }
        rcyRecordTime.setVisibility(View.GONE);
        llRecordSpeed.setVisibility(View.GONE);
        viewRecordClickShot.setEnabled(true);
        viewRecordClickShot.setVisibility(View.VISIBLE);
        viewRecordPauseShot.setVisibility(View.GONE);
        llRephotograph.setVisibility(View.GONE);
        llSoundEffect.setVisibility(changeVoiceFlag ? VISIBLE : GONE);
        if (!soundRecordingFlag) {
            llGridLine.setVisibility(View.VISIBLE);
            recordSmallVideoLayout.setVisibility(View.VISIBLE);
            llBeauty.setVisibility(View.VISIBLE);
        }

        recordProgressTime.setVisibility(View.INVISIBLE);
        recordProgressView.setVisibility(GONE);
        lyricView.setPlayerTime(0);

        if (recordListener != null) {
            recordListener.resetRecording();
        }
        // Stops only when the engine is not just previewing, so an active recording ends and its
        // finish callback follows.
        if (getCurrentEngineState() != NvsStreamingContext.STREAMING_ENGINE_STATE_CAPTUREPREVIEW) {
            stopRecording();
        }
    }

    /**
     * initView and initData需要界面一起写，所要定义为public
     */
    public void initData() {
        // AR setup starts first and builds the beauty data when it completes. initCapture then
        // registers the engine callbacks and connects the preview window. Both progress limits use
        // whatever MAX_CAPTURE_TIME and MIN_CAPTURE_TIME the caller set beforehand.
        initARSceneModel();// 初始化AR道具model，接着会回调初始化美颜数据
        initCapture();
        recordProgressView.setMaxDuration(MAX_CAPTURE_TIME);
        recordProgressView.setMinDuration(MIN_CAPTURE_TIME);

        llSoundEffect.setVisibility(changeVoiceFlag ? VISIBLE : GONE);

        tvRephotograph.setText(soundRecordingFlag ? getContext().getString(R.string.re_record) : getContext().getString(R.string.rephotograph));

    }

    public void initView() {
        // Repeats the UI half of initData without touching the engine or the effects.
        recordProgressView.setMaxDuration(MAX_CAPTURE_TIME);
        recordProgressView.setMinDuration(MIN_CAPTURE_TIME);
        llSoundEffect.setVisibility(changeVoiceFlag ? VISIBLE : GONE);

        tvRephotograph.setText(soundRecordingFlag ? getContext().getString(R.string.re_record) : getContext().getString(R.string.rephotograph));

    }

    /**
     * 拍摄前展示倒计时动画
     */
    private void showCountDownTimer() {
        // Builds the lyric lines before the countdown, so the script is ready when recording
        // begins.
        showTeleprompter();

        recordSmallVideoLayout.setVisibility(View.GONE);

        if (mTxvSmallPlayer != null) {
            mTxvSmallPlayer.pause();
        }

        llGridLine.setVisibility(View.GONE);

        llSoundEffect.setVisibility(View.GONE);

        bthSkipTheWaitingFor.setVisibility(View.VISIBLE);
        bthSkipTheWaitingFor.setClickable(true);

        // Counts 3 seconds in 1-second ticks. Integer division plus one turns 2999 into 3, 1999
        // into 2 and 999 into 1.
        myCountDownTimer = new CountDownTimer(3000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Runs on every tick, so a panel opened during the countdown is closed again.
                dismissVoiceControlView(3);
                imgCountDownTimerBg.setVisibility(View.VISIBLE);
                btnCountDownTimer.setEnabled(false);
                btnCountDownTimer.setText("" + ((millisUntilFinished / 1000) + 1));
                //淡入动画
                AlphaAnimation alphainimation = new AlphaAnimation(0f, 1f);
                alphainimation.setDuration(1000);
                btnCountDownTimer.startAnimation(alphainimation);
                //淡入时同时放大
                ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 2f, 0.5f, 2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation.setDuration(1000);
                btnCountDownTimer.startAnimation(scaleAnimation);
            }

            public void onFinish() {
                btnCountDownTimer.setVisibility(View.INVISIBLE);
                // Starts the real recording once the last tick ends.
                realStartRecording();
            }
        };
        myCountDownTimer.start();
    }

    /*************录制界面显示歌词****************/
    private void showTeleprompter() {
        // Only style 1 turns the script into timed lyric lines. Other styles leave the lyric view
        // as it is.
        if (style == 1) {
            lyricView.setVisibility(VISIBLE);
            recordTeleprompterView.setVisibility(GONE);
            String currentContent = recordTeleprompterView.getTeleprompterContent();
            if (!TextUtils.isEmpty(currentContent)) {
                // Each character gets an equal share of the recording time. Six seconds over 25
                // characters gives 0.24 s per character.
                double duration = MAX_CAPTURE_TIME / 1000000.0;
                double averageTimePerWord = duration / currentContent.length();

                int charCount = 10;
                // 每10个字一行，每行的开始时间和结束时间根据比例计算
                int row = currentContent.length() / charCount;
                int lastRowCharCount = currentContent.length() % charCount;
                ArrayList<TxLyricBean> lrcList = new ArrayList<>();
                for (int i = 0; i < row; i++) {
                    TxLyricBean lrcBean = new TxLyricBean();
                    lrcBean.setText(currentContent.substring(i * charCount, (i + 1) * charCount));
                    lrcBean.setBegin(i * charCount * averageTimePerWord);
                    lrcBean.setEnd((i + 1) * charCount * averageTimePerWord);
                    lrcList.add(lrcBean);
                }
                // The remainder becomes a last row. In the example it runs from 20 × 0.24 = 4.8 s
                // to 4.8 + 5 × 0.24 = 6.0 s.
                if (lastRowCharCount > 0) {
                    int lastRowIndex = lrcList.size();
                    TxLyricBean lrcBean = new TxLyricBean();
                    lrcBean.setText(currentContent.substring(lastRowIndex * charCount));
                    lrcBean.setBegin(lastRowIndex * charCount * averageTimePerWord);
                    lrcBean.setEnd(lastRowIndex * charCount * averageTimePerWord + lastRowCharCount * averageTimePerWord);
                    lrcList.add(lrcBean);
                }

                lyricView.setVisibility(VISIBLE);
                lyricView.setLrc(lrcList);
                lyricView.init();
            }

        }
    }

    /**
     * 开始录制操作
     */
    private void realStartRecording() {
        // Prepares the UI for a take, then starts the engine through the handler.
        dismissVoiceControlView(3);
        recordStickLayout.setParams();

        // Starts 10 ms later through the handler. The handler checks the engine state, so a second
        // start message never opens a second recording.
        m_captureHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                m_captureHandler.sendEmptyMessage(MESSAGE_STARTRECORDING);
            }
        }, 10);

        // Cleared so the next finish callback delivers the file instead of resetting the screen.
        rephotograph = false;
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }

        if (!soundRecordingFlag) {
            recordSmallVideoLayout.setVisibility(View.VISIBLE);
        }
        imgCountDownTimerBg.setVisibility(View.INVISIBLE);
        bthSkipTheWaitingFor.setVisibility(View.INVISIBLE);
        // 开启录制之后，显示暂停按钮
        viewRecordClickShot.setVisibility(View.GONE);
        viewRecordPauseShot.setVisibility(View.VISIBLE);
        llRephotograph.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化AR场景，完成后初始化美颜美型
     */
    private void initARSceneModel() {
        // 支持AR模块且尚未初始化时，异步初始化AR场景
        mCanUseARFaceType = NvsStreamingContext.hasARModule();
        // Runs the setup only when the AR module exists and setup has not already finished.
        // Otherwise the beauty data is built straight away.
        if (mCanUseARFaceType == 1 && !MsConstants.arSceneFinished) {
            // Setup runs on a pooled thread. Its result returns through the handler, so
            // initBeautyAndShapeData runs on the handler's thread.
            ThreadUtils.getCachedPool().execute(() -> {
                boolean success = MSUtils.initArScene(getContext().getApplicationContext());
                CaptureHandler handler = m_captureHandler;
                if (handler == null) {
                    return;
                }
                if (success) {
                    handler.sendEmptyMessage(INIT_ARSCENE_COMPLETE_CODE);
                } else {
                    handler.sendEmptyMessage(INIT_ARSCENE_FAILURE_CODE);
                }
            });
        } else {
            // 初始化美颜、美型
            initBeautyAndShapeData();
        }
    }

    private void initCapture() {
        if (m_streamingContext == null) {
            return;
        }

        // Callbacks are registered before the device count check, so they are in place even when
        // there is no camera.
        m_streamingContext.setCaptureDeviceCallback(this);
        m_streamingContext.setCaptureRecordingDurationCallback(this);
        m_streamingContext.setCaptureRecordingStartedCallback(this);
        m_streamingContext.setStreamingEngineCallback(this);

        if (m_streamingContext.getCaptureDeviceCount() == 0) {
            return;
        }

        // The switch button appears only when there are at least two capture devices.
        if (m_streamingContext.getCaptureDeviceCount() > 1) {
            llSwitchCamera.setVisibility(View.VISIBLE);
        }

        // The bound liveWindow view is cast to NvsLiveWindowExt. A failed connection only shows a
        // toast.
        if (!m_streamingContext.connectCapturePreviewWithLiveWindowExt((NvsLiveWindowExt) liveWindow)) {
            ToastUtils.showLong("Failed to connect capture preview with livewindow!");
        }

    }

    public void startCapturePreview(boolean isSwitchCamera) {
        // Restarts preview when the camera is being switched or the engine is not already
        // previewing. Otherwise a second call does nothing.
        if (isSwitchCamera || getCurrentEngineState() != NvsStreamingContext.STREAMING_ENGINE_STATE_CAPTUREPREVIEW) {
            // The flag set depends only on whether mCameraMirror is 1.
            int previewFlags = mCameraMirror == 1 ? 2084 : 36;
            if (!m_streamingContext.startCapturePreview(m_currentDeviceIndex, videoCaptureResolution, previewFlags, nvsRational)) {
                // On failure the switch button is enabled again here, because
                // onCaptureDevicePreviewStarted will not run.
                llSwitchCamera.setEnabled(true);
                ToastUtils.showLong("Failed to start capture preview!");
            }
        }
    }

    /**
     * Tears down in order: save the script, clear the static prop id, cancel the countdown, unbind
     * views, drop pending handler work, then strip the engine's audio and video effects.
     */
    public void release() {
        // 页面关闭时强制停止拍摄并释放资源
        if (style == 1) {
            // Saves the teleprompter script before the views are unbound.
            recordTeleprompterView.saveTeleprompter();
        }

        // Cleared because propId is static and would otherwise carry over to the next screen.
        propId = "";
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }

        if (unbinder != null) {
            unbinder.unbind();
        }

        if (m_captureHandler != null) {
            // Removes pending messages, including a delayed recording start, before the handler
            // reference is dropped.
            m_captureHandler.removeCallbacksAndMessages(null);
            m_captureHandler = null;
        }

        if (m_streamingContext != null) {
            m_streamingContext.setCaptureDeviceCallback(null);
            m_streamingContext.setCaptureRecordingDurationCallback(null);
            m_streamingContext.setCaptureRecordingStartedCallback(null);
            m_streamingContext.setStreamingEngineCallback(null);
            // Only a changed voice added capture audio effects, so only then are they removed.
            if (hasChangeVoice) {
                // 选中变声清除掉原有变声
                m_streamingContext.removeAllCaptureAudioFx();
                m_streamingContext.appendBuiltinCaptureAudioFx(null);
            }

            // Stops preview first, then stops any recording still running.
            if (getCurrentEngineState() == NvsStreamingContext.STREAMING_ENGINE_STATE_CAPTUREPREVIEW) {
                m_streamingContext.stop();
            }

            if (getCurrentEngineState() == NvsStreamingContext.STREAMING_ENGINE_STATE_CAPTURERECORDING) {
                stopRecording();
            }

            // The streaming context is shared, so effects, stickers and captions are removed to
            // keep them out of the next capture session.
            m_streamingContext.removeAllCaptureVideoFx();
            m_streamingContext.removeAllCaptureAnimatedSticker();
            m_streamingContext.removeAllCaptureCaption();
            m_streamingContext.removeAllCaptureCompoundCaption();
        }
    }

    public int getCurrentEngineState() {
        // Needs m_streamingContext to be non-null.
        return m_streamingContext.getStreamingEngineState();
    }

    private void startRecording() {
        // Returns early, without any UI change, when MSUtils gives no file path.
        Log.d("ms", "开始拍摄");
        m_captureFilePath = MSUtils.getRecordFilePath();
        if (TextUtils.isEmpty(m_captureFilePath)) {
            return;
        }

        recordProgressTime.setVisibility(View.VISIBLE);
        // Adding 0f to the unit string produces "0.0" followed by the unit.
        recordProgressTime.setText(0f + getResources().getString(R.string.ugckit_unit_second));
        recordProgressView.setVisibility(View.VISIBLE);
        recordProgressView.setProgress(0);
        llBeauty.setVisibility(View.GONE);
        // Progress starts from zero for every take, so the face callback waits for the first tick
        // again.
        progress = 0;

        Hashtable<String, Object> recordOptions = new Hashtable<>();
        // Records at 25 frames per second.
        recordOptions.put("fps", 25);

        // The recording flag depends on whether background music is set. The output file stays the
        // same either way.
        if (!TextUtils.isEmpty(mVoiceUrl)) {
            m_streamingContext.startRecording(m_captureFilePath, 48, recordOptions);
        } else {
            m_streamingContext.startRecording(m_captureFilePath, 32, recordOptions);
        }

        // Tells the listener right after asking the engine to start, before the duration callbacks
        // arrive.
        if (recordListener != null) {
            recordListener.startRecording();
        }

        if (mSplit) {
            // Split videos rewind the sample player with sound, so it plays alongside the take
            // from the start.
            if (mTxvSamplePlayer != null) {
                mTxvSamplePlayer.setLoop(false);
                mTxvSamplePlayer.seek(0);
                mTxvSamplePlayer.setMute(false);
            }
        }

        if (mTxvSmallPlayer != null) {
            // If the small player is enlarged, it shrinks to 126 dp wide with a 16:9 height. At
            // density 3 that is 378 × 672 px, and the reduce and enlarge icons swap.
            if (recordSmallVideoLayout.findViewById(R.id.enlarge).getVisibility() == View.VISIBLE) {
                RelativeLayout.LayoutParams layoutParams = (LayoutParams) videoPlayLayout.getLayoutParams();
                layoutParams.width = AndroidUtil.dip2px(getContext(), 126);
                layoutParams.height = (int) (layoutParams.width * 16 / 9f);
                videoPlayLayout.setLayoutParams(layoutParams);
                recordSmallVideoLayout.findViewById(R.id.reduce).setVisibility(View.VISIBLE);
                recordSmallVideoLayout.findViewById(R.id.enlarge).setVisibility(View.INVISIBLE);
            }
            // Rewinds the small player and stops it looping, so it tracks the take once from the
            // start.
            mTxvSmallPlayer.setLoop(false);
            mTxvSmallPlayer.seek(0);
            if (mSplit) {
                // 录制界面选择了配音就无叠加音频了
                if (mCaptureType.equals("v")) {
                    mTxvSmallPlayer.setMute(true);
                }
                if (mCaptureType.equals("av")) {
                    mTxvSmallPlayer.setMute(true);
                }
            } else {
                if (mCaptureType.equals("av")) {
                    mTxvSmallPlayer.setMute(true);
                }
                if (mCaptureType.equals("v")) {
                    mTxvSmallPlayer.setMute(true);
                }
            }
        }

        //开始录制后 打开 语音转换 识别
        if (asr != null) {
            // Starts speech recognition together with the recording. stopRecording stops it.
            asr.send("asr.start", "{}", null, 0, 0);
        }

        if (!TextUtils.isEmpty(mVoiceUrl)) {
            // musicPlayer must be set whenever mVoiceUrl is non-empty. Music starts after the
            // engine and plays once.
            musicPlayer.startVodPlay(mVoiceUrl);
            musicPlayer.setLoop(false);
        }
    }

    /**
     * viewType 取值1、2、3
     * 1、关闭变声面板
     * 2、关闭道具面板
     * 3、全部关闭
     */
    public void dismissVoiceControlView(int viewType) {
        // Type 1 or 3 closes the voice panel, and type 2 or 3 closes the prop panel.
        if (voiceControlView.getVisibility() == VISIBLE && (viewType == 1 || viewType == 3)) {
            voiceControlView.setVisibility(View.GONE);
            // Pauses the voice preview when its panel closes, then unmutes the small player that
            // onClickVoiceChanger had muted.
            releaseMusicPlayer();
            Animation enterAnim = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_exit);
            voiceControlView.startAnimation(enterAnim);
            if (mTxvSmallPlayer != null) {
                mTxvSmallPlayer.setMute(false);
            }
        }

        if (propControlView.getVisibility() == VISIBLE && (viewType == 2 || viewType == 3)) {
            propControlView.setVisibility(View.GONE);
            Animation enterAnim = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_exit);
            propControlView.startAnimation(enterAnim);
        }

    }

    private void releaseMusicPlayer() {
        // Only pauses. The player is kept for later previews and recordings.
        if (musicPlayer != null) {
            musicPlayer.pause();
        }
    }

    private void stopRecording() {
        // The engine then calls onCaptureRecordingFinished, which reads the rephotograph flag.
        // Speech recognition stops here as well.
        m_streamingContext.stopRecording();
        if (asr != null) {
            //停止 语音转换和识别
            asr.send("asr.stop", "{}", null, 0, 0);
        }
    }

    // 美颜美型数据初始化
    private void initBeautyAndShapeData() {
        // Runs only once. Later calls find mArSceneFaceEffect built and return; only the beauty
        // switch rebuilds the effects.
        if (mArSceneFaceEffect == null) {
            // Makeup is set up before beauty, and the makeup template is applied only after both
            // helpers exist.
            mMakeupHelper = new MakeupHelper(m_streamingContext, true, true);
            mMakeupHelper.checkBuildCaptureArSceneFx();

            mBeautyHelper = new BeautyHelper(m_streamingContext);
            mArSceneFaceEffect = mBeautyHelper.buildCaptureBeautyFx(true, true, true);
            mBeautyHelper.enableCaptureBeauty(true);
            mBeautyHelper.enableCaptureAdvancedBeauty(true);
            mBeautyHelper.enableCaptureShape(true);
            mBeautyHelper.enableCaptureShapeNew(true);

            setMakeUp();

            // Hands the shared effect and helper to the beauty panel so its controls change the
            // live capture effect.
            beautyControlView.setNvsCaptureVideoFx(mArSceneFaceEffect, mBeautyHelper);
            beautyControlView.setBeautyEnableListener(new BeautyEnableListener() {
                @Override
                public void switchChangeListener(boolean selected) {
                    // 打开开关时重新绑定美颜、美型
                    if (selected) {
                        // Turning the switch back on rebuilds makeup and beauty and gives the
                        // panel the new effect. Turning it off leaves the effects to the panel.
                        mMakeupHelper.checkBuildCaptureArSceneFx();
                        setMakeUp();
                        mArSceneFaceEffect = mBeautyHelper.buildCaptureBeautyFx(true, true, true);
                        beautyControlView.setNvsCaptureVideoFx(mArSceneFaceEffect, mBeautyHelper);
                    }
                }
            });
        }
    }

    // 录制相关回调初始化
    public void setRecordListener(RecordListener recordListener) {
        // Optional listener. Every call site checks it for null.
        this.recordListener = recordListener;
    }

    @Override
    public void onClickVoiceChanger(int selectPos) {
        // hasChangeVoice starts true and is set back to false for the original voice. The preview
        // plays a bundled clip for the chosen effect.
        try {
            hasChangeVoice = true;
            String paths;
            musicPlayer.pause();

            // Positions 1–6 each pick one bundled voice clip. Any other position plays the
            // original clip.
            switch (selectPos) {
                case 1:
                    paths = "sounds/男生.mp3";
                    break;
                case 2:
                    paths = "sounds/混响.mp3";
                    break;
                case 3:
                    paths = "sounds/女声.mp3";
                    break;
                case 4:
                    paths = "sounds/卡通.mp3";
                    break;
                case 5:
                    paths = "sounds/回声.mp3";
                    break;
                case 6:
                    paths = "sounds/怪兽.mp3";
                    break;
                default:
                    hasChangeVoice = false;
                    paths = "sounds/原声.mp3";
                    break;
            }
            // Mutes both video players so only the voice preview is heard.
            if (mTxvSmallPlayer != null) {
                mTxvSmallPlayer.setMute(true);
            }
            if (mTxvSamplePlayer != null) {
                mTxvSamplePlayer.setMute(true);
            }

            // Bundled clips are read through the asset file prefix. Any exception here is only
            // printed.
            musicPlayer.startVodPlay("file:///android_asset/" + paths);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*******************以下提供出去的都用作界面传值控制*********************/
    public RecordTeleprompterView getRecordTeleprompterView() {
        // Views handed to the hosting screen so it can fill and control them directly.
        return recordTeleprompterView;
    }

    public TxLyricView getTxLyricView() {
        return lyricView;
    }

    public LinearLayout getBeauty() {
        return llBeauty;
    }

    public RecordStickLayout getRecordStickLayout() {
        return recordStickLayout;
    }

    public RecordSmallVideoLayout getRecordSmallVideoLayout() {
        return recordSmallVideoLayout;
    }

    public LinearLayout getRecordTopLayout() {
        return recordTopLayout;
    }

    public RelativeLayout getRecordVideoLayout() {
        return recordVideo;
    }

    public RelativeLayout getRecordSampleVideoLayout() {
        return recordSampleVideoLayout;
    }

    @Override
    public void onCaptureRecordingDuration(int captureDeviceIndex, long timeStamp) {
        // The callback runs on an engine thread. The timestamp goes to CaptureHandler in a Bundle
        // so the UI updates on the handler's thread.
        Message message = new Message();
        message.what = MESSAGE_REFRESHTHUMB;
        Bundle bundle = new Bundle();
        bundle.putLong("progress", timeStamp);
        message.setData(bundle);
        CaptureHandler handler = m_captureHandler;
        if (handler == null) {
            return;
        }
        handler.sendMessage(message);
    }

    @Override
    public void onCaptureRecordingStarted(int captureDeviceIndex) {
        MyLogUtil.d("onCaptureRecordingStarted" + captureDeviceIndex);
        // Face detection is wired only when the beauty effect exists and this is not voice-over
        // recording.
        if (mArSceneFaceEffect != null && !soundRecordingFlag) {
            NvsARSceneManipulate arSceneManipulate = mArSceneFaceEffect.getARSceneManipulate();
            if (arSceneManipulate != null) {
                arSceneManipulate.setDetectionMode(131072);
                arSceneManipulate.setARSceneCallback(new NvsARSceneManipulate.NvsARSceneManipulateCallback() {
                    @Override
                    public void notifyFaceFeatureInfos(List<NvsARSceneManipulate.NvsFaceFeatureInfo> faceFeatureInfos) {
                        // An empty list is ignored, so a face only counts when one is reported.
                        if (faceFeatureInfos.size() <= 0) {
                            return;
                        }
                        // A face counts only once recording time has passed zero. The callback
                        // then removes itself, so later frames cost nothing.
                        if (progress > 0) {
                            isFace = true;
                            arSceneManipulate.setARSceneCallback(null);
                        }
                    }

                    @Override
                    public void notifyFaceBoundingRect(List<NvsARSceneManipulate.NvsFaceBoundingRectInfo> faceBoundingRectInfos) {
                    }

                    @Override
                    public void notifyHandFeatureInfos(List<NvsARSceneManipulate.NvsHandFeatureInfo> handFeatureInfos) {
                    }

                    @Override
                    public void notifyCustomAvatarRealtimeResourcesPreloaded(boolean succeed) {
                    }

                    @Override
                    public void notifyDetectionTimeCost(float costTime) {
                    }

                    @Override
                    public void notifyTotalTimeCost(float costTime) {
                    }
                });
            }
        }
    }

    @Override
    public void onStreamingEngineStateChanged(int engineState) {
        MyLogUtil.d("onStreamingEngineStateChanged" + engineState);
    }

    @Override
    public void onFirstVideoFramePresented(NvsTimeline timeline) {
        MyLogUtil.d("onFirstVideoFramePresented");
    }

    @Override
    public void onCaptureDeviceCapsReady(int captureDeviceIndex) {
        MyLogUtil.d("onCaptureDeviceCapsReady" + captureDeviceIndex);
    }

    @Override
    public void onCaptureDevicePreviewResolutionReady(int captureDeviceIndex) {
        MyLogUtil.d("onCaptureDevicePreviewResolutionReady" + captureDeviceIndex);
    }

    @Override
    public void onCaptureDevicePreviewStarted(int captureDeviceIndex) {
        // Shows the grid if the stored setting asks for it, and enables the switch button that
        // onClick disabled.
        if (SPUtils.getInstance().getBoolean("gridLine")) {
            recordVideoLines.setVisibility(View.VISIBLE);
        }
        llSwitchCamera.setEnabled(true);
        MyLogUtil.d("onCaptureDevicePreviewStarted" + captureDeviceIndex);
    }

    @Override
    public void onCaptureDeviceError(int captureDeviceIndex, int errorCode) {
        // Device errors are only logged.
        MyLogUtil.d("onCaptureDeviceError" + captureDeviceIndex + "****" + errorCode);
    }

    @Override
    public void onCaptureDeviceStopped(int captureDeviceIndex) {
        MyLogUtil.d("onCaptureDeviceStopped" + captureDeviceIndex);
    }

    @Override
    public void onCaptureDeviceAutoFocusComplete(int captureDeviceIndex, boolean isFocusPeaked) {
        MyLogUtil.d("onCaptureDeviceAutoFocusComplete" + captureDeviceIndex + "****" + isFocusPeaked);
    }

    /**
     * 停止拍摄回调
     */
    @Override
    public void onCaptureRecordingFinished(int captureDeviceIndex) {
        // Music pauses whether the take is kept or thrown away.
        releaseMusicPlayer();

        // 非重拍时才回调录制完成，重拍时恢复拍摄前界面
        if (!rephotograph) {
            if (mTxvSamplePlayer != null) {
                mTxvSamplePlayer.pause();
            }

            if (mTxvSmallPlayer != null) {
                mTxvSmallPlayer.pause();
            }

            // Both players are paused and cached resources freed before the file is checked.
            m_streamingContext.clearCachedResources(false);
            Log.d("ms", "拍摄完成回调onCaptureRecordingFinished");
            // A readable output file is passed to the listener together with the face flag and
            // speed.
            if (m_streamingContext.getAVFileInfo(m_captureFilePath) != null) {
                if (recordListener != null) {
                    // Without finished AR setup the face check cannot run, so the take is treated
                    // as containing a face.
                    if (!MsConstants.arSceneFinished) {
                        isFace = true;
                    }

                    // 录制完成回调到父界面
                    recordListener.onRecordCompleted(m_captureFilePath, isFace, speed);
                }
            } else {
                ToastUtils.showLong("拍摄文件不存在，请返回重新拍摄");
                // A missing file stores DISABLE_ANDROID_CAMERA2 as true and reports an error to
                // the listener.
                SPUtils.getInstance().put("DISABLE_ANDROID_CAMERA2", true);
                if (recordListener != null) {
                    recordListener.recordingError();
                }
            }
            AppConstants.saveMsLog = false;
        } else {
            // Re-shoot path: the players loop again, the sample player is muted, and the idle
            // layout returns.
            if (mTxvSamplePlayer != null) {
                mTxvSamplePlayer.setLoop(true);
                mTxvSamplePlayer.rePlay();
                mTxvSamplePlayer.setMute(true);
            }

            if (mTxvSmallPlayer != null) {
                mTxvSmallPlayer.setLoop(true);
                mTxvSmallPlayer.rePlay();
                mTxvSmallPlayer.setMute(false);
            }

            viewRecordClickShot.setVisibility(View.VISIBLE);
            viewRecordPauseShot.setVisibility(View.GONE);
            llRephotograph.setVisibility(View.GONE);
            llSoundEffect.setVisibility(changeVoiceFlag ? VISIBLE : GONE);

            if (!soundRecordingFlag) {
                llGridLine.setVisibility(View.VISIBLE);
                recordSmallVideoLayout.setVisibility(View.VISIBLE);
                llBeauty.setVisibility(View.VISIBLE);
            }
            recordProgressTime.setVisibility(View.INVISIBLE);
            recordProgressView.setVisibility(GONE);
            lyricView.setPlayerTime(0);

            // Clears the stickers placed by setParams at the start of the take.
            recordStickLayout.dismissAllStick();
            if (recordListener != null) {
                recordListener.resetRecording();
            }
        }
    }

    @Override
    public void onCaptureRecordingError(int point) {
        MyLogUtil.d("onCaptureRecordingError" + point);
    }

    /**
     * ****************************道具拍摄-start*****************************
     */
    private NvsEffectSdkContext getEffectContext() {
        // Double-checked creation locked on the effect context class. The existing instance is
        // used first, and a new one is made from the bundled license only when none exists.
        if (mNvsEffectSdkContext == null) {
            synchronized (NvsEffectSdkContext.class) {
                if (mNvsEffectSdkContext == null) {
                    mNvsEffectSdkContext = NvsEffectSdkContext.getInstance();
                    if (mNvsEffectSdkContext == null) {
                        mNvsEffectSdkContext = NvsEffectSdkContext.init(getContext().getApplicationContext(), "assets:/lic/31231-1357-c8f6f84c02ad554c23070d5b60fa3f86.lic", 24);
                    }
                }
            }
        }
        return mNvsEffectSdkContext;
    }

    private void applyPropEffect(String filePath, String license) {
        // Installs the package through NvAssetManager, whose uuid becomes the scene id. It also
        // installs into the effect context's package manager.
        NvAsset nvAsset = NvAssetManager.sharedInstance().installAssetPackage(filePath, license, 15, m_streamingContext);

        StringBuilder errorMessage = new StringBuilder();
        mNvsEffectSdkContext.getAssetPackageManager().installAssetPackage(filePath, license, 6, false, errorMessage);
        String packageId = nvAsset.uuid;
        MyLogUtil.d("arSceneAssetPackageContainWarp==" + mAssetPackageManager.isARSceneAssetPackageContainWarp(packageId) + " arSceneAssetPackageContainFaceMesh==" + mAssetPackageManager.isARSceneAssetPackageContainFaceMesh(packageId));
        showPropsToast(packageId);
        if (mArSceneFaceEffect == null) {
            return;
        }
        // The camera field of view is applied before the scene id, so the prop loads with its own
        // setting.
        NvsAssetPackageManager.ARSceneCameraPreset arSceneCameraPreset = mAssetPackageManager.getARSceneAssetPackageCameraPreset(packageId);
        if (arSceneCameraPreset != null) {
            float cameraFov = arSceneCameraPreset.fovy;
            mArSceneFaceEffect.setFloatVal("Face Camera Fovy", cameraFov);
        }
        // Switching the scene id replaces the prop currently shown.
        mArSceneFaceEffect.setStringVal("Scene Id", packageId);
    }


    private void showPropsToast(String packageId) {
        // Shows the package's prompt text, if it has one, as a long toast.
        NvsAssetPackageManager assetPackageManager = m_streamingContext.getAssetPackageManager();
        if (assetPackageManager == null) {
            return;
        }

        String prompt = assetPackageManager.getARSceneAssetPackagePrompt(packageId);
        if (!TextUtils.isEmpty(prompt)) {
            ToastUtils.showLong(prompt);
        }
    }


    /**
     * ****************************道具拍摄-end*****************************
     */


    /**
     * ****************************美妆拍摄-start*****************************
     */

    private void setMakeUp() {
        // Reads the beauty template from "beautytemplate" under AppConstants.sdcardDir. Nothing is
        // applied when parsing gives null.
        BeautyTemplateInfo beautyTemplateInfo = MSUtils.parseBeautyTemplateInfo(AppConstants.sdcardDir + File.separator + "beautytemplate");
        if (beautyTemplateInfo != null) {
            MSUtils.applyBeautyTemplate(mMakeupHelper, beautyTemplateInfo);
        }
    }

    /*******美妆拍摄-end******/

    public void setTeleprompterDuration(float duration) {
        // Passes the same duration in seconds to the teleprompter and to the speed picker's time
        // cap.
        recordTeleprompterView.setDuration(duration);
        setRecordTime(duration);
    }

    public void setRecordId(int id) {
        // The speed picker appears only for id 200 with no background music.
        if (id == 200 && mVoiceUrl == null) {
            rcyRecordTime.setVisibility(View.VISIBLE);
            llRecordSpeed.setVisibility(View.VISIBLE);
        }
    }

    public void setRecordTitleVisible(boolean isShow) {
        // Only changes the speed title while the picker itself is shown.
        if (rcyRecordTime.getVisibility() == VISIBLE) {
            llRecordSpeed.setVisibility(isShow ? VISIBLE : GONE);
        }

    }

    /**
     * Passed to startCapturePreview, so a change affects only the next preview start.
     */
    private int videoCaptureResolution = 2;

    public void setVideoCaptureResolution(int videoCaptureResolution) {
        this.videoCaptureResolution = videoCaptureResolution;
    }


    /**
     * Handles messages for the view on the thread that constructed it. Every case returns early
     * once the view has been collected.
     */
    class CaptureHandler extends Handler {

        WeakReference<MsRecordView> mWeakReference;

        public CaptureHandler(MsRecordView mapActivity) {
            mWeakReference = new WeakReference<>(mapActivity);
        }

        @Override
        public void handleMessage(Message msg) {

            MsRecordView activity = mWeakReference.get();
            if (activity == null || activity.m_captureHandler == null) {
                return;
            }

            switch (msg.what) {
                case MESSAGE_REFRESHTHUMB:
                    // Late ticks after recording has stopped are dropped.
                    if (getCurrentEngineState() != NvsStreamingContext.STREAMING_ENGINE_STATE_CAPTURERECORDING) {
                        return;
                    }
                    progress = msg.getData().getLong("progress");
                    DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
                    // A timestamp of 2345678 µs shows "2.3" seconds. That rounded value also
                    // drives the lyrics and the sticker timeline.
                    String str = df.format(progress / 1000000f);
                    recordProgressTime.setText(str + getResources().getString(R.string.ugckit_unit_second));
                    recordProgressView.setProgress((int) progress);
                    lyricView.setPlayerTime(Float.parseFloat(str));
                    // 设置录制文字时间轴
                    recordStickLayout.checkTimeStick(Float.parseFloat(str), speed);
                    // Reaching the cap calls stopRecording, which leads to
                    // onCaptureRecordingFinished.
                    if (progress >= MAX_CAPTURE_TIME) {
                        activity.stopRecording();
                    }
                    break;
                case MESSAGE_STARTRECORDING:
                    // Starts only when the engine is not already recording.
                    if (activity.getCurrentEngineState() != NvsStreamingContext.STREAMING_ENGINE_STATE_CAPTURERECORDING) {
                        activity.startRecording();
                    }
                    break;
                // On success, the shared flag is set and the beauty and shape effects are built.
                case INIT_ARSCENE_COMPLETE_CODE:
                    // AR初始化成功
                    MsConstants.arSceneFinished = true;
                    // 初始化美颜、美型
                    initBeautyAndShapeData();
                    break;
                // On failure the beauty data is not built here, so mArSceneFaceEffect stays null.
                case INIT_ARSCENE_FAILURE_CODE:
                    // AR初始化失败
                    MsConstants.arSceneFinished = false;
                    break;
            }
        }
    }

}
