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
package com.renverix.video.ui.task.taskdetails;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import com.arthenica.mobileffmpeg.FFprobe;
import com.arthenica.mobileffmpeg.MediaInformation;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlayer;
import com.renverix.video.R;
import com.renverix.video.adapter.task.VideoStoryboardAdapter;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.constants.TrackingEvent;
import com.renverix.video.constants.Trakings;
import com.renverix.video.model.task.TaskDetailBgImg;
import com.renverix.video.model.task.TaskDetailNewBean;
import com.renverix.video.model.task.UGCTaskDetailSticker;
import com.renverix.video.ui.camera.ChangeVideoDialogFragment;
import com.renverix.video.ui.camera.CompareVideoDialogFragment;
import com.renverix.video.ui.mine.LoadingDialog;
import com.renverix.video.ui.ms.fragment.VideoFragment;
import com.renverix.video.ui.ms.listener.VideoPlayListener;
import com.renverix.video.ui.task.viewmodel.TaskDescriptionViewModel;
import com.renverix.video.ui.view.AutoTipsDialog;
import com.renverix.video.ui.view.CommonPopuWindow;
import com.renverix.video.utils.AndroidUtil;
import com.renverix.video.utils.FileUtil;
import com.renverix.video.utils.MyProgressDialog;
import com.renverix.video.utils.SPUtils;
import com.renverix.video.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives player events, clicks, the results of the compare and replace dialogs, and
 * progress-dialog cancellation, all in one activity.
 */
public class TaskDescriptionActivity extends BaseActivity<TaskDescriptionViewModel>
        implements VideoPlayListener, View.OnClickListener, CompareVideoDialogFragment.CompareVideoListener,
        ChangeVideoDialogFragment.ChangeVideoListener, MyProgressDialog.OnCancelListener {

    private VideoStoryboardAdapter videoStoryboardAdapter;
    /**
     * Demo clip URLs, one per storyboard section. Its size doubles as the index of the shoot slot
     * that follows the last section.
     */
    private final List<String> storyBoardUrls = new ArrayList<>();
    /**
     * Paths of the user's clips, kept parallel to the storyboard. It can hold one extra trailing
     * entry, the joined output added in afterTxVideoJoined.
     */
    private final List<String> userRecordUrls = new ArrayList<>();
    /**
     * Section background images keyed by storyboard position; showDemoBg loads them.
     */
    private final Map<Integer, TaskDetailBgImg> voicePic = new HashMap<>();

    /**
     * Read once when the activity is constructed and passed to every tracking call.
     */
    private final String authToken = SPUtils.getInstance().getString("user_token");
    /**
     * Concatenated with a position to form a preference key, so task 57 at position 3 gives "573".
     */
    int memberTaskId;
    /**
     * When true, back() calls composeVideoEnd before finishing.
     */
    private boolean isViewComposeVideoStart = false;
    /**
     * Both handlers have their pending messages removed in onDestroy.
     */
    private FFHandler mFFhandler;
    private FFHandler mStickHandler;

    private int checkStoryboardPosition;//点击的是第几个缩略图
    private boolean isMute;//demo视频是否静音
    private String demoVideoUrl;
    /**
     * Playback rate for the slot after the last section. It is reset to 1 after a speed-adjusted
     * join succeeds.
     */
    private float mSpeedFlag = 1;

    /**
     * Background tasks that back() cancels with interruption before closing.
     */
    private List<AsyncTask> taskList = new ArrayList<>();

    /**
     * Selects which progress dialog ffmpegExcuteProgress updates.
     */
    private boolean isCut;//点击结束是片头,片尾=true还是拍摄=false
    private MyProgressDialog cutProgressDialog;
    private AutoTipsDialog autoTipsDialog;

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
     * externalId is externalIdSource plus "_" plus the section id, so "t9" and section 4 give
     * "t9_4".
     */
    private String externalId, externalIdSource;
    private String captionsPath;
    private int captionsType;
    /**
     * True only when the current section has stickers and its user clip exists on disk; startPlay
     * sets it.
     */
    private boolean isNotPlayingDemo;//播放收集的视频

    //编辑页demo视频区域
    @BindView(R.id.demo_compare_layout)
    RelativeLayout mDemoCompareLayout;
    @BindView(R.id.demo_close_voice)
    ImageView mDemoCloseVoice;
    @BindView(R.id.iv_section_bg)
    ImageView ivSectionBg;

    private VideoFragment mDemoPlayer;
    private VideoFragment mMainPlayer;

    private ProgressDialog mProgressDialog;

    private MyProgressDialog myProgressDialog;
    private MyProgressDialog uploadFragmentVideoProgress;
    /**
     * While true, onPostResume keeps both players paused.
     */
    private boolean compareShow;//true代表正在显示比较弹框 false代表未显示比较弹框
    private CompareVideoDialogFragment compareVideoDialogFragment;//demo视频和用户视频比较弹框
    private ChangeVideoDialogFragment changeVideoDialogFragment;//替换收集的视频成功后弹框

    private String localPath;
    private TaskDetailNewBean taskDetailBean;
    private boolean isPlayBegin;
    private Context mContext;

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
        // When the file numbered 101 exists, the trailing list entry, that file and the last
        // adapter item are all removed before the slot is replaced.
        File file = new File(localPath + 101 + ".mp4");
        if (file.exists()) {
            userRecordUrls.remove(userRecordUrls.size() - 1);
            file.delete();
            videoStoryboardAdapter.remove(videoStoryboardAdapter.getData().size() - 1);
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

    CommonPopuWindow mPopupWindow;
    /**
     * Kept non-null only while shown or pending. dispatchTouchEvent blocks all touches while it is
     * showing.
     */
    CommonPopuWindow mPopupSettings;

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
}
