/*
 * Records the user speaking during a fixed-length camera capture, then builds the finished clip
 * from that sound and a prepared example video. Intent extras are injected in onCreate. initView
 * then sizes and places the example and follow-shot players by the position code and prepares the
 * recorder. When recording ends, an optional FFmpeg pass undoes the speed change, the audio is
 * pulled into a WAV file, split layouts are stitched by an async FFmpeg command, and the WAV is
 * laid over the video by timeline compilation. Async stages report through MyHandler, and the last
 * one returns the output path to the caller and finishes.
 */
package com.renverix.video.ui.camera.audio;

import android.Manifest;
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.bumptech.glide.Glide;
import com.meicam.sdk.NvsAVFileInfo;
import com.meicam.sdk.NvsRational;
import com.meicam.sdk.NvsTimeline;
import com.renverix.video.R;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.constants.TrackingEvent;
import com.renverix.video.constants.Trakings;
import com.renverix.video.model.task.TaskDetailBgImg;
import com.renverix.video.model.task.TaskDetailExampleVideo;
import com.renverix.video.model.task.TaskDetailPreviewHiddenVideo;
import com.renverix.video.model.task.TaskDetailPreviewShowVideo;
import com.renverix.video.model.task.TaskDetailSubText;
import com.renverix.video.model.task.TaskDetailVideoPosition;
import com.renverix.video.model.task.TaskFragmentStickBean;
import com.renverix.video.ui.ms.fragment.VideoFragment;
import com.renverix.video.ui.ms.info.ClipInfo;
import com.renverix.video.ui.ms.info.MusicInfo;
import com.renverix.video.ui.ms.listener.OnCompileVideoListener;
import com.renverix.video.ui.ms.listener.RecordListener;
import com.renverix.video.ui.ms.utils.MSUtils;
import com.renverix.video.ui.ms.utils.TimelineData;
import com.renverix.video.ui.ms.utils.VideoCompileUtil;
import com.renverix.video.ui.ms.view.MsRecordView;
import com.renverix.video.ui.view.AutoTipsDialog;
import com.renverix.video.ui.view.CommonPopuWindow;
import com.renverix.video.utils.AndroidUtil;
import com.renverix.video.utils.FFmpegTask;
import com.renverix.video.utils.FileUtil;
import com.renverix.video.utils.MyLogUtil;
import com.renverix.video.utils.MyProgressDialog;
import com.renverix.video.utils.SPUtils;
import com.renverix.video.utils.ToastUtils;
import com.renverix.video.utils.lyric.LyricView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 收音提示
 */
