/*
 * Sets up the task-detail screen: in onCreate it loads the layout, injects route parameters,
 * registers with EventBus, builds the view model and prepares the streaming SDK and task data
 * (only when hasPermission() passes). It also creates the message handlers, the FFmpeg task, the
 * progress dialogs and a receiver that closes the screen after a successful share response.
 * mFFhandler is shared state: it receives both the AR scene initialization result from a
 * background thread and the messages from fFmpegTask. initMs must run before initData, because the
 * data setup may depend on the streaming context.
 */
package com.renverix.video.ui.task.taskdetails;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.arthenica.mobileffmpeg.MediaInformation;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.renverix.video.R;
import com.renverix.video.adapter.task.SpeedAdapter;
import com.renverix.video.adapter.task.VideoStoryboardAdapter;
import com.renverix.video.app.AppViewModelFactory;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.base.BaseObserver;
import com.renverix.video.db.AppDataBase;
import com.renverix.video.model.task.CaptionsBean;
import com.renverix.video.model.task.StoryboardBean;
import com.renverix.video.model.task.StyleCfgBean;
import com.renverix.video.model.task.TaskDetailBgImg;
import com.renverix.video.model.task.TaskDetailNewBean;
import com.renverix.video.model.task.TaskDetailNoNeedVideo;
import com.renverix.video.model.task.TaskDetailRules;
import com.renverix.video.model.task.TaskDetailSection;
import com.renverix.video.model.task.TaskDownMaterial;
import com.renverix.video.model.task.TaskTitleBean;
import com.renverix.video.model.task.TransitionBean;
import com.renverix.video.model.task.UGCTaskDetailSticker;
import com.renverix.video.ui.camera.ChangeVideoDialogFragment;
import com.renverix.video.ui.camera.CompareVideoDialogFragment;
import com.renverix.video.ui.ms.asset.NvAssetManager;
import com.renverix.video.ui.ms.bean.TransitionInfo;
import com.renverix.video.ui.ms.constants.MsConstants;
import com.renverix.video.ui.ms.fragment.VideoFragment;
import com.renverix.video.ui.ms.listener.VideoPlayListener;
import com.renverix.video.ui.ms.utils.MSUtils;
import com.renverix.video.ui.ms.utils.TimelineData;
import com.renverix.video.ui.task.jointask.IVideoJoinInterface;
import com.renverix.video.ui.task.viewmodel.TaskDescriptionViewModel;
import com.renverix.video.ui.view.AutoTipsDialog;
import com.renverix.video.ui.view.CommonPopuWindow;
import com.renverix.video.utils.FFmpegTask;
import com.renverix.video.utils.MyProgressDialog;
import com.renverix.video.utils.SPUtils;
import com.renverix.video.utils.ThreadUtils;
import com.renverix.video.utils.WechatShareManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity is itself the listener for playback, clicks, the compare and change video dialogs,
 * and cancelling the compose progress dialog, so all of those callbacks land on this one instance
 * and share its fields.
 */
public class TaskDescriptionActivity extends BaseActivity<TaskDescriptionViewModel> implements VideoPlayListener, View.OnClickListener, CompareVideoDialogFragment.CompareVideoListener, ChangeVideoDialogFragment.ChangeVideoListener, MyProgressDialog.OnCancelListener {
    private static final String TAG = "TaskDescriptionActivity";

    /**
     * Message codes that the AR scene worker in initMs posts to mFFhandler: 203 on success and 204
     * on failure.
     */
    private static final int INIT_ARSCENE_COMPLETE_CODE = 203;
    private static final int INIT_ARSCENE_FAILURE_CODE = 204;
    private static final int CAPTION_COMPOSE_COMPILE = 1001;

