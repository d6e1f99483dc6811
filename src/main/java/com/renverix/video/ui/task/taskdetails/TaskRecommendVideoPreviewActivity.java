/*
 * Plays the first recommended video of a task, overlays its stickers and text live during
 * playback, and on the edit button either opens the editing screen or prepares a file to publish.
 * The preparation path runs gotoPublishVideo, which checks the local cache for the base video and
 * sticker images and downloads whatever is missing. It then either publishes the cached video
 * directly, or burns the stickers and rendered text images into a timeline and compiles a
 * composite. FFHandler carries download progress, publish retries and sticker show or hide back
 * onto the main thread. The ViewModel's LiveData supplies the video list and the detail bean that
 * everything else reads.
 */
package com.renverix.video.ui.task.taskdetails;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.exoplayer2.ExoPlayer;
import com.meicam.sdk.NvsAssetPackageManager;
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
import com.renverix.video.model.task.TaskVideoBean;
import com.renverix.video.ui.ms.fragment.VideoFragment;
import com.renverix.video.ui.ms.info.ClipInfo;
import com.renverix.video.ui.ms.listener.OnCompileVideoListener;
import com.renverix.video.ui.ms.listener.VideoPlayListener;
import com.renverix.video.ui.ms.utils.MSUtils;
import com.renverix.video.ui.ms.utils.TimelineData;
import com.renverix.video.ui.ms.utils.VideoCompileUtil;
import com.renverix.video.ui.task.jointask.DownAsyncMaterial;
import com.renverix.video.ui.task.jointask.DownAsyncTask;
import com.renverix.video.ui.task.viewmodel.TaskRecommendViewModel;
import com.renverix.video.utils.AndroidUtil;
import com.renverix.video.utils.AntiClickUtils;
import com.renverix.video.utils.FileUtil;
import com.renverix.video.utils.MessageEvent;
import com.renverix.video.utils.MyProgressDialog;
import com.renverix.video.utils.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 模板下视频预览
 */
