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
package com.renverix.video.ui.task.taskdetails;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.meicam.sdk.NvsStreamingContext;
import com.renverix.video.R;
import com.renverix.video.adapter.task.SpeedAdapter;
import com.renverix.video.adapter.task.VideoStoryboardAdapter;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.db.AppDataBase;
import com.renverix.video.db.DbHelper;
import com.renverix.video.db.dao.TeleprompterDao;
import com.renverix.video.db.entity.CollectionTaskEntity;
import com.renverix.video.db.entity.TeleprompterEntity;
import com.renverix.video.model.BindChannelBean;
import com.renverix.video.model.FailEntity;
import com.renverix.video.model.task.CaptionsBean;
import com.renverix.video.model.task.ChildrenMemberTaskBean;
import com.renverix.video.model.task.StyleCfgBean;
import com.renverix.video.model.task.TaskDetailNewBean;
import com.renverix.video.model.task.TaskDetailSection;
import com.renverix.video.model.task.TaskTitleBean;
import com.renverix.video.ui.camera.ChangeVideoDialogFragment;
import com.renverix.video.ui.camera.CompareVideoDialogFragment;
import com.renverix.video.ui.mine.LoadingDialog;
import com.renverix.video.ui.mine.ModalDialog;
import com.renverix.video.ui.ms.fragment.VideoFragment;
import com.renverix.video.ui.ms.listener.VideoPlayListener;
import com.renverix.video.ui.ms.utils.MSUtils;
import com.renverix.video.ui.task.jointask.IVideoJoinInterface;
import com.renverix.video.ui.task.jointask.JoinerContext;
import com.renverix.video.ui.task.jointask.JoinerFactory;
import com.renverix.video.ui.task.viewmodel.TaskDescriptionViewModel;
import com.renverix.video.utils.ARouterMap;
import com.renverix.video.utils.FFmpegTask;
import com.renverix.video.utils.FileUtil;
import com.renverix.video.utils.MyProgressDialog;
import com.renverix.video.utils.SPUtils;
import com.renverix.video.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

public class TaskDescriptionActivity extends BaseActivity<TaskDescriptionViewModel>
        implements VideoPlayListener, View.OnClickListener, CompareVideoDialogFragment.CompareVideoListener
        , ChangeVideoDialogFragment.ChangeVideoListener, MyProgressDialog.OnCancelListener {
    /**
     * The observers below set this button enabled whenever an upload or compose path ends, whether
     * it succeeded or failed.
     */
    @BindView(R.id.bt_look_film)
    Button btLookFilm;

    /**
     * Used for the share text, the prop list and the "proxyInfo" preference key, while
     * `memberTaskId` keys local files and most view-model calls.
     */
    int taskId;
    String taskName;
    /**
     * Part of the draft folder path, of preference keys such as memberTaskId + "ComposeJobId" and
     * of teleprompter ids; the task detail request is made with it.
     */
    int memberTaskId;
    @BindView(R.id.accelerate_ll)
    LinearLayout mAccelerateLl;
    @BindView(R.id.accelerate_icon)
    LinearLayout mAccelerate;
    @BindView(R.id.layout_record)
    LinearLayout recordLayout;
    /**
     * Taken from the SDK singleton, or created through `MSUtils` when none exists yet.
     */
    private NvsStreamingContext mStreamingContext;
    private VideoFragment mDemoPlayer; //demo预览用的播放器
    private VideoFragment mMainPlayer;
    private VideoStoryboardAdapter videoStoryboardAdapter;
    private List<TaskDetailSection> taskStoryBoardBeanList;
    /**
     * Replaced as a whole by the title LiveData observer rather than merged.
     */
    private ArrayList<TaskTitleBean> taskTitleBeanList = new ArrayList<>();
    private AppDataBase db;
    /**
     * Cleared whenever a new speed is picked in the speed list.
     */
    private boolean hasSaveVideo;
    /**
     * Folder for this member task's recordings, e.g. memberTaskId 12 gives the transform output
     * dir + "12" + separator; reused clips are copied here as "<section index>.mp4".
     */
    private String localPath;
    /**
     * Always set once a task detail arrives, either from the server config with a rescaled top
     * height or from the defaults below.
     */
    private StyleCfgBean styleCfgBean;
    private TaskDetailNewBean taskDetailBean;
    /**
     * Indexed in step with `taskStoryBoardBeanList`; the upload chain reads both lists with the
     * same `mFragmentSortId`.
     */
    private final List<String> userRecordUrls = new ArrayList<>();
    private MyProgressDialog myProgressDialog;
    private ProgressDialog mProgressDialog;
    /**
     * `mFFhandler` is handed to the FFmpeg joiner, while `mStickHandler` receives the delayed
     * compose-progress poll messages.
     */
    private FFHandler mFFhandler;
    private FFHandler mStickHandler;
    IVideoJoinInterface iVideoJoinInterface;
    /**
     * Index of the fragment currently being uploaded; the upload error dialog shows it 1-based.
     */
    private int mFragmentSortId;
    /**
     * Last compose job id from the server, also written to preferences under memberTaskId +
     * "ComposeJobId".
     */
    private int mComposeJobId = 0;
    private String transitionPath;
    private FFmpegTask fFmpegTask;

    @BindView(R.id.rcy_speed)
    RecyclerView rcySpeed;
    private SpeedAdapter speedAdapter;
    /**
     * Sum of the transition durations of each transform response; the observer adds to it and
     * nothing here resets it.
     */
    private float mFfmpegTotalTime;
    private int mLastFragmentFlag = 0; //最后一个video标记
    private MyProgressDialog uploadFragmentVideoProgress;
    private int waitingComposeVideoFlag = 0; //等待合成视频标记，>0 则说明在等待莫个分镜合成视频

    /**
     * mSpeedFlag:最终变速调节的speed值
     * mSpeedChanges:可仕变速调节的speed院素组
     */
    private List<String> mSpeedChanges = new ArrayList<>();
    private float mSpeedFlag = 1f;
    private Context mContext;
    private String demoVideoUrl;
    /**
     * Selects the caption audio file "<position>.m4a" and forms the teleprompter id memberTaskId +
     * position.
     */
    private int checkStoryboardPosition;
    /**
     * Rebuilt from scratch on every caption recognition result.
     */
    private ArrayList<CaptionsBean> captionsList = new ArrayList<>();
    private String captionsPath;
    /**
     * Both lists are filled once in `initData`; calling it again would add duplicate entries.
     */
    private final ArrayList<String> uncheckFacePhoneList = new ArrayList<>();
    private final ArrayList<String> uncheckFaceModelList = new ArrayList<>();
    /**
     * Stays 0 until channel data arrives, becomes 1 when any bound-channel list comes back, and 2
     * if the channel whose code contains "redbook" is not bound.
     */
    private int xhsBind;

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
                        JSONObject jsonObject = new JSONObject(s);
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
}