    /**
     * 视频播放意图
     */
    private Intent intentData;
    @BindView(R.id.player_view)
    FrameLayout flMainPlay;
    private VideoFragment mMainPlayer, mDemoPlayer;
    private TimelineData mTimelineData;
    @BindView(R.id.bt_photo)
    Button btPhoto;
    @BindView(R.id.bt_rephoto)
    Button btRePhoto;
    @BindView(R.id.bt_photo_next)
    Button btPhotoNext;
    @BindView(R.id.rcy_speed)
    RecyclerView rcySpeed;
    @BindView(R.id.rcy_storyboard)
    RecyclerView rcyStoryboard;
    @BindView(R.id.iv_section_bg)
    ImageView ivSectionBg;
    @BindView(R.id.ll_caption)
    LinearLayout llCaption;
    @BindView(R.id.task_shoot_hint)
    RelativeLayout mTaskShootHint;
    @BindView(R.id.accelerate_icon)
    LinearLayout mAccelerate;
    @BindView(R.id.shooting_guide)
    TextView mShootGuide;
    @BindView(R.id.circle_of_friends)
    ImageView mCircleOfFriends;
    @BindView(R.id.wechat_friends)
    ImageView mWechatFriends;
    @BindView(R.id.transpond)
    LinearLayout mTranspond;
    @BindView(R.id.shooting_copy)
    TextView mShootCopy;
    @BindView(R.id.accelerate_ll)
    LinearLayout mAccelerateLl;
    @BindView(R.id.transpond_ll)
    LinearLayout mTranspondLL;
    @BindView(R.id.demo_compare)
    ImageView mDemoCompare;
    @BindView(R.id.demo_compare_layout)
    RelativeLayout mDemoCompareLayout;

    @BindView(R.id.shooting_guide_txt)
    TextView mShootGuideText;
    @BindView(R.id.shooting_copy_txt)
    TextView mShootCopyText;
    @BindView(R.id.downloadVideo)
    ImageView mDownloadVideo;
    @BindView(R.id.shooting_guide_close)
    ImageView mShootGuideClose;
    @BindView(R.id.shooting_guide_ll)
    LinearLayout mShootGuideLayout;
    @BindView(R.id.audio_video_record_text_1)
    TextView mAudioVideoRecordText1;
    @BindView(R.id.audio_record_text)
    LinearLayout mAudioRecordText;
    @BindView(R.id.stick_layout)
    RelativeLayout mStickLayout;
    @BindView(R.id.demo_close_voice)
    ImageView mDemoCloseVoice;

    @BindView(R.id.bt_look_film)
    Button btLookFilm;
    @BindView(R.id.task_back)
    ImageView mTaskBack;
    @BindView(R.id.layout_record)
    LinearLayout recordLayout;
    @BindView(R.id.bt_publish)
    Button btPublish;
    private boolean hasSaveVideo;
    private String transitionPath;
    private boolean isTransition;
    private int tranType;
    private String captionsPath;
    private int captionsType;
    private NvsStreamingContext mStreamingContext;
    private NvsTimeline mTimeline;
    private ChangeVideoDialogFragment changeVideoDialogFragment;
    private FFmpegTask fFmpegTask;
    private WechatShareManager wechatShareManager;
    private AutoTipsDialog autoTipsDialog;
    private final List<String> storyBoardUrls = new ArrayList<>();
    //上传的录制视频
    private final List<String> userRecordUrls = new ArrayList<>();
    private final Map<Integer, TaskDetailBgImg> voicePic = new HashMap<>();
    private Map<Integer, ImageView> imageViews = new HashMap<>();
    private FFHandler mFFhandler;
    private FFHandler mStickHandler;
    /**
     * Read once from SPUtils under the key "user_token" when the activity object is built; because
     * it is final, a token saved later is not seen until a new activity instance is created.
     */
    private final String authToken = SPUtils.getInstance().getString("user_token");
    private CompareVideoDialogFragment compareVideoDialogFragment;
    private boolean isCut;
    private MyProgressDialog cutProgressDialog;
    private String cutVideoPath;
    private String bgImageUrl = "";
    private String outputPath;
    private String localPath;
    private TextView shareDialogText;
    private int shareFlag;
    private int photoType;
    //视频总时长
    private float mFfmpegTotalTime;
    private boolean compareShow;
    private String demoVideoUrl;
    private float stayViewTime;
    private long startViewTime;
    private long endViewTime;

