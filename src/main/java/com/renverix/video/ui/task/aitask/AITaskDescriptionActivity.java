/*
 * Runs the record, caption and compose flow for one member task. Each storyboard section is
 * recorded in the camera view. A take shot at another speed is first re-timed with FFmpeg, then
 * its audio goes to viewModel.getCaptions and the returned lines are burned in on an Nvs timeline
 * before the file is kept as <section>.mp4 under localPath. A last slot plays the composed
 * 101.mp4, which can be sped up, saved, shared or published. FFHandler brings every async result
 * back to the main thread, and checkStoryboardPosition, recordId and captionsType tell each
 * callback which step it is finishing.
 */
package com.renverix.video.ui.task.aitask;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.FFprobe;
import com.arthenica.mobileffmpeg.MediaInformation;
import com.arthenica.mobileffmpeg.StreamInformation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meicam.sdk.NvsColor;
import com.meicam.sdk.NvsRational;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsTimelineCaption;
import com.renverix.video.R;
import com.renverix.video.adapter.task.AiVideoStoryboardAdapter;
import com.renverix.video.adapter.task.SpeedAdapter;
import com.renverix.video.app.AppViewModelFactory;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.db.AppDataBase;
import com.renverix.video.db.DbHelper;
import com.renverix.video.db.dao.AiTaskDao;
import com.renverix.video.db.dao.TeleprompterDao;
import com.renverix.video.db.entity.AiTaskEntity;
import com.renverix.video.db.entity.TeleprompterEntity;
import com.renverix.video.model.TxLyricBean;
import com.renverix.video.model.task.AiTaskDetailBean;
import com.renverix.video.model.task.AiTaskDetailSection;
import com.renverix.video.model.task.CaptionsBean;
import com.renverix.video.model.task.StyleCfgBean;
import com.renverix.video.model.task.TaskDetailSubText;
import com.renverix.video.model.task.TaskTitleBean;
import com.renverix.video.ui.camera.ChangeVideoDialogFragment;
import com.renverix.video.ui.mine.LoadingDialog;
import com.renverix.video.ui.ms.fragment.VideoFragment;
import com.renverix.video.ui.ms.info.ClipInfo;
import com.renverix.video.ui.ms.listener.OnCompileVideoListener;
import com.renverix.video.ui.ms.listener.RecordListener;
import com.renverix.video.ui.ms.utils.MSUtils;
import com.renverix.video.ui.ms.utils.TimelineData;
import com.renverix.video.ui.ms.utils.VideoCompileUtil;
import com.renverix.video.ui.ms.view.MsRecordView;
import com.renverix.video.ui.ms.view.RecordSmallVideoLayout;
import com.renverix.video.ui.task.jointask.IVideoJoinInterface;
import com.renverix.video.ui.task.taskdetails.EditCaptionsDialog;
import com.renverix.video.ui.task.viewmodel.TaskDescriptionViewModel;
import com.renverix.video.ui.view.AutoTipsDialog;
import com.renverix.video.ui.view.CenterSmoothScroller;
import com.renverix.video.ui.view.CommonPopuWindow;
import com.renverix.video.ui.view.TxLyricView;
import com.renverix.video.utils.ARouterMap;
import com.renverix.video.utils.AndroidUtil;
import com.renverix.video.utils.AntiClickUtils;
import com.renverix.video.utils.FFmpegTask;
import com.renverix.video.utils.FileUtil;
import com.renverix.video.utils.MyProgressDialog;
import com.renverix.video.utils.SPUtils;
import com.renverix.video.utils.SaveFileUtils;
import com.renverix.video.utils.ThreadUtils;
import com.renverix.video.utils.ToastUtils;
import com.renverix.video.utils.WechatShareManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AITaskDescriptionActivity extends BaseActivity<TaskDescriptionViewModel> implements View.OnClickListener, ChangeVideoDialogFragment.ChangeVideoListener, MyProgressDialog.OnCancelListener {

    /**
     * Message codes handled by FFHandler: 600 hides the tip popup after its delay, 1001 stores the
     * caption list once the caption timeline has compiled, and 1002 reports that audio extraction
     * for captions failed.
     */
    private static final int HIDE_POPUPVIEW = 600;
    private static final int CAPTION_COMPOSE_COMPILE = 1001;
    private static final int CAPTION_COMPOSE_ERROR = 1002;

    @BindView(R.id.player_view)
    FrameLayout flMainPlay;

    @Autowired
    int memberTaskId;

    @Autowired
    int taskId;

    @Autowired(name = "taskName")
    String taskName;

    @BindView(R.id.rcy_storyboard)
    RecyclerView rcyStoryboard;
    @BindView(R.id.iv_task_back)
    ImageView ivTaskBack;
    @BindView(R.id.rcy_speed)
    RecyclerView rcySpeed;

    /**
     * True while the old/new take comparison dialog is open; onResume keeps the main player paused
     * for as long as it stays true.
     */
    private boolean compareShow;

    private IVideoJoinInterface iVideoJoinInterface;

    @BindView(R.id.bt_look_film)
    Button btLookFilm;

    @BindView(R.id.bt_publish)
    Button btPublish;

    @BindView(R.id.bt_rephoto)
    Button btRePhoto;

    @BindView(R.id.bt_photo_next)
    Button btPhotoNext;

    @BindView(R.id.record_description_text)
    LinearLayout mRecordDescriptionLL;

    @BindView(R.id.record_hint)
    RelativeLayout mRecordHintRL;

    @BindView(R.id.shooting_guide_ll)
    LinearLayout mShootGuideLayout;

    @BindView(R.id.shooting_guide_txt)
    TextView mShootGuideText;

    @BindView(R.id.task_shoot_hint)
    RelativeLayout mTaskShootHint;

    @BindView(R.id.shooting_guide_close)
    ImageView mShootGuideClose;

    @BindView(R.id.ll_caption)
    LinearLayout llCaption;

    @BindView(R.id.ll_edit_video)
    LinearLayout llEditVideo;

    /**
     * Text view of the share popup inflated last. The change-text and share buttons read and write
     * it, so it is only set after showPopUpShareView has run.
     */
    private TextView shareDialogText;


    @BindView(R.id.downloadVideo)
    ImageView mDownloadVideo;
    @BindView(R.id.transpond)
    LinearLayout mTranspond;
    @BindView(R.id.wechat_friends)
    ImageView mWechatFriends;
    @BindView(R.id.circle_of_friends)
    ImageView mCircleOfFriends;
    @BindView(R.id.transpond_ll)
    LinearLayout mTranspondLL;
    @BindView(R.id.accelerate_icon)
    LinearLayout mAccelerate;
    @BindView(R.id.accelerate_ll)
    LinearLayout mAccelerateLl;

    @BindView(R.id.record_top_layout)
    LinearLayout recordTopLayout;

    @BindView(R.id.record_small_video_layout)
    RecordSmallVideoLayout recordSmallVideoLayout;

    @BindView(R.id.video_record_layout)
    MsRecordView msRecordView;
    @BindView(R.id.rl_record_layout)
    RelativeLayout rlRecordLayout;
    @BindView(R.id.play_layout)
    RelativeLayout playLayout;
    @BindView(R.id.video_play_layout)
    RelativeLayout mVideoPlayLayout;

    private StyleCfgBean styleCfgBean;

    private VideoFragment mMainPlayer;
    private VideoFragment musicPlayer;
    private AiTaskDao aiTaskDao;
    private AiTaskDetailBean taskDetailBean;
    /**
     * Index of the selected storyboard item; it equals the section count when the composed-video
     * slot is selected. Async callbacks read it only when they finish to name their files, so a
     * selection change during a job changes which section they write.
     */
    private int checkStoryboardPosition;
    private RelativeLayout mRecordVideoLayout;
    /**
     * Output path of the caption compile; the compile-completed callback reads it and forwards it
     * to FFHandler.
     */
    private String completedPath;
    private FFmpegTask fFmpegTask;
    /**
     * Speed chosen for the composed video from the speed list. Any value other than 1 makes
     * PublishVideo run a speed export first.
     */
    private float mSpeedFlag = 1.0f;
    /**
     * Speed of the take just recorded. A value other than 1 marks the next FFmpeg completion
     * (message 200) as the per-take conversion rather than the final composition; the handler sets
     * it back to 1 afterwards.
     */
    private float videoSpeed = 1.0f;
    private String speedPath;
    private String originalPath;
    private String localPath;//相对路径，分镜本地存储路径
    /**
     * One entry per section, with an empty string when the section is not yet recorded. Once the
     * composed video exists it is appended as one extra last entry, and saving, publishing and
     * speed preview all take that last entry as the composed video.
     */
    private final List<String> userRecordUrls = new ArrayList<>();//用户录制videoUrl
    /**
     * Stops saveVideo from writing the same composed file to the album twice; cleared when a new
     * speed is chosen or the sections are changed.
     */
    private boolean hasSaveVideo;
    private String captionsPath;
    private ArrayList<CaptionsBean> captionsList = new ArrayList<>();
    private AiTaskEntity aiTaskEntity;
    private AppDataBase db;
    private CommonPopuWindow mPopupWindow;
    private CommonPopuWindow mPopupSettings;


    private static final int SHARE_FRIENDS = 1;
    private static final int SHARE_MOMENTS = 2;
    private ChangeVideoDialogFragment changeVideoDialogFragment;
    /**
     * 1 for a new take whose source is first moved into the caption folder; 2 for re-editing
     * captions on the stored caption-free copy.
     */
    private int captionsType;
    private TxLyricView lyricView;
    private WechatShareManager wechatShareManager;
    private List<String> mSpeedChanges = new ArrayList<>();
    private SpeedAdapter speedAdapter;
    private NvsStreamingContext mStreamingContext;
    private NvsTimeline mTimeline;
    private int shareFlag;
    /**
     * 100 when a section is recorded for the first time, 200 for a retake or caption re-edit.
     * addCaptionsComplete uses it to pick photoSuccess or changeVideoSure, and getOutPath uses it
     * to pick captioning or the comparison dialog.
     */
    private int recordId;
    private TimelineData mTimelineData;

    private ArrayList<TaskTitleBean> taskTitleBeanList = new ArrayList<>();
    private AiVideoStoryboardAdapter videoStoryboardAdapter;
    private AutoTipsDialog autoTipsDialog;
    private FFHandler mFFhandler;
    private MyProgressDialog myProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aitask_description);
        ARouter.getInstance().inject(this);
        viewModel = AppViewModelFactory.getInstance(getApplication()).create(TaskDescriptionViewModel.class);
        viewModel.injectLifecycleProvider(this);
        mContext = this;
        autoTipsDialog = new AutoTipsDialog();
        mFFhandler = new FFHandler(this);
        // initView is posted as message 1000 rather than called here, so it runs on a later
        // main-loop turn after onCreate has returned. fFmpegTask, created just below, already
        // exists by then.
        mFFhandler.sendEmptyMessage(1000);

        // FFHandler cases 100 to 400 handle the progress, completion, cancel and failure messages
        // for jobs run through this task.
        fFmpegTask = new FFmpegTask(mFFhandler);
    }

    private void initView() {
        // One progress dialog is shared by caption compiles and speed exports. It cannot be closed
        // by touch or back, and its cancel button reaches onCancel.
        myProgressDialog = new MyProgressDialog(this);
        myProgressDialog.setTitle("成片制作中");
        myProgressDialog.setMessage("视频制作中，请耐心等待...");
        myProgressDialog.setCancelText("取消制作");
        myProgressDialog.setCanceledOnTouchOutside(false);
        myProgressDialog.setCancelable(false);
        myProgressDialog.setOnCancelListener(this);

        recordTopLayout.setVisibility(View.GONE);
        recordSmallVideoLayout.setVisibility(View.GONE);
        lyricView = msRecordView.getTxLyricView();
        mStreamingContext = NvsStreamingContext.getInstance();
        if (mStreamingContext == null) {
            mStreamingContext = MSUtils.initStreamingContext(mContext.getApplicationContext());
        }

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        mRecordVideoLayout = msRecordView.getRecordVideoLayout();

        // The preview takes the full screen width at 9:16, e.g. 1080 px wide gives 1080 * 16 / 9 =
        // 1920 px high, which matches the 9:16 NvsRational set below.
        ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, width * 16 / 9);
        ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.CENTER_IN_PARENT);

        mRecordVideoLayout.setLayoutParams(layoutParams);
        LinearLayout beauty = msRecordView.getBeauty();
        RelativeLayout.LayoutParams beautyLayoutParams = (RelativeLayout.LayoutParams) beauty.getLayoutParams();
        beautyLayoutParams.topMargin = AndroidUtil.dip2px(mContext, 100);
        beauty.setLayoutParams(beautyLayoutParams);
        msRecordView.nvsRational = new NvsRational(9, 16);//录制模板的宽高

        mVideoPlayLayout.setVisibility(View.INVISIBLE);

        // When a permission is missing, initData waits for onRequestPermissionsResult to report
        // every permission granted.
        boolean permission = hasPermission();
        if (permission) {
            initData();
        }
    }


    private void initData() {

        videoStoryboardAdapter = new AiVideoStoryboardAdapter();


        setListener();

        viewModel.getShareText(String.valueOf(taskId));


        viewModel.getTaskTitleBeanLiveData().observe(this, new Observer<ArrayList<TaskTitleBean>>() {
            @Override
            public void onChanged(ArrayList<TaskTitleBean> es) {
                taskTitleBeanList = es;
            }
        });
        wechatShareManager = WechatShareManager.getInstance(this);

        db = DbHelper.getInstance(this);
        aiTaskDao = db.getAiTaskDao();
        // The task must already be stored locally under memberTaskId. Its stored JSON is the first
        // taskDetailBean, and the server's base info later refreshes it.
        aiTaskEntity = aiTaskDao.getAiTaskById(memberTaskId);
        taskDetailBean = new Gson().fromJson(aiTaskEntity.getTaskInfo(), new TypeToken<AiTaskDetailBean>() {
        }.getType());
        viewModel.getAiTaskBaseInfo(taskId);
        // All remaining setup runs inside this observer, so the screen stays unset until the
        // base-info request answers. A null answer keeps the base info from the stored JSON; a
        // non-null one is merged in and written back to the database first.
        viewModel.aiTaskBaseInfoLiveData.observe(this, aiTaskBaseInfo -> {
            if (aiTaskBaseInfo != null) {
                taskDetailBean.setBaseInfo(aiTaskBaseInfo);
                aiTaskEntity.setTaskInfo(JSON.toJSONString(taskDetailBean));
                aiTaskDao.insert(aiTaskEntity);
            }


            msRecordView.initData();

            if (taskDetailBean.getBaseInfo().getStyleCfg() != null) {
                styleCfgBean = taskDetailBean.getBaseInfo().getStyleCfg();
                // The server's top offset is scaled from a 1920 height to 1280, e.g. 600 becomes
                // 600 * 1280 / 1920 = 400. The fallback value 300 below is used as it is.
                float topHeight = styleCfgBean.getTopHeight() * 1280 / 1920;
                styleCfgBean.setTopHeight(topHeight);
            } else {
                styleCfgBean = new StyleCfgBean();
                styleCfgBean.setFontStyle("bold");
                styleCfgBean.setFontFamily("默认");
                styleCfgBean.setFontColor("#ffffff");
                styleCfgBean.setFontSize(34);
                styleCfgBean.setStrokeColor("#000000");
                styleCfgBean.setStrokeFlag(1);
                styleCfgBean.setStrokeWidth(2);
                styleCfgBean.setTopHeight(300);
            }

            speedAdapter = new SpeedAdapter();

            if (taskDetailBean.getBaseInfo().isSpeedAdjustFlag()) {
                mSpeedChanges = taskDetailBean.getBaseInfo().getSpeedArr();
                if (mSpeedChanges != null && mSpeedChanges.size() > 0) {
                    // A "1.0" entry is put at position 0, so the first chip always restores normal
                    // speed and the server speeds start at position 1.
                    mSpeedChanges.add(0, "1.0");

                    LinearLayoutManager manager = new LinearLayoutManager(mContext);
                    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    rcySpeed.setLayoutManager(manager);
                    speedAdapter.setNewData(mSpeedChanges);

                    rcySpeed.setAdapter(speedAdapter);

                    // Choosing a speed only previews it: the last userRecordUrls entry, the
                    // composed video, is replayed at that rate. The saved flag is cleared because
                    // a later save or publish uses the new speed.
                    speedAdapter.setOnItemClickListener((adapter, view, position) -> {
                        hasSaveVideo = false;
                        speedAdapter.setCheckPosition(position);
                        mAccelerateLl.setVisibility(View.INVISIBLE);
                        try {
                            // A non-numeric entry leaves mSpeedFlag at its previous value, and the
                            // video is still replayed at that value.
                            mSpeedFlag = Float.parseFloat(mSpeedChanges.get(position));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mMainPlayer.startVodPlay(userRecordUrls.get(userRecordUrls.size() - 1));
                        mMainPlayer.setRate(mSpeedFlag);
                    });
                }
            }
            // Section takes are stored here as <index>.mp4 and the composed video as 101.mp4.
            localPath = AppConstants.ffmpeg_transform_out_dir + memberTaskId + File.separator;
            videoStoryboardAdapter.setMemberTaskId(memberTaskId);
            rcyStoryboard.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            rcyStoryboard.setAdapter(videoStoryboardAdapter);

            if (taskDetailBean != null && taskDetailBean.getSections() != null) {
                videoStoryboardAdapter.addData(taskDetailBean.getSections());
            }
            // The order matters. The url list needs localPath, and initPlayer must create
            // mMainPlayer before initStoryBoardUrls selects a section and starts playback.
            initUserRecordUrls();

            initPlayer();
            initStoryBoardUrls();
        });
    }


    /**
     * 播放器初始化
     */
    private void initPlayer() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Both players start with an empty source. The second fragment is handed to the record
        // view as its music player.
        mMainPlayer = VideoFragment.newInstance("");
        mMainPlayer.setProgressInterval(0);
        mMainPlayer.setOnlyProgress(100);
        fragmentTransaction.replace(R.id.player_view, mMainPlayer);

        musicPlayer = VideoFragment.newInstance("");
        musicPlayer.setProgressInterval(0);
        fragmentTransaction.replace(R.id.music_player_view, musicPlayer);
        msRecordView.musicPlayer = musicPlayer;
        // commitAllowingStateLoss lets the transaction go through even when it runs from the
        // LiveData callback after the state has been saved.
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void setListener() {
        mRecordHintRL.setOnClickListener(this);
        mRecordDescriptionLL.setOnClickListener(this);
        mTaskShootHint.setOnClickListener(this);
        mShootGuideClose.setOnClickListener(this);
        ivTaskBack.setOnClickListener(this);
        btRePhoto.setOnClickListener(this);
        btPhotoNext.setOnClickListener(this);
        btLookFilm.setOnClickListener(this);
        btPublish.setOnClickListener(this);
        llCaption.setOnClickListener(this);
        mTranspond.setOnClickListener(this);
        mWechatFriends.setOnClickListener(this);
        mCircleOfFriends.setOnClickListener(this);
        mDownloadVideo.setOnClickListener(this);
        mAccelerate.setOnClickListener(this);
        llEditVideo.setOnClickListener(this);
        // Clicking the item already selected does nothing. A later section whose own file is
        // missing can be chosen only when every earlier section is recorded. With 0.mp4 and 1.mp4
        // present, clicking 2 passes, and clicking 3 shows the tip because isRecordVideo(3)
        // returns 2.
        videoStoryboardAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position != checkStoryboardPosition) {
                if (position > 0) {//前面无视频  点击的时候提示必须录制，其他的指哪拍哪
                    File videoBeforeFile = new File(localPath + position + ".mp4");
                    if (!videoBeforeFile.exists()) {
                        if (isRecordVideo(position) != position) {
                            showPopupView(getString(R.string.tip_record_previous), view);
                            return;
                        }
                    }
                }
                clickStoryboard(position);
            }
        });


        // The recognition reply arrives here. The temporary audio file for the current section is
        // deleted and the loading dialog closed, whatever the outcome.
        viewModel.captionsLiveData.observe(this, s -> {
            String string = AppConstants.ffmpeg_transform_out_dir + memberTaskId + "caption" + File.separator + checkStoryboardPosition + ".m4a";
            File file = new File(string);
            if (file.exists()) {
                file.delete();
            }
            LoadingDialog.getInstance(AITaskDescriptionActivity.this).dismissDialog();
            if (!TextUtils.isEmpty(s)) {
                try {
                    captionsList.clear();
                    JSONObject jsonObject = new JSONObject(s);
                    JSONArray detailed_result = jsonObject.optJSONArray("detailed_result");
                    if (detailed_result != null && detailed_result.length() > 0) {
                        for (int i = 0; i < detailed_result.length(); i++) {
                            JSONObject obj = detailed_result.optJSONObject(i);
                            CaptionsBean bean = new CaptionsBean();
                            JSONArray res = obj.optJSONArray("res");
                            if (res != null && res.length() > 0) {
                                // Only the first entry of each segment's "res" array is used as
                                // its text; a segment with no entries keeps empty caption text.
                                String s1 = res.optString(0);
                                bean.setCaptions(s1);
                            }
                            // Times are scaled by 1000 into the unit addCaption passes to the
                            // timeline, e.g. a begin_time of 1500 becomes 1500000.
                            long beginTime = obj.optLong("begin_time") * 1000;
                            long endTime = obj.optLong("end_time") * 1000;
                            bean.setStartTime(beginTime);
                            bean.setEndTime(endTime);

                            captionsList.add(bean);
                        }

                    }
                    // Any recognised segment leads to a caption compile. An empty list, like an
                    // empty reply, continues through captionFail with the uncaptioned take.
                    if (captionsList.size() > 0) {//字幕合成到视频上
                        addCaption();
                    } else {//无字幕合成空字幕
                        ToastUtils.showShort("未识别到字幕");
                        captionFail();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    captionFail();
                }
            } else {
                captionFail();
            }
        });

        msRecordView.setRecordListener(new RecordListener() {
            @Override
            public void startRecording() {

            }

            @Override
            public void resetRecording() {

            }

            @Override
            public void onRecordCompleted(String path, boolean r, float speed) {
                // The record view reports the take's speed. At 1 the file goes straight to
                // getOutPath; otherwise FFmpeg re-times it into speedPath, and message 200 resumes
                // the flow with that file.
                originalPath = path;
                videoSpeed = speed;
                if (speed != 1.0f) {//调整音视频倍速
                    showDialog("视频倍数处理中，请耐心等待...");
                    speedPath = MSUtils.getRecordFilePath();
                    float videoDuration = fFmpegTask.getVideoDuration(originalPath);
                    // Video timestamps are divided by the speed and audio tempo multiplied by it.
                    // At speed 2 the filter is setpts=0.5*PTS and atempo=2.0, and a 10 s take
                    // becomes 5 s; those 5 s are passed as the expected duration for progress.
                    String cmd = "-hide_banner -y -i " + originalPath + " -filter_complex \"[0:v]setpts=" + 1.0f / speed +
                            "*PTS[vout];[0:a]atempo=" + speed +
                            "[aout]\" -map [vout] -map [aout] -c:v libx264 -crf 21 -c:a aac -b:a 96k -y " + speedPath;
                    fFmpegTask.excuteFFmpegCmdAsync(cmd, videoDuration / speed);
                } else {
                    getOutPath(originalPath);
                }
            }

            @Override
            public void recordingError() {

            }
        });
    }

    private void captionFail() {

        // Teleprompter rows are keyed by memberTaskId and section index joined as text, e.g. task
        // 12, section 3 gives "123".
        String string = String.valueOf(memberTaskId) + checkStoryboardPosition;
        TeleprompterDao teleprompterDao = db.getTeleprompterDao();
        TeleprompterEntity teleprompterById = teleprompterDao.getTeleprompterById(string);
        if (teleprompterById == null) {
            teleprompterById = new TeleprompterEntity();
            teleprompterById.setMemberTaskId(memberTaskId);
            teleprompterById.setTeleprompterId(string);
        }
        // An empty captions string marks the section as uncaptioned; the caption-edit button then
        // only shows a toast for it.
        teleprompterById.setCaptions("");
        teleprompterDao.insert(teleprompterById);

        // Continues with the file in captionsPath as if captioning had finished.
        addCaptionsComplete(captionsPath);
    }

    /**
     * 初始化用户录制videoUrl
     */
    private void initUserRecordUrls() {
        userRecordUrls.clear();
        for (int i = 0; i < taskDetailBean.getSections().size(); i++) {
            File file = new File(localPath + i + ".mp4");
            if (file.exists()) {
                // Because the list is rebuilt in order, add(i, ...) acts as an append, so index i
                // always matches section i.
                userRecordUrls.add(i, file.getPath());
            } else {
                userRecordUrls.add(i, "");
            }
        }
        // When the composed file exists it becomes one extra last entry, past the sections.
        File completeFile = new File(localPath + "101.mp4");
        if (completeFile.exists()) {
            userRecordUrls.add(completeFile.getPath());
        }
    }


    private void getOutPath(String originalPath) {
        // A first take is moved into the remote-out folder as <section>.mp4 and then captioned. A
        // retake keeps its temporary path and goes to the comparison dialog.
        String outPath = AppConstants.ffmpeg_remote_out_dir + memberTaskId;
        if (recordId == 100) {//拍摄
            FileUtil.renameFile(originalPath, outPath, checkStoryboardPosition + ".mp4");
            String cutPath1 = outPath + File.separator + checkStoryboardPosition + ".mp4";
            checkRules(cutPath1);

        } else {//重拍
            checkRules(originalPath);
        }
    }

    private void checkRules(String outputPath1) {
        if (recordId == 100) {
            captionsPath = outputPath1;
            captionsType = 1;
            getCaptions(outputPath1);
        } else {
            // A retake is only captioned after the user keeps it in the comparison dialog
            // (onChangeVideoCompleted).
            showChangeVideoDialog(localPath + checkStoryboardPosition + ".mp4", outputPath1, checkStoryboardPosition);
        }
    }


    /**
     * 添加字幕合成视频
     */
    private void addCaption() {

        myProgressDialog.setTitle("视频字幕制作中");
        myProgressDialog.setMessage("字幕合成中，请耐心等待...");
        myProgressDialog.show();
        myProgressDialog.setProgress(0);
        // The dialog's cancel button is blanked and made unclickable, so a caption compile cannot
        // be stopped from it.
        TextView viewById = myProgressDialog.findViewById(R.id.dialog_common_negative);
        if (viewById != null) {
            viewById.setText("");
            viewById.setClickable(false);
        }

        String captionVideoDir = AppConstants.ffmpeg_transform_out_dir + memberTaskId + "caption" + File.separator;

        // For a new take the caption-free file is moved into the caption folder and used as the
        // timeline source, and the captioned output is later written back to captionsPath. That
        // caption-free copy is what later caption edits start from.
        if (captionsType == 1) {
            FileUtil.renameFile(captionsPath, captionVideoDir, checkStoryboardPosition + ".mp4");
        }


        // Cached resources are cleared and the shared TimelineData reset, so the new timeline
        // holds only this one clip.
        NvsStreamingContext.getInstance().clearCachedResources(false);//释放timeline
        mTimelineData = TimelineData.instance();
        mTimelineData.resetData();

        ArrayList<ClipInfo> clipInfoArray = new ArrayList<>();
        String vid_path;//视频路径
        ClipInfo clipInfo = new ClipInfo();
        if (captionsType == 1) {
            vid_path = captionVideoDir + checkStoryboardPosition + ".mp4";
            clipInfo.setFilePath(vid_path);
        } else {
            vid_path = captionsPath;
            clipInfo.setFilePath(vid_path);
        }
        clipInfoArray.add(clipInfo);
        mTimelineData.setM_clipInfoArray(clipInfoArray);

        mTimeline = MSUtils.createTimeline(mTimelineData);
        if (mTimeline != null) {
            MediaInformation mediaInformation = fFmpegTask.getMediaInformation(clipInfo.getFilePath());
            List<StreamInformation> streams1 = mediaInformation.getStreams();
            // The height of the first listed stream is used, falling back to 1280 when FFprobe
            // lists no streams.
            long videoHeight = 1280;
            if (streams1 != null && streams1.size() > 0) {
                StreamInformation streamInformation = streams1.get(0);
                videoHeight = streamInformation.getHeight();
            }
            String string = String.valueOf(memberTaskId) + checkStoryboardPosition;
            TeleprompterDao teleprompterDao = db.getTeleprompterDao();
            TeleprompterEntity teleprompterById = teleprompterDao.getTeleprompterById(string);
            // Font color, font and vertical position come from the style config unless the
            // section's teleprompter row holds its own values.
            NvsColor color = AndroidUtil.colorStringToNvsColor(styleCfgBean.getFontColor());
            if (teleprompterById != null && !TextUtils.isEmpty(teleprompterById.getColor())) {
                color = AndroidUtil.colorStringToNvsColor(teleprompterById.getColor());
            }
            // 禁用字幕的淡入淡出效果
            mStreamingContext.setDefaultCaptionFade(false);
            for (int i = 0; i < captionsList.size(); i++) {
                CaptionsBean captionsBean = captionsList.get(i);
                // Long lines are wrapped for the font size, and each caption covers its own
                // begin/end span.
                String captions1 = AndroidUtil.addNewLinesTrim(captionsBean.getCaptions(), styleCfgBean.getFontSize());
                NvsTimelineCaption caption = mTimeline.addCaption(captions1, captionsBean.getStartTime(), captionsBean.getEndTime(), null);
                if (caption != null) {
                    caption.setLineSpacing(8);
                    caption.setFontSize(styleCfgBean.getFontSize());
                    caption.setTextColor(color);
                    caption.setTextAlignment(1);
                    if (styleCfgBean.getStrokeFlag() == 1) {
                        caption.setDrawOutline(true);
                        caption.setOutlineWidth(styleCfgBean.getStrokeWidth());
                        caption.setOutlineColor(AndroidUtil.colorStringToNvsColor(styleCfgBean.getStrokeColor()));
                    } else {
                        caption.setDrawOutline(false);
                    }
                    String font;
                    if (teleprompterById != null && !TextUtils.isEmpty(teleprompterById.getFont())) {
                        font = teleprompterById.getFont();
                    } else {
                        font = styleCfgBean.getFontFamily();
                    }
                    // The font name picks a bundled asset file: only 思源黑体 is loaded as .otf, and
                    // every other name is loaded as .ttf.
                    if ("思源黑体".equals(font)) {
                        caption.setFontByFilePath("assets:/" + font + ".otf");
                    } else {
                        caption.setFontByFilePath("assets:/" + font + ".ttf");
                    }
                    // Letter spacing is widened by 8 over the caption's current value.
                    caption.setLetterSpacing(caption.getLetterSpacing() + 8);
                    caption.changeInPoint(captionsBean.getStartTime());
                    caption.changeOutPoint(captionsBean.getEndTime());
                    caption.setBold(false);//加粗
                    caption.setItalic(false);//倾斜
                    caption.setUnderline(false);//下划线

                    // Bold, underline and italic were all cleared just above, so at most one style
                    // ends up on.
                    if ("bold".equals(styleCfgBean.getFontStyle())) {
                        caption.setBold(true);
                    } else if ("underline".equals(styleCfgBean.getFontStyle())) {
                        caption.setUnderline(true);
                    } else if ("italic".equals(styleCfgBean.getFontStyle())) {
                        caption.setItalic(true);
                    }
                    // A teleprompter bottom value greater than 0 replaces the config top offset.
                    int topHeight = (int) styleCfgBean.getTopHeight();//字幕上下移动
                    if (teleprompterById != null && teleprompterById.getBottom() > 0) {
                        topHeight = teleprompterById.getBottom();
                    }
                    RectF boundingRect = caption.getTextBoundingRect();
                    // The caption is shifted from the center. For a 1280-high video, a 60-high
                    // text box and topHeight 300, offsetY = -(640 + 30 - 300) = -370.
                    int offsetY = -((int) (videoHeight / 2.0) + (int) (boundingRect.height() / 2.0) - topHeight);
                    caption.setCaptionTranslation(new PointF(0, offsetY));
                }
            }

            // A re-edit compiles to <section>temp.mp4 in localPath and forces recordId to 200.
            // addCaptionsComplete then routes it through changeVideoSure, which moves it over
            // <section>.mp4. A new take compiles back to captionsPath.
            if (captionsType == 2) {//二次编辑
                recordId = 200;
                completedPath = AppConstants.ffmpeg_transform_out_dir + memberTaskId + File.separator + checkStoryboardPosition + "temp" + ".mp4";
            } else {
                completedPath = captionsPath;
            }
            VideoCompileUtil.setCompileListener(new OnCompileVideoListener() {
                @Override
                public void compileProgress(NvsTimeline nvsTimeline, int i) {
                    myProgressDialog.setProgress(i);
                }

                @Override
                public void compileFinished(NvsTimeline nvsTimeline) {
                    myProgressDialog.dismiss();

                }

                @Override
                public void compileFailed(NvsTimeline nvsTimeline) {
                    ToastUtils.showLong("视频字幕合成失败");
                    myProgressDialog.dismiss();
                    // A failed new take falls back to the caption-free copy in the caption folder
                    // and goes on without captions. A failed re-edit leaves the stored section
                    // file as it was.
                    if (captionsType == 1) {
                        captionsPath = captionVideoDir + checkStoryboardPosition + ".mp4";
                        captionFail();
                    }
                }

                @Override
                public void compileCompleted(NvsTimeline nvsTimeline, boolean b) {
                    myProgressDialog.dismiss();
                    // Only a completion reported with false hands the output path to FFHandler.
                    // FFHandler saves the caption list and then continues on the main thread.
                    if (!b) {
                        Message msg = mFFhandler.obtainMessage();
                        msg.what = CAPTION_COMPOSE_COMPILE;
                        Bundle bundle = new Bundle();
                        bundle.putString("video_path", completedPath);
                        msg.setData(bundle);
                        mFFhandler.sendMessage(msg);
                    }
                }

                @Override
                public void compileVideoCancel() {
                    myProgressDialog.dismiss();
                }

                @Override
                public void onComplieCompleted(boolean b, int i, String s, int i1) {
                    myProgressDialog.dismiss();
                }
            });

            // The compile writes to completedPath, and its outcome comes back only through the
            // listener set above.
            VideoCompileUtil.compileTimeline(mTimelineData.getM_compileTimeline(), completedPath);
        } else {
            ToastUtils.showLong("视频字幕合成失败");
            if (captionsType == 1) {
                captionsPath = captionVideoDir + checkStoryboardPosition + ".mp4";
                captionFail();
            }
            myProgressDialog.dismiss();
        }
    }

    private void addCaptionsComplete(String endPhotoPath) {
        // A first recording moves the flow on to the next section. A retake or re-edit replaces
        // the stored section file.
        if (recordId == 100) {
            photoSuccess(endPhotoPath);
        } else {
            changeVideoSure(endPhotoPath);
        }
    }


    private void photoSuccess(String endPhotoPath) {
        // The next-section tip shows unless this was the last section.
        if (checkStoryboardPosition < taskDetailBean.getSections().size() - 1) {
            showRecordNextTip();
        }
        changeBottomButton(checkStoryboardPosition);
        videoStoryboardAdapter.notifyDataSetChanged();

        showShootGuide(checkStoryboardPosition);

        //记录用户录制videoUrl
        userRecordUrls.set(checkStoryboardPosition, endPhotoPath);
    }


    /**
     * 提示录制下一段
     */
    private void showRecordNextTip() {
        hidPopupView();
        mPopupWindow = new CommonPopuWindow.Builder(mContext).setView(R.layout.popup_tip_next_record)
                .setBackGroundLevel(1f)
                .setAnimationStyle(R.style.popWindow_animation)
                .create();
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // The tip is hidden by HIDE_POPUPVIEW after 2.5 s. hidPopupView above cancels any hide
        // still pending from an earlier popup.
        Message msg = mFFhandler.obtainMessage();
        msg.what = HIDE_POPUPVIEW;
        mFFhandler.sendMessageDelayed(msg, 2500);
    }

    /**
     * 变更视频，用新拍摄的视频替换分镜
     */
    private void changeVideoSure(String endPhotoPath) {
        // Changing any section makes the composed 101.mp4 stale, so it is deleted and its url and
        // storyboard slot, if they were added past the sections, are removed.
        File file = new File(localPath + "101.mp4");
        if (file.exists()) {
            if (userRecordUrls.size() > taskDetailBean.getSections().size()) {
                userRecordUrls.remove(userRecordUrls.size() - 1);
            }
            file.delete();

            if (videoStoryboardAdapter.getData().size() > taskDetailBean.getSections().size()) {
                videoStoryboardAdapter.remove(videoStoryboardAdapter.getData().size() - 1);
            }
            changeBottomButton(checkStoryboardPosition);
            videoStoryboardAdapter.notifyDataSetChanged();
        }
        // The new take replaces <section>.mp4 in localPath, and any source file left behind is
        // deleted.
        FileUtil.renameFile(endPhotoPath, localPath, checkStoryboardPosition + ".mp4");
        userRecordUrls.set(checkStoryboardPosition, localPath + checkStoryboardPosition + ".mp4");

        File file1 = new File(endPhotoPath);
        if (file1.exists()) {
            file1.delete();
        }
        changeBottomButton(checkStoryboardPosition);
        showShootGuide(checkStoryboardPosition);
    }

    /**
     * 切换分镜，对比拍摄视频
     */
    public void showChangeVideoDialog(String originalPath, String endPhotoPath, int position) {
        // Shows the old and new takes for comparison; the choice comes back through
        // onChangeVideoCompleted.
        changeVideoDialogFragment = new ChangeVideoDialogFragment(originalPath, endPhotoPath, position);
        changeVideoDialogFragment.setCancelable(false);
        changeVideoDialogFragment.show(getSupportFragmentManager(), "loginDialog");
        compareShow = true;
    }

    private void getCaptions(String vidUrl) {
        LoadingDialog.getInstance(AITaskDescriptionActivity.this).showDialog("语音识别中,请稍后");
        LoadingDialog.getInstance(AITaskDescriptionActivity.this).setCancelable(false);
        // Extraction runs on a pooled thread. A failure posts CAPTION_COMPOSE_ERROR to the main
        // thread, and the recognition reply arrives through the captionsLiveData observer.
        ThreadUtils.getCachedPool().execute(new Runnable() {
            @Override
            public void run() {

                String path = AppConstants.ffmpeg_transform_out_dir + memberTaskId + "caption";
                File file = new File(path);
                if (!file.exists()) {
                    file.mkdirs();
                }
                String mp3Path = AppConstants.ffmpeg_transform_out_dir + memberTaskId + "caption" + File.separator + checkStoryboardPosition + ".m4a";
                File file1 = new File(mp3Path);
                if (file1.exists()) {
                    file1.delete();
                }
                // Audio only: AAC at 96 kb/s, resampled to 16000 Hz and written as an mp4
                // container to the .m4a path.
                String[] cmd = {"-i", vidUrl, "-vn", "-c:a", "aac", "-b:a", "96k", "-ar", "16000", "-f", "mp4", mp3Path};
                int result = FFmpeg.execute(cmd);
                if (result != 0) {
                    mFFhandler.sendEmptyMessage(CAPTION_COMPOSE_ERROR);
                } else {
                    if (file1.exists()) {
                        String encodeData = FileUtil.convertFileToBase64(mp3Path);
                        // The audio is sent base64-encoded, and the loading dialog stays up until
                        // the observer closes it.
                        viewModel.getCaptions(encodeData);
                    }
                }
            }
        });
    }

    public void getCaptionsError() {
        LoadingDialog.getInstance(AITaskDescriptionActivity.this).dismissDialog();
        // After the toast, the take still continues without captions through captionFail.
        ToastUtils.showShort("提取视频音频失败,请重拍");
        captionFail();
    }

    @Override
    public void onClick(View view) {
        // The permission, share and tip popups route their buttons here too, so every branch
        // dispatches by view id.
        if (view.getId() == R.id.no_settings) {
            if (mPopupSettings != null && mPopupSettings.isShowing()) {
                mPopupSettings.dismiss();
                mPopupSettings = null;
                finish();
            }
        } else if (view.getId() == R.id.go_settings) {
            AndroidUtil.chooseBrandPermissions(mContext);
            if (mPopupSettings != null && mPopupSettings.isShowing()) {
                mPopupSettings.dismiss();
                mPopupSettings = null;
            }
        } else if (view.getId() == R.id.record_description_text) {
            mRecordHintRL.setVisibility(View.VISIBLE);
            mRecordDescriptionLL.setVisibility(View.INVISIBLE);
            lyricView.setVisibility(View.INVISIBLE);
        } else if (view.getId() == R.id.record_hint) {
            mRecordHintRL.setVisibility(View.INVISIBLE);
            mRecordDescriptionLL.setVisibility(View.VISIBLE);
            lyricView.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.shooting_guide_close) {
            // Closing the guide swaps it for the small hint and shows the record title; tapping
            // the hint reopens the guide.
            mTaskShootHint.setVisibility(View.VISIBLE);
            mShootGuideLayout.setVisibility(View.GONE);
            msRecordView.setRecordTitleVisible(true);
        } else if (view.getId() == R.id.task_shoot_hint) {
            mShootGuideLayout.setVisibility(View.VISIBLE);
            mTaskShootHint.setVisibility(View.GONE);
            msRecordView.setRecordTitleVisible(false);
        } else if (view.getId() == R.id.iv_task_back) {
            back();
        } else if (view.getId() == R.id.bt_rephoto) {//重拍
            // A retake sets recordId 200, so the new file goes through the comparison dialog
            // before it replaces the stored one.
            recordId = 200;
            record();
            msRecordView.startCapturePreview(true);
        } else if (view.getId() == R.id.bt_photo_next) {
            if (AntiClickUtils.isFastClick()) {
                clickStoryboard(videoStoryboardAdapter.getNextNum());
            }
        } else if (view.getId() == R.id.bt_look_film) {
            if (AntiClickUtils.isFastClick()) {
                hasSaveVideo = false;
                speedAdapter.setCheckPosition(-1);
                // Clearing this per-task flag lets the speed option show again after the sections
                // are changed.
                SPUtils.getInstance().put(String.valueOf(memberTaskId), false);//变更后需要重置
                File userVideoRecordFiles = new File(localPath);
                File[] list = userVideoRecordFiles.listFiles();
                // Editing needs localPath to hold exactly one file per section. With 4 sections, 3
                // takes give 3 files and the toast shows; an existing 101.mp4 makes 5 and also
                // blocks it.
                if (list != null && taskDetailBean.getSections().size() == list.length) {
                    // Request code 2 brings the edited video back to onActivityResult.
                    ARouter.getInstance().build("/aitask/EditVideoActivity")
                            .withInt("memberTaskId", memberTaskId)
                            .navigation(this, 2);
                } else {
                    ToastUtils.showShort("您还有分镜未拍摄，请先拍摄");
                }
            }
        } else if (view.getId() == R.id.bt_publish) {//发布
            judgeComposeVideo();
        } else if (view.getId() == R.id.ll_caption) {//修改字幕
            if (AntiClickUtils.isFastClick()) {
                mMainPlayer.pause();
                String captionVideoFileDir = AppConstants.ffmpeg_transform_out_dir + memberTaskId + "caption" + File.separator;
                String captionVideoPath = captionVideoFileDir + checkStoryboardPosition + ".mp4";
                String string = String.valueOf(memberTaskId) + checkStoryboardPosition;
                TeleprompterDao teleprompterDao = db.getTeleprompterDao();
                TeleprompterEntity teleprompterById = teleprompterDao.getTeleprompterById(string);
                // Caption editing works on the caption-free copy in the caption folder. A section
                // stored with empty captions only gets the toast.
                if (!TextUtils.isEmpty(teleprompterById.getCaptions())) {
                    //修改字幕
                    EditCaptionsDialog fragment = new EditCaptionsDialog(captionVideoPath, teleprompterById, styleCfgBean);
                    fragment.show(getSupportFragmentManager(), "modifyCaptionsDialog");
                    fragment.setOnModifyCaptionsListener(new EditCaptionsDialog.ModifyCaptionsListener() {
                        @Override
                        public void onModifyCaptionsCompleted(int flag, ArrayList<CaptionsBean> modifyCaptionList, int bottom, String font, String fontColor) {
                            // Flag 1 saves the new position, font and color to the teleprompter
                            // row and re-composes with the edited lines as captionsType 2. Any
                            // other flag just resumes playback.
                            if (flag == 1) {//合成字幕
                                captionsList = modifyCaptionList;
                                captionsType = 2;//二次编辑
                                captionsPath = captionVideoPath;//二次编辑时，视频从caption合成临时目录拿取合成字幕再放入本地

                                teleprompterById.setBottom(bottom);
                                teleprompterById.setFont(font);
                                teleprompterById.setColor(fontColor);
                                teleprompterDao.insert(teleprompterById);

                                addCaption();
                            } else {//取消修改
                                if (mMainPlayer != null)
                                    mMainPlayer.resume();
                            }
                        }
                    });
                } else {
                    mMainPlayer.resume();
                    ToastUtils.showLong("未获取到字幕信息");
                }
            }
        } else if (view.getId() == R.id.transpond) {//转发,分享
            mAccelerateLl.setVisibility(View.INVISIBLE);
            // Opening the share row closes the speed row; the speed button does the reverse.
            if (mTranspondLL.getVisibility() == View.INVISIBLE) {
                mTranspondLL.setVisibility(View.VISIBLE);
            } else {
                mTranspondLL.setVisibility(View.INVISIBLE);
            }
        } else if (view.getId() == R.id.transpond) {
            mAccelerateLl.setVisibility(View.INVISIBLE);
            if (mTranspondLL.getVisibility() == View.INVISIBLE) {
                mTranspondLL.setVisibility(View.VISIBLE);
            } else {
                mTranspondLL.setVisibility(View.INVISIBLE);
            }
        } else if (view.getId() == R.id.wechat_friends) {  //分享微信好友
            mTranspondLL.setVisibility(View.INVISIBLE);
            mMainPlayer.pause();
            showPopUpShareView(SHARE_FRIENDS);
        } else if (view.getId() == R.id.circle_of_friends) {   //分享朋友圈
            mTranspondLL.setVisibility(View.INVISIBLE);
            mMainPlayer.pause();
            showPopUpShareView(SHARE_MOMENTS);
        } else if (view.getId() == R.id.downloadVideo) {
            if (AntiClickUtils.isFastClick()) {
                mTranspondLL.setVisibility(View.INVISIBLE);
                saveVideo();
                ToastUtils.showShort("视频已经保存到本地相册");
            }
        } else if (view.getId() == R.id.accelerate_icon) {
            mTranspondLL.setVisibility(View.INVISIBLE);
            if (mAccelerateLl.getVisibility() == View.INVISIBLE) {
                mAccelerateLl.setVisibility(View.VISIBLE);
            } else {
                mAccelerateLl.setVisibility(View.INVISIBLE);
            }
        } else if (view.getId() == R.id.share_close_dialog) {
            if (mPopupWindow != null && mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
                mPopupWindow = null;
            }
            if (mMainPlayer != null)
                mMainPlayer.resume();
        } else if (view.getId() == R.id.share_change_text) {
            if (taskTitleBeanList == null || taskTitleBeanList.size() == 0) {
                // With no titles loaded yet this only requests them again, and the button has to
                // be pressed once more after they arrive.
                viewModel.getShareText(String.valueOf(taskId));
            } else {
                // Picks a random title index in 0..size-1, shows it and also copies it to the
                // clipboard.
                int index = (int) (Math.random() * taskTitleBeanList.size());
                String name = taskTitleBeanList.get(index).getName();
                shareDialogText.setText(name);
                FileUtil.copyContentToClipboard(name, mContext);
            }
        } else if (view.getId() == R.id.share_circle_of_friends) {
            // The composed video is first saved to the album, at most once. The friends target
            // then gets a text share, while the moments target only calls getWechatApi.
            if (wechatShareManager.isWeixinAvilible(this)) {
                saveVideo();
                ToastUtils.showShort("视频已经保存到本地相册");
                if (shareFlag == SHARE_FRIENDS) {
                    WechatShareManager.ShareContentText shareContentText = (WechatShareManager.ShareContentText) wechatShareManager.getShareContentText(shareDialogText.getText().toString());
                    wechatShareManager.shareByWechat(shareContentText, 0);
                } else {
                    wechatShareManager.getWechatApi();
                }
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                    mPopupWindow = null;
                }
                if (mMainPlayer != null)
                    mMainPlayer.resume();
            } else {
                ToastUtils.showShort("您还没有安装微信，请先安装微信客户端");
            }
        } else if (view.getId() == R.id.ll_edit_video) {
            if (AntiClickUtils.isFastClick()) {
                ARouter.getInstance().build("/aitask/EditVideoActivity")
                        .withInt("memberTaskId", memberTaskId)
                        .navigation(this, 2);
            }
        }
    }

    private void showPopUpShareView(int flag) {
        // shareFlag tells the one share button, which both layouts use, which target was chosen.
        shareFlag = flag;
        View contentView;
        if (flag == SHARE_FRIENDS) {
            contentView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_share_wechat_friends, null);
        } else {
            contentView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_share_wechat, null);
        }
        ImageView shareCloseDialog = contentView.findViewById(R.id.share_close_dialog);
        Button shareChangeText = contentView.findViewById(R.id.share_change_text);
        AppCompatButton shareCircleOfFriends = contentView.findViewById(R.id.share_circle_of_friends);
        shareDialogText = contentView.findViewById(R.id.share_dialog_text);
        // The first title is shown and copied to the clipboard when titles are already loaded.
        if (taskTitleBeanList != null && taskTitleBeanList.size() != 0) {
            String name = taskTitleBeanList.get(0).getName();
            shareDialogText.setText(name);
            FileUtil.copyContentToClipboard(name, mContext);
        }
        shareCloseDialog.setOnClickListener(this);
        shareChangeText.setOnClickListener(this);
        shareCircleOfFriends.setOnClickListener(this);

        showPopupView(contentView);
    }

    private void saveVideo() {
        if (!hasSaveVideo) {
            // Saves the last url, the composed video, and passes the current time in milliseconds
            // along with it.
            SaveFileUtils.saveFileToAlbum(this, userRecordUrls.get(userRecordUrls.size() - 1), System.currentTimeMillis());
            hasSaveVideo = true;
        }
    }

    private void judgeComposeVideo() {

        // A composed file that FFprobe cannot read, or that is not over 200000 bytes, counts as
        // broken. It is deleted and its url and storyboard slot removed, so it must be composed
        // again.
        MediaInformation mediaInformation = FFprobe.getMediaInformation(userRecordUrls.get(userRecordUrls.size() - 1));
        if (mediaInformation != null && !TextUtils.isEmpty(mediaInformation.getSize())
                && Long.parseLong(mediaInformation.getSize()) > 200000) {//合成成功大于自定义200K
            PublishVideo();
        } else {
            ToastUtils.showShort("成片视频异常，请重新合成！");
            File endPhotoFile = new File(localPath + "101.mp4");
            if (endPhotoFile.exists()) {
                endPhotoFile.delete();
                userRecordUrls.remove(userRecordUrls.size() - 1);
                videoStoryboardAdapter.remove(videoStoryboardAdapter.getData().size() - 1);
                changeBottomButton(checkStoryboardPosition);
                videoStoryboardAdapter.notifyDataSetChanged();
            }
        }
    }

    private void PublishVideo() {
        if (!AntiClickUtils.isFastClick()) {
            return;
        }

        // With a speed other than 1 the composed video is re-timed first into
        // zex_cache_speed_dir/1000.mp4. Message 200 copies it over 101.mp4, and afterTxVideoJoined
        // resets the speed and calls back into publishing at speed 1.
        if (taskDetailBean.getBaseInfo().isSpeedAdjustFlag() && mSpeedFlag != 1f) {
            mMainPlayer.pause();
            myProgressDialog.setMessage("视频倍速合成中，请稍后...");
            myProgressDialog.show();
            myProgressDialog.setProgress(0);
            TextView viewById = myProgressDialog.findViewById(R.id.dialog_common_negative);
            if (viewById != null) {
                viewById.setText("");
                viewById.setClickable(false);
            }
            File file = new File(AppConstants.zex_cache_speed_dir);
            if (!file.exists()) {
                file.mkdirs();
            }
            String toPath = AppConstants.zex_cache_speed_dir + "1000" + ".mp4";
            float videoDuration = fFmpegTask.getVideoDuration(userRecordUrls.get(userRecordUrls.size() - 1));
            String cmd = "-hide_banner -y -i " + userRecordUrls.get(userRecordUrls.size() - 1) + " -filter_complex \"[0:v]setpts=" + 1.0f / mSpeedFlag +
                    "*PTS[vout];[0:a]atempo=" + mSpeedFlag +
                    "[aout]\" -map [vout] -map [aout] -c:v libx264 -crf 21 -c:a aac -b:a 96k -y " + toPath;
            fFmpegTask.excuteFFmpegCmdAsync(cmd, videoDuration / mSpeedFlag);
        } else {
            // Publishing needs a cover thumbnail from the first section; without one the method
            // returns and nothing happens.
            String videoCover = viewModel.getVideoThumb(userRecordUrls.get(0), memberTaskId);
            if (TextUtils.isEmpty(videoCover)) {
                return;
            }

            // Edit-flag tasks go to the recommend-video page with the previous composition id from
            // the spUtils_task store; other tasks go straight to publishing.
            if (taskDetailBean.getBaseInfo().isEditFlag()) {
                SPUtils instance = SPUtils.getInstance("spUtils_task");
                int oldComposId = instance.getInt("oldVideoId");
                ARouter.getInstance().build("/task/TaskRecommendVideoDetailsActivity")
                        .withInt("taskId", taskId)
                        .withInt("videoId", memberTaskId)
                        .withInt("oldVideoId", oldComposId)
                        .withString("taskName", taskName)
                        .withString("videoUrl", userRecordUrls.get(userRecordUrls.size() - 1))
                        .withString("videoCover", videoCover)
                        .withString("ImgFirstFrame", videoCover)
                        .withInt("composJobId", 0)
                        .withBoolean("editFlag", true)
                        .withParcelableArrayList("stickerList", new ArrayList<>())
                        .navigation(this, 1);
            } else {

                ARouterMap.JumpToVideoPublishActivity(taskId, memberTaskId, 0, 0, taskName, videoCover, userRecordUrls.get(userRecordUrls.size() - 1), this);
            }
        }
    }

    private boolean hasPermission() {
        boolean isHasPermission = true;
        // Below API 23 permissions are granted at install, so true is returned without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> mPermissionList = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) !=
                    PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(Manifest.permission.CAMERA);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) !=
                    PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(Manifest.permission.RECORD_AUDIO);
            }
            if (mPermissionList.size() != 0) {
                isHasPermission = false;
                // Request code 100; the answer arrives in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, mPermissionList.toArray(new String[0]), 100);
                // The tips dialog is shown 200 ms later only if the permission answer has not
                // already cleared its showsDialog flag.
                new Handler().postDelayed(() -> {
                    if (autoTipsDialog.getShowsDialog()) {
                        autoTipsDialog.show(getSupportFragmentManager(), "授权弹框提示");
                        autoTipsDialog.setTips(mPermissionList);
                    }
                }, 200);
            }
        }
        return isHasPermission;
    }

    @Override
    public void onChangeVideoCompleted(String endPhotoPath, int position) {
        compareShow = false;
        // Keeping the new take captions it as a new take (type 1) while recordId stays 200, so it
        // ends in changeVideoSure. Otherwise the old take is replayed at normal speed.
        if (position == 1) {//替换视频
            changeVideoDialogFragment.dismiss();
            captionsType = 1;
            captionsPath = endPhotoPath;
            getCaptions(endPhotoPath);
        } else {//重拍
            mMainPlayer.startVodPlay(localPath + checkStoryboardPosition + ".mp4");
            mMainPlayer.setRate(1.0f);

            changeVideoDialogFragment.dismiss();
        }
    }

    @Override
    public void onCancel(View v) {
        // Cancels and closes the dialog only when a join interface has been set.
        if (iVideoJoinInterface != null) {
            iVideoJoinInterface.cancleJoin();
            myProgressDialog.dismiss();
        }
    }


    /**
     * Created on the main thread in onCreate, so every case runs there. The activity is held
     * weakly and messages are ignored once it is gone, while the cases also read fields of the
     * enclosing activity directly.
     */
    public class FFHandler extends Handler {
        private final WeakReference<AITaskDescriptionActivity> weakReference;

        public FFHandler(AITaskDescriptionActivity activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            AITaskDescriptionActivity test = this.weakReference.get();
            if (test != null) {
                String targetPath;
                switch (msg.what) {
                    case 100:// 设置视频合成进度回调
                        Bundle data = msg.getData();
                        int progress = data.getInt("progress");
                        myProgressDialog.setProgress(0);
                        test.ffmpegExcuteProgress(progress);
                        break;
                    case 200://视频合成成功回调
                        if (myProgressDialog != null && myProgressDialog.isShowing() && !isFinishing()) {
                            myProgressDialog.dismiss();
                        }
                        // Two jobs report completion as 200. A take recorded at a speed other than
                        // 1 continues with the converted file; otherwise the message is the final
                        // composition.
                        if (videoSpeed != 1.0f) {
                            FileUtil.deleteLocalFile(originalPath);
                            test.getOutPath(speedPath);
                            videoSpeed = 1.0f;
                        } else {
                            // Whatever the source, the result is copied to localPath/101.mp4, and
                            // that copy is validated.
                            String targetPath_speed = AppConstants.ffmpeg_transform_out_dir + memberTaskId + File.separator + "101" + ".mp4";
                            targetPath = null;
                            if (mSpeedFlag != 1f && taskDetailBean.getBaseInfo().isSpeedAdjustFlag()) {//使用倍速合成的视频
                                File speedDirFile = new File(AppConstants.zex_cache_speed_dir);
                                if (speedDirFile.exists()) {
                                    File[] files = speedDirFile.listFiles();
                                    // When the speed folder holds several files, the last one
                                    // listed is used.
                                    for (int j = 0; j < files.length; j++) {
                                        targetPath = files[j].getAbsolutePath();
                                    }
                                }
                                // Once a speed has been exported, the per-task flag hides the
                                // speed option. The old composed url and storyboard slot are
                                // dropped so afterTxVideoJoined can add the new ones.
                                SPUtils.getInstance().put(String.valueOf(memberTaskId), true);//合成后不能修改倍速
                                mAccelerateLl.setVisibility(View.INVISIBLE);
                                mAccelerate.setVisibility(View.GONE);
                                FileUtil.deleteMyFile(userRecordUrls.get(userRecordUrls.size() - 1));
                                userRecordUrls.remove(userRecordUrls.size() - 1);
                                videoStoryboardAdapter.getData().remove(videoStoryboardAdapter.getData().size() - 1);
                            } else {
                                // Without a speed export, the composition is read from
                                // trans<memberTaskId>.mp4.
                                targetPath = AppConstants.ffmpeg_transform_out_dir + "trans" + memberTaskId + ".mp4";
                            }
                            // A failed copy is ignored here; afterTxVideoJoined then rejects a
                            // missing or undersized 101.mp4.
                            try (InputStream inStream = new FileInputStream(targetPath);
                                 OutputStream fs = new FileOutputStream(targetPath_speed)) {
                                byte[] buffer = new byte[1024];
                                int length;
                                while ((length = inStream.read(buffer)) > 0) {
                                    fs.write(buffer, 0, length);
                                }
                            } catch (Exception e) {
                            }
                            // The temporary composition and cover files are deleted after the
                            // copy.
                            FileUtil.deleteMyFile(AppConstants.ffmpeg_transform_out_dir + "trans" + memberTaskId + ".mp4");
                            FileUtil.deleteMyFile(AppConstants.ffmpeg_transform_out_dir + "cover" + memberTaskId + ".mp4");
                            test.afterTxVideoJoined(targetPath_speed);//回调合成结果
                        }
                        break;
                    case 300://用户取消视频合成
                        Bundle data3 = msg.getData();
                        targetPath = null;
                        if (data3 != null) {
                            targetPath = data3.getString("targetPath");
                        }
                        test.ffmpegExcuteCancel(targetPath);
                        break;
                    case 400:
                        Bundle data4 = msg.getData();

                        // The failure message carries the partial output path so joinFail can
                        // delete it.
                        targetPath = data4.getString("targetPath");
                        String tipMsg = "视频合成失败，请稍后再试";
                        if (data4 != null) {
                            tipMsg = data4.getString("join_fail_msg");
                        }
                        test.joinFail(tipMsg, targetPath);
                        break;
                    case HIDE_POPUPVIEW:
                        test.hidPopupView();
                        break;
                    case CAPTION_COMPOSE_COMPILE:
                        Bundle data5 = msg.getData();
                        String video_path = data5.getString("video_path");
                        // The caption compile has finished. The caption list is saved as JSON on
                        // the section's teleprompter row, which later caption edits read back.
                        String string = String.valueOf(memberTaskId) + checkStoryboardPosition;
                        TeleprompterDao teleprompterDao = db.getTeleprompterDao();
                        TeleprompterEntity teleprompterById = teleprompterDao.getTeleprompterById(string);
                        if (teleprompterById == null) {
                            teleprompterById = new TeleprompterEntity();
                            teleprompterById.setMemberTaskId(memberTaskId);
                            teleprompterById.setTeleprompterId(string);
                        }
                        teleprompterById.setCaptions(new Gson().toJson(captionsList));
                        teleprompterDao.insert(teleprompterById);
                        test.addCaptionsComplete(video_path);
                        break;
                    case CAPTION_COMPOSE_ERROR:
                        test.getCaptionsError();
                        break;
                    // This is initView, deferred from onCreate.
                    case 1000:
                        test.initView();
                        break;
                }
            }
        }
    }

    private void joinFail(String tipMsg, String path) {
        // Deletes the partial output and resumes playback, then resets and closes the progress
        // dialog.
        ffmpegExcuteCancel(path);

        if (myProgressDialog != null && myProgressDialog.isShowing()) {
            myProgressDialog.setProgress(0);
            myProgressDialog.dismiss();
        }
        ToastUtils.showLong("视频合成失败，请重新合成");
    }


    public void afterTxVideoJoined(String joinPath) {
        // Does nothing once the activity is destroyed.
        if (!isDestroyed()) {
            MediaInformation mediaInformation = FFprobe.getMediaInformation(joinPath);
            if (mediaInformation != null && !TextUtils.isEmpty(mediaInformation.getSize())) {
                long l = Long.parseLong(mediaInformation.getSize());
                // Uses the same 200000-byte threshold as judgeComposeVideo. A valid file is
                // appended as the last url, given its storyboard slot and selected.
                if (l > 200000) {//合成成功大于自定义200K
                    userRecordUrls.add(joinPath);
                    addSlices();
                    clickStoryboard(videoStoryboardAdapter.getNextNum());

                    // After a speed export the speed returns to 1 and judgeComposeVideo runs
                    // again, so publishing goes on with the already re-timed file.
                    if (mSpeedFlag != 1f && taskDetailBean.getBaseInfo().isSpeedAdjustFlag()) {
                        mSpeedFlag = 1.0f;
                        if (mMainPlayer != null) {
                            mMainPlayer.setRate(mSpeedFlag);//重置为原速播放
                            mMainPlayer.startVodPlay(joinPath);
                        }
                        judgeComposeVideo();
                    }
                } else {//合成失败，小于200K
                    if (mSpeedFlag != 1f && taskDetailBean.getBaseInfo().isSpeedAdjustFlag()) {
                        ToastUtils.showLong("视频倍速合成失败，请重试");
                    } else {
                        ToastUtils.showLong("视频合成异常，请重试");
                    }
                }
            } else {//合成失败
                if (mSpeedFlag != 1f && taskDetailBean.getBaseInfo().isSpeedAdjustFlag()) {
                    ToastUtils.showLong("视频倍速合成失败，请重试");
                } else {
                    ToastUtils.showLong("视频合成异常，请重试");
                }
            }
        }
    }

    public void ffmpegExcuteProgress(int progress) {
        myProgressDialog.setProgress(progress);
    }

    public void ffmpegExcuteCancel(String path) {
        if (mMainPlayer != null)
            mMainPlayer.resume();
        // A null path only resumes playback and deletes nothing.
        if (path != null) {
            FileUtil.deleteMyFile(path);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    //6.0动态申请录音 相机权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Clearing showsDialog stops the delayed tips dialog from appearing if it has not been
        // shown yet.
        autoTipsDialog.setShowsDialog(false);
        if (autoTipsDialog.getDialog() != null && autoTipsDialog.getDialog().isShowing()) {
            autoTipsDialog.dismiss();
        }
        // An empty result array, as from an interrupted request, decides nothing.
        if (grantResults.length == 0) {
            return;
        }
        boolean isHasPermission = true;

        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                isHasPermission = false;
                break;
            }
        }
        if (isHasPermission) {
            initData();
            if (mPopupSettings != null && mPopupSettings.isShowing()) {
                mPopupSettings.dismiss();
                mPopupSettings = null;
            }
        } else {
            showPopUpPermissionSettings();
        }
    }

    private void showPopUpPermissionSettings() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pupopview_permission_settings, null);
        TextView noSettings = contentView.findViewById(R.id.no_settings);
        AppCompatButton goSettings = contentView.findViewById(R.id.go_settings);
        noSettings.setOnClickListener(this);
        goSettings.setOnClickListener(this);
        showPopupSettingsView(contentView);
    }

    private void showPopupSettingsView(View contentView) {
        mPopupSettings = new CommonPopuWindow.Builder(this).setView(contentView)
                .setWidthAndHeight(AndroidUtil.dip2px(this, 295), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(0.3f)
                .setAnimationStyle(R.style.popWindow_animation)
                .create();
        mPopupSettings.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 10);


    }

    private void back() {
        finish();
    }


    private void initStoryBoardUrls() {
        // The composed slot is added first so getNextNum already sees it. With nothing recorded, a
        // tip is posted under the first item once the list has laid out.
        addSlices();
        int nextNum = videoStoryboardAdapter.getNextNum();
        if (nextNum == 0) {
            if (rcyStoryboard != null) {
                rcyStoryboard.post(() -> {
                    if (rcyStoryboard != null) {
                        RecyclerView.LayoutManager layoutManager = rcyStoryboard.getLayoutManager();
                        if (layoutManager != null) {
                            View viewByPosition = layoutManager.findViewByPosition(0);
                            showPopupView(getString(R.string.tip_ready_to_record), viewByPosition);
                        }
                    }
                });
            }
        }
        clickStoryboard(nextNum);
    }

    private void addSlices() {
        File completeVideoFile = new File(localPath + "101.mp4");//用于存储合成视频
        if (completeVideoFile.exists()) {
            AiTaskDetailSection taskDetailSection = new AiTaskDetailSection();
            taskDetailSection.setSectionId(101);
            // Adds the composed slot (section id 101) when the adapter holds only the sections,
            // and otherwise overwrites its last item. With 4 sections, 4 items become 5; with 5
            // items, index 4 is replaced.
            if (videoStoryboardAdapter.getData().size() == taskDetailBean.getSections().size()) {
                videoStoryboardAdapter.addData(taskDetailSection);
            } else {
                videoStoryboardAdapter.getData().set(videoStoryboardAdapter.getData().size() - 1, taskDetailSection);
            }
        }
    }


    /**
     * 点击分镜
     *
     * @param position 分镜索引
     */
    private void clickStoryboard(int position) {
        checkStoryboardPosition = position;
        centerItem(position);

        // Indexes below the section count are recordable sections. The index equal to it is the
        // composed slot, played at the chosen speed.
        if (checkStoryboardPosition < taskDetailBean.getSections().size()) {//正常分镜 1 2...,拍摄、重拍
            rlRecordLayout.setVisibility(View.VISIBLE);
            flMainPlay.setVisibility(View.VISIBLE);
            showShootGuide(checkStoryboardPosition);//拍摄/重拍
        } else {//合成后分镜
            llCaption.setVisibility(View.GONE);//合成后不能修改字幕
            playLayout.setVisibility(View.VISIBLE);

            //播放合成视频
            mMainPlayer.startVodPlay(localPath + "101.mp4");
            mMainPlayer.setRate(mSpeedFlag);
            mMainPlayer.setProgressInterval(100);

            rlRecordLayout.setVisibility(View.GONE);
            if (taskDetailBean.getBaseInfo().isSpeedAdjustFlag()) {
                // The per-task flag is true once a speed export was made, and then the speed
                // option stays hidden.
                if (SPUtils.getInstance().getBoolean(String.valueOf(memberTaskId))) {
                    mAccelerate.setVisibility(View.GONE);
                    mAccelerateLl.setVisibility(View.INVISIBLE);
                } else {
                    mAccelerate.setVisibility(View.VISIBLE);
                    mAccelerateLl.setVisibility(View.INVISIBLE);
                }
            }
        }
        videoStoryboardAdapter.setChecked(checkStoryboardPosition);
        changeBottomButton(position);
    }


    /**
     * 有拍摄视频，播放
     * 无拍摄视频，拍摄
     */
    private void showShootGuide(int position) {

        llEditVideo.setVisibility(View.GONE);
        mAccelerate.setVisibility(View.GONE);
        mAccelerateLl.setVisibility(View.INVISIBLE);

        String path = localPath + position + ".mp4";
        // An existing take is played. A missing take starts a first recording with recordId 100.
        if (new File(path).exists()) {
            llCaption.setVisibility(View.VISIBLE);
            playLayout.setVisibility(View.VISIBLE);
            rlRecordLayout.setVisibility(View.GONE);
            mMainPlayer.startVodPlay(path);
            mMainPlayer.setProgressInterval(0);
            mMainPlayer.setOnlyProgress(100);
            // Only the composed slot plays at the chosen speed; sections play at 1.
            if (checkStoryboardPosition == taskDetailBean.getSections().size() && mSpeedFlag != 0) {//合成后N+1分镜，播放合成后的视频
                mMainPlayer.setRate(mSpeedFlag);//当前使用的倍速播放
            } else {
                mMainPlayer.setRate(1.0f);
            }
        } else {
            rlRecordLayout.setVisibility(View.VISIBLE);
            llCaption.setVisibility(View.GONE);
            recordId = 100;
            record();
            msRecordView.startCapturePreview(true);
        }

    }

    /**
     * 拍摄/重拍
     */
    private void record() {
        playLayout.setVisibility(View.GONE);
        rlRecordLayout.setVisibility(View.VISIBLE);
        msRecordView.reset();
        mMainPlayer.stop();

        // checkStoryboardPosition must be a section index here, because it indexes the section
        // list.
        AiTaskDetailSection aiTaskDetailSection = taskDetailBean.getSections().get(checkStoryboardPosition);
        ArrayList<TaskDetailSubText> subTextList = aiTaskDetailSection.getSubTextList();
        if (subTextList == null || subTextList.size() == 0) {//无字幕
            mRecordDescriptionLL.setVisibility(View.INVISIBLE);
            lyricView.setVisibility(View.INVISIBLE);
        } else {
            ArrayList<TxLyricBean> lyricBeanList = new ArrayList<>();
            // The section's sub-texts become the timed teleprompter lines shown while recording.
            for (int j = 0; j < subTextList.size(); j++) {
                double begin = subTextList.get(j).getBegin();
                double end = subTextList.get(j).getEnd();
                String text = subTextList.get(j).getText();
                lyricBeanList.add(new TxLyricBean(text, begin, end));
            }
            lyricView.setLrc(lyricBeanList);
            lyricView.init();
        }
        mRecordHintRL.setVisibility(View.INVISIBLE);
        mShootGuideText.setText(aiTaskDetailSection.getCaptureGuide());
        // Both limits are the section duration times 1000000, e.g. 5.5 gives 5500000. Because
        // minimum and maximum are equal, every take has that exact length.
        msRecordView.MIN_CAPTURE_TIME = (int) (aiTaskDetailSection.getSectionDuration() * 1000000);
        msRecordView.MAX_CAPTURE_TIME = (int) (aiTaskDetailSection.getSectionDuration() * 1000000);
        msRecordView.setTeleprompterDuration(aiTaskDetailSection.getSectionDuration());
        msRecordView.changeVoiceFlag = taskDetailBean.getBaseInfo().isChangeVoiceFlag();
        msRecordView.mSplit = false;
        msRecordView.mCameraMirror = aiTaskDetailSection.isShootingMirror() ? 1 : 0;
        msRecordView.soundRecordingFlag = false;
        msRecordView.mCaptureType = aiTaskDetailSection.getShootingType();
        msRecordView.mVoiceUrl = null;
        msRecordView.setRecordId(recordId);
        msRecordView.getRecordStickLayout().stickBeans.clear();
        msRecordView.initView();
    }

    /**
     * 改变底部按钮显示
     * btLookFilm--变更
     * btPublish--发布
     * btPhotoNext--下一段
     * btRePhoto--重拍
     * llEditVideo--视频编辑
     */
    private void changeBottomButton(int checkStoryboardPosition0) {
        mTranspond.setVisibility(View.INVISIBLE);
        mTranspondLL.setVisibility(View.INVISIBLE);

        int nextNum = videoStoryboardAdapter.getNextNum();
        // The first branch is taken when the adapter's next index is its last item. Before
        // composition the buttons depend on which takes exist; after composition publish/edit and
        // share show instead.
        if (nextNum == videoStoryboardAdapter.getData().size() - 1) {//下一步等于最后一项
            File completeVideoFile = new File(localPath + "101.mp4");
            if (!completeVideoFile.exists()) {//最后一段合成文件不存在
                llEditVideo.setVisibility(View.GONE);

                File file = new File(localPath + nextNum + ".mp4");
                File file1 = new File(localPath + checkStoryboardPosition + ".mp4");
                // With the last section recorded, the compose button and retake show. With only
                // the current section recorded, retake and next show.
                if (file.exists()) {
                    btLookFilm.setVisibility(View.VISIBLE);//点击跳转变更页面
                    btRePhoto.setVisibility(View.VISIBLE);
                    btPhotoNext.setVisibility(View.GONE);
                    btPublish.setVisibility(View.GONE);
                } else if (file1.exists()) {
                    btRePhoto.setVisibility(View.VISIBLE);
                    btPhotoNext.setVisibility(View.VISIBLE);
                    btLookFilm.setVisibility(View.GONE);
                    btPublish.setVisibility(View.GONE);
                } else {
                    btRePhoto.setVisibility(View.GONE);
                    btPhotoNext.setVisibility(View.GONE);
                    btLookFilm.setVisibility(View.GONE);
                    btPublish.setVisibility(View.GONE);
                }
            } else {//最后一段合成文件存在
                llEditVideo.setVisibility(View.VISIBLE);
                mTranspond.setVisibility(View.VISIBLE);
                if (taskDetailBean.getBaseInfo().isEditFlag()) {
                    btPublish.setText("去编辑");
                } else {
                    btPublish.setText("发布");
                }
                btPublish.setVisibility(View.VISIBLE);
                // Retake is hidden on the composed slot and on any index past the next index.
                btRePhoto.setVisibility(checkStoryboardPosition >= nextNum ? View.GONE : View.VISIBLE);//合成后不能在重拍
                btPhotoNext.setVisibility(View.GONE);
                btLookFilm.setVisibility(View.GONE);
            }
        } else if (checkStoryboardPosition0 < nextNum) {//分镜高亮下一项之前，为已拍摄分镜，显示下一段，重拍
            btRePhoto.setVisibility(View.VISIBLE);
            btPhotoNext.setVisibility(View.VISIBLE);
            btLookFilm.setVisibility(View.GONE);
            btPublish.setVisibility(View.GONE);
        } else {//其他分镜和合成状态
            btRePhoto.setVisibility(View.GONE);
            btPhotoNext.setVisibility(View.GONE);
            btLookFilm.setVisibility(View.GONE);
            btPublish.setVisibility(View.GONE);

            // A section at or past the next index still offers retake and next when every section
            // up to it is recorded.
            if (isRecordVideo(checkStoryboardPosition0) != checkStoryboardPosition0) {
                btRePhoto.setVisibility(View.VISIBLE);
                btPhotoNext.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * 分镜居中
     */
    private void centerItem(int position) {
        // Posted so the smooth scroll starts after any pending layout.
        rcyStoryboard.post(() -> {
            if (rcyStoryboard != null) {
                CenterSmoothScroller centerSmoothScroller = new CenterSmoothScroller(this);
                centerSmoothScroller.setTargetPosition(position);
                rcyStoryboard.getLayoutManager().startSmoothScroll(centerSmoothScroller);
            }
        });
    }

    /**
     * 点击分镜判断当前位置之前的前面否有视频录制
     *
     * @return 第一个未录制分镜的索引，全部已录制时返回position
     */
    private int isRecordVideo(int position) {
        // With files 0 and 1 present, isRecordVideo(3) returns 2 and isRecordVideo(1) returns 1.
        // Position itself is checked too, so a return of position can also mean position is the
        // first gap.
        for (int i = 0; i <= position; i++) {
            File file = new File(localPath + i + ".mp4");
            if (!file.exists()) {
                return i;
            }
        }
        return position;
    }

    /**
     * 显示popupwindow
     */
    private void showPopupView(View view) {
        mPopupWindow = new CommonPopuWindow.Builder(this).setView(view)
                .setWidthAndHeight(AndroidUtil.dip2px(this, 295), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(0.3f)
                .setAnimationStyle(R.style.popWindow_animation)
                .create();
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 10);
    }

    private void showPopupView(String string, View anchorView) {
        if (anchorView != null) {
            hidPopupView();
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.popupview_aitask_tip_layout, null);
            TextView viewById = contentView.findViewById(R.id.tv_tip);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewById.getLayoutParams();
            layoutParams.height = (int) AndroidUtil.dp2px(this, 40);
            viewById.setText(string);
            int[] locations = new int[2];
            anchorView.getLocationOnScreen(locations);
            mPopupWindow = new CommonPopuWindow.Builder(mContext)
                    .setView(contentView)
                    .setBackGroundLevel(1f)
                    .setAnimationStyle(R.style.popWindow_animation)
                    .create();
            int offsetX = AndroidUtil.dip2px(mContext, 162);
            // Places the tip 92 dp left of the anchor (-162 + 70 dp) and 40 dp below its top; it
            // hides after 2 s.
            int dropX = locations[0] - offsetX + AndroidUtil.dip2px(mContext, 70);
            int dropY = locations[1] + AndroidUtil.dip2px(mContext, 40);
            mPopupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, dropX, dropY);

            Message msg = mFFhandler.obtainMessage();
            msg.what = HIDE_POPUPVIEW;
            mFFhandler.sendMessageDelayed(msg, 2000);
        }
    }

    private void hidPopupView() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            // Pending hide messages are dropped only when a popup was showing.
            mFFhandler.removeMessages(HIDE_POPUPVIEW);
        }
    }

    private void showDialog(String message) {
        // Replaces the shared progress dialog with a new one that has no cancel text and no cancel
        // listener. Later caption and speed jobs reuse this instance.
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
    protected void onDestroy() {
        VideoCompileUtil.setCompileListener(null);
        if (msRecordView != null) {
            msRecordView.release();
        }
        if (mFFhandler != null) {
            // Queued messages, such as delayed popup hides, are dropped so none run after
            // destruction.
            mFFhandler.removeCallbacksAndMessages(null);
        }
        // Deletes the ms working folder under sdcardDir.
        FileUtil.deleteLocalFile(AppConstants.sdcardDir + File.separator + "ms");
        super.onDestroy();
    }

    private boolean isCompose() {
        if (myProgressDialog != null && myProgressDialog.isShowing()) {
            return true;
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mMainPlayer != null) {
            // Playback stays paused while the comparison dialog or a progress job is showing.
            if (compareShow) {
                mMainPlayer.pause();
            } else if (isCompose()) {
                mMainPlayer.pause();
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }
        if (requestCode == 2) {//编辑视频
            String editVideoPath = data.getStringExtra("editVideoPath");
            if (!TextUtils.isEmpty(editVideoPath)) {
                // The edited video replaces 101.mp4 and goes through the same size check and slot
                // update as a fresh composition.
                FileUtil.renameFile(editVideoPath, localPath, "101.mp4");
                afterTxVideoJoined(localPath + "101.mp4");
                mMainPlayer.startVodPlay(localPath + "101.mp4");
            }
        }
    }
}