public class SoundRecordingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Returned unchanged to the caller in both the back result and the success result; when
     * recordId is 100 it also names the output file, as flag.mp4.
     */
    @Autowired(name = "flag")
    int flag;
    @Autowired(name = "taskId")
    int taskId;
    @Autowired(name = "memberTaskId")
    int memberTaskId;
    /**
     * Used as the result code on success and passed to the recorder; the value 100 makes
     * getOutPath move the output into the local task folder.
     */
    @Autowired(name = "recordId")
    int recordId;
    /**
     * Video played muted while recording. initView may replace it with a silent copy, and it
     * supplies the picture of the final clip.
     */
    @Autowired(name = "voiceVideoPath")
    String examplePlayerVideo;
    @Autowired(name = "changeVoiceFlag")
    boolean changeVoiceFlag;
    /**
     * Fixed clip length in seconds. It feeds FFmpeg's -t and atrim, and is multiplied by a million
     * for the recorder's capture limits.
     */
    @Autowired(name = "voiceDuration")
    float duration;
    @Autowired(name = "subText")
    String subText;
    @Autowired(name = "captureGuide")
    String captureGuide;
    @Autowired(name = "shoot_text_array")
    ArrayList<TaskDetailSubText> taskDesArrayBeans;
    /**
     * Read in initView without a null check, so the caller must pass it. Its code (UD, LR, FULL,
     * CENTER) decides both the preview layout and the FFmpeg stitching.
     */
    @Autowired(name = "position")
    TaskDetailVideoPosition position;
    @Autowired(name = "exampleVideo")
    TaskDetailExampleVideo exampleVideo;
    @Autowired(name = "sectionBg")
    TaskDetailBgImg sectionBg;
    @Autowired(name = "previewShowVideo")
    TaskDetailPreviewShowVideo previewShowVideo;
    @Autowired(name = "previewHiddenVideo")
    TaskDetailPreviewHiddenVideo previewHiddenVideo;
    @Autowired(name = "stickImages")
    ArrayList<TaskFragmentStickBean.StickImgBean> stickImgBeans;
    @Autowired(name = "taskName")
    String taskName;
    @Autowired(name = "templateFragmentId")
    int  templateFragmentId;

    private static final String TAG = "SoundRecordingActivity";
    /**
     * Sent when timeline compilation completes without being cancelled; MyHandler turns it into
     * getOutPath.
     */
    private static final int MUSIC_COMPOSE_COMPILE = 1000;

    @BindView(R.id.video_record_layout)
    MsRecordView msRecordView;
    @BindView(R.id.iv_section_bg)
    ImageView ivRecordBg;
    @BindView(R.id.audio_layout)
    FrameLayout mAudioPlayerView;
    @BindView(R.id.sample_layout)
    FrameLayout mSampleVideoLayout;
    @BindView(R.id.task_record_back)
    ImageView mRecordBack;
    @BindView(R.id.record_hint) //此页面点击展开后的整体布局
            RelativeLayout mRecordHintRL;
    @BindView(R.id.record_description_close)
    ImageView mRecordDescriptionClose; //提示展开时右侧的关闭按钮
    @BindView(R.id.record_description_text)
    LinearLayout mRecordDescriptionLL; //此页面点击文字介绍的整体布局
    @BindView(R.id.record_description)
    LyricView mRecordDescription;
    @BindView(R.id.task_shoot_hint)
    RelativeLayout mTaskShootHint;
    @BindView(R.id.shooting_guide_close)
    ImageView mShootGuideClose;
    @BindView(R.id.shooting_guide_txt)
    TextView mShootGuideText;
    @BindView(R.id.shooting_guide_ll)  //拍摄指引的整体布局
            LinearLayout mShootGuideLayout;
    @BindView(R.id.rl_sound)
    RelativeLayout rlSound;
    private VideoFragment mTxvSamplePlayer; //分频试听

    /**
     * True for every position code except FULL and CENTER. It selects the stitching path in
     * stopRecord and decides whether a second preview player is created.
     */
    private boolean mSplitFlag;
    private FragmentManager fragmentManager;
    private VideoFragment mAudioPlayer; //分频合成试听广告词
    private VideoFragment musicPlayer;
    /**
     * Local file whose name prefix equals previewShowVideo's id; it stays null when no such file
     * is found.
     */
    private String mFollowShotVideoPath;
    /**
     * Silent copy of the example video, made only for FULL and CENTER layouts and deleted again in
     * onDestroy.
     */
    private String compositeVideoPath;
    private String externalId;
    private AutoTipsDialog autoTipsDialog;
    private CommonPopuWindow mPopupSettings;

    /**
     * Created once in initView on the main thread and shared by every FFmpeg stage and by the
     * compile callback.
     */
    private MyHandler myHandler;
    private FFmpegTask fFmpegTask;
    private MyProgressDialog myProgressDialog;

    private String mFirstVideo;
    private String mSecondVideo;
    private String mSplitVideoOutputPath;  //单频视频的储存地址
    private RelativeLayout.LayoutParams layoutParamTop;
    private RelativeLayout.LayoutParams layoutParamBottom;
    private RelativeLayout.LayoutParams layoutParamLeft;
    private RelativeLayout.LayoutParams layoutParamRight;
    private RelativeLayout.LayoutParams layoutParamCenter;
    /**
     * Last stitching command built; it keeps its earlier value, null on the first run, when the
     * position code is neither LR nor UD.
     */
    private String cmd = null;
    /**
     * Rebuilt with a new timestamped name on every extraction.
     */
    private String filePath;//提取的音频文件文件路径
    /**
     * Output of the speed pass; its audio is extracted once that pass reports success.
     */
    private String speedPath;
    private String authToken = SPUtils.getInstance().getString("user_token");

    private String originalPath;//原视频路径
    /**
     * Multiplier reported by the recorder. While it differs from 1, the next FFmpeg success is
     * treated as the end of the speed pass rather than of the stitching pass.
     */
    private float videoSpeed = 1f;//视频倍速

    /**
     * Set by generateVideoPath right before compiling; getOutPath hands it back as it is or moves
     * it.
     */
    private String joinedMixedPath="";  //合成后TXMS的路径
    /**
     * Rebuilt on every startMixBgm call; a null result ends that call with a failure toast.
     */
    private NvsTimeline m_timeline;  //时间线
    private TimelineData mTimelineData= TimelineData.instance(); //时间线包装类，用于确定合成的内容
    private MusicInfo musicInfo;   //剪辑后的音频文件包装类


    /**
     * Gain in dB applied to both source audio tracks in the stitching filters; splitVideoProcess
     * sets both to -100, which practically silences those tracks in the mix.
     */
    private int volume1;
    private int volume2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sound_recording);
        // Must run before initView, which reads the injected position, duration and flags.
        ARouter.getInstance().inject(this);
        initView();
    }

    private void initView() {
        autoTipsDialog = new AutoTipsDialog();
        initVideoRecord();
        myHandler = new MyHandler(SoundRecordingActivity.this);//消息更新
        fFmpegTask = new FFmpegTask(myHandler);
        mRecordHintRL.setVisibility(View.INVISIBLE);//顶部提示
        mRecordDescriptionLL.setVisibility(View.VISIBLE);
        mRecordBack.setOnClickListener(this);
        mRecordHintRL.setOnClickListener(this);
        mRecordDescriptionClose.setOnClickListener(this);
        mTaskShootHint.setOnClickListener(this);
        mShootGuideClose.setOnClickListener(this);
        rlSound.setOnClickListener(this);
        // Tag sent with the back-button tracking event. Task id 7, name demo and fragment id 3
        // give 7_demo_3.
        externalId = taskId + "_" + taskName + "_" + templateFragmentId;
        if (TextUtils.isEmpty(subText)) {
            mRecordDescriptionLL.setVisibility(View.INVISIBLE);
        }
        if (TextUtils.isEmpty(captureGuide)) {
            mTaskShootHint.setVisibility(View.INVISIBLE);
        }
        mShootGuideText.setText(captureGuide);
        if (sectionBg != null && sectionBg.getUrlPath() != null) {
            ivRecordBg.setVisibility(View.VISIBLE);
            Glide.with(this).load(sectionBg.getUrlPath()).into(ivRecordBg);
        } else {
            ivRecordBg.setVisibility(View.GONE);
        }
        mRecordDescription.setLrc(taskDesArrayBeans);//字幕
        mRecordDescription.init();

        //视频的大小以及位置调整
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;
        int height = dm.heightPixels;

        // Top slot for UD. Its width scales the position's aspect to the screen height, and its
        // height is half the width-scaled height. Example: position 1080x1920 on a 1080x2340
        // screen gives width 1080*2340/1920 = 1316 in integer division, and height
        // 1920*1080/1080/2 = 960.
        layoutParamTop = new RelativeLayout.LayoutParams(Math.round(position.getWidth()) * height / Math.round(position.getHeight()), Math.round(position.getHeight()) * width / Math.round(position.getWidth()) / 2);
        layoutParamTop.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParamTop.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // Pushes the slot down so its bottom meets the middle of the screen; in the example,
        // 2340/2 - 960 = 210.
        layoutParamTop.topMargin = height / 2 - layoutParamTop.height;

        layoutParamBottom = new RelativeLayout.LayoutParams(Math.round(position.getWidth()) * height / Math.round(position.getHeight()), Math.round(position.getHeight()) * width / Math.round(position.getWidth()) / 2);
        layoutParamBottom.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParamBottom.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Mirror of the top slot, so its top edge meets the middle of the screen.
        layoutParamBottom.bottomMargin = (height / 2) - layoutParamBottom.height;

        // Half-width slot whose height keeps the position's aspect. Position 1080x1920 on a
        // 1080-wide screen gives 540 by round(1920/1080*1080/2) = 960.
        layoutParamLeft = new RelativeLayout.LayoutParams(width / 2, Math.round(position.getHeight() / position.getWidth() * width / 2.0f));
        layoutParamLeft.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParamLeft.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        layoutParamRight = new RelativeLayout.LayoutParams(width / 2, Math.round(position.getHeight() / position.getWidth() * width / 2.0f));
        layoutParamRight.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParamRight.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        // Full-width slot keeping the position's aspect; the switch below never applies it.
        layoutParamCenter = new RelativeLayout.LayoutParams(width, Math.round(position.getHeight() / position.getWidth() * width));
        layoutParamCenter.addRule(RelativeLayout.CENTER_IN_PARENT);

        // The recorded-side player takes the first slot only when the first video is the one to
        // shoot. Unknown codes keep the params from the layout file.
        switch (position.getCode()) {
            case "UD":
                if (position.isFirstVideoNeedShootFlag()) {
                    mAudioPlayerView.setLayoutParams(layoutParamTop);
                    mSampleVideoLayout.setLayoutParams(layoutParamBottom);
                } else {
                    mAudioPlayerView.setLayoutParams(layoutParamBottom);
                    mSampleVideoLayout.setLayoutParams(layoutParamTop);
                }
                break;
            case "LR":
                if (position.isFirstVideoNeedShootFlag()) {
                    mAudioPlayerView.setLayoutParams(layoutParamLeft);
                    mSampleVideoLayout.setLayoutParams(layoutParamRight);
                } else {
                    mAudioPlayerView.setLayoutParams(layoutParamRight);
                    mSampleVideoLayout.setLayoutParams(layoutParamLeft);
                }
                break;
            case "FULL":
            case "CENTER":
                mSampleVideoLayout.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }


        // Repeats the FULL/CENTER hiding. For every other code, including unknown ones, it shows
        // the sample layout and then looks up the local follow-shot file.
        if (position.getCode().equals("FULL") || position.getCode().equals("CENTER")) {
            mSampleVideoLayout.setVisibility(View.INVISIBLE);
        } else {
            mSampleVideoLayout.setVisibility(View.VISIBLE);
            if (previewShowVideo != null && previewShowVideo.getUrlPath() != null) {
                initLocalMaterialUrls(); //跟拍视频
            }
        }

        if (position.getCode().equals("FULL") || position.getCode().equals("CENTER")) {
            mSplitFlag = false;
        } else {
            mSplitFlag = true;
        }
        // mSplitFlag must be set before this call, because it decides whether a silent copy is
        // made and whether the second player exists.
        initPlayer();
        msRecordView.initData();
    }

    private void initVideoRecord() {
        //隐藏无用控件,初始化状态
        msRecordView.getRecordSmallVideoLayout().setVisibility(View.GONE);
        msRecordView.getRecordTopLayout().setVisibility(View.GONE);
        msRecordView.getTxLyricView().setVisibility(View.GONE);
        msRecordView.getRecordSampleVideoLayout().setVisibility(View.GONE);
        LinearLayout recordSettingsLayout = msRecordView.findViewById(R.id.ll_beauty);
        recordSettingsLayout.setVisibility(View.GONE);
        LinearLayout recordGridLineLayout = msRecordView.findViewById(R.id.ll_grid_line);
        recordGridLineLayout.setVisibility(View.GONE);
        LinearLayout recordVoiceVolume = msRecordView.findViewById(R.id.ll_sound_effect);
        // The sound-effect panel appears only when voice changing is allowed.
        recordVoiceVolume.setVisibility(changeVoiceFlag ? View.VISIBLE : View.GONE);

        // Min and max are equal, so the capture has exactly the requested length: 15 s becomes
        // 15,000,000. The int cast saturates at about 2147 s.
        msRecordView.MIN_CAPTURE_TIME = ((int) (duration * 1000000));
        msRecordView.MAX_CAPTURE_TIME = ((int) (duration * 1000000));
        msRecordView.mSplit = false;
        msRecordView.mCameraMirror = 0;
        msRecordView.mCaptureType = "a";

        msRecordView.setTeleprompterDuration(duration); //提词器时间
        msRecordView.setRecordId(recordId); //录制页面id
        msRecordView.getRecordStickLayout().captureWidth = 0;
        msRecordView.getRecordStickLayout().captureHeight = 0;
        // Fixes the capture aspect at 9:16 whatever the position layout is.
        msRecordView.nvsRational = new NvsRational(9, 16);

        msRecordView.mVoiceUrl = null;
        msRecordView.changeVoiceFlag = changeVoiceFlag;
        msRecordView.soundRecordingFlag = true;
        msRecordView.getRecordStickLayout().stickBeans.clear();

        msRecordView.getRecordStickLayout().materialLocalUrls.clear();
        // A 0x0 layout shrinks the recorder's own video area to nothing, so only this screen's
        // players are seen.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(0, 0);
        msRecordView.getRecordVideoLayout().setLayoutParams(layoutParams);

        //确认后的结果回调
        msRecordView.setRecordListener(new RecordListener() {
            @Override
            public void startRecording() {
                startRecord();

            }

            @Override
            public void resetRecording() {
                // Rewinds and pauses both previews so the next take starts them together from the
                // beginning.
                if (mAudioPlayer != null) {
                    mAudioPlayer.seek(0);
                    mAudioPlayer.getExoPlayer().setPlayWhenReady(false);
                }
                if (mTxvSamplePlayer != null) {
                    mTxvSamplePlayer.seek(0);
                    mTxvSamplePlayer.getExoPlayer().setPlayWhenReady(false);
                }
            }

            @Override
            public void onRecordCompleted(String recordFilePath, boolean change, float videoSpeedMultiplier) {
                originalPath = recordFilePath; //录制时视频地址
                videoSpeed=videoSpeedMultiplier;//倍速
                // Any multiplier other than 1 first goes through an async re-timing pass. Its
                // success is handled in ffmpegExecuteSuccess, which then extracts the audio.
                if (videoSpeedMultiplier != 1f) {
                    showDialog("视频倍数处理中，请耐心等待...");
                    //原素材是倍速的 要改成1倍数 所以用原倍速作为定值
                    speedPath=MSUtils.getRecordFilePath();
                    float videoDuration=fFmpegTask.getVideoDuration(originalPath);
                    // setpts scales video timestamps by 1/multiplier and atempo changes the audio
                    // tempo by the multiplier. With 2.0 a 10 s file becomes 5 s; with 0.5 it
                    // becomes 20 s.
                    String cmd ="-hide_banner -y -i " + originalPath
                        + " -filter_complex \"[0:v]setpts="+ 1f/videoSpeedMultiplier+"*PTS[vout];[0:a]atempo="+videoSpeedMultiplier+"[aout]\" -map [vout] -map [aout] -c:v libx264 -crf 21 -c:a aac -b:a 96k -y " + speedPath;
                    // The expected output length drives progress: 10 s at 2.0 gives 5 s.
                    fFmpegTask.excuteFFmpegCmdAsync(cmd, videoDuration/videoSpeedMultiplier);
                } else {
                    // A speed of 1 skips re-encoding and extracts the audio straight away.
                    manageVideo(originalPath);
                }
            }

            @Override
            public void recordingError() {
            }
        });

    }

    /**
     * 提取音频，获取提取的音频文件路径
     * @param originalPath
     */
    private void manageVideo(String originalPath) {
        initFilePath();
        // -vn drops the video, and the .wav extension makes FFmpeg write WAV audio.
        String[] cmd = {"-i", originalPath, "-vn", filePath};
        // Runs synchronously on the calling thread. Any code other than 0 stops the flow here and
        // leaves the user to record again.
        int result = FFmpeg.execute(cmd);
        if (result != 0) {
            ToastUtils.showLong("音频提取失败,请重新录制");
        } else {
            stopRecord();
        }
    }


    private void back() {
        Intent intent = new Intent();
        intent.putExtra("flag", flag);
        // Result code 300 marks a return without output; only flag is sent back.
        setResult(300, intent);
        finish();
    }

    private void initLocalMaterialUrls() {
        String localSectionPath = AppConstants.zex_remoting_material_dir;
        File file = new File(localSectionPath);
        if (file.exists()) {
            File[] twoTempVideos = file.listFiles();
            for (int i = 0; i < twoTempVideos.length; i++) {
                String name = twoTempVideos[i].getName();  //id+扩展名
                if (name.contains(".")) {
                    // Takes the text before the first dot, so 42.mp4 gives 42. A later file with
                    // the same id overwrites an earlier match.
                    String videoId = name.substring(0, name.indexOf("."));//文件名称，不包括扩展名   素材ID
                    // A prefix that is not a whole number makes parseInt throw
                    // NumberFormatException, and nothing here catches it.
                    if (Integer.parseInt(videoId) == previewShowVideo.getId()) {
                        mFollowShotVideoPath = twoTempVideos[i].getAbsolutePath();
                    }
                }
            }
        }
    }

    private void initPlayer() {
        if (mSplitFlag) {
            setPlayer();
        } else {
            // FULL and CENTER play a copy with the audio removed (-an) and the video stream copied
            // without re-encoding. Any earlier temp.mp4 is deleted first so a stale file can't
            // pass the existence check below.
            compositeVideoPath = AppConstants.zex_remoting_dir + "temp.mp4";
            File file = new File(compositeVideoPath);
            if (file.exists()) {
                boolean delete = file.delete();
            }
            String[] cmd = {"-i", examplePlayerVideo, "-an", "-vcodec", "copy", compositeVideoPath};
            FFmpeg.execute(cmd);//使用ffmpeg处理
            // Existence is the only success test. If FFmpeg wrote nothing, no players are set up
            // and examplePlayerVideo keeps its original path.
            if (file.exists()) {
                examplePlayerVideo =compositeVideoPath;
                setPlayer();
            }
        }
    }

    private void setPlayer() {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction1 = fragmentManager.beginTransaction();
        // Always muted, and started only by startRecord, so the preview stays in step with the
        // capture.
        mAudioPlayer = VideoFragment.newInstance(examplePlayerVideo);//底层是播放展示的广告词 分频合成的时候是播放 广告词的静音视频
        mAudioPlayer.setMute(true);
        mAudioPlayer.setLoop(false);
        mAudioPlayer.setAutoPlay(false);
        mAudioPlayer.setProgressInterval(0);
        transaction1.replace(R.id.audioRecordVideoView, mAudioPlayer);
        // The follow-shot preview streams from previewShowVideo's URL, not from the local file
        // found earlier.
        if (mSplitFlag) {
            mTxvSamplePlayer = VideoFragment.newInstance(previewShowVideo.getUrlPath());
            mTxvSamplePlayer.setAutoPlay(false);
            mTxvSamplePlayer.setLoop(false);
            mTxvSamplePlayer.setProgressInterval(0);
            transaction1.replace(R.id.recordSampleLayout, mTxvSamplePlayer);
        }
        // Player with an empty path, handed to the recorder for its own music playback.
        musicPlayer=VideoFragment.newInstance("");
        musicPlayer.setProgressInterval(0);
        transaction1.replace(R.id.music_player_view, musicPlayer); //音乐播放器
        msRecordView.musicPlayer = musicPlayer;
        // Allows the commit even after state has been saved; the transaction is then lost if the
        // activity is restored.
        transaction1.commitAllowingStateLoss();
    }

    /**
     * 初始化文件路径
     */
    private void initFilePath() {
        String  recordFilePath=    getExternalFilesDir(null) + File.separator +
                "zex" +
                File.separator +
                "remote" +
                File.separator +
                "audio" +
                File.separator + memberTaskId;
        File dirFile = new File(recordFilePath);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        String timeStamp = Long.toString(System.currentTimeMillis() / 1000);
        SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyyMMdd_HHmmss");   //SimpleDateFormat线程不安全
        // Seconds are turned back into milliseconds by appending 000, which drops the sub-second
        // part: 1234567 ms gives 1234, then 1234000. Two extractions in the same second therefore
        // share one name.
        String fileName = dateFormat1.format(new Date(Long.valueOf(timeStamp + "000")));
        filePath = dirFile + File.separator + fileName + ".wav";
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.task_record_back: //返回
                TrackingEvent.tracking(this, Trakings.app_task_detail_shoot_return.getEventId(), Trakings.app_task_detail_shoot_return.getEventName(), authToken, "SoundRecordingActivity",externalId);
                back();
                break;
            case R.id.record_hint://录制页面提示收起
                mRecordHintRL.setVisibility(View.INVISIBLE);
                mRecordDescriptionLL.setVisibility(View.VISIBLE);
                break;
            case R.id.record_description_close://录制页面提示展开
                mRecordHintRL.setVisibility(View.VISIBLE);
                mRecordDescriptionLL.setVisibility(View.INVISIBLE);
                break;
            case R.id.task_shoot_hint:      //指引展开
                mShootGuideLayout.setVisibility(View.VISIBLE);
                mTaskShootHint.setVisibility(View.INVISIBLE);
                msRecordView.setRecordTitleVisible(false);
                break;
            case R.id.shooting_guide_close://指引收起
                mTaskShootHint.setVisibility(View.VISIBLE);
                mShootGuideLayout.setVisibility(View.INVISIBLE);
                msRecordView.setRecordTitleVisible(true);
                break;
            // go_settings and no_settings come from the permission popup, whose buttons use this
            // activity as their listener.
            case R.id.go_settings:
                AndroidUtil.chooseBrandPermissions(this);
                if (mPopupSettings != null && mPopupSettings.isShowing()) {
                    mPopupSettings.dismiss();
                    mPopupSettings = null;
                }
                break;
            case R.id.no_settings:
                if (mPopupSettings != null && mPopupSettings.isShowing()) {
                    mPopupSettings.dismiss();
                    mPopupSettings = null;
                }
                back();
                break;
            case R.id.rl_sound:
                msRecordView. dismissVoiceControlView(3);
            default:
                break;
        }
    }

    private void startRecord() {
        // Both previews start when the recorder begins, which keeps them aligned with the capture.
        if (mAudioPlayer != null) {
            mAudioPlayer.getExoPlayer().setPlayWhenReady(true);
        }
        if (mTxvSamplePlayer != null && mSplitFlag) {
            mTxvSamplePlayer.getExoPlayer().setPlayWhenReady(true);
        }
    }

    private void stopRecord() {
        if (mAudioPlayer != null) {
            mAudioPlayer.getExoPlayer().setPlayWhenReady(false);
        }
        if (mTxvSamplePlayer != null) {
            mTxvSamplePlayer.getExoPlayer().setPlayWhenReady(false);
        }
        try {
            // Split layouts stitch two videos first and add the WAV afterwards. FULL and CENTER
            // add the WAV to the example video directly.
            if (mSplitFlag) {  //需要分频
                // The muted example video fills the shooting side; the camera recording
                // contributes only its extracted WAV.
                splitVideoProcess(examplePlayerVideo);
            }else{//单频走背景音乐
                startMixBgm(filePath, examplePlayerVideo); //直接合并视频
            }
        } catch (RuntimeException e) {
            ToastUtils.showLong("视频合成失败");
            if (myProgressDialog != null) {
                myProgressDialog.dismiss();
            }
        }
    }

    private void splitVideoProcess(String mRecordVideoPath) {
        showDialog("音视频合成中，请耐心等待...");
        //单频视频储存路径 来自合成后的视频路径
        mSplitVideoOutputPath = FileUtil.getCustomVideoOutputPath("Split_Video_");
        // Input order follows which side is shot: input 1 lands at the origin, and input 2 at
        // x=540 for LR or at y=960 for UD.
        if (position.isFirstVideoNeedShootFlag()) {
            mFirstVideo = mRecordVideoPath;
            mSecondVideo = mFollowShotVideoPath;
        } else {
            mFirstVideo = mFollowShotVideoPath;
            mSecondVideo = mRecordVideoPath;
        }
        // At -100 dB both source tracks are practically silent, so the amix output is near-silence
        // on top of the anullsrc track.
        volume1=-100;
        volume2=-100;
        if (position.getCode().equals("LR")) {
            // LR puts each input, scaled to 540x960 at 25 fps, on a 1080x960 black canvas.
            // anullsrc supplies a stereo base track limited to 300 s, and -t cuts the output to
            // duration.
            cmd = "ffmpeg -hide_banner -y -v error " + "-f lavfi -t 300" + " " + "-i anullsrc=channel_layout=stereo:sample_rate=44100" +
                    " " + "-i " + mFirstVideo + " " + "-i " + mSecondVideo + " -filter_complex color=c=black:s=1080x960[v0];[1:v]scale=540:960,setsar=1:1,fps=fps=25,tpad=start=0:start_mode=clone[v1];[2:v]scale=540:960,setsar=1:1,fps=fps=25,tpad=start=0:start_mode=clone[v2];" +
                    "[1:a]atrim=duration="+duration +",volume="+volume1+"dB[a1];[2:a]atrim=duration="+duration +",volume="+volume2+"dB[a2];" +
                    "[v0][v1]overlay=x=0:y=0:enable='between(n\\,0\\,10000)'[tmp1];[tmp1][v2]overlay=x=540:y=0:enable='between(n\\,0\\,10000)'[vout];" +
                    "[0:a][a1][a2]amix=inputs=3[aout] -map [vout]" + " -map [aout]" + " -metadata creation_time=now-movflags+faststart -c d -c:v libx264 -preset veryfast -bf 0 -pix_fmt yuv420p -b:v 1024k -r 25 -g 100 -crf 20 -c:a aac -ac 2 -ar 44100 -b:a 96k -speed 22 -threads 4 -t " + duration + " -max_muxing_queue_size 9999999 -y "
                    + mSplitVideoOutputPath;
        }
        if (position.getCode().equals("UD")) {
            // Crop width for the full-height input: 1080, never wider than the scaled input.
            int subtitleLayoutWidth = 1080;
            if (rlSound.getWidth() >= 1080) {
                subtitleLayoutWidth = Math.min(rlSound.getWidth(), 1080);
            }
            if (position.isFirstVideoNeedShootFlag()) {
                // First video on top: it is scaled to 1080x1920 and cropped to a centred band of
                // 960 rows. The second is scaled to 1080x960 and placed at y=960. The output skips
                // its first 0.3 s.
                cmd = "ffmpeg -hide_banner -y -v error " + "-f lavfi -t 300" + " " + "-i anullsrc=channel_layout=stereo:sample_rate=44100" +
                        " " + "-i " + mFirstVideo + " " + "-i " + mSecondVideo + " "+
                        "-filter_complex color=c=black:s=1080x1920[v0];[1:v]scale=1080:1920,crop=" + subtitleLayoutWidth + ":960,setsar=1:1,fps=fps=25,tpad=start=0:start_mode=clone[v1];" +
                        "[2:v]scale=1080:960,setsar=1:1,fps=fps=25,tpad=start=0:start_mode=clone[v2];" +
                        "[1:a]atrim=duration="+duration +",volume="+volume1+"dB[a1];[2:a]atrim=duration="+duration +",volume="+volume2+"dB[a2];" +
                        "[v0][v1]overlay=x=0:y=0:enable='between(n\\,0\\,10000)'[tmp1];[tmp1][v2]overlay=x=0:y=960:enable='between(n\\,0\\,10000)'[vout];" +
                        "[0:a][a1][a2]amix=inputs=3[aout] -map [vout]" + " -map [aout]"+
                        " -metadata creation_time=now-movflags+faststart -c d -c:v libx264 -preset veryfast -bf 0 -pix_fmt yuv420p -b:v 1024k -r 25 -g 100 -crf 20 -c:a aac -ac 2 -ar 44100 -b:a 96k -speed 22 -threads 4 -ss " + 0.3 + " -t " + duration + " -max_muxing_queue_size 9999999 -y "
                        + mSplitVideoOutputPath;
            } else {  //底下是合成后的视频
                // Reverse case: the follow-shot video is squeezed into the top half, and the shot
                // side is the cropped centre band at the bottom. The output skips its first 0.15
                // s.
                cmd = "ffmpeg -hide_banner -y -v error " + "-f lavfi -t 300" + " " + "-i anullsrc=channel_layout=stereo:sample_rate=44100" +
                        " " + "-i " + mFirstVideo + " " + "-i " + mSecondVideo + " -filter_complex color=c=black:s=1080x1920[v0];" +
                        "[1:v]scale=1080:960,setsar=1:1,fps=fps=25,tpad=start=0:start_mode=clone[v1];" +
                        "[2:v]scale=1080:1920,crop=" + subtitleLayoutWidth + ":960,setsar=1:1,fps=fps=25,tpad=start=0:start_mode=clone[v2];" +
                        "[1:a]atrim=duration="+duration +",volume="+volume1+"dB[a1];[2:a]atrim=duration="+duration +",volume="+volume2+"dB[a2];" +
                        "[v0][v1]overlay=x=0:y=0:enable='between(n\\,0\\,10000)'[tmp1];[tmp1][v2]overlay=x=0:y=960:enable='between(n\\,0\\,10000)'[vout];" +
                        "[0:a][a1][a2]amix=inputs=3[aout] -map [vout]" + " -map [aout]" +
                        " -metadata creation_time=now-movflags+faststart -c d -c:v libx264 -preset veryfast -bf 0 -pix_fmt yuv420p -b:v 1024k -r 25 -g 100 -crf 20 -c:a aac -ac 2 -ar 44100 -b:a 96k -speed 22 -threads 4 -ss " + 0.15 + " -t " + duration + " -max_muxing_queue_size 9999999 -y "
                        + mSplitVideoOutputPath;
            }
        }
        // Progress is measured against duration.
        fFmpegTask.excuteFFmpegCmdAsync(cmd, duration);
    }




    /**
     * Each call builds a new dialog, and only the latest is kept in myProgressDialog.
     */
    private void showDialog(String s) {
        myProgressDialog = new MyProgressDialog(SoundRecordingActivity.this);
        myProgressDialog.setTitle("视频制作中");
        myProgressDialog.setMessage(s);
        myProgressDialog.setCancelText("");
        myProgressDialog.setCanceledOnTouchOutside(false);
        myProgressDialog.setCancelable(false);
        myProgressDialog.setProgress(0);
        myProgressDialog.show();
    }

    //分频合成取消
    public void ffmpegExecuteCancel() {
        // Logs mobile-ffmpeg's last captured output before stopping execution.
        MyLogUtil.outJson("视频合成失败：" + Config.getLastCommandOutput());
        ToastUtils.showLong("视频合成失败");
        FFmpeg.cancel();
        if (myProgressDialog != null) {
            myProgressDialog.dismiss();
        }
    }

    //进度
    public void ffmpegExecuteProgress(int progress) {
        MyLogUtil.d("FFmpeg 合成进度=" + progress);
        myProgressDialog.setProgress(progress);
    }



    //ffmpeg视频合成成功后，将合成的视频以消息机制的方式交给activity展示
    public void ffmpegExecuteSuccess() {

        if (myProgressDialog != null && myProgressDialog.isShowing()) {
            myProgressDialog.dismiss();
        }
        FFmpeg.cancel();
        // The same success message ends both async passes, and videoSpeed tells them apart. It is
        // reset to 1 before that success arrives, so the stitching pass started from manageVideo
        // is read as stitching.
        if (videoSpeed != 1f) {//不为1代表视频过倍数
            FileUtil.deleteLocalFile(originalPath);//删除原录制视频
            manageVideo(speedPath);//需要倍数处理时。视频已经准备好后 提取音频文件
            videoSpeed = 1f;
        } else { //不需要倍速
            // Deletes a file at the per-task FFmpeg output path if one exists; directories are
            // left alone.
            String outPath = AppConstants.ffmpeg_remote_out_dir + memberTaskId;
            File outFile = new File(outPath);
            if (outFile.isFile()) {
                boolean result = outFile.delete();
            }
            //分频合成成功
            MyLogUtil.d(filePath+"分频合成路径"+mSplitVideoOutputPath);
            // Only split layouts reach this point; FULL and CENTER call startMixBgm straight from
            // stopRecord.
            startMixBgm(filePath, mSplitVideoOutputPath);
        }
    }



    public void startMixBgm(String musicPath, String recordVideoPath) {
        showDialog("音视频合成中，请耐心等待...");
        // Clears the shared TimelineData singleton so earlier clips and music aren't carried over.
        mTimelineData.resetData(); //重置
        musicInfo = new MusicInfo(); //收音的音频文件
        musicInfo.setM_filePath(musicPath);   //filePath 提取的音频文件
        // The trim spans the whole WAV. If the file info can't be read, the music keeps
        // MusicInfo's defaults.
        NvsAVFileInfo info = msRecordView.m_streamingContext.getAVFileInfo(musicPath);
        if (info != null) {
            long duration = info.getDuration();
            musicInfo.setM_duration(duration);
            musicInfo.setTrimOut(duration);
            musicInfo.setTrimIn(0);
        }
        mTimelineData.setM_music(musicInfo);

        //视频
        ArrayList<ClipInfo> clipInfoArray = new ArrayList<>();
        ClipInfo clipInfo = new ClipInfo(); //录音界面返回来的合成后的视频(暂时用分频后的路径)
        clipInfo.setFilePath(recordVideoPath);
        clipInfoArray.add(clipInfo);
        mTimelineData.setM_clipInfoArray(clipInfoArray);

        //生成时间线，包括音频与视频
        m_timeline= MSUtils.createTimeline(mTimelineData);

        if (m_timeline != null) {
            // An empty path comes back when no external storage root is known.
            joinedMixedPath = generateVideoPath(); //创建合成视频输出路径
            VideoCompileUtil.setCompileListener(new OnCompileVideoListener() {
                @Override
                public void compileProgress(NvsTimeline nvsTimeline, int progress) {
                    myProgressDialog.setProgress(progress);
                }

                @Override
                public void compileFinished(NvsTimeline nvsTimeline) {
                    myProgressDialog.dismiss();
                }

                @Override
                public void compileFailed(NvsTimeline nvsTimeline) {
                    ToastUtils.showLong("视频背景音乐合成失败");
                    myProgressDialog.dismiss();
                }

                @Override
                public void compileCompleted(NvsTimeline nvsTimeline, boolean isCanceled) {
                    myProgressDialog.dismiss();
                    if (!isCanceled) {
                        // Posting through the handler makes getOutPath run on the main looper the
                        // handler was created on.
                        myHandler.sendEmptyMessage(1000);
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
            VideoCompileUtil.compileTimeline(mTimelineData.getM_compileTimeline(), joinedMixedPath);

        } else {
            ToastUtils.showLong("视频背景音乐合成失败");
            myProgressDialog.dismiss();
        }
    }

    /**
     * 创建合成后的视频保存地址
     * @return
     */
    public String generateVideoPath() {
        File sdcardDir = AppConstants.sdcardDir;  //外部存储根路径
        if (sdcardDir == null) {
            return "";
        }
        String picFilePath = sdcardDir + File.separator + "TXMS";
        File dirFile = new File(picFilePath);   //创建新文件夹
        if (!dirFile.exists()) {
            boolean mkdirs = dirFile.mkdirs();
        }

        String timeStamp = Long.toString(System.currentTimeMillis() / 1000);
        SimpleDateFormat dateFormat  = new SimpleDateFormat("yyyyMMdd_HHmmss");   //SimpleDateFormat线程不安全
        // The name carries a timestamp to the second, so two calls within the same second give the
        // same path.
        String fileName = String.format("joinedMusic_%s.mp4", dateFormat.format(new Date(Long.valueOf(timeStamp+"000"))));
        String joinedFilePath = dirFile + "/" + fileName;
        return joinedFilePath;
    }

    /**
     * 合成后的音视频
     */
    private void getOutPath(){
        if (myProgressDialog != null) {
            myProgressDialog.dismiss();
        }
        String localDir = getApplicationContext().getExternalFilesDir(null) +
                File.separator + "zex" +
                File.separator + "local" +
                File.separator + memberTaskId;

        Intent intent = new Intent();
        // For 100, the compiled file is moved to zex/local/<memberTaskId>/<flag>.mp4 under the
        // app's external files dir. Other ids get the compiled path as it is.
        if (recordId == 100) {
            FileUtil.renameFile(joinedMixedPath, localDir,  flag + ".mp4");
            intent.putExtra("outputPath",  localDir +File.separator + flag + ".mp4");
        } else {
            intent.putExtra("outputPath",joinedMixedPath);
        }
        intent.putExtra("flag", flag);
        // The result code is recordId, which lets callers tell outcomes apart; 300 from back()
        // means no output.
        setResult(recordId, intent);
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Without permissions, the request is made here and the preview starts later in
        // onRequestPermissionsResult.
        if (hasPermission()) {
            msRecordView.startCapturePreview(false);
        }
    }

    private class MyHandler extends Handler {
        private WeakReference<SoundRecordingActivity> weakReference;

        public MyHandler(SoundRecordingActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // The weak reference lets a finished activity be collected; messages that arrive later
            // are then dropped.
            SoundRecordingActivity activity = weakReference.get();
            if (activity != null) {
                switch (msg.what) {
                    // Codes 300 and 400 both end in cancellation, 100 carries progress under the
                    // bundle key progress, 200 means success, and MUSIC_COMPOSE_COMPILE finishes
                    // the screen.
                    case 300:
                        activity.ffmpegExecuteCancel();
                        break;
                    case 400:
                        activity.ffmpegExecuteCancel();
                        break;
                    case 100:
                        int progress = msg.getData().getInt("progress");
                        activity.ffmpegExecuteProgress(progress);
                        break;
                    case 200:
                        activity.ffmpegExecuteSuccess();
                        break;
                    case MUSIC_COMPOSE_COMPILE:
                        activity.getOutPath();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        VideoCompileUtil.setCompileListener(null);
        if (msRecordView != null) {
            msRecordView.release();
        }
        // Set only for FULL and CENTER, so the empty check skips split layouts.
        if (!TextUtils.isEmpty(compositeVideoPath)) {
            File file = new File(compositeVideoPath);
            if (file.exists()) {
                boolean delete = file.delete();
            }
        }
        FileUtil.deleteLocalFile(AppConstants.sdcardDir + File.separator + "joinedMusic");//删除文件下所有的文件
        super.onDestroy();
    }


    /**
     * 权限申请
     *
     * @return
     */
    private boolean hasPermission() {
        // Below API 23, permissions are granted at install time, so this returns true.
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> permissionList = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.CAMERA);

            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.RECORD_AUDIO);
            }
            if (permissionList.size() == 0) {
                return true;
            } else {
                autoTipsDialog.setShowsDialog(true);
                ActivityCompat.requestPermissions(this, permissionList.toArray(new String[0]), 100);
                // After 200 ms, the tips dialog shows only if its showsDialog flag is still true.
                // onRequestPermissionsResult clears that flag, so an answer within 200 ms hides
                // the dialog.
                new Handler().postDelayed(() -> {
                    if (autoTipsDialog.getShowsDialog()) {
                        autoTipsDialog.show(getSupportFragmentManager(), "授权弹框提示");
                        autoTipsDialog.setTips(permissionList);
                    }
                }, 200);
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (autoTipsDialog.getDialog() != null && autoTipsDialog.getDialog().isShowing()) {
            autoTipsDialog.dismiss();
        }
        autoTipsDialog.setShowsDialog(false);
        // An empty result array, as from an interrupted request, decides nothing.
        if (grantResults.length == 0) {
            return;
        }
        // True here means every result was granted.
        boolean isHasNoPermission = true;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                isHasNoPermission = false;
            }
        }
        if (isHasNoPermission) {
            msRecordView.startCapturePreview(false);
        } else {
            showPopUpPermissionSettings();
        }
    }

    private void showPopUpPermissionSettings() {
        //获取视图详情
        View upView = LayoutInflater.from(this).inflate(R.layout.pupopview_permission_settings, null);//分别找出TextView
        TextView mSettings = upView.findViewById(R.id.no_settings);
        AppCompatButton mNoSettings = upView.findViewById(R.id.go_settings);
        //给按钮点击事件
        mSettings.setOnClickListener(this);
        mNoSettings.setOnClickListener(this);
        if (mPopupSettings != null && mPopupSettings.isShowing()) {
            mPopupSettings.dismiss();
        }
        //创建pop,传入参数。
        mPopupSettings = new CommonPopuWindow.Builder(SoundRecordingActivity.this).setView(upView)
                .setWidthAndHeight(AndroidUtil.dip2px(SoundRecordingActivity.this, 295), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(0.3f)//背景阴影
                .setAnimationStyle(R.style.popWindow_animation)
                .create();
        mPopupSettings.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 10);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Blocks touches to the screen beneath while the settings popup is showing.
        if (mPopupSettings != null && mPopupSettings.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (msRecordView != null) {
            if (mAudioPlayer != null) {
                mAudioPlayer.seek(0);
                mAudioPlayer.getExoPlayer().setPlayWhenReady(false);
            }
            if (mTxvSamplePlayer != null) {
                mTxvSamplePlayer.seek(0);
                mTxvSamplePlayer.getExoPlayer().setPlayWhenReady(false);
            }
            // Resets the recorder after rewinding the previews, so returning to the screen starts
            // a fresh take.
            msRecordView.rephotograph();
        }
    }

}
