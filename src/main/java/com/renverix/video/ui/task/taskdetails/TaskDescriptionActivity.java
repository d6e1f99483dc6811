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
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.db.DbHelper;
import com.renverix.video.db.dao.TeleprompterDao;
import com.renverix.video.db.entity.CollectionTaskEntity;
import com.renverix.video.db.entity.TeleprompterEntity;
import com.renverix.video.model.BindChannelBean;
import com.renverix.video.model.FailEntity;
import com.renverix.video.model.task.ChildrenMemberTaskBean;
import com.renverix.video.ui.mine.LoadingDialog;
import com.renverix.video.ui.mine.ModalDialog;
import com.renverix.video.ui.task.jointask.JoinerContext;
import com.renverix.video.ui.task.jointask.JoinerFactory;
import com.renverix.video.utils.ARouterMap;
import com.renverix.video.utils.FileUtil;
import com.renverix.video.utils.ToastUtils;
import java.io.File;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import androidx.fragment.app.FragmentTransaction;
import com.renverix.video.model.task.TaskDetailBgMusic;
import com.renverix.video.model.task.TaskDetailExampleVideo;
import com.renverix.video.ui.task.jointask.DownAsyncMaterial;
import com.renverix.video.utils.ZipUtils;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import androidx.core.content.res.ResourcesCompat;
import com.renverix.video.model.task.TaskDetailVideoPosition;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.renverix.video.constants.TrackingEvent;
import com.renverix.video.constants.Trakings;
import com.renverix.video.model.task.TaskDetailPreviewHiddenVideo;
import com.renverix.video.utils.AndroidUtil;
import com.renverix.video.utils.AntiClickUtils;
import com.renverix.video.utils.SaveFileUtils;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.Log;
import com.renverix.video.model.task.TaskDetailPreviewShowVideo;
import com.renverix.video.utils.GetVideoDuration;
import com.renverix.video.utils.dialog.CommonDialog;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import com.arthenica.mobileffmpeg.FFprobe;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlayer;
import com.renverix.video.utils.TimeUtil;
import java.math.BigDecimal;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renverix.video.model.PublishSuccessBean;
import com.renverix.video.model.RefreshEvent;
import com.renverix.video.ui.task.jointask.DownAsyncTask;
import com.renverix.video.utils.ExMultipartBody;
import com.renverix.video.utils.MD5Util;
import com.renverix.video.utils.MessageEvent;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;
import android.graphics.PointF;
import android.graphics.RectF;
import com.arthenica.mobileffmpeg.StreamInformation;
import com.meicam.sdk.NvsColor;
import com.meicam.sdk.NvsTimelineCaption;
import com.meicam.sdk.NvsVideoResolution;
import com.renverix.video.ui.ms.info.ClipInfo;
import com.renverix.video.ui.ms.listener.OnCompileVideoListener;
import com.renverix.video.ui.ms.utils.VideoCompileUtil;
import java.util.Collections;
import com.google.gson.Gson;
import com.renverix.video.utils.MyLogUtil;
import java.io.FileInputStream;
import java.lang.ref.WeakReference;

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
     * The result intent saved for checkRules, which reads "flag", "mIsFace", "asrText",
     * "SectionId" and "outputPath" from it.
     * 视频播放意图
     */
    private Intent intentData;

    @BindView(R.id.player_view)
    FrameLayout flMainPlay;

    /**
     * 移动端做的剪辑预览播放器
     */
    private VideoFragment mMainPlayer;  //用户段落拍摄视频
    /**
     * 镜头范例的播放器
     */
    //demo预览用的播放器
    private VideoFragment mDemoPlayer;  //范例视频

    private TimelineData mTimelineData;

    @BindView(R.id.bt_photo)                    //拍摄按钮
    Button btPhoto;
    @BindView(R.id.bt_rephoto)                  //重拍按钮
    Button btRePhoto;
    @BindView(R.id.bt_photo_next)               //下一镜
    Button btPhotoNext;

    @BindView(R.id.rcy_speed)
    RecyclerView rcySpeed;
    @BindView(R.id.rcy_storyboard)
    RecyclerView rcyStoryboard;
    @BindView(R.id.iv_section_bg)
    ImageView ivSectionBg;              //段落拍摄完成的静帧图
    @BindView(R.id.ll_caption)
    LinearLayout llCaption;
    @BindView(R.id.task_shoot_hint)
    RelativeLayout mTaskShootHint;
    @BindView(R.id.accelerate_icon)
    LinearLayout mAccelerate;

    @BindView(R.id.shooting_guide)          //拍摄指引“拍摄指引：”
    TextView mShootGuide;

    @BindView(R.id.circle_of_friends)
    ImageView mCircleOfFriends;
    @BindView(R.id.wechat_friends)
    ImageView mWechatFriends;

    @BindView(R.id.transpond)                   //外发银链
    LinearLayout mTranspond;

    @BindView(R.id.shooting_copy)
    TextView mShootCopy;
    @BindView(R.id.accelerate_ll)
    LinearLayout mAccelerateLl;
    @BindView(R.id.transpond_ll)
    LinearLayout mTranspondLL;                  //外发银链 -拷贝
    @BindView(R.id.demo_compare)
    ImageView mDemoCompare;

    //编辑页demo视频区域
    @BindView(R.id.demo_compare_layout)         //范例显示层
    RelativeLayout mDemoCompareLayout;

    @BindView(R.id.shooting_guide_txt)      //拍摄指引文字说明
    TextView mShootGuideText;
    @BindView(R.id.shooting_copy_txt)       //台词内容（展示）
    TextView mShootCopyText;

    @BindView(R.id.downloadVideo)
    ImageView mDownloadVideo;
    @BindView(R.id.shooting_guide_close)
    ImageView mShootGuideClose;
    @BindView(R.id.shooting_guide_ll)
    LinearLayout mShootGuideLayout;         //拍摄指引层
    @BindView(R.id.audio_video_record_text_1)
    TextView mAudioVideoRecordText1;
    @BindView(R.id.audio_record_text)
    LinearLayout mAudioRecordText;
    @BindView(R.id.stick_layout)
    RelativeLayout mStickLayout;
    @BindView(R.id.demo_close_voice)
    ImageView mDemoCloseVoice;

    /**
     * The observers below set this button enabled whenever an upload or compose path ends, whether
     * it succeeded or failed.
     */
    @BindView(R.id.bt_look_film)                 //观看成片
    Button btLookFilm;

    @BindView(R.id.task_back)
    ImageView mTaskBack;
    @BindView(R.id.layout_record)
    LinearLayout recordLayout;

    @BindView(R.id.bt_publish)                      //发布
    Button btPublish;

    /**
     * Guards saveVideo so the same composed video is written to the album only once; bt_look_film
     * resets it to false before a new composition.
     * Cleared whenever a new speed is picked in the speed list, and when the sped-up film replaces
     * 101.mp4.
     */
    private boolean             hasSaveVideo;

    private String transitionPath;

    /**
     * True only while a transition compile is running; the failed and completed callbacks set it
     * back to false.
     * Chooses the onCancel branch: true cancels the transition pass, false cancels the join.
     */
    private boolean isTransition;
    /**
     * Chooses what happens after a transition compile succeeds: 0 hands the file to the view
     * model, and any other value uploads it.
     * 0 when the transition pass is started from videoComposition, 1 when it is started from the
     * remote fallback.
     */
    private int tranType;

    private String captionsPath;

    /**
     * addCaption checks for the values 1 and 2; they change the input file, the output path and
     * whether the players resume after a failure.
     * Set to 2 together with captionsPath and captionsList when the caption dialog returns flag 1,
     * just before addCaption runs.
     */
    private int captionsType;

    /**
     * Taken from the SDK singleton, or created through `MSUtils` when none exists yet.
     */
    private NvsStreamingContext mStreamingContext;

    private NvsTimeline mTimeline;
    private ChangeVideoDialogFragment changeVideoDialogFragment;//替换收集的视频成功后弹框
    private FFmpegTask fFmpegTask;
    private WechatShareManager wechatShareManager;
    private AutoTipsDialog autoTipsDialog;

    /**
     * Demo clip URLs, one per storyboard section. Its size doubles as the index of the shoot slot
     * that follows the last section.
     * Example video URL of each section, in section order.
     * Final lists: their contents change, but the references never do.
     */
    private final List<String> storyBoardUrls = new ArrayList<>();

    //上传的录制视频
    /**
     * Local clip paths in storyboard order, index-aligned with taskStoryBoardBeanList; an entry
     * past the sections (the joined 101.mp4) is dropped when that file is discarded.
     * Indexed in step with `taskStoryBoardBeanList`; the upload chain reads both lists with the
     * same `mFragmentSortId`.
     * Indexed by section position; photoSuccess calls set(), so the list must already hold one
     * entry for each section.
     * Paths of the user's clips, kept parallel to the storyboard. It can hold one extra trailing
     * entry, the joined output added in afterTxVideoJoined.
     * Recorded clip per section in section order. The last element is treated as the finished
     * video when publishing, and index 0 supplies the thumbnail.
     * Read by index alongside taskDetailBean's sections, so entry i must be the recording for
     * section i.
     * One clip path per section; while a speed change runs, one extra last entry holds the joined
     * video.
     */
    private final List<String> userRecordUrls = new ArrayList<>();//存分镜url

    /**
     * Section index to section background; the value is null for sections without one.
     * Section background images keyed by storyboard position; showDemoBg loads them.
     */
    private final Map<Integer, TaskDetailBgImg> voicePic = new HashMap<>();

    /**
     * Keyed by the sticker's index in stickImgBeans, not by its stickerId.
     */
    private Map<Integer, ImageView> imageViews = new HashMap<>();//贴图容器

    /**
     * `mFFhandler` is handed to the FFmpeg joiner, while `mStickHandler` receives the delayed
     * compose-progress poll messages.
     * Both handlers have their pending messages removed in onDestroy.
     * Receives message 600 after 2500 ms to close tip popups.
     */
    private FFHandler mFFhandler;

    /**
     * Receives one message per sticker from checkStick, with what 1000 or 2000 and the sticker
     * index under the key flag.
     */
    private FFHandler mStickHandler;

    /**
     * Read once from SPUtils under the key "user_token" when the activity object is built; because
     * it is final, a token saved later is not seen until a new activity instance is created.
     * Read once when the activity is built, so a token stored later is not seen by the tracking
     * calls on this screen.
     * Read once when the activity is constructed, so a token stored later is not seen by this
     * instance.
     * Read once when the activity is constructed and passed to every tracking call.
     * Read once, when the activity instance is created. A token saved later is not seen by this
     * instance.
     * Read once from preferences when the activity is created.
     */
    private final String authToken = SPUtils.getInstance().getString("user_token");
    private CompareVideoDialogFragment compareVideoDialogFragment;//demo视频和用户视频比较弹框

    /**
     * Read by the success case of FFHandler; the cancel and failure cases always reset it to
     * false, so a later join success is not taken for a cut.
     * Selects which progress dialog ffmpegExcuteProgress updates.
     * Set by startCutVideo so that joinFail only closes the cut dialog instead of falling back to
     * remote composition.
     */
    private boolean isCut;//点击结束是片头,片尾=true还是拍摄=false

    private MyProgressDialog cutProgressDialog;

    /**
     * Output of a clip cut; its duration is reported, and when no temp file exists it becomes the
     * section's clip.
     */
    private String cutVideoPath;

    private String bgImageUrl = "";
    private String outputPath;

    /**
     * Folder for this member task's recordings, e.g. memberTaskId 12 gives the transform output
     * dir + "12" + separator; reused clips are copied here as "<section index>.mp4".
     * Prefix of recorded clips: section i is stored as localPath + i + ".mp4", and a head clip as
     * localPath + "101.mp4".
     * Folder prefix for the recorded files; no separator is added before the index or "101", so
     * the file names are appended to it exactly as stored.
     * Used both as a directory to list and as a prefix for clip names, so it must end with a file
     * separator for localPath + "3.mp4" to land inside that directory.
     * Prefix for a section's stored clip: the path is this value, then the position, then ".mp4".
     */
    private String localPath;

    private TextView shareDialogText;
    private int shareFlag;

    /**
     * Holds the result code, 100 or 200, for checkRules: 100 takes the captions path and anything
     * else takes the change-video dialog path.
     */
    private int photoType;

    //视频总时长
    /**
     * Sum of the transition durations of each transform response; the observer adds to it and
     * nothing here resets it.
     */
    private float mFfmpegTotalTime;

    /**
     * While true, onPostResume keeps both players paused.
     */
    private boolean compareShow;//true代表正在显示比较弹框 false代表未显示比较弹框

    private String demoVideoUrl;
    private float stayViewTime;
    private long startViewTime;
    private long endViewTime;

    private Context mContext;
    private ProgressDialog mProgressDialog;
    private MyProgressDialog myProgressDialog;

    /**
     * Kept non-null only while shown or pending. dispatchTouchEvent blocks all touches while it is
     * showing.
     */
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

    /**
     * Built fresh on each transitionVideo call; it holds one entry per gap between adjacent clips.
     */
    private ArrayList<TransitionInfo> mTransitionInfoArray;

    /**
     * Mirrors the demo player's mute state; the demo_close_voice handler flips it together with
     * the player and the icon, so they must stay in step.
     * Set to true every time a demo video is started, matching the setMute(true) call made just
     * before.
     * Set when the demo player is muted after result 300.
     */
    private boolean isMute;//demo视频是否静音

    private String bgmUrl;

    /**
     * Holds the section list, indexed by checkStoryboardPosition, and the speed-adjust flag; its
     * section ids go into the tracking ids.
     */
    private TaskDetailNewBean taskDetailBean;

    private TaskDetailRules rules;

    /**
     * Always set once a task detail arrives, either from the server config with a rescaled top
     * height or from the defaults below.
     */
    private StyleCfgBean styleCfgBean;

    private List<TaskDetailNoNeedVideo> taskNoNeedShootBeanList;

    /**
     * showShootGuide reads this list and taskDetailBean.getSections() with the same index, so both
     * must hold an entry at every section position that can be selected.
     * onActivityResult indexes this list by requestCode and by the returned "flag". Its order must
     * therefore match the section positions used as request codes.
     */
    private List<TaskDetailSection> taskStoryBoardBeanList;

    //贴图
    /**
     * Refilled by addStickData for the current section and read by checkStick on each time update.
     */
    private List<UGCTaskDetailSticker> stickImgBeans = new ArrayList<>();

    // 片段序号
    /**
     * Index of the fragment currently being uploaded; the upload error dialog shows it 1-based.
     * Zero-based index of the clip being uploaded; it is sent to the server as index + 1.
     */
    private int mFragmentSortId;
    /**
     * Replaced as a whole by the title LiveData observer rather than merged.
     */
    private ArrayList<TaskTitleBean> taskTitleBeanList = new ArrayList<>();

    /**
     * Material id to absolute path of a file already in the remote material directory.
     * Keyed by stickerId; a sticker with no entry here is never shown.
     */
    private Map<Integer, String> materialLocalUrls = new HashMap<>();//贴图本地路径集合
    /**
     * Overwritten by every successful download callback, so it only holds the most recent path.
     */
    private String materialLocalUrl;
    /**
     * Entries added with a null urlPath are filled in by the download callback once their file
     * exists.
     */
    private ArrayList<TaskDownMaterial> materialBeanArrayList = new ArrayList<>();

    /**
     * Every value's file at zex_remoting_material_dir + id + type must exist before bt_look_film
     * will start a preview.
     * Keyed by code, so a repeated code overwrites the earlier entry and is downloaded only once.
     */
    private HashMap<String, TaskDownMaterial> downMaterialList = new HashMap<>();

    /**
     * When true, the publish button reads "展示码" regardless of the task's edit flag.
     */
    boolean isProxy;

    // 是否在视图合成中
    /**
     * When true, back() calls composeVideoEnd before finishing.
     */
    private boolean isViewComposeVideoStart = false;

    // 最后一条片段录制标识
    /**
     * Set to 1 when the next clip to upload is the final one.
     */
    private int mLastFragmentFlag = 0; //最后一个video标记
    /**
     * While this stays 0, each polling call creates and shows a fresh composition dialog.
     */
    private int waitingComposeVideoFlag = 0; //等待合成视频标记，>0 则说明在等待莫个分镜合成视频

    // 是否未在播放示例视频
    /**
     * True only when the current section has stickers and its user clip exists on disk; startPlay
     * sets it.
     */
    private boolean isNotPlayingDemo;//播放收集的视频

    /**
     * Output of the caption compile; the compile-completed callback reads it when it posts to
     * mFFhandler.
     */
    String completedPath;

    /**
     * mSpeedFlag:最终变速调节的speed值
     * mSpeedChanges:可仕变速调节的speed院素组
     */
    private List<String> mSpeedChanges = new ArrayList<>();

    // 每个片段的倍速标识
    /**
     * Speed multiplier: 1.0 means normal speed; any other value, on a task that allows it, selects
     * the speed branch.
     * Playback rate for the slot after the last section. It is reset to 1 after a speed-adjusted
     * join succeeds.
     */
    private float mSpeedFlag = 1.0f;

    private List<TaskDetailRules> rulesList = new ArrayList<>();

    /**
     * Starts true; checkRules overwrites it from the "mIsFace" extra and from the rules it walks.
     */
    private boolean mCheckFace = true;

    private String remoteComposeUrl;

    // 合成视频时，返回的jobId， 上传视频时返回
    /**
     * Last compose job id from the server, also written to preferences under memberTaskId +
     * "ComposeJobId".
     */
    private int mComposeJobId = 0;

    /**
     * Background tasks that back() cancels with interruption before closing.
     */
    private List<AsyncTask> taskList = new ArrayList<>();

    /**
     * Template clips that are merged with the user recordings by section sequence in
     * getClipInfoList.
     */
    private List<StoryboardBean> storyboardList = new ArrayList<>();
    /**
     * Transition settings keyed by section sequence; transitionVideo sorts this list in place.
     */
    private List<TransitionBean> transitionList = new ArrayList<>();

    /* --- 字幕操作 --- */
    /**
     * Rebuilt from scratch on every caption recognition result.
     */
    private ArrayList<CaptionsBean> captionsList = new ArrayList<>();

    // AR 模块可用状态，由 NvsStreamingContext.hasARModule() 赋值
    private int mCanUseARFaceType = 1;

    /**
     * Index of the selected section. It indexes taskDetailBean.getSections(),
     * taskStoryBoardBeanList and storyBoardUrls, and names that section's clip as localPath plus
     * the index plus ".mp4", so section 3 uses localPath + "3.mp4".
     * Selects the caption audio file "<position>.m4a" and forms the teleprompter id memberTaskId +
     * position.
     * Index of the selected section; a click on this same index is ignored by the item listener.
     * Index of the selected storyboard entry: 0 up to the section count minus one for real
     * sections, and exactly the section count for the joined film entry.
     * Index of the selected section; every jump, dialog and tracking call below reads it.
     * Index of the storyboard clip being captioned; it appears in file names and in the
     * teleprompter lookup key.
     * Index of the section being worked on, used in file names ("2temp.mp4" for index 2), in the
     * caption id and as the index into userRecordUrls.
     */
    private int checkStoryboardPosition;//点击的是第几个缩略图

    /**
     * The face-check override in checkRules applies only when the stored mobile is in this list
     * and the device model is also in the model list below.
     * Both lists are filled once in `initData`; calling it again would add duplicate entries.
     */
    private final ArrayList<String> uncheckFacePhoneList = new ArrayList<String>();

    private final ArrayList<String> uncheckFaceModelList = new ArrayList<String>();

    int surplusNum;
    private AppDataBase db;

    /**
     * Holds the ltAuth request so that dismissing the loading dialog can cancel it.
     */
    private BaseObserver baseObserver;

    /**
     * Holds the most recent FFprobe result for the last clip in userRecordUrls.
     */
    private MediaInformation info;

    /**
     * Stays 0 until channel data arrives, becomes 1 when any bound-channel list comes back, and 2
     * if the channel whose code contains "redbook" is not bound.
     * 小红书绑定状态(值为2时提示去绑定)
     */
    private int xhsBind;

    /**
     * memberTaskId keys the upload-skip preference, the download directory and the upload form
     * fields, while taskId keys the proxy preference and the cached compose-URL preference.
     * Part of the draft folder path, of preference keys such as memberTaskId + "ComposeJobId" and
     * of teleprompter ids; the task detail request is made with it.
     * Its decimal string is the key of the SPUtils boolean that decides whether the speed-up icon
     * appears on the film entry.
     * Sent to every recording route and used as a folder name for copied gallery videos.
     * Concatenated with a position to form a preference key, so task 57 at position 3 gives "573".
     * Used in file paths, the preference key, caption ids and the CPU report.
     */
    int memberTaskId;

    private MyProgressDialog uploadFragmentVideoProgress;

    IVideoJoinInterface iVideoJoinInterface;
    private MyProgressDialog downloadFragmentVideoProgress;

    /**
     * Used for the share text, the prop list and the "proxyInfo" preference key, while
     * `memberTaskId` keys local files and most view-model calls.
     */
    int taskId;

    // 任务名称
    String taskName;

    /**
     * Tracking id built from externalIdSource, the section id, "_done_" and the clip length in
     * seconds.
     */
    private String externalId;

    /**
     * externalId is externalIdSource plus "_" plus the section id, so "t9" and section 4 give
     * "t9_4".
     */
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
        // Two separate handler instances, both bound to this activity; only mFFhandler is given to
        // FFmpegTask and to the AR init worker, so mStickHandler carries only the messages posted
        // to it directly.
        mFFhandler = new FFHandler(this);
        mStickHandler = new FFHandler(this);
        //初始化数据
        if (hasPermission()) {
            initMs();
            initData();
        }

        // Built by string concatenation, so taskId 12 and taskName "demo" give "12_demo"; if
        // neither field was set, the result is "0_null". externalIdSource keeps this first value.
        externalId = taskId + "_" + taskName;
        externalIdSource = externalId;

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

    /*
     * Sets up the task detail screen's data flow. `initData` first fills the face-check exemption
     * lists, opens the database and derives the per-member-task draft folder. It then makes sure a
     * streaming context exists, asks the view model for the task detail and registers observers on the
     * view model's LiveData. Each observer turns one result into the next step: task detail drives
     * caption styling, speed choices and reuse of recordings made in sibling tasks. Fragment uploads
     * run one at a time and end in a compose request, and compose results go to a local FFmpeg joiner,
     * a delayed progress poll or a download. Fields such as `userRecordUrls`, `mFragmentSortId` and
     * the progress dialogs are shared across these callbacks, so the order in which results arrive
     * decides what runs next.
     */

    /**
     * Must run after `taskId`, `memberTaskId` and `mContext` are set, because the draft path, the
     * requests and the streaming-context fallback read them. The detail request is sent before its
     * observer is registered, which still works because LiveData hands its latest value to an
     * observer added later.
     */
    private void initData() {
        // 免人脸校验的手机号和机型
        uncheckFacePhoneList.add("10000000001");
        uncheckFacePhoneList.add("10000000002");
        uncheckFacePhoneList.add("10000000003");
        uncheckFacePhoneList.add("10000000004");
        uncheckFacePhoneList.add("10000000005");

        uncheckFaceModelList.add("V2031EA");
        uncheckFaceModelList.add("JAD-AL00");
        uncheckFaceModelList.add("23116PN5BC");
        uncheckFaceModelList.add("2410DPN6CC");
        uncheckFaceModelList.add("23127PN0CC");

        // The database handle is used synchronously inside the observers below for sibling-task
        // and teleprompter lookups.
        db = DbHelper.getInstance(this);
        localPath = AppConstants.ffmpeg_transform_out_dir + memberTaskId + File.separator;

        mStreamingContext = NvsStreamingContext.getInstance();
        // Only builds a new streaming context when the SDK has none yet, so one created elsewhere
        // is reused.
        if (mStreamingContext == null) {
            mStreamingContext = MSUtils.initStreamingContext(mContext.getApplicationContext());
        }
        viewModel.getTaskDetailBean(memberTaskId);

        // After channel binding data arrives, the task detail is requested again, so the detail
        // observer and its dialogs run once more.
        viewModel.bindChannelBeansMutableLiveData.observe(this, new Observer<List<BindChannelBean>>() {
            @Override
            public void onChanged(List<BindChannelBean> bindChannelBeans) {
                if (bindChannelBeans != null && bindChannelBeans.size() > 0) {
                    xhsBind = 1;
                    for (int i = 0; i < bindChannelBeans.size(); i++) {
                        BindChannelBean bindChannelBean = bindChannelBeans.get(i);
                        // Any channel whose code contains "redbook" and is not bound downgrades
                        // `xhsBind` from 1 to 2.
                        if (bindChannelBean.getCode().contains("redbook")) {
                            if (!bindChannelBean.isBind()) {
                                xhsBind = 2;
                            }
                        }
                    }
                }
                viewModel.getTaskDetailBean(memberTaskId);
            }
        });
        viewModel.getTaskDetailData().observe(this, taskDetailBean -> {
            // A null detail means loading failed; the else branch closes the screen.
            if (taskDetailBean != null) {
                if (taskDetailBean.getStyleCfg() != null) {
                    styleCfgBean = taskDetailBean.getStyleCfg();
                    // Rescales the server top height by 1280/1920, e.g. 480 becomes 320 and 300
                    // becomes 200.
                    float topHeight = styleCfgBean.getTopHeight() * 1280 / 1920;
                    styleCfgBean.setTopHeight(topHeight);
                } else {
                    // Fallback style when the server sends none: bold white text of size 34 with a
                    // 2-wide black stroke and top height 300.
                    styleCfgBean = new StyleCfgBean();
                    styleCfgBean.setFontStyle("bold");
                    styleCfgBean.setFontFamily("默认");
                    styleCfgBean.setFontColor("#ffffff");
                    styleCfgBean.setFontSize(34f);
                    styleCfgBean.setStrokeColor("#000000");
                    styleCfgBean.setStrokeFlag(1);
                    styleCfgBean.setStrokeWidth(2f);
                    styleCfgBean.setTopHeight(300f);
                }
                recordLayout.setVisibility(View.VISIBLE);
                this.taskDetailBean = taskDetailBean;
                // Assumes the detail always carries an example video.
                demoVideoUrl = taskDetailBean.getExampleVideo().getUrlPath();
                initDownMaterial();
                // The adapter is created even when speed adjustment is off, so later code can
                // reference it without a null check.
                speedAdapter = new SpeedAdapter();
                if (taskDetailBean.isSpeedAdjustFlag()) {
                    mAccelerate.setVisibility(View.INVISIBLE);
                    mAccelerateLl.setVisibility(View.INVISIBLE);
                    // "1.0" is put in front of the server speeds, so position 0 always restores
                    // normal playback; the insert goes into the list held by the detail bean.
                    mSpeedChanges = taskDetailBean.getSpeedArr();
                    if (mSpeedChanges != null && mSpeedChanges.size() > 0) {
                        mSpeedChanges.add(0, "1.0");
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        rcySpeed.setLayoutManager(linearLayoutManager);
                        speedAdapter.setNewData(mSpeedChanges);
                        rcySpeed.setAdapter(speedAdapter);
                        speedAdapter.setOnItemClickListener((adapter, view, position) -> {
                            hasSaveVideo = false;
                            // 点击mSpeedChanges的某个值试，有篮黄选中标识（RecycylerView的text颜色值）
                            speedAdapter.setCheckPosition(position);
                            mAccelerateLl.setVisibility(View.INVISIBLE);
                            // If the text is not a number, `mSpeedFlag` keeps its previous value.
                            try {
                                mSpeedFlag = Float.parseFloat(mSpeedChanges.get(position));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            //添加贴纸
                            addStickData(userRecordUrls.size() - 1);
                            //播放视频
                            startPlay(userRecordUrls.get(userRecordUrls.size() - 1));
                            // The rate is applied after `startPlay`, so the newly started playback
                            // runs at the chosen speed.
                            mMainPlayer.setRate(mSpeedFlag);
                        });
                    }
                }
                // Recorded URLs are loaded before the views are built, because the storyboard
                // views show them.
                initUserRecordUrls();
                initViews();
                //获取数据库草稿信息
                if (AppConstants.childrenMemberTasks.size() > 1) {//长视频任务才进行本地草稿判断
                    // Collects the member task ids of the sibling tasks, excluding the current
                    // one, whose recordings may be reused.
                    List<Integer> childIds = new ArrayList<>();
                    for (int i = 0; i < AppConstants.childrenMemberTasks.size(); i++) {
                        ChildrenMemberTaskBean childrenMemberTaskBean = AppConstants.childrenMemberTasks.get(i);
                        if (childrenMemberTaskBean.getMemberTaskId() != memberTaskId) {
                            childIds.add(childrenMemberTaskBean.getMemberTaskId());
                        }
                    }
                    File files = new File(localPath);
                    File[] allFiles = new File[0];
                    // `listFiles` can return null, which the check below treats like an empty
                    // folder.
                    if (files.exists()) {
                        allFiles = files.listFiles();
                    }

                    // Reuse is offered only when this task has no local recordings yet, so
                    // existing drafts are never overwritten.
                    if (childIds.size() > 0 && (allFiles == null || allFiles.length == 0)) {
                        ArrayList<CollectionTaskEntity> collectionTaskEntities = (ArrayList<CollectionTaskEntity>) db.getCollectionTaskDao().getCollectionTaskByList(childIds);
                        HashMap<Object, String> map = new HashMap<>();
                        for (int i = 0; i < collectionTaskEntities.size(); i++) {
                            // Maps material id to file path; if two entries share a material id,
                            // the later one wins.
                            map.put(collectionTaskEntities.get(i).materialId, collectionTaskEntities.get(i).getPath());
                        }
                        ArrayList<String> fromFiles = new ArrayList<>();
                        ArrayList<String> toFiles = new ArrayList<>();
                        // Matches each section's hidden preview video id against the map, e.g. a
                        // hit for section 2 copies that file to localPath + "2.mp4".
                        for (int i = 0; i < this.taskDetailBean.getSections().size(); i++) {
                            String path = map.get(this.taskDetailBean.getSections().get(i).getPreviewHiddenVideo().getId());
                            if (path != null && new File(path).exists()) {
                                fromFiles.add(path);
                                toFiles.add(i + ".mp4");
                            }
                        }
                        if (fromFiles.size() > 0) {
                            ModalDialog dialog2 = new ModalDialog();
                            dialog2.setContent("当前任务中有" + fromFiles.size() + "个分镜已经在其他任务中拍摄过，是否直接使用？");
                            dialog2.setCancelText("否");
                            dialog2.setAgreeText("是");
                            dialog2.show(this.getSupportFragmentManager(), "CancelAccountDialog");
                            // `showBindDialog` runs for either answer; only `which == 1` (the
                            // agree button) copies the files.
                            dialog2.CancelAccountClick(which -> {
                                showBindDialog();
                                if (which == 1) {
                                    File file = new File(localPath);
                                    // Creates the draft folder first, since it did not exist or
                                    // was empty when the offer was made.
                                    if (!file.exists()) {
                                        file.mkdirs();
                                    }
                                    for (int i1 = 0; i1 < fromFiles.size(); i1++) {
                                        File oldFile = new File(fromFiles.get(i1));
                                        if (oldFile.exists()) {
                                            FileUtil.copyFile(oldFile.getPath(), localPath + toFiles.get(i1));
                                        }
                                    }
                                    // Reloads the URLs from the new copies, then refills the
                                    // storyboard adapter with all sections before refreshing their
                                    // URLs.
                                    initUserRecordUrls();
                                    videoStoryboardAdapter.getData().clear();
                                    videoStoryboardAdapter.addData(this.taskDetailBean.getSections());
                                    initStoryBoardUrls();
                                }
                            });
                        }
                    }
                } else {
                    // Single-part tasks skip the draft check and go straight to the bind dialog.
                    showBindDialog();
                }
            } else {
                finish();
                ToastUtils.showShort("获取任务失败，请稍后重试");
            }
        });

        viewModel.getShareText(String.valueOf(taskId));
        viewModel.getTaskTitleBeanLiveData().observe(this, o -> this.taskTitleBeanList = o);
        // A transform result is handed to the local FFmpeg joiner; a null result falls back to
        // server-side composition.
        viewModel.transformRespBeanMutableLiveData.observe(this, transformRespBean -> {
            // Dismisses the dialog, then shows it again below with the making title, a cancel
            // label and progress reset to 0.
            if (myProgressDialog != null && myProgressDialog.isShowing()) {
                myProgressDialog.dismiss();
                myProgressDialog.setTitle("成片制作中");
            }
            if (transformRespBean != null) {
                btLookFilm.setEnabled(true);
                List<String> cmds = transformRespBean.getCmds();
                List<Float> transdurations = transformRespBean.getTransdurations();
                // Adds every transition duration to the running total, e.g. 0.5 and 1.0 add 1.5.
                for (int i = 0; i < transdurations.size(); i++) {
                    mFfmpegTotalTime += transdurations.get(i);
                }
                TextView tvTextNegative = (TextView) myProgressDialog.findViewById(R.id.dialog_common_negative);
                if (tvTextNegative != null) {
                    tvTextNegative.setText("取消制作");
                    tvTextNegative.setClickable(true);
                }
                myProgressDialog.setTitle("成片制作中");
                myProgressDialog.setMessage("视频制作中，请耐心等待...");
                myProgressDialog.show();
                myProgressDialog.setProgress(0);
                // The joiner reports progress through `mFFhandler` and writes to the transform
                // output dir + "trans" + taskId + ".mp4", e.g. "trans42.mp4".
                iVideoJoinInterface = JoinerFactory.creator(mContext, mFFhandler, "FFmpegJoinerType");
                JoinerContext request = new JoinerContext.Builder()
                        .setCmds(cmds)
                        .setTransdurations(transdurations)
                        .setOutDuration((long) transformRespBean.getOut_duration())
                        .setTargetPath(AppConstants.ffmpeg_transform_out_dir + "trans" + taskDetailBean.getTaskId() + ".mp4")
                        .setRequestId(transformRespBean.getRequestId())
                        .setContext(mContext)
                        .build();
                iVideoJoinInterface.startJoin(request);
            } else {
                remoteComposeVideo();
            }
        });

        // Flag 1 composes locally on Android N or newer and remotely on older versions; any other
        // positive flag composes remotely, and zero or less only enables the button again.
        viewModel.localComposeMutableLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer flag) {
                if (flag > 0) {
                    if (flag == 1) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            videoComposition();
                        } else {
                            remoteComposeVideo();
                        }
                    } else {
                        remoteComposeVideo();
                    }
                } else {
                    btLookFilm.setEnabled(true);
                }
            }
        });

        // A positive id is truncated to an int, its progress polling starts, and it is stored
        // under memberTaskId + "ComposeJobId" (e.g. "12ComposeJobId"), so the job can be found
        // again after leaving the screen.
        viewModel.taskComposeMutableLiveData.observe(this, d -> {
            if (d > 0) {
                int composeJobId = (int) d.doubleValue();
                getTaskFragmentComposeProgress(composeJobId);
                mComposeJobId = composeJobId;
                SPUtils.getInstance().put(memberTaskId + "ComposeJobId", mComposeJobId);
            } else {
                btLookFilm.setEnabled(true);
            }
        });

        viewModel.qrCodeLiveData.observe(this, data -> {
            if (data != null && !TextUtils.isEmpty(data.getAndroidScheme())) {
                try {
                    // The time is recorded before launching the scheme, so it can later be
                    // compared with when the user returns.
                    AppConstants.xhsBindTime = System.currentTimeMillis();
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(data.getAndroidScheme()));
                    // `FLAG_ACTIVITY_NEW_TASK` opens the target app in its own task; if no app
                    // handles the scheme, the catch hides the loading dialog and shows the install
                    // hint.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    LoadingDialog.getInstance(this).dismissDialog();
                    e.printStackTrace();
                    ToastUtils.showLong(getString(R.string.install_hint_xhs));
                }
            } else {
                LoadingDialog.getInstance(this).dismissDialog();
                ToastUtils.showLong("Schema为空");
            }
        });

        //获取后台任务合成进度返回数据
        viewModel.taskComposeProgressMutableLiveData.observe(this, s -> {
            if (s != null) {
                String composeVideoUrl = s.getComposeVideoUrl();
                String code = s.getCode();
                int completeFlag = s.getCompleteFlag();
                // completeFlag 1 means still running: after 2500 ms `mStickHandler` gets message
                // 3000 carrying the job id under "flag" and polls again. A value of 2 means done,
                // and anything else is treated as a failure.
                if (completeFlag == 1) {
                    waitingComposeVideoFlag = 1;
                    Message message = new Message();
                    message.what = 3000;
                    Bundle bundle = new Bundle();
                    bundle.putInt("flag", s.getComposeJobId());
                    message.setData(bundle);
                    mStickHandler.sendMessageDelayed(message, 2500);
                } else if (completeFlag == 2) {
                    // Clearing the waiting flag before the download marks that no storyboard is
                    // waiting on a server compose any more.
                    waitingComposeVideoFlag = 0;
                    downLoadComposeVideo(composeVideoUrl, code);
                    btLookFilm.setEnabled(true);
                } else {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    waitingComposeVideoFlag = 0;
                    btLookFilm.setEnabled(true);
                    ToastUtils.showShort("合成失败,请重拍所有分镜");
                }
            } else {
                // A null progress result only closes the progress dialog and leaves the button
                // state unchanged.
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }
        });

        viewModel.uploadVideoErrorMutableLiveData.observe(this, new Observer<FailEntity>() {
            @Override
            public void onChanged(FailEntity failEntity) {
                // Only error code "779" opens a dialog; its text ends with the 1-based fragment
                // number, e.g. `mFragmentSortId` 2 shows "(3)".
                if (failEntity != null && "779".equals(failEntity.getCode())) {
                    ModalDialog dialog = new ModalDialog();
                    dialog.setContent(failEntity.getMessage() + "(" + (mFragmentSortId + 1) + ")");
                    dialog.show(getSupportFragmentManager(), "NoticeDialog");
                    dialog.setDialogCancelable(true);
                    dialog.setCancelImg(true);
                    dialog.setClickDismiss(false);
                    dialog.setHideCancel(true);
                    dialog.setAgreeText("去重拍");
                    // Both buttons select the failed storyboard first; only the agree button
                    // (`which == 1`) starts recording again with 100.
                    dialog.CancelAccountClick(which -> {
                        clickStoryboard(mFragmentSortId);
                        dialog.dismiss();
                        if (which == 1) {
                            record(100);
                        }
                    });
                }
            }
        });

        viewModel.uploadVideoMutableLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String path) {
                // Each upload result closes the progress dialog first; an empty path means the
                // upload failed, and the chain stops with the button enabled again.
                if (uploadFragmentVideoProgress != null && uploadFragmentVideoProgress.isShowing()) {
                    uploadFragmentVideoProgress.dismiss();
                }
                if (!TextUtils.isEmpty(path)) {
                    // With MS transition enabled, a single upload is enough and the MS compose
                    // request receives all recorded URLs and sections together.
                    if (taskDetailBean.isMsTransFlag()) {
                        viewModel.postTaskFragmentMsCompose(taskDetailBean, transitionPath + "transitionVideo.mp4", path,
                                fFmpegTask, userRecordUrls, taskStoryBoardBeanList);
                    } else {
                        // Marks this fragment as uploaded under memberTaskId + sortId, e.g. task
                        // 12 fragment 3 gives "123".
                        String flag = memberTaskId + String.valueOf(mFragmentSortId);
                        SPUtils.getInstance().put(flag, flag);
                        if (mLastFragmentFlag == 1) {//如果是最后一个视频，则调用合成接口
                            viewModel.postTaskFragmentCompose(memberTaskId);

                        } else {//如果不是最后一个视频
                            // Moves to the next fragment and marks it last when it is the final
                            // URL, e.g. with 3 URLs: after 0 comes 1 (not last), after 1 comes 2
                            // (last). When 2 succeeds, compose is requested.
                            mFragmentSortId++;
                            if ((mFragmentSortId + 1) >= userRecordUrls.size()) {
                                mLastFragmentFlag = 1;
                            }
                            uploadFragmentVideo(userRecordUrls.get(mFragmentSortId), taskStoryBoardBeanList.get(mFragmentSortId).getSectionId(), mFragmentSortId);
                        }
                    }

                } else {
                    btLookFilm.setEnabled(true);
                }
            }
        });

        viewModel.uploadProxyVideoMutableLiveData.observe(this, proxyRespBean -> {
            if (uploadFragmentVideoProgress != null && uploadFragmentVideoProgress.isShowing()) {
                uploadFragmentVideoProgress.dismiss();
            }
            // A positive proxy id is saved under "proxyInfo" + taskId and opens the publish
            // screen; otherwise both players resume.
            if (proxyRespBean != null && proxyRespBean.getId() > 0) {
                SPUtils.getInstance().put("proxyInfo" + taskId, proxyRespBean.getId());
                ARouterMap.goPublishCode(proxyRespBean.getId(), taskId, memberTaskId, taskName);
            } else {
                if (mMainPlayer != null) {
                    mMainPlayer.resume();
                }

                if (mDemoPlayer != null) {
                    mDemoPlayer.resume();
                }
            }
        });

        //请求道具接口
        viewModel.getPropList(taskId);

        viewModel.videoCheckLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                LoadingDialog.getInstance(TaskDescriptionActivity.this).dismissDialog();
                // Only the exact success text from the check leads on to `checkRules`; any other
                // text is shown to the user as the face-check message.
                if (!"上传成功".equals(s)) {
                    showCheckFaceMessageDialog(s);
                } else {
                    checkRules();
                }
            }
        });

        viewModel.captionsLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The recognized audio file for this storyboard is deleted before the result is
                // parsed, whether recognition succeeded or not.
                String path = AppConstants.ffmpeg_transform_out_dir + memberTaskId + "caption" + File.separator
                        + checkStoryboardPosition + ".m4a";
                File bgmFile = new File(path);
                if (bgmFile.exists()) {
                    bgmFile.delete();
                }
                LoadingDialog.getInstance(TaskDescriptionActivity.this).dismissDialog();
                if (!TextUtils.isEmpty(s)) {
                    try {
                        captionsList.clear();
                        // An unparseable reply is read as an empty object, so it takes the
                        // no-caption path below instead of leaving the take unfinished.
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(s);
                        } catch (JSONException je) {
                            jsonObject = new JSONObject();
                        }
                        // Each "detailed_result" entry becomes one caption, with the first "res"
                        // string as its text.
                        JSONArray detailedResult = jsonObject.optJSONArray("detailed_result");
                        if (detailedResult != null && detailedResult.length() > 0) {
                            for (int i = 0; i < detailedResult.length(); i++) {
                                JSONObject res = detailedResult.optJSONObject(i);
                                CaptionsBean captionsBean = new CaptionsBean();
                                JSONArray arr = res.optJSONArray("res");
                                if (arr != null && arr.length() > 0) {//识别文字
                                    captionsBean.setCaptions(arr.optString(0));
                                }
                                // Begin and end times are multiplied by 1000, e.g. begin_time 1500
                                // is stored as 1500000.
                                captionsBean.setStartTime(res.optLong("begin_time") * 1000);
                                captionsBean.setEndTime(res.optLong("end_time") * 1000);
                                captionsList.add(captionsBean);
                            }
                        }
                        if (captionsList.size() > 0) {
                            addCaption();
                        } else {
                            ToastUtils.showLong("未识别到字幕");
                            // With nothing recognized, an empty caption is saved for this
                            // storyboard's teleprompter entry (created if missing), so completion
                            // still runs with `captionsPath`.
                            String teleprompterId = String.valueOf(memberTaskId) + checkStoryboardPosition;
                            TeleprompterDao teleprompterDao = db.getTeleprompterDao();
                            TeleprompterEntity teleprompterEntity = teleprompterDao.getTeleprompterById(teleprompterId);
                            if (teleprompterEntity == null) {
                                teleprompterEntity = new TeleprompterEntity();
                                teleprompterEntity.setMemberTaskId(memberTaskId);
                                teleprompterEntity.setTeleprompterId(teleprompterId);
                            }
                            teleprompterEntity.setCaptions("");
                            teleprompterDao.insert(teleprompterEntity);
                            addCaptionsComplete(captionsPath);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /*
     * Shows one task's storyboard sections with a main player and a muted demo player, and prepares
     * the material files that the sections need. initDownMaterial gathers every downloadable item into
     * downMaterialList, keyed by code. It looks up files already present in the remote material
     * directory, and down starts a DownAsyncMaterial for each file still missing. As local files
     * become known, both at start-up and in download callbacks, storyboardList and transitionList grow
     * and placeholder entries in materialBeanArrayList get their local paths. initViews and
     * initDownMaterial both need taskDetailBean set, and the section click rules need localPath.
     */
    /**
     * The activity handles its own view clicks, player callbacks, the compare and change video dialog
     * callbacks, and progress-dialog cancel.
     */

    /**
     * Shows the prompt only when xhsBind is 2 and no bind time is recorded or the last one is over
     * 300000 ms old. For example, a bind 4 minutes ago gives 240000, so the prompt is suppressed.
     */
    private void showBindDialog() {
        if (xhsBind == 2 && (AppConstants.xhsBindTime == 0 || System.currentTimeMillis() - AppConstants.xhsBindTime > 5 * 60 * 1000)) {
            ModalDialog cancelAccountDialog = new ModalDialog();
            cancelAccountDialog.setContent("该任务需要先绑定小红书渠道!");
            cancelAccountDialog.setHideCancel(true);
            cancelAccountDialog.setAgreeText("立即绑定");
            cancelAccountDialog.show(getSupportFragmentManager(), "CancelAccountDialog");
            // On agree, playback pauses while the auth request runs behind a loading dialog.
            cancelAccountDialog.CancelAccountClick(agree -> {
                pauseVideo();
                LoadingDialog.getInstance(TaskDescriptionActivity.this).showDialog("加载中~");
                baseObserver = viewModel.ltAuth();
                // The listener is attached after ltAuth returns, so baseObserver already refers to
                // this request when the dismissal resumes both players and cancels it.
                LoadingDialog.getInstance(TaskDescriptionActivity.this).getDialog().setOnDismissListener(dialog -> {
                    if (mMainPlayer != null) {
                        mMainPlayer.resume();
                    }
                    if (mDemoPlayer != null) {
                        mDemoPlayer.resume();
                    }
                    baseObserver.cancelRequest();
                });
            });
        }
    }

    /**
     * Needs taskDetailBean set; the no-shoot list and the download list are looped over without a
     * null check. Every collected URL must contain a dot, because its suffix is cut from the last
     * one.
     */
    private void initDownMaterial() {
        storyBoardUrls.clear();
        storyboardList.clear();
        transitionList.clear();
        materialBeanArrayList.clear();
        // 不需要拍摄的示例素材
        taskNoNeedShootBeanList = taskDetailBean.getNoNeedShootVideoList();
        for (int i = 0; i < taskNoNeedShootBeanList.size(); i++) {
            TaskDetailExampleVideo taskDetailExampleVideo = taskNoNeedShootBeanList.get(i).getExampleVideo();
            // The suffix keeps the dot: ".../clip.mp4" gives ".mp4".
            String suffix = taskDetailExampleVideo.getUrlPath().substring(taskDetailExampleVideo.getUrlPath().lastIndexOf("."));
            // These entries have no extend, section number or material type, so a finished
            // download adds them to neither storyboardList nor transitionList.
            TaskDownMaterial taskDownMaterial = new TaskDownMaterial(taskDetailExampleVideo.getId(), taskDetailExampleVideo.getCode(), taskDetailExampleVideo.getUrlPath(), 0, "", 0, "",suffix);
            downMaterialList.put(taskDetailExampleVideo.getCode(), taskDownMaterial);
        }

        TaskDetailBgMusic bgMusic = taskDetailBean.getBgMusic();
        if (bgMusic != null) {
            String suffix = bgMusic.getUrlPath().substring(bgMusic.getUrlPath().lastIndexOf("."));
            TaskDownMaterial BgMusicDownMaterial = new TaskDownMaterial(bgMusic.getId(), bgMusic.getCode(), bgMusic.getUrlPath(), 0, "", 0, "",suffix);
            downMaterialList.put(bgMusic.getCode(), BgMusicDownMaterial);
        }

        // 故事板拍摄的素材
        taskStoryBoardBeanList = taskDetailBean.getSections();
        // With no sections, storyBoardUrls stays empty and no section files are queued.
        if (taskStoryBoardBeanList != null && taskStoryBoardBeanList.size() != 0) {
            for (int i = 0; i < taskStoryBoardBeanList.size(); i++) {
                int seriesvid = taskStoryBoardBeanList.get(i).getPreviewHiddenVideo().getId();
                String mp4Url = taskStoryBoardBeanList.get(i).getPreviewHiddenVideo().getUrlPath();
                String previewHiddenVideocode = taskStoryBoardBeanList.get(i).getPreviewHiddenVideo().getCode();
                storyBoardUrls.add(taskStoryBoardBeanList.get(i).getExampleVideo().getUrlPath());
                // Only capture types "a", "av" and "v" queue the preview hidden video, yet
                // getPreviewHiddenVideo is read for every section.
                if (taskStoryBoardBeanList.get(i).getCaptureType().equals("a") || taskStoryBoardBeanList.get(i).getCaptureType().equals("av")||taskStoryBoardBeanList.get(i).getCaptureType().equals("v")) {
                    String suffix = mp4Url.substring(mp4Url.lastIndexOf("."));
                    TaskDownMaterial downMaterial = new TaskDownMaterial(seriesvid, previewHiddenVideocode, mp4Url, 0, "", 0, "",suffix);
                    downMaterialList.put(previewHiddenVideocode, downMaterial);
                }
                TaskDetailBgImg sectionBg = taskStoryBoardBeanList.get(i).getSectionBg();
                if (sectionBg != null) {
                    String suffix = sectionBg.getUrlPath().substring(sectionBg.getUrlPath().lastIndexOf("."));
                    TaskDownMaterial downMaterial = new TaskDownMaterial(sectionBg.getId(), sectionBg.getCode(), sectionBg.getUrlPath(), 0, "", 0, "",suffix);
                    downMaterialList.put(sectionBg.getCode(), downMaterial);
                }
                // Stored even when sectionBg is null, so every section index has a key.
                voicePic.put(i, sectionBg);
            }
        }

        TaskDetailBgImg bgImg = taskDetailBean.getBgImg();
        if (bgImg != null) {
            String suffix = bgImg.getUrlPath().substring(bgImg.getUrlPath().lastIndexOf("."));
            TaskDownMaterial verticalBgImgDownMaterial = new TaskDownMaterial(bgImg.getId(), bgImg.getCode(), bgImg.getUrlPath(), 0, "", 0, "",suffix);
            downMaterialList.put(bgImg.getCode(), verticalBgImgDownMaterial);
        }

        // 下载素材
        List<TaskDownMaterial> downMaterialBeans = taskDetailBean.getDownMaterialList();
        // Must run before the loop so materials already on disk are recognised by id.
        initLocalMaterialUrls();
        for (int i = 0; i < downMaterialBeans.size(); i++) {
            TaskDownMaterial taskDownMaterial = new TaskDownMaterial();
            taskDownMaterial.setId(downMaterialBeans.get(i).getId());
            taskDownMaterial.setCode(downMaterialBeans.get(i).getCode());
            taskDownMaterial.setSectionId(downMaterialBeans.get(i).getSectionId());
            taskDownMaterial.setUrlPath(downMaterialBeans.get(i).getUrlPath());
            // Taken when no local file exists for this id.
            if (materialLocalUrls == null || materialLocalUrls.size() == 0 || !materialLocalUrls.containsKey(downMaterialBeans.get(i).getId())) {

                // An http path means a real download. A placeholder with a null path goes into
                // materialBeanArrayList, and the full entry goes into downMaterialList for down.
                if (downMaterialBeans.get(i).getUrlPath().contains("http")) {
                    //下载特效素材
                    taskDownMaterial.setUrlPath(null);
                    materialBeanArrayList.add(taskDownMaterial);

                    String suffix = downMaterialBeans.get(i).getUrlPath().substring(downMaterialBeans.get(i).getUrlPath().lastIndexOf("."));
                    TaskDownMaterial taskDownMaterial1 = new TaskDownMaterial(downMaterialBeans.get(i).getId(), downMaterialBeans.get(i).getCode(), downMaterialBeans.get(i).getUrlPath(), 0, downMaterialBeans.get(i).getExtend(), downMaterialBeans.get(i).getSectionSeq(), downMaterialBeans.get(i).getMtlType(), suffix);
                    downMaterialList.put(downMaterialBeans.get(i).getCode(), taskDownMaterial1);
                } else if ("ms-trans".equals(downMaterialBeans.get(i).getMtlType())) {
                    // 不是下载地址时，直接以路径作为转场ID，保存section序号和转场间隔
                    TransitionBean transitionBean = new TransitionBean();
                    transitionBean.setTransitionId(downMaterialBeans.get(i).getUrlPath());
                    transitionBean.setSectionSeq(downMaterialBeans.get(i).getSectionSeq());
                    transitionBean.setTransitionMode(0);
                    transitionBean.setTransitionInterval(Float.parseFloat(downMaterialBeans.get(i).getExtend()));
                    transitionList.add(transitionBean);
                }
            } else {
                taskDownMaterial.setUrlPath(materialLocalUrls.get(downMaterialBeans.get(i).getId()));
                materialBeanArrayList.add(taskDownMaterial); // 添加到已下载素材集合里
                if ("preset".equals(downMaterialBeans.get(i).getMtlType())) {
                    StoryboardBean storyboardBean = new StoryboardBean();
                    storyboardBean.setSectionSeq(downMaterialBeans.get(i).getSectionSeq());
                    storyboardBean.setUrlPath(materialLocalUrls.get(downMaterialBeans.get(i).getId()));
                    storyboardList.add(storyboardBean);
                } else if ("ms-trans".equals(downMaterialBeans.get(i).getMtlType())) {
                    addTransition(downMaterialBeans.get(i).getId(),downMaterialBeans.get(i).getSectionSeq(),Float.parseFloat(downMaterialBeans.get(i).getExtend()));
                }
            }

        }
        // Runs after all registrations so every code in downMaterialList is requested.
        downMaterial();
    }

    /**
     * Iterates over a copy of the keys and requests each entry; down skips files already present.
     */
    public void downMaterial() {
        List<String> list = new ArrayList<>();
        for (String key : downMaterialList.keySet()) {
            list.add(key);
        }
        for (int i = 0; i < list.size(); i++) {
            TaskDownMaterial task = downMaterialList.get(list.get(i));
            if (task != null) {
                down(task.getId(), task.getType(), task.getUrlPath(), task.getMtlType(), task.getSectionSeq(), task.getExtend(),task.getCode());
            }
        }
    }

    /**
     * The target file is the remote material directory + id + type; for example id 57 with ".zip"
     * gives "<dir>57.zip". An existing file starts no task and no callback.
     */
    private void down(int materialid, String type, String urlPath, String mtlType, int sectionSeq, String extend,String code) {
        String path = AppConstants.zex_cache_material_dir;
        File file = new File(AppConstants.zex_remoting_material_dir + materialid + type);
        if (!file.exists()) {
            DownAsyncMaterial downAsyncMedia = new DownAsyncMaterial(path, type, materialid, results -> {
                // A null or empty result list is ignored.
                if (results != null && results.size() > 0) {
                    materialLocalUrl = AppConstants.zex_remoting_material_dir + materialid + type;
                    // Success is recognised only when the first result equals the expected local
                    // path. Every placeholder with this id then gets that path, and each match
                    // adds its own storyboard or transition entry.
                    if(materialLocalUrl.equals(results.get(0))){
                        for (int j = 0; j < materialBeanArrayList.size(); j++) {
                            if (materialBeanArrayList.get(j).getId() == materialid) {
                                materialBeanArrayList.get(j).setUrlPath(materialLocalUrl);
                                if ("preset".equals(mtlType)) {
                                    StoryboardBean storyboardBean = new StoryboardBean();
                                    storyboardBean.setSectionSeq(sectionSeq);
                                    storyboardBean.setUrlPath(materialLocalUrl);
                                    storyboardList.add(storyboardBean);
                                } else if ("ms-trans".equals(mtlType)) {
                                    // The zip is unpacked into a folder named by the id, which
                                    // addTransition reads.
                                    if(".zip".equals(type)){
                                        ZipUtils.unzipFile(materialLocalUrl, AppConstants.zex_remoting_material_dir + materialid);
                                    }
                                    // Empty extend leaves the transition interval at 0.
                                    float transitionInterval = 0;
                                    if(!TextUtils.isEmpty(extend)){
                                        transitionInterval = Float.parseFloat(extend);
                                    }
                                    addTransition(materialid,sectionSeq,transitionInterval);
                                }
                            }
                        }
                    }else if("reDown".equals(results.get(0))){
                        // 下载失败，删除文件并提示
                        FileUtil.deleteMyFile(path + materialid + type);
                        // Reached when the first result is "reDown".
                        ToastUtils.showShort("素材下载失败请返回重试");
                    }


                }
            }, AppConstants.zex_remoting_material_dir,code);
            downAsyncMedia.execute(urlPath);
            // Keeps a reference to every started download task.
            taskList.add(downAsyncMedia);
        }
    }
    /**
     * Builds a transition from the folder named by the material id. A file name containing
     * "videotransition" is the package and one containing "lic" is the license; a later match
     * replaces an earlier one. The installed package id is used with mode 2, or "" if installation
     * returns null. A missing folder gives a mode 0 entry with interval 0, and the passed interval
     * is dropped. An empty folder adds nothing.
     */
    private void addTransition(int materialid, int sectionSeq,float transitionInterval) {
        // 添加转场拼接到集合
        File dirs = new File(AppConstants.zex_remoting_material_dir + materialid);
        if (dirs.exists()) {
            // 文件夹存在就遍历文件夹
            File[] fileList = dirs.listFiles();
            if (fileList != null && fileList.length > 0) {
                String videoTransition = "";
                String licPath = "";
                for (int k = 0; k < fileList.length; k++) {
                    if (fileList[k].getName().contains("videotransition")) {
                        videoTransition = fileList[k].getPath();
                    } else if (fileList[k].getName().contains("lic")) {
                        licPath = fileList[k].getPath();
                    }
                }
                TransitionBean transitionBean = new TransitionBean();
                StringBuilder id = MSUtils.installAssetPackage(videoTransition, licPath, 1);
                if (id != null) {
                    transitionBean.setTransitionId(id.toString());
                } else {
                    transitionBean.setTransitionId("");
                }
                transitionBean.setSectionSeq(sectionSeq);
                transitionBean.setTransitionMode(2);
                transitionBean.setTransitionInterval(transitionInterval);
                transitionList.add(transitionBean);
            }
        } else {
            //文件夹不存在,使用默认切换模式
            TransitionBean transitionBean = new TransitionBean();
            transitionBean.setTransitionId("");
            transitionBean.setSectionSeq(sectionSeq);
            transitionBean.setTransitionMode(0);
            transitionBean.setTransitionInterval(0);
            transitionList.add(transitionBean);
        }
    }

    /**
     * Keeps indices aligned with sections by adding "" for sections without a clip. For example,
     * with 3 sections and clips only for 0 and 2, the list is [clip0, "", clip2]. A head clip is
     * appended after them when present.
     */
    private void initUserRecordUrls() {
        userRecordUrls.clear();
        for (int i = 0; i < taskDetailBean.getSections().size(); i++) {
            File file = new File(localPath + i + ".mp4");
            userRecordUrls.add(i, file.exists() ? file.getPath() : "");
        }
        File headFile = new File(localPath + "101.mp4");
        if (headFile.exists()) {
            userRecordUrls.add(headFile.getPath());
        }
    }

    /**
     * Takes the id from the text before the first dot, so "57.zip" maps 57 to its path. Names
     * without a dot, such as unpacked folders, are skipped. The prefix must be an integer, and
     * when two files share an id the later one listed wins.
     */
    private void initLocalMaterialUrls() {
        String path = AppConstants.zex_remoting_material_dir;
        File file = new File(path);
        if (file.exists()) {
            File[] files = file.listFiles(); // 读取文件下所有文件夹
            for (int j = 0; j < files.length; j++) {
                String fileName = files[j].getName();
                if (fileName.contains(".")) {
                    int endIndex=fileName.indexOf(".");
                    int mId=Integer.parseInt(fileName.substring(0, endIndex));
                    materialLocalUrls.put(mId, files[j].getAbsolutePath());
                }
            }
        }
    }

    /**
     * Creates the players first, then fills the storyboard list and selects the starting section.
     * A later section can be chosen only if its own clip exists or every earlier clip exists.
     */
    private void initViews() {
        initPlayer();
        mDemoCompare.setOnClickListener(this);
        mDemoCloseVoice.setOnClickListener(this);
        mShootGuideClose.setOnClickListener(this);
        mTaskShootHint.setOnClickListener(this);
        mTranspond.setOnClickListener(this);
        mWechatFriends.setOnClickListener(this);
        mCircleOfFriends.setOnClickListener(this);
        mDownloadVideo.setOnClickListener(this);
        mAccelerate.setOnClickListener(this);
        btPhoto.setOnClickListener(this);
        btRePhoto.setOnClickListener(this);
        btPhotoNext.setOnClickListener(this);
        btLookFilm.setOnClickListener(this);
        btPublish.setOnClickListener(this);
        llCaption.setOnClickListener(this);
        videoStoryboardAdapter = new VideoStoryboardAdapter();
        videoStoryboardAdapter.setMemberTaskId(memberTaskId);
        rcyStoryboard.setLayoutManager(new LinearLayoutManager(this));
        rcyStoryboard.setAdapter(videoStoryboardAdapter);
        videoStoryboardAdapter.addData(taskDetailBean.getSections());
        initStoryBoardUrls();
        videoStoryboardAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position != checkStoryboardPosition) {
                // For example, at position 3 with clips 0 and 1 but not 2 or 3, isRecordVideo
                // returns 2, so the record-previous tip is shown.
                if (position > 0 && !new File(localPath + position + ".mp4").exists() && (isRecordVideo(position) != position)) {
                    showPopupView(getString(R.string.tip_record_previous), view);
                } else {
                    clickStoryboard(position);
                }
            }
        });
    }

    /**
     * Returns the first index from 0 to postion that has no clip, or postion if none is missing. A
     * result equal to postion therefore means every earlier clip exists.
     */
    private int isRecordVideo(int postion) {
        for (int i = 0; i <= postion; i++) {
            if (!new File(localPath + i + ".mp4").exists()) {
                return i;
            }
        }
        return postion;
    }

    /**
     * Both fragments are placed in one transaction. The main player starts with an empty source,
     * while the demo player plays the task example video muted and without looping.
     */
    private void initPlayer() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        mMainPlayer = VideoFragment.newInstance("");
        mMainPlayer.setProgressInterval(0);
        mMainPlayer.setOnlyProgress(100);
        mMainPlayer.setVideoPlayListener(this);
        fragmentTransaction.replace(R.id.player_view, mMainPlayer);

        mDemoPlayer = VideoFragment.newInstance(taskDetailBean.getExampleVideo().getUrlPath());
        mDemoPlayer.setProgressInterval(0);
        mDemoPlayer.setOnlyProgress(100);
        mDemoPlayer.setMute(true);
        mDemoPlayer.setVideoPlayListener(this);
        mDemoPlayer.setLoop(false);
        fragmentTransaction.replace(R.id.player_view_compare, mDemoPlayer);
        // Commits even when the activity state has already been saved.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * A next index of 0 shows the ready-to-record tip on the first row. The tip is posted because
     * rows exist only after layout, and the view is checked again because the runnable runs later.
     * The next section is then selected.
     */
    private void initStoryBoardUrls() {
        addSlices();
        int nextNum = videoStoryboardAdapter.getNextNum();

        if (nextNum == 0) {
            if (rcyStoryboard != null)
                rcyStoryboard.post(() -> {
                    if (rcyStoryboard != null) {
                        RecyclerView.LayoutManager storyboardManager = rcyStoryboard.getLayoutManager();
                        if (null != storyboardManager) {
                            View storyboardView = storyboardManager.findViewByPosition(0);
                            showPopupView(getString(R.string.tip_ready_to_record), storyboardView);
                        }
                    }
                });
        }
        clickStoryboard(nextNum);
    }

    /*
     * Drives a task screen where the user works through storyboard sections. Picking an entry scrolls
     * the storyboard list toward it. If that section already has a recording, the clip plays beside
     * the section's looping, muted example. If not, the example plays in the main player together with
     * the shooting guidance. Recordings are found on disk as localPath plus the section index plus
     * ".mp4", and the joined film as localPath plus "101.mp4". An index equal to the section count
     * stands for that film. clickStoryboard is the entry point: it stores checkStoryboardPosition
     * first, because changeBottomButton combines it with the adapter's next-to-shoot index to pick the
     * visible buttons.
     */

    /**
     * 点击左边的分镜
     */
    private void clickStoryboard(int position) {

        // Stored before the other calls because changeBottomButton reads the field, not only its
        // argument, when choosing the retake button.
        checkStoryboardPosition = position;
        centerItem(position);
        // Any position at or past the section count is treated as the joined film entry rather
        // than a section.
        if (checkStoryboardPosition < taskDetailBean.getSections().size()) {
            /** 展示分镜拍摄指引 */
            showShootGuide(checkStoryboardPosition);
        } else {
            llCaption.setVisibility(View.GONE);
            // The film fills the whole play area, centred, with no per-section template sizing.
            RelativeLayout.LayoutParams pLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            pLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            flMainPlay.setLayoutParams(pLayoutParams);
            ivSectionBg.setVisibility(View.GONE);
            mShootGuideLayout.setVisibility(View.INVISIBLE);
            mTaskShootHint.setVisibility(View.INVISIBLE);
            mAudioRecordText.setVisibility(View.INVISIBLE);
            mDemoCompareLayout.setVisibility(View.GONE);
            mDemoCompareLayout.setVisibility(View.VISIBLE);

            // On the film entry the demo player loops the task-wide example, muted, while the main
            // player plays the joined 101.mp4.
            mDemoPlayer.setLoop(true);
            mDemoPlayer.startVodPlay(taskDetailBean.getExampleVideo().getUrlPath());
            mDemoPlayer.setMute(true);
            isMute = true;
            startPlay(localPath + "101.mp4");
            mMainPlayer.setProgressInterval(100);
            // The speed-up icon is shown only when the task allows speed adjustment and the stored
            // flag for this memberTaskId is false; the guide layer mAccelerateLl stays hidden in
            // both cases.
            if (taskDetailBean.isSpeedAdjustFlag()) {
                if (SPUtils.getInstance().getBoolean(String.valueOf(memberTaskId))) {
                    mAccelerate.setVisibility(View.INVISIBLE);
                    mAccelerateLl.setVisibility(View.INVISIBLE);
                } else {
                    mAccelerate.setVisibility(View.VISIBLE);
                    mAccelerateLl.setVisibility(View.INVISIBLE);
                }
            }


        }
        // Highlighting runs after the content switch, and changeBottomButton runs last so its
        // sticker and sound-icon reset applies to the newly shown entry.
        videoStoryboardAdapter.setChecked(checkStoryboardPosition);
        changeBottomButton(position);
    }

    /**
     * 显示分镜拍摄指引
     */
    private void showShootGuide(int position) {
        //隐藏加速和加速指引   //重置拍摄指引说明   //重置拍摄指引层
        mAccelerate.setVisibility(View.INVISIBLE);
        // Every overlay is hidden first, so each branch below only turns on the layers that apply
        // to it.
        mAccelerateLl.setVisibility(View.INVISIBLE);
        mShootGuideLayout.setVisibility(View.INVISIBLE);
        mTaskShootHint.setVisibility(View.INVISIBLE);
        mAudioRecordText.setVisibility(View.INVISIBLE);
        // For example, with position 2 the name is localPath followed by "2.mp4"; whether this
        // file exists decides between the recorded view and the guidance view.
        String localVideoPath = localPath + position + ".mp4";
        if (new File(localVideoPath).exists()) {
            int style = taskDetailBean.getSections().get(position).getStyle();
            // The caption layer only shows for sections whose style is 1.
            llCaption.setVisibility(style == 1 ? View.VISIBLE : View.GONE);
            String captureType = taskDetailBean.getSections().get(position).getCaptureType();
            // 在 video 的layout中正常显示
            //用户段落拍摄视频
            RelativeLayout.LayoutParams pLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            // 视频类分镜按模板尺寸设置播放区域
            if ("v".equals(captureType) || "av".equals(captureType)) {
                //声明 DisplayMetrics 对象
                DisplayMetrics dm = new DisplayMetrics();
                //取得窗口管理对象
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                //通过 metric 的 widthPixels 属性取得屏幕的宽度
                int width = dm.widthPixels;
                // For video-type sections the play area takes the full screen width. Its height is
                // the template position's height over its width, multiplied by that width and
                // rounded.
                TaskDetailVideoPosition taskStoryBoardBeanPosition = taskDetailBean.getSections().get(position).getPosition();
                RelativeLayout.LayoutParams centerLayoutParams = new RelativeLayout.LayoutParams(width, Math.round(taskStoryBoardBeanPosition.getHeight() / taskStoryBoardBeanPosition.getWidth() * (float) width));
                pLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                // The "LR" layout uses half that height. For a template ratio of 1.0 on a
                // 1080-pixel-wide screen, "CENTER" gets 1080 pixels of height and "LR" gets 540.
                RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(width, Math.round(taskStoryBoardBeanPosition.getHeight() / taskStoryBoardBeanPosition.getWidth() * (float) width / 2.0F));
                layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
                // Codes other than "CENTER" and "LR" fall back to a full-size area centred in the
                // parent.
                switch (taskStoryBoardBeanPosition.getCode()) {
                    case "CENTER":
                        flMainPlay.setLayoutParams(centerLayoutParams);
                        break;
                    case "LR":
                        flMainPlay.setLayoutParams(layoutParams1);
                        break;
                    default:
                        flMainPlay.setLayoutParams(pLayoutParams);
                }

            } else {
                // Sections that are not video types, such as audio or upload, keep the full-size
                // area without the centring rule.
                flMainPlay.setLayoutParams(pLayoutParams);
            }

            addStickData(position);

            /** 展示段落拍摄好的视频 */
            mMainPlayer.setProgressInterval(0);
            mMainPlayer.setOnlyProgress(100);
            // The main player shows the user's own clip for this section from the local file.
            startPlay(localVideoPath);

            /** 展示段落的范例视频背景 */
            showDemoBg(position);


            ivSectionBg.setVisibility(View.VISIBLE);

            mDemoCompareLayout.setVisibility(View.VISIBLE);
            /** 展示段落的范例视频 */
            mDemoPlayer.setLoop(true);
            // The demo player loops this section's example, muted, in the compare layer next to
            // the user's clip.
            mDemoPlayer.startVodPlay(taskStoryBoardBeanList.get(position).getExampleVideo().getUrlPath());
            mDemoPlayer.setMute(true);
            isMute = true;
            /** 段落的拍摄指引3 */
            mAudioVideoRecordText1.setText("");

        } else {
            //展示拍摄指引
            llCaption.setVisibility(View.GONE);
            RelativeLayout.LayoutParams pLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            flMainPlay.setLayoutParams(pLayoutParams);
            ivSectionBg.setVisibility(View.GONE);
            mDemoCompareLayout.setVisibility(View.GONE);
            // The demo player is paused because in this branch the example plays in the main
            // player instead.
            mDemoPlayer.pause();

            mAudioRecordText.setVisibility(View.VISIBLE);

            /** 展示段落拍摄指引1/2 */
            mShootGuideLayout.setVisibility(View.VISIBLE);
            mTaskShootHint.setVisibility(View.INVISIBLE);

            /** 展示段落拍摄指引2/2 */
            startPlay(taskStoryBoardBeanList.get(position).getExampleVideo().getUrlPath());

            /** 段落的拍摄指引3 */
            if (taskStoryBoardBeanList.get(position).getCaptureType().equals("a")) {
                mAudioVideoRecordText1.setText(getString(R.string.audio_record_text_1));
            } else if (taskStoryBoardBeanList.get(position).getCaptureType().equals("v")) {
                mAudioVideoRecordText1.setText(getString(R.string.video_record_text_1));
            } else {
                mAudioVideoRecordText1.setText("");
            }
        }

        /** 段落的拍摄说明 */
        if (TextUtils.isEmpty(taskStoryBoardBeanList.get(position).getCaptureGuide())) {
            mShootGuide.setVisibility(View.INVISIBLE);
            mShootGuideText.setVisibility(View.INVISIBLE);
        } else {
            mShootGuide.setVisibility(View.VISIBLE);
            mShootGuideText.setVisibility(View.VISIBLE);
            mShootGuideText.setText(taskStoryBoardBeanList.get(position).getCaptureGuide());
        }

        /** 段落的台词说明 */
        if (TextUtils.isEmpty(taskStoryBoardBeanList.get(position).getSubText())) {
            mShootCopy.setVisibility(View.INVISIBLE);
            mShootCopyText.setVisibility(View.INVISIBLE);
        } else {
            mShootCopy.setVisibility(View.VISIBLE);
            mShootCopyText.setVisibility(View.VISIBLE);
            mShootCopyText.setText(taskStoryBoardBeanList.get(position).getSubText());
        }

    }

    /**
     * 根据分镜拍摄进度设置底部按钮
     *
     * @param position 拍摄分镜
     */
    private void changeBottomButton(int position) {
        // Stickers are cleared and the sound icon reset to off, matching the demo player, which
        // every path starts muted.
        dismissAllStick();
        mDemoCloseVoice.setBackground(ResourcesCompat.getDrawable(getResources(), R.mipmap.sound_off, null));
        /** 修改按钮的文字内容 */
        if (position < taskDetailBean.getSections().size()) {
            String captureType = taskDetailBean.getSections().get(position).getCaptureType();
            // "a" is audio recording with re-record and record labels, and "u" is upload with
            // re-upload and upload. Every other capture type uses retake and shoot.
            switch (captureType) {
                case "a":
                    btRePhoto.setText("重录");
                    btPhoto.setText("录音");
                    break;
                case "u":
                    btRePhoto.setText("重传");
                    btPhoto.setText("上传");
                    break;
                default:
                    btRePhoto.setText("重拍");
                    btPhoto.setText("拍摄");
            }
        }

        /** 先隐藏外发标签 */
        mTranspond.setVisibility(View.INVISIBLE);
        mTranspondLL.setVisibility(View.INVISIBLE);

        /** 修改按钮的显隐性 */
        int nextNum = videoStoryboardAdapter.getNextNum();
        int size = videoStoryboardAdapter.getData().size();
        // This branch runs when the next section to shoot is the adapter's last index, so the
        // whole sequence is nearly or fully recorded.
        if (nextNum == size - 1) {
            //如果任务播放合成视频文件不存在的话
            if (!(new File(localPath + "101.mp4").exists())) {
                File nextFile = new File(localPath + nextNum + ".mp4");
                File checkStoryboardFile = new File(localPath + checkStoryboardPosition + ".mp4");
                if (nextFile.exists()) {
                    //展示观看视频成片
                    btLookFilm.setVisibility(View.VISIBLE);
                    btRePhoto.setVisibility(View.VISIBLE);
                    btPhotoNext.setVisibility(View.GONE);
                    btPhoto.setVisibility(View.GONE);
                    btPublish.setVisibility(View.GONE);

                } else if (checkStoryboardFile.exists()) {
                    //重拍，下一镜
                    btRePhoto.setVisibility(View.VISIBLE);
                    btPhotoNext.setVisibility(View.VISIBLE);
                    btLookFilm.setVisibility(View.GONE);
                    btPublish.setVisibility(View.GONE);
                    btPhoto.setVisibility(View.GONE);

                } else {
                    btRePhoto.setVisibility(View.GONE);
                    btPhotoNext.setVisibility(View.GONE);
                    btLookFilm.setVisibility(View.GONE);
                    btPublish.setVisibility(View.GONE);
                    btPhoto.setVisibility(View.VISIBLE);
                }
            } else {
                // Once the film exists, the publish button is shown with a label chosen first by
                // isProxy, then by the task's edit flag.
                mTranspond.setVisibility(View.VISIBLE);
                if (isProxy) {
                    btPublish.setText("展示码");
                } else {
                    if (taskDetailBean.isEditFlag()) {
                        btPublish.setText("去编辑");
                    } else {
                        btPublish.setText("发布");
                    }
                }
                //发布
                btPublish.setVisibility(View.VISIBLE);
                // Retake stays visible only for entries before nextNum, so the film entry and
                // later positions hide it.
                btRePhoto.setVisibility(checkStoryboardPosition >= nextNum ? View.GONE : View.VISIBLE);
                btPhotoNext.setVisibility(View.GONE);
                btLookFilm.setVisibility(View.GONE);
                btPhoto.setVisibility(View.GONE);
            }
        } else {
            // The sequence is not finished yet: already-shot entries before nextNum offer retake
            // and next.
            if (position < nextNum) {
                //重拍，下一镜
                btRePhoto.setVisibility(View.VISIBLE);
                btPhotoNext.setVisibility(View.VISIBLE);
                btPhoto.setVisibility(View.GONE);
                btLookFilm.setVisibility(View.GONE);
                btPublish.setVisibility(View.GONE);

            } else {
                btRePhoto.setVisibility(View.GONE);
                btPhotoNext.setVisibility(View.GONE);
                btLookFilm.setVisibility(View.GONE);
                btPublish.setVisibility(View.GONE);
                // At or past nextNum, retake and next are shown instead of shoot whenever
                // isRecordVideo(position) returns a value other than the position itself.
                if (isRecordVideo(position) != position) {
                    btRePhoto.setVisibility(View.VISIBLE);
                    btPhotoNext.setVisibility(View.VISIBLE);
                    btPhoto.setVisibility(View.GONE);
                } else {
                    //拍摄按钮
                    btPhoto.setVisibility(View.VISIBLE);
                }
            }

        }

    }

    /**
     * 点击分镜靠近中间位置
     *
     * @param selected 选中的分镜位置
     */
    private void centerItem(int selected) {
        // Posted to the view's queue so that heights are read after layout, when the list and its
        // rows have been measured.
        rcyStoryboard.post(() -> {
            // 没有被销毁
            if (rcyStoryboard != null) {
                int rvHeight = rcyStoryboard.getHeight();
                // The first visible child's height is used as the height of every row, so the
                // offset assumes rows of equal height.
                View v = rcyStoryboard.getChildAt(0);
                int viewHeight = v.getHeight();
                // For example, with selected 5, rows 100 pixels high and a list 800 pixels high,
                // the target offset is 500 - 400 + 50 = 150; the current offset is subtracted,
                // since smoothScrollBy is relative.
                int move = selected * viewHeight - (rvHeight / 2) + viewHeight / 2 - rcyStoryboard.computeVerticalScrollOffset();
                rcyStoryboard.smoothScrollBy(0, move);
            }
        });
    }

    /*
     * Drives a task screen where a video is recorded in sections, one storyboard at a time, selected
     * by checkStoryboardPosition, and the clips are then checked, composed, previewed, saved and
     * shared. One onClick method handles every button by view id and sends a tracking event for most
     * actions. Handlers share fields such as externalId, isMute, hasSaveVideo and the popup
     * references. Recording goes through record, which branches on the section's capture type; for
     * video-only sections it first extracts an audio track with FFmpeg. Preview needs one file per
     * section under localPath and every entry in downMaterialList on disk, while saving and sharing
     * use the last entry of userRecordUrls.
     */
    /**
     * Besides the click handler, the activity implements the player, compare-dialog, change-video and
     * progress-cancel callbacks, so all of them can read and update the same per-task fields below.
     */

    /**
     * Dispatches on v.getId() through one if/else chain; each branch returns or ends the method,
     * so only one action runs per click.
     */
    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.bt_photo)
        {
            record(100);
        }
        else if (v.getId() == R.id.bt_rephoto)
        {
            record(200);
        }
        else if (v.getId() == R.id.bt_photo_next)
        {
            // The section-level tracking id is externalIdSource, an underscore, and the section
            // id; for example, source "t9" and section 4 give "t9_4".
            externalId = externalIdSource + "_" + taskStoryBoardBeanList.get(checkStoryboardPosition).getSectionId();
            TrackingEvent.tracking(mContext, Trakings.app_task_detail_shoot_next.getEventId(),
                                   Trakings.app_task_detail_shoot_next.getEventName(), authToken, "TaskDescriptionActivity", externalId);
            // Moves the selection to the index the storyboard adapter reports as next and
            // refreshes the screen through clickStoryboard.
            clickStoryboard(videoStoryboardAdapter.getNextNum());
        }
        else if (v.getId() == R.id.bt_look_film)
        {
            hasSaveVideo = false;
            speedAdapter.setCheckPosition(-1);
            // Stores false under the memberTaskId as a string key, so member task 42 writes key
            // "42".
            SPUtils.getInstance().put(String.valueOf(memberTaskId), false);
            List<TaskDetailSection> sections = taskDetailBean.getSections();
            File[] files = new File(localPath).listFiles();
            // Only the number of entries is compared with the section count, not their names; with
            // 5 sections and 4 files the toast asks the user to finish shooting. A missing or
            // unreadable directory gives null and is treated the same way.
            if (files == null || sections.size() > files.length)
            {
                ToastUtils.showShort("您还有分镜未拍摄，请先拍摄");
            }
            else {
                // Stops at the first material whose local file is missing, shows a "still
                // downloading" toast and returns without composing.
                for (String key : downMaterialList.keySet()) {
                    TaskDownMaterial item = downMaterialList.get(key);
                    if (item != null) {
                        File file = new File(AppConstants.zex_remoting_material_dir + item.getId() + item.getType());
                        if (!file.exists()) {
                            ToastUtils.showShort("素材下载中，请稍后");
                            return;
                        }
                    }
                }
                TaskDetailBgMusic bgMusic = taskDetailBean.getBgMusic();
                if (null != bgMusic)
                {
                    // The extension is taken from the last "." of the remote path, dot included,
                    // so an id of 12 with a path ending "a.mp3" gives dir + "12.mp3". A path with
                    // no dot makes substring(-1) throw.
                    String type = bgMusic.getUrlPath().substring(bgMusic.getUrlPath().lastIndexOf("."));
                    bgmUrl = AppConstants.zex_remoting_material_dir + bgMusic.getId() + type;
                }

                TaskDetailBgImg bgImg = taskDetailBean.getBgImg();
                if (null != bgImg)
                {
                    // Same rule as the music path; bgImageUrl keeps its earlier value, first "",
                    // when the task has no background image.
                    String type = bgImg.getUrlPath().substring(bgImg.getUrlPath().lastIndexOf("."));
                    bgImageUrl = AppConstants.zex_remoting_material_dir + bgImg.getId() + type;
                }

                //判断并进行合成预览
                ComposeChoice();
            }
        }
        else if (v.getId() == R.id.bt_publish)
        {
            judgeComposeVideo();
        }
        else if (v.getId() == R.id.task_back)
        {
            back();
        }
        else if (v.getId() == R.id.demo_close_voice)
        {
            //开启关闭声音
            if (isMute)
            {
                // Each branch changes the player, the icon and isMute together, then appends the
                // Chinese on or off suffix to the section id for tracking.
                mDemoPlayer.setMute(false);
                mDemoCloseVoice.setBackground(getResources().getDrawable(R.mipmap.sound_on));
                isMute = false;
                // When the index is past the last storyboard URL, externalId keeps its previous
                // value and that value is tracked.
                if (checkStoryboardPosition < storyBoardUrls.size())
                {
                    externalId = externalIdSource + "_" + taskStoryBoardBeanList.get(checkStoryboardPosition).getSectionId() + "_打开";
                }
            }
            else
            {
                mDemoPlayer.setMute(true);
                mDemoCloseVoice.setBackground(getResources().getDrawable(R.mipmap.sound_off));
                isMute = true;
                if (checkStoryboardPosition < storyBoardUrls.size())
                {
                    externalId = externalIdSource + "_" + taskStoryBoardBeanList.get(checkStoryboardPosition).getSectionId() + "_关闭";
                }
            }
            TrackingEvent.tracking(mContext, Trakings.app_task_detail_volume_click.getEventId(),
                                   Trakings.app_task_detail_volume_click.getEventName(), authToken, "TaskDescriptionActivity", externalId);
        }
        else if (v.getId() == R.id.demo_compare)
        {
            //防快速点击
            if (!AntiClickUtils.isFastClick()){
                return;
            }
            // An index at or past the end of storyBoardUrls compares demoVideoUrl with the clip
            // named "101.mp4"; otherwise it compares the section's storyboard URL with that
            // section's own clip.
            if (checkStoryboardPosition >= storyBoardUrls.size())
            {
                showCompareVideoDialog(demoVideoUrl, localPath + "101" + ".mp4", 0, externalIdSource);
            }
            else
            {
                externalId = externalIdSource + "_" + taskStoryBoardBeanList.get(checkStoryboardPosition).getSectionId();
                showCompareVideoDialog(storyBoardUrls.get(checkStoryboardPosition),
                                       localPath + checkStoryboardPosition + ".mp4", 0, externalId);
            }

            TrackingEvent.tracking(mContext, Trakings.app_task_detail_compare.getEventId(),
                                   Trakings.app_task_detail_compare.getEventName(), authToken, "TaskDescriptionActivity", externalId);
        }
        else if (v.getId() == R.id.task_shoot_hint)
        {
            mShootGuideLayout.setVisibility(View.VISIBLE);
            mTaskShootHint.setVisibility(View.INVISIBLE);
        }
        else if (v.getId() == R.id.shooting_guide_close)
        {
            mTaskShootHint.setVisibility(View.VISIBLE);
            mShootGuideLayout.setVisibility(View.INVISIBLE);
        }
        else if (v.getId() == R.id.transpond)
        {
            // The speed panel and the share panel are never left open together: opening either one
            // hides the other.
            mAccelerateLl.setVisibility(View.INVISIBLE);
            if (mTranspondLL.getVisibility() == View.INVISIBLE)
            {
                mTranspondLL.setVisibility(View.VISIBLE);
                TrackingEvent.tracking(mContext, Trakings.app_task_compose_video_share.getEventId(),
                                       Trakings.app_task_compose_video_share.getEventName(), authToken, "TaskDescriptionActivity", externalIdSource);
            }
            else
            {
                mTranspondLL.setVisibility(View.INVISIBLE);
            }
        }
        else if (v.getId() == R.id.wechat_friends)
        {
            mTranspondLL.setVisibility(View.INVISIBLE);
            // Both players are paused before the share popup opens; share_close_dialog resumes
            // them. The number passed selects the share mode later read from shareFlag.
            mDemoPlayer.pause();
            mMainPlayer.pause();
            showPopUpShareView(1);
            TrackingEvent.tracking(mContext, Trakings.app_task_compose_video_share_wx_q.getEventId(),
                                   Trakings.app_task_compose_video_share_wx_q.getEventName(), authToken, "TaskDescriptionActivity", externalIdSource);
        }
        else if (v.getId() == R.id.circle_of_friends)
        {
            mTranspondLL.setVisibility(View.INVISIBLE);
            mDemoPlayer.pause();
            mMainPlayer.pause();
            showPopUpShareView(2);
            TrackingEvent.tracking(mContext, Trakings.app_task_compose_video_share_wx_pyq.getEventId(),
                                   Trakings.app_task_compose_video_share_wx_pyq.getEventName(), authToken, "TaskDescriptionActivity", externalIdSource);
        }
        else if (v.getId() == R.id.downloadVideo)
        {
            //防快速点击
            if (!AntiClickUtils.isFastClick()){
                return;
            }
            // saveVideo may skip the write when hasSaveVideo is already true, yet the saved toast
            // and the tracking event are sent anyway.
            mTranspondLL.setVisibility(View.INVISIBLE);
            saveVideo();
            ToastUtils.showShort("视频已经保存到本地相册");
            TrackingEvent.tracking(mContext, Trakings.app_task_compose_video_download.getEventId(),
                                   Trakings.app_task_compose_video_download.getEventName(), authToken, "TaskDescriptionActivity", externalIdSource);
        }
        else if (v.getId() == R.id.share_close_dialog)
        {
            if (mPopupWindow != null && mPopupWindow.isShowing())
            {
                mPopupWindow.dismiss();
                // The reference is cleared after dismissal, so later checks see no popup and a new
                // one must be built to share again.
                mPopupWindow = null;
            }
            if (mMainPlayer != null)
            {
                mMainPlayer.resume();
            }
            if (mDemoPlayer != null)
            {
                mDemoPlayer.resume();
            }
        }
        else if (v.getId() == R.id.share_change_text)
        {
            // With no titles loaded yet, the first click only asks the view model for them; later
            // clicks choose from the list.
            if (taskTitleBeanList == null || taskTitleBeanList.size() == 0)
            {
                viewModel.getShareText(String.valueOf(taskId));
            }
            else
            {
                // Math.random() is in [0,1), so the cast gives 0 to size-1; with 3 titles and 0.7
                // the index is (int) 2.1 = 2. The chosen text is shown and copied to the
                // clipboard.
                int index = (int) (Math.random() * taskTitleBeanList.size());
                String shareText = taskTitleBeanList.get(index).getName();
                shareDialogText.setText(shareText);
                FileUtil.copyContentToClipboard(shareText, mContext);
            }
        }
        else if (v.getId() == R.id.share_circle_of_friends)
        {
            if (wechatShareManager.isWeixinAvilible(this))
            {
                // The video is saved before either share path runs, whether or not it was saved
                // already.
                saveVideo();
                ToastUtils.showShort("视频已经保存到本地相册");
                // shareFlag 1 shares the dialog text through shareByWechat with scene 0; any other
                // value only calls getWechatApi. Both track the shown text instead of a fixed
                // event name.
                if (shareFlag == 1)
                {
                    WechatShareManager.ShareContentText contentText = (WechatShareManager.ShareContentText)
                                                                              wechatShareManager.getShareContentText(shareDialogText.getText().toString());
                    wechatShareManager.shareByWechat(contentText, 0);
                    TrackingEvent.tracking(mContext, Trakings.app_task_compose_video_share_wx_q2.getEventId(),
                                           shareDialogText.getText().toString(), authToken, "TaskDescriptionActivity", externalIdSource);
                }
                else
                {
                    wechatShareManager.getWechatApi();
                    TrackingEvent.tracking(mContext, Trakings.app_task_compose_video_share_wx_pyq2.getEventId(),
                                           shareDialogText.getText().toString(), authToken, "TaskDescriptionActivity", externalIdSource);
                }

                if (mPopupWindow != null && mPopupWindow.isShowing())
                {
                    mPopupWindow.dismiss();
                    mPopupWindow = null;
                }
            }
            else
            {
                ToastUtils.showShort("您还没有安装微信，请先安装微信客户端");
            }
        }
        else if (v.getId() == R.id.no_settings)
        {
            // finish() runs only when the settings popup is showing, so a click after it is gone
            // does nothing.
            if (mPopupSettings != null && mPopupSettings.isShowing())
            {
                mPopupSettings.dismiss();
                mPopupSettings = null;
                finish();
            }
        }
        else if (v.getId() == R.id.go_settings)
        {
            AndroidUtil.chooseBrandPermissions(mContext);
        }
        else if (v.getId() == R.id.accelerate_icon)
        {
            mTranspondLL.setVisibility(View.INVISIBLE);
            if (mAccelerateLl.getVisibility() == View.INVISIBLE)
            {
                mAccelerateLl.setVisibility(View.VISIBLE);
            }else {
                mAccelerateLl.setVisibility(View.INVISIBLE);
            }
        }
        else if (v.getId() == R.id.ll_caption)
        {
            //防快速点击
            if (!AntiClickUtils.isFastClick()){
                return;
            }
            // Players are paused while the caption dialog is open and resumed only if it returns a
            // flag other than 1.
            pauseVideo();

            // For member task 42 and section 3 the caption output is ffmpeg_transform_out_dir +
            // "42caption/3.mp4", one file per section.
            String captionDirPath = AppConstants.ffmpeg_transform_out_dir + memberTaskId + "caption" + File.separator;
            String captionFileName = checkStoryboardPosition + ".mp4";
            String caption = captionDirPath + captionFileName;

            // String concatenation, not addition: member task 42 and section 3 give the id "423".
            String id = String.valueOf(memberTaskId) + checkStoryboardPosition;
            TeleprompterDao teleprompterDao = db.getTeleprompterDao();
            // A missing row for this id is treated the same as empty captions.
            TeleprompterEntity teleprompterEntity = teleprompterDao.getTeleprompterById(id);

            if (teleprompterEntity != null && !TextUtils.isEmpty(teleprompterEntity.getCaptions()))
            {
                EditCaptionsDialog editCaptionsDialog = new EditCaptionsDialog(caption, teleprompterEntity, styleCfgBean);
                editCaptionsDialog.show(getSupportFragmentManager(), "modifyCaptionsDialog");
                // The listener is set after show(); flag 1 stores the returned bottom, font and
                // colour on the same entity, writes it back through insert and then burns the
                // captions in with addCaption.
                editCaptionsDialog.setOnModifyCaptionsListener((flag, list, bottom, font, color) ->
                {
                    if (flag == 1)
                    {
                        captionsList = list;
                        captionsType = 2;
                        captionsPath = caption;
                        teleprompterEntity.setBottom(bottom);
                        teleprompterEntity.setFont(font);
                        teleprompterEntity.setColor(color);
                        teleprompterDao.insert(teleprompterEntity);
                        addCaption();
                    }
                    else {
                        if (mMainPlayer != null)
                            mMainPlayer.resume();

                        if (mDemoPlayer != null)
                            mDemoPlayer.resume();
                    }
                });
            }
            else
            {
                ToastUtils.showLong("未获取到字幕信息");
            }
        }
    }

    private void saveVideo()
    {
        // userRecordUrls must be non-empty here, because the last element is read as the file to
        // save; the current time is passed to the album save.
        if (!hasSaveVideo)
        {
            String path = userRecordUrls.get(userRecordUrls.size() - 1);
            SaveFileUtils.saveFileToAlbum(this, path, System.currentTimeMillis());
            hasSaveVideo = true;
        }
    }

    private void record(int recordId)
    {
        // The section's capture type picks the branch: "av", "v", "a" and "u" each start by
        // passing checkMaterial, and any other type does nothing. A null type makes the string
        // switch throw.
        String captureType = taskDetailBean.getSections().get(checkStoryboardPosition).getCaptureType();
        switch (captureType)
        {
            case "av":
                if (checkMaterial(checkStoryboardPosition))
                {
                    // Sticker data and local material URLs are prepared before the recorder is
                    // opened, in that order, for every capture type.
                    addStickData(checkStoryboardPosition);
                    initLocalMaterialUrls();
                    JumpToRecordActivity(recordId, null);
                    externalId = externalIdSource + "_" + taskStoryBoardBeanList.get(checkStoryboardPosition).getSectionId();
                    TrackingEvent.tracking(mContext, Trakings.app_task_detail_shoot.getEventId(),
                                           Trakings.app_task_detail_shoot.getEventName(), authToken, "TaskDescriptionActivity", externalId);
                }
                break;
            case "v":
                if (checkMaterial(checkStoryboardPosition))
                {
                    addStickData(checkStoryboardPosition);
                    initLocalMaterialUrls();
                    // Without a hidden preview video, a "v" section neither opens the recorder nor
                    // sends tracking.
                    TaskDetailPreviewHiddenVideo previewHiddenVideo = taskDetailBean.getSections().get(checkStoryboardPosition).getPreviewHiddenVideo();
                    if (null != previewHiddenVideo)
                    {
                        String type = previewHiddenVideo.getUrlPath().substring(previewHiddenVideo.getUrlPath().lastIndexOf("."));
                        File file = new File(AppConstants.zex_remoting_material_dir + previewHiddenVideo.getId() + type);
                        // If the hidden video has not been downloaded yet, no recorder opens, but
                        // the shoot event below is still tracked.
                        if (file.exists())
                        {
                            // The extracted audio is cached per task and section; member task 42,
                            // section 3 gives zex_remoting_dir + "42/videoOver/3/3.m4a".
                            String dirPath = AppConstants.zex_remoting_dir + memberTaskId + File.separator + "videoOver" + File.separator + checkStoryboardPosition;
                            File groupFile = new File(dirPath);
                            if (!groupFile.exists())
                            {
                                groupFile.mkdirs();
                            }
                            String voiceUrl = dirPath + File.separator + checkStoryboardPosition + ".m4a";
                            // -vn drops the video stream and the audio is encoded as 96 kbit/s AAC
                            // in an MP4 container.
                            String[] musicCommand = {"-i", file.getPath(), "-vn", "-c:a", "aac", "-b:a", "96k", "-f", "mp4", voiceUrl};

                            // Extraction runs only when no cached file exists; otherwise the
                            // recorder opens right away with the existing file.
                            if (!new File(voiceUrl).exists())
                            {
                                // FFmpeg.execute runs synchronously and returns the exit code, so
                                // the recorder opens only after extraction has finished.
                                int result = FFmpeg.execute(musicCommand);
                                // 0 opens the recorder with the extracted audio, 400 reports that
                                // audio extraction failed, and any other code asks the user to
                                // retry because the resource is still downloading.
                                switch (result) {
                                    case 0:
                                        JumpToRecordActivity(recordId, voiceUrl);
                                        break;
                                    default:
                                        ToastUtils.showShort("资源下载中，请稍后重试");
                                        break;
                                    case 400:
                                        ToastUtils.showShort("音频提取失败");
                                        break;
                                }
                            }
                            else
                            {
                                JumpToRecordActivity(recordId, voiceUrl);
                            }
                        }

                        externalId = externalIdSource + "_" + taskStoryBoardBeanList.get(checkStoryboardPosition).getSectionId();
                        TrackingEvent.tracking(mContext, Trakings.app_task_detail_shoot.getEventId(),
                                               Trakings.app_task_detail_shoot.getEventName(), authToken, "TaskDescriptionActivity", externalId);
                    }
                }
                break;
            case "a":
                if (checkMaterial(checkStoryboardPosition))
                {
                    addStickData(checkStoryboardPosition);
                    initLocalMaterialUrls();
                    JumpToAudioRecordActivity(recordId);
                    // The section id here comes from taskDetailBean.getSections() rather than
                    // taskStoryBoardBeanList, so both lists must share the same order.
                    externalId = externalIdSource + "_" + taskDetailBean.getSections().get(checkStoryboardPosition).getSectionId();
                    TrackingEvent.tracking(mContext, Trakings.app_task_detail_shoot.getEventId(),
                                           Trakings.app_task_detail_shoot.getEventName(), authToken, "TaskDescriptionActivity", externalId);
                }
                break;
            case "u":
                if (checkMaterial(checkStoryboardPosition)) {
                    addStickData(checkStoryboardPosition);
                    initLocalMaterialUrls();
                    // An upload section opens no recorder: playback is paused, the video chooser
                    // opens for this index, and no shoot event is tracked.
                    pauseVideo();
                    chooseVideo(checkStoryboardPosition);
                }
                break;
            default:break;
        }
    }

    /*
     * Drives a task's storyboard screen: it checks that each section's materials are already on local
     * storage, opens a recording screen for the selected section, and handles what that screen
     * returns. The selected index, checkStoryboardPosition, is used as the request code and as the
     * "flag" extra, so later results can be matched to a section. onActivityResult branches on the
     * result code. A gallery pick is resolved to a file path and then cut; results 100 and 200 store
     * the intent and run the face and keyword rule checks; 300 resumes playback and logs an unfinished
     * section; 3000 closes the screen. Tracking ids are built from externalIdSource plus the section
     * id.
     */
    /**
     * Acts as the listener for its own views, both video players, the compare and change-video
     * dialogs, and the cut progress dialog.
     */

    /**
     * Counts the materials a section needs: one for a hidden preview video, one for a shown
     * preview video, and one per sticker. It then counts how many of them exist as material-dir +
     * id + extension. Example: hidden and shown videos plus 2 stickers, with 3 files present,
     * shows the toast with "3/4" and returns false. A section with no materials gives 0/0 and
     * returns true. sectionPosition must be a valid index, and every url path must contain a dot.
     */
    private boolean checkMaterial(int sectionPosition) {
        int totalMaterialNum = 0;
        int download = 0;
        TaskDetailSection taskDetailSection = taskDetailBean.getSections().get(sectionPosition);
        TaskDetailPreviewHiddenVideo previewHiddenVideo = taskDetailSection.getPreviewHiddenVideo();
        if (previewHiddenVideo != null) {
            totalMaterialNum++;
            // The extension keeps its dot, so a url ending "a.mp4" maps the local file to the
            // material dir + id + ".mp4".
            String fileHost = previewHiddenVideo.getUrlPath().substring(previewHiddenVideo.getUrlPath().lastIndexOf("."));
            File file = new File(AppConstants.zex_remoting_material_dir + previewHiddenVideo.getId() + fileHost);
            if (file.exists()) {
                download++;
            }
        }
        TaskDetailPreviewShowVideo previewShowVideo = taskDetailSection.getPreviewShowVideo();
        if (previewShowVideo != null) {
            totalMaterialNum++;
            String fileHost = previewShowVideo.getUrlPath().substring(previewShowVideo.getUrlPath().lastIndexOf("."));
            File file = new File(AppConstants.zex_remoting_material_dir + previewShowVideo.getId() + fileHost);
            if (file.exists()) {
                download++;
            }
        }
        List<UGCTaskDetailSticker> stickerList = taskDetailSection.getStickerList();
        if (stickerList != null && stickerList.size() > 0) {
            for (int i = 0; i < stickerList.size(); i++) {
                totalMaterialNum++;
                UGCTaskDetailSticker stickers = stickerList.get(i);
                String fileHost = stickers.getUrlPath().substring(stickers.getUrlPath().lastIndexOf("."));
                File file = new File(AppConstants.zex_remoting_material_dir + stickers.getStickerId() + fileHost);
                if (file.exists()) {
                    download++;
                }
            }
        }
        // One missing file is enough to block, and the toast shows the progress count.
        if (download < totalMaterialNum) {
            ToastUtils.showShort("视频素材下载中..." + download + "/" + totalMaterialNum);
            return false;
        }
        return true;
    }

    /**
     * If a clip named "101.mp4" exists directly under localPath, this appends an extra adapter
     * item with section id 101 that carries the task's example video. It is added to the adapter
     * only, not to taskDetailBean's sections.
     */
    private void addSlices(){
        File slices = new File(localPath + "101.mp4");
        if (slices.exists()){
            TaskDetailSection taskDetailSection = new TaskDetailSection();
            taskDetailSection.setSectionId(101);
            taskDetailSection.setExampleVideo(taskDetailBean.getExampleVideo());
            videoStoryboardAdapter.addData(taskDetailSection);
        }
    }

    /**
     * Goes ahead only when AntiClickUtils.isFastClick() returns true, and only if the selected
     * section has a hidden preview video. That video's local material path is sent as
     * voiceVideoPath, so the same dir + id + extension naming as checkMaterial must hold.
     */
    private void JumpToAudioRecordActivity(int recordId) {
        if (!AntiClickUtils.isFastClick()) {
            return;
        }
        pauseVideo();
        TaskDetailSection taskDetailSection = taskDetailBean.getSections().get(checkStoryboardPosition);
        TaskDetailPreviewHiddenVideo previewHiddenVideo = taskDetailSection.getPreviewHiddenVideo();
        if (previewHiddenVideo != null) {
            String fileHost = previewHiddenVideo.getUrlPath().substring(previewHiddenVideo.getUrlPath().lastIndexOf("."));
            // Opened for a result with the section position as request code, so the outcome comes
            // back through onActivityResult.
            ARouter.getInstance().build("/camera/audio/SoundRecordingActivity")
                .withString("voiceVideoPath", AppConstants.zex_remoting_material_dir + previewHiddenVideo.getId() + fileHost)
                .withString("taskName", taskName)
                .withFloat("voiceDuration", taskDetailSection.getSectionDuration())
                .withInt("flag", checkStoryboardPosition)
                .withInt("taskId", taskId)
                .withInt("recordId", recordId)
                .withInt("memberTaskId", memberTaskId)
                .withString("captureGuide", taskDetailSection.getCaptureGuide())
                .withString("subText", taskDetailSection.getSubText())
                .withParcelable("position", taskDetailSection.getPosition())
                .withParcelable("exampleVideo", taskDetailSection.getExampleVideo())
                .withParcelable("sectionBg", taskDetailSection.getSectionBg())
                .withParcelable("previewShowVideo", taskDetailSection.getPreviewShowVideo())
                .withParcelable("previewHiddenVideo", previewHiddenVideo)
                .withParcelableArrayList("stickImages", taskDetailSection.getStickerList())
                .withParcelableArrayList("shoot_text_array", taskDetailSection.getSubTextList())
                .withBoolean("changeVoiceFlag", taskDetailBean.isChangeVoiceFlag())
                .navigation(TaskDescriptionActivity.this, checkStoryboardPosition);
        }
    }

    /**
     * Stops both players instead of pausing them, then opens the camera route for the selected
     * section with its timing, style, mirror, guide text, stickers, rules and the given voiceUrl.
     * The request code is again the section position.
     */
    private void JumpToRecordActivity(int recordId, String voiceUrl) {
        if (!AntiClickUtils.isFastClick()) {
            return;
        }

        if (mMainPlayer != null) {
            mMainPlayer.stop();
        }

        if (mDemoPlayer != null) {
            mDemoPlayer.stop();
        }

        TaskDetailSection taskDetailSection = taskDetailBean.getSections().get(checkStoryboardPosition);
        ARouter.getInstance().build("/camera/RecordActivity")
                .withInt("flag", checkStoryboardPosition)
                .withInt("taskId", taskId)
                .withInt("style", taskDetailSection.getStyle())
                .withInt("memberTaskId", memberTaskId)
                .withInt("recordId", recordId)
                .withInt("templateFragmentId", taskDetailSection.getSectionId())
                .withString("taskName", taskName)
                .withFloat("duration", taskDetailSection.getSectionDuration())
                .withInt("isFragmentPreview", taskDetailBean.getIsFragmentPreview())
                .withInt("cameraMirror", taskDetailSection.getCameraMirror())
                .withString("captureType", taskDetailSection.getCaptureType())
                .withString("captureGuide", taskDetailSection.getCaptureGuide())
                .withString("voiceUrl", voiceUrl)
                .withParcelable("position", taskDetailSection.getPosition())
                .withParcelable("exampleVideo", taskDetailSection.getExampleVideo())
                .withParcelable("sectionBg", taskDetailSection.getSectionBg())
                .withParcelable("previewShowVideo", taskDetailSection.getPreviewShowVideo())
                .withParcelable("calibrationWindow", taskDetailSection.getCalibrationWindow())
                .withBoolean("shootFullFlag", taskDetailSection.isShootFullFlag())
                .withParcelableArrayList("stickImages", taskDetailSection.getStickerList())
                .withParcelableArrayList("shoot_text_array", taskDetailSection.getSubTextList())
                .withBoolean("changeVoiceFlag", taskDetailBean.isChangeVoiceFlag())
                .withParcelableArrayList("rulesList", taskDetailSection.getRules())
                .navigation(TaskDescriptionActivity.this, checkStoryboardPosition);
    }

    /**
     * Works on the saved intentData, so photoType and intentData must be set before it runs. It
     * first settles whether the face check passed, then walks the section's rules, then either
     * keeps or deletes the recorded output. Rule order matters. A non-"bodySeg" rule resets
     * mCheckFace to true, so with rules [keyWord, bodySeg] and "mIsFace" false, the later bodySeg
     * rule sees true and no dialog appears. A failing bodySeg rule stops both players, shows its
     * actionInfo and ends the loop.
     */
    private void checkRules() {
        int position = intentData.getIntExtra("flag", 0);
        mCheckFace = intentData.getBooleanExtra("mIsFace", false);

        String mobile = SPUtils.getInstance().getString("mobile");
        String model = AndroidUtil.getSystemModel();
        // Forces a pass only when both the stored mobile and the device model are listed.
        if (uncheckFacePhoneList.contains(mobile) && uncheckFaceModelList.contains(model))  {
            mCheckFace = true;
        }
        String asrText = intentData.getStringExtra("asrText");
        int sectionId = intentData.getIntExtra("SectionId", 0);
        // The section comes from the returned "flag", which defaults to 0. The change-video branch
        // below uses checkStoryboardPosition instead.
        rulesList = taskDetailBean.getSections().get(position).getRules();
        if (rulesList != null && rulesList.size() > 0) {
            for (int i = 0; i < rulesList.size(); i++) {
                rules = rulesList.get(i);
                if (rules.getType().contains("bodySeg")) {
                    if (!mCheckFace) {
                        Log.e("LCW", "人脸检测失败：" + rules.getActionInfo());
                        if (mDemoPlayer != null) {
                            mDemoPlayer.voidNotPlay();
                        }
                        if (mMainPlayer != null) {
                            mMainPlayer.voidNotPlay();
                        }
                        showCheckFaceMessageDialog(rules.getActionInfo());
                        break;
                    }
                } else {
                    mCheckFace = true;
                }
                // Checked separately from the bodySeg test, so one rule whose type contains both
                // words gets the face test and the text check. The text check receives the current
                // face result.
                if (rules.getType().contains("keyWord")) {
                    viewModel.checkSectionText(sectionId, asrText, mCheckFace);
                }
            }
        } else {
            // With no rules at all the face result is ignored and the recording is accepted.
            mCheckFace = true;
        }
        String photoPath = intentData.getStringExtra("outputPath");
        // On result 100 a passing recording becomes the captions source. Style 1 stops playback
        // and requests captions; any other style finishes the captions step at once with the same
        // path.
        if (photoType == 100) {
            if (mCheckFace) {
                captionsPath = photoPath;
                captionsType = 1;
                if (taskDetailBean.getSections().get(position).getStyle() == 1){
                    if (mDemoPlayer != null) {
                        mDemoPlayer.voidNotPlay();
                    }
                    if (mMainPlayer != null) {
                        mMainPlayer.voidNotPlay();
                    }
                    getCaptions(photoPath);
                } else{
                    addCaptionsComplete(captionsPath);
                }
            }else {
                // A recording that failed the face check is deleted rather than kept.
                FileUtil.deleteMyFile(photoPath);
            }
        } else {
            if (mCheckFace) {
                if (mDemoPlayer != null) {
                    mDemoPlayer.voidNotPlay();
                }
                if (mMainPlayer != null) {
                    mMainPlayer.voidNotPlay();
                }
                // Offers the existing clip, localPath + position + ".mp4", next to the new
                // recording so the user can choose between them.
                showChangeVideoDialog(localPath + checkStoryboardPosition + ".mp4" , photoPath, checkStoryboardPosition);
                ThreadUtils.getCachedPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        GetVideoDuration.VideoInfo videoInfo = GetVideoDuration.getVideoInfo(photoPath);
                        if (videoInfo != null) {
                            String duration = videoInfo.getDuration();
                            // The duration is an integer string of milliseconds, so "5400" becomes
                            // 5.4f. This gives an id such as source_12_done_5.4. A null VideoInfo
                            // skips the event.
                            float recordTime = Integer.valueOf(duration) / 1000f;
                            externalId = externalIdSource + "_" + taskDetailBean.getSections().get(checkStoryboardPosition).getSectionId() + "_done_" + recordTime;
                            TrackingEvent.tracking(mContext, Trakings.app_task_fragment_done.getEventId(),
                                    Trakings.app_task_fragment_done.getEventName(), authToken, "TaskDescriptionActivity", externalId);
                        }
                    }
                });
            } else {
                FileUtil.deleteMyFile(photoPath);
            }
        }
    }

    private void photoSuccess(String photoPath){
        // Shows the next-section tip unless this is the last section: with 3 sections, position 2
        // gets no tip.
        if (checkStoryboardPosition < taskDetailBean.getSections().size() - 1) {
            showRecordNextTip();
        }
        mDemoCompareLayout.setVisibility(View.VISIBLE);
        changeBottomButton(checkStoryboardPosition);
        videoStoryboardAdapter.notifyDataSetChanged();
        showShootGuide(checkStoryboardPosition);
        // Stores the new recording's path for this section; the list must already have an entry at
        // this index.
        userRecordUrls.set(checkStoryboardPosition, photoPath);
        // Reads the clip length on a pool thread and logs the same "_done_" event as checkRules.
        ThreadUtils.getCachedPool().execute(new Runnable() {
            @Override
            public void run() {
                GetVideoDuration.VideoInfo videoInfo = GetVideoDuration.getVideoInfo(photoPath);
                if (videoInfo != null) {
                    String duration = videoInfo.getDuration();
                    float recordTime = Integer.valueOf(duration) / 1000f;
                    externalId = externalIdSource + "_" + taskDetailBean.getSections().get(checkStoryboardPosition).getSectionId() + "_done_" + recordTime;
                    TrackingEvent.tracking(mContext, Trakings.app_task_fragment_done.getEventId(),
                            Trakings.app_task_fragment_done.getEventName(), authToken, "TaskDescriptionActivity", externalId);
                }
            }
        });
    }

    /**
     * Shows a blocking loading dialog, then on a pool thread takes frames at 3 s and 5 s and
     * passes both paths to the view model. The list always has two entries, and a frame that could
     * not be taken is an empty string.
     */
    private void videoCheck(String photoPath, int sectionId){
        LoadingDialog.getInstance(this).showDialog("视频检测中，请稍后~");
        LoadingDialog.getInstance(this).setCancelable(false);
        ThreadUtils.getCachedPool().execute(() -> {
            ArrayList<String> photoPaths = new ArrayList<>();
            String path1 = getImagePath(photoPath,"00:00:03");
            String path2 = getImagePath(photoPath,"00:00:05");
            photoPaths.add(path1);
            photoPaths.add(path2);
            viewModel.videoCheck(memberTaskId,sectionId, photoPaths);
        });
    }

    /**
     * Runs FFmpeg to write one frame at the given time to a jpg named by the current millisecond
     * under sdcardDir/zex. It returns that path on exit code 0 and an empty string on any other
     * code. Because -ss comes after -i, FFmpeg decodes up to the time instead of seeking in the
     * input.
     */
    private String getImagePath(String videoPath, String time){
        String imagePath = AppConstants.sdcardDir + File.separator + "zex"+ File.separator + System.currentTimeMillis() + ".jpg";
        String[] cmd = new String[]{"-v", "level+16", "-i", videoPath, "-ss", time, "-frames:v", "1", imagePath};
        int result = FFmpeg.execute(cmd);
        if (result != 0) {
            return "";
        }else {
            return imagePath;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on the result code; requestCode is the section position sent when the screen
        // was opened.
        switch (resultCode) {
            case RESULT_OK:
                // Video picked from the gallery
                if (data != null && data.getData() != null) {
                    Uri uri = data.getData();
                    String pathTemp = "";
                    // Tries the MediaStore DATA column first. If the column is missing,
                    // columnIndex is -1 and pathTemp stays empty.
                    String[] filePathColumn = {MediaStore.MediaColumns.DATA};
                    Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                    if (cursor != null) {
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        if (columnIndex > -1) {
                            pathTemp = cursor.getString(columnIndex);
                        }
                        cursor.close();
                    }
                    // If no file path was found, the content is copied through a stream into app
                    // storage at zex/local/<memberTaskId>/checkedVideo.mp4, replacing the last
                    // copy.
                    if (TextUtils.isEmpty(pathTemp)){
                        try (InputStream inputStream = getContentResolver().openInputStream(uri)) {
                            String rootDir = getApplicationContext().getExternalFilesDir(null)
                                + File.separator + "zex"
                                + File.separator + "local"
                                + File.separator + memberTaskId;
                            File dir = new File(rootDir);
                            if (!dir.exists()) {
                                dir.mkdirs();
                            }
                            File file = new File( rootDir + File.separator + "checkedVideo.mp4");
                            if(file.exists()){
                                file.delete();
                            }
                            try (OutputStream outputStream = new FileOutputStream(rootDir + File.separator + "checkedVideo.mp4")) {
                                byte[] getBytes = new byte[1024];
                                int read;
                                // read returns -1 at end of stream, so the loop copies until then in
                                // 1024-byte chunks.
                                while((read = inputStream.read(getBytes)) >= 0){
                                    outputStream.write(getBytes, 0, read);
                                }
                            }
                            // Set only after the copy completes, so an IOException leaves pathTemp
                            // empty and the toast below appears.
                            pathTemp = rootDir + File.separator + "checkedVideo.mp4";
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    if (!TextUtils.isEmpty(pathTemp)){
                        cutProgressDialog = new MyProgressDialog(TaskDescriptionActivity.this);
                        cutProgressDialog.setTitle("视频裁剪中");
                        cutProgressDialog.setMessage("视频裁剪中，请耐心等待...");
                        // An empty cancel text, with touch-outside and back both off, keeps the
                        // dialog open until the cut ends.
                        cutProgressDialog.setCancelText("");
                        cutProgressDialog.setCanceledOnTouchOutside(false);
                        cutProgressDialog.setCancelable(false);
                        // Section duration is in seconds and is turned into milliseconds, so 4.5
                        // becomes 4500. requestCode picks the section whose length the cut is
                        // limited to.
                        long sectionDuration = (long) (taskStoryBoardBeanList.get(requestCode).getSectionDuration() * 1000);
                        startCutVideo(pathTemp, sectionDuration, requestCode);
                    } else {
                        ToastUtils.showShort("请从相册中选择视频！");
                    }
                }
                break;
            // Both recording results save their code and intent before checkRules, which reads
            // both fields.
            case 200:
            case 100:
	            if (data != null) {
                    photoType = resultCode;
                    intentData = data;
                    checkRules();
                }
                break;
            case 3000:
                finish();
                break;
            // A cancelled recording screen restarts playback.
            case RESULT_CANCELED:
                restartPlay();
                break;
            // Resumes both players with the demo player muted, then logs a "_no_done" event for
            // the section in the returned "flag".
            case 300:
                if (mMainPlayer != null) {
                    mMainPlayer.vodPlay();
                }
                if (mDemoPlayer != null) {
                    mDemoPlayer.vodPlay();
                    mDemoPlayer.setMute(true);
                    isMute = true;
                }
                int flag = data.getIntExtra("flag", 0);
                externalId = externalIdSource + "_" + taskStoryBoardBeanList.get(flag).getSectionId() + "_no_done";
                TrackingEvent.tracking(mContext, Trakings.app_task_fragment_done.getEventId(),
                        Trakings.app_task_fragment_done.getEventName(), authToken, "TaskDescriptionActivity", externalId);
                break;
            default:
                break;
        }
    }

    /**
     * The dialog cannot be cancelled, so its button is the only way out, and that button resumes
     * both players after checkRules stopped them.
     */
    private void showCheckFaceMessageDialog(String msg) {
        CommonDialog.with(this)
                .setTitle(getString(R.string.sweet_hint))
                .setContent(msg)
                .setPositiveButton(getString(R.string.i_know), v -> {
                    if (mMainPlayer != null) {
                        mMainPlayer.resume();
                    }
                    if (mDemoPlayer != null) {
                        mDemoPlayer.resume();
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Pauses playback, marks the compare dialog as open and shows it as non-cancelable under the
     * tag "loginDialog".
     */
    public void showCompareVideoDialog(String urlLeft, String urlRight, int flag, String external) {
        pauseVideo();
        compareShow = true;
        compareVideoDialogFragment = new CompareVideoDialogFragment(urlLeft, urlRight, flag, external);
        compareVideoDialogFragment.setCancelable(false);
        compareVideoDialogFragment.show(getSupportFragmentManager(), "loginDialog");
    }

    /*
     * Drives a task's storyboard screen, where a demo player and a main player show each section's
     * example clip next to the user's recorded clip. The int checkStoryboardPosition indexes
     * storyBoardUrls, userRecordUrls and the task's sections. A value equal to their size selects the
     * extra slot after the last section. User clips live at localPath plus the position plus ".mp4".
     * Replacements and comparisons pass through dialog callbacks, and each one restarts both players
     * and then re-applies the sticker and mute state. Joined-video results come back through
     * afterTxVideoJoined, which checks the output's size and then appends it as a new slot. Storage
     * permissions are checked on resume and on request results.
     */
    /**
     * Receives player events, clicks, the results of the compare and replace dialogs, and
     * progress-dialog cancellation, all in one activity.
     */

    /**
     * After the compare dialog closes, restarts the demo for the selected slot, then re-applies
     * the mute state and starts the user's clip.
     */
    @Override
    public void onCompareVideoCompleted(String url, int flag) {
        compareVideoDialogFragment.dismiss();
        mDemoPlayer.setAutoPlay(true);
        // The shoot slot has no section clip, so the full demo video plays instead.
        if (checkStoryboardPosition == storyBoardUrls.size()) {
            //拍摄按钮
            mDemoPlayer.startVodPlay(demoVideoUrl);
        } else {
            mDemoPlayer.startVodPlay(storyBoardUrls.get(checkStoryboardPosition));
        }
        showDemoBg(checkStoryboardPosition);
        // A freshly started demo does not keep the earlier mute setting, so it is applied again
        // and the icon is kept in step.
        if (isMute) {
            mDemoPlayer.setMute(true);
            isMute = true;
            mDemoCloseVoice.setBackground(getResources().getDrawable(R.mipmap.sound_off));
        } else {
            mDemoPlayer.setMute(false);
            isMute = false;
            mDemoCloseVoice.setBackground(getResources().getDrawable(R.mipmap.sound_on));
        }
        dismissAllStick();
        //demo播放的时候不能设置贴纸的视频
        mMainPlayer.startVodPlay(userRecordUrls.get(checkStoryboardPosition));
        // Clearing the flag lets onPostResume stop forcing both players to pause.
        compareShow = false;
    }

    /**
     * The dialog cannot be cancelled, so it closes only through onChangeVideoCompleted, which
     * clears compareShow again.
     */
    public void showChangeVideoDialog(String urlLeft, String urlRight, int flag) {
        changeVideoDialogFragment = new ChangeVideoDialogFragment(urlLeft, urlRight, flag);
        changeVideoDialogFragment.setCancelable(false);
        changeVideoDialogFragment.show(getSupportFragmentManager(), "loginDialog");
        compareShow = true;
    }

    /**
     * Either player may still be null before setup, hence the separate checks.
     */
    private void pauseVideo() {
        if (mMainPlayer != null) {
            mMainPlayer.pause();
        }
        if (mDemoPlayer != null) {
            mDemoPlayer.pause();
        }
    }

    /**
     * Commits a replacement clip. It moves the file at url into the slot's file, updates the list,
     * stickers and playback, sends tracking, drops the cached preference for the slot and replays
     * the demo.
     */
    private void changeVideoSure(String url) {
        // When the file numbered 101 exists, it is deleted before the slot is replaced, and any
        // trailing list entry and adapter item for it (past the sections) are removed.
        File file = new File(localPath + 101 + ".mp4");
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
        // The rename must come before the list update so that the stored path points to a file
        // that exists.
        FileUtil.renameFile(url, localPath, checkStoryboardPosition + ".mp4");
        userRecordUrls.set(checkStoryboardPosition, localPath + checkStoryboardPosition + ".mp4");
        addStickData(checkStoryboardPosition);
        startPlay(localPath + checkStoryboardPosition + ".mp4");
        externalId = externalIdSource + "_" + taskDetailBean.getSections().get(checkStoryboardPosition).getSectionId();
        TrackingEvent.tracking(mContext, Trakings.app_task_detail_replace_confirm.getEventId(),
                Trakings.app_task_detail_replace_confirm.getEventName(), authToken, "TaskDescriptionActivity", externalId);
        // For example, memberTaskId 57 with position 3 gives "573".
        String key = memberTaskId + String.valueOf(checkStoryboardPosition);
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString(key))) {
            SPUtils.getInstance().remove(key);
        }
        // Anything still at the source path after the rename is deleted.
        File file1 = new File(url);
        if (file1.exists()) {
            file1.delete();
        }
        changeVideoReplay();
    }

    /**
     * A flag of 1 keeps the new clip and passes it through the caption step first. Any other flag
     * keeps the existing slot file and simply resumes both players.
     */
    @Override
    public void onChangeVideoCompleted(String url, int flag) {
        compareShow = false;
        if (flag == 1) {
            //替换
            changeVideoDialogFragment.dismiss();
            // Sections with style 1 go through getCaptions. All others go straight to
            // addCaptionsComplete with the same path.
            captionsType = 1;
            captionsPath = url;
            if (taskDetailBean.getSections().get(checkStoryboardPosition).getStyle() == 1) {
                getCaptions(url);
            } else {
                addCaptionsComplete(captionsPath);
            }
        } else {
            // The existing slot file is replayed with its stickers, and the cancel is tracked
            // before the dialog closes.
            addStickData(checkStoryboardPosition);
            startPlay(localPath + checkStoryboardPosition + ".mp4");
            externalId = externalIdSource + "_" + taskDetailBean.getSections().get(checkStoryboardPosition).getSectionId();
            TrackingEvent.tracking(mContext, Trakings.app_task_detail_replace_cancel.getEventId(),
                    Trakings.app_task_detail_replace_cancel.getEventName(), authToken, "TaskDescriptionActivity", externalId);
            changeVideoReplay();
            changeVideoDialogFragment.dismiss();
        }
    }

    /**
     * Restarts the demo with the current section's example video. The position must be below the
     * section count, or the list lookup throws.
     */
    private void changeVideoReplay() {
        mDemoPlayer.startVodPlay(taskDetailBean.getSections().get(checkStoryboardPosition).getExampleVideo().getUrlPath());
        showDemoBg(checkStoryboardPosition);
        if (isMute) {
            mDemoPlayer.setMute(true);
            isMute = true;
            mDemoCloseVoice.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.mipmap.sound_off, null));
        } else {
            mDemoPlayer.setMute(false);
            isMute = false;
            mDemoCloseVoice.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.mipmap.sound_on, null));
        }
    }

    /**
     * Restarts the main player on a clip, setting its rate and the sticker flag isNotPlayingDemo.
     */
    private void startPlay(String uri) {
        dismissAllStick();//取消所有的贴纸
        mMainPlayer.pause();
        mMainPlayer.startVodPlay(uri);

        // With 5 sections, position 5 and mSpeedFlag 1.5, the rate becomes 1.5. Position 2 plays
        // at rate 1 whatever the flag is.
        if (checkStoryboardPosition == taskDetailBean.getSections().size() && mSpeedFlag != 0) {//点击的是片尾并且片尾等比加速了不为0
            mMainPlayer.setRate(mSpeedFlag);
        } else {
            mMainPlayer.setRate(1);
        }
        // The shoot slot and sections without stickers always leave isNotPlayingDemo false.
        if (checkStoryboardPosition < taskDetailBean.getSections().size()) {
            ArrayList<UGCTaskDetailSticker> list = taskDetailBean.getSections().get(checkStoryboardPosition).getStickerList();
            if (list != null && list.size() > 0) {
                String str = localPath + checkStoryboardPosition + ".mp4";
                File file = new File(str);
                isNotPlayingDemo = file.exists();//userRecordUrls里面的数据
            } else {
                isNotPlayingDemo = false;
            }
        } else {
            isNotPlayingDemo = false;
        }
    }

    /**
     * Does nothing when no image is stored for the position, leaving the previous background in
     * place.
     */
    private void showDemoBg(int position) {
        if (voicePic != null && position < voicePic.size() && voicePic.get(position) != null) {
            Glide.with(this).load(voicePic.get(position).getUrlPath()).into(ivSectionBg);
        }
    }

    private void restartPlay() {
        if (mMainPlayer != null) {
            mMainPlayer.resume();
        }
    }

    /**
     * True while any of the three progress dialogs is visible.
     */
    private boolean isCompose() {
        if (myProgressDialog != null && myProgressDialog.isShowing()) {
            return true;
        }
        if (uploadFragmentVideoProgress != null && uploadFragmentVideoProgress.isShowing()) {
            return true;
        }
        return mProgressDialog != null && mProgressDialog.isShowing();
    }

    /**
     * On return, keeps the main player paused while a dialog or any progress dialog shows, and the
     * demo paused while a dialog or myProgressDialog shows. It then re-checks storage permissions.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (mMainPlayer != null) {
            if (compareShow) {
                mMainPlayer.pause();
            } else {
                if (isCompose()) {
                    mMainPlayer.pause();
                }
            }
        }
        if (mDemoPlayer != null) {
            if (compareShow) {
                mDemoPlayer.pause();
            } else {
                if (myProgressDialog != null && myProgressDialog.isShowing()) {
                    mDemoPlayer.pause();
                }
            }
        }

        /*
         * 判断是否获取存储权限...
         * */
        List<String> tipsName = new ArrayList<>();

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            tipsName.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            tipsName.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        // Both permissions granted while the settings popup is still open means they were granted
        // from the settings screen, so the popup closes and data loads.
        if (tipsName.size() == 0 && mPopupSettings != null && mPopupSettings.isShowing()) {
            mPopupSettings.dismiss();
            mPopupSettings = null;
            initData();
        }

        // A positive AppConstants.xhsBindTime makes resume dismiss the shared loading dialog.
        if (AppConstants.xhsBindTime > 0) {
            LoadingDialog.getInstance(this).dismissDialog();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // hidPopupView runs each time the activity leaves the foreground.
        hidPopupView();
    }

    /**
     * 取消后台任务并关闭页面
     */
    private void back() {
        // Each task is cancelled with interruption allowed.
        if (taskList.size() > 0) {
            for (int i = 0; i < taskList.size(); i++) {
                taskList.get(i).cancel(true);
            }
        }
        if (isViewComposeVideoStart) {
            composeVideoEnd();
        }
        finish();
        TrackingEvent.tracking(mContext, Trakings.app_task_detail_return.getEventId(),
                Trakings.app_task_detail_return.getEventName(), authToken, "TaskDescriptionActivity", externalIdSource);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // back() finishes the activity, and the key still goes to super for default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 监听播放事件...
     */
    @Override
    public void onPlayEvent(ExoPlayer player, int event, Bundle param) {
        // Player events are acted on only while the compare layout is visible, keeping the demo
        // player in step with the main player.
        if (mDemoCompareLayout != null && mDemoCompareLayout.getVisibility() == View.VISIBLE) {
            if (mMainPlayer.getExoPlayer() == player) {
                switch (event) {
                    // Whichever player reports 2021 first holds until its partner is ready. The
                    // partner reaching 2021 then starts the first player, so playback begins only
                    // when both are ready.
                    case 2021:
                        if (!mDemoPlayer.getPlayReady()) {
                            player.setPlayWhenReady(false);
                        } else {
                            isPlayBegin = true;
                            mDemoPlayer.getExoPlayer().setPlayWhenReady(true);
                        }
                        break;
                    case 2018:
                        //主视图暂停，手动暂停demo失败的情况
                        mDemoPlayer.getExoPlayer().setPlayWhenReady(false);
                        break;
                    case 2019:
                        // Restarts the demo whenever the main player reports 2019.
                        mDemoPlayer.getExoPlayer().setPlayWhenReady(true);
                        break;
                    case 2020:
                        // Seeks the demo to the position carried under "EVT_PLAY_SEEK" in the
                        // event bundle.
                        if (param != null) {
                            long pos = param.getLong("EVT_PLAY_SEEK");
                            mDemoPlayer.getExoPlayer().seekTo(pos);
                        }
                        break;
                    case 2016:
                        // Checks stickers against the main player's current time.
                        checkStick(mMainPlayer.getCurrentPlaybackTime());
                        break;
                }
            } else if (mDemoPlayer.getExoPlayer() == player) {
                // The demo player only takes part in the 2021 readiness handshake.
                if (event == 2021) {
                    if (!mMainPlayer.getPlayReady()) {
                        player.setPlayWhenReady(false);
                    } else {
                        isPlayBegin = true;
                        mMainPlayer.getExoPlayer().setPlayWhenReady(true);
                    }
                }
            }
        }
    }

    /**
     * 是否有存储权限（6.0以上），没权限则弹框请求
     */
    private boolean hasPermission() {
        // Below Android 6.0 the method returns true with no check.
        boolean ret = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0以上

            /*
             * 判断是否获取存储权限...
             * */
            List<String> tipsName = new ArrayList<>();

            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                tipsName.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                tipsName.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            if (tipsName.size() == 0) {
                ret = true;
            } else {
                ret = false;
                // Missing permissions are requested with code 100, and the method returns false
                // while the request is pending.
                ActivityCompat.requestPermissions(this, tipsName.toArray(new String[0]), 100);
                // The tips dialog appears 200 ms after the request, and only while its showsDialog
                // flag is still set. onRequestPermissionsResult clears that flag, so an answer
                // within 200 ms keeps the dialog from appearing.
                new Handler().postDelayed(() -> {
                    if (autoTipsDialog.getShowsDialog()) {
                        autoTipsDialog.show(getSupportFragmentManager(), "授权弹框提示");

                        autoTipsDialog.setTips(tipsName);
                    }
                }, 200);
            }
        }
        return ret;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Turns off the delayed tips dialog and closes it if it is already up.
        autoTipsDialog.setShowsDialog(false);
        if (autoTipsDialog.getDialog() != null && autoTipsDialog.getDialog().isShowing()) {
            autoTipsDialog.dismiss();
        }
        if (grantResults.length == 0) {
            return;
        }
        // The decision rests on grantResults[0] only, the first permission in the request.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            initData();

            /*
             *  权限全部成功后再检测一次，如果可以再拍摄，取消弹框！
             * */
            if (mPopupSettings != null && mPopupSettings.isShowing()) {
                mPopupSettings.dismiss();
                mPopupSettings = null;
            }

        } else {
            // On denial, the settings popup replaces mPopupWindow, which is dismissed and cleared.
            showPopUpPermissionSettings();
            if (mPopupWindow != null && mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
                mPopupWindow = null;
            }
        }
    }

    //跳转到权限设置界面
    private void showPopUpPermissionSettings() {
        // Both buttons route their clicks to this activity's onClick.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pupopview_permission_settings, null);
        TextView mNo = contentView.findViewById(R.id.no_settings);
        AppCompatButton mGo = contentView.findViewById(R.id.go_settings);
        mNo.setOnClickListener(this);
        mGo.setOnClickListener(this);
        showPopupSettingsView(contentView);
    }

    private void showPopupSettingsView(View view) {
        // 295 dp is converted to pixels for the width, and the popup is centred on the decor view
        // with a y offset of 10.
        mPopupSettings = new CommonPopuWindow.Builder(this)
                .setView(view)
                .setWidthAndHeight(AndroidUtil.dip2px(this, 295), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(0.3f)
                .setAnimationStyle(R.style.popWindow_animation)
                .create();
        mPopupSettings.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 10);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returns false, consuming the touch without dispatch, while the settings popup is
        // showing.
        return mPopupSettings == null || !mPopupSettings.isShowing() ?
                super.dispatchTouchEvent(ev) : false;
    }

    /**
     * Handles a finished join, with the output size deciding between retrying, warning the user or
     * accepting the result.
     */
    public void afterTxVideoJoined(String outputPath) {
        if (!isDestroyed()) {//finish直接return掉
            MediaInformation mediaInformation = FFprobe.getMediaInformation(outputPath);//获取视频信息,文件存在，时长都是0，所以不能说视频存在就可以播放
            // A missing size, or a size of 200000 bytes or less, counts as failure. For example,
            // "150000" fails and "350000" passes.
            if (mediaInformation == null || TextUtils.isEmpty(mediaInformation.getSize()) || Long.parseLong(mediaInformation.getSize()) <= 200000) {//合成视频失败:
                // A failed speed-adjusted join only shows a toast. Other failures fall back to
                // remoteComposeVideo.
                if (mSpeedFlag != 1 && taskDetailBean.isSpeedAdjustFlag()) {//有等比加速并且有变速
                    ToastUtils.showLong("视频倍速合成失败，请重试");
                } else {
                    remoteComposeVideo();
                }
            } else {//可以播放
                // The path is appended before addSlices and clickStoryboard so that the newly
                // selected slot already has a clip.
                userRecordUrls.add(outputPath);
                addSlices();
                clickStoryboard(videoStoryboardAdapter.getNextNum());

                // After a speed-adjusted join the rate goes back to 1, the player stops and
                // judgeComposeVideo runs again.
                if (mSpeedFlag != 1 && taskDetailBean.isSpeedAdjustFlag()) {
                    //重置拼接速度
                    mSpeedFlag = 1;
                    if (mMainPlayer != null) {
                        mMainPlayer.setRate(1);
                        mMainPlayer.stop();
                    }
                    judgeComposeVideo();
                }
                composeVideoStart();
            }
        }
    }

    public void ffmpegExcuteProgress(int videoProgress) {
        // The dialog that isCut selects must already exist when progress arrives.
        if (isCut) {
            cutProgressDialog.setProgress(videoProgress);
        } else {
            myProgressDialog.setProgress(videoProgress);
        }
    }

    /**
     * Resumes both players and deletes the partial output when a path is given.
     */
    public void ffmpegExcuteCancel(String path) {
        restartPlay();
        mDemoPlayer.resume();
        if (path != null) {
            FileUtil.deleteMyFile(path);
        }
    }

    @Override
    protected void onDestroy() {
        VideoCompileUtil.setCompileListener(null);
        // Pending handler work is dropped before the temporary directories are deleted, so no
        // queued message runs against removed files.
        if (mFFhandler != null) {
            mFFhandler.removeCallbacksAndMessages(null);
        }
        if (mStickHandler != null) {
            mStickHandler.removeCallbacksAndMessages(null);
        }
        // Removes the "ms" and "joinedMusic" working directories under AppConstants.sdcardDir.
        FileUtil.deleteLocalFile(AppConstants.sdcardDir + File.separator + "ms");
        FileUtil.deleteLocalFile(AppConstants.sdcardDir + File.separator + "joinedMusic");
        super.onDestroy();
        // Unregisters from EventBus, and from the receiver when one is set.
        EventBus.getDefault().unregister(this);

        if (douYinAuthoReceiver != null) {
            unregisterReceiver(douYinAuthoReceiver);
        }
    }

    /*
     * Takes a task's recorded section clips through to a published video. Clip paths collect in
     * userRecordUrls. videoComposition either starts a transition pass or asks the view model to build
     * an ffmpeg merge. When a local join fails, joinFail falls back to remoteComposeVideo, which
     * uploads clips starting from section 0. PublishVideo saves per-section copies, may re-time the
     * last clip with ffmpeg, and then sends that last clip to a proxy record, an edit detail screen or
     * the publish screen. Sticker overlays are sized per section by addStickData and switched during
     * playback by checkStick through a handler, while tip and share popups share mPopupWindow and a
     * delayed handler message.
     */
    /**
     * Task detail screen that receives player callbacks, clicks, compare/change video dialog results
     * and progress dialog cancels. Most work runs asynchronously through fFmpegTask and the view
     * model, so the flag fields below choose which branch each callback takes.
     */

    /**
     * Stops the running ffmpeg job for path before any dialog change. The progress is reset to 0
     * before dismissing, so a reused dialog does not open at the old value.
     */
    private void joinFail(String join_fail_msg, String path) {
        ffmpegExcuteCancel(path);
        if (isCut) {
            if (cutProgressDialog != null && cutProgressDialog.isShowing()) {
                cutProgressDialog.dismiss();
            }
        } else {
            if (myProgressDialog != null && myProgressDialog.isShowing()) {
                myProgressDialog.setProgress(0);
                myProgressDialog.dismiss();
            }
            remoteComposeVideo();
        }
    }

    /**
     * Requires userRecordUrls and taskStoryBoardBeanList to be non-empty, because index 0 is read
     * with no check. With 3 clips, 1 < 3 gives mLastFragmentFlag 0; with a single clip, 1 < 1 is
     * false and gives 1.
     */
    private void remoteComposeVideo() {
        if (taskDetailBean.isMsTransFlag()) {
            tranType = 1;
            transitionVideo();
        } else {
            mFragmentSortId = 0;
            boolean lastFlag = (mFragmentSortId + 1) < userRecordUrls.size();
            if (lastFlag) {
                mLastFragmentFlag = 0;
            } else {
                mLastFragmentFlag = 1;
            }
            uploadFragmentVideo(userRecordUrls.get(mFragmentSortId), taskStoryBoardBeanList.get(mFragmentSortId).getSectionId(), mFragmentSortId);
        }
    }

    /**
     * Cancel pressed on a progress dialog. In the transition case, the look-film button is
     * re-enabled and playback of both players is restored.
     */
    @Override
    public void onCancel(View view) {
        if (isTransition) {
            isTransition = false;
            btLookFilm.setEnabled(true);
            if (mStreamingContext != null) {
                mStreamingContext.stop();
            }
            restartPlay();
            mDemoPlayer.resume();
        } else {
            if (iVideoJoinInterface != null) {
                iVideoJoinInterface.cancleJoin();
                myProgressDialog.dismiss();
            }
        }
    }

    /**
     * 视频合成
     */
    private void videoComposition() {
        // The compose event is tagged with externalId, while the publish event later uses
        // externalIdSource.
        TrackingEvent.tracking(mContext, Trakings.app_task_detail_compose.getEventId(), Trakings.app_task_detail_compose.getEventName(), authToken, "TaskDescriptionActivity", externalId);

        // Playback is paused before either path starts, so the preview does not run during
        // processing.
        pauseVideo();
        if (taskDetailBean.isMsTransFlag()) {
            tranType = 0;
            transitionVideo();
        } else {
            viewModel.loadTramformCommand(taskDetailBean, userRecordUrls, bgmUrl, bgImageUrl, taskStoryBoardBeanList, fFmpegTask, taskNoNeedShootBeanList, materialBeanArrayList, memberTaskId);
        }
    }

    /**
     * 发布视频
     */
    private void PublishVideo() {
        // A fast repeat tap returns here with nothing saved or published.
        if (!AntiClickUtils.isFastClick()) return;

        // 如果有收藏单个分镜拍需要保存的视频
        if (AppConstants.childrenMemberTasks.size() > 1) {
            List<CollectionTaskEntity> taskEntityList = new ArrayList<>();
            // Loops over sections, not over childrenMemberTasks. Every entity takes its end time
            // from the first child. The path is localPath with the index and .mp4 appended
            // directly, so section 2 gives localPath + "2.mp4".
            for (int i = 0; i < taskDetailBean.getSections().size(); i++) {
                CollectionTaskEntity collectionTaskEntity = new CollectionTaskEntity();

                collectionTaskEntity.setPath(localPath + i + ".mp4");
                collectionTaskEntity.setEndTime(AppConstants.childrenMemberTasks.get(0).getEndTime());
                collectionTaskEntity.setMemberTaskId(memberTaskId);
                collectionTaskEntity.setMaterialId(taskDetailBean.getSections().get(i).getPreviewHiddenVideo().getId());
                taskEntityList.add(collectionTaskEntity);
            }
            db.getCollectionTaskDao().insertList(taskEntityList);
        }


        if (taskDetailBean.isMsTransFlag()) {
            // Removes this member task's transition working folder under sdcardDir/zex/local
            // before publishing.
            File fileDir = new File(AppConstants.sdcardDir + File.separator + "zex" + File.separator + "local" + File.separator + memberTaskId + "transition");
            if (fileDir.exists()) {
                FileUtil.deleteLocalFile(fileDir.getPath());
            }
        }

        // 倍速合成
        if (taskDetailBean.isSpeedAdjustFlag() && mSpeedFlag != 1) {
            pauseVideo();
            myProgressDialog.setMessage("视频倍速合成中，请稍后...");
            myProgressDialog.show();
            myProgressDialog.setProgress(0);
            // The cancel button is blanked and made unclickable, so the speed pass cannot be
            // cancelled from this dialog.
            TextView mBtCancle = myProgressDialog.findViewById(R.id.dialog_common_negative);
            if (mBtCancle != null) {
                mBtCancle.setText("");
                mBtCancle.setClickable(false);
            }
            if (!new File(AppConstants.zex_cache_speed_dir).exists()) {
                new File(AppConstants.zex_cache_speed_dir).mkdirs();
            }
            // Fixed output name, so each speed pass overwrites the previous result.
            String speedVideo = AppConstants.zex_cache_speed_dir + "1000.mp4";
            float duration = fFmpegTask.getVideoDuration(userRecordUrls.get(userRecordUrls.size() - 1));

            // Video timestamps are scaled by 1/speed and audio is re-timed by atempo at the same
            // factor. At speed 2.0 this gives setpts=0.5*PTS and atempo=2.0, and a 10 s clip is
            // expected to become 5 s, which is the length passed along with the command.
            String speedCmd = "-hide_banner -y -i " + userRecordUrls.get(userRecordUrls.size() - 1) +
                    " -filter_complex \"[0:v]setpts=" + (1 / mSpeedFlag) + "*PTS[vout];[0:a]atempo=" +
                    mSpeedFlag + "[aout]\" -map [vout] -map [aout] -c:v libx264 -crf 21 " +
                    "-c:a aac -b:a 96k -y " + speedVideo;
            fFmpegTask.excuteFFmpegCmdAsync(speedCmd, duration / mSpeedFlag);
            // Returns before the thumbnail and navigation steps, so those steps do not run in this
            // call.
            return;
        }

        String imagePath = viewModel.getVideoThumb(userRecordUrls.get(0), memberTaskId);
        // Without a thumbnail, nothing is published and no message is shown.
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        if (isViewComposeVideoStart) {
            composeVideoEnd();
        }
        //发布视频
        if (isProxy) {
            proxyRecord(userRecordUrls.get(userRecordUrls.size() - 1), imagePath);
        } else if (taskDetailBean.isEditFlag()) {
            // The edit route sends the thumbnail as the cover only when a custom cover is allowed.
            // Otherwise it sends an empty string, and the thumbnail still goes as ImgFirstFrame.
            // The screen is opened with request code 1.
            String coverUrl = taskDetailBean.isUseDiyCoverFlag() ? imagePath : "";
            int oldVideoId = SPUtils.getInstance("spUtils_task").getInt("oldVideoId");
            ARouter.getInstance().build("/task/TaskRecommendVideoDetailsActivity")
                    .withInt("taskId", taskId).withInt("videoId", taskDetailBean.getMemberTaskId()).withInt("oldVideoId", oldVideoId)
                    .withString("taskName", taskName).withString("videoUrl", userRecordUrls.get(userRecordUrls.size() - 1))
                    .withString("videoCover", coverUrl).withString("ImgFirstFrame", imagePath)
                    .withInt("composJobId", mComposeJobId).withBoolean("editFlag", true).withParcelableArrayList("stickerList", (ArrayList) taskDetailBean.getEditStickerList())
                    .navigation(this, 1);
        } else {
            ARouterMap.JumpToVideoPublishActivity(taskId, memberTaskId, surplusNum, mComposeJobId,
                    taskName, imagePath, userRecordUrls.get(userRecordUrls.size() - 1), this);

            TrackingEvent.tracking(mContext, Trakings.app_task_detail_publish.getEventId(), Trakings.app_task_detail_publish.getEventName(), authToken, "TaskDescriptionActivity", externalIdSource);
        }

    }

    /**
     * 合成开始
     */
    private void composeVideoStart() {
        isViewComposeVideoStart = true;
        startViewTime = System.currentTimeMillis();
        // The source id joins taskId, "_merge_video_" and the main player's current time, for
        // example 12_merge_video_3.5.
        String sourceId = taskId + "_merge_video_" + mMainPlayer.getCurrentPlaybackTime();
        TrackingEvent.tracking(mContext, Trakings.app_video_compose_start.getEventId(), Trakings.app_video_compose_start.getEventName(), authToken, "TaskDescriptionActivity", sourceId);
    }

    /**
     * 合成结束
     */
    private void composeVideoEnd() {
        isViewComposeVideoStart = false;
        endViewTime = System.currentTimeMillis();
        // Elapsed milliseconds converted to seconds. A start at 1000 ms and an end at 3500 ms
        // gives 2.5.
        stayViewTime = (endViewTime - startViewTime) / 1000f;
        String sourceId = taskId + "_merge_video_" + mMainPlayer.getCurrentPlaybackTime() + "_" + stayViewTime;
        TrackingEvent.tracking(mContext, Trakings.app_video_compose_end.getEventId(), Trakings.app_video_compose_end.getEventName(), authToken, "TaskDescriptionActivity", sourceId);
    }

    // 添加贴纸
    private void addStickData(int sectionPosition) {

        if (stickImgBeans != null) {
            // Old stickers are cleared even when the layout or section is missing, so checkStick
            // then has nothing to show.
            stickImgBeans.clear();
        }

        if (mStickLayout != null) {
            if (sectionPosition < taskStoryBoardBeanList.size() && taskStoryBoardBeanList != null) {
                if (taskStoryBoardBeanList != null && taskStoryBoardBeanList.size() > 0) {
                    if (taskStoryBoardBeanList.get(sectionPosition).getStickerList() != null) {
                        for (UGCTaskDetailSticker stickerImageBean : taskStoryBoardBeanList.get(sectionPosition).getStickerList()) {
                            stickImgBeans.add(stickerImageBean);
                        }

                        RelativeLayout.LayoutParams stickParam;
                        // When the layout already matches the design width, the design size is
                        // used as is. Otherwise the height is scaled by layoutWidth /
                        // defaultWidth, rounded up to 2 decimals. For a 720x1280 design in a 1000
                        // px layout, 1.3888 becomes 1.39 and the height becomes 1779. An
                        // unmeasured layout with width 0 gives a 0 by 0 overlay.
                        if (mStickLayout.getWidth() == ((int) taskStoryBoardBeanList.get(sectionPosition).getPosition().getDefault_width())) {
                            stickParam = new RelativeLayout.LayoutParams(
                                    (int) taskStoryBoardBeanList.get(sectionPosition).getPosition().getDefault_width(),
                                    (int) taskStoryBoardBeanList.get(sectionPosition).getPosition().getDefault_height());
                        } else {
                            stickParam = new RelativeLayout.LayoutParams(
                                    mStickLayout.getWidth(),
                                    (int) ((taskStoryBoardBeanList.get(sectionPosition).getPosition().getDefault_height()) *
                                            (new BigDecimal(mStickLayout.getWidth()).divide(new BigDecimal(taskStoryBoardBeanList.get(sectionPosition).getPosition().getDefault_width()), 2, BigDecimal.ROUND_UP).doubleValue())));
                        }
                        // Centering keeps the scaled overlay over the middle of the video area.
                        stickParam.addRule(RelativeLayout.CENTER_IN_PARENT);
                        mStickLayout.setLayoutParams(stickParam);
                    }
                }
            }
        }
    }

    /**
     * 检查时间是否是在贴纸显示时间内
     */
    private void checkStick(float currentTime) {
        // 播放示例视频时，不检查贴纸
        if (!isNotPlayingDemo) {
            return;
        }

        if (stickImgBeans != null && stickImgBeans.size() > 0) {
            // Nothing is sent until isPlayBegin is set. Once set, every call sends a message for
            // every sticker, so the handler always gets the full current state.
            if (stickImgBeans != null && stickImgBeans.size() > 0 && isPlayBegin) {
                for (int i = 0; i < stickImgBeans.size(); i++) {
                    Message msg = mStickHandler.obtainMessage();
                    if (mMainPlayer == null) {
                        continue;
                    }
                    // The start is inclusive and the end exclusive. For a sticker from 2.0 to 5.0,
                    // time 4.9 sends 1000 and time 5.0 sends 2000. When getStartTimeVal is set,
                    // getEndTimeVal is read too, with no null check.
                    if (stickImgBeans.get(i).getStartTimeVal() != null) {
                        double time = currentTime;
                        if (time >= stickImgBeans.get(i).getStartTimeVal().doubleValue() && time < stickImgBeans.get(i).getEndTimeVal().doubleValue()) {
                            msg.what = 1000;
                        } else {
                            msg.what = 2000;
                        }
                    } else {
                        if (currentTime >= stickImgBeans.get(i).getStartTime() && currentTime < stickImgBeans.get(i).getEndTime()) {
                            msg.what = 1000;
                        } else {
                            msg.what = 2000;
                        }
                    }

                    Bundle bundle = new Bundle();
                    bundle.putInt("flag", i);
                    msg.setData(bundle);
                    mStickHandler.sendMessage(msg);
                }
            }
        }
    }

    // 显示全屏分享弹框
    private void showPopUpShareView(int shareFlag) {

        this.shareFlag = shareFlag;

        View shareView;
        // shareFlag 1 picks the friends layout, and any other value picks the other share layout.
        if (shareFlag == 1) {
            shareView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_share_wechat_friends, null);
        } else {
            shareView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_share_wechat, null);
        }
        ImageView shareCloseDialog = shareView.findViewById(R.id.share_close_dialog);
        Button shareChangeText = shareView.findViewById(R.id.share_change_text);
        AppCompatButton shareCircleFriend = shareView.findViewById(R.id.share_circle_of_friends);
        shareDialogText = shareView.findViewById(R.id.share_dialog_text);

        // The first title is both shown and copied to the clipboard. With no titles, the text
        // keeps its layout default and nothing is copied.
        if (taskTitleBeanList != null && taskTitleBeanList.size() != 0) {
            String s = taskTitleBeanList.get(0).getName();
            shareDialogText.setText(s);
            FileUtil.copyContentToClipboard(s, mContext);
        }
        // All three buttons go to this activity's onClick, which can tell the dialog apart through
        // the stored shareFlag.
        shareCloseDialog.setOnClickListener(TaskDescriptionActivity.this);
        shareChangeText.setOnClickListener(TaskDescriptionActivity.this);
        shareCircleFriend.setOnClickListener(TaskDescriptionActivity.this);
        showPopupView(shareView);
    }

    // 分享视频分享弹框
    private void showPopupView(View view) {
        // 创建弹窗
        mPopupWindow = new CommonPopuWindow.Builder(this)
                .setView(view).setWidthAndHeight(AndroidUtil.dip2px(this, 295), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(0.3f).setAnimationStyle(R.style.popWindow_animation).create();
        // The popup is centered on the whole window, 295 dp wide and shifted down 10 px.
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 10);
    }

    // 显示提示语弹框
    private void showPopupView(String tipMsg, View anchorView) {
        if (anchorView != null) {
            // Any earlier popup is closed first, because mPopupWindow holds only one reference.
            hidPopupView();
            View view = LayoutInflater.from(mContext).inflate(R.layout.popupview_tip_layout, null);
            TextView tvTip = view.findViewById(R.id.tv_tip);
            tvTip.setText(tipMsg);
            // 创建弹窗
            int[] location = new int[2];
            anchorView.getLocationOnScreen(location);
            mPopupWindow = new CommonPopuWindow.Builder(mContext)
                    .setView(view)
                    .setBackGroundLevel(1.0f)
                    .setAnimationStyle(R.style.popWindow_animation)
                    .create();
            int leftOff = AndroidUtil.dip2px(mContext, 162);
            // Placed 162 dp left of the anchor's left edge and 10 dp below its top. This relies on
            // getLocationOnScreen filling location with x and y.
            mPopupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, location[0] - leftOff, location[1] + AndroidUtil.dip2px(mContext, 10));

            Message msg = mFFhandler.obtainMessage();
            msg.what = 600;
            // Message 600 is delayed by 2500 ms so the tip can be closed without user action.
            mFFhandler.sendMessageDelayed(msg, 2500);
        }
    }

    // 隐藏提示弹框
    private void hidPopupView() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            // The pending 600 is dropped together with the popup, so a timer queued for this popup
            // is not delivered later. It is removed only when a popup was showing.
            mFFhandler.removeMessages(600);
        }
    }

    // 显示引导弹框
    private void showRecordNextTip() {
        hidPopupView();
        mPopupWindow = new CommonPopuWindow.Builder(mContext)
                .setView(R.layout.popup_tip_next_record)
                .setBackGroundLevel(1.0f)
                .setAnimationStyle(R.style.popWindow_animation)
                .create();
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Uses the same 2500 ms message 600 as the anchored tip.
        Message msg = mFFhandler.obtainMessage();
        msg.what = 600;
        mFFhandler.sendMessageDelayed(msg, 2500);
    }

    /**
     * 从相册选择视频
     */
    private void chooseVideo(int requestCode) {
        if (!AntiClickUtils.isFastClick()) return;
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "video/*");
        startActivityForResult(intent, requestCode);
    }

    /**
     * 开始裁剪一个预览视频
     */
    private void startCutVideo(String inputPath, long difTime, int fragmentId) {
        GetVideoDuration.VideoInfo videoInfo = GetVideoDuration.getVideoInfo(inputPath);

        if (videoInfo != null) {
            // Duration is in milliseconds and is clamped to difTime. A 12000 ms clip with difTime
            // 8000 is cut to 8000 ms, which is passed to ffmpeg as 8 s.
            long duration = Long.valueOf(videoInfo.getDuration());
            String pathPath = getApplicationContext().getExternalFilesDir(null) + File.separator + "zex" + File.separator + "local" + File.separator + memberTaskId;
            File pathFile = new File(pathPath);
            if (!pathFile.exists()) {
                pathFile.mkdirs();
            }
            cutVideoPath = pathPath + File.separator + fragmentId + ".mp4";
            File cutVideo = new File(cutVideoPath);
            duration = duration > difTime ? difTime : duration;
            cutProgressDialog.show();
            cutProgressDialog.setProgress(0);
            String cutStartTime = "00:00:00";
            String cutStopTime = TimeUtil.getSecondTimeString(duration);
            String cutCmd;
            // An existing clip for this fragment is not overwritten. The new cut goes to
            // fragmentId + "temp.mp4", while cutVideoPath still names the original file. The
            // picked path is quoted, so a space in it stays inside the one argument.
            if (cutVideo.exists()) {
                cutCmd = "-hide_banner -ss " + cutStartTime + " -t " + cutStopTime + " -i \"" + inputPath + "\" -c copy " + pathPath + File.separator + fragmentId + "temp.mp4";
            } else {
                // "-c copy" copies the streams without re-encoding, starting at 00:00:00.
                cutCmd = "-hide_banner -ss " + cutStartTime + " -t " + cutStopTime + " -i \"" + inputPath + "\" -c copy " + cutVideoPath;
            }
            // Set just before the job starts, so a failure reported through joinFail only closes
            // the cut dialog.
            isCut = true;
            fFmpegTask.excuteFFmpegCmdAsync(cutCmd, duration / 1000f);
        } else {
            ToastUtils.showShort("请选择视频上传");
        }
    }

    /*
     * Runs the task screen where a user's storyboard clips are either stitched locally or uploaded one
     * by one for the server to compose. After that, the composed video is downloaded, checked against
     * a hash and handed on for publishing. Stickers are laid over the player inside mStickLayout,
     * placed from percentage coordinates, and tracked by index in imageViews so that each is added
     * once and can be removed later. Uploads walk userRecordUrls in order through mFragmentSortId, and
     * after the last clip the view model is asked to start composition; polling and download follow.
     * userRecordUrls and the storyboard adapter are kept in step: when localPath + "101.mp4" is
     * discarded, an entry past the sections is removed from both together.
     */
    /**
     * @Describe 任务说明与参与的Activity
     */

    /**
     * 根据不同的贴图的缩放旋转的一系列动作展示贴图
     *
     * @param index 贴图的位置
     */
    private void showStick(int index) {
        // Nothing happens if this index is already shown, lies outside stickImgBeans, or has no
        // local file, so calling it again for the same index is harmless.
        if (!imageViews.containsKey(index)) {
            if (stickImgBeans != null && index < stickImgBeans.size()) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(mStickLayout.getWidth(), mStickLayout.getHeight());
                //根据宽度，高度和其左上角的坐标计算其居中的x跟y轴的坐标
                ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(mStickLayout.getLayoutParams());
                // Positions are percentages of the layout size, e.g. posX 25 on an 800 px width
                // gives 25 * 800 / 100 = 200.0, rounded up at one decimal, so intValue is 200.
                marginLayoutParams.leftMargin = (stickImgBeans.get(index).getPosX().multiply(BigDecimal.valueOf(mStickLayout.getWidth())).divide(BigDecimal.valueOf(100), 1, BigDecimal.ROUND_UP)).intValue();
                marginLayoutParams.topMargin = (stickImgBeans.get(index).getPosY().multiply(BigDecimal.valueOf(mStickLayout.getHeight())).divide(BigDecimal.valueOf(100), 1, BigDecimal.ROUND_UP)).intValue();
                // Copies the computed margins; each view below gets layoutParams and then
                // layoutParams1 straight after, so only layoutParams1 stays in effect.
                RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(marginLayoutParams);
                //根据贴图大小设置大小
                layoutParams1.height = (stickImgBeans.get(index).getPosH().multiply(BigDecimal.valueOf(mStickLayout.getHeight()))).divide(BigDecimal.valueOf(100), 1, BigDecimal.ROUND_UP).intValue();
                layoutParams1.width = (stickImgBeans.get(index).getPosW().multiply(BigDecimal.valueOf(mStickLayout.getWidth()))).divide(BigDecimal.valueOf(100), 1, BigDecimal.ROUND_UP).intValue();
                int stickerId = stickImgBeans.get(index).getStickerId();
                if (materialLocalUrls.containsKey(stickerId)) {
                    String path = materialLocalUrls.get(stickerId);
                    // Takes the text after the last dot; with no dot, lastIndexOf is -1 and the
                    // whole path is used. The checks below use contains, not equals.
                    String suffix = path.substring(path.lastIndexOf(".") + 1);
                    if (suffix.contains("webp")) {
                        // WebP files go through a Fresco drawee with animation autoplay and
                        // centre-crop scaling.
                        SimpleDraweeView imageView = new SimpleDraweeView(mContext);
                        imageView.setLayoutParams(layoutParams);
                        imageView.setLayoutParams(layoutParams1);
                        imageView.setPivotX(layoutParams1.width / 2);
                        imageView.setPivotY(layoutParams1.height / 2);
                        imageView.setRotation(stickImgBeans.get(index).getRotate());
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        Uri uri = Uri.fromFile(new File(path));
                        imageView.setController(Fresco.newDraweeControllerBuilder()
                                .setUri(uri)
                                .setAutoPlayAnimations(true)
                                .build());
                        mStickLayout.addView(imageView);
                        // Recording the index here is what makes later calls skip this sticker and
                        // lets dismissStick find the view.
                        imageViews.put(index, imageView);
                    } else if (suffix.contains("gif")) {
                        // GIFs are decoded with GifDrawable; if reading throws, the drawable stays
                        // null and the view shows nothing.
                        GifImageView gifImageView = new GifImageView(this);
                        GifDrawable gifDrawable = null;
                        try {
                            gifDrawable = new GifDrawable(path);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        gifImageView.setImageDrawable(gifDrawable);
                        gifImageView.setLayoutParams(layoutParams);
                        gifImageView.setLayoutParams(layoutParams1);
                        gifImageView.setPivotX(layoutParams1.width / 2);
                        gifImageView.setPivotY(layoutParams1.height / 2);
                        gifImageView.setRotation(stickImgBeans.get(index).getRotate());
                        gifImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        mStickLayout.addView(gifImageView);
                        imageViews.put(index, gifImageView);
                    } else {
                        // Other formats load through Glide with the disk and memory caches
                        // bypassed, so each load reads the file at path again.
                        ImageView imageView = new ImageView(this);
                        Glide.with(this).load(path).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(imageView);
                        imageView.setLayoutParams(layoutParams);
                        imageView.setLayoutParams(layoutParams1);
                        imageView.setPivotX(layoutParams1.width / 2);
                        imageView.setPivotY(layoutParams1.height / 2);
                        imageView.setRotation(stickImgBeans.get(index).getRotate());
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        mStickLayout.addView(imageView);
                        imageViews.put(index, imageView);
                    }
                }
            }
        }
    }

    /**
     * 销毁所有贴图
     */
    private void dismissAllStick() {
        if (mStickLayout != null && imageViews != null) {
            for (int i = 0; i < imageViews.size(); i++) {
                mStickLayout.removeView(imageViews.get(i));
                imageViews.remove(i);
            }
            // After the loop the map is cleared and every child of mStickLayout is removed, so no
            // sticker view stays whatever keys the map held; isPlayBegin is reset with them.
            imageViews.clear();
            mStickLayout.removeAllViews();
            isPlayBegin = false;
        }
    }

    /**
     * 销毁贴图
     *
     * @param flag 贴图的位置
     */
    private void dismissStick(int flag) {
        // flag is the sticker index used as the key in showStick; an index that is not shown is
        // ignored.
        if (imageViews.get(flag) != null && mStickLayout != null) {
            mStickLayout.removeView(imageViews.get(flag));
            imageViews.remove(flag);
        }
    }

    /**
     * 上传分镜视频
     */
    private void uploadFragmentVideo(String userRecordUrl, int sectionId, int fragmentSortId) {
        pauseVideo();
        // If the local stitched file exists, it is deleted and any trailing entry for it is dropped
        // from the list and the adapter first, so only storyboard clips are uploaded and indices
        // match taskStoryBoardBeanList.
        File prePath = new File(localPath + "101.mp4");
        if (prePath.exists()) {
            if (userRecordUrls.size() > taskDetailBean.getSections().size()) {
                userRecordUrls.remove(userRecordUrls.size() - 1);
            }
            prePath.delete();
            if (videoStoryboardAdapter.getData().size() > taskDetailBean.getSections().size()) {
                videoStoryboardAdapter.remove(videoStoryboardAdapter.getData().size() - 1);
            }
            changeBottomButton(checkStoryboardPosition);
            videoStoryboardAdapter.notifyDataSetChanged();
        }
        mFragmentSortId = fragmentSortId;
        // The skip key joins the two numbers as text, e.g. memberTaskId 12 and sort id 3 give
        // "123".
        String s = memberTaskId + String.valueOf(mFragmentSortId);
        // When the stored value equals the key, this clip is skipped: the index advances, and
        // either composition is requested or the next clip is handled by recursion. With 3 clips
        // and sort id 2 skipped, 3 >= 3, so composition starts.
        if (SPUtils.getInstance().getString(s).equals(s)) {
            mFragmentSortId++;
            if (mFragmentSortId >= userRecordUrls.size()) {
                viewModel.postTaskFragmentCompose(memberTaskId);
            } else {
                // Flags the last upload, e.g. with 3 clips and mFragmentSortId 2, 2 + 1 >= 3 sets
                // the flag.
                if (mFragmentSortId + 1 >= userRecordUrls.size()) {
                    mLastFragmentFlag = 1;
                }
                uploadFragmentVideo(userRecordUrls.get(mFragmentSortId),
                        taskStoryBoardBeanList.get(mFragmentSortId).getSectionId(), mFragmentSortId);
            }
        } else {
            // The dialog cannot be dismissed by the user, and its message shows the clip number
            // starting at 1.
            uploadFragmentVideoProgress = new MyProgressDialog(this);
            uploadFragmentVideoProgress.setTitle("分镜视频上传中");
            uploadFragmentVideoProgress.setMessage("正在上传第" + (fragmentSortId + 1) + "个分镜，请耐心等待...");
            uploadFragmentVideoProgress.setCanceledOnTouchOutside(false);
            uploadFragmentVideoProgress.setCancelable(false);
            uploadFragmentVideoProgress.show();
            uploadFragmentVideoProgress.setProgress(0);
            // The form carries the clip file, memberTaskId, the section id as fragmentId, and the
            // 1-based sort id.
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
            File file = new File(userRecordUrl);
            builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("file/mp4"), file));
            builder.addFormDataPart("memberTaskId", String.valueOf(memberTaskId));
            builder.addFormDataPart("fragmentId", String.valueOf(sectionId));
            builder.addFormDataPart("fragmentSortId", String.valueOf(fragmentSortId + 1));
            ExMultipartBody fileBody = new ExMultipartBody(builder.build(), new ExMultipartBody.UploadProgressListener() {
                @Override
                public void onProgress(long totalSize, long current) {
                    // Converts bytes to a percentage, e.g. 5 MB sent of 20 MB gives 25.
                    long l = current * 100 / totalSize;
                    uploadFragmentVideoProgress.setProgress((int) l);
                }
            });
            // This call only starts the upload; moving on to the next clip is driven by the view
            // model's response handling.
            viewModel.uploadTaskVideo(fileBody);
        }
    }

    /**
     * 远程视频合成中轮询步骤
     */
    private void getTaskFragmentComposeProgress(int jobId) {
        // A new dialog is created only while the flag is 0, so later polls with a non-zero flag
        // keep the existing one.
        if (waitingComposeVideoFlag == 0) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setTitle("视频合成");
            mProgressDialog.setMessage("服务器正在视频合成中，请耐心等待...");
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
        }
        if (btLookFilm != null) {
            btLookFilm.setEnabled(true);
        }
        // Each call makes a single progress request; repeated polling comes from calling this
        // method again.
        viewModel.getTaskFragmentComposeProgress(jobId);
    }

    /**
     * 远程视频合成完成后下载合成视频
     */
    public void downLoadComposeVideo(String jobUrl, String code) {
        // Closes the composition dialog before the download dialog replaces it.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        downloadFragmentVideoProgress = new MyProgressDialog(this);
        downloadFragmentVideoProgress.setTitle("合成视频下载中");
        downloadFragmentVideoProgress.setMessage("正在下载服务器合成的视频，请耐心等待...");
        downloadFragmentVideoProgress.setCanceledOnTouchOutside(false);
        downloadFragmentVideoProgress.setCancelable(false);
        downloadFragmentVideoProgress.show();
        downloadFragmentVideoProgress.setProgress(0);
        downloadFragmentVideoProgress.setMax(100);
        // The downloaded file is written under the transform output directory, in a location named
        // by memberTaskId.
        outputPath = AppConstants.ffmpeg_transform_out_dir + memberTaskId;
        String localPath = getApplicationContext().getExternalFilesDir(null) + File.separator
                + "zex" + File.separator + "remote" + File.separator + memberTaskId;
        File localFile = new File(localPath);
        if (!localFile.exists()) {
            localFile.mkdirs();
        }
        // DownAsyncTask receives the output path, the ".mp4" suffix and 101, and is executed with
        // jobUrl; its callbacks report the result paths and the progress.
        new DownAsyncTask(outputPath, ".mp4", new DownAsyncTask.OnAnsyTaskDownCallback() {
            @Override
            public void onCallback(List<String> paths) {
                if (paths != null && paths.size() > 0) {
                    // Only the first returned path is checked, by comparing its MD5 with code.
                    String fileMD5 = MD5Util.getFileMD5(paths.get(0));
                    // A missing or mismatched hash deletes the file, closes the dialog and asks
                    // the user to retry.
                    if (fileMD5 == null || !fileMD5.equals(code)) {
                        FileUtil.deleteMyFile(paths.get(0));
                        downloadFragmentVideoProgress.dismiss();
                        ToastUtils.showLong("下载失败，请重新操作");
                    } else {
                        if (downloadFragmentVideoProgress != null && downloadFragmentVideoProgress.isShowing()) {
                            downloadFragmentVideoProgress.dismiss();
                        }
                        // On a match, the composed path is kept, the memberTaskId preference is
                        // set to false, and the file is passed to afterTxVideoJoined.
                        remoteComposeUrl = paths.get(0);
                        SPUtils.getInstance().put(String.valueOf(memberTaskId), false);
                        afterTxVideoJoined(remoteComposeUrl);
                    }
                } else {
                    // An empty or null result deletes any partial output, closes the dialog and
                    // asks the user to retry.
                    File file = new File(outputPath);
                    if (file.exists()) {
                        file.delete();
                    }
                    downloadFragmentVideoProgress.dismiss();
                    ToastUtils.showLong("下载失败，请重新操作");
                }
            }

            @Override
            public void onCallbackProgress(int value) {
                // The value is passed straight to the dialog, whose maximum was set to 100.
                downloadFragmentVideoProgress.setProgress(value);
            }
        }, 101).execute(new String[]{jobUrl});
    }

    /**
     * 清除旧的合成结果并检查本地合成
     */
    private void ComposeChoice() {
        // The method goes on only when AntiClickUtils.isFastClick() returns true.
        if (!AntiClickUtils.isFastClick()) {
            return;
        }
        hasSaveVideo = false;
        // The button stays disabled until a compose-progress poll enables it again.
        btLookFilm.setEnabled(false);
        // Deletes any earlier local result for this member task before asking the view model to
        // check local composition.
        String localPath = AppConstants.zex_cache_material_dir + taskId
                + File.separator + taskDetailBean.getMemberTaskId() + ".mp4";
        File localFile = new File(localPath);
        if (localFile.exists()) {
            localFile.delete();
        }
        viewModel.localComposeCheck(memberTaskId);
        // Drops the stored proxy id and the cached compose URL, so later steps cannot reuse an old
        // result.
        SPUtils.getInstance().remove("proxyInfo" + taskId);
        SPUtils.getInstance("spUtils_task").remove(taskId + taskDetailBean.getMemberTaskId() + "composeUrl");
    }

    /**
     * 判定拼接视频的完整度
     */
    private void judgeComposeVideo() {
        // Probes the last entry in userRecordUrls, which is expected to be the stitched result.
        info = FFprobe.getMediaInformation(userRecordUrls.get(userRecordUrls.size() - 1));
        // The result is accepted only when its reported size is over 200,000 bytes, e.g. 150,000
        // bytes sends the work to server composition instead.
        if (info == null || TextUtils.isEmpty(info.getSize()) || Long.parseLong(info.getSize()) <= 200 * 1000) {
            ToastUtils.showShort("成片视频异常，服务器合成视频！");
            // Removes the stitched file and its entry before remote composition, so the upload
            // sequence covers only the storyboard clips.
            File prePath = new File(localPath + "101.mp4");
            if (prePath.exists()) {
                prePath.delete();
                userRecordUrls.remove(userRecordUrls.size() - 1);
                videoStoryboardAdapter.remove(videoStoryboardAdapter.getData().size() - 1);
                changeBottomButton(checkStoryboardPosition);
                videoStoryboardAdapter.notifyDataSetChanged();
            }
            remoteComposeVideo();
        } else {
            PublishVideo();
        }
    }

    /**
     * 动态设置按钮之间的间距
     */
    private void setMargin(View v) {
        // The cast requires the view to sit in a LinearLayout; views without layout params are
        // left unchanged.
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) v.getLayoutParams();
        if (p != null) {
            // Sets a 5 dp gap on both sides of the view, converted to pixels.
            p.leftMargin = AndroidUtil.dip2px(this, 5.0f);
            p.rightMargin = AndroidUtil.dip2px(this, 5.0f);
            v.setLayoutParams(p);
        }
    }

    /**
     * 上传代理人拍摄结果
     */
    private void proxyRecord(String path, String cover) {
        // Defaults to -1; only a stored id above 0 skips the upload and opens the publish-code
        // screen.
        int proxyInfoAcId = SPUtils.getInstance().getInt("proxyInfo" + taskId, -1);
        if (proxyInfoAcId > 0) {
            ARouterMap.goPublishCode(proxyInfoAcId, taskId, memberTaskId, taskName);
        } else {
            // Both players are paused before the blocking upload dialog is shown.
            if (mMainPlayer != null) {
                mMainPlayer.pause();
            }
            if (mDemoPlayer != null) {
                mDemoPlayer.pause();
            }
            uploadFragmentVideoProgress = new MyProgressDialog(this);
            uploadFragmentVideoProgress.setTitle("视频上传中");
            uploadFragmentVideoProgress.setMessage("视频上传中，请耐心等待...");
            uploadFragmentVideoProgress.setCanceledOnTouchOutside(false);
            uploadFragmentVideoProgress.setCancelable(false);
            uploadFragmentVideoProgress.show();
            uploadFragmentVideoProgress.setProgress(0);
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
            File video = new File(path);
            // The form sends the full video, its JPEG cover and the taskId, and the progress
            // listener updates the same percentage dialog used for clip uploads.
            builder.addFormDataPart("fullVideo", video.getName(), RequestBody.create(MediaType.parse("file/mp4"), video));
            File coverFile = new File(cover);
            builder.addFormDataPart("fullVideoCover", coverFile.getName(), RequestBody.create(MediaType.parse("file/jpg"), coverFile));
            builder.addFormDataPart("taskId", String.valueOf(taskId));
            ExMultipartBody fileBody = new ExMultipartBody(builder.build(), new ExMultipartBody.UploadProgressListener() {
                @Override
                public void onProgress(long totalSize, long current) {
                    long l = current * 100 / totalSize;
                    uploadFragmentVideoProgress.setProgress((int) l);
                }
            });
            viewModel.uploadProxyVideo(fileBody);
        }
    }

    /**
     * 接收Eventbus订阅事件
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onGetMessage(MessageEvent message) {
        // A refresh event of type "publish" closes the screen. Every refresh event also removes
        // any sticky MessageEvent so that it is not delivered again.
        if (message.getMessageCode() instanceof RefreshEvent) {
            if ("publish".equals(((RefreshEvent) message.getMessageCode()).getRefreshTyep())) {
                finish();
            }
            MessageEvent stickyEvent = EventBus.getDefault().getStickyEvent(MessageEvent.class);
            if (stickyEvent != null)
                EventBus.getDefault().removeStickyEvent(stickyEvent);
        } else if (message.getMessageCode() instanceof PublishSuccessBean) {
            // A publish-success event always closes the screen.
            finish();
        }
    }

    /*
     * Builds the task's finished video with the Meishe streaming SDK, and burns captions into a single
     * clip. transitionVideo merges the user's recordings with the template storyboard clips in section
     * order, puts the configured transitions between them and compiles the result to one file. Once
     * that file exists it either goes to the view model for the next processing step or is uploaded as
     * a fragment. addCaption styles each caption from StyleCfgBean, which per-clip teleprompter
     * settings from the database can override, and then passes the output path to mFFhandler. Both
     * methods share mTimeline, the TimelineData singleton, myProgressDialog and a single compile
     * listener inside VideoCompileUtil, which each call replaces. Fields such as taskDetailBean,
     * userRecordUrls, db, styleCfgBean, fFmpegTask and mFFhandler must already be set before either
     * method runs.
     */
    /**
     * 任务详情
     */

    /**
     * Returns true when the material folder holds a file whose name, up to its first dot, parses
     * to memberId. For member 12, both "12.mp4" and "12.part.tmp" match. Names without a dot are
     * skipped, and a missing folder gives false.
     */
    private boolean localMaterialUrlsExists(int memberId) {
        String folderPath = AppConstants.zex_remoting_material_dir;
        File file = new File(folderPath);

        if (file.exists()) {
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                String filename = files[i].getName();
                if (filename.contains(".")) {
                    // Only the text before the first dot is compared, so the file extension is
                    // ignored.
                    String memberID = filename.substring(0, filename.indexOf("."));
                    if (Integer.parseInt(memberID) == memberId) {
                        return true;
                    }
                }
            }
        } else {
            return false;
        }
        return false;
    }

    /**
     * ***************************************************************转场特效**********************************************************************
     */
    private void transitionVideo() {
        // Playback is paused before the cached resources and the timeline are rebuilt underneath
        // it.
        pauseVideo();
        // 清楚工程资料
        mStreamingContext.clearCachedResources(false);
        // 设置文件存储路径
        transitionPath = AppConstants.sdcardDir + File.separator
                + "zex" + File.separator + "local" + File.separator
                + memberTaskId + "transition" + File.separator;
        // An existing folder is emptied, so a transitionVideo.mp4 from an earlier run never
        // survives into this compile.
        File transitionFile = new File(transitionPath);
        if (!transitionFile.exists()) {
            transitionFile.mkdirs();
        } else {
            FileUtil.deleteLocalFile(transitionPath);
        }
        // 获取到 所有视频路径集合
        mTimelineData = TimelineData.instance();
        // TimelineData is a shared singleton, so any clip list left by addCaption is cleared
        // before the new list is set.
        mTimelineData.resetData();
        // The output resolution is fixed at 720 by 1280 whatever the sizes of the source clips.
        NvsVideoResolution videoEditRes4Phone = new NvsVideoResolution();
        videoEditRes4Phone.imageWidth = 720;
        videoEditRes4Phone.imageHeight = 1280;
        videoEditRes4Phone.bitDepth = 0;
        mTimelineData.setVideoResolution(videoEditRes4Phone);
        ArrayList<ClipInfo> clipInfoList = getClipInfoList();
        mTimelineData.setM_clipInfoArray(clipInfoList);
        //创建时间线
        if (mTimeline != null) {
            // The previous timeline is removed from the streaming context before its reference is
            // dropped, so a repeated run does not leave it registered.
            mStreamingContext.removeTimeline(mTimeline);
            mTimeline = null;
        }
        mTimeline = MSUtils.createTransitionTimeline();
        // When timeline creation fails, the method returns before any listener is set or any
        // progress dialog is shown.
        if (mTimeline == null) {
            ToastUtils.showLong("mTimeline为空");
            return;
        }
        // 多个转场集合
        Collections.sort(transitionList, (o1, o2) -> {
            int diff = o1.getSectionSeq() - o2.getSectionSeq();
            if (diff == 0) {
                return 0;
            } else if (diff > 0) {
                return 1;
            } else {
                return -1;
            }
        });
        mTransitionInfoArray = new ArrayList<>();
        // N clips give N-1 transitions. Slot i sits between clip i and clip i+1 and takes the
        // entry whose section sequence is i+1. With 3 clips, slots 0 and 1 look for sequences 1
        // and 2.
        for (int i = 0; i < clipInfoList.size() - 1; i++) {
            TransitionInfo info = new TransitionInfo();
            info.setTransitionId("");
            // A slot with no matching entry keeps an empty id and a zero interval.
            info.setTransitionInterval(0L);
            for (int j = 0; j < transitionList.size(); j++) {
                if (transitionList.get(j).getSectionSeq() == (i + 1)) {
                    info.setTransitionMode(transitionList.get(j).getTransitionMode());
                    info.setTransitionId(transitionList.get(j).getTransitionId());
                    // The interval is scaled by 1,000,000, so 0.5 becomes 500000.
                    info.setTransitionInterval((long) (transitionList.get(j).getTransitionInterval() * 1000000f));
                    break;
                }
            }
            mTransitionInfoArray.add(info);
        }
        MSUtils.setTransition(mTimeline, mTransitionInfoArray);
        // This listener replaces the one set by any earlier compile, including the caption
        // listener from addCaption.
        VideoCompileUtil.setCompileListener(new OnCompileVideoListener() {
            @Override
            public void compileProgress(NvsTimeline nvsTimeline, int progress) {
                myProgressDialog.setProgress(progress);
            }

            @Override
            public void compileFailed(NvsTimeline nvsTimeline) {
                if (myProgressDialog != null && myProgressDialog.isShowing()) {
                    myProgressDialog.dismiss();
                }
                isTransition = false;
                btLookFilm.setEnabled(true);
                ToastUtils.showLong("视频转场合成失败，请重试");
            }

            @Override
            public void compileCompleted(NvsTimeline nvsTimeline, boolean isCancel) {
                isTransition = false;
                // The streaming context is stopped whether or not the compile was cancelled.
                mStreamingContext.stop();
                if (!isCancel) {
                    if (tranType == 0) {
                        // tranType 0 passes the transition video, together with the task data,
                        // recordings, background assets and materials, to the view model for the
                        // next processing step.
                        viewModel.loadMsTransCommand(taskDetailBean, userRecordUrls, taskStoryBoardBeanList, bgmUrl, bgImageUrl, transitionPath + "transitionVideo.mp4",
                                fFmpegTask, materialBeanArrayList, memberTaskId);
                    } else {
                        if (myProgressDialog != null && myProgressDialog.isShowing()) {
                            myProgressDialog.dismiss();
                        }
                        // A second, non-cancellable dialog tracks the upload once the compile
                        // dialog has closed.
                        uploadFragmentVideoProgress = new MyProgressDialog(TaskDescriptionActivity.this);
                        uploadFragmentVideoProgress.setTitle("转场视频上传中");
                        uploadFragmentVideoProgress.setMessage("正在上传转场视频，请耐心等待...");
                        uploadFragmentVideoProgress.setCanceledOnTouchOutside(false);
                        uploadFragmentVideoProgress.setCancelable(false);
                        uploadFragmentVideoProgress.show();
                        uploadFragmentVideoProgress.setProgress(0);
                        MultipartBody.Builder builder = new MultipartBody.Builder()
                                .setType(MultipartBody.FORM);

                        File file = new File(transitionPath + "transitionVideo.mp4");
                        builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("file/mp4"), file));
                        builder.addFormDataPart("memberTaskId", String.valueOf(memberTaskId));
                        // The fragment id always comes from the first entry of
                        // taskStoryBoardBeanList.
                        builder.addFormDataPart("fragmentId", String.valueOf(taskStoryBoardBeanList.get(0).getSectionId()));
                        ExMultipartBody requestBody = new ExMultipartBody(builder.build(),
                                new ExMultipartBody.UploadProgressListener() {
                                    @Override
                                    public void onProgress(long total, long current) {
                                        // The value is multiplied by 100 before dividing, so
                                        // integer division still gives a percentage. For example,
                                        // 3000 of 12000 bytes gives 300000 / 12000 = 25.
                                        long current100 = current * 100;
                                        long progress = current100 / total;
                                        uploadFragmentVideoProgress.setProgress((int) progress);
                                    }
                                });

                        // 开始上传
                        viewModel.uploadTaskVideo(requestBody);

                    }
                }
            }

            @Override
            public void onComplieCompleted(boolean b, int i, String s, int i1) {

            }

            @Override
            public void compileFinished(NvsTimeline nvsTimeline) {
            }

            @Override
            public void compileVideoCancel() {
                if (myProgressDialog != null && myProgressDialog.isShowing()) {
                    myProgressDialog.dismiss();
                }
            }
        });
        // The listener is set and the dialog shown before compiling starts, so early progress
        // callbacks find both ready.
        isTransition = true;
        myProgressDialog.setTitle("转场视频制作中");
        myProgressDialog.setMessage("视频制作中，请耐心等待...");
        myProgressDialog.show();
        myProgressDialog.setProgress(0);
        // The transition compile can be cancelled from the dialog, and the negative button becomes
        // "cancel production". addCaption disables this same button.
        TextView negativeView = myProgressDialog.findViewById(R.id.dialog_common_negative);
        if (negativeView != null) {
            negativeView.setText("取消制作");
            negativeView.setClickable(true);
        }
        // The whole timeline, from 0 to its duration, is compiled into the folder prepared above.
        VideoCompileUtil.compileTransitionVideo(mStreamingContext, mTimeline, transitionPath + "transitionVideo.mp4",
                0, mTimeline.getDuration());
    }

    /**
     * Builds the clip list in playback order. Each section i gets userRecordUrls[i] labelled with
     * that section's sequence, then the template storyboard clips are added, and the combined list
     * is sorted by sequence. userRecordUrls needs at least as many entries as there are sections.
     */
    private ArrayList<ClipInfo> getClipInfoList() {
        ArrayList<ClipInfo> clipInfoList = new ArrayList<>();
        // 获取到 所有视频路径集合
        List<StoryboardBean> sortTotalList = new ArrayList<>();
        for (int i = 0; i < taskDetailBean.getSections().size(); i++) {
            TaskDetailSection newStoryBoardBean = taskDetailBean.getSections().get(i);
            StoryboardBean storyboardBean = new StoryboardBean();
            storyboardBean.setSectionSeq(newStoryBoardBean.getSectionSeq());
            storyboardBean.setUrlPath(userRecordUrls.get(i));
            sortTotalList.add(storyboardBean);
        }
        sortTotalList.addAll(storyboardList);
        // Collections.sort is stable, so when a recording and a template clip share a sequence,
        // the recording plays first because it was added first.
        Collections.sort(sortTotalList, (o1, o2) -> {
            int diff = o1.getSectionSeq() - o2.getSectionSeq();
            if (diff == 0) {
                return 0;
            } else if (diff > 0) {
                return 1;
            } else {
                return -1;
            }
        });
        for (StoryboardBean storyboardBean : sortTotalList) {
            ClipInfo clipInfo = new ClipInfo();
            clipInfo.setFilePath(storyboardBean.getUrlPath());
            clipInfoList.add(clipInfo);
        }
        return clipInfoList;
    }

    /**
     * 视频字幕合成
     */
    private void addCaption() {
        // Caption compiles have no cancel path, so the negative button is blanked and made
        // unclickable below.
        myProgressDialog.setTitle("视频字幕制作中");
        myProgressDialog.setMessage("字幕合成中，请耐心等待...");
        myProgressDialog.show();
        myProgressDialog.setProgress(0);
        TextView negativeView = myProgressDialog.findViewById(R.id.dialog_common_negative);
        if (negativeView != null) {
            negativeView.setText("");
            negativeView.setClickable(false);
        }
        String videoPath = AppConstants.ffmpeg_transform_out_dir + memberTaskId + "caption"
                + File.separator;
        if (captionsType == 1) {
            // For type 1 the source is renamed into the caption folder as <position>.mp4. The clip
            // then reads from there while the output goes back to captionsPath, so input and
            // output are different paths.
            FileUtil.renameFile(captionsPath, videoPath, checkStoryboardPosition + ".mp4");
        }
        // 清楚工程资料
        NvsStreamingContext.getInstance().clearCachedResources(false);
        mTimelineData = TimelineData.instance();
        mTimelineData.resetData();
        ArrayList<ClipInfo> clipInfoList = new ArrayList<>();
        ClipInfo clipInfo = new ClipInfo();
        if (captionsType == 1) {
            clipInfo.setFilePath(videoPath + checkStoryboardPosition + ".mp4");
        } else {
            clipInfo.setFilePath(captionsPath);
        }
        clipInfoList.add(clipInfo);
        mTimelineData.setM_clipInfoArray(clipInfoList);
        //创建时间线
        mTimeline = MSUtils.createTimeline(mTimelineData);
        // If timeline creation fails, type 2 resumes both players before returning, which matches
        // the compile-failed callback.
        if (mTimeline == null) {
            ToastUtils.showLong("视频字幕合成失败");
            myProgressDialog.dismiss();
            if (captionsType == 2) {
                if (mMainPlayer != null) {
                    mMainPlayer.resume();
                }
                if (mDemoPlayer != null) {
                    mDemoPlayer.resume();
                }
            }
            return;
        }
        // The first stream's height sets caption placement. When no streams are reported, 1280 is
        // used, which matches the transition resolution.
        List<StreamInformation> streams = fFmpegTask.getMediaInformation(clipInfo.getFilePath()).getStreams();
        long height = 1280;
        if (streams != null && streams.size() > 0) {
            height = streams.get(0).getHeight();
        }
        // The key is memberTaskId and the clip position joined as strings, so task 12 with
        // position 3 gives "123".
        String key = String.valueOf(memberTaskId) + checkStoryboardPosition;
        TeleprompterEntity teleprompterEntity = db.getTeleprompterDao().getTeleprompterById(key);
        // The style's font color is the default, and a non-empty teleprompter color replaces it
        // for every caption.
        NvsColor textColor = AndroidUtil.colorStringToNvsColor(styleCfgBean.getFontColor());
        if (teleprompterEntity != null) {
            String color = teleprompterEntity.getColor();
            if (!TextUtils.isEmpty(color)) {
                textColor = AndroidUtil.colorStringToNvsColor(color);
            }
        }
        mStreamingContext.setDefaultCaptionFade(false);
        for (int i = 0; i < captionsList.size(); i++) {
            CaptionsBean captionsBean = captionsList.get(i);
            // Each caption's text is re-wrapped using the configured font size before it is added
            // between its start and end times.
            String captionStr = AndroidUtil.addNewLinesTrim(captionsBean.getCaptions(), styleCfgBean.getFontSize());
            NvsTimelineCaption timelineCaption = mTimeline.addCaption(captionStr, captionsBean.getStartTime(),
                    captionsBean.getEndTime(), null);
            // A caption the timeline rejects is skipped silently.
            if (timelineCaption != null) {
                timelineCaption.setLineSpacing(8.0f);
                timelineCaption.setFontSize(styleCfgBean.getFontSize());
                //设置字幕的颜色
                timelineCaption.setTextColor(textColor);
                // 设置水平对齐
                timelineCaption.setTextAlignment(1);
                // 设置描边
                if (styleCfgBean.getStrokeFlag() == 1) {
                    timelineCaption.setDrawOutline(true);
                    timelineCaption.setOutlineWidth(styleCfgBean.getStrokeWidth());
                    timelineCaption.setOutlineColor(AndroidUtil.colorStringToNvsColor(styleCfgBean.getStrokeColor()));
                } else {
                    timelineCaption.setDrawOutline(false);
                }
                //设置字体样式
                String fontFamily;
                // The teleprompter font wins when it is set. Fonts load from the app assets, and
                // only the one named family uses .otf while all others use .ttf.
                if (teleprompterEntity == null || TextUtils.isEmpty(teleprompterEntity.getFont())) {
                    fontFamily = styleCfgBean.getFontFamily();
                } else {
                    fontFamily = teleprompterEntity.getFont();
                }
                if ("思源黑体".equals(fontFamily)) {
                    timelineCaption.setFontByFilePath("assets:/" + fontFamily + ".otf");
                } else {
                    timelineCaption.setFontByFilePath("assets:/" + fontFamily + ".ttf");
                }

                // Spacing is raised by 8 over the caption's current value, not set to 8.
                timelineCaption.setLetterSpacing(timelineCaption.getLetterSpacing() + 8);
                // 设置入点和出点
                timelineCaption.changeInPoint(captionsBean.getStartTime());
                timelineCaption.changeOutPoint(captionsBean.getEndTime());
                // All three styles are cleared first, so at most one of bold, underline or italic
                // is applied.
                timelineCaption.setBold(false);
                timelineCaption.setItalic(false);
                timelineCaption.setUnderline(false);
                if ("bold".equals(styleCfgBean.getFontStyle())) {
                    //加粗
                    timelineCaption.setBold(true);
                } else if ("underline".equals(styleCfgBean.getFontStyle())) {
                    //下划线
                    timelineCaption.setUnderline(true);
                } else if ("italic".equals(styleCfgBean.getFontStyle())) {
                    //斜体
                    timelineCaption.setItalic(true);
                }
                int topHeight;
                // A teleprompter bottom greater than 0 overrides the style's top height, and
                // otherwise the style value is truncated to int.
                if (teleprompterEntity == null || teleprompterEntity.getBottom() <= 0) {
                    topHeight = (int) styleCfgBean.getTopHeight();
                } else {
                    topHeight = teleprompterEntity.getBottom();
                }
                RectF rectF = timelineCaption.getTextBoundingRect();
                // The vertical offset is -(half the video height + half the text box height) +
                // topHeight, with each half truncated to int. For height 1280, a 61-high box and
                // topHeight 200, this gives -(640 + 30) + 200 = -470.
                timelineCaption.setCaptionTranslation(new PointF(0,
                        -((int) (height / 2.0) + (int) (rectF.height() / 2.0)) + topHeight));
            }
        }
        // Type 2 writes to a temp file under the task folder, and type 1 writes back over
        // captionsPath.
        if (captionsType == 2) {
            photoType = 200;
            completedPath = AppConstants.ffmpeg_transform_out_dir + memberTaskId + File.separator
                    + checkStoryboardPosition + "temp.mp4";
        } else {
            completedPath = captionsPath;
        }
        VideoCompileUtil.setCompileListener(new OnCompileVideoListener() {
            @Override
            public void onComplieCompleted(boolean performance, int progress, String info, int secendTime) {
                myProgressDialog.dismiss();
            }

            @Override
            public void compileProgress(NvsTimeline nvsTimeline, int progress) {
                myProgressDialog.setProgress(progress);
            }

            @Override
            public void compileCompleted(NvsTimeline nvsTimeline, boolean isCancel) {
                myProgressDialog.dismiss();
                if (!isCancel) {
                    // Success is reported only through mFFhandler: a message with what=1001 whose
                    // bundle carries the output under "video_path". A cancelled compile posts
                    // nothing.
                    Message message = mFFhandler.obtainMessage();
                    message.what = 1001;
                    Bundle bundle = new Bundle();
                    bundle.putString("video_path", completedPath);
                    message.setData(bundle);
                    mFFhandler.sendMessage(message);
                }
            }

            @Override
            public void compileFinished(NvsTimeline nvsTimeline) {
                myProgressDialog.dismiss();
            }

            @Override
            public void compileVideoCancel() {
                myProgressDialog.dismiss();
            }

            @Override
            public void compileFailed(NvsTimeline nvsTimeline) {
                ToastUtils.showLong("视频字幕合成失败");
                myProgressDialog.dismiss();
                if (captionsType == 2) {
                    if (mMainPlayer != null) {
                        mMainPlayer.resume();
                    }
                    if (mDemoPlayer != null) {
                        mDemoPlayer.resume();
                    }
                }
            }
        });
        // The timeline that is compiled is the one TimelineData holds after createTimeline, and
        // output is written to completedPath.
        VideoCompileUtil.compileTimeline(mTimelineData.getM_compileTimeline(), completedPath);
    }

    /*
     * Handles FFmpeg results posted to an inner Handler for a task screen: finishing a clip cut for
     * one storyboard section, finishing the join of all section clips into one video, cancel and
     * failure, caption saving and several UI signals. The fields are shared state between these steps:
     * isCut decides whether a success message belongs to a cut or to a join, checkStoryboardPosition
     * selects the section, and userRecordUrls holds one clip path per section. The speed path builds
     * an FFmpeg command that splits the joined video, which is the last entry of userRecordUrls, back
     * into per-section pieces, retimes them and concatenates them. Caption extraction runs FFmpeg on a
     * background pool and passes the audio on to the view model.
     */

    /**
     * Keeps only a weak reference to the activity and ignores every message once that reference
     * has been cleared.
     */
    public class FFHandler extends Handler {
        private final WeakReference<TaskDescriptionActivity> weakReference;

        public FFHandler(TaskDescriptionActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            TaskDescriptionActivity activity = weakReference.get();
            if (activity != null) {
                Map<String, Object> map;
                // Codes: 100 progress, 200 success, 300 cancel, 400 failure, 1000/2000 show or
                // dismiss a stick, 3000 compose progress, 1001 save captions, 600 hide popup,
                // 203/204 AR scene state.
                switch (msg.what) {
                    case 100://进度
                        int progress = msg.getData().getInt("progress");
                        myProgressDialog.setProgress(0);
                        // The progress value comes from the "progress" key of the message bundle.
                        activity.ffmpegExcuteProgress(progress);
                        break;
                    case 200://执行成功
                        // A cut has finished; the flag is cleared first so the next success
                        // message is treated as a join unless it is set again.
                        if (isCut) {
                            isCut = false;
                            if (cutProgressDialog != null && cutProgressDialog.isShowing()) {
                                cutProgressDialog.dismiss();
                            }
                            //裁切成功 删除checkedVideo
                            File checkedFile = new File(AppConstants.sdcardDir + File.separator + "zex" + File.separator + "local" + File.separator + memberTaskId + File.separator + "checkedVideo.mp4");
                            // The cut has produced its own output, so the checkedVideo.mp4 file
                            // used for this task is removed.
                            if (checkedFile.exists()) {
                                checkedFile.delete();
                            }
                            String tempPath = AppConstants.sdcardDir + File.separator + "zex" + File.separator + "local" + File.separator + memberTaskId + File.separator + checkStoryboardPosition + "temp.mp4";
                            File file = new File(tempPath);
                            // A temp file for this position means the section already has a clip,
                            // so the user chooses between the stored clip and the temp file in the
                            // change dialog.
                            if (file.exists()) { //存在正常使用裁切完存的
                                pauseVideo();
                                showChangeVideoDialog(localPath + checkStoryboardPosition + ".mp4", tempPath, checkStoryboardPosition);
                                GetVideoDuration.VideoInfo temVideoInfo = GetVideoDuration.getVideoInfo(cutVideoPath);
                                if (temVideoInfo != null) {
                                    // The duration is a millisecond string; "12500" gives 12.5
                                    // seconds, so the id ends in "_done_12.5".
                                    int duration = Integer.valueOf(temVideoInfo.getDuration());
                                    float fduration = duration / 1000.0f;
                                    externalId = externalIdSource + "_" + taskDetailBean.getSections().get(checkStoryboardPosition).getSectionId() + "_done_" + fduration;
                                    TrackingEvent.tracking(mContext, Trakings.app_task_fragment_done.getEventId(), Trakings.app_task_fragment_done.getEventName(), authToken, "TaskDescriptionActivity", externalId);
                                }
                            } else {
                                // With no earlier clip, the cut output is used directly; set()
                                // needs userRecordUrls to already have an entry at this position.
                                mDemoCompareLayout.setVisibility(View.VISIBLE);//压缩后直接显示上传预览
                                changeBottomButton(checkStoryboardPosition);
                                videoStoryboardAdapter.notifyDataSetChanged();
                                showShootGuide(checkStoryboardPosition);
                                userRecordUrls.set(checkStoryboardPosition, cutVideoPath);

                                GetVideoDuration.VideoInfo temVideoInfo = GetVideoDuration.getVideoInfo(cutVideoPath);
                                if (temVideoInfo != null) {
                                    int duration = Integer.valueOf(temVideoInfo.getDuration());
                                    float fduration = duration / 1000.0f;
                                    externalId = externalIdSource + "_" + taskDetailBean.getSections().get(checkStoryboardPosition).getSectionId() + "_done_" + fduration;
                                    TrackingEvent.tracking(mContext, Trakings.app_task_fragment_done.getEventId(), Trakings.app_task_fragment_done.getEventName(), authToken, "TaskDescriptionActivity", externalId);
                                }
                            }
                        } else {  //合成成功
                            // A join has finished; the dialog is dismissed only while the activity
                            // is not finishing.
                            if (myProgressDialog != null && myProgressDialog.isShowing() && !isFinishing()) {
                                myProgressDialog.dismiss();
                            }

                            //把合成好的视频复制到101.mp4
                            String outDir = AppConstants.ffmpeg_transform_out_dir + memberTaskId + File.separator + "101.mp4";
                            // 获取合成好的视频路径
                            String transOutPath;
                            // Speed branch: runs only when a speed other than 1 was chosen and the
                            // task allows speed adjustment.
                            if (mSpeedFlag != 1 && taskDetailBean.isSpeedAdjustFlag()) {
                                String outDir_speed = AppConstants.zex_cache_speed_dir;
                                File file_speed = new File(outDir_speed);
                                transOutPath = null;
                                if (file_speed.exists()) {
                                    // The source is the last file that listFiles returns from the
                                    // speed cache directory; File.listFiles gives no fixed order.
                                    File[] files = file_speed.listFiles();
                                    for (int i = 0; i < files.length; i++) {
                                        transOutPath = files[i].getAbsolutePath();
                                    }
                                }
                                // Marks this task as speed-adjusted in shared preferences and
                                // hides the speed controls; the sped-up film is not saved yet.
                                SPUtils.getInstance().put(String.valueOf(memberTaskId), true);
                                hasSaveVideo = false;
                                mAccelerateLl.setVisibility(View.INVISIBLE);
                                mAccelerate.setVisibility(View.INVISIBLE);
                                // 去除最后一条数据
                                FileUtil.deleteMyFile(userRecordUrls.get(userRecordUrls.size() - 1));
                                userRecordUrls.remove(userRecordUrls.size() - 1);
                                videoStoryboardAdapter.getData().remove(videoStoryboardAdapter.getData().size() - 1);
                            } else {
                                // Normal branch: the join writes trans<taskId>.mp4, which is used
                                // as the copy source.
                                transOutPath = AppConstants.ffmpeg_transform_out_dir + "trans" + taskDetailBean.getTaskId() + ".mp4";
                            }


                            // Any exception during the copy is swallowed, and afterTxVideoJoined
                            // is still called with outDir afterwards.
                            // 使用文件的输入流创建一个数据输入流对象
                            // 输出文件的存储路径
                            try (InputStream inStream = new FileInputStream(transOutPath);
                                 FileOutputStream fs = new FileOutputStream(outDir)) {
                                // 读到的字节数
                                int byteread;
                                // Copies in 1 KB chunks until read returns -1 at the end of the
                                // stream.
                                byte[] buffer = new byte[1024];
                                while ((byteread = inStream.read(buffer)) > 0) {
                                    fs.write(buffer, 0, byteread);
                                }
                            } catch (Exception e) {
                                // 复制失败时忽略
                            }
                            //清理缓存，删除FFmpeg合成后的文件
                            FileUtil.deleteMyFile(AppConstants.ffmpeg_transform_out_dir + "trans" + taskDetailBean.getTaskId() + ".mp4");
                            // Once the copy has run, the intermediate trans and cover files are
                            // deleted from the transform directory.
                            FileUtil.deleteMyFile(AppConstants.ffmpeg_transform_out_dir + "cover" + taskDetailBean.getTaskId() + ".mp4");

                            activity.afterTxVideoJoined(outDir);

                            // Report values come from the message bundle, and getInt gives 0 for a
                            // missing "time" or "mDuration" key.
                            Bundle data = msg.getData();
                            map = new HashMap<>();
                            map.put("member_tid", memberTaskId);
                            // Hardware encoding is always reported as "0".
                            map.put("is_hw_enc", "0");
                            int transcode_time = data.getInt("time");
                            map.put("transcode_time", transcode_time);
                            int clip_duration = data.getInt("mDuration");
                            map.put("clip_duration", clip_duration);
                            map.put("dev_model", AndroidUtil.getSystemModel());
                            // The map is sent to the view model as one JSON string.
                            String reportParams = new Gson().toJson(map);
                            viewModel.reportCpuInfo(reportParams);
                        }
                        break;
                    case 300://执行取消

                        // Clears the cut flag; targetPath stays null when the message carries no
                        // bundle.
                        isCut = false;
                        Bundle data1 = msg.getData();
                        String targetPath1 = null;
                        if (data1 != null) {
                            targetPath1 = data1.getString("targetPath");
                        }
                        activity.ffmpegExcuteCancel(targetPath1);
                        break;
                    case 400://执行失败
                        // Clears the cut flag; the failure text and target path both come from the
                        // message bundle.
                        isCut = false;
                        Bundle data = msg.getData();
                        String targetPath = data.getString("targetPath");
                        String msg_fail = "视频合成失败，请稍后再试";
                        if (data != null) {
                            // Replaces the default text with join_fail_msg.
                            msg_fail = data.getString("join_fail_msg");
                        }
                        activity.joinFail(msg_fail, targetPath);
                        break;
                    case 1000:
                        // The flag value is read from the bundle and unboxed to int.
                        int flag = (int) msg.getData().get("flag");
                        showStick(flag);
                        break;
                    case 1001://保存字幕
                        // Caption id is memberTaskId followed by the position as text; task 15 at
                        // position 3 gives "153".
                        String captionID = String.valueOf(memberTaskId) + checkStoryboardPosition;
                        TeleprompterDao telepDao = db.getTeleprompterDao();
                        // Reuses the stored entity for this id, or creates one keyed to the task
                        // and the id.
                        TeleprompterEntity captionsEntity = telepDao.getTeleprompterById(captionID);
                        if (captionsEntity == null) {
                            captionsEntity = new TeleprompterEntity();
                            captionsEntity.setMemberTaskId(memberTaskId);
                            captionsEntity.setTeleprompterId(captionID);
                        }
                        // The whole captionsList is stored as JSON, so the saved captions always
                        // mirror the current list.
                        String json = new Gson().toJson(captionsList);
                        captionsEntity.setCaptions(json);
                        telepDao.insert(captionsEntity);
                        // Afterwards the normal photo or video flow continues with the path from
                        // the message.
                        activity.addCaptionsComplete(msg.getData().getString("video_path"));
                        break;
                    case 2000:
                        int flagDismis = (int) msg.getData().get("flag");
                        dismissStick(flagDismis);
                        break;
                    case 3000://任务页合成视频进度
                        int composeJobId = (int) msg.getData().get("flag");
                        // The job id is passed in the "flag" key.
                        getTaskFragmentComposeProgress(composeJobId);
                        break;
                    case 600:
                        activity.hidPopupView();
                        break;
                    case 203://ar场景完成
                        // Sets a static flag in MsConstants that other screens can read.
                        MsConstants.arSceneFinished = true;
                        break;
                    case 204://ar场景未完成
                        MsConstants.arSceneFinished = false;
                        break;
                }
            }
        }
    }

    /**
     * photoType 100 goes to the photo result; every other value is treated as a video change.
     */
    private void addCaptionsComplete(String path) {

        if (photoType == 100) {
            photoSuccess(path);
        } else {
            changeVideoSure(path);
        }
    }

    /**
     * Shows a loading dialog that cannot be cancelled, then extracts the audio on a cached thread
     * pool.
     */
    private void getCaptions(String path) {

        LoadingDialog.getInstance(this).showDialog("语音识别中,请稍后");
        LoadingDialog.getInstance(this).setCancelable(false);
        ThreadUtils.getCachedPool().execute(new Runnable() {
            @Override
            public void run() {
                // Each task gets its own caption directory under the transform output directory,
                // created on first use.
                File file = new File(AppConstants.ffmpeg_transform_out_dir + memberTaskId + "caption");
                if (!file.exists()) {
                    file.mkdirs();
                }
                String audioOutPath = AppConstants.ffmpeg_transform_out_dir + memberTaskId + "caption" + File.separator + checkStoryboardPosition + ".m4a";
                File out = new File(audioOutPath);
                // The command has no -y option, so any earlier output is removed first and cannot
                // block the write.
                if (out.exists()) {
                    out.delete();
                }
                // Drops the video and writes AAC audio at 96 kbps and 16 kHz into an mp4
                // container.
                int rc = FFmpeg.execute(new String[]{"-i", path, "-vn", "-c:a", "aac", "-b:a", "96k", "-ar", "16000", "-f", "mp4", audioOutPath});

                // A return code of 0 means success and leaves the dialog showing; 400 and every
                // other code close it and show a message.
                switch (rc) {
                    case 0:

                        break;
                    case 400:
                        LoadingDialog.getInstance(TaskDescriptionActivity.this).dismissDialog();
                        ToastUtils.showShort("音频提取失败");
                        break;
                    default:
                        LoadingDialog.getInstance(TaskDescriptionActivity.this).dismissDialog();
                        ToastUtils.showShort("资源下载中，请稍后重试");
                        break;
                }
                if (rc == 0) {
                    if (out.exists()) {
                        // Sends the audio file as Base64 to the view model.
                        String base64 = FileUtil.convertFileToBase64(audioOutPath);
                        viewModel.getCaptions(base64);
                    }

                }

            }
        });
    }

    /**
     * Builds one filter_complex command that trims the joined video into its sections, retimes
     * each one and concatenates them into outDir.
     */
    private String getSpeedCmd(String outDir) {
        String speedCmd;

        // setpts uses the inverse of the multiplier: mSpeedFlag 1.25 gives PTS*0.8 and
        // atempo=1.25; mSpeedFlag must be nonzero.
        float speed = 1 / mSpeedFlag;

        // 每段分镜在合成视频中的 {起点, 时长}
        ArrayList<float[]> tList = new ArrayList<>();

        // Skips the last entry, the joined video; durations 3, 4 and 5 give {0,3}, {3,4} and
        // {7,5}.
        for (int i = 0; i < userRecordUrls.size() - 1; i++) {
            float f = fFmpegTask.getVideoDuration(userRecordUrls.get(i));

            if (i == 0) {
                tList.add(new float[]{0.0f, f});
            } else {
                float[] floats = tList.get(i - 1);
                tList.add(new float[]{floats[0] + floats[1], f});
            }
        }
        // The only input is the last entry of userRecordUrls.
        String startCmd = "-hide_banner -y -i " + userRecordUrls.get(userRecordUrls.size() - 1) + " -filter_complex \"";
        String speedCmdV = "";
        String speedCmdA = "";
        String connectCmdV = "";
        String connectCmdA = "";
        for (int i = 0; i < tList.size(); i++) {
            // Each section yields labelled pads v0..vn and a0..an, and the pads are then listed in
            // order for concat.
            speedCmdV = speedCmdV + "[0:v]trim=start=" + tList.get(i)[0] + ":duration=" + tList.get(i)[1] +
                    ",setpts=PTS*" + speed + "[v" + i + "];";
            connectCmdV = connectCmdV + "[v" + i + "]";
            speedCmdA = speedCmdA + "[0:a]atrim=start=" + tList.get(i)[0] + ":duration=" + tList.get(i)[1] +
                    ",atempo=" + mSpeedFlag + "[a" + i + "];";
            connectCmdA = connectCmdA + "[a" + i + "]";
        }
        // Concatenates the n segments into one video and one audio stream, named outv and outa.
        String connectCmd = "concat=n=" + tList.size() + ":v=1:a=1";
        String tips = "[outv][outa]\" ";
        String mapCmdV = "-map \"[outv]\" ";
        String mapCmdA = "-map \"[outa]\" ";
        // Re-encodes with x264 at CRF 21 and AAC at 96 kbps; outDir is the last argument and
        // serves as the output file.
        String crfCmd = "-c:v libx264 -crf 21 ";
        String abrateCmd = "-c:a aac -b:a 96k ";
        String endCmd = "-y ";
        speedCmd = startCmd + speedCmdV + speedCmdA + connectCmdV + connectCmdA + connectCmd + tips + mapCmdV + mapCmdA + crfCmd + abrateCmd + endCmd + outDir;
        // Logs the full command before it is returned.
        MyLogUtil.d("cmd" + speedCmd);
        return speedCmd;
    }

}
