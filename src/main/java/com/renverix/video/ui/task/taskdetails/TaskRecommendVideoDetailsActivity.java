/*
 * Lets a user personalise a task's template video with a cover image, a voice effect and
 * replacement sticker text, and previews the result live over the player. It then builds the final
 * file and opens the publish screen. Video, sticker images and fonts are cached per task and
 * video, and stickers are drawn over the player as views placed by percentages. Choices live in a
 * TaskVideoClickedBean saved as JSON in the spUtils_task preferences. Publishing is a chain:
 * composeVideo reads preference flags and starts one step, and each finished step re-enters
 * composeVideo through CppHandler until the newest file goes to VideoPublishActivity.
 */
package com.renverix.video.ui.task.taskdetails;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsTimelineAnimatedSticker;
import com.renverix.video.R;
import com.renverix.video.app.AppViewModelFactory;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.model.PublishSuccessBean;
import com.renverix.video.model.task.TaskStickerBean;
import com.renverix.video.model.task.TaskTemplateVideoDetailBean;
import com.renverix.video.model.task.TaskVideoClickedBean;
import com.renverix.video.ui.mine.ChangeTextListAdapter;
import com.renverix.video.ui.mine.ChangeVoiceAdapter;
import com.renverix.video.ui.ms.fragment.VideoFragment;
import com.renverix.video.ui.ms.info.ClipInfo;
import com.renverix.video.ui.ms.listener.OnCompileVideoListener;
import com.renverix.video.ui.ms.listener.VideoPlayListener;
import com.renverix.video.ui.ms.utils.MSUtils;
import com.renverix.video.ui.ms.utils.TimelineData;
import com.renverix.video.ui.ms.utils.VideoCompileUtil;
import com.renverix.video.ui.task.jointask.DownAsyncMaterial;
import com.renverix.video.ui.task.viewmodel.TaskRecommendViewModel;
import com.renverix.video.ui.view.AutoTipsDialog;
import com.renverix.video.ui.view.CommonPopuWindow;
import com.renverix.video.utils.AndroidUtil;
import com.renverix.video.utils.FFmpegTask;
import com.renverix.video.utils.FileUtil;
import com.renverix.video.utils.MessageEvent;
import com.renverix.video.utils.MyLogUtil;
import com.renverix.video.utils.MyProgressDialog;
import com.renverix.video.utils.SPUtils;
import com.renverix.video.utils.ToastUtils;
import com.voice.effect.VoicePlayer;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Screen activity that is also the click listener for every bound control and the
 * VideoPlayListener of its VideoFragment. Player events decide which sticker overlays are visible
 * and when the cover overlay shows. Preference keys are built as taskId + videoId + suffix, and
 * Java adds the two ints before appending, so taskId 3 and videoId 12 give keys such as
 * "15composeUrl".
 */
