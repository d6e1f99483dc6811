/*
 * Runs the camera screen for one task segment and returns a finished clip to the caller. It reads
 * the routed extras, places the camera view next to an optional follow-shot sample, and hands the
 * recorded clip through a chain of optional steps: a speed change, a background-music mix
 * (NvsTimeline compile, with an FFmpeg fallback), a re-time trim, and a side-by-side or stacked
 * split composition. Each asynchronous step reports back through FFHandler. ffmpegExecuteSuccess
 * then picks the next step from the shared fields videoSpeed, musicCompose, mSplit and mSplitFlag.
 * Success returns recordId as the result code with the output path, speech text, face flag and
 * section id; back, errors and a refused permission return 300.
 */
package com.renverix.video.ui.camera;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.FFprobe;
import com.arthenica.mobileffmpeg.MediaInformation;
import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.bumptech.glide.Glide;
import com.meicam.sdk.NvsAVFileInfo;
import com.meicam.sdk.NvsRational;
import com.meicam.sdk.NvsTimeline;
import com.renverix.video.R;
import com.renverix.video.api.ApiService;
import com.renverix.video.app.AppViewModelFactory;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.constants.TrackingEvent;
import com.renverix.video.constants.Trakings;
import com.renverix.video.model.ResponseBean;
import com.renverix.video.model.TxLyricBean;
import com.renverix.video.model.task.TaskDetailBgImg;
import com.renverix.video.model.task.TaskDetailExampleVideo;
import com.renverix.video.model.task.TaskDetailPreviewHiddenVideo;
import com.renverix.video.model.task.TaskDetailPreviewShowVideo;
import com.renverix.video.model.task.TaskDetailRules;
import com.renverix.video.model.task.TaskDetailSubText;
import com.renverix.video.model.task.TaskDetailVideoPosition;
import com.renverix.video.model.task.UGCTaskDetailSticker;
import com.renverix.video.ui.ms.fragment.VideoFragment;
import com.renverix.video.ui.ms.info.ClipInfo;
import com.renverix.video.ui.ms.info.MusicInfo;
import com.renverix.video.ui.ms.listener.OnCompileVideoListener;
import com.renverix.video.ui.ms.listener.RecordListener;
import com.renverix.video.ui.ms.utils.MSUtils;
import com.renverix.video.ui.ms.utils.TimelineData;
import com.renverix.video.ui.ms.utils.VideoCompileUtil;
import com.renverix.video.ui.ms.view.MsRecordView;
import com.renverix.video.ui.task.viewmodel.TaskDescriptionViewModel;
import com.renverix.video.ui.view.AutoTipsDialog;
import com.renverix.video.ui.view.CommonPopuWindow;
import com.renverix.video.ui.view.TxLyricView;
import com.renverix.video.utils.AndroidUtil;
import com.renverix.video.utils.DateUtils;
import com.renverix.video.utils.FFmpegTask;
import com.renverix.video.utils.FileUtil;
import com.renverix.video.utils.MyLogUtil;
import com.renverix.video.utils.MyProgressDialog;
import com.renverix.video.utils.SPUtils;
import com.renverix.video.utils.ThreadUtils;
import com.renverix.video.utils.ToastUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 视频录制拍摄页面
 */