    private Context mContext;
    private ProgressDialog mProgressDialog;
    private MyProgressDialog myProgressDialog;
    CommonPopuWindow mPopupSettings;
    CommonPopuWindow mPopupWindow;
    private static final int SHARE_FRIENDS = 1;
    private static final int SHARE_MOMENTS = 2;
    private static final int HIDE_POPUPVIEW = 600;
    private final static int SHOW_STICK = 1000;
    private final static int DISMISS_STICK = 2000;
    private final static int COMPOSE_FLAG = 3000;
    private SpeedAdapter speedAdapter;
    private VideoStoryboardAdapter videoStoryboardAdapter;
    private boolean isPlayBegin;
    private ArrayList<TransitionInfo> mTransitionInfoArray;
    private boolean isMute;
    private String bgmUrl;
    private TaskDetailNewBean taskDetailBean;
    private TaskDetailRules rules;
    private StyleCfgBean styleCfgBean;
    private List<TaskDetailNoNeedVideo> taskNoNeedShootBeanList;
    private List<TaskDetailSection> taskStoryBoardBeanList;
    private List<UGCTaskDetailSticker> stickImgBeans = new ArrayList<>();
    private int mFragmentSortId;
    private ArrayList<TaskTitleBean> taskTitleBeanList = new ArrayList<>();
    private Map<Integer, String> materialLocalUrls = new HashMap<>();
    private String materialLocalUrl;
    private ArrayList<TaskDownMaterial> materialBeanArrayList = new ArrayList<>();
    private HashMap<String, TaskDownMaterial> downMaterialList = new HashMap<>();
    boolean isProxy;
    private boolean isViewComposeVideoStart = false;
    private int mLastFragmentFlag = 0;
    private int waitingComposeVideoFlag = 0;
    private boolean isNotPlayingDemo;
    String completedPath;
    private List<String> mSpeedChanges = new ArrayList<>();
    private float mSpeedFlag = 1.0f;
    private List<TaskDetailRules> rulesList = new ArrayList<>();
    private boolean mCheckFace = true;
    private String remoteComposeUrl;
    private int mComposeJobId = 0;
    private List<AsyncTask> taskList = new ArrayList<>();
    private List<StoryboardBean> storyboardList = new ArrayList<>();
    private List<TransitionBean> transitionList = new ArrayList<>();
    private ArrayList<CaptionsBean> captionsList = new ArrayList<>();
    // AR 模块可用状态，由 NvsStreamingContext.hasARModule() 赋值
    private int mCanUseARFaceType = 1;
    private int checkStoryboardPosition;

    private final ArrayList<String> uncheckFacePhoneList = new ArrayList<>();

    private final ArrayList<String> uncheckFaceModelList = new ArrayList<>();
    int surplusNum;
    private AppDataBase db;
    private BaseObserver baseObserver;
    private MediaInformation info;

    private int xhsBind;

    int memberTaskId;

    private MyProgressDialog uploadFragmentVideoProgress;

    IVideoJoinInterface iVideoJoinInterface;
    private MyProgressDialog downloadFragmentVideoProgress;

    int taskId;
    String taskName;
    private String externalId;
    private String externalIdSource;

    // 抖音分享成功后关闭页面
    BroadcastReceiver douYinAuthoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            String action = intent.getAction();
            // The screen finishes only when the action matches, extras are present and
            // douyinShareCode reads 0; Bundle.getInt returns 0 for a missing key, so a response
            // with extras but no code also closes the screen.
            if ("com.renverix.video.OnDouYinShareResp".equals(action) && extras != null && extras.getInt("douyinShareCode") == 0) {
                TaskDescriptionActivity.this.finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_task_description);
        // Injection runs before externalId is built below, so any route values it sets on taskId
        // and taskName are already in place by then.
        ARouter.getInstance().inject(this);
        EventBus.getDefault().register(this);//订阅EventBus
        // The view model comes from the app factory instead of a ViewModelProvider, and
        // injectLifecycleProvider then ties its work to this activity's lifecycle.
        viewModel = AppViewModelFactory.getInstance(getApplication()).create(TaskDescriptionViewModel.class);
        viewModel.injectLifecycleProvider(this);
        mContext = this;
        Fresco.initialize(this);
        autoTipsDialog = new AutoTipsDialog();
        mTaskBack.setOnClickListener(this);
        //初始化数据
        if (hasPermission()) {
            initMs();
            initData();
        }

