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
package com.renverix.video.ui.task.taskdetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.meicam.sdk.NvsStreamingContext;
import com.renverix.video.R;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.constants.TrackingEvent;
import com.renverix.video.constants.Trakings;
import com.renverix.video.db.AppDataBase;
import com.renverix.video.db.entity.CollectionTaskEntity;
import com.renverix.video.model.task.TaskDetailNewBean;
import com.renverix.video.model.task.TaskDetailNoNeedVideo;
import com.renverix.video.model.task.TaskDetailSection;
import com.renverix.video.model.task.TaskDownMaterial;
import com.renverix.video.model.task.TaskTitleBean;
import com.renverix.video.model.task.UGCTaskDetailSticker;
import com.renverix.video.ui.camera.ChangeVideoDialogFragment;
import com.renverix.video.ui.camera.CompareVideoDialogFragment;
import com.renverix.video.ui.ms.fragment.VideoFragment;
import com.renverix.video.ui.ms.listener.VideoPlayListener;
import com.renverix.video.ui.task.jointask.IVideoJoinInterface;
import com.renverix.video.ui.task.viewmodel.TaskDescriptionViewModel;
import com.renverix.video.ui.view.CommonPopuWindow;
import com.renverix.video.utils.ARouterMap;
import com.renverix.video.utils.AndroidUtil;
import com.renverix.video.utils.AntiClickUtils;
import com.renverix.video.utils.FFmpegTask;
import com.renverix.video.utils.FileUtil;
import com.renverix.video.utils.GetVideoDuration;
import com.renverix.video.utils.MyProgressDialog;
import com.renverix.video.utils.SPUtils;
import com.renverix.video.utils.TimeUtil;
import com.renverix.video.utils.ToastUtils;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Task detail screen that receives player callbacks, clicks, compare/change video dialog results
 * and progress dialog cancels. Most work runs asynchronously through fFmpegTask and the view
 * model, so the flag fields below choose which branch each callback takes.
 */
public class TaskDescriptionActivity extends BaseActivity<TaskDescriptionViewModel> implements VideoPlayListener, View.OnClickListener, CompareVideoDialogFragment.CompareVideoListener, ChangeVideoDialogFragment.ChangeVideoListener, MyProgressDialog.OnCancelListener {

    @BindView(R.id.bt_look_film)
    Button btLookFilm;

    int taskId;
    String taskName;
    int surplusNum;
    boolean isProxy;
    private TaskDetailNewBean taskDetailBean;
    /**
     * Recorded clip per section in section order. The last element is treated as the finished
     * video when publishing, and index 0 supplies the thumbnail.
     */
    private final List<String> userRecordUrls = new ArrayList<>();
    private String externalId;
    private String externalIdSource;
    int memberTaskId;
    @BindView(R.id.stick_layout)
    RelativeLayout mStickLayout;

    /**
     * Chooses the onCancel branch: true cancels the transition pass, false cancels the join.
     */
    private boolean isTransition;
    /**
     * Set by startCutVideo so that joinFail only closes the cut dialog instead of falling back to
     * remote composition.
     */
    private boolean isCut;

    // 是否在视图合成中
    private boolean isViewComposeVideoStart = false;

    private float stayViewTime;
    private long startViewTime, endViewTime;
    private boolean isPlayBegin;

    private Context mContext;
    private FFmpegTask fFmpegTask;
    /**
     * Receives message 600 after 2500 ms to close tip popups.
     */
    private FFHandler mFFhandler;
    /**
     * Receives one message per sticker from checkStick, with what 1000 or 2000 and the sticker
     * index under the key flag.
     */
    private FFHandler mStickHandler;

    private AppDataBase db;

    // 最后一条片段录制标识
    private int mLastFragmentFlag = 0;
    // 每个片段的倍速标识
    private float mSpeedFlag = 1.0F;
    // 片段序号
    private int mFragmentSortId;

    // 合成视频时，返回的jobId， 上传视频时返回
    private int mComposeJobId = 0;

    // 是否未在播放示例视频
    private boolean isNotPlayingDemo;

    private VideoFragment mMainPlayer;
    private VideoFragment mDemoPlayer;

    private NvsStreamingContext mStreamingContext;

    private MyProgressDialog myProgressDialog;

    CommonPopuWindow mPopupWindow;

    private String bgmUrl;
    /**
     * Read once, when the activity instance is created. A token saved later is not seen by this
     * instance.
     */
    private final String authToken = SPUtils.getInstance().getString("user_token");
    private String localPath;
    private String bgImageUrl = "";
    private String cutVideoPath;

    private List<TaskDetailSection> taskStoryBoardBeanList;
    private List<TaskDetailNoNeedVideo> taskNoNeedShootBeanList;
    /**
     * Refilled by addStickData for the current section and read by checkStick on each time update.
     */
    private List<UGCTaskDetailSticker> stickImgBeans = new ArrayList<>();
    private ArrayList<TaskTitleBean> taskTitleBeanList = new ArrayList<>();
    private ArrayList<TaskDownMaterial> materialBeanArrayList = new ArrayList<>();

    IVideoJoinInterface iVideoJoinInterface;


    private TextView shareDialogText;
    private MyProgressDialog cutProgressDialog;

    private int shareFlag;
    /**
     * 0 when the transition pass is started from videoComposition, 1 when it is started from the
     * remote fallback.
     */
    private int tranType;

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
            // fragmentId + "temp.mp4", while cutVideoPath still names the original file.
            if (cutVideo.exists()) {
                cutCmd = "-hide_banner -ss " + cutStartTime + " -t " + cutStopTime + " -i " + inputPath + " -c copy " + pathPath + File.separator + fragmentId + "temp.mp4";
            } else {
                // "-c copy" copies the streams without re-encoding, starting at 00:00:00.
                cutCmd = "-hide_banner -ss " + cutStartTime + " -t " + cutStopTime + " -i " + inputPath + " -c copy " + cutVideoPath;
            }
            // Set just before the job starts, so a failure reported through joinFail only closes
            // the cut dialog.
            isCut = true;
            fFmpegTask.excuteFFmpegCmdAsync(cutCmd, duration / 1000f);
        } else {
            ToastUtils.showShort("请选择视频上传");
        }
    }

}