public class TaskRecommendVideoDetailsActivity extends
        BaseActivity<TaskRecommendViewModel> implements View.OnClickListener, VideoPlayListener {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_task_name)
    TextView tvTaskName;
    @BindView(R.id.rl_sticker)
    FrameLayout mStickerLayout;
    @BindView(R.id.rb_recommend_cover)
    RadioButton rbRecommendCover;
    @BindView(R.id.rb_recommend_voice)
    RadioButton rbRecommendVoice;
    @BindView(R.id.rb_recommend_text)
    RadioButton rbRecommendText;
    @BindView(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.tv_compose_publish)
    TextView tvComposePublish;

    @BindView(R.id.ll_video_add_cover)
    RelativeLayout mLayoutVideoAddCover;
    @BindView(R.id.iv_video_add_cover)
    ImageView mVideoAddCover;
    @BindView(R.id.rl_HideLayout)
    RelativeLayout mHideLayout;
    @BindView(R.id.tv_HideText)
    TextView mTvHideText;
    @BindView(R.id.rl_add_sticker)
    RelativeLayout rlAddSticker;

    /**
     * One bottom sheet is reused for the cover, voice and text panels. showBottomDialog swaps its
     * content view, so only one panel can be open at a time.
     */
    private BottomSheetDialog bottomSheetDialog;
    private ImageView ivBackChange;
    private EditText etEditText;
    private RecyclerView rcyChangeText;
    private Button btnConfirmText;
    private ChangeTextListAdapter textListAdapter;

    private RecyclerView rcyChangeVoice;
    private ChangeVoiceAdapter voiceAdapter;
    private FragmentManager fragmentManager;
    private BottomSheetDialog bottomCheckDialog;
    /**
     * Directory, ending in a separator, that holds the chosen cover as videoId + ".jpg". takePhoto
     * and setPic set it, and it is set to null when the cover file is deleted.
     */
    private String localCoverPath;
    private ImageView ivBackCover, ivClearCover;
    private LinearLayout llNoCover, llUploadCover;
    private Button btnConfirmCover;
    private ImageView ivVideoCover;
    private CommonPopuWindow mPopupWindow;
    private AutoTipsDialog autoTipsDialog;
    private CommonPopuWindow mPopupSettings;
    private Uri imageUri;
    private Bitmap mCoverBitmap;
    private String albumPath;
    /**
     * Request codes for startActivityForResult, matched in onActivityResult. They are separate
     * from the permission request codes 100 to 102 that hasPermission uses.
     */
    private static final int ALBUM_CODE = 100;
    private static final int TAKE_PHOTO_CODE = 101;
    /**
     * Voice mode 0 keeps the original sound. Any other value is an index into changeVoiceNames and
     * sends playback and publishing through the voice-change path.
     */
    public static final int MODE_NORMAL = 0;
    //表示该文件正在播放
    public boolean playingFlag;
    //表示暂停播放后重新播放
    public boolean pauseFlag;

    private VideoFragment videoFragment;
    /**
     * Labels and icons are parallel arrays. The tapped position becomes mCurrentType and the saved
     * voice mode, so their order must match the mode numbers, with index 0 as MODE_NORMAL.
     */
    private String[] changeVoiceNames = {"原声", "大叔", "萝莉", "搞怪"};
    private int[] changeVoiceIcons = {R.mipmap.voice_0, R.mipmap.voice_1, R.mipmap.voice_2,
            R.mipmap.voice_3};
    /**
     * inputPath is the WAV extracted from the source video and is the input for voice changing.
     * outVoicePath is a per-mode WAV location in the background-audio cache for the same task and
     * video.
     */
    private String outputPath, outVoicePath, inputPath;

    //字体的文件
    private List<String> mTextTtfList = new ArrayList<>();
    //海报相关
    public NvsStreamingContext m_streamingContext;
    /**
     * CppHandler message codes. The sticker ones carry the sticker index in the bundle under the
     * key "flag".
     */
    private static final int SHOW_STICK = 1001;
    private static final int DISMISS_STICK = 1002;
    Boolean editFlag = false;
    private static final int VOICE_PLAY_STATUE = 600;
    int oldVideoId;
    private FFmpegTask fFmpegTask;
    private Bitmap snapshotBitmap;

    String taskName;
    int videoId;
    int taskId;
    String videoUrl;
    String videoCover;
    ArrayList<TaskStickerBean> stickerList;
    private TaskTemplateVideoDetailBean mVideoDetailBean;

    /**
     * Index of the sticker startMixSticker is adding now. judgeVideoText resets it to 0, and each
     * posted text step raises it until the last sticker starts the compile.
     */
    private int checkPosition;
    /**
     * Sticker index whose text the edit box changes. The TextWatcher writes into textsMap under
     * this key.
     */
    private int editTextPosition;
    /**
     * Overlay views of the stickers on screen, keyed by sticker index. A present key stops
     * showStick from adding the same sticker twice, and dismissStick removes the image and text
     * entries together.
     */
    private Map<Integer, ImageView> imageViews = new HashMap<>();
    private Map<Integer, TextView> textViews = new HashMap<>();
    private TextView tvShowText;
    private String mEditText = null;
    private List pasterList = new ArrayList<>();
    private TimelineData mTimelineData = TimelineData.instance();
    /**
     * installAssetPackage fills this with the id of the installed animated-sticker package. Every
     * custom sticker added to the timeline is created from this id.
     */
    private StringBuilder mCurStickerId = new StringBuilder();
    /**
     * Built anew from the input clip by every composeSticker call, the one before removed.
     */
    private NvsTimeline m_timeline;
    private int videoWidth = 0;
    private int videoHeight = 0;

    private String publishUrl;
    /**
     * Pipeline files in the per-video cache directory: the downloaded source, then voice.mp4,
     * text.mp4 and cover.mp4 written by the voice, sticker and cover steps. compose.mp4 is deleted
     * when the cover changes and is set to the text output after a sticker compile.
     */
    private String localVideoPath, localVideoPath_Voice, localVideoPath_Text, localVideoPath_Cover, localVideoPath_Compose;
    private TaskVideoClickedBean videoClickedBean;
    private int mCurrentType = MODE_NORMAL;
    private Set<String> videoInfoSet = new HashSet<>();
    private List<TaskStickerBean> stickImgBeans;
    /**
     * Replacement text per sticker index. A missing key means the template's own text is shown in
     * the preview and composed.
     */
    private Map<Integer, String> textsMap = new HashMap<>();
    /**
     * Maps each sticker id to its local image path, filled from the cache or by download
     * callbacks. Publishing waits until every sticker id of the template has an entry.
     */
    private Map<Integer, String> mStickerListMap = new HashMap<>();
    int mComposJobId;
    /**
     * Which step wrote the latest file: 1 voice, 2 text stickers, 3 cover. It is saved as
     * composeFlag so publishVideo and the handler can map it back to a path.
     */
    private int mComposeFlag;
    private MyProgressDialog myProgressDialog;
    private CppHandler mCppHandler;
    private static final int STICKER_COMPOSE_COMPILE = 1000;
    private int currentVoiceIndex = 0;
    private static final int VOICE_SAVE_STATUE = 700;
    private static final int VOICE_SAVE_PROGRESS = 800;
    /**
     * Progress counter for voice saving. It grows by 500 on every progress report and is reset to
     * 0 whenever the publish screen is opened.
     */
    private int saveVoiceProgress;
    /**
     * coverStopFlag records that playback stopped while a cover was set. composeCoverFlag is set
     * once the cover FFmpeg job has started, so the next composeVideo pass publishes instead of
     * starting the job again; onResume clears it.
     */
    public boolean coverStopFlag, composeCoverFlag;
    String ImgFirstFrame;
    public boolean saveFlag;
    public boolean addStcikerFlag, addCoverFlag, editStickerFlg;
    private RadioGroup.OnCheckedChangeListener mOnCheckChangeListener = (group, checkedId) -> {
        switch (checkedId) {
            case R.id.rb_recommend_cover:
                showBottomDialog(0);
                break;
            case R.id.rb_recommend_voice:
                showBottomDialog(1);
                break;
            case R.id.rb_recommend_text:
                showBottomDialog(2);
                break;
            default:
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fresco must be initialised before showStick creates any SimpleDraweeView for webp
        // stickers.
        Fresco.initialize(this);
        setContentView(R.layout.layout_task_recommend_details);//布局文件
        // Reuses the process-wide streaming context when one exists. composeSticker later installs
        // sticker packages and builds timelines through it.
        m_streamingContext = NvsStreamingContext.getInstance();
        if (m_streamingContext == null) {
            m_streamingContext = MSUtils.initStreamingContext(getApplicationContext());
        }
        ARouter.getInstance().inject(this);
        EventBus.getDefault().register(this);  //订阅事件
        // Stores the injected videoId under oldVideoId in the task preferences.
        SPUtils.getInstance("spUtils_task").put("oldVideoId", videoId);
        viewModel = AppViewModelFactory.getInstance(getApplication()).create(TaskRecommendViewModel.class);
        viewModel.injectLifecycleProvider(this);
        mContext = this;
        initData();
        initView();
        initLocalMaterial();
        //获取背景音频  处理变声
        getVideoBg();
    }

    /**
     * When editing a local video, the detail bean is built from the injected extras and material
     * preparation starts at once. Otherwise the bean comes from the view model, and
     * downLoadMaterial runs every time the LiveData delivers a value.
     */
    private void initData() {
        // Starting bean. initLocalMaterial replaces it when saved state exists for this task and
        // video.
        videoClickedBean = new TaskVideoClickedBean();
        if (editFlag) {
            mVideoDetailBean = new TaskTemplateVideoDetailBean();
            mVideoDetailBean.setVideoUrl(videoUrl);
            mVideoDetailBean.setTaskName(taskName);
            mVideoDetailBean.setMemberTaskId(videoId);
            mVideoDetailBean.setStickerList(stickerList);
            stickImgBeans = mVideoDetailBean.getStickerList();
            downLoadMaterial();
        } else {
            //加载推荐模板详情
            viewModel.loadRecommendVideoDetail(taskId, videoId);
            viewModel.getVideoBeanMutableLiveData().observe(this, taskTemplateVideoDetailBean -> {
                mVideoDetailBean = taskTemplateVideoDetailBean;
                stickImgBeans = mVideoDetailBean.getStickerList();
                downLoadMaterial();
            });
        }
    }

    //获取背景音频  处理变声
    private void getVideoBg() {
        // Extracts the source audio once into bgDir/videoId.wav and records it as the bean's
        // source voice; later calls reuse the file. FFmpeg.execute runs synchronously, so the
        // caller waits for the extraction, and only a result of 0 counts as success.
        String bgDir = AppConstants.zex_cache_videoBg_dir + taskId + File.separator + videoId;
        if (!new File(bgDir).exists()) {
            new File(bgDir).mkdirs();
        }
        inputPath = bgDir + File.separator + videoId + ".wav";
        if (!new File(inputPath).exists()) {
            // Decodes the audio to mono 8000 Hz 16-bit PCM. The later -f wav overrides the earlier
            // -f s16le for this output, so the file is a WAV container.
            String[] ffmpegCommand = {"-i", localVideoPath, "-acodec", "pcm_s16le", "-f", "s16le", "-ac", "1", "-ar", "8000", "-f", "wav", inputPath};
            int ffmpegResult = FFmpeg.execute(ffmpegCommand);
            if (ffmpegResult == 0) {
                videoClickedBean.setSourceVoice(inputPath);
            } else if (ffmpegResult == 400) {
                ToastUtils.showLong("音频提取失败");
            }
        } else {
            videoClickedBean.setSourceVoice(inputPath);
        }
    }

    /**
     * CppHandler is created before FFmpegTask because the task reports progress and results
     * through it. Its no-argument Handler constructor binds it to the main thread's looper, since
     * initView runs there.
     */
    private void initView() {
        autoTipsDialog = new AutoTipsDialog();
        initRadioButton();
        llBack.setOnClickListener(this);
        mStickerLayout.setOnClickListener(this);
        mLayoutVideoAddCover.setOnClickListener(this);
        rbRecommendCover.setOnClickListener(this);
        rbRecommendVoice.setOnClickListener(this);
        rbRecommendText.setOnClickListener(this);
        bottomSheetDialog = new BottomSheetDialog(mContext);
        mCppHandler = new CppHandler(this);
        fFmpegTask = new FFmpegTask(mCppHandler);
        tvComposePublish.setOnClickListener(this);
        addStcikerFlag = true;
    }

    /**
     * Derives the cache paths for this task and video, then restores saved edits from the JSON
     * stored under String.valueOf(taskId + videoId). For taskId 3 and videoId 12 that key is "15".
     */
    private void initLocalMaterial() {
        MyLogUtil.d("oldVideoId:" + oldVideoId + "videoId:" + videoId);
        localVideoPath = AppConstants.zex_cache_material_dir + taskId + File.separator + videoId + ".mp4";
        String localDir = AppConstants.zex_cache_material_dir + taskId + File.separator + videoId;
        if (!new File(localDir).exists()) {
            new File(localDir).mkdirs();
        }
        localVideoPath_Cover = localDir + File.separator + "cover.mp4";
        localVideoPath_Voice = localDir + File.separator + "voice.mp4";
        localVideoPath_Text = localDir + File.separator + "text.mp4";
        localVideoPath_Compose = localDir + File.separator + "compose.mp4";
        outVoicePath = AppConstants.zex_cache_videoBg_dir + taskId + File.separator + videoId + File.separator + mCurrentType + ".wav";
        if (!SPUtils.getInstance("spUtils_task").getString(String.valueOf(taskId + videoId)).isEmpty()) {
            videoClickedBean = JSON.parseObject(SPUtils.getInstance("spUtils_task").
                    getString(String.valueOf(taskId + videoId)), TaskVideoClickedBean.class);
            // A saved cover path whose file no longer exists is dropped, so neither the preview
            // nor later composition points at a missing image.
            if (videoClickedBean != null && !TextUtils.isEmpty(videoClickedBean.getImgUrl())) {
                if (!new File(videoClickedBean.getImgUrl()).exists()) {
                    videoClickedBean.setImgUrl(null);
                }
            }
            // A saved cover equal to the template's own cover does not count as a user cover and
            // is not drawn over the video.
            if (videoClickedBean != null && videoClickedBean.getImgUrl() != null &&
                    !videoClickedBean.getImgUrl().equals(videoCover)) {
                Glide.with(this).asBitmap().load(videoClickedBean.getImgUrl())
                        .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource,
                                                        @Nullable Transition<? super Bitmap> transition) {
                                mVideoAddCover.setImageBitmap(resource);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });
                // addCoverFlag tells the playback callbacks to show the cover overlay at the start
                // of the video.
                addCoverFlag = true;
            }
            if (videoClickedBean != null && videoClickedBean.getVoiceMode() != MODE_NORMAL) {
                mCurrentType = videoClickedBean.getVoiceMode();
            }
            // Copies the saved texts into the shared textsMap so the preview overlays and the text
            // panel show them.
            if (videoClickedBean != null && videoClickedBean.getTexts() != null) {
                for (int i : videoClickedBean.getTexts().keySet()) {
                    textsMap.put(i, videoClickedBean.getTexts().get(i));
                }
            }
        }
        // The player fragment is attached only after the cache paths and saved state are known.
        initPlayer();
    }

    @Override
    public void onClick(View view) {
        // Tapping the preview toggles playback and the three tabs open their panels. Publishing
        // either reuses a cached composed file or starts composition.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_compose_publish:
                //暂停视频
                if (videoFragment != null) {
                    if (videoFragment.isPlaying()) {
                        videoFragment.pause();
                    }
                }
                // The template detail is still loading: nothing can be composed or published yet.
                if (mVideoDetailBean == null) {
                    ToastUtils.showLong("素材正在下载中，请稍后重试！");
                    break;
                }
                // A cached composeUrl is valid only if it is not empty, not the literal "null"
                // that edits store, and its file still exists. A missing file resets the value to
                // empty, so the check below falls through to composing.
                if (!SPUtils.getInstance("spUtils_task").getString(taskId + videoId + "composeUrl")
                        .equals("") && !SPUtils.getInstance("spUtils_task").getString(taskId + videoId + "composeUrl")
                        .equals("null")) {
                    if (!new File(SPUtils.getInstance("spUtils_task").getString(taskId + videoId + "composeUrl")).exists()) {
                        SPUtils.getInstance("spUtils_task").put(taskId + videoId + "composeUrl", "");
                    }
                }
                if (!SPUtils.getInstance("spUtils_task").getString(taskId + videoId + "composeUrl")
                        .equals("") && !SPUtils.getInstance("spUtils_task").getString(taskId + videoId + "composeUrl")
                        .equals("null")) {
                    // Opens the publish screen with the earlier composed file and runs no
                    // composition step.
                    ARouter.getInstance().build("/task/VideoPublishActivity")
                            .withInt("taskId", taskId).withInt("videoId", videoId)
                            .withString("taskName", taskName).withBoolean("editVideo", true)
                            .withInt("composJobId", mComposJobId).withString("ImgFirstFrame", ImgFirstFrame)
                            .withInt("memberTaskId", mVideoDetailBean.getMemberTaskId())
                            .withString("outputPath", SPUtils.getInstance("spUtils_task").
                                    getString(taskId + videoId + "composeUrl")).navigation();
                    saveVoiceProgress = 0;
                    break;
                }
                File mVideoFile = new File(localVideoPath);
                // Composition waits until every template sticker's image is in mStickerListMap and
                // the source video is on disk, because startMixSticker reads those paths.
                boolean stickerFlag = true;
                if (mVideoDetailBean.getStickerList() != null && mVideoDetailBean.getStickerList().size() > 0) {
                    for (int i = 0; i < mVideoDetailBean.getStickerList().size(); i++) {
                        if (!mStickerListMap.containsKey(mVideoDetailBean.getStickerList().get(i).getStickerImg().getStickerId())) {
                            stickerFlag = false;
                            break;
                        }
                    }
                }
                if (stickerFlag && mVideoFile.exists()) {
                    // With a voice effect selected, the effect player saves the changed voice
                    // first; its VOICE_SAVE_STATUE message then starts composition.
                    if (mCurrentType != MODE_NORMAL) {
                        showDialog("音频资源准备中，请耐心等待...");
                        saveFlag = true;
                        javaChangeVoice(inputPath, mCurrentType);
                    } else {
                        composeVideo();
                    }
                } else {
                    ToastUtils.showLong("素材正在下载中，请稍后重试！");
                }
                break;
            case R.id.rl_sticker:
                if (videoFragment != null) {
                    if (videoFragment.isPlaying()) {
                        videoFragment.pause();
                    } else {
                        // Both branches resume. When a cover had stopped playback, the flag is
                        // cleared so the next stop is tracked again.
                        if (addCoverFlag && coverStopFlag) {
                            videoFragment.resume();
                            coverStopFlag = false;
                        } else {
                            videoFragment.resume();
                        }
                        // With a voice effect the player's mute state is left as it is. Only the
                        // original-sound mode unmutes the player on resume.
                        if (mCurrentType != MODE_NORMAL) {
                            if (playingFlag) {
                                MyLogUtil.d("继续播放");
                            } else {
                                MyLogUtil.d("重新变音播放");
                                new Thread(() ->
                                        pauseFlag = false
                                ).start();
                            }
                        } else {
                            videoFragment.setMute(false);
                        }
                    }
                    // Any tap on the preview hides the cover overlay once it is shown.
                    if (mVideoAddCover.getVisibility() == View.VISIBLE) {
                        mLayoutVideoAddCover.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            case R.id.rb_recommend_cover://changeCover
                showBottomDialog(0);
                break;
            case R.id.rb_recommend_voice:
                showBottomDialog(1);
                break;
            case R.id.rb_recommend_text:
                showBottomDialog(2);
                break;
            default:
                break;
        }
    }

    /**
     * Gives each tab a top icon of 50 by 50 pixels. setCompoundDrawables draws nothing without
     * explicit bounds, so setBounds must come first.
     */
    private void initRadioButton() {
        Drawable drawableTop1 = getResources().getDrawable(R.mipmap.recommend_cover);
        drawableTop1.setBounds(0, 0, 50, 50);
        rbRecommendCover.setCompoundDrawables(null, drawableTop1, null, null);
        Drawable drawableTop2 = getResources().getDrawable(R.mipmap.recommend_voice);
        drawableTop2.setBounds(0, 0, 50, 50);
        rbRecommendVoice.setCompoundDrawables(null, drawableTop2, null, null);
        Drawable drawableTop3 = getResources().getDrawable(R.mipmap.recommend_text);
        drawableTop3.setBounds(0, 0, 50, 50);
        rbRecommendText.setCompoundDrawables(null, drawableTop3, null, null);
    }

    /**
     * Attaches a fresh non-looping VideoFragment and registers this activity for its events.
     * commitAllowingStateLoss lets the transaction go through even after state was saved. Playback
     * itself starts in onResume.
     */
    private void initPlayer() {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        videoFragment = VideoFragment.newInstance("");
        videoFragment.setProgressInterval(0);
        videoFragment.setOnlyProgress(100);
        videoFragment.setLoop(false);
        videoFragment.setVideoPlayListener(this);
        //绑定 播放器
        transaction.replace(R.id.recommend_player_view, videoFragment);
        //提交修改
        transaction.commitAllowingStateLoss();
    }

    /**
     * Flag 0 opens the cover panel, 1 the voice panel, 2 the text panel. Tapping any tab while the
     * sheet is open only closes it. The design_bottom_sheet container is made transparent after
     * show, because only then does it exist in the window.
     */
    private void showBottomDialog(int flag) {
        if (bottomSheetDialog != null) {
            if (bottomSheetDialog.isShowing()) {
                bottomSheetDialog.dismiss();
                return;
            }
        }
        switch (flag) {
            case 0:
                View coverView = LayoutInflater.from(mContext).inflate(
                        R.layout.layout_bottom_cover_dialog, null);
                initChangeCoverView(coverView);
                bottomSheetDialog.setContentView(coverView);
                bottomSheetDialog.show();
                bottomSheetDialog.getWindow().findViewById(
                        R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
                break;
            case 1:
                View voiceView = LayoutInflater.from(mContext).inflate(
                        R.layout.layout_bottom_voice_dialog, null);
                initChangeVoiceView(voiceView);
                bottomSheetDialog.setContentView(voiceView);
                bottomSheetDialog.show();
                bottomSheetDialog.getWindow().findViewById(
                        R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
                break;
            case 2:
                // The text panel needs the loaded detail and at least one sticker, because
                // initChangeTextView reads sticker 0 for its default text and length limit.
                if (mVideoDetailBean == null) {
                    ToastUtils.showLong("素材正在下载中，请稍后重试！");
                } else if (mVideoDetailBean.getStickerList() != null && mVideoDetailBean.getStickerList().size() > 0) {
                    View textView = LayoutInflater.from(mContext).inflate(
                            R.layout.layout_bottom_text_dialog, null);
                    initChangeTextView(textView);
                    bottomSheetDialog.setContentView(textView);
                    bottomSheetDialog.show();
                    bottomSheetDialog.getWindow().findViewById(
                            R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
                } else {
                    ToastUtils.showLong("该视频没有可编辑的文本");
                }
                break;
            default:
                break;
        }
    }


    /**
     * 打开相册&&拍照 对话框
     */
    private void initCheckView(View bottomView) {
        // Wires the photo-source sheet. Each choice closes the sheet and runs at once only if
        // permissions are already granted. Otherwise onRequestPermissionsResult runs the same
        // action after the grant, using the same request code.
        TextView takePhoto, checkAlbum, cancel;
        takePhoto = bottomView.findViewById(R.id.tv_take_photo);
        checkAlbum = bottomView.findViewById(R.id.tv_check_album);
        cancel = bottomView.findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(view -> {
            if (bottomCheckDialog != null) {
                if (bottomCheckDialog.isShowing()) {
                    bottomCheckDialog.dismiss();
                }
            }
        });
        //打开相册
        checkAlbum.setOnClickListener(view -> {
            bottomCheckDialog.dismiss();
            // Request code 101 means album and 102 means camera; onRequestPermissionsResult uses
            // the same numbers.
            if (hasPermission(101)) {
                openAlbum();
            }
        });
        takePhoto.setOnClickListener(view -> {
            bottomCheckDialog.dismiss();
            if (hasPermission(102)) {
                takePhoto();
            }
        });
    }

    /**
     * The camera app writes the full image to coverDir/videoId.jpg. onActivityResult reads that
     * same path, so the two must stay in step.
     */
    private void takePhoto() {
        //缓存路径
        localCoverPath = AppConstants.zex_cache_videoCover_dir + videoId + File.separator;
        File coverFile = new File(localCoverPath);
        if (!coverFile.exists()) {
            coverFile.mkdirs();
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //系统为了拍照的照片能直接保存在sd中, 所以需要设置你要将这张照片放在哪一个文件夹之下, 所以需要创建干净的文件
        File tempImageFile = new File(localCoverPath + videoId + ".jpg");
        Uri photoUri;
        // From Android N a file Uri may not be passed to another app, so a FileProvider content
        // Uri is used instead. Its authority is packageName + ".fileprovider", which has to match
        // the provider declared for the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", tempImageFile);
        } else {
            photoUri = Uri.fromFile(tempImageFile);
        }
        //将这张照片的存储路径放进Intent中, 告诉系统, 我们将所拍摄的照片存放在哪里
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, TAKE_PHOTO_CODE);
    }

    /**
     * Binds the cover panel. Back and confirm both apply the cover through confirmCover, and the
     * preview image and button style show whether a cover exists now.
     */
    private void initChangeCoverView(View view) {
        llNoCover = view.findViewById(R.id.ll_no_cover);
        ivBackCover = view.findViewById(R.id.iv_back);
        llUploadCover = view.findViewById(R.id.ll_upload_cover);
        btnConfirmCover = view.findViewById(R.id.bt_upload_cover_confirm);
        ivVideoCover = view.findViewById(R.id.iv_video_cover);
        ivClearCover = view.findViewById(R.id.iv_clear_cover);
        //返回
        ivBackCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmCover();
            }
        });
        //不添加封面 点击
        llNoCover.setOnClickListener(v -> {
            //清空之前的封面
            bottomSheetDialog.dismiss();
            // Choosing no cover deletes the cover file, saves the bean without imgUrl and sets
            // composeUrl to "null". Publishing then composes again instead of reusing a file that
            // carries the old cover.
            File file = new File(localCoverPath + videoId + ".jpg");
            if (file.exists()) {
                file.delete();
                localCoverPath = null;
            }
            addCoverFlag = false;
            ivVideoCover.setImageBitmap(null);
            ivClearCover.setVisibility(View.INVISIBLE);
            if (videoClickedBean != null) {
                Gson gson = new Gson();
                videoClickedBean.setImgUrl(null);
                String videoString = gson.toJson(videoClickedBean);
                SPUtils.getInstance("spUtils_task").put(String.valueOf(taskId + videoId), videoString);
            }
            mLayoutVideoAddCover.setVisibility(View.INVISIBLE);
            SPUtils.getInstance("spUtils_task").put(taskId + videoId + "composeUrl", "null");
        });
        //清除封面
        ivClearCover.setOnClickListener(v -> {
            // Clearing removes the image from both the panel preview and the player overlay, then
            // invalidates the saved cover and the cached composed file the same way.
            ivVideoCover.setImageBitmap(null);
            mVideoAddCover.setImageBitmap(null);
            mLayoutVideoAddCover.setVisibility(View.INVISIBLE);
            ivClearCover.setVisibility(View.INVISIBLE);
            File file = new File(localCoverPath + videoId + ".jpg");
            if (file.exists()) {
                file.delete();
                localCoverPath = null;
            }
            if (videoClickedBean != null) {
                Gson gson = new Gson();
                videoClickedBean.setImgUrl(null);
                String videoString = gson.toJson(videoClickedBean);
                SPUtils.getInstance("spUtils_task").put(String.valueOf(taskId + videoId), videoString);
            } else {
                if (localCoverPath != null) {
                    if (new File(localCoverPath).exists()) {
                        deleteLocalFile(localVideoPath);
                    }
                }
            }
            addCoverFlag = false;
            SPUtils.getInstance("spUtils_task").put(taskId + videoId + "composeUrl", "null");
        });
        // The photo-source sheet is built on first use and reused afterwards.
        llUploadCover.setOnClickListener(v -> {
            //上传封面
            if (bottomCheckDialog == null) {
                bottomCheckDialog = new BottomSheetDialog(this);
                View bottomView = LayoutInflater.from(mContext).inflate(R.layout.layout_bottom_check_dialog, null);
                bottomCheckDialog.setContentView(bottomView);
                initCheckView(bottomView);
                bottomCheckDialog.getWindow().findViewById(R.id.
                        design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
            }
            bottomCheckDialog.show();
        });
        //确认上传封面
        btnConfirmCover.setOnClickListener(v -> {
            confirmCover();
        });
        // Shows the bean's saved cover first. Failing that, it loads the jpg from the cover
        // directory when that directory exists.
        if (videoClickedBean != null && videoClickedBean.getImgUrl() != null
                && !videoClickedBean.getImgUrl().equals(videoCover)) {
            Glide.with(this).asBitmap().load(videoClickedBean.getImgUrl())
                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource,
                                                    @Nullable Transition<? super Bitmap> transition) {
                            ivVideoCover.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
            ivClearCover.setVisibility(View.VISIBLE);
            addCoverFlag = true;
        } else if (localCoverPath != null && new File(localCoverPath).exists()) {
            MyLogUtil.d("localCoverPath:" + localCoverPath);
            Glide.with(this).asBitmap().load(localCoverPath + videoId + ".jpg")
                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource,
                                                    @Nullable Transition<? super Bitmap> transition) {
                            ivVideoCover.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
            ivClearCover.setVisibility(View.VISIBLE);
            addCoverFlag = true;
        } else {
            ivClearCover.setVisibility(View.INVISIBLE);
            addCoverFlag = false;
        }
        // && binds tighter than ||, so the button is active when the bean has a cover or when the
        // cover directory exists.
        if (videoClickedBean != null && videoClickedBean.getImgUrl() != null ||
                localCoverPath != null && new File(localCoverPath).exists()) {
            btnConfirmCover.setText(getText(R.string.select_upload_cover));
            btnConfirmCover.setBackground(getResources().getDrawable(R.drawable.button_round_bg));
            btnConfirmCover.setTextColor(ContextCompat.getColor(btnConfirmCover.getContext(), R.color.white));
        } else {
            btnConfirmCover.setText(getText(R.string.upload_cover_confirm));
            btnConfirmCover.setBackground(getResources().getDrawable(R.drawable.button_round_bg_grey));
            btnConfirmCover.setTextColor(ContextCompat.getColor(btnConfirmCover.getContext(), R.color.black));
        }
    }

    /**
     * Marks a cover as applied and restarts the preview so the cover overlay appears at the start.
     * Also invalidates any cached composed file and deletes compose.mp4.
     */
    private void confirmCover() {
        addCoverFlag = true;
        coverStopFlag = true;
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
        videoFragment.pause();
        // With a voice effect it restarts the voice path. Otherwise it unmutes the player and
        // seeks to 0.
        if (mCurrentType != MODE_NORMAL) {
            javaChangeVoice(inputPath, mCurrentType);
        } else {
            //播放变音视频或者原视频
            videoFragment.setMute(false);
            videoFragment.seek(0);
        }
        mLayoutVideoAddCover.setVisibility(View.VISIBLE);
        SPUtils.getInstance("spUtils_task").put(taskId + videoId + "cover", true);
        SPUtils.getInstance("spUtils_task").put(taskId + videoId + "composeUrl", "null");
        if (new File(localVideoPath_Compose).exists()) {
            deleteLocalFile(localVideoPath_Compose);
        }
    }

    /**
     * Tapping an effect other than the saved one sets the voice flag and invalidates the cached
     * compose; tapping the saved one clears the flag. Either way the index becomes mCurrentType
     * and the bean's voice mode.
     */
    private void initChangeVoiceView(View view) {
        rcyChangeVoice = view.findViewById(R.id.rcy_change_voice);
        if (videoClickedBean != null) {
            currentVoiceIndex = videoClickedBean.getVoiceMode();
        }
        voiceAdapter = new ChangeVoiceAdapter(mContext, changeVoiceNames, changeVoiceIcons, currentVoiceIndex);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcyChangeVoice.setLayoutManager(linearLayoutManager);
        rcyChangeVoice.setAdapter(voiceAdapter);
        voiceAdapter.setOnItemClickListener(position -> {
            //添加变音播放
            if (new File(localVideoPath).exists()) {
                if (currentVoiceIndex != position) {
                    SPUtils.getInstance("spUtils_task").put(taskId + videoId + "voice", true);
                    SPUtils.getInstance("spUtils_task").put(taskId + videoId + "composeUrl", "null");
                } else {
                    SPUtils.getInstance("spUtils_task").put(taskId + videoId + "voice", false);
                }
                mCurrentType = position;
                //通知 adapter 更新数据
                voiceAdapter.notifyDataSetChanged();
                javaChangeVoice(inputPath, mCurrentType);
                videoClickedBean.setVoiceMode(mCurrentType);
            } else {
                ToastUtils.showLong("视频正在下载中，请稍后重试！");
            }
        });
    }

    private void initChangeTextView(View view) {
        etEditText = view.findViewById(R.id.et_change_text);
        rcyChangeText = view.findViewById(R.id.rcy_recommend_text);
        ivBackChange = view.findViewById(R.id.iv_back);
        btnConfirmText = view.findViewById(R.id.bt_confirm_text);
        textListAdapter = new ChangeTextListAdapter(mContext, mVideoDetailBean.getStickerList(), textsMap);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcyChangeText.setLayoutManager(linearLayoutManager);
        rcyChangeText.setAdapter(textListAdapter);
        // When the adapter reports a selection, the box starts with sticker 0's text, and the
        // user's replacement wins over the template text.
        if (textListAdapter.getPosition() != -1) {
            //默认设置第一个文件样式
            String defaultText;
            if (textsMap != null && textsMap.get(0) != null) {
                defaultText = textsMap.get(0);
            } else {
                defaultText = mVideoDetailBean.getStickerList().get(0).getStickerText().getText();
            }
            etEditText.setText(defaultText);
        }
        // The length limit comes from sticker 0's text settings. Each item tap replaces it with
        // that item's limit.
        if (mVideoDetailBean.getStickerList().size() > 0) {
            //最大文本输入长度
            etEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter
                    (mVideoDetailBean.getStickerList().get(0).getStickerText().getMaxLength())});
        }
        textListAdapter.setOnItemClickListener(position -> {
            //暂停视频
            videoFragment.pause();
            //跳到指定位置
            if (mVideoDetailBean.getStickerList().get(position).getStickerText().getStartTimeVal().floatValue() == 0) {
                videoFragment.seek(0L);
            } else {
                videoFragment.seek((long) (mVideoDetailBean.getStickerList().get(position).getStickerText().getStartTimeVal().floatValue() * 1000L));
            }
            //通知 adapter 更新数据
            textListAdapter.setPosition(position);
            //最大文本输入长度
            etEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter
                    (mVideoDetailBean.getStickerList().get(textListAdapter.getPosition()).getStickerText().getMaxLength())});
            editTextPosition = position;
            String defaultText;
            if (textsMap != null && textsMap.get(position) != null) {
                defaultText = textsMap.get(position);
            } else {
                defaultText = mVideoDetailBean.getStickerList().get(position).getStickerText().getText();
            }
            // setText fires the TextWatcher before showStick runs below. The watcher records text
            // only when that sticker's TextView is already on screen, so loading a default does
            // not add an entry to textsMap by itself.
            etEditText.setText(defaultText);
            mEditText = etEditText.getText().toString();
            //光标位置
            etEditText.setSelection(mEditText.length());
            int idx;
            // Another sticker stays only if the current position lies strictly inside its image
            // time window. The rest are removed so the selected sticker stands alone.
            for (idx = 0; idx < mVideoDetailBean.getStickerList().size(); idx++) {
                if (idx != position) {
                    if (videoFragment.getCurrentPlaybackTime() > mVideoDetailBean.getStickerList().get(idx).getStickerImg().getStartTimeVal()
                            .floatValue() && videoFragment.getCurrentPlaybackTime() < mVideoDetailBean.getStickerList().get(idx).getStickerImg().getEndTimeVal()
                            .floatValue()) {
                        // 保留当前
                    } else {
                        dismissStick(idx);
                    }
                }
            }
            showStick(position);
            if (mVideoAddCover.getVisibility() == View.VISIBLE) {
                mLayoutVideoAddCover.setVisibility(View.INVISIBLE);
            }
        });
        //返回
        ivBackChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.dismiss();
                }
            }
        });
        // Confirming stores textsMap into the bean, marks the stickers as edited and invalidates
        // composeUrl, so the next publish composes again.
        btnConfirmText.setOnClickListener(v -> {
            if (bottomSheetDialog != null) {
                bottomSheetDialog.dismiss();
            }
            videoClickedBean.setTexts(textsMap);
            editStickerFlg = true;
            SPUtils.getInstance("spUtils_task").put(taskId + videoId + "composeUrl", "null");
        });
        etEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit updates the live overlay text, textsMap and the adapter item together.
                // This happens only while that sticker's TextView is displayed.
                if (textViews.get(editTextPosition) != null) {
                    textViews.get(editTextPosition).setText(editable.toString());
                    textsMap.put(editTextPosition, editable.toString());
                    textListAdapter.updateData(mContext, mVideoDetailBean.getStickerList(), textsMap);
                    textListAdapter.notifyItemChanged(editTextPosition);
                    mEditText = editable.toString();
                }
                // Any edit deletes text.mp4, so an old sticker compile cannot be published.
                if (new File(localVideoPath_Text).exists()) {
                    deleteLocalFile(localVideoPath_Text);
                }
            }
        });
    }

    /**
     * The picked image comes back in onActivityResult under ALBUM_CODE.
     */
    private void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        //选择图片
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, ALBUM_CODE);
    }

    /**
     * 变音变速播放状态
     * the peer voice effect player's state
     */
    public void setPlaying(boolean playingFlag) {
        Message msg = mCppHandler.obtainMessage();
        msg.what = VOICE_PLAY_STATUE;
        Bundle muBundle = new Bundle();
        muBundle.putBoolean("playingFlag", playingFlag);
        msg.setData(muBundle);
        mCppHandler.sendMessage(msg);
    }

    //保存成功之后
    public void getSaveVoiceFlag(int saveFlag) {
        Message msg = mCppHandler.obtainMessage();
        if (saveFlag > 1) {
            saveVoiceProgress += 500;
            msg.what = VOICE_SAVE_PROGRESS;
            Bundle muBundle = new Bundle();
            muBundle.putInt("maxProgress", saveFlag);
            msg.setData(muBundle);
            mCppHandler.sendMessage(msg);
        } else {
            MyLogUtil.d("SaveFLAG:" + saveFlag);
            msg.what = VOICE_SAVE_STATUE;
            Bundle muBundle = new Bundle();
            muBundle.putInt("saveFlag", saveFlag);
            msg.setData(muBundle);
            mCppHandler.sendMessage(msg);
        }
    }


    @Override
    protected void onResume() {
        // Playback starts again from the video path unless the effect player reports it is
        // running. Every resume sets the text flag, so the next publish recompiles the stickers,
        // and clears composeCoverFlag, so the cover step runs again.
        super.onResume();
        if (playingFlag) {
            MyLogUtil.d("继续播放");
        } else {
            if (videoFragment != null) {
                videoFragment.setMute(false);
                MyLogUtil.d("播放路劲：" + videoUrl);
                if (videoClickedBean != null && videoClickedBean.getVoiceMode() != MODE_NORMAL && !TextUtils.isEmpty(videoClickedBean.getSourceVoice())) {
                    videoFragment.startVodPlay(videoUrl);
                    javaChangeVoice(videoClickedBean.getSourceVoice(), videoClickedBean.getVoiceMode());
                } else {
                    videoFragment.startVodPlay(videoUrl);
                }
                // Fits a 9:16 frame. Height comes from the screen width, but if it exceeds the
                // screen height minus 60 dp, the width shrinks instead. For example, width 1080
                // gives height 1920; with a limit of 1820, the width becomes 1820 * 9 / 16 = 1023.
                int height = (int) (AndroidUtil.getDeviceWidth(this) * 16 / 9.0);
                int maxHeight = AndroidUtil.getDeviceHeight(this) - AndroidUtil.dip2px(this, (float) 60);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mStickerLayout.getLayoutParams();
                if (height > maxHeight) {
                    layoutParams.width = (int) (maxHeight * 9 / 16.0);
                } else {
                    layoutParams.height = height;
                }
                mStickerLayout.setLayoutParams(layoutParams);
            }
        }
        SPUtils.getInstance("spUtils_task").put(taskId + videoId + "text", true);
        composeCoverFlag = false;
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Drops the compile listener, unregisters from EventBus, then saves the edits through
        // release.
        VideoCompileUtil.setCompileListener(null);
        super.onDestroy();
        EventBus.getDefault().unregister(this);  //取消订阅
        release();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onGetMessage(MessageEvent event) {
        // A successful publish on another screen closes this one.
        if (event.getMessageCode() instanceof PublishSuccessBean) {
            finish();
        }
    }

    private void javaChangeVoice(String inputPath, int mCurrentType) {
        // Continues only if storage permission is granted. Otherwise the permission result for
        // code 100 repeats the same state changes.
        if (hasPermission(100)) {
            videoFragment.pause();
            if (playingFlag) {
                pauseFlag = true;
            }
            new Thread(() -> {
                pauseFlag = false;
                VoicePlayer.play(this, inputPath, outVoicePath, mCurrentType);
            }).start();
        }
    }

    //自动显示贴纸
    private void checkStick(float playtime) {
        // A sticker shows while the position is in the half-open range [start, end) of its image
        // window and is removed otherwise. With 2.0 to 5.0, position 5.0 removes it. Both calls do
        // nothing when the sticker is already in that state.
        if (stickImgBeans != null && stickImgBeans.size() > 0) {
            Message msg;
            for (int i = 0; i < stickImgBeans.size(); i++) {
                msg = mCppHandler.obtainMessage();
                if (videoFragment != null) {
                    if (playtime >= stickImgBeans.get(i).getStickerImg().getStartTimeVal().doubleValue() &&
                            playtime < stickImgBeans.get(i).getStickerImg().getEndTimeVal().doubleValue()) {
                        showStick(i);
                    } else {
                        dismissStick(i);
                    }
                }
            }
        }
    }

    /**
     * Adds the image and text overlays for sticker flag once. Positions and sizes are percentages
     * of the sticker layout, divided by 100 to one decimal with ROUND_UP and then truncated by
     * intValue. For example, posX 33.33 on width 1080 gives 359.964, then 360.0, then 360.
     */
    private void showStick(int flag) {
        if (!imageViews.containsKey(flag)) {
            if (stickImgBeans != null && flag < stickImgBeans.size()) {
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(mStickerLayout.getLayoutParams());
                params.leftMargin = mVideoDetailBean.getStickerList().get(flag).getStickerImg().getPosX()
                        .multiply(BigDecimal.valueOf(mStickerLayout.getWidth())).divide(BigDecimal.valueOf(100), 1, BigDecimal.ROUND_UP).intValue();
                params.topMargin = mVideoDetailBean.getStickerList().get(flag).getStickerImg().getPosY()
                        .multiply(BigDecimal.valueOf(mStickerLayout.getHeight())).divide(BigDecimal.valueOf(100), 1, BigDecimal.ROUND_UP).intValue();
                RelativeLayout.LayoutParams imgParam = new RelativeLayout.LayoutParams(params);
                // Image height is capped at 100% of the layout. For static images the bitmap below
                // is cropped by the excess.
                if (mVideoDetailBean.getStickerList().get(flag).getStickerImg().getPosH().compareTo(new BigDecimal(100)) > 0) {
                    imgParam.height = (new BigDecimal(100).multiply(BigDecimal.valueOf(mStickerLayout.getHeight()))).divide(BigDecimal.valueOf(100), 1, BigDecimal.ROUND_UP).intValue();
                } else {
                    imgParam.height = mVideoDetailBean.getStickerList().get(flag).getStickerImg().getPosH().multiply(BigDecimal.valueOf(mStickerLayout.getHeight())).divide(BigDecimal.valueOf(100), 1, BigDecimal.ROUND_UP).intValue();
                }
                imgParam.width = mVideoDetailBean.getStickerList().get(flag).getStickerImg().getPosW().multiply(BigDecimal.valueOf(mStickerLayout.getWidth())).divide(BigDecimal.valueOf(100), 1, BigDecimal.ROUND_UP).intValue();
                String stickerImg = mVideoDetailBean.getStickerList().get(flag).getStickerImg().getStickerUrl();
                // The format comes from the text after the last dot: webp plays through Fresco
                // with animation, gif through GifDrawable, and anything else loads as a static
                // Glide bitmap.
                String extension = stickerImg.substring(stickerImg.lastIndexOf(".") + 1);
                if (extension.contains("webp")) {
                    SimpleDraweeView gifImageView = new SimpleDraweeView(mContext);
                    //设置图片尺寸和位置信息
                    gifImageView.setLayoutParams(imgParam);
                    gifImageView.setPivotX(imgParam.width / 2);
                    gifImageView.setPivotY(imgParam.height / 2);
                    gifImageView.setRotation(stickImgBeans.get(flag).getStickerImg().getRotate()); //贴纸角度
                    gifImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    //显示网络动态webp图片的核心代码
                    gifImageView.setController(
                            Fresco.newDraweeControllerBuilder()
                                    .setUri(stickerImg)
                                    .setAutoPlayAnimations(true)
                                    .build());
                    //设置图片到界面
                    rlAddSticker.addView(gifImageView);
                    imageViews.put(flag, gifImageView);
                } else if (extension.contains("gif")) {
                    GifImageView gifImageView = new GifImageView(this);
                    GifDrawable gifFromFile = null;
                    String gifPath = mStickerListMap.get(stickImgBeans.get(flag).getStickerImg().getStickerId());
                    try {
                        // The GIF is read from its downloaded file. Until that is in place, or if
                        // it cannot be read, the view gets a null drawable and stays empty, but it
                        // is still added and tracked.
                        if (gifPath != null) {
                            gifFromFile = new GifDrawable(gifPath);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    gifImageView.setImageDrawable(gifFromFile);
                    gifImageView.setLayoutParams(imgParam);
                    gifImageView.setPivotX(imgParam.width / 2);
                    gifImageView.setPivotY(imgParam.height / 2);
                    gifImageView.setRotation(stickImgBeans.get(flag).getStickerImg().getRotate()); //贴纸角度
                    gifImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    rlAddSticker.addView(gifImageView);
                    imageViews.put(flag, gifImageView);
                } else {
                    ImageView imageView = new ImageView(this);
                    Glide.with(this).asBitmap().load(stickerImg).diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource,
                                                            @Nullable Transition<? super Bitmap> transition) {
                                    // For heights over 100 the bottom part is cut off. clipY 120
                                    // on a 500-pixel bitmap keeps 500 - 500 * 20 / 100 = 400 rows.
                                    double clipY = mVideoDetailBean.getStickerList().get(flag).getStickerImg().getPosH().doubleValue();
                                    if (clipY > 100) {
                                        Bitmap newBitmap = Bitmap.createBitmap(resource, 0, 0, resource.getWidth(), (int) (resource.getHeight() - resource.getHeight() * (clipY - 100) / 100));
                                        imageView.setImageBitmap(newBitmap);
                                    } else {
                                        imageView.setImageBitmap(resource);
                                    }
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {
                                }
                            });
                    imageView.setLayoutParams(imgParam);
                    imageView.setPivotX(imgParam.width / 2);
                    imageView.setPivotY(imgParam.height / 2);
                    imageView.setRotation(stickImgBeans.get(flag).getStickerImg().getRotate()); //贴纸角度
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    rlAddSticker.addView(imageView);
                    imageViews.put(flag, imageView);
                }

                //增加文本
                // A sticker without a text object shows its image alone, as it is composed.
                if (mVideoDetailBean.getStickerList().get(flag).getStickerText() == null) return;
                params = new ViewGroup.MarginLayoutParams(mStickerLayout.getLayoutParams());
                params.leftMargin = mVideoDetailBean.getStickerList().get(flag).getStickerText().getPosX()
                        .multiply(BigDecimal.valueOf(mStickerLayout.getWidth())).divide(BigDecimal.valueOf(100), 1, BigDecimal.ROUND_UP).intValue();
                params.topMargin = mVideoDetailBean.getStickerList().get(flag).getStickerText().getPosY()
                        .multiply(BigDecimal.valueOf(mStickerLayout.getHeight())).divide(BigDecimal.valueOf(100), 1, BigDecimal.ROUND_UP).intValue();
                imgParam = new RelativeLayout.LayoutParams(params);
                imgParam.height = mVideoDetailBean.getStickerList().get(flag).getStickerText().getPosH().multiply(BigDecimal.valueOf(mStickerLayout.getHeight())).divide(BigDecimal.valueOf(100), 1, BigDecimal.ROUND_UP).intValue();
                imgParam.width = mVideoDetailBean.getStickerList().get(flag).getStickerText().getPosW().multiply(BigDecimal.valueOf(mStickerLayout.getWidth())).divide(BigDecimal.valueOf(100), 1, BigDecimal.ROUND_UP).intValue();
                tvShowText = new TextView(mContext);
                tvShowText.setLayoutParams(imgParam);
                tvShowText.setGravity(Gravity.CENTER);
                tvShowText.setRotation(mVideoDetailBean.getStickerList().get(flag).getStickerText().getRotate());
                try {
                    // The font is fontFamily + ".ttf" from the assets root. If that asset is not
                    // listed, the bundled default font file is used.
                    String ttfNameString = mVideoDetailBean.getStickerList().get(flag).getStickerText().getFontFamily() + ".ttf";
                    List<String> fileNames = Arrays.asList(getResources().getAssets().list(""));
                    if (!fileNames.contains(ttfNameString)) {
                        ttfNameString = "钉钉进步体.ttf";
                    }
                    Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), ttfNameString); //加载字体
                    tvShowText.setTypeface(typeface);  //设置字体
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Replacement text from textsMap wins over the template text.
                if (textsMap != null && textsMap.get(flag) != null) {
                    tvShowText.setText(textsMap.get(flag));
                } else {
                    tvShowText.setText(mVideoDetailBean.getStickerList().get(flag).getStickerText().getText());
                }
                tvShowText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mVideoDetailBean.getStickerList().get(flag).getStickerText().getFontSize());
                if (!TextUtils.isEmpty(mVideoDetailBean.getStickerList().get(flag).getStickerText().getFontColor())) {
                    // The colour string goes through Color.parseColor, which takes forms such as
                    // #RRGGBB. An empty value falls back to black.
                    tvShowText.setTextColor(Color.parseColor(mVideoDetailBean.getStickerList().get(flag).getStickerText().getFontColor()));
                } else {
                    tvShowText.setTextColor(ContextCompat.getColor(this, R.color.black));
                }
                // The text view is stored under the same index as the image so dismissStick can
                // remove both.
                textViews.put(flag, tvShowText);
                rlAddSticker.addView(tvShowText);
            }
        }
    }

    private void dismissStick(int flag) {
        // The image view alone decides whether anything is removed. The text view under the same
        // index goes with it.
        if (imageViews.get(flag) != null) {
            rlAddSticker.removeView(imageViews.get(flag));
            rlAddSticker.removeView(textViews.get(flag));
            imageViews.remove(flag);
            textViews.remove(flag);
        }
    }

    /**
     * 检查读写权限，拍照时也检查相机权限
     */
    private boolean hasPermission(int permission) {
        // Code 100 is the voice effect, 101 the album and 102 the camera; only 102 also needs
        // CAMERA. If anything is missing, it requests it under the code and returns false, and the
        // action then runs in onRequestPermissionsResult. A tips dialog appears 200 ms later while
        // its shows-dialog flag is still set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionList = new ArrayList<>();
            if (permission == 102 &&
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.CAMERA);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (permissionList.size() != 0) {
                autoTipsDialog.setShowsDialog(true);
                ActivityCompat.requestPermissions(this,
                        permissionList.toArray(new String[0]), permission);
                new Handler().postDelayed(() -> {
                    if (autoTipsDialog.getShowsDialog()) {
                        autoTipsDialog.show(getSupportFragmentManager(), "授权弹框提示");
                        autoTipsDialog.setTips(permissionList);
                    }
                }, 200);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Closes the tips dialog and keeps this request's delayed tips from appearing. Only the
        // first grant result is checked: on a grant, the action for the request code runs; on a
        // denial, the settings popup opens.
        if (autoTipsDialog.getDialog() != null && autoTipsDialog.getDialog().isShowing()) {
            autoTipsDialog.dismiss();
        }
        autoTipsDialog.setShowsDialog(false);
        if (grantResults.length == 0) {
            return;
        }
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case 100:    //变音
                    if (playingFlag) {
                        pauseFlag = true;
                    }
                    new Thread(() -> {
                        pauseFlag = false;
                        VoicePlayer.play(this, inputPath, outVoicePath, mCurrentType);
                    }).start();
                    if (mPopupSettings != null && mPopupSettings.isShowing()) {
                        mPopupSettings.dismiss();
                        mPopupSettings = null;
                    }
                    break;
                case 101://相册
                    openAlbum();
                    break;
                case 102://相机
                    takePhoto();
                    break;
                default:
                    break;
            }
        } else {
            if (bottomSheetDialog != null) {
                if (bottomSheetDialog.isShowing()) {
                    bottomSheetDialog.dismiss();
                }
            }
            showPopUpPermissionSettings();
            if (mPopupWindow != null && mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
                mPopupWindow = null;
            }
        }
    }

    private void showPopUpPermissionSettings() {
        // Both buttons close the popup. The settings button first opens the permission screen
        // through AndroidUtil.
        View mPopupSettingsView = LayoutInflater.from(this).inflate(R.layout.pupopview_permission_settings, null);
        TextView rejectSettings = mPopupSettingsView.findViewById(R.id.no_settings);
        AppCompatButton jumpSettings = mPopupSettingsView.findViewById(R.id.go_settings);
        rejectSettings.setOnClickListener(v -> {
            if (mPopupSettings != null && mPopupSettings.isShowing()) {
                mPopupSettings.dismiss();
                mPopupSettings = null;
            }
        });
        jumpSettings.setOnClickListener(v -> {
            AndroidUtil.chooseBrandPermissions(mContext);
            if (mPopupSettings != null && mPopupSettings.isShowing()) {
                mPopupSettings.dismiss();
                mPopupSettings = null;
            }
        });
        showPopupView(mPopupSettingsView, 2);
    }

    /**
     * 展示popupView
     */
    private void showPopupView(View contentView, int type) {
        // Pauses playback. Type 1 keeps the popup in mPopupWindow and other types keep it in
        // mPopupSettings, which dispatchTouchEvent checks.
        videoFragment.pause();
        if (type == 1) {
            mPopupWindow = new CommonPopuWindow.Builder(this)
                    .setView(contentView)
                    .setWidthAndHeight(AndroidUtil.dip2px(this, 295), ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setBackGroundLevel(0.3f)
                    .setAnimationStyle(R.style.popWindow_animation)
                    .create();
            mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 10);
        } else {
            mPopupSettings = new CommonPopuWindow.Builder(this)
                    .setView(contentView)
                    .setWidthAndHeight(AndroidUtil.dip2px(this, 295), ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setBackGroundLevel(0.3f)
                    .setAnimationStyle(R.style.popWindow_animation)
                    .create();
            mPopupSettings.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 10);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // While the settings popup shows, every touch on the activity is swallowed.
        if (mPopupSettings != null && mPopupSettings.isShowing()) {
            return false;
        } else {
            return super.dispatchTouchEvent(event);
        }
    }

    //播放器 回调
    @Override
    public void onPlayEvent(ExoPlayer exoPlayer, int event, Bundle param) {
        // Event 2016 drives sticker and cover visibility from the position; 2013 and 2017 change
        // the overlays as coded below.
        switch (event) {
            case 2016:
                if (videoFragment != null) {
                    // Stickers are checked only for positions above 0. The cover overlay stays
                    // while the position times 1000 is at most 200: 0.15 gives 150 and keeps it
                    // when a cover is set.
                    float totalFloat = videoFragment.getCurrentPlaybackTime();
                    if (totalFloat > 0) {
                        //视频播放进度
                        checkStick(totalFloat);
                    }
                    if (totalFloat * 1000 > 200) {
                        mLayoutVideoAddCover.setVisibility(View.INVISIBLE);
                    } else {
                        if (addCoverFlag) {
                            mLayoutVideoAddCover.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            case 2013:
                // Removes every sticker overlay and shows the cover overlay. The show is also
                // posted, so it still applies after pending layout work.
                if (mVideoDetailBean != null && mVideoDetailBean.getStickerList() != null && mVideoDetailBean.getStickerList().size() > 0) {
                    for (int j = 0; j < mVideoDetailBean.getStickerList().size(); j++) {
                        dismissStick(j);
                    }
                }
                mLayoutVideoAddCover.post(new Runnable() {
                    @Override
                    public void run() {
                        mLayoutVideoAddCover.setVisibility(View.VISIBLE);
                    }
                });
                mLayoutVideoAddCover.setVisibility(View.VISIBLE);
                break;
            case 2017:
                // Hides the cover overlay and records that playback stopped while a cover is set.
                if (addCoverFlag) {
                    mLayoutVideoAddCover.setVisibility(View.INVISIBLE);
                    coverStopFlag = true;
                }
                break;
            default:
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. An album pick is turned into a file path through the
        // MediaStore DATA column. A camera shot is read from the path takePhoto gave the camera.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ALBUM_CODE:
                    if (data != null && data.getData() != null) {
                        imageUri = data.getData();
                        albumPath = imageUri.getPath();
                        ContentResolver resolver = getContentResolver();
                        String[] projection = {MediaStore.Images.Media.DATA};
                        Cursor cursor = resolver.query(imageUri, projection, null, null, null);
                        if (cursor != null) {
                            cursor.moveToFirst();
                            int columnIndex = cursor.getColumnIndex(projection[0]);
                            if (columnIndex > -1) {
                                String imagePath;
                                imagePath = cursor.getString(columnIndex);
                                setPic(imagePath);
                            }
                            cursor.close();
                        }
                    }
                    break;
                case TAKE_PHOTO_CODE:
                    setPic(localCoverPath + videoId + ".jpg");
                    break;
                default:
                    break;
            }

        }

    }

    /**
     * Decodes the chosen image scaled to the cover layout and rotates it per EXIF. It shows the
     * image in the panel and the overlay, then snapshots the overlay as the saved cover.
     */
    private void setPic(String mCurrentPhotoPath) {
        //Get the dimensions of the View
        Matrix matrix = new Matrix();
        try {
            ExifInterface exif = new ExifInterface(mCurrentPhotoPath);
            // A missing orientation tag reads as 0, which leaves the matrix as the identity.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.postRotate(90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.postRotate(180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    matrix.postRotate(270);
                    break;
                default:
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        int targetW = mLayoutVideoAddCover.getWidth();
        int targetH = mLayoutVideoAddCover.getHeight();

        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        bmOptions.inJustDecodeBounds = true;
        // This first pass reads only the image bounds and decodes no pixels.
        BitmapFactory.decodeFile(mCurrentPhotoPath, bmOptions);

        // inSampleSize is the smaller integer ratio of photo size to target size. A 4000x3000
        // photo into a 1000x1500 target gives min(4, 2) = 2, so the decoder halves both sides.
        int photoW = bmOptions.outWidth;
        int photoH = bmOptions.outHeight;

        // Determine how much to scale down the image
        int scaleFactor = Math.min(photoW / targetW, photoH / targetH);

        // Decode the image file into a Bitmap sized to fill the view
        bmOptions.inJustDecodeBounds = false;
        bmOptions.inSampleSize = scaleFactor;
        Bitmap bitmap = BitmapFactory.decodeFile(mCurrentPhotoPath, bmOptions);

        // createBitmap with the matrix applies the EXIF rotation, and filter true smooths the
        // result.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        ivVideoCover.setImageBitmap(bitmap);

        ivClearCover.setVisibility(View.VISIBLE);
        btnConfirmCover.setText(getText(R.string.select_upload_cover));
        btnConfirmCover.setBackground(getResources().getDrawable(R.drawable.button_round_bg));
        btnConfirmCover.setTextColor(ContextCompat.getColor(btnConfirmCover.getContext(), R.color.white));
        //保存
        localCoverPath = AppConstants.zex_cache_videoCover_dir + videoId + File.separator;
        if (!new File(localCoverPath).exists()) {
            new File(localCoverPath).mkdirs();
        }
        mVideoAddCover.setImageBitmap(bitmap);
        mLayoutVideoAddCover.setVisibility(View.VISIBLE);
        // A new cover makes any existing cover.mp4 out of date, so it is deleted.
        if (new File(localVideoPath_Cover).exists()) {
            deleteLocalFile(localVideoPath_Cover);
        }
        // The snapshot is posted so it runs after the overlay is laid out with the new image.
        // ViewSnapshot code 1 saves it as coverDir/videoId.jpg and records it as imgUrl.
        mVideoAddCover.post(() -> {
            ViewSnapshot(mLayoutVideoAddCover, 1);
        });
    }

    public static CharSequence ellipsize(final String origin, EditText tv, int width) {
        // Shortens origin to width pixels using the edit text's paint and replaces the single
        // ellipsis character with three dots. Empty or null input returns an empty string.
        if (!TextUtils.isEmpty(origin)) {
            return TextUtils.replace(TextUtils.ellipsize(origin, tv.getPaint(), width, TextUtils.TruncateAt.END), new
                    String[]{"\u2026"}, new String[]{"..."});

        }
        return "";
    }

    //合成视频
    private void composeVideo() {
        // One pass of the publish chain; each step ends by calling this again. The order is the
        // voice flag, then the text flag, then the cover, then publish. Each step clears its own
        // flag first, so re-entry moves on to the next stage.
        if (SPUtils.getInstance("spUtils_task").getBoolean(taskId + videoId + "voice")) {
            SPUtils.getInstance("spUtils_task").put(taskId + videoId + "voice", false);
            // With the voice flag set but original sound chosen, only the sticker step can run
            // from here.
            if (mCurrentType == MODE_NORMAL) {
                if (SPUtils.getInstance("spUtils_task").
                        getBoolean(taskId + videoId + "text")) {
                    judgeVideoText();
                }
            } else {
                publishUrl = localVideoPath_Voice;
                judgeVideoVoice();
            }
        } else if (SPUtils.getInstance("spUtils_task").
                getBoolean(taskId + videoId + "text")) {
            judgeVideoText();
        } else {
            // When editing, the template cover is used if the user chose none.
            if (videoClickedBean.getImgUrl() == null && editFlag && !TextUtils.isEmpty(videoCover)) {
                videoClickedBean.setImgUrl(videoCover);
            }
            if (videoClickedBean != null && !TextUtils.isEmpty(videoClickedBean.getImgUrl())) {
                if (!new File(videoClickedBean.getImgUrl()).exists()) {
                    videoClickedBean.setImgUrl(null);
                }
            }
            if (videoClickedBean != null && videoClickedBean.getImgUrl() != null) {
                // The first arrival starts the cover job. The re-entry after it finishes finds
                // composeCoverFlag set and publishes.
                if (!composeCoverFlag) {
                    //视频合成
                    publishUrl = localVideoPath_Cover;
                    judgeVideoCover();
                } else {
                    publishVideo();
                }
            } else {
                // With no cover, the newest existing file wins: text.mp4, then voice.mp4, then the
                // source.
                if (new File(localVideoPath_Text).exists()) {
                    publishUrl = localVideoPath_Text;
                } else if (new File(localVideoPath_Voice).exists()) {
                    publishUrl = localVideoPath_Voice;
                } else {
                    publishUrl = localVideoPath;
                }
                ARouter.getInstance().build("/task/VideoPublishActivity")
                        .withInt("taskId", taskId).withInt("videoId", videoId)
                        .withString("taskName", taskName).withBoolean("editVideo", true)
                        .withInt("composJobId", mComposJobId).withString("ImgFirstFrame", ImgFirstFrame)
                        .withInt("memberTaskId", mVideoDetailBean.getMemberTaskId())
                        .withString("outputPath", publishUrl).navigation();
                saveVoiceProgress = 0;
            }
        }
    }

    public void judgeVideoVoice() {
        // A duration of 0 or less means the source could not be read. The file is deleted so
        // downLoadMaterial fetches it again next time.
        float duration = fFmpegTask.getVideoDuration(localVideoPath);
        if (duration > 0) {
            showDialog("视频变声中，请耐心等待...");
            mComposeFlag = 1;
            SPUtils.getInstance("spUtils_task").put(taskId + videoId + "voice", false);
            if (new File(localVideoPath_Voice).exists()) {
                deleteLocalFile(localVideoPath_Voice);
            }
            startMixBgm(localVideoPath, outVoicePath, duration);
        } else {
            File file = new File(localVideoPath);
            if (file.exists()) {
                file.delete();
            }
            ToastUtils.showLong("视频文件损坏请返回重试");
        }
    }

    public void judgeVideoText() {
        // The sticker compile uses voice.mp4 as input only when that file exists and an effect is
        // selected. With no stickers, the text flag is cleared and the chain moves on.
        if (mVideoDetailBean.getStickerList() != null && mVideoDetailBean.getStickerList().size() > 0) {
            addStcikerFlag = false;
            pasterList.clear();
            checkPosition = 0;
            mComposeFlag = 2;
            SPUtils.getInstance("spUtils_task").put(taskId + videoId + "text", false);
            publishUrl = localVideoPath_Text;
            //贴纸添加
            if (!new File(localVideoPath_Voice).exists()) {
                composeSticker(mVideoDetailBean.getStickerList(), localVideoPath);
            } else {
                if (mCurrentType == MODE_NORMAL) {
                    composeSticker(mVideoDetailBean.getStickerList(), localVideoPath);
                } else {
                    composeSticker(mVideoDetailBean.getStickerList(), localVideoPath_Voice);
                }
            }
        } else {
            SPUtils.getInstance("spUtils_task").put(taskId + videoId + "text", false);
            composeVideo();
        }
    }

    /**
     * Applies the cover to the newest existing file: text, then voice, then source. mComposeFlag 3
     * and composeCoverFlag are set before the async job, so the handler's re-entry publishes.
     */
    public void judgeVideoCover() {
        showDialog("视频封面添加中，请耐心等待...");
        SPUtils.getInstance("spUtils_task").put(taskId + videoId + "cover", false);
        mComposeFlag = 3;
        composeCoverFlag = true;
        //视频合成
        if (new File(localVideoPath_Text).exists()) {
            startMixCover(localVideoPath_Text);
        } else if (new File(localVideoPath_Voice).exists()) {
            startMixCover(localVideoPath_Voice);
        } else if (new File(localVideoPath).exists()) {
            startMixCover(localVideoPath);
        } else {
            if (myProgressDialog != null && myProgressDialog.isShowing()) {
                myProgressDialog.dismiss();
            }
            ToastUtils.showLong("视频文件不存在,请返回重试");
        }
    }

    public void publishVideo() {
        // Uses the saved composeFlag, or mComposeFlag when none is stored, to pick the file: 1
        // voice, 2 text, 3 cover, otherwise the source.
        int composeFlag = SPUtils.getInstance("spUtils_task").getInt(taskId + videoId + "composeFlag", mComposeFlag);
        switch (composeFlag) {
            case 1:
                publishUrl = localVideoPath_Voice;
                break;
            case 2:
                publishUrl = localVideoPath_Text;
                break;
            case 3:
                publishUrl = localVideoPath_Cover;
                break;
            default:
                publishUrl = localVideoPath;
        }
        MyLogUtil.d("publish_url:" + publishUrl);
        ARouter.getInstance().build("/task/VideoPublishActivity")
                .withInt("taskId", taskId).withInt("videoId", videoId)
                .withString("taskName", taskName).withBoolean("editVideo", true)
                .withInt("composJobId", mComposJobId).withString("ImgFirstFrame", ImgFirstFrame)
                .withInt("memberTaskId", mVideoDetailBean.getMemberTaskId())
                .withString("outputPath", publishUrl).navigation();
        saveVoiceProgress = 0;
    }

    private void showDialog(String text) {
        // Each call replaces the field with a new non-cancellable dialog at progress 0. Nothing is
        // shown once the activity is finishing.
        if (!isFinishing()) {
            myProgressDialog = new MyProgressDialog(this);
            myProgressDialog.setTitle("视频制作中");
            myProgressDialog.setMessage(text);
            myProgressDialog.setCancelText("");
            myProgressDialog.setCanceledOnTouchOutside(false);
            myProgressDialog.setCancelable(false);
            myProgressDialog.setProgress(0);
            myProgressDialog.show();
        }
    }

    //保存图片到SD卡
    private void savePhotoToSDCard(String path, String photoName, Bitmap photoBitmap) {
        // Writes only when external storage is mounted. A .png name keeps PNG; anything else is
        // written as JPEG at quality 100. On an error the partial file is deleted, and finally the
        // stream is closed.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {//判断SD卡是否已挂载
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();//创建文件夹，如果不存在
            }
            File photoFile = new File(path, photoName);//在指定的文件夹中创建文件
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(photoFile);
                if (photoBitmap != null) {
                    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                    if (photoName.endsWith(".png")) {
                        compressFormat = Bitmap.CompressFormat.PNG;
                    }
                    if (photoBitmap.compress(compressFormat, 100, fileOutputStream))//压到目标文件
                    {
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    }
                }
            } catch (FileNotFoundException e) {
                photoFile.delete();
                e.printStackTrace();
            } catch (IOException e) {
                photoFile.delete();
            } finally {
                try {
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void startMixBgm(String videoPath, String voicePath, float duration) {
        fFmpegTask.excuteFFmpegCmdAsync("-y -i " + videoPath + " -i " + voicePath
                + " -map 0:v -map 1:a -c:v copy -c:a aac " + localVideoPath_Voice, duration);
    }

    //显示添加封面
    private void startMixCover(String videoPath) {
        // The duration feeds both the command and FFmpegTask's progress. The job runs
        // asynchronously and reports through CppHandler codes 100 to 400.
        float coverDuration = fFmpegTask.getVideoDuration(videoPath);
        if (coverDuration > 0) {
            String cmd = buildVideoCoverCommandLinux(videoClickedBean.getImgUrl(), videoPath,
                    localVideoPath_Cover, BigDecimal.valueOf(coverDuration));
            fFmpegTask.excuteFFmpegCmdAsync(cmd, coverDuration);

        } else {
            File file = new File(videoPath);
            if (file.exists()) {
                file.delete();
            }
            if (myProgressDialog != null && myProgressDialog.isShowing()) {
                myProgressDialog.dismiss();
            }
            ToastUtils.showLong("视频文件损坏请返回重试");
        }
    }

    public void ffmpegExcuteProgress(int progress) {
        // Called from CppHandler for code 100.
        myProgressDialog.setProgress(progress);
    }

    public void ffmpegExcuteCancel() {
        // A failed or cancelled FFmpeg job stops any running FFmpeg work and closes the screen.
        ToastUtils.showLong("视频封面合成失败");
        FFmpeg.cancel();
        finish();
    }

    //视频合成封面
    public String buildVideoCoverCommandLinux(String coverUrl, String inputPath, String outputPath, BigDecimal videoTime) {
        // Builds a 1080x1920, 25 fps command. Frame 0 shows the cover, and tpad shifts the video
        // one frame later. Audio starts with a 0.04 s silent lead-in from anullsrc, followed by
        // the video's audio trimmed to videoTime, raised 25 dB and mixed with the silence. Output
        // lasts videoTime + 0.04 s: for videoTime 10, the video overlay covers frames 1 to 250 and
        // the file lasts 10.04 s.
        return "-hide_banner " +
                "-y " +
                "-f lavfi " +
                "-t 300 " +
                "-i anullsrc=channel_layout=stereo:sample_rate=44100 " +
                "-i " + coverUrl +
                " -i " + inputPath +
                " -filter_complex " +
                "color=c=black:s=1080x1920[v0];[1:v]scale=1080:1920,setsar=1:1,fps=fps=25[v1];[2:v]scale=1080:1920,setsar=1:1,fps=fps=25,tpad=start=1:start_mode=clone[v2];[2:a]atrim=duration=" + videoTime + ",volume=25dB[a2];" +
                "[v0][v1]overlay=" +
                "x=0:" +
                "y=0:" +
                "enable='between(n\\,0\\,0)'" +
                "[tmp0];" +
                "[tmp0][v2]overlay=" +
                "x=0:" +
                "y=0:" +
                "enable='between(n\\,1\\," + videoTime.multiply(new BigDecimal(25)).intValue() + ")'" +
                "[vout];" +
                "[0:a]asplit[xtemp][ytemp];" +
                "[xtemp]atrim=duration=0.04[pretemp];" +
                "[ytemp]atrim=start=0.04,asetpts=PTS-STARTPTS[songtemp];" +
                "[songtemp][a2]amix=inputs=2,volume=1.5[posttemp];" +
                "[pretemp][posttemp]concat=n=2:v=0:a=1[aout] " +
                "-map [vout] " +
                "-map [aout] " +
                "-c:v libx264 " +
                "-preset veryfast " +
                "-bf 0 " +
                "-pix_fmt yuv420p " +
                "-b:v 1024k " +
                "-r 25 " +
                "-g 100 " +
                "-crf 20 " +
                "-c:a aac " +
                "-ac 2 " +
                "-ar 44100 " +
                "-b:a 96k " +
                "-metadata creation_time=now " +
                "-movflags +faststart " +
                "-t " + videoTime.add(new BigDecimal("0.04")) + " " +
                outputPath;
    }

    /**
     * Handles FFmpegTask results and voice-effect callbacks on the main thread. The weak reference
     * guards the calls made through activity, while other fields are read straight from the
     * enclosing activity.
     */
    public class CppHandler extends Handler {
        private final WeakReference<TaskRecommendVideoDetailsActivity> weakReference;

        public CppHandler(TaskRecommendVideoDetailsActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            TaskRecommendVideoDetailsActivity activity = weakReference.get();
            if (activity != null) {
                switch (msg.what) {
                    case 100:   //PROGRESS
                        int progress = msg.getData().getInt("progress");
                        // The bar is reset to 0 before the real value is applied.
                        myProgressDialog.setProgress(0);
                        activity.ffmpegExcuteProgress(progress);
                        break;
                    case 200:   //SUCCESS
                        if (myProgressDialog != null) {
                            myProgressDialog.dismiss();
                        }
                        // On success, the output of the finished step becomes publishUrl. It is
                        // saved with composeFlag and composeUrl so a later publish can reuse it,
                        // and the chain then continues.
                        switch (mComposeFlag) {
                            case 1:
                                publishUrl = localVideoPath_Voice;
                                break;
                            case 2:
                                publishUrl = localVideoPath_Text;
                                localVideoPath_Compose = publishUrl;
                                break;
                            case 3:
                                publishUrl = localVideoPath_Cover;
                                break;
                            default:
                                publishUrl = localVideoPath;
                                break;
                        }
                        SPUtils.getInstance("spUtils_task").put(taskId + videoId + "composeFlag", mComposeFlag);
                        SPUtils.getInstance("spUtils_task").put(taskId + videoId + "composeUrl", publishUrl);
                        composeVideo();
                        break;
                    case 300:   //FAILED
                    case 400:   //CANCEL
                        activity.ffmpegExcuteCancel();
                        break;
                    case 600:
                        // When the effect player starts, the video restarts muted from 0 with the
                        // cover overlay if one is set. When it stops, the video pauses.
                        playingFlag = msg.getData().getBoolean("playingFlag");
                        if (playingFlag) {
                            if (videoFragment != null) {
                                if (addCoverFlag) {
                                    mLayoutVideoAddCover.setVisibility(View.VISIBLE);
                                }
                                videoFragment.seek(0);
                                videoFragment.setMute(true);
                            }
                        } else {
                            MyLogUtil.d("暂停播放");
                            if (videoFragment != null) {
                                videoFragment.pause();
                            }
                        }
                        break;
                    case 700:
                        int saveFlag = msg.getData().getInt("saveFlag");
                        if (myProgressDialog != null) {
                            myProgressDialog.dismiss();
                        }
                        if (saveFlag == 1) {
                            composeVideo();
                        } else {
                            ToastUtils.showLong("变音保存失败");
                        }
                        break;
                    case 800:
                        MyLogUtil.d("保存声音进度：" + msg.getData().getInt("maxProgress"));
                        myProgressDialog.setMax(msg.getData().getInt("maxProgress"));
                        myProgressDialog.setProgress(saveVoiceProgress);
                        break;
                    // Posted from the sticker compile callback. It records text.mp4 as the
                    // composed result and continues the chain.
                    case STICKER_COMPOSE_COMPILE:
                        publishUrl = localVideoPath_Text;
                        localVideoPath_Compose = publishUrl;
                        SPUtils.getInstance("spUtils_task").put(taskId + videoId + "composeFlag", mComposeFlag);
                        SPUtils.getInstance("spUtils_task").put(taskId + videoId + "composeUrl", publishUrl);
                        composeVideo();
                        break;
                    case SHOW_STICK:
                        activity.showStick((Integer) msg.getData().get("flag"));
                        break;
                    case DISMISS_STICK:
                        activity.dismissStick((Integer) msg.getData().get("flag"));
                        break;
                    default:
                        break;
                }
            }
        }
    }

    //添加文字贴纸
    private void composeSticker(List<TaskStickerBean> mCurrentList, String inputVideoPath) {
        // Rebuilds the timeline data and the timeline with the input as their only clip and
        // installs the animated-sticker package. startMixSticker then adds every sticker from
        // checkPosition onward. If no timeline can be built, the text flag is set again so the
        // next publish retries.
        showDialog("视频添加贴纸和字幕中，请耐心等待...");
        mTimelineData.resetData();
        ArrayList<ClipInfo> clipInfoList = new ArrayList<>();
        ClipInfo clipInfo0 = new ClipInfo();
        clipInfo0.setFilePath(inputVideoPath);
        clipInfoList.add(clipInfo0);
        mTimelineData.setM_clipInfoArray(clipInfoList);
        MSUtils.removeTimeline(m_timeline);
        m_timeline = MSUtils.createTimeline(mTimelineData);
        if (m_timeline != null) {
            // Sticker placement below is computed in these video pixel sizes, not in screen
            // pixels.
            videoWidth = mTimelineData.getVideoWidth();
            videoHeight = mTimelineData.getVideoHeight();
            //For android assets sticker packages.
            int stickerResult = m_streamingContext.getAssetPackageManager().installAssetPackage
                    ("assets:/sticker/4ED3175B-6DF6-476D-85BD-4CFB8AC32AAD.5.animatedsticker",
                            "assets:/sticker/4ED3175B-6DF6-476D-85BD-4CFB8AC32AAD.lic",
                            3, true, mCurStickerId);
            // 0：安装成功，2：已安装
            if (stickerResult == 0 || stickerResult == 2) {
                startMixSticker(mCurrentList, inputVideoPath);
            } else {
                Log.e("TaskVideoDetails", "Failed to install sticker package!");
            }
        } else {
            SPUtils.getInstance("spUtils_task").put(taskId + videoId + "text", true);
            ToastUtils.showLong("贴纸合成失败");
            myProgressDialog.dismiss();
        }
    }

    /**
     * 开始贴纸合成
     */
    private void startMixSticker(List<TaskStickerBean> mCurrentList, String inputVideoPath) {
        //添加图片贴纸
        long pasterStartTime = (mCurrentList.get(checkPosition).getStickerImg().
                getStartTimeVal().multiply(BigDecimal.valueOf(1000))).intValue() * 1000L;
        // Times are seconds turned into microseconds: 2.5 becomes 2500 and then 2,500,000.
        long pasterEndTime = (mCurrentList.get(checkPosition).getStickerImg().
                getEndTimeVal().multiply(BigDecimal.valueOf(1000))).intValue() * 1000L;
        // The downloaded image path from mStickerListMap supplies the custom sticker's image.
        NvsTimelineAnimatedSticker poster_1 = m_timeline.addCustomAnimatedSticker(pasterStartTime, pasterEndTime,
                mCurStickerId.toString(), mStickerListMap.get(mCurrentList.get(checkPosition).getStickerImg().getStickerId()));
        RectF br_1 = poster_1.getOriginalBoundingRect();
        if (br_1 != null) {
            // Scale makes the sticker box posW percent of the video width. Translation moves the
            // sticker from the centre to the template spot. With width 1080, posX 10 and posW 50,
            // X is 108 - 270 = -162. Y is negated, so height 1920, posY 10 and posH 20 give -576
            // and an offset of 576.
            float desBoxWidth = br_1.right - br_1.left;
            float posW = mCurrentList.get(checkPosition).getStickerImg().getPosW().floatValue() / 100 * videoWidth;
            float posH = mCurrentList.get(checkPosition).getStickerImg().getPosH().floatValue() / 100 * videoHeight;
            poster_1.setScale(posW / desBoxWidth);
            float PosX = mCurrentList.get(checkPosition).getStickerImg().getPosX().floatValue() / 100 * videoWidth;
            float PosY = mCurrentList.get(checkPosition).getStickerImg().getPosY().floatValue() / 100 * videoHeight;
            PosX -= (videoWidth - posW) / 2;
            PosY -= (videoHeight - posH) / 2;
            PointF translation = poster_1.getTranslation();
            translation.offset(PosX, -PosY);
            poster_1.setTranslation(translation);
        }

        //添加文字贴纸
        final boolean hasText = mCurrentList.get(checkPosition).getStickerText() != null &&
                mCurrentList.get(checkPosition).getStickerText().getText() != null;
        if (hasText) {
            if (textsMap != null && textsMap.get(checkPosition) != null) {
                mTvHideText.setText(textsMap.get(checkPosition));
            } else {
                mTvHideText.setText(mVideoDetailBean.getStickerList().get(checkPosition).getStickerText().getText());
            }

            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(mStickerLayout.getLayoutParams());
            params.leftMargin = mVideoDetailBean.getStickerList().get(checkPosition).getStickerText().getPosX()
                    .multiply(BigDecimal.valueOf(mStickerLayout.getWidth())).divide(BigDecimal.valueOf
                            (100), 1, BigDecimal.ROUND_UP).intValue();
            params.topMargin = mVideoDetailBean.getStickerList().get(checkPosition).getStickerText().getPosY()
                    .multiply(BigDecimal.valueOf(mStickerLayout.getHeight())).divide(BigDecimal.valueOf
                            (100), 1, BigDecimal.ROUND_UP).intValue();
            RelativeLayout.LayoutParams imgParam = new RelativeLayout.LayoutParams(params);
            imgParam.height = mVideoDetailBean.getStickerList().get(checkPosition).getStickerText().getPosH()
                    .multiply(BigDecimal.valueOf(mStickerLayout.getHeight())).divide(BigDecimal.valueOf
                            (100), 1, BigDecimal.ROUND_UP).intValue();
            imgParam.width = mVideoDetailBean.getStickerList().get(checkPosition).getStickerText().getPosW()
                    .multiply(BigDecimal.valueOf(mStickerLayout.getWidth())).divide(BigDecimal.valueOf
                            (100), 1, BigDecimal.ROUND_UP).intValue();
            mTvHideText.setLayoutParams(imgParam);
            mTvHideText.setGravity(Gravity.CENTER);
            mTvHideText.setRotation(mVideoDetailBean.getStickerList().get(checkPosition).getStickerText().getRotate());
            try {
                String ttfNameString = mVideoDetailBean.getStickerList().get(checkPosition).getStickerText().getFontFamily() + ".ttf";
                List<String> fileNames = Arrays.asList(getResources().getAssets().list(""));
                if (!fileNames.contains(ttfNameString)) {
                    ttfNameString = "钉钉进步体.ttf";
                }
                Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), ttfNameString); //加载字体
                mTvHideText.setTypeface(typeface);  //设置字体
            } catch (IOException e) {
                e.printStackTrace();
            }
            mTvHideText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mVideoDetailBean.getStickerList().get(checkPosition).getStickerText().getFontSize());
            if (!TextUtils.isEmpty(mVideoDetailBean.getStickerList().get(checkPosition).getStickerText().getFontColor())) {
                mTvHideText.setTextColor(Color.parseColor(mVideoDetailBean.getStickerList().get(checkPosition).getStickerText().getFontColor()));
            } else {
                mTvHideText.setTextColor(ContextCompat.getColor(this, R.color.black));
            }
        }
        // Posted so the hidden view has its new layout and text before the snapshot. This
        // block also raises checkPosition, so it drives the loop over stickers and the final
        // compile; it runs for a sticker without text too, which adds no text sticker.
        mTvHideText.post(new Runnable() {
            @Override
            public void run() {
                if (hasText) {
                    long textStartTime = (mCurrentList.get(checkPosition).getStickerText().
                            getStartTimeVal().multiply(BigDecimal.valueOf(1000))).intValue() * 1000;
                    long textEndTime = (mCurrentList.get(checkPosition).getStickerText().
                            getEndTimeVal().multiply(BigDecimal.valueOf(1000))).intValue() * 1000;
                    // ViewSnapshot writes materialDir/taskId/videoId/id.png, the path read just
                    // below.
                    ViewSnapshot(mTvHideText, mCurrentList.get(checkPosition).getStickerText().getId());
                    NvsTimelineAnimatedSticker animatedSticker =
                            m_timeline.addCustomAnimatedSticker(textStartTime, textEndTime, mCurStickerId.toString(),
                                    AppConstants.zex_cache_material_dir + taskId + File.separator + videoId + File.separator +
                                            mCurrentList.get(checkPosition).getStickerText().getId() + ".png");
                    if (animatedSticker != null) {
                        float desBoxWidth = animatedSticker.getOriginalBoundingRect().right
                                - animatedSticker.getOriginalBoundingRect().left;
                        float posW = mCurrentList.get(checkPosition).getStickerText().getPosW().floatValue() / 100 * videoWidth;
                        float posH = mCurrentList.get(checkPosition).getStickerText().getPosH().floatValue() / 100 * videoHeight;
                        animatedSticker.setScale(posW / desBoxWidth);
                        float PosX = mCurrentList.get(checkPosition).getStickerText().getPosX().floatValue() / 100 * videoWidth;
                        float PosY = mCurrentList.get(checkPosition).getStickerText().getPosY().floatValue() / 100 * videoHeight;
                        PosX -= (videoWidth - posW) / 2;
                        PosY -= (videoHeight - posH) / 2;
                        PointF translation = animatedSticker.getTranslation();
                        translation.offset(PosX, -PosY);
                        animatedSticker.setTranslation(translation);
                    }
                }
                if (checkPosition < mCurrentList.size() - 1) {
                    checkPosition++;
                    startMixSticker(mCurrentList, inputVideoPath);
                } else {
                    // After the last sticker, the timeline compiles into text.mp4, and
                    // completion is passed to CppHandler.
                    mTimelineData.setM_compileTimeline(m_timeline);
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
                            // A failed compile deletes the partial output and sets the text
                            // flag again, so the sticker step runs on the next publish.
                            File localVideo = new File(localVideoPath_Text);
                            if (localVideo.exists()) {
                                localVideo.delete();
                            }
                            SPUtils.getInstance("spUtils_task").put(taskId + videoId + "text", true);
                            ToastUtils.showShort("贴纸合成失败");
                            myProgressDialog.dismiss();
                        }

                        @Override
                        public void compileCompleted(NvsTimeline model, boolean isCancelled) {
                            myProgressDialog.dismiss();
                            if (!isCancelled) {
                                mCppHandler.sendEmptyMessage(STICKER_COMPOSE_COMPILE);
                            }
                        }

                        @Override
                        public void compileVideoCancel() {
                            myProgressDialog.dismiss();
                        }


                        @Override
                        public void onComplieCompleted(boolean result, int outPutWidth, String videoPath, int takesTime) {
                            myProgressDialog.dismiss();
                        }
                    });
                    VideoCompileUtil.compileTimeline(mTimelineData.getM_compileTimeline(),
                            localVideoPath_Text);
                }
            }
        });
    }

    private void release() {
        // Saves the bean as JSON under String.valueOf(taskId + videoId). If oldVideoId differs
        // from videoId and any edit was made, the entry for taskId + oldVideoId is removed.
        if (videoClickedBean != null) {
            if (videoClickedBean != null) {
                Gson gson = new Gson();
                String videoString = gson.toJson(videoClickedBean);
                SPUtils.getInstance("spUtils_task").put(String.valueOf(taskId + videoId), videoString);
            }
        }

        if (oldVideoId != videoId) {
            if (addCoverFlag || mCurrentType != MODE_NORMAL || editStickerFlg) {
                SPUtils.getInstance("spUtils_task").remove(String.valueOf(taskId + oldVideoId));
            }
        }
    }

    /**
     * 读取本地图片
     *
     * @param path 图片路径
     * @return Bitmap
     */
    public static Bitmap openImage(String path) {
        // Decodes a file into a Bitmap. Returns null if the file is missing or cannot be decoded.
        Bitmap bmp = null;
        try {
            BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(path));
            //通过BitmapFactory创建Bitmap
            bmp = BitmapFactory.decodeStream(bufferedInputStream);
            bufferedInputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmp;
    }

    /**
     * View截屏 获取截屏的图像
     */
    private Bitmap ViewSnapshot(View v, int idx) {
        Bitmap bitmap = null;
        v.setDrawingCacheEnabled(true);
        // Copies the drawing cache so the bitmap stays valid after the cache is turned off. idx 1
        // saves the cover; any other idx is saved as idx.png in the video's material directory for
        // the text sticker step.
        bitmap = Bitmap.createBitmap(v.getDrawingCache());
        v.setDrawingCacheEnabled(false);
        if (idx == 1) {
            ivVideoCover.setImageBitmap(bitmap);
            savePhotoToSDCard(localCoverPath, videoId + ".jpg", bitmap);
            videoClickedBean.setImgUrl(localCoverPath + videoId + ".jpg");
        } else {
            savePhotoToSDCard(AppConstants.zex_cache_material_dir + taskId + File.separator + videoId, idx + ".png", bitmap);
        }
        return bitmap;
    }

    /***
     * 递归删除本地文件和文件夹
     *
     * @param filePath 文件或文件夹路径
     */
    private void deleteLocalFile(String filePath) {
        // A null path or missing file does nothing. Directories are emptied recursively first,
        // because File.delete removes only empty directories.
        if (filePath != null) {
            File file = new File(filePath);
            if (file.exists()) {
                if (file.isFile()) {
                    file.delete();
                } else if (file.isDirectory()) {
                    File[] files = file.listFiles();
                    for (File file2 : files) {
                        deleteLocalFile(file2.getPath());
                    }
                }
                file.delete();
            }
        }
    }

    /**
     * 下载 视频、贴纸 、贴纸字体
     */
    public void downLoadMaterial() {
        // Makes sure the source video, sticker images and fonts are local. A missing video is
        // copied from videoUrl when editing, or otherwise downloaded asynchronously and renamed.
        // getVideoBg runs only once the video is in place.
        localVideoPath = AppConstants.zex_cache_material_dir + taskId + File.separator + videoId + ".mp4";
        if (!new File(localVideoPath).exists()) {
            String videoDir = AppConstants.zex_cache_material_dir + taskId + File.separator;
            File tempFile = new File(videoDir + videoId + "temp.mp4");
            // Any leftover temp download is removed before a new attempt.
            if (tempFile.exists()) {
                tempFile.delete();
            }
            if (editFlag) {
                if (!new File(videoDir).exists()) {
                    new File(videoDir).mkdirs();
                }
                if (!new File(videoDir + videoId + ".mp4").exists()) {
                    if (!FileUtil.copyFile(videoUrl, videoDir + videoId + ".mp4")) {
                        ToastUtils.showLong("文件操作没有权限");
                    }
                }
                // In edit mode the player and the rest of the screen use the cached copy from here
                // on.
                videoUrl = videoDir + videoId + ".mp4";
                localVideoPath = videoDir + videoId + ".mp4";
                getVideoBg();
            } else {
                DownAsyncMaterial downAsyncMaterialVideo = new DownAsyncMaterial(videoDir, "temp.mp4",
                        videoId, fileList -> {
                    if (fileList.size() > 0) {
                        if (!FileUtil.renameFile(fileList.get(0), videoDir + File.separator + videoId + ".mp4")) {
                            ToastUtils.showLong("文件操作没有权限");
                        }
                        localVideoPath = videoDir + File.separator + videoId + ".mp4";
                        //获取背景音频  处理变声
                        getVideoBg();
                    }
                });
                downAsyncMaterialVideo.execute(mVideoDetailBean.getVideoUrl());
            }
        } else {
            // When editing and the cached video already exists, the player source switches to the
            // cached copy.
            if (editFlag) {
                videoUrl = localVideoPath;
            }
            //获取背景音频  处理变声
            getVideoBg();
        }
        // A template without stickers may have no sticker list at all: no images or fonts to fetch.
        if (mVideoDetailBean.getStickerList() == null) {
            return;
        }
        for (int i = 0; i < mVideoDetailBean.getStickerList().size(); i++) {
            // The extension includes the dot, for example ".webp". The cached image is named
            // stickerId + extension in the material directory, so one download serves every task
            // that uses the sticker.
            String pictureHZ = mVideoDetailBean.getStickerList().get(i).getStickerImg()
                    .getStickerUrl().substring(mVideoDetailBean.getStickerList().get(i)
                            .getStickerImg().getStickerUrl().lastIndexOf("."));
            File file = new File(AppConstants.zex_cache_material_dir +
                    mVideoDetailBean.getStickerList().get(i).getStickerImg().getStickerId() + pictureHZ);
            if (!file.exists()) {
                int finalI = i;
                DownAsyncMaterial downAsyncMaterial = new DownAsyncMaterial(AppConstants.zex_cache_material_dir,
                        pictureHZ, mVideoDetailBean.getStickerList().get(i).getStickerImg().getStickerId(),
                        fileList -> {
                            // The map entry appears only when the download callback brings a file (a
                            // failed download brings none), which is why publishing checks the map first.
                            if (fileList.size() > 0) {
                                mStickerListMap.put(mVideoDetailBean.getStickerList().get(finalI).getStickerImg().getStickerId(), fileList.get(0));
                            }
                        });
                downAsyncMaterial.execute(mVideoDetailBean.getStickerList().get(finalI).getStickerImg().getStickerUrl());
            } else {
                mStickerListMap.put(mVideoDetailBean.getStickerList().get(i).getStickerImg().getStickerId(),
                        AppConstants.zex_cache_material_dir + mVideoDetailBean.getStickerList().get(i).getStickerImg().getStickerId() + pictureHZ);
            }
        }
        // Fonts are copied from assets into the material directory and their paths collected in
        // mTextTtfList. A missing family uses the default font, as in showStick. A sticker
        // without a text object needs no font.
        for (int i = 0; i < mVideoDetailBean.getStickerList().size(); i++) {
            if (mVideoDetailBean.getStickerList().get(i).getStickerText() == null) continue;
            String ttfDir = AppConstants.zex_cache_material_dir;
            try {
                String ttfName = mVideoDetailBean.getStickerList().get(i).getStickerText().getFontFamily() + ".ttf";
                List<String> fileNames = Arrays.asList(getResources().getAssets().list(""));
                if (!fileNames.contains(ttfName)) {
                    ttfName = "钉钉进步体.ttf";
                }
                File file1 = new File(ttfDir + ttfName);
                if (!file1.exists()) {
                    FileUtil.copyAssetToFile(ttfName, ttfDir, ttfName, mContext);
                }
                mTextTtfList.add(ttfDir + ttfName);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