public class TaskRecommendVideoPreviewActivity extends BaseActivity<TaskRecommendViewModel> implements View.OnClickListener, VideoPlayListener {
    /**
     * Created in initView with a weak back-reference; download callbacks and checkStick post
     * through it instead of touching views directly.
     */
    private FFHandler mHandler;
    /**
     * Message codes for FFHandler; the four values are distinct so the switch in handleMessage can
     * tell them apart. DOWN_FILE is also reused as the base name of the temporary video file
     * deleted in downLoadMaterial.
     */
    private static final int DISMISS_STICK = 1002;
    private static final int SHOW_STICK = 1001;
    public static final int GO_T0_PUBLISH_VIDEO = 999;
    public static final int DOWN_FILE = 1000;
    /**
     * Shown while materials download and dismissed before publishing or composing;
     * myProgressDialog is the separate dialog that showDialog creates for the compile step.
     */
    private MyProgressDialog downProgressDialog;
    private MyProgressDialog myProgressDialog;

    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_task_name)
    TextView tvTaskName;
    @BindView(R.id.ll_back)
    LinearLayout llBack;

    @BindView(R.id.bt_edit_video)
    Button btnEditVideo;

    @BindView(R.id.rl_sticker)
    FrameLayout mStickerLayout;
    @BindView(R.id.rl_HideLayout)
    RelativeLayout mHideLayout;
    @BindView(R.id.rl_add_sticker)
    RelativeLayout rlAddSticker;
    /**
     * Local sticker image paths; startMixSticker reads this list by the same index as the detail
     * bean's sticker list, so its order must match that list.
     */
    private List<String> mStickerList = new ArrayList<>();
    /**
     * Local paths of the fonts copied out of assets, one per sticker that has a text object, in
     * sticker order.
     */
    private List<String> mTextTtfList = new ArrayList<>();
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @Autowired(name = "taskId")
    int taskId;
    @Autowired(name = "videoId")
    int videoId;
    @Autowired(name = "oldVideoId")
    int oldVideoId;
    @Autowired(name = "taskName")
    String taskName;
    @Autowired(name = "templateName")
    String templateName;
    @Autowired(name = "videoUrl")
    String videoUrl;
    @Autowired(name = "videoCover")
    String videoCover;
    /**
     * Taken from the detail bean and forwarded to the publish screen.
     */
    int memberTaskId;

    private VideoFragment videoFragment;
    private FragmentManager fragmentManager;
    @BindView(R.id.tv_HideText)
    TextView mTvHideText;
    /**
     * Overlay views currently on screen, keyed by sticker index; a key in imageViews means that
     * sticker is shown, which makes showStick and dismissStick ignore repeated calls.
     */
    private Map<Integer, ImageView> imageViews = new HashMap<>();
    private Map<Integer, TextView> textViews = new HashMap<>();
    private TaskTemplateVideoDetailBean mVideoDetailBean;
    private List<TaskStickerBean> stickImgBeans;
    /**
     * Index of the sticker that startMixSticker is adding; composeVideo resets it to 0, and it
     * advances only after that sticker's text image, if it has text, has been added.
     */
    private int checkPosition;
    private List pasterList = new ArrayList<>();
    public NvsStreamingContext m_streamingContext;
    private NvsTimeline m_timeline;
    /**
     * Shared TimelineData singleton; composeVideo resets it and loads a single clip into it before
     * m_timeline is built.
     */
    private TimelineData mTimelineData = TimelineData.instance();
    /**
     * Filled by installAssetPackage with the installed animated-sticker package id, which every
     * addCustomAnimatedSticker call passes along with its custom image path.
     */
    private StringBuilder mCurStickerId = new StringBuilder();
    private int videoWidth = 0;
    private int videoHeight = 0;
    /**
     * Cache paths built in gotoPublishVideo: the composite with stickers burned in, and the
     * downloaded base video.
     */
    private String localComposeUrl, localVideoPath;
    @Autowired(name = "editFlag")
    boolean editFlag;

    /**
     * Order matters: ARouter injection must run before initView and initData, because the title
     * uses taskName and the first request uses taskId. The streaming context instance is fetched
     * first and initialised only if none exists yet.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fresco must be initialised before showStick creates any SimpleDraweeView for webp
        // stickers.
        Fresco.initialize(this);
        setContentView(R.layout.layout_task_recommend_preview);
        m_streamingContext = NvsStreamingContext.getInstance();
        if (m_streamingContext == null) {
            m_streamingContext = MSUtils.initStreamingContext(getApplicationContext());
        }
        ARouter.getInstance().inject(this);
        EventBus.getDefault().register(this);
        viewModel = AppViewModelFactory.getInstance(getApplication()).create(TaskRecommendViewModel.class);
        viewModel.injectLifecycleProvider(this);
        mContext = this;
        initView();
        initData();
    }

    private void initView() {
        llBack.setOnClickListener(this);
        // Created here on the main thread, so its no-argument constructor binds it to the main
        // looper and handled messages may touch views.
        mHandler = new FFHandler(this);
        tvHeadTitle.setText(taskName);
    }

    private void initData() {
        // Requests the first page of recommended videos for the task; the observers below react to
        // its results.
        viewModel.getRecommendVideos(1, taskId);
        ((TaskRecommendViewModel) viewModel).getVideoBeanMutableLiveData().observe(this, taskTemplateVideoDetailBean -> {
            // Fires after loadRecommendVideoDetail; gotoPublishVideo and the sticker overlays read
            // mVideoDetailBean and stickImgBeans, so they assume this has already run.
            rlContent.setVisibility(View.VISIBLE);
            mVideoDetailBean = taskTemplateVideoDetailBean;
            memberTaskId = mVideoDetailBean.getMemberTaskId();
            stickImgBeans = mVideoDetailBean.getStickerList();
        });
        ((TaskRecommendViewModel) viewModel).recommendVideosNum.observe(this, integer -> {
            // A count of zero shows the empty placeholder; a nonzero count leaves visibility
            // unchanged.
            if (integer == 0) {
                llEmpty.setVisibility(View.VISIBLE);
            }
        });
        ((TaskRecommendViewModel) viewModel).pagedListLiveData.observe(this, taskRecommendVideoBeans -> {
            // Only the first video of the list is used; its fields overwrite the values injected
            // from the intent, and oldVideoId is set to the same id as videoId.
            if (taskRecommendVideoBeans != null && taskRecommendVideoBeans.size() > 0) {
                TaskVideoBean taskVideoBean = taskRecommendVideoBeans.get(0);
                videoId = taskVideoBean.getVideoId();
                oldVideoId = taskVideoBean.getVideoId();
                templateName = taskVideoBean.getTemplateName();
                videoCover = taskVideoBean.getCover();
                videoUrl = taskVideoBean.getVideoUrl();
                editFlag = taskVideoBean.isEditFlag();
                // The button listener is attached only once a video exists, so a click cannot act
                // before videoId and editFlag are known.
                btnEditVideo.setOnClickListener(this);
                // editFlag picks the label here and, in and2nFactionVideoEdit, whether a click
                // opens the editor or the publish path.
                if (editFlag) {
                    btnEditVideo.setText(getString(R.string.go_edit_code));
                } else {
                    btnEditVideo.setText(getString(R.string.publish_to));
                }
                initPlayer();
                // The label is the template name directly followed by the id, e.g. a template
                // named Spring and id 34 give Spring34.
                tvTaskName.setText(templateName + videoId);
                ((TaskRecommendViewModel) viewModel).loadRecommendVideoDetail(taskId, videoId);
            }
        });

    }

    /**
     * 初始化播放器
     */
    private void initPlayer() {
        // Sizes the sticker overlay to a 9:16 frame, posted so it runs after the current layout
        // pass. Example: a 1080×2340 screen gives width 1920, not above 2340, so the height
        // becomes 1920; a 1080×1800 screen gives 1920 > 1800, so the width becomes 1800×9/16 =
        // 1012.
        mStickerLayout.post(new Runnable() {
            @Override
            public void run() {
                int width = (int) (AndroidUtil.getDeviceWidth(TaskRecommendVideoPreviewActivity.this) * 16 / 9.0);
                int height = AndroidUtil.getDeviceHeight(TaskRecommendVideoPreviewActivity.this);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mStickerLayout.getLayoutParams();
                if (width > height) {
                    lp.width = (int) (height * 9 / 16.0);
                } else {
                    lp.height = width;
                }
                mStickerLayout.setLayoutParams(lp);
            }
        });
        // replace swaps out any earlier fragment in the player container, and
        // commitAllowingStateLoss lets the commit run even after state has been saved.
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        videoFragment = VideoFragment.newInstance(videoUrl);
        videoFragment.setProgressInterval(0);
        videoFragment.setOnlyProgress(100);
        // This activity receives the play events that drive checkStick.
        videoFragment.setVideoPlayListener(this);
        fragmentTransaction.replace(R.id.recommend_preview_player_view, videoFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        // A click is handled only when AntiClickUtils.isFastClick() returns true.
        if (AntiClickUtils.isFastClick()) {
            switch (v.getId()) {
                case R.id.bt_edit_video:
                    and2nFactionVideoEdit();
                    break;

                case R.id.ll_back:
                    finish();
                    break;
            }
        }
    }

    /**
     * Locks the video on the server, then routes on the result: locked and editable opens the
     * details editor, locked and not editable starts the publish path once the template detail
     * has arrived, and a failed lock closes the page.
     */
    private void and2nFactionVideoEdit() {
        // Kept unclickable until the lock result arrives, so another tap cannot send a second lock
        // request meanwhile.
        btnEditVideo.setClickable(false);
        // 加锁
        viewModel.videoLock(taskId, videoId);
        ((TaskRecommendViewModel) viewModel).getVideoLockMutableLiveData().observe(this, aBoolean -> {
            btnEditVideo.setClickable(true);
            if (videoFragment != null) {
                // The player is paused whichever way the result goes; onResume resumes it on
                // return.
                videoFragment.pause();
            }

            if (aBoolean) {
                if (editFlag) {
                    ARouter.getInstance().build("/task/TaskRecommendVideoDetailsActivity")
                            .withInt("taskId", taskId)
                            .withInt("videoId", videoId)
                            .withInt("oldVideoId", oldVideoId)
                            .withString("taskName", taskName)
                            .withString("videoUrl", videoUrl)
                            .withString("videoCover", videoCover)
                            .navigation();
                } else if (mVideoDetailBean != null) {
                    // The publish path reads the template detail; a lock answered before the
                    // detail has arrived publishes nothing, and a tap after it goes on.
                    gotoPublishVideo();
                }
            } else {
                finish();
            }
        });
    }

    private void gotoPublishVideo() {
        // Both paths sit in the task's folder; e.g. taskId 12 and videoId 34 give
        // .../12/34_compose.mp4 and .../12/34.mp4.
        localComposeUrl = AppConstants.zex_cache_material_dir + File.separator + taskId + File.separator + videoId + "_compose" + ".mp4";
        localVideoPath = AppConstants.zex_cache_material_dir + File.separator + taskId + File.separator + videoId + ".mp4";

        // Both lists are rebuilt from scratch on every pass, because this method runs again after
        // the video download finishes.
        mStickerList.clear();
        mTextTtfList.clear();
        // Stays true only if every sticker image and the base video already exist locally.
        boolean haveStickFileInDir = true;
        if(mVideoDetailBean.getStickerList()!=null &&mVideoDetailBean.getStickerList().size()>0){
            for (int i=0;i<mVideoDetailBean.getStickerList().size();i++){
                // The suffix keeps its dot, e.g. a URL ending in a.gif with sticker id 7 maps to
                // the cache directory followed by 7.gif, joined without a separator.
                String stickerSuffix = mVideoDetailBean.getStickerList().get(i).getStickerImg().getStickerUrl().substring(mVideoDetailBean.getStickerList().get(i).getStickerImg().getStickerUrl().lastIndexOf("."));
                File file = new File(AppConstants.zex_cache_material_dir+mVideoDetailBean.getStickerList().get(i).getStickerImg().getStickerId()+stickerSuffix);
                // Only files that exist are added, so with a partial cache mStickerList is shorter
                // than the sticker list until downloads append the rest.
                if (!file.exists())
                    haveStickFileInDir = false;
                else
                    mStickerList.add(AppConstants.zex_cache_material_dir+mVideoDetailBean.getStickerList().get(i).getStickerImg().getStickerId()+stickerSuffix);
            }
            for (int i=0;i<mVideoDetailBean.getStickerList().size();i++){
                if (mVideoDetailBean.getStickerList().get(i).getStickerText() == null) continue;
                try { // 获取assets目录下的所有文件及目录名
                    // The font is looked up by family name among the top-level asset files,
                    // falling back to one fixed bundled font if absent. It is copied into the
                    // cache directory once and reused afterwards.
                    String tmp = mVideoDetailBean.getStickerList().get(i).getStickerText().getFontFamily()+".ttf";
                    String fileNames[] = getResources().getAssets().list("");
                    if(!Arrays.asList(fileNames).contains(tmp)){
                        tmp="钉钉进步体.ttf";
                    }
                    String fileName = tmp;
                    String saveDirPath = AppConstants.zex_cache_material_dir;
                     // 从assets目录中复制某文件内容
                    try {
                        // A copy failure is only logged; the path is still added to mTextTtfList.
                        File file = new File(saveDirPath+fileName);
                        if (!file.exists()){
                            FileUtil.copyAssetToFile(fileName, saveDirPath, fileName, mContext);
                        }
                    } catch (IOException e) {
                        Log.e("LCW","IOException="+e.getMessage());
                        e.printStackTrace();
                    }
                    mTextTtfList.add(saveDirPath+tmp);
                } catch (IOException e) {
                    // Failure to list the assets is rethrown unchecked, which aborts the publish
                    // path.
                    throw new RuntimeException(e);
                }
            }
        }
        // The base video is required material too; without it downloads start even when every
        // sticker is cached.
        if (!new File(localVideoPath).exists()) {
            haveStickFileInDir = false;
        }

        // With everything cached, stickers mean publishing the existing composite or building one,
        // and no stickers mean publishing the raw video.
        if (haveStickFileInDir) {
            if(mVideoDetailBean.getStickerList()!=null &&mVideoDetailBean.getStickerList().size()>0){
              //如果合成视频已经存在直接跳转发布页面
                File file = new File(localComposeUrl);
                if (file.exists()) {
                    // Dismissed here because this method is re-entered from the download callback
                    // while the download dialog is still open.
                    if (downProgressDialog!=null) {
                        if (downProgressDialog.isShowing()) {
                            downProgressDialog.dismiss();
                        }
                    }
                    // Passes the cached composite as outputPath, along with the task and member
                    // ids.
                    ARouter.getInstance().build("/task/VideoPublishActivity")
                            .withInt("taskId", taskId)
                            .withInt("videoId", videoId)
                            .withString("taskName", taskName)
                            .withInt("memberTaskId", memberTaskId)
                            .withBoolean("editVideo", true)
                            .withString("outputPath", localComposeUrl).navigation();
                }else {
                    composeVideo();
                }
            }else {//无贴纸，直接跳转
                if (downProgressDialog!=null) {
                    if (downProgressDialog.isShowing()) {
                        downProgressDialog.dismiss();
                    }
                }
                // Passes the raw downloaded video as outputPath.
                ARouter.getInstance().build("/task/VideoPublishActivity")
                        .withInt("taskId", taskId)
                        .withInt("videoId", videoId)
                        .withString("taskName", taskName)
                        .withInt("memberTaskId", memberTaskId)
                        .withBoolean("editVideo", true)
                        .withString("outputPath", localVideoPath).navigation();
            }
        } else {
            // The dialog cannot be cancelled by the user; it closes when this method re-enters
            // after the download, or on a failed download.
            downProgressDialog = new MyProgressDialog(this);
            downProgressDialog.setTitle("合成素材下载中");
            downProgressDialog.setMessage("合成素材下载中，请耐心等待...");
            downProgressDialog.setCancelText("");
            downProgressDialog.setCanceledOnTouchOutside(false);
            downProgressDialog.setCancelable(false);
            downProgressDialog.setMax(100);
            downProgressDialog.setProgress(0);
            downProgressDialog.show();
            downLoadMaterial();
        }
    }

    /**
     * Starts one background download per missing sticker image and one for the base video if
     * absent. Sticker downloads append their path to mStickerList; the video's success callback,
     * or the sticker callback that completes the list when the video is already cached, re-enters
     * gotoPublishVideo through the handler, which then re-checks the cache.
     */
    public void downLoadMaterial() {
        for (int i=0;mVideoDetailBean.getStickerList()!=null && i<mVideoDetailBean.getStickerList().size();i++){
            String stickerSuffix = mVideoDetailBean.getStickerList().get(i).getStickerImg().getStickerUrl().substring(mVideoDetailBean.getStickerList().get(i).getStickerImg().getStickerUrl().lastIndexOf("."));
            File file = new File(AppConstants.zex_cache_material_dir+mVideoDetailBean.getStickerList().get(i).getStickerImg().getStickerId()+stickerSuffix);
            if(!file.exists()){
                // Each image is saved in the cache directory under the sticker id and suffix, the
                // same name gotoPublishVideo checks for.
                new DownAsyncMaterial(AppConstants.zex_cache_material_dir, stickerSuffix, mVideoDetailBean.getStickerList().get(i).getStickerImg().getStickerId(),
                        downLoadFilePaths -> {
                            if (downLoadFilePaths.size() > 0) {
                                mStickerList.add(downLoadFilePaths.get(0));
                            } else {
                                // As with the video, a failed download closes the dialog.
                                downProgressDialog.dismiss();
                                ToastUtils.showLong("下载失败，请稍后重试");
                            }
                            if (mStickerList.size() == mVideoDetailBean.getStickerList().size() && new File(localVideoPath).exists()) {
                                mHandler.sendEmptyMessage(GO_T0_PUBLISH_VIDEO);
                            }
                        })
                        .execute(mVideoDetailBean.getStickerList().get(i).getStickerImg().getStickerUrl());
            }
        }

        if (!new File(localVideoPath).exists()) {
            final String outputDir = AppConstants.zex_cache_material_dir + taskId;
            // A leftover 1000.mp4 from an earlier attempt is deleted before a new download starts.
            File file = new File(outputDir + File.separator + DOWN_FILE + ".mp4");
            if (file.exists()) {
                file.delete();
            }
            new DownAsyncTask(outputDir, ".mp4", new DownAsyncTask.OnAnsyTaskDownCallback() {
                @Override
                public void onCallback(List<String> DownLoadFilePath) {
                    if (DownLoadFilePath != null && DownLoadFilePath.size() > 0) {
                        // The download is renamed to videoId.mp4 so the next gotoPublishVideo pass
                        // finds it; a failed rename only shows a toast, and the retry is posted
                        // anyway.
                        if (!FileUtil.renameFile(DownLoadFilePath.get(0), outputDir + File.separator + videoId + ".mp4")) {
                            ToastUtils.showLong("文件操作没有权限");
                        }
                        // Posted through mHandler so gotoPublishVideo runs on the main thread,
                        // where it shows dialogs.
                        mHandler.sendEmptyMessage(GO_T0_PUBLISH_VIDEO);
                    } else {
                        // On a null or empty result the dialog closes and nothing is retried.
                        downProgressDialog.dismiss();
                        ToastUtils.showLong("下载失败，请稍后重试");
                    }
                }

                @Override
                public void onCallbackProgress(int progress) {
                    // Progress travels in the message bundle under "progress" and is applied to
                    // downProgressDialog in FFHandler.
                    Message msg = mHandler.obtainMessage();
                    msg.what = DOWN_FILE;
                    Bundle data = new Bundle();
                    data.putInt("progress", progress);
                    msg.setData(data);
                    mHandler.sendMessage(msg);
                }
            }, 1000).execute(mVideoDetailBean.getVideoUrl());


        }
    }

    /**
     * Builds a timeline holding only the base video, installs the animated-sticker template
     * package, then hands off to startMixSticker, which adds stickers one by one and compiles.
     */
    private void composeVideo() {
        if (downProgressDialog!=null) {
            if (downProgressDialog.isShowing()) {
                downProgressDialog.dismiss();
            }
        }
        showDialog("视频添加贴纸和字幕中，请耐心等待...");
        pasterList.clear();
        // Restarts the sticker walk at the first sticker.
        checkPosition = 0;
        //重置时间线数据
        mTimelineData.resetData();
        //添加主视频轨道
        ArrayList<ClipInfo> clipInfoData = new ArrayList<>();
        ClipInfo clipInfo = new ClipInfo();
        clipInfo.setFilePath(localVideoPath);
        clipInfoData.add(clipInfo);
        mTimelineData.setM_clipInfoArray(clipInfoData);

        // Created anew on every run, the earlier run's removed, so a compose retried after a failed
        // or cancelled compile holds only this run's stickers.
        MSUtils.removeTimeline(m_timeline);
        m_timeline = MSUtils.createTimeline(mTimelineData);
        if (m_timeline != null) {
            // The timeline resolution read from TimelineData is the base for every
            // percentage-to-pixel conversion in startMixSticker.
            videoWidth = mTimelineData.getVideoWidth();
            videoHeight = mTimelineData.getVideoHeight();
            NvsAssetPackageManager mAssetPackageManager = m_streamingContext.getAssetPackageManager();
            // The last argument receives the installed package id into mCurStickerId; both paths
            // point into the app's assets.
            int ret = mAssetPackageManager.installAssetPackage("assets:/sticker/4ED3175B-6DF6-476D-85BD-4CFB8AC32AAD.5.animatedsticker", "assets:/sticker/4ED3175B-6DF6-476D-85BD-4CFB8AC32AAD.lic", NvsAssetPackageManager.ASSET_PACKAGE_TYPE_ANIMATEDSTICKER, true, mCurStickerId);
            // An already installed package counts as success, so repeated runs proceed; any other
            // result is logged and the method returns.
            if (ret != NvsAssetPackageManager.ASSET_PACKAGE_MANAGER_ERROR_NO_ERROR && ret != NvsAssetPackageManager.ASSET_PACKAGE_MANAGER_ERROR_ALREADY_INSTALLED) {
                Log.e("lxp", "Failed to install sticker package!");
                return;
            }
            startMixSticker(mVideoDetailBean.getStickerList(), localVideoPath);
        } else {
            // Timeline creation failed: closes the compile dialog, resumes playback and reports
            // the failure.
            if (myProgressDialog != null) {
                myProgressDialog.dismiss();
            }
            if (videoFragment != null) {
                videoFragment.resume();
            }
            ToastUtils.showShort("贴纸合成失败");
        }
    }

    /**
     * Creates a fresh non-cancelable compile dialog on each call and keeps it in myProgressDialog,
     * which the compile listener updates and dismisses.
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

    /**
     * Adds the image sticker at checkPosition to m_timeline, then lays its text out on the hidden
     * TextView, snapshots that to a PNG and adds it as a second sticker. Moving to the next index
     * and starting the compile happen inside the posted step, which a sticker with no text object
     * or null text also runs, adding no text sticker. mStickerList must hold an entry for every
     * index reached.
     */
    private void startMixSticker(List<TaskStickerBean> stickImgBeans, String videoPath) {
        //开始贴纸制作
        long time = stickImgBeans.get(checkPosition).getStickerImg().getStartTimeVal().multiply(BigDecimal.valueOf(1000)).intValue() * 1000L;
        // Times arrive in seconds and become microseconds: seconds×1000 truncated to whole
        // milliseconds, then ×1000. E.g. 2.5 s gives 2500 ms and 2,500,000 µs.
        long timeEnd = stickImgBeans.get(checkPosition).getStickerImg().getEndTimeVal().multiply(BigDecimal.valueOf(1000)).intValue() * 1000L;
        // 添加图片贴纸
        NvsTimelineAnimatedSticker animatedSticker = m_timeline.addCustomAnimatedSticker(time, timeEnd, mCurStickerId.toString(), mStickerList.get(checkPosition));
        // A null sticker is skipped, but the text step below still runs.
        if (animatedSticker != null) {
            RectF originalRect = animatedSticker.getOriginalBoundingRect();
            float boundingWidth = originalRect.right - originalRect.left;
            // Pos fields are percentages of the frame. The scale fits the sticker's native width
            // to the target: on a 1080-wide video, posW 50 gives 540, and a 270-wide bounding box
            // scales by 2. Height gets no separate scale.
            float realWidth = videoWidth * (stickImgBeans.get(checkPosition).getStickerImg().getPosW().floatValue() / 100);
            float realHeight = videoHeight * (stickImgBeans.get(checkPosition).getStickerImg().getPosH().floatValue() / 100);
            animatedSticker.setScale(realWidth / boundingWidth);
            // The offset moves the sticker from the frame centre to the box centre. Example: video
            // 1080×1920, posX 10, posW 50 gives 108 − (1080−540)/2 = −162; posY 20, posH 10 gives
            // −(384 − (1920−192)/2) = +480, since the Y sign is flipped.
            float transX = videoWidth * (stickImgBeans.get(checkPosition).getStickerImg().getPosX().floatValue() / 100);
            float transY = videoHeight * (stickImgBeans.get(checkPosition).getStickerImg().getPosY().floatValue() / 100);
            PointF curTran = animatedSticker.getTranslation();
            curTran.offset(transX - (videoWidth - realWidth) / 2, -(transY - (videoHeight - realHeight) / 2));
            animatedSticker.setTranslation(curTran);
        }
        final boolean hasText = stickImgBeans.get(checkPosition).getStickerText() != null && stickImgBeans.get(checkPosition).getStickerText().getText() != null;
        if (hasText) {
            // 字幕位置
            mTvHideText.setText(mVideoDetailBean.getStickerList().get(checkPosition).getStickerText().getText());
            // The text box uses the same percentages but of the on-screen overlay size, not the
            // video size; each value is rounded up to one decimal, then truncated, e.g. posX 12.5
            // on a 1012-px overlay gives 126.5 and a margin of 126.
            ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(mStickerLayout.getLayoutParams());
            marginParams.leftMargin = mVideoDetailBean.getStickerList().get(checkPosition).getStickerText().getPosX().multiply(BigDecimal.valueOf(mStickerLayout.getWidth())).divide(BigDecimal.valueOf(100), 1, BigDecimal.ROUND_UP).intValue();
            marginParams.topMargin = mVideoDetailBean.getStickerList().get(checkPosition).getStickerText().getPosY().multiply(BigDecimal.valueOf(mStickerLayout.getHeight())).divide(BigDecimal.valueOf(100), 1, BigDecimal.ROUND_UP).intValue();
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(marginParams);
            params.height = mVideoDetailBean.getStickerList().get(checkPosition).getStickerText().getPosH().multiply(BigDecimal.valueOf(mStickerLayout.getHeight())).divide(BigDecimal.valueOf(100), 1, BigDecimal.ROUND_UP).intValue();
            params.width = mVideoDetailBean.getStickerList().get(checkPosition).getStickerText().getPosW().multiply(BigDecimal.valueOf(mStickerLayout.getWidth())).divide(BigDecimal.valueOf(100), 1, BigDecimal.ROUND_UP).intValue();
            // The hidden view gets the text's size and rotation so the snapshot matches the live
            // preview.
            mTvHideText.setLayoutParams(params);
            mTvHideText.setRotation(mVideoDetailBean.getStickerList().get(checkPosition).getStickerText().getRotate());
            try { // 获取assets目录下的所有文件及目录名
                // Same font fallback as in gotoPublishVideo, but loaded straight from assets
                // instead of from the cached copy.
                String tmp = mVideoDetailBean.getStickerList().get(checkPosition).getStickerText().getFontFamily()+".ttf";
                String fileNames[] = getResources().getAssets().list("");
                if(!Arrays.asList(fileNames).contains(tmp)){
                    tmp="钉钉进步体.ttf";
                }
                Typeface mTypeface = Typeface.createFromAsset(mContext.getAssets(),   tmp);
                mTvHideText.setTypeface(mTypeface);
            } catch (IOException e) {
                Log.e("LCW","IOException="+e.getMessage());
                e.printStackTrace();
            }
            mTvHideText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,mVideoDetailBean.getStickerList().get(checkPosition).getStickerText().getFontSize());
            // An empty color string falls back to black; a non-empty one must be in a format
            // Color.parseColor accepts.
            if(!TextUtils.isEmpty(mVideoDetailBean.getStickerList().get(checkPosition).getStickerText().getFontColor())) {
                mTvHideText.setTextColor(Color.parseColor(mVideoDetailBean.getStickerList().get(checkPosition).getStickerText().getFontColor()));
            }else {
                mTvHideText.setTextColor(ContextCompat.getColor(this,R.color.black));
            }
        }
        // Posted so the snapshot is taken after the new text, size and font have been laid
        // out.
        mTvHideText.post(new Runnable() {
            @Override
            public void run() {
                if (hasText) {
                    long time = stickImgBeans.get(checkPosition).getStickerText().getStartTimeVal().multiply(BigDecimal.valueOf(1000)).intValue() * 1000;
                    long timeEnd = stickImgBeans.get(checkPosition).getStickerText().getEndTimeVal().multiply(BigDecimal.valueOf(1000)).intValue() * 1000;
                    // Writes the rendered text to the cache under taskId/videoId/textId.png, the
                    // exact path the next line passes to the timeline; a text id of 0 is not
                    // saved.
                    ViewSnapshot(mTvHideText, stickImgBeans.get(checkPosition).getStickerText().getId());
                    NvsTimelineAnimatedSticker animatedSticker = m_timeline.addCustomAnimatedSticker(time, timeEnd, mCurStickerId.toString(), AppConstants.zex_cache_material_dir+taskId+ File.separator+videoId+File.separator+stickImgBeans.get(checkPosition).getStickerText().getId() + ".png");
                    if (animatedSticker != null) {
                        RectF originalRect = animatedSticker.getOriginalBoundingRect();
                        float boundingWidth = originalRect.right - originalRect.left;
                        // Placed with the same percentage math as the image sticker, using the
                        // text's own box.
                        float realWidth = videoWidth * (stickImgBeans.get(checkPosition).getStickerText().getPosW().floatValue() / 100);
                        float realHeight = videoHeight * (stickImgBeans.get(checkPosition).getStickerText().getPosH().floatValue() / 100);
                        animatedSticker.setScale(realWidth / boundingWidth);
                        float transX = videoWidth * (stickImgBeans.get(checkPosition).getStickerText().getPosX().floatValue() / 100);
                        float transY = videoHeight * (stickImgBeans.get(checkPosition).getStickerText().getPosY().floatValue() / 100);
                        PointF curTran = animatedSticker.getTranslation();
                        curTran.offset(transX - (videoWidth - realWidth) / 2, -(transY - (videoHeight - realHeight) / 2));
                        animatedSticker.setTranslation(curTran);
                    }
                }
                // Each posted step advances one sticker; after the last one the timeline is
                // compiled.
                if (checkPosition < stickImgBeans.size() - 1) {
                    checkPosition += 1;
                    startMixSticker(stickImgBeans, videoPath);
                } else {
                    //  设置合成视频时间线
                    mTimelineData.setM_compileTimeline(m_timeline);
                    // Compile callbacks drive myProgressDialog; on failure playback resumes so
                    // the preview keeps running.
                    VideoCompileUtil.setCompileListener(new OnCompileVideoListener() {
                        @Override
                        public void compileProgress(NvsTimeline timeline, int progress) {
                            myProgressDialog.setProgress(progress);
                        }

                        @Override
                        public void compileFinished(NvsTimeline timeline) {
                            myProgressDialog.dismiss();
                        }

                        @Override
                        public void compileFailed(NvsTimeline timeline) {
                            ToastUtils.showShort("贴纸合成失败");
                            if (videoFragment != null) {
                                videoFragment.resume();
                            }
                            myProgressDialog.dismiss();
                        }

                        @Override
                        public void compileCompleted(NvsTimeline timeline, boolean isCanceled) {
                            // A cancelled compile returns before the rename, so nothing is
                            // written to localComposeUrl.
                            myProgressDialog.dismiss();
                            if (isCanceled) {
                                return;
                            }

                            if (myProgressDialog != null) {
                                myProgressDialog.dismiss();
                            }
                            // The compile writes to composeTemp.mp4, which is renamed to
                            // localComposeUrl only on completion, so a file at that path comes
                            // from a finished compile and gotoPublishVideo can reuse it.
                            if (!FileUtil.renameFile(AppConstants.zex_cache_material_dir+File.separator+taskId+File.separator+"composeTemp"+".mp4", localComposeUrl)) {
                                ToastUtils.showLong("文件操作没有权限");
                            }
                            ARouter.getInstance().build("/task/VideoPublishActivity")
                                    .withInt("taskId", taskId)
                                    .withInt("videoId", videoId)
                                    .withString("taskName", taskName)
                                    .withInt("memberTaskId", memberTaskId)
                                    .withBoolean("editVideo", true)
                                    .withString("outputPath", localComposeUrl)
                                    .navigation();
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
                    //开始合成视频
                    VideoCompileUtil.compileTimeline(mTimelineData.getM_compileTimeline(), AppConstants.zex_cache_material_dir+File.separator+taskId+File.separator+"composeTemp"+".mp4");
                }
            }
        });
    }
    /**
     * Copies the view's drawing cache into a new Bitmap, turning the cache on only for that read.
     * The view must already be laid out, which the caller ensures by posting.
     */
    private Bitmap ViewSnapshot(View view,int id) {
        view.setDrawingCacheEnabled(true);
        Bitmap bitmap =  Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        if (id != 0) {
            // The folder is created by savePhotoToSDCard if it does not exist yet.
            String path = AppConstants.zex_cache_material_dir+taskId + File.separator + videoId;
            savePhotoToSDCard(path, id + ".png", bitmap);

        }
        return bitmap;
    }

    @Override
    public void onPlayEvent(ExoPlayer player, int playState, Bundle playInfo) {
        // Only play state 2016 triggers a sticker check, using the fragment's current position in
        // seconds.
        if (playState == 2016) {
            if (videoFragment != null) {
                checkStick(videoFragment.getCurrentPlaybackTime());
            }
        }
    }

    /**
     * 显示贴纸
     *
     * @param second 当前播放时间（秒）
     */
    private void checkStick(float second) {
        // For each sticker, shows it while the time lies in [start, end) and hides it otherwise;
        // e.g. start 1.0 and end 3.0 show it at 1.0 and 2.9 but hide it at 3.0. Only the image
        // times are checked, and the text follows the image. Each decision is applied directly and
        // also queued to mHandler; because repeats are ignored, the queued copy matters only if
        // the state changed in between.
        if (stickImgBeans != null && stickImgBeans.size() > 0) {
            for (int i = 0; i < stickImgBeans.size(); i++) {
                Message message = mHandler.obtainMessage();
                if (videoFragment != null) {
                    if (second >= stickImgBeans.get(i).getStickerImg().getStartTimeVal().doubleValue() &&
                        second < stickImgBeans.get(i).getStickerImg().getEndTimeVal().doubleValue()) {
                        message.what = SHOW_STICK;
                        showStick(i);
                    } else {
                        message.what = DISMISS_STICK;
                        dismissStick(i);
                    }
                    Bundle data = new Bundle();
                    data.putInt("flag", i);
                    message.setData(data);
                    mHandler.sendMessage(message);
                }

            }
        }
    }

    /**
     * 显示固定位置贴纸
     *
     * @param flag 标志
     */
    private void showStick(int flag) {
        // Creates the overlay views for sticker flag once and records them; a call while it is
        // already shown does nothing. The image view type follows the URL suffix: webp through
        // Fresco, gif through GifDrawable, anything else through Glide. A TextView is added
        // alongside when the sticker has a stickerText.
        if (!imageViews.containsKey(flag)) {
            if (stickImgBeans != null && flag < stickImgBeans.size()) {
                // 贴纸位置
                ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(mStickerLayout.getLayoutParams());
                marginParams.leftMargin = mVideoDetailBean.getStickerList().get(flag).getStickerImg().getPosX().multiply(BigDecimal.valueOf(mStickerLayout.getWidth())).divide(BigDecimal.valueOf(100), 1, BigDecimal.ROUND_UP).intValue();
                marginParams.topMargin = mVideoDetailBean.getStickerList().get(flag).getStickerImg().getPosY().multiply(BigDecimal.valueOf(mStickerLayout.getHeight())).divide(BigDecimal.valueOf(100), 1, BigDecimal.ROUND_UP).intValue();
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(marginParams);
                // Heights above 100% are clamped to the full overlay height; the Glide branch
                // below crops the bitmap to match.
                if (mVideoDetailBean.getStickerList().get(flag).getStickerImg().getPosH().compareTo(new BigDecimal(100)) > 0) {
                    params.height = new BigDecimal(100).multiply(
                        BigDecimal.valueOf(mStickerLayout.getHeight())).divide(BigDecimal.valueOf(100), 1, BigDecimal.ROUND_UP).intValue();
                } else {
                    params.height = mVideoDetailBean.getStickerList().get(flag).getStickerImg().getPosH().multiply(BigDecimal.valueOf(mStickerLayout.getHeight())).divide(BigDecimal.valueOf(100), 1, BigDecimal.ROUND_UP).intValue();
                }
                params.width = mVideoDetailBean.getStickerList().get(flag).getStickerImg().getPosW().multiply(BigDecimal.valueOf(mStickerLayout.getWidth())).divide(BigDecimal.valueOf(100), 1, BigDecimal.ROUND_UP).intValue();
                String stickerUrl = mVideoDetailBean.getStickerList().get(flag).getStickerImg().getStickerUrl();
                // The suffix here excludes the dot and is matched with contains, so webp anywhere
                // after the last dot selects Fresco.
                String suffix = stickerUrl.substring(stickerUrl.lastIndexOf(".") + 1);
                // The picture as gotoPublishVideo caches it, under the sticker id and suffix.
                File stickerFile = new File(AppConstants.zex_cache_material_dir + mVideoDetailBean.getStickerList().get(flag).getStickerImg().getStickerId() + "." + suffix);
                if (suffix.contains("webp")) {
                    SimpleDraweeView simpleDraweeView = new SimpleDraweeView(mContext);
                    simpleDraweeView.setLayoutParams(params);
                    simpleDraweeView.setPivotX(params.width / 2);
                    simpleDraweeView.setPivotY(params.height / 2);
                    simpleDraweeView.setRotation(stickImgBeans.get(flag).getStickerImg().getRotate());
                    simpleDraweeView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                    //using fresco
                    Uri uri = stickerFile.exists() ? Uri.fromFile(stickerFile) : Uri.parse(stickerUrl);
                    // Animations autoplay; the cached picture is shown where it exists, else the
                    // sticker URL.
                    simpleDraweeView.setController(Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).build());

                    rlAddSticker.addView(simpleDraweeView);
                    imageViews.put(flag, simpleDraweeView);
                } else if (suffix.contains("gif")) {
                    GifImageView gifImageView = new GifImageView(this);
                    GifDrawable gifDrawable = null;
                    try {
                        // Only the cached picture opens; without it, or if it cannot be opened, the
                        // view is still added, with no drawable.
                        gifDrawable = new GifDrawable(stickerFile.getPath());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    gifImageView.setImageDrawable(gifDrawable);
                    gifImageView.setLayoutParams(params);
                    gifImageView.setPivotX(params.width / 2);
                    gifImageView.setPivotY(params.height / 2);
                    gifImageView.setRotation(stickImgBeans.get(flag).getStickerImg().getRotate());
                    gifImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    rlAddSticker.addView(gifImageView);
                    imageViews.put(flag, gifImageView);
                } else {
                    final ImageView imageView = new ImageView(this);
                    // Memory and disk caching are both off, so each show decodes the image afresh;
                    // the bitmap is applied asynchronously, after the view has been added.
                    Glide.with(this).asBitmap().load(stickerUrl).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            double height = mVideoDetailBean.getStickerList().get(flag).getStickerImg().getPosH().doubleValue();
                            if (height > 100) {
                                // Crops off the bottom share beyond 100%: posH 125 on a
                                // 400-px-tall bitmap keeps 400 − 400×25/100 = 300 rows, matching
                                // the clamped view height.
                                Bitmap bp = Bitmap.createBitmap(bitmap, 0, 0, (int) (bitmap.getWidth()), (int) (bitmap.getHeight() - bitmap.getHeight() * (height - 100) / 100));
                                imageView.setImageBitmap(bp);
                            } else {
                                imageView.setImageBitmap(bitmap);

                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
                    imageView.setLayoutParams(params);
                    imageView.setPivotX(params.width / 2);
                    imageView.setPivotY(params.height / 2);
                    imageView.setRotation(stickImgBeans.get(flag).getStickerImg().getRotate());
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    rlAddSticker.addView(imageView);
                    imageViews.put(flag, imageView);
                }

                if (mVideoDetailBean.getStickerList().get(flag).getStickerText() == null) return;
                // Text placement follows the same percentage rules as the image, but without the
                // height clamp.
                ViewGroup.MarginLayoutParams textMarginParams = new ViewGroup.MarginLayoutParams(mStickerLayout.getLayoutParams());
                textMarginParams.leftMargin = mVideoDetailBean.getStickerList().get(flag).getStickerText().getPosX().multiply(BigDecimal.valueOf(mStickerLayout.getWidth())).divide(BigDecimal.valueOf(100), 1, BigDecimal.ROUND_UP).intValue();
                textMarginParams.topMargin = mVideoDetailBean.getStickerList().get(flag).getStickerText().getPosY().multiply(BigDecimal.valueOf(mStickerLayout.getHeight())).divide(BigDecimal.valueOf(100), 1, BigDecimal.ROUND_UP).intValue();
                RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(textMarginParams);
                textParams.height = mVideoDetailBean.getStickerList().get(flag).getStickerText().getPosH().multiply(BigDecimal.valueOf(mStickerLayout.getHeight())).divide(BigDecimal.valueOf(100), 1, BigDecimal.ROUND_UP).intValue();
                textParams.width = mVideoDetailBean.getStickerList().get(flag).getStickerText().getPosW().multiply(BigDecimal.valueOf(mStickerLayout.getWidth())).divide(BigDecimal.valueOf(100), 1, BigDecimal.ROUND_UP).intValue();
                // Centred text, rotated by the sticker's angle, with its font chosen by the same
                // asset fallback as above.
                TextView textView = new TextView(mContext);
                textView.setLayoutParams(textParams);
                textView.setGravity(Gravity.CENTER);
                textView.setRotation(mVideoDetailBean.getStickerList().get(flag).getStickerText().getRotate());
                try { // 获取assets目录下的所有文件及目录名
                    String tmp = mVideoDetailBean.getStickerList().get(flag).getStickerText().getFontFamily()+".ttf";
                    String fileNames[] = getResources().getAssets().list("");
                    if(!Arrays.asList(fileNames).contains(tmp)){
                        tmp="钉钉进步体.ttf";
                    }
                    Typeface mTypeface = Typeface.createFromAsset(mContext.getAssets(),   tmp);
                    textView.setTypeface(mTypeface);
                } catch (IOException e) {
                    Log.e("LCW","IOException="+e.getMessage());
                    e.printStackTrace();
                }
                textView.setText(mVideoDetailBean.getStickerList().get(flag).getStickerText().getText());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,mVideoDetailBean.getStickerList().get(flag).getStickerText().getFontSize());
                if(!TextUtils.isEmpty(mVideoDetailBean.getStickerList().get(flag).getStickerText().getFontColor())) {
                    textView.setTextColor(Color.parseColor(mVideoDetailBean.getStickerList().get(flag).getStickerText().getFontColor()));
                }else {
                    textView.setTextColor(ContextCompat.getColor(this,R.color.black));
                }
                // Stored under the same key as the image so dismissStick removes both.
                textViews.put(flag, textView);
                rlAddSticker.addView(textView);

            }
        }
    }

    /**
     * 隐藏贴纸
     *
     * @param key 标志
     */
    private void dismissStick(int key) {
        // Only the image map decides whether anything is shown; when it is, both the image and its
        // text view are removed and forgotten, otherwise the call does nothing.
        if (imageViews.get(key) != null) {
            rlAddSticker.removeView(imageViews.get(key));
            rlAddSticker.removeView(textViews.get(key));
            imageViews.remove(key);
            textViews.remove(key);
        }
    }

    /**
     * 保存图片到本地
     *
     * @param filePath   文件夹路径
     * @param photoName  文件名称
     * @param photoBitmap 保存的bitmap
     */
    private void savePhotoToSDCard(String filePath, String photoName, Bitmap photoBitmap) {
        // 判断SD卡是否挂载
        String storageState = Environment.getExternalStorageState();
        // Writes only when external storage is mounted, creating the folder if needed. A .png name
        // selects PNG and anything else JPEG, both at quality 100. On a write error the partial
        // file is deleted; the stream is closed in finally.
        if (storageState.equals(Environment.MEDIA_MOUNTED)) {
            File dir = new File(filePath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(filePath, photoName);
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(file);
                if (null != photoBitmap) {
                    // 压缩图片(判断是png还是jpeg)
                    if (photoBitmap.compress(photoName.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, fileOutputStream)) {
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    }
                }
            } catch (FileNotFoundException e) {
                file.delete();
                e.printStackTrace();
            } catch (IOException e) {
                file.delete();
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


    @Override
    protected void onResume() {
        super.onResume();
        // Restarts playback that was paused before navigating away in and2nFactionVideoEdit.
        if(videoFragment!=null){
            videoFragment.resume();
        }
    }

    /**
     * Static so it holds no implicit reference to the activity; the weak reference lets a finished
     * activity be collected while messages are still queued, and messages for a collected activity
     * are dropped.
     */
    public static class FFHandler extends Handler {
        private WeakReference<TaskRecommendVideoPreviewActivity> weakReference;

        public FFHandler(TaskRecommendVideoPreviewActivity activity) {
            super();
            weakReference = new WeakReference<TaskRecommendVideoPreviewActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            TaskRecommendVideoPreviewActivity activity = weakReference.get();
            if (activity != null) {
                switch (msg.what) {
                    // Re-runs the cache check after the video download so the flow goes on to
                    // publish or compose.
                    case GO_T0_PUBLISH_VIDEO:
                        activity.gotoPublishVideo();
                        break;
                    case DOWN_FILE: {
                        int d = msg.getData().getInt("progress");
                        // Relies on downProgressDialog existing; progress messages come only from
                        // the download started after that dialog is created.
                        activity.downProgressDialog.setProgress(d);
                    }
                    break;
                    // The sticker index arrives in the bundle under "flag".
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
    @Override
    protected void onDestroy() {
        VideoCompileUtil.setCompileListener(null);
        super.onDestroy();
        // Balances the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
    /**
     * POSTING delivers on the thread that posted the event; a PublishSuccessBean payload closes
     * this page once publishing succeeds.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onGetMessage(MessageEvent messageEvent) {
        // 发布成功后关闭页面
        if (messageEvent.getMessageCode() instanceof PublishSuccessBean) {
            finish();
        }
    }
}