public class MsRecordActivity extends BaseActivity<TaskDescriptionViewModel> implements View.OnClickListener, View.OnTouchListener, EventListener {
    private TxLyricView lyricView;
    private static final String TAG = "RecordActivity";
    //录制相关
    @BindView(R.id.video_record_layout)
    MsRecordView msRecordView;
    /**
     * Used as the subfolder name under ffmpeg_remote_out_dir for delivered clips, and passed to
     * the teleprompter in style 1.
     */
    @Autowired
    int memberTaskId;
    /**
     * Sent back as the "flag" extra in every result. Also used as the delivered file name (flag +
     * ".mp4") and as the suffix of the log file name.
     */
    @Autowired
    int flag;
    /**
     * Result code for a successful recording. The value 100 also moves the clip into the per-task
     * output folder instead of returning its working path.
     */
    @Autowired
    int recordId;
    /**
     * When non-null, the recording is mixed with this audio before delivery and the top layout is
     * shown. The record view only receives it when captureType is "v".
     */
    @Autowired
    String voiceUrl;
    /**
     * Target clip length in seconds. It feeds the capture limits, the over-length check in
     * getOutPath, the atrim and -t values of the split commands, and the teleprompter.
     */
    @Autowired
    float duration;
    @Autowired
    float maxDuration;
    @Autowired
    String subText;
    /**
     * The value 1 selects teleprompter mode, which hides the lyric text, the description and the
     * small preview player.
     */
    @Autowired
    int style;
    /**
     * Required: initView and initPlayer read its code (LR, UD, FULL, CENTER), sizes and aspect
     * ratio without a null check.
     */
    @Autowired
    TaskDetailVideoPosition position;
    /**
     * Built from shoot_text_array in initView, one entry per text with its begin and end, and
     * handed to the lyric view.
     */
    private ArrayList<TxLyricBean> txLyricBeans = new ArrayList<>();
    @Autowired
    String pix;
    @Autowired
    String ratio;
    @Autowired
    int isTermination;
    /**
     * Required, since it is compared with equals. The value "v" keeps both audio tracks in a split
     * and forwards voiceUrl to the record view.
     */
    @Autowired
    String captureType;
    @Autowired
    String captureGuide;
    /**
     * When 1, a clip more than 5% longer than duration is re-timed by videoSpeed before delivery.
     */
    @Autowired
    int tailoringFlag;
    @Autowired
    String taskName;
    @Autowired
    int taskId;
    /**
     * Built as taskId_taskName_templateFragmentId and sent with the tracking event when the user
     * backs out.
     */
    private String externalId;
    @Autowired
    int templateFragmentId;
    /**
     * Set when a second finger touches the preview player, so dragging stays off until the next
     * first-finger down.
     */
    private boolean isScale;
    @Autowired(name = "stickImages")
    ArrayList<UGCTaskDetailSticker> stickImgBeans;
    /**
     * Static so the static FFHandler can read it when the timeline compile finishes. All instances
     * of this activity share it.
     */
    private static String joinedMixedPath;
    @Autowired
    ArrayList<TaskDetailSubText> shoot_text_array;
    private String originalPath;
    /**
     * A non-zero value, together with a style other than 1, shows the small example-video player
     * and starts playback.
     */
    @Autowired
    int isFragmentPreview;
    @BindView(R.id.task_record_back)
    LinearLayout mRecordBack;
    @BindView(R.id.record_hint)
    RelativeLayout mRecordHintRL;
    @BindView(R.id.record_description_text)
    LinearLayout mRecordDescriptionLL;
    @BindView(R.id.record_description_close)
    ImageView mRecordDescriptionClose;
    @BindView(R.id.task_shoot_hint)
    RelativeLayout mTaskShootHint;
    @BindView(R.id.shooting_guide_ll)
    LinearLayout mShootGuideLayout;
    @BindView(R.id.shooting_guide_close)
    ImageView mShootGuideClose;
    @BindView(R.id.shooting_guide_txt)
    TextView mShootGuideText;
    //视频播放View
    @BindView(R.id.enlarge)
    ImageView mEnlarge;
    @BindView(R.id.reduce)
    ImageView mReduce;
    @BindView(R.id.enlarge_layout)
    RelativeLayout mEnlargeLayout;
    @BindView(R.id.video_play_layout)
    RelativeLayout mVideoPlayLayout;
    private RelativeLayout.LayoutParams params;
    /**
     * Raw screen coordinates of the last point at which the preview player was moved.
     */
    private int sx, sy;
    private int screenWidth;
    /**
     * Screen height minus 120dp. It limits how far down the preview player can be dragged and when
     * pinch-growing stops.
     */
    private int screenHeight;
    private RelativeLayout.LayoutParams textParams;
    private ScaleGestureDetector mScaleGestureDetector;
    private ScaleGestureDetector textScaleGestureDetector;
    //视频合成类
    private FFmpegTask fFmpegTask;
    /**
     * Holds the last split composition command built by splitVideoProcess.
     */
    private String cmd = null;
    /**
     * Becomes 1 once splitVideoProcess starts. The next FFmpeg success is then treated as the
     * finished split rather than as the trim step that can come before it.
     */
    private int mSplitFlag = 0;
    @Autowired
    int cameraMirror;
    @Autowired
    ArrayList<TaskDetailRules> rulesList;
    //语音识别相关
    private EventManager asr;
    /**
     * Concatenation of every final speech-recognition result received on this screen. It stays
     * null if none arrived.
     */
    private String asrText;
    /**
     * Read once from preferences when the activity is constructed; used only for the tracking
     * event.
     */
    private final String authToken = SPUtils.getInstance().getString("user_token");
    @BindView(R.id.iv_calibration)
    ImageView ivCalibration;
    private CommonPopuWindow mPopupSettings;
    private AutoTipsDialog autoTipsDialog;
    @Autowired
    TaskDetailExampleVideo exampleVideo;
    @Autowired
    TaskDetailBgImg sectionBg;
    @Autowired
    TaskDetailPreviewShowVideo previewShowVideo;
    private VideoFragment musicPlayer;
    private VideoFragment mTxvSamplePlayer;
    private RelativeLayout mRecordVideoLayout;
    private RelativeLayout mSampleVideoLayout;
    private RelativeLayout.LayoutParams layoutParamTop;
    private RelativeLayout.LayoutParams layoutParamBottom;
    private RelativeLayout.LayoutParams layoutParamLeft;
    private RelativeLayout.LayoutParams layoutParamRight;
    private RelativeLayout.LayoutParams layoutParamCenter;
    /**
     * Local file of the follow-shot sample, looked up by the preview video's id in
     * materialLocalUrls. The split command uses it as one of its two inputs.
     */
    private String mFollowShotVideoPath;
    /**
     * mFirstVideo is FFmpeg input 1 (left or top) and mSecondVideo is input 2 (right or bottom).
     * Which one is the recording depends on isFirstVideoNeedShootFlag.
     */
    private String mFirstVideo;
    private String mSecondVideo;
    private String mSplitVideoOutputPath;
    @Autowired
    TaskDetailPreviewHiddenVideo calibrationWindow;
    /**
     * Gain in dB for the audio of inputs 1 and 2 in the split mix. A value of -100 effectively
     * silences a track; 10 boosts it.
     */
    private int volume1;
    private int volume2;
    private boolean mIsFace;
    @Autowired
    boolean changeVoiceFlag;
    /**
     * In the LR layout, shows the recording full width and the sample in the left half.
     */
    @Autowired
    boolean shootFullFlag;
    private boolean videoNeedSpeed;
    /**
     * Speed reported by the record view. While it is not 1, the next FFmpeg success is the speed
     * conversion; that handler resets it to 1.
     */
    private float videoSpeed = 1.0F;
    /**
     * speedPath receives the speed-converted recording; videoSpeedPath receives the trimmed clip
     * from videoSpeed.
     */
    private String speedPath;
    private String videoSpeedPath;
    /**
     * Message code posted to FFHandler when the timeline music compile completes. It is distinct
     * from the other codes FFHandler handles.
     */
    private static final int MUSIC_COMPOSE_COMPILE = 1000;
    private FragmentManager fragmentManager;
    private VideoFragment mTxvSmallPlayer;
    /**
     * Shared singleton; startMixBgm resets it before each mix.
     */
    private TimelineData mTimelineData = TimelineData.instance();
    /**
     * Maps a material id to its local file path. Built from the material directory and also handed
     * to the sticker layout.
     */
    private Map<Integer, String> materialLocalUrls = new HashMap<>();
    private NvsTimeline m_timeline;
    private MusicInfo musicInfo;
    /**
     * True while the FFmpeg fallback music mix runs, so its success continues with getOutPath on
     * joinedMixedPath.
     */
    private boolean musicCompose;
    private FFHandler ffHandler;
    private MyProgressDialog myProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window flags and the no-title feature are applied before super.onCreate and
        // setContentView, because requestWindowFeature must come before any content is added.
        initWindowParam();
        super.onCreate(savedInstanceState);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
        viewModel = AppViewModelFactory.getInstance(this.getApplication()).create(TaskDescriptionViewModel.class);
        viewModel.injectLifecycleProvider(this);
        setContentView(R.layout.activity_ms_redord);
        // Injection runs before initSpeech, initView and initPlayer, which all read the injected
        // fields.
        ARouter.getInstance().inject(this);
        autoTipsDialog = new AutoTipsDialog();
        initSpeech();
        initView();
        initPlayer();
    }

    /**
     * Creates the speech recognizer only when some rule's type contains "keyWord". Otherwise asr
     * stays null, and initView passes that null to the record view.
     */
    private void initSpeech() {
        if (rulesList != null) {
            boolean hasKeyWord = false;
            for (int i = 0; i < rulesList.size(); i++) {
                if (rulesList.get(i).getType().contains("keyWord")) {
                    hasKeyWord = true;
                    break;
                }
            }
            if (hasKeyWord) {
                asr = EventManagerFactory.create(this, "asr");
                asr.registerListener(this);
            }
        }
    }

    /**
     * Configures the record view from the injected task data, builds the layout params for each
     * split code, and wires the click, touch and pinch handlers. It calls msRecordView.initData
     * only after everything else is set.
     */
    private void initView() {
        if (calibrationWindow != null && !TextUtils.isEmpty(calibrationWindow.getUrlPath())) {
            ivCalibration.setVisibility(View.VISIBLE);
            Glide.with(this).load(calibrationWindow.getUrlPath()).into(ivCalibration);
        }
        ImageView recordBg = msRecordView.findViewById(R.id.record_bg);
        ImageView smallBg = msRecordView.getRecordSmallVideoLayout().findViewById(R.id.small_record_bg);
        if (sectionBg != null && sectionBg.getUrlPath() != null) {
            recordBg.setVisibility(View.VISIBLE);
            Glide.with(this).load(sectionBg.getUrlPath()).into(recordBg);
            smallBg.setVisibility(View.VISIBLE);
            Glide.with(this).load(sectionBg.getUrlPath()).into(smallBg);
        } else {
            recordBg.setVisibility(View.GONE);
            smallBg.setVisibility(View.GONE);
        }
        // Must run before the follow-shot lookup below, which reads materialLocalUrls.
        initLocalMaterialUrls();
        //跟拍视频
        if (previewShowVideo != null && previewShowVideo.getUrlPath() != null) {
            mFollowShotVideoPath = materialLocalUrls.get(previewShowVideo.getId());
        }
        externalId = taskId + "_" + taskName + "_" + templateFragmentId;
        ffHandler = new FFHandler(this);
        fFmpegTask = new FFmpegTask(ffHandler);
        msRecordView.style = style;
        lyricView = msRecordView.getTxLyricView();
        if (style == 1) {
            msRecordView.getRecordTeleprompterView().show(memberTaskId, flag);
        }
        msRecordView.getRecordTeleprompterView().setVisibility(style == 1 ? View.VISIBLE : View.GONE);
        // Lyric text is shown only when shoot texts exist and teleprompter mode is off.
        if (shoot_text_array == null || shoot_text_array.size() == 0 || style == 1) {
            mRecordDescriptionLL.setVisibility(View.INVISIBLE);
            lyricView.setVisibility(View.INVISIBLE);
        } else {
            for (int i = 0; i < shoot_text_array.size(); i++) {
                double begin = shoot_text_array.get(i).getBegin();
                double end = shoot_text_array.get(i).getEnd();
                String text = shoot_text_array.get(i).getText();
                TxLyricBean lyricBean = new TxLyricBean(text, begin, end);
                txLyricBeans.add(lyricBean);
            }
            lyricView.setLrc(txLyricBeans);
            lyricView.init();
        }
        mRecordHintRL.setVisibility(View.INVISIBLE);
        if (TextUtils.isEmpty(captureGuide)) {
            mTaskShootHint.setVisibility(View.INVISIBLE);
        }
        mShootGuideText.setText(captureGuide);
        // With a background voice the top layout is shown and both description hints are hidden,
        // overriding the lyric branch above.
        if (voiceUrl != null) {
            msRecordView.getRecordTopLayout().setVisibility(View.VISIBLE);
            mRecordHintRL.setVisibility(View.INVISIBLE);
            mRecordDescriptionLL.setVisibility(View.INVISIBLE);
        } else {
            msRecordView.getRecordTopLayout().setVisibility(View.INVISIBLE);
        }
        //设置点击事件
        mRecordBack.setOnClickListener(this);
        mRecordHintRL.setOnClickListener(this);
        mRecordDescriptionClose.setOnClickListener(this);
        mTaskShootHint.setOnClickListener(this);
        mShootGuideClose.setOnClickListener(this);
        mEnlarge.setOnClickListener(this);
        mReduce.setOnClickListener(this);
        //录制时间
        msRecordView.MIN_CAPTURE_TIME = (int) (1000 * 1000 * duration);
        msRecordView.MAX_CAPTURE_TIME = (int) (1000 * 1000 * duration);
        msRecordView.setTeleprompterDuration(duration);
        msRecordView.asr = asr;
        msRecordView.changeVoiceFlag = changeVoiceFlag;
        // Only FULL and CENTER record without a sample beside them. Every other code sends the
        // clip through splitVideoProcess after recording.
        msRecordView.mSplit = position.getCode().equals("FULL") || position.getCode().equals("CENTER") ? false : true;
        msRecordView.mCameraMirror = cameraMirror;
        msRecordView.soundRecordingFlag = false;
        msRecordView.mCaptureType = captureType;
        msRecordView.getRecordStickLayout().captureWidth = (int) position.getDefault_width();
        msRecordView.getRecordStickLayout().captureHeight = (int) position.getDefault_height();
        if (captureType.equals("v")) {
            msRecordView.mVoiceUrl = voiceUrl;
        } else {
            msRecordView.mVoiceUrl = null;
        }
        msRecordView.setRecordId(recordId);
        // Cleared first so sticker beans from an earlier use are dropped before the injected ones
        // are added.
        msRecordView.getRecordStickLayout().stickBeans.clear();
        if (stickImgBeans != null && stickImgBeans.size() > 0) {
            msRecordView.getRecordStickLayout().stickBeans.addAll(stickImgBeans);
        }
        msRecordView.getRecordStickLayout().materialLocalUrls = materialLocalUrls;
        // Any aspect ratio not listed falls back to 9:16.
        switch (position.getAspectRatio()) {
            case "16:9":
                msRecordView.nvsRational = new NvsRational(16, 9);
                break;
            case "1:1":
                msRecordView.nvsRational = new NvsRational(1, 1);
                break;
            case "4:3":
                msRecordView.nvsRational = new NvsRational(4, 3);
                break;
            case "3:4":
                msRecordView.nvsRational = new NvsRational(3, 4);
                break;
            default:
                msRecordView.nvsRational = new NvsRational(9, 16);
                break;
        }
        msRecordView.setRecordListener(new RecordListener() {
            @Override
            public void startRecording() {

            }

            // A recording error ends the screen with result 300 and the flag, with no output path.
            @Override
            public void recordingError() {
                Intent intent = new Intent();
                intent.putExtra("flag", flag);
                setResult(300, intent);
                finish();
            }

            // For a speed other than 1 the clip is re-timed first. For speed 2.0 the filter
            // becomes setpts=0.5*PTS and atempo=2.0, and a 20 s clip becomes about 10 s, the value
            // passed with the task. The result goes to speedPath, and ffmpegExecuteSuccess
            // continues from there.
            @Override
            public void onRecordCompleted(String path, boolean mIsFace, float videoSpeed) {
                MsRecordActivity.this.mIsFace = mIsFace;
                originalPath = path;
                MsRecordActivity.this.videoSpeed = videoSpeed;
                if (videoSpeed != 1.0F) {
                    showDialog("视频倍数处理中，请耐心等待...");
                    speedPath = MSUtils.getRecordFilePath();
                    float videoDuration = fFmpegTask.getVideoDuration(originalPath);
                    String excuteCmd = "-hide_banner -y -i " + originalPath + " -filter_complex \"[0:v]setpts=" + 1.0F / videoSpeed + "*PTS[vout];[0:a]atempo=" + videoSpeed + "[aout]\" -map [vout] -map [aout] -c:v libx264 -crf 21 -c:a aac -b:a 96k -y " + speedPath;
                    fFmpegTask.excuteFFmpegCmdAsync(excuteCmd, videoDuration / videoSpeed);
                } else {
                    manageVideo(originalPath);
                }
            }

            @Override
            public void resetRecording() {

            }
        });
        msRecordView.getTxLyricView().setOnTouchListener(this);
        textParams = (RelativeLayout.LayoutParams) msRecordView.getTxLyricView().getLayoutParams();
        screenWidth = AndroidUtil.getScreenWidth(this);
        // Pinch on the lyric text. Growth stops once realWidth reaches the screen width minus
        // 40dp, and shrinking stops once lyricView.elevation is 4dp or less. Otherwise the layout
        // height and the text are scaled by the gesture factor.
        textScaleGestureDetector = new ScaleGestureDetector(this, new ScaleGestureDetector.SimpleOnScaleGestureListener() {

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                boolean maxScale = lyricView.realWidth >= screenWidth - AndroidUtil.dip2px(MsRecordActivity.this, 40)
                        && detector.getScaleFactor() > 1.0F;
                if (!maxScale) {
                    textParams.height = (int) (textParams.height * detector.getScaleFactor());
                    boolean minScale = detector.getScaleFactor() <= 1.0F && lyricView.elevation <= AndroidUtil.dip2px(MsRecordActivity.this, 4);
                    if (!minScale) {
                        msRecordView.getTxLyricView().setLayoutParams(textParams);
                        lyricView.sale(detector.getScaleFactor());
                    }
                }
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                return super.onScaleBegin(detector);
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                super.onScaleEnd(detector);
            }

        });
        // Quick scale is turned off so a double-tap-and-drag does not resize the text.
        textScaleGestureDetector.setQuickScaleEnabled(false);
        mVideoPlayLayout.setOnTouchListener(this);
        params = (RelativeLayout.LayoutParams) mVideoPlayLayout.getLayoutParams();
        screenHeight = AndroidUtil.getScreenHeight(this) - AndroidUtil.dip2px(this, 120);
        // Pinch on the preview player keeps it 9:16. For example, a width of 378 px scaled by 1.1
        // becomes 415, and the height becomes 415*16/9 = 737. Growth stops once the height exceeds
        // screenHeight.
        mScaleGestureDetector = new ScaleGestureDetector(this, new ScaleGestureDetector.SimpleOnScaleGestureListener() {

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                boolean maxScale = params.height > screenHeight && detector.getScaleFactor() > 1.0F;
                if (!maxScale) {
                    params.width = (int) (params.width * detector.getScaleFactor());
                    params.height = (int) (params.width * 16 / 9.0F);
                    mVideoPlayLayout.setLayoutParams(params);
                }
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                return super.onScaleBegin(detector);
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                super.onScaleEnd(detector);
            }
        });
        mScaleGestureDetector.setQuickScaleEnabled(false);
        // The preview player is hidden when preview is off or teleprompter mode is on, matching
        // the condition initPlayer uses to start it.
        mVideoPlayLayout.setVisibility(isFragmentPreview == 0 || style == 1 ? View.INVISIBLE : View.VISIBLE);
        DisplayMetrics dm2 = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm2);
        int dm2Width = dm2.widthPixels;
        int dm2Height = dm2.heightPixels;
        mRecordVideoLayout = msRecordView.getRecordVideoLayout();
        mSampleVideoLayout = msRecordView.getRecordSampleVideoLayout();
        // Half the height of a full-width view with the default aspect. The ratio is rounded up to
        // 3 decimals (rounding mode 0). For width 1080 and default 1080x1920: ratio 1.778,
        // 1080*1.778 = 1920.24, which gives 1920, halved to 960.
        layoutParamTop = new RelativeLayout.LayoutParams(dm2Width, BigDecimal.valueOf((long) dm2Width).multiply(BigDecimal.valueOf(position.getDefault_height()).divide(BigDecimal.valueOf(position.getDefault_width()), 3, 0)).intValue() / 2);
        layoutParamTop.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParamTop.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // Places the top half so it ends at the screen's vertical middle. For a 2340 px tall
        // screen: 1170 - 960 = 210.
        int topMargin = BigDecimal.valueOf(dm2Height).divide(BigDecimal.valueOf(2), 3, 0).intValue() - layoutParamTop.height;
        layoutParamTop.topMargin = topMargin;
        layoutParamBottom = new RelativeLayout.LayoutParams(dm2Width, BigDecimal.valueOf((long) dm2Width).multiply(BigDecimal.valueOf(position.getDefault_height()).divide(BigDecimal.valueOf(position.getDefault_width()), 3, 0)).intValue() / 2);
        layoutParamBottom.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParamBottom.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Mirrors the top margin so the bottom half starts at the screen's vertical middle.
        layoutParamBottom.bottomMargin = topMargin;
        // Half-width view with the height following position's ratio. For a 1080 px screen and a
        // 540x960 position: 960/540*1080/2 = 960.
        layoutParamLeft = new RelativeLayout.LayoutParams(dm2Width / 2, Math.round(position.getHeight() / position.getWidth() * dm2Width / 2));
        layoutParamLeft.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParamLeft.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParamRight = new RelativeLayout.LayoutParams(dm2Width / 2, Math.round(position.getHeight() / position.getWidth() * dm2Width / 2));
        layoutParamRight.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParamRight.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParamCenter = new RelativeLayout.LayoutParams(dm2Width, Math.round(position.getHeight() / position.getWidth() * dm2Width));
        layoutParamCenter.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Places the camera view and the sample view by layout code. isFirstVideoNeedShootFlag
        // decides which side or half belongs to the camera.
        switch (position.getCode()) {
            case "LR":
                if (shootFullFlag) {
                    mSampleVideoLayout.setLayoutParams(layoutParamLeft);
                    mRecordVideoLayout.setLayoutParams(layoutParamCenter);
                } else if (position.isFirstVideoNeedShootFlag()) {
                    mRecordVideoLayout.setLayoutParams(layoutParamLeft);
                    mSampleVideoLayout.setLayoutParams(layoutParamRight);
                } else {
                    mRecordVideoLayout.setLayoutParams(layoutParamRight);
                    mSampleVideoLayout.setLayoutParams(layoutParamLeft);
                }
                break;
            // The recording always takes the centered full view. The sample covers the bottom half
            // when the recording comes first, otherwise the top half.
            case "UD":
                if (position.isFirstVideoNeedShootFlag()) {
                    mRecordVideoLayout.setLayoutParams(layoutParamCenter);
                    mSampleVideoLayout.setLayoutParams(layoutParamBottom);
                } else {
                    mRecordVideoLayout.setLayoutParams(layoutParamCenter);
                    mSampleVideoLayout.setLayoutParams(layoutParamTop);
                }
                break;
            case "FULL":
            case "CENTER":
                mSampleVideoLayout.setVisibility(View.INVISIBLE);
                mRecordVideoLayout.setLayoutParams(layoutParamCenter);
                break;
        }
        // Enables the loop in saveMsLog; onDestroy clears this flag to stop it.
        AppConstants.saveMsLog = true;
        // Log capture and upload only start when the DISABLE_ANDROID_CAMERA2 preference is true.
        boolean rephotograph = SPUtils.getInstance().getBoolean("DISABLE_ANDROID_CAMERA2");
        if (rephotograph) {
            saveMsLog();
        }
        msRecordView.initData();
    }

    /**
     * Without a background voice the clip goes straight to getOutPath. Otherwise it is mixed
     * first, and the mix result re-enters getOutPath from the callbacks.
     */
    private void manageVideo(String videoPath) {
        if (voiceUrl == null) {
            getOutPath(videoPath);
        } else {
            startMixBgm(videoPath, voiceUrl);
        }
    }

    /**
     * Indexes downloaded materials by the number before the first dot of each file name; for
     * example, "12.mp4" maps 12 to its absolute path. Names without a dot are skipped. The part
     * before the dot must be an integer, because parseInt throws otherwise.
     */
    private void initLocalMaterialUrls() {
        String zex_remoting_material_dir = AppConstants.zex_remoting_material_dir;
        File file = new File(zex_remoting_material_dir);
        if (file.exists()) {
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                String absolutePath = files[i].getAbsolutePath();
                String name = files[i].getName();
                if (name.contains(".")) {
                    int materialId = Integer.parseInt(name.substring(0, name.indexOf(".")));
                    materialLocalUrls.put(materialId, absolutePath);
                }
            }
        }
    }

    /**
     * Adds three players in one transaction. commitAllowingStateLoss is used so the commit does
     * not throw if the state has already been saved.
     */
    private void initPlayer() {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        mTxvSmallPlayer = VideoFragment.newInstance("");
        mTxvSmallPlayer.setProgressInterval(0);
        fragmentTransaction.replace(R.id.small_player_view, mTxvSmallPlayer);
        musicPlayer = VideoFragment.newInstance("");
        musicPlayer.setProgressInterval(0);
        fragmentTransaction.replace(R.id.music_player_view, musicPlayer);
        msRecordView.musicPlayer = musicPlayer;
        mTxvSamplePlayer = VideoFragment.newInstance("");
        mTxvSamplePlayer.setProgressInterval(0);
        fragmentTransaction.replace(R.id.sample_player_view, mTxvSamplePlayer);
        fragmentTransaction.commitAllowingStateLoss();

        //跟拍视频播放
        if (!position.getCode().equals("FULL") && !position.getCode().equals("CENTER")) {
            if (position.getCode().equals("UD")) {
                mTxvSamplePlayer.setResizeMode(3);
            }
            msRecordView.mTxvSamplePlayer = mTxvSamplePlayer;
            msRecordView.mSamplePlayerUrl = previewShowVideo.getUrlPath();
            mTxvSamplePlayer.startVodPlay(previewShowVideo.getUrlPath());
            mTxvSamplePlayer.setMute(true);
        }
        //预览视角播放
        if (isFragmentPreview != 0 && style != 1) {
            msRecordView.mTxvSmallPlayer = mTxvSmallPlayer;
            msRecordView.smallUrl = exampleVideo.getUrlPath();
            mTxvSmallPlayer.startVodPlay(exampleVideo.getUrlPath());
        }
    }

    /**
     * 视频拼接处理
     *
     * @param recordVideoPath
     */
    private void splitVideoProcess(String recordVideoPath) {
        // Builds one FFmpeg command that places the recording and the follow-shot sample in a
        // single frame. It runs asynchronously, and its success returns through FFHandler to
        // ffmpegExecuteSuccess.
        showDialog("视频合成中，请耐心等待...");
        mSplitVideoOutputPath = FileUtil.getCustomVideoOutputPath("Split_Video_");
        // Setting the flag before the async run is what lets the success handler deliver the
        // result instead of splitting again.
        mSplitFlag = 1;
        float videoDuration = fFmpegTask.getVideoDuration(recordVideoPath);
        MyLogUtil.d("视频合成中:duration:" + duration + "视频时长" + videoDuration);
        // When the recording comes first it is input 1, otherwise input 2. For captureType "v"
        // both tracks get +10 dB. Otherwise only the recording's audio is kept and the sample's is
        // set to -100 dB.
        if (position.isFirstVideoNeedShootFlag()) {
            mFirstVideo = recordVideoPath;
            mSecondVideo = mFollowShotVideoPath;
            if (captureType.equals("v")) {
                volume1 = 10;
                volume2 = 10;
            } else {
                volume1 = 10;
                volume2 = -100;
            }
        } else {
            mFirstVideo = mFollowShotVideoPath;
            mSecondVideo = recordVideoPath;
            if (captureType.equals("v")) {
                volume1 = 10;
                volume2 = 10;
            } else {
                volume1 = -100;
                volume2 = 10;
            }
        }
        // Start offset of the recording's first stream, in milliseconds. When positive, it is
        // applied with adelay to whichever input is the recording.
        double delay = getAudioDelayTime(recordVideoPath);
        // LR layout. Inputs 1 and 2 are scaled to 540x960 and overlaid at x=0 and x=540 on a black
        // 1080x960 canvas. Audio mixes a silent stereo source with both tracks, each trimmed to
        // duration and gained by volume1 or volume2, and -t caps the output at duration seconds.
        if (position.getCode().equals("LR")) {
            if (delay > 0) {
                if (position.isFirstVideoNeedShootFlag()) {
                    cmd = "ffmpeg -hide_banner -y -v error -f lavfi -t 300 -i anullsrc=channel_layout=stereo:sample_rate=44100 -i " + mFirstVideo + " -i " + mSecondVideo + " -filter_complex color=c=black:s=1080x960[v0];[1:v]scale=540:960,setsar=1:1,fps=fps=25,tpad=start=0:start_mode=clone[v1];[2:v]scale=540:960,setsar=1:1,fps=fps=25,tpad=start=0:start_mode=clone[v2];[1:a]adelay=" + delay + ",atrim=duration=" + duration + ",volume=" + volume1 + "dB[a1];[2:a]atrim=duration=" + duration + ",volume=" + volume2 + "dB[a2];[v0][v1]overlay=x=0:y=0:enable='between(n\\,0\\,10000)'[tmp1];[tmp1][v2]overlay=x=540:y=0:enable='between(n\\,0\\,10000)'[vout];[0:a][a1][a2]amix=inputs=3[aout] -map [vout] -map [aout] -metadata creation_time=now-movflags+faststart -c d -c:v libx264 -preset veryfast -bf 0 -pix_fmt yuv420p -b:v 1024k -r 25 -g 100 -crf 20 -c:a aac -ac 2 -ar 44100 -b:a 96k -speed 22 -threads 4 -t " + duration + " -max_muxing_queue_size 9999999 -y " + mSplitVideoOutputPath;
                } else {
                    cmd = "ffmpeg -hide_banner -y -v error -f lavfi -t 300 -i anullsrc=channel_layout=stereo:sample_rate=44100 -i " + mFirstVideo + " -i " + mSecondVideo + " -filter_complex color=c=black:s=1080x960[v0];[1:v]scale=540:960,setsar=1:1,fps=fps=25,tpad=start=0:start_mode=clone[v1];[2:v]scale=540:960,setsar=1:1,fps=fps=25,tpad=start=0:start_mode=clone[v2];[1:a]atrim=duration=" + duration + ",volume=" + volume1 + "dB[a1];[2:a]adelay=" + delay + ",atrim=duration=" + duration + ",volume=" + volume2 + "dB[a2];[v0][v1]overlay=x=0:y=0:enable='between(n\\,0\\,10000)'[tmp1];[tmp1][v2]overlay=x=540:y=0:enable='between(n\\,0\\,10000)'[vout];[0:a][a1][a2]amix=inputs=3[aout] -map [vout] -map [aout] -metadata creation_time=now-movflags+faststart -c d -c:v libx264 -preset veryfast -bf 0 -pix_fmt yuv420p -b:v 1024k -r 25 -g 100 -crf 20 -c:a aac -ac 2 -ar 44100 -b:a 96k -speed 22 -threads 4 -t " + duration + " -max_muxing_queue_size 9999999 -y " + mSplitVideoOutputPath;
                }
            } else {
                cmd = "ffmpeg -hide_banner -y -v error -f lavfi -t 300 -i anullsrc=channel_layout=stereo:sample_rate=44100 -i " + mFirstVideo + " -i " + mSecondVideo + " -filter_complex color=c=black:s=1080x960[v0];[1:v]scale=540:960,setsar=1:1,fps=fps=25,tpad=start=0:start_mode=clone[v1];[2:v]scale=540:960,setsar=1:1,fps=fps=25,tpad=start=0:start_mode=clone[v2];[1:a]atrim=duration=" + duration + ",volume=" + volume1 + "dB[a1];[2:a]atrim=duration=" + duration + ",volume=" + volume2 + "dB[a2];[v0][v1]overlay=x=0:y=0:enable='between(n\\,0\\,10000)'[tmp1];[tmp1][v2]overlay=x=540:y=0:enable='between(n\\,0\\,10000)'[vout];[0:a][a1][a2]amix=inputs=3[aout] -map [vout] -map [aout] -metadata creation_time=now-movflags+faststart -c d -c:v libx264 -preset veryfast -bf 0 -pix_fmt yuv420p -b:v 1024k -r 25 -g 100 -crf 20 -c:a aac -ac 2 -ar 44100 -b:a 96k -speed 22 -threads 4 -t " + duration + " -max_muxing_queue_size 9999999 -y " + mSplitVideoOutputPath;
            }
        }
        // UD layout on a 1080x1920 canvas: the top input sits at y=0 and the bottom one at y=960.
        // A first-position recording is scaled to the full canvas and partly covered by the
        // 1080x960 sample. Otherwise the recording is scaled to 1080x1920 and center-cropped to
        // 1080x960 for the bottom. -ss drops the first 0.30 s or 0.15 s of output.
        if (position.getCode().equals("UD")) {
            if (position.isFirstVideoNeedShootFlag()) {
                if (delay > 0) {
                    cmd = "ffmpeg -hide_banner -y -v error -f lavfi -t 300 -i anullsrc=channel_layout=stereo:sample_rate=44100 -i " + mFirstVideo + " -i " + mSecondVideo + " -filter_complex color=c=black:s=1080x1920[v0];[1:v]scale=1080:1920,crop=1080:1920,setsar=1:1,fps=fps=25,tpad=start=0:start_mode=clone[v1];[2:v]scale=1080:960,setsar=1:1,fps=fps=25,tpad=start=0:start_mode=clone[v2];[1:a]adelay=" + delay + ",atrim=duration=" + duration + ",volume=" + volume1 + "dB[a1];[2:a]atrim=duration=" + duration + ",volume=" + volume2 + "dB[a2];[v0][v1]overlay=x=0:y=0:enable='between(n\\,0\\,10000)'[tmp1];[tmp1][v2]overlay=x=0:y=960:enable='between(n\\,0\\,10000)'[vout];[0:a][a1][a2]amix=inputs=3[aout] -map [vout] -map [aout] -metadata creation_time=now-movflags+faststart -c d -c:v libx264 -preset veryfast -bf 0 -pix_fmt yuv420p -b:v 1024k -r 25 -g 100 -crf 20 -c:a aac -ac 2 -ar 44100 -b:a 96k -speed 22 -threads 4 -ss " + 0.30 + " -t " + duration + " -max_muxing_queue_size 9999999 -y " + mSplitVideoOutputPath;
                } else {
                    cmd = "ffmpeg -hide_banner -y -v error -f lavfi -t 300 -i anullsrc=channel_layout=stereo:sample_rate=44100 -i " + mFirstVideo + " -i " + mSecondVideo + " -filter_complex color=c=black:s=1080x1920[v0];[1:v]scale=1080:1920,crop=1080:1920,setsar=1:1,fps=fps=25,tpad=start=0:start_mode=clone[v1];[2:v]scale=1080:960,setsar=1:1,fps=fps=25,tpad=start=0:start_mode=clone[v2];[1:a]atrim=duration=" + duration + ",volume=" + volume1 + "dB[a1];[2:a]atrim=duration=" + duration + ",volume=" + volume2 + "dB[a2];[v0][v1]overlay=x=0:y=0:enable='between(n\\,0\\,10000)'[tmp1];[tmp1][v2]overlay=x=0:y=960:enable='between(n\\,0\\,10000)'[vout];[0:a][a1][a2]amix=inputs=3[aout] -map [vout] -map [aout] -metadata creation_time=now-movflags+faststart -c d -c:v libx264 -preset veryfast -bf 0 -pix_fmt yuv420p -b:v 1024k -r 25 -g 100 -crf 20 -c:a aac -ac 2 -ar 44100 -b:a 96k -speed 22 -threads 4 -ss " + 0.30 + " -t " + duration + " -max_muxing_queue_size 9999999 -y " + mSplitVideoOutputPath;
                }
            } else {
                if (delay > 0) {
                    cmd = "ffmpeg -hide_banner -y -v error -f lavfi -t 300 -i anullsrc=channel_layout=stereo:sample_rate=44100 -i " + mFirstVideo + " -i " + mSecondVideo + " -filter_complex color=c=black:s=1080x1920[v0];[1:v]scale=1080:960,setsar=1:1,fps=fps=25,tpad=start=0:start_mode=clone[v1];[2:v]scale=1080:1920,crop=1080:960,setsar=1:1,fps=fps=25,tpad=start=0:start_mode=clone[v2];[1:a]atrim=duration=" + duration + ",volume=" + volume1 + "dB[a1];[2:a]adelay=" + delay + ",atrim=duration=" + duration + ",volume=" + volume2 + "dB[a2];[v0][v1]overlay=x=0:y=0:enable='between(n\\,0\\,10000)'[tmp1];[tmp1][v2]overlay=x=0:y=960:enable='between(n\\,0\\,10000)'[vout];[0:a][a1][a2]amix=inputs=3[aout] -map [vout] -map [aout] -metadata creation_time=now-movflags+faststart -c d -c:v libx264 -preset veryfast -bf 0 -pix_fmt yuv420p -b:v 1024k -r 25 -g 100 -crf 20 -c:a aac -ac 2 -ar 44100 -b:a 96k -speed 22 -threads 4 -ss " + 0.15 + " -t " + duration + " -max_muxing_queue_size 9999999 -y " + mSplitVideoOutputPath;
                } else {
                    cmd = "ffmpeg -hide_banner -y -v error -f lavfi -t 300 -i anullsrc=channel_layout=stereo:sample_rate=44100 -i " + mFirstVideo + " -i " + mSecondVideo + " -filter_complex color=c=black:s=1080x1920[v0];[1:v]scale=1080:960,setsar=1:1,fps=fps=25,tpad=start=0:start_mode=clone[v1];[2:v]scale=1080:1920,crop=1080:960,setsar=1:1,fps=fps=25,tpad=start=0:start_mode=clone[v2];[1:a]atrim=duration=" + duration + ",volume=" + volume1 + "dB[a1];[2:a]atrim=duration=" + duration + ",volume=" + volume2 + "dB[a2];[v0][v1]overlay=x=0:y=0:enable='between(n\\,0\\,10000)'[tmp1];[tmp1][v2]overlay=x=0:y=960:enable='between(n\\,0\\,10000)'[vout];[0:a][a1][a2]amix=inputs=3[aout] -map [vout] -map [aout] -metadata creation_time=now-movflags+faststart -c d -c:v libx264 -preset veryfast -bf 0 -pix_fmt yuv420p -b:v 1024k -r 25 -g 100 -crf 20 -c:a aac -ac 2 -ar 44100 -b:a 96k -speed 22 -threads 4 -ss " + 0.15 + " -t " + duration + " -max_muxing_queue_size 9999999 -y " + mSplitVideoOutputPath;
                }
            }
        }
        fFmpegTask.excuteFFmpegCmdAsync(cmd, duration);
    }

    /**
     * Probes the file as JSON. When it has more than one stream, the first stream's start_time in
     * seconds is multiplied by 1000; for example, 0.064 s gives 64 ms. Single-stream files, a null
     * probe result and parse errors all give 0.
     */
    private double getAudioDelayTime(String recordVideoPath) {
        double delay = 0;
        MediaInformation mediaInformationFromCommand = FFprobe.getMediaInformation(recordVideoPath);
        if (mediaInformationFromCommand != null) {
            JSONObject allProperties2 = mediaInformationFromCommand.getAllProperties();
            if (allProperties2 != null) {
                try {
                    JSONArray streams = allProperties2.getJSONArray("streams");
                    JSONObject jsonObject = null;
                    if (streams.length() > 1) {
                        jsonObject = streams.getJSONObject(0);
                        double start_time = jsonObject.getDouble("start_time");
                        delay = start_time * 1000;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return delay;
    }

    private int videoSpeed(String videoPath, String videos, float duration) {
        // Re-times a clip to fit. normal is the smaller duration divided by the larger, so it is
        // never above 1. For this.duration 10 and an argument of 12 it is 0.833, giving
        // setpts=0.833*PTS and atempo=1.2. The videos folder is created if missing, and the output
        // is written to videoSpeedPath. The method always returns 0.
        showDialog("视频裁剪中，请耐心等待...");
        File file = new File(videos);
        if (!file.exists()) {
            file.mkdirs();
        }
        videoSpeedPath = generateVideoPath("videoSpeed");
        float normal = 1.0F;
        if (this.duration < duration) {
            normal = this.duration / duration;
        } else {
            normal = duration / this.duration;
        }
        String cmd = "ffmpeg -hide_banner -i " + videoPath + " -filter_complex [0:v]setpts=" + normal + "*PTS[v];[0:a]atempo=" + 1.0F / normal + "[a] -map [v] -map [a] -max_muxing_queue_size 999999999 -threads 4 -y " + videoSpeedPath;
        fFmpegTask.excuteFFmpegCmdAsync(cmd, this.duration);
        return 0;
    }

    /**
     * 获取地址
     *
     * @param outUrl
     */
    private void getOutPath(String outUrl) {
        // Decides the next step for a finished clip: trim when it is too long and tailoringFlag is
        // 1, split for split layouts, otherwise deliver it and finish.
        MyLogUtil.d("人脸检测：" + mIsFace);
        File cacheDir = getApplicationContext().getExternalFilesDir(null);
        String cacheDirPath = AppConstants.ffmpeg_remote_out_dir + memberTaskId;
        // Over length means more than 5% above duration; for example, with duration 10 a clip over
        // 10.5 s counts.
        videoNeedSpeed = fFmpegTask.getVideoDuration(outUrl) > this.duration * 105 / 100;
        Intent intent = new Intent();
        // recordId 100 moves the clip to ffmpeg_remote_out_dir/memberTaskId/flag.mp4 and returns
        // that path. Any other recordId returns the clip's own path.
        if (recordId == 100) {
            if (tailoringFlag == 1 && videoNeedSpeed) {
                videoSpeed(outUrl, cacheDirPath, fFmpegTask.getVideoDuration(outUrl));
            } else {
                if (msRecordView.mSplit) {
                    splitVideoProcess(outUrl);
                } else {
                    FileUtil.renameFile(outUrl, cacheDirPath, flag + ".mp4");
                    intent.putExtra("flag", flag);
                    intent.putExtra("outputPath", cacheDirPath + File.separator + flag + ".mp4");
                    intent.putExtra("asrText", asrText);
                    intent.putExtra("mIsFace", mIsFace);
                    intent.putExtra("SectionId", templateFragmentId);
                    setResult(recordId, intent);
                    finish();
                }
            }
        } else {
            if (tailoringFlag == 1 && videoNeedSpeed) {
                // For other recordIds the trim folder passed to videoSpeed is
                // zex/rephotograph/memberTaskId under the app's external files directory.
                cacheDirPath = cacheDir + File.separator + "zex" + File.separator + "rephotograph" + File.separator + memberTaskId;
                videoSpeed(outUrl, cacheDirPath, fFmpegTask.getVideoDuration(outUrl));
            } else {
                if (msRecordView.mSplit) {
                    splitVideoProcess(outUrl);
                } else {
                    intent.putExtra("flag", flag);
                    intent.putExtra("outputPath", outUrl);
                    intent.putExtra("asrText", asrText);
                    intent.putExtra("mIsFace", mIsFace);
                    intent.putExtra("SectionId", templateFragmentId);
                    setResult(recordId, intent);
                    finish();
                }
            }
        }
    }

    /**
     * Mixes the recording with the background audio via an NvsTimeline compile into
     * joinedMixedPath. It falls back to FFmpeg when the audio file info is null, no timeline can
     * be created, or the compile fails.
     */
    private void startMixBgm(String recordPath, String mMixMusicPath) {
        showDialog("视频背景音乐合成中，请耐心等待...");
        // The shared TimelineData is reset, then given the whole music file (trim 0 to its
        // duration) and a single clip for the recording.
        mTimelineData.resetData();
        musicInfo = new MusicInfo();
        musicInfo.setM_filePath(mMixMusicPath);
        NvsAVFileInfo fileInfo = msRecordView.m_streamingContext.getAVFileInfo(mMixMusicPath);
        if (fileInfo != null) {
            long mDuration = fileInfo.getDuration();
            musicInfo.setM_duration(mDuration);
            musicInfo.setTrimOut(mDuration);
            musicInfo.setTrimIn(0);
            mTimelineData.setM_music(musicInfo);
            ArrayList<ClipInfo> m_clipInfoArray = new ArrayList<>();
            ClipInfo info = new ClipInfo();
            info.setFilePath(recordPath);
            m_clipInfoArray.add(info);
            mTimelineData.setM_clipInfoArray(m_clipInfoArray);
            // A new timeline is built for every mix, so a retake never compiles the last clip.
            m_timeline = MSUtils.createTimeline(mTimelineData);
            if (m_timeline != null) {
                joinedMixedPath = generateVideoPath("joinedMusic");
                VideoCompileUtil.setCompileListener(new OnCompileVideoListener() {
                    @Override
                    public void compileProgress(NvsTimeline timeline, int progress) {
                        myProgressDialog.setProgress(progress);
                    }

                    @Override
                    public void compileFinished(NvsTimeline timeline) {
                        myProgressDialog.dismiss();
                    }

                    // A failed compile retries the mix with FFmpeg; note the argument order is
                    // music first, then recording.
                    @Override
                    public void compileFailed(NvsTimeline timeline) {
                        startMixBgmFmg(mMixMusicPath, recordPath);
                    }

                    // After removing all tracks, completion posts MUSIC_COMPOSE_COMPILE so
                    // getOutPath(joinedMixedPath) runs on the handler.
                    @Override
                    public void compileCompleted(NvsTimeline nvsTimeline, boolean isCanceled) {
                        myProgressDialog.dismiss();
                        if (!isCanceled) {
                            for (int i = m_timeline.videoTrackCount() - 1; i >= 0; i--) {
                                m_timeline.removeVideoTrack(i);
                            }
                            for (int i = m_timeline.audioTrackCount() - 1; i >= 0; i--) {
                                m_timeline.removeAudioTrack(i);
                            }
                            m_timeline = null;
                            ffHandler.sendEmptyMessage(MUSIC_COMPOSE_COMPILE);
                        }
                    }

                    @Override
                    public void compileVideoCancel() {
                        myProgressDialog.dismiss();
                    }

                    @Override
                    public void onComplieCompleted(boolean isHardwareEncoder, int errorType, String stringInfo, int flags) {
                        myProgressDialog.dismiss();
                    }
                });
                // Compiles the timeline returned by mTimelineData.getM_compileTimeline, not
                // m_timeline.
                VideoCompileUtil.compileTimeline(mTimelineData.getM_compileTimeline(), joinedMixedPath);
            } else {
                startMixBgmFmg(mMixMusicPath, recordPath);
            }
        } else {
            startMixBgmFmg(mMixMusicPath, recordPath);
        }
    }

    private void startMixBgmFmg(String mMixMusicPath, String recordPath) {
        // musicCompose is set before the run so its success routes to getOutPath(joinedMixedPath).
        // The video stream is copied without re-encoding.
        musicCompose = true;
        joinedMixedPath = generateVideoPath("joinedMusic");
        float videoDuration = fFmpegTask.getVideoDuration(recordPath);
        String excuteCmd = "-hide_banner -y -i " + recordPath + " -i " + mMixMusicPath + " -filter_complex [0:a][1:a]amix=inputs=2:duration=first[aout] -map 0:v -map [aout] -c:v copy -c:a aac " + joinedMixedPath;
        fFmpegTask.excuteFFmpegCmdAsync(excuteCmd, videoDuration);
    }

    @Override
    public void onClick(View v) {
        // Hint buttons swap the collapsed and expanded description or guide. The settings buttons
        // come from the permission popup built in showPopUpPermissionSettings.
        switch (v.getId()) {
            case R.id.task_record_back:
                back();
                break;
            case R.id.record_hint:
                mRecordHintRL.setVisibility(View.INVISIBLE);
                mRecordDescriptionLL.setVisibility(View.VISIBLE);
                lyricView.setVisibility(View.VISIBLE);
                break;
            case R.id.record_description_close:
                mRecordHintRL.setVisibility(View.VISIBLE);
                mRecordDescriptionLL.setVisibility(View.INVISIBLE);
                lyricView.setVisibility(View.INVISIBLE);
                break;
            case R.id.task_shoot_hint:
                mShootGuideLayout.setVisibility(View.VISIBLE);
                mTaskShootHint.setVisibility(View.GONE);
                msRecordView.setRecordTitleVisible(false);
                break;
            case R.id.shooting_guide_close:
                mTaskShootHint.setVisibility(View.VISIBLE);
                mShootGuideLayout.setVisibility(View.GONE);
                msRecordView.setRecordTitleVisible(true);
                break;
            // Enlarge resumes the preview player and sets it to 126dp wide and 126*16/9, about
            // 224dp, tall.
            case R.id.enlarge:
                if (mTxvSmallPlayer != null) {
                    mTxvSmallPlayer.resume();
                }
                params.width = AndroidUtil.dip2px(this, 126);
                params.height = (int) (params.width * 16 / 9.0f);
                mVideoPlayLayout.setLayoutParams(params);
                mEnlarge.setVisibility(View.INVISIBLE);
                mReduce.setVisibility(View.VISIBLE);
                break;
            // Reduce pauses the player and shrinks it to 31dp wide and about 55dp tall, leaving
            // only a small handle.
            case R.id.reduce:
                if (mTxvSmallPlayer != null) {
                    mTxvSmallPlayer.pause();
                }
                params.width = AndroidUtil.dip2px(this, 31);
                params.height = (int) (params.width * 16 / 9.0f);
                mVideoPlayLayout.setLayoutParams(params);
                mEnlarge.setVisibility(View.VISIBLE);
                mReduce.setVisibility(View.INVISIBLE);
                break;
            // Declining to open settings ends the screen with result 300.
            case R.id.no_settings:
                if (mPopupSettings != null && mPopupSettings.isShowing()) {
                    mPopupSettings.dismiss();
                    mPopupSettings = null;
                }
                Intent intent = new Intent();
                intent.putExtra("flag", flag);
                setResult(300, intent);
                finish();
                break;
            case R.id.go_settings:
                AndroidUtil.chooseBrandPermissions(this);
                if (mPopupSettings != null && mPopupSettings.isShowing()) {
                    mPopupSettings.dismiss();
                    mPopupSettings = null;
                }
                break;
        }
    }

    /**
     * Hides the keyboard, then leaves only when the engine state is 1. In any other state, back
     * presses are ignored.
     */
    private void back() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(msRecordView.getWindowToken(), 0);
        }
        if (msRecordView.getCurrentEngineState() == 1) {
            TrackingEvent.tracking(this, Trakings.app_task_detail_shoot_return.getEventId(), Trakings.app_task_detail_shoot_return.getEventName(), authToken, TAG, externalId);
            Intent intent = new Intent();
            intent.putExtra("flag", flag);
            setResult(300, intent);
            finish();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Drags and pinches the preview player, and passes lyric-text touches to their pinch
        // detector; every touch is consumed.
        switch (v.getId()) {
            case R.id.video_play_layout:
                mScaleGestureDetector.onTouchEvent(event);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        int x = (int) event.getRawX();
                        int y = (int) event.getRawY();
                        // x偏移距离
                        int dx = x - sx;
                        // y偏移距离
                        int dy = y - sy;
                        // Moves only after more than 10 px of travel and while no second finger is
                        // down. The vertical part is dropped when the bottom would pass
                        // screenHeight; the horizontal part still applies.
                        if (!isScale && (Math.abs(dx) > 10 || Math.abs(dy) > 10)) {
                            int left = mVideoPlayLayout.getLeft();
                            int right = mVideoPlayLayout.getRight();
                            int top = mVideoPlayLayout.getTop();
                            int bottom = mVideoPlayLayout.getBottom() + (int) mVideoPlayLayout.getTranslationY();
                            // Translation keeps the dragged position through a layout pass.
                            mVideoPlayLayout.setTranslationX(mVideoPlayLayout.getTranslationX() + dx);
                            mVideoPlayLayout.setTranslationY(mVideoPlayLayout.getTranslationY() + (bottom + dy <= screenHeight ? dy : 0));
                            // The anchor is updated only after an actual move, so small motions
                            // add up until they pass the 10 px threshold.
                            sx = (int) event.getRawX();
                            sy = (int) event.getRawY();
                        }
                        break;
                    case MotionEvent.ACTION_DOWN:
                        isScale = false;
                        sx = (int) event.getRawX();
                        sy = (int) event.getRawY();
                        break;
                    // A second finger marks a pinch, which blocks dragging until the next
                    // first-finger down.
                    case MotionEvent.ACTION_POINTER_2_DOWN:
                        isScale = true;
                        break;
                }
                return true;
            case R.id.tx_record_description:
                textScaleGestureDetector.onTouchEvent(event);
                return true;
        }
        return true;
    }

    /**
     * Keeps the screen on and lit and hides the title and status bars while recording.
     */
    private void initWindowParam() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Returns true on API levels below M or when camera and microphone are both granted. Otherwise
     * it requests the missing ones with request code 100 and returns false, so onStart skips the
     * preview until onRequestPermissionsResult.
     */
    private boolean hasPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        List<String> permissions = new ArrayList<>();
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.CAMERA);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.RECORD_AUDIO);
        }
        if (permissions.size() == 0) {
            return true;
        } else {
            autoTipsDialog.setShowsDialog(true);
            ActivityCompat.requestPermissions(this, permissions.toArray(new String[0]), 100);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The tips dialog appears only if it is still flagged after 200 ms.
                    // onRequestPermissionsResult clears the flag, so an answer given faster than
                    // that shows no tips.
                    if (autoTipsDialog.getShowsDialog()) {
                        autoTipsDialog.setTips(permissions);
                        autoTipsDialog.setMarginTop(getStatusBarHeight());
                        autoTipsDialog.show(getSupportFragmentManager(), "授权弹框提示");
                    }
                }
            }, 200);
        }
        return false;
    }

    /**
     * Uses the system status_bar_height dimension, or 40 px when that resource is not found.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        } else {
            result = 40;
        }
        return result;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starts the camera preview only when permissions are already granted.
        if (hasPermission()) {
            msRecordView.startCapturePreview(false);
        }
    }

    @Override
    protected void onStop() {
        // Calls rephotograph on the record view every time the screen is no longer visible.
        super.onStop();
        if (msRecordView != null) {
            msRecordView.rephotograph();
        }
    }

    @Override
    protected void onDestroy() {
        VideoCompileUtil.setCompileListener(null);
        // Clearing saveMsLog ends the logcat loop, and removing pending messages stops FFmpeg or
        // compile callbacks from arriving after destroy.
        if (msRecordView != null) {
            msRecordView.release();
        }
        AppConstants.saveMsLog = false;
        if (ffHandler != null) {
            ffHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
        // The recognizer is cancelled and unregistered so the restart in onEvent on asr.exit no
        // longer fires.
        if (asr != null) {
            asr.send("asr.cancel", "{}", null, 0, 0);
            asr.unregisterListener(this);
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Clearing the flag first stops the delayed tips from appearing after the answer.
        autoTipsDialog.setShowsDialog(false);
        if (autoTipsDialog.getDialog() != null && autoTipsDialog.getDialog().isShowing()) {
            autoTipsDialog.dismiss();
        }
        // An interrupted request delivers empty arrays and decides nothing.
        if (grantResults.length == 0) {
            return;
        }
        boolean accredit = true;
        // Any denied entry opens the settings popup.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                accredit = false;
            }
        }
        if (accredit) {
            msRecordView.startCapturePreview(false);
            if (mTxvSmallPlayer != null) {
                mTxvSmallPlayer.rePlay();
            }
        } else {
            showPopUpPermissionSettings();
        }
    }

    /**
     * The popup's two buttons are routed to onClick as no_settings and go_settings.
     */
    private void showPopUpPermissionSettings() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pupopview_permission_settings, null);
        TextView mNoSettingsTV = contentView.findViewById(R.id.no_settings);
        AppCompatButton mGoSettingsBtn = contentView.findViewById(R.id.go_settings);
        mNoSettingsTV.setOnClickListener(this);
        mGoSettingsBtn.setOnClickListener(this);
        if (mPopupSettings != null && mPopupSettings.isShowing()) {
            mPopupSettings.dismiss();
        }
        mPopupSettings = new CommonPopuWindow.Builder(this)
                .setView(contentView)
                .setWidthAndHeight(AndroidUtil.dip2px(this, 295), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(0.3f)
                .setAnimationStyle(R.style.popWindow_animation)
                .create();
        mPopupSettings.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 10);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // While the permission popup is showing, returning false drops every touch aimed at the
        // activity.
        if (mPopupSettings != null) {
            if (mPopupSettings.isShowing()) {//如果正在显示，直接拦截事件消费掉
                return false;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Returns sdcardDir/vp/vp_yyyyMMdd_HHmmss.mp4, creating the folder if needed, or "" when
     * sdcardDir is null. Calls with the same vp in the same second return the same path.
     */
    public String generateVideoPath(String vp) {
        if (AppConstants.sdcardDir == null) return "";
        File rootDir = new File(AppConstants.sdcardDir + File.separator + vp);
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }
        // Time is cut to whole seconds, and "000" is appended to turn it back into milliseconds
        // for the formatter.
        String current = String.valueOf(System.currentTimeMillis() / 1000);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String time = simpleDateFormat.format(new Date(Long.valueOf(current + "000")));
        return rootDir + "/" + String.format(vp + "_%s.mp4", time);
    }

    /**
     * Single success handler for every FFmpeg job. It works out which job finished from the state
     * fields, in order: speed conversion, FFmpeg music mix, finished split, finished trim.
     */
    public void ffmpegExecuteSuccess() {
        if (myProgressDialog != null) {
            if (myProgressDialog.isShowing()) {
                myProgressDialog.dismiss();
            }
        }
        FFmpeg.cancel();
        // After a speed conversion the original file is deleted and the converted file re-enters
        // manageVideo. The speed is reset only after that call, which merely starts the next async
        // job.
        if (videoSpeed != 1.0f) {
            FileUtil.deleteLocalFile(originalPath);
            manageVideo(speedPath);
            videoSpeed = 1.0F;
        } else {
            if (musicCompose) {
                // getOutPath runs before the flag is cleared; it too only starts async work, so
                // the ordering holds.
                getOutPath(joinedMixedPath);
                musicCompose = false;
            } else {
                if (msRecordView.mSplit) {
                    if (mSplitFlag == 1) {
                        Intent intent = new Intent();
                        String cacheDirPath = AppConstants.ffmpeg_remote_out_dir + memberTaskId;
                        File file = new File(cacheDirPath);
                        // Removes a plain file sitting at the output folder path before the rename
                        // for recordId 100.
                        if (file.isFile()) {
                            file.delete();
                        }
                        if (recordId == 100) {
                            FileUtil.renameFile(mSplitVideoOutputPath, cacheDirPath, flag + ".mp4");
                            intent.putExtra("outputPath", cacheDirPath + File.separator + flag + ".mp4");
                        } else {
                            intent.putExtra("outputPath", mSplitVideoOutputPath);
                        }
                        intent.putExtra("flag", flag);
                        intent.putExtra("asrText", asrText);
                        intent.putExtra("mIsFace", mIsFace);
                        intent.putExtra("SectionId", templateFragmentId);
                        setResult(recordId, intent);
                        finish();
                    } else {
                        splitVideoProcess(videoSpeedPath);
                    }
                } else {
                    // In a non-split layout, reaching here means the trim finished, so the trimmed
                    // file is delivered.
                    Intent intent = new Intent();
                    String cacheDirPath = AppConstants.ffmpeg_remote_out_dir + memberTaskId;
                    if (recordId == 100) {
                        FileUtil.renameFile(videoSpeedPath, cacheDirPath, flag + ".mp4");
                        intent.putExtra("outputPath", cacheDirPath + File.separator + flag + ".mp4");
                    } else {
                        intent.putExtra("outputPath", videoSpeedPath);
                    }
                    intent.putExtra("flag", flag);
                    intent.putExtra("asrText", asrText);
                    intent.putExtra("mIsFace", mIsFace);
                    intent.putExtra("SectionId", templateFragmentId);
                    setResult(recordId, intent);
                    finish();
                }
            }
        }
    }

    /**
     * Relies on myProgressDialog having been created by showDialog before the job started.
     */
    public void ffmpegExecuteProgress(int progress) {
        MyLogUtil.d("FFmpeg 合成进度=" + progress);
        myProgressDialog.setProgress(progress);
    }

    /**
     * Failure shows a toast and finishes without setting a result.
     */
    public void ffmpegExecuteCancel() {
        ToastUtils.showLong("视频合成失败");
        FFmpeg.cancel();
        finish();
    }

    /**
     * Runs FFmpeg and compile results on the thread it was created on. It holds the activity
     * weakly and ignores messages once the activity has been collected. Codes: 200 success, 100
     * progress (int "progress" in the data), 300 and 400 failure, MUSIC_COMPOSE_COMPILE for the
     * finished timeline mix.
     */
    public static class FFHandler extends Handler {
        private WeakReference<MsRecordActivity> weakReference;

        public FFHandler(MsRecordActivity msRecordActivity) {
            weakReference = new WeakReference<>(msRecordActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            MsRecordActivity activity = weakReference.get();
            if (activity != null) {
                switch (msg.what) {
                    case 200:
                        activity.ffmpegExecuteSuccess();
                        break;
                    case 100:
                        Bundle data = msg.getData();
                        activity.ffmpegExecuteProgress(data.getInt("progress"));
                        break;
                    case 300:
                    case 400:
                        activity.ffmpegExecuteCancel();
                        break;
                    case MUSIC_COMPOSE_COMPILE:
                        activity.getOutPath(joinedMixedPath);
                        break;
                }
            }
        }
    }

    /**
     * Creates a new, non-cancelable progress dialog at 0 on each call and stores it in
     * myProgressDialog for the progress and success callbacks.
     */
    private void showDialog(String message) {
        myProgressDialog = new MyProgressDialog(this);
        myProgressDialog.setTitle("视频制作中");
        myProgressDialog.setMessage(message);
        myProgressDialog.setCancelText("");
        myProgressDialog.setCanceledOnTouchOutside(false);
        myProgressDialog.setCancelable(false);
        myProgressDialog.setProgress(0);
        myProgressDialog.show();
    }

    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {
        // Only partial events whose params contain "final_result" count. Their best_result is
        // appended to asrText, so texts from successive sessions are joined without a separator.
        if (name.equals("asr.partial")) {
            if (params == null || params.isEmpty()) {
                return;
            }
            if (params.contains("\"final_result\"")) {
                MyLogUtil.d("语音识别结果：" + params);
                com.alibaba.fastjson.JSONObject object = com.alibaba.fastjson.JSONObject.parseObject(params);
                String bestResult = object.getString("best_result");
                if (!TextUtils.isEmpty(bestResult)) {
                    this.asrText = (asrText == null ? "" : asrText) + bestResult;
                }
            }
        }
        // Restarts recognition whenever a session exits, so listening continues until onDestroy
        // cancels it.
        if ("asr.exit".equals(name)) {
            if (asr != null) {
                asr.send("asr.start", "{}", null, 0, 0);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * On a pooled thread, copies logcat output line by line to today's msLog file while
     * AppConstants.saveMsLog is true, then uploads that file as the multipart part "file".
     */
    private void saveMsLog() {
        ThreadUtils.getCachedPool().execute(new Runnable() {
            @Override
            public void run() {
                File saveFile = new File(AppConstants.sdcardDir + File.separator + "msLog");
                if (!saveFile.exists()) {
                    saveFile.mkdirs();
                }
                // Today's file for this flag is deleted first, so each capture starts empty.
                File targetFile = new File(saveFile.getPath(), DateUtils.todayYyyyMmDd() + flag + ".txt");
                if (targetFile.exists()) {
                    targetFile.delete();
                }
                try {
                    Process process = Runtime.getRuntime().exec(new String[]{"logcat", ""});
                    BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                    // The flag is checked only between reads, so the loop ends after the next line
                    // read once onDestroy has cleared it.
                    while (AppConstants.saveMsLog) {
                        String line = reader.readLine();
                        if (line != null) {
                            writeStringToFile(line + "\r\n", saveFile);
                        }
                    }
                    process.destroy();
                    reader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The upload response is only logged, and failures are ignored.
                File targetFile1 = new File(saveFile.getPath(), DateUtils.todayYyyyMmDd() + flag + ".txt");
                RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), targetFile1);
                MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("file", targetFile1.getName(), fileBody);
                Call<ResponseBean> responseBeanCall = ApiService.getApiCompany().uploadMemberLog(targetFile1.getPath(), multipartBody);
                responseBeanCall.enqueue(new retrofit2.Callback<ResponseBean>() {
                    @Override
                    public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                        if (response.body() != null) {
                            if (response.body().getData() != null) {
                                MyLogUtil.d("上传日志信息返回：" + response.body().getData().toString());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBean> call, Throwable t) {
                    }
                });
            }
        });
    }

    /**
     * 字符串写入文件中
     *
     * @param value
     * @param file
     */
    private void writeStringToFile(final String value, File file) {
        // Appends value to the file named for today and flag inside the given folder. The file is
        // opened in append mode on each call and the bytes are copied through a 1 KB buffer.
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            inputStream = new ByteArrayInputStream(value.getBytes());
            fileOutputStream = new FileOutputStream(new File(file, DateUtils.todayYyyyMmDd() + flag + ".txt"), true);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, length);
            }
            fileOutputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