        // Built by string concatenation, so taskId 12 and taskName "demo" give "12_demo"; if
        // neither field was set, the result is "0_null". externalIdSource keeps this first value.
        externalId = taskId + "_" + taskName;
        externalIdSource = externalId;

        // Two separate handler instances, both bound to this activity; only mFFhandler is given to
        // FFmpegTask and to the AR init worker, so mStickHandler carries only the messages posted
        // to it directly.
        mFFhandler = new FFHandler(this);
        mStickHandler = new FFHandler(this);

        //初始化FFmpegTask
        fFmpegTask = new FFmpegTask(mFFhandler);

        // Spinner dialog that neither the back key nor an outside touch can dismiss; the code must
        // hide it itself when the work ends.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
        // Compose progress dialog: back and outside touches are blocked, and its own cancel button
        // is the only way out, routed to this activity through setOnCancelListener.
        myProgressDialog = new MyProgressDialog(this);
        myProgressDialog.setTitle("成片制作中");
        myProgressDialog.setMessage("视频制作中，请耐心等待...");
        myProgressDialog.setCancelText("取消制作");
        myProgressDialog.setCanceledOnTouchOutside(false);
        myProgressDialog.setCancelable(false);
        myProgressDialog.setOnCancelListener(this);
        //获取分享管理
        wechatShareManager = WechatShareManager.getInstance(this);

        IntentFilter douYinFilter = new IntentFilter();
        douYinFilter.addAction("com.renverix.video.OnDouYinShareResp");
        // The receiver is registered on every onCreate; it stays active until it is unregistered,
        // so a matching broadcast can finish the screen even while it is in the background.
        registerReceiver(douYinAuthoReceiver, douYinFilter);
    }

    /**
     * 初始化ms
     */
    private void initMs() {
        NvsStreamingContext nvsStreamingContext = NvsStreamingContext.getInstance();
        if (null == nvsStreamingContext) {
            // The reader limit is set before MSUtils.initStreamingContext creates the context,
            // since the limit is applied when the context is created.
            NvsStreamingContext.setMaxReaderCount(10);
            //初始化 NvAssetManager
            NvAssetManager.init(this);

            //初始化streamingContext
            MSUtils.initStreamingContext(this.getApplicationContext());
            // Any exception from the AR check or from submitting the worker is swallowed; if
            // hasARModule throws, mCanUseARFaceType keeps its initial value 1 and AR init is
            // skipped.
            try {
                mCanUseARFaceType = NvsStreamingContext.hasARModule();
                // The scene is started only when the module reports 1 and the shared
                // MsConstants.arSceneFinished flag is not set, so an AR scene that is already
                // built is not built again by a later screen.
                if (mCanUseARFaceType == 1 && !MsConstants.arSceneFinished) {
                    // initArScene runs on a cached pool thread so the UI thread is not blocked;
                    // its result reaches the UI only as message 203 or 204 on mFFhandler.
                    ThreadUtils.getCachedPool().execute(() -> {
                        if (MSUtils.initArScene(getApplicationContext())) {
                            mFFhandler.sendEmptyMessage(INIT_ARSCENE_COMPLETE_CODE);
                        } else {
                            mFFhandler.sendEmptyMessage(INIT_ARSCENE_FAILURE_CODE);
                        }
                    });
                }
            } catch (Exception ignored) {
            }
        }
        //设置让sdr的图片在hdr下过亮的值
        if (nvsStreamingContext != null) {
            nvsStreamingContext.setColorGainForSDRToHDR(2.0f);
        }
    }

}
