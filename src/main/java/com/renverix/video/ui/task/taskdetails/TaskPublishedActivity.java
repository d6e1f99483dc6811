/*
 * Shows another member's published work for a task (from the "exciting videos" list of
 * TaskDetailsFragment): the member's avatar and name, the video (or the images of an image task),
 * share to WeChat and download when the task allows downloads ("isDownload" == "1"), and a button
 * that starts or continues the user's own task the way RushSampleCourseDescriptionActivity does.
 * The extras are read by hand; the screen makes no server call of its own.
 */
package com.renverix.video.ui.task.taskdetails;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renverix.video.R;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.base.BaseViewModel;
import com.renverix.video.model.task.ImgTextBean;
import com.renverix.video.ui.ms.fragment.VideoFragment;
import com.renverix.video.ui.task.jointask.DownListFileInterface;
import com.renverix.video.utils.MyProgressDialog;
import com.renverix.video.utils.SaveFileUtils;
import com.renverix.video.utils.ToastUtils;
import com.renverix.video.utils.WechatShareManager;

import java.util.ArrayList;

/**
 * Implementing OnClickListener lets every button go through one onClick, which dispatches by view
 * id.
 */
public class TaskPublishedActivity extends BaseActivity<BaseViewModel> implements View.OnClickListener {

    @BindView(R.id.task_curse_back)
    ImageView mCourseBack;
    @BindView(R.id.task_back_bottom)
    Button mTaskBack;
    @BindView(R.id.do_task)
    Button mDoTask;
    @BindView(R.id.task_name)
    TextView mTaskName;
    @BindView(R.id.published_user_icon)
    RoundedImageView mUserIcon;
    @BindView(R.id.published_user_name)
    TextView mUserName;
    @BindView(R.id.transpond)
    LinearLayout mTranspond;
    @BindView(R.id.wechat_friends)
    ImageView mWechatFriends;
    @BindView(R.id.circle_of_friends)
    ImageView mCircleOfFriends;
    @BindView(R.id.downloadVideo)
    ImageView mDownloadVideo;
    /**
     * This is the row of share and download icons that the transpond button shows and hides.
     */
    @BindView(R.id.transpond_ll)
    LinearLayout mTranspondLL;

    private int taskId;
    private int memberTaskId;
    /**
     * Type 3 is an image task: it shows TaskImageTextFragment and never downloads. Types 1 and 3
     * choose their own shooting route in doTask, and every other type uses the preview route.
     */
    private int type;
    private String taskName;
    private String userVideo;
    private String outputPath;
    private String taskTitle;
    private String taskStatus;
    private String imgFirstFrame;
    private ImgTextBean imgText;
    private boolean fullEditFlag;
    /**
     * Passed through unchanged to the publish screen, and may be null when the extra is absent.
     */
    private ArrayList<? extends android.os.Parcelable> resultDTOList;

    private VideoFragment videoFragment;
    private MyProgressDialog myProgressDialog;
    /**
     * Set after the first successful save, so a later share tap reuses the saved file instead of
     * downloading again.
     */
    private boolean hasDownload;
    /**
     * 0 download only, 1 share with friends after the download, 2 open moments after it.
     */
    private int afterDownload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_published_video_description);
        Intent intent = getIntent();
        // Absent int extras default to 0, and absent strings are null.
        taskId = intent.getIntExtra("taskId", 0);
        memberTaskId = intent.getIntExtra("memberTaskId", 0);
        type = intent.getIntExtra("type", 0);
        taskName = intent.getStringExtra("taskName");
        userVideo = intent.getStringExtra("userVideo");
        outputPath = intent.getStringExtra("outputPath");
        taskTitle = intent.getStringExtra("taskTitle");
        taskStatus = intent.getStringExtra("taskStatus");
        imgFirstFrame = intent.getStringExtra("ImgFirstFrame");
        imgText = intent.getParcelableExtra("imgText");
        fullEditFlag = intent.getBooleanExtra("fullEditFlag", false);
        resultDTOList = intent.getParcelableArrayListExtra("resultDTOList");

        mTaskName.setText(taskName);
        mUserName.setText(intent.getStringExtra("memberName"));
        Glide.with(this).load(intent.getStringExtra("avatarUrl")).into(mUserIcon);
        // INVISIBLE rather than GONE keeps the button's space in the layout when downloads are
        // off.
        mTranspond.setVisibility("1".equals(intent.getStringExtra("isDownload")) ? View.VISIBLE : View.INVISIBLE);
        // Both calls run after the extras are read, because they depend on taskStatus, type,
        // fullEditFlag, imgText and userVideo.
        initDoTaskButton();
        initPlayer();

        // The dialog is built once and reused for every download. startDownload resets its
        // progress each time.
        myProgressDialog = new MyProgressDialog(this);
        myProgressDialog.setTitle("视频下载");
        myProgressDialog.setMessage("保存视频到本地相册");
        myProgressDialog.setCancelText("取消");
        myProgressDialog.setCanceledOnTouchOutside(false);

        mCourseBack.setOnClickListener(this);
        mTaskBack.setOnClickListener(this);
        mDoTask.setOnClickListener(this);
        mTranspond.setOnClickListener(this);
        mWechatFriends.setOnClickListener(this);
        mCircleOfFriends.setOnClickListener(this);
        mDownloadVideo.setOnClickListener(this);
    }

    private void initDoTaskButton() {
        // The checks run in order and use contains, so a status holding both "publish_begin" and
        // "publish_end" shows the publish text. For example, type 2 with fullEditFlag true and
        // status "doing" gets go_edit_code.
        if (taskStatus == null || "no_arrived".equals(taskStatus)) {
            mDoTask.setVisibility(View.GONE);
        } else if (taskStatus.contains("publish_begin")) {
            mDoTask.setText(getString(R.string.publish_to));
        } else if (taskStatus.contains("publish_end")) {
            mDoTask.setText(getString(R.string.go_works));
        } else if (type == 2) {
            mDoTask.setText(getString(fullEditFlag ? R.string.go_edit_code : R.string.publish_to));
        } else {
            mDoTask.setText(getString(R.string.go_shoot));
        }
    }

    private void initPlayer() {
        // An image task without imgText falls through to the video branch. If userVideo is also
        // empty, the container stays empty and videoFragment stays null.
        if (type == 3 && imgText != null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_published_video, TaskImageTextFragment.newInstance(imgText))
                    .commitAllowingStateLoss();
        } else if (!TextUtils.isEmpty(userVideo)) {
            videoFragment = VideoFragment.newInstance(userVideo);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_published_video, videoFragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.task_curse_back || id == R.id.task_back_bottom) {
            finish();
        } else if (id == R.id.do_task) {
            doTask();
        } else if (id == R.id.transpond) {
            // Toggles the icon row. startDownload hides it again on each tap.
            mTranspondLL.setVisibility(mTranspondLL.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
        } else if (id == R.id.wechat_friends) {
            startDownload(1);
        } else if (id == R.id.circle_of_friends) {
            startDownload(2);
        } else if (id == R.id.downloadVideo) {
            startDownload(0);
        }
    }

    /**
     * The user's own task: publish a finished film, open a published work, or go to the shooting
     * screen of the task's type.
     */
    private void doTask() {
        // A null status is treated as empty so contains cannot throw; it then takes the shooting
        // branch.
        String status = taskStatus == null ? "" : taskStatus;
        if (status.contains("publish_begin")) {
            ARouter.getInstance().build("/task/VideoPublishActivity")
                    .withInt("taskId", taskId)
                    .withInt("memberTaskId", memberTaskId)
                    .withString("taskName", taskName)
                    .withString("outputPath", outputPath)
                    .withString("taskTitle", taskTitle)
                    .withString("taskStatus", taskStatus)
                    .withInt("taskType", type)
                    .withString("ImgFirstFrame", imgFirstFrame)
                    .withParcelableArrayList("resultDTOList", (ArrayList) resultDTOList)
                    .navigation();
        } else if (status.contains("publish_end")) {
            // A published work opens by memberTaskSearchId: image tasks go to the image-text page
            // and all other types to the video page.
            ARouter.getInstance().build(type == 3 ? "/mine/MineImageTextActivity" : "/mine/MineVideoActivity")
                    .withInt("memberTaskSearchId", memberTaskId)
                    .navigation();
        } else {
            String path;
            if (type == 1) {
                path = "/task/TaskDescriptionActivity";
            } else if (type == 3) {
                path = "/task/TaskPhotoActivity";
            } else {
                path = "/task/TaskRecommendVideoPreviewActivity";
            }
            ARouter.getInstance().build(path)
                    .withInt("memberTaskId", memberTaskId)
                    .withInt("taskId", taskId)
                    .withString("taskName", taskName)
                    .navigation();
        }
        // Every branch finishes this screen, so back from the target screen skips it.
        finish();
    }

    /**
     * The checks run in order: WeChat presence for the share modes, then storage permission, then
     * an earlier save, then the presence of a video. Each failing check stops the action.
     */
    private void startDownload(int then) {
        afterDownload = then;
        mTranspondLL.setVisibility(View.INVISIBLE);
        if (then != 0 && !WechatShareManager.getInstance(this).isWeixinAvilible(this)) {
            ToastUtils.showShort("未检测到微信");
            return;
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Request code 100 is not checked in onRequestPermissionsResult, which simply replays
            // afterDownload.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            return;
        }
        // For example, "download only" followed later by "friends" skips the network and goes
        // straight to sharing.
        if (hasDownload) {
            afterSaved();
            return;
        }
        // Image tasks (type 3) never download, even when userVideo is set.
        if (TextUtils.isEmpty(userVideo) || type == 3) {
            ToastUtils.showShort("没有可下载的视频");
            return;
        }
        if (videoFragment != null) {
            // Playback is paused while the progress dialog covers the screen.
            videoFragment.pause();
        }
        myProgressDialog.setProgress(0);
        myProgressDialog.setMax(100);
        myProgressDialog.show();
        // The name combines taskId with the current milliseconds, for example "42_" plus the epoch
        // time, so repeated saves of one task do not share a name.
        SaveFileUtils.downAndSaveVideoToAlbum(userVideo, taskId + "_" + System.currentTimeMillis(),
                new DownListFileInterface() {
                    @Override
                    public void downSuccess() {
                        myProgressDialog.dismiss();
                        hasDownload = true;
                        afterSaved();
                    }

                    @Override
                    public void downFail() {
                        myProgressDialog.dismiss();
                        ToastUtils.showShort("视频保存失败，请重试");
                    }

                    @Override
                    public void downProgress(int progress) {
                        // The dialog's maximum was set to 100, so the values received here are
                        // treated as percent.
                        myProgressDialog.setProgress(progress);
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only one permission is requested, so only the first result is checked. A denial does
        // nothing further.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startDownload(afterDownload);
        }
    }

    private void afterSaved() {
        if (afterDownload == 1) {
            WechatShareManager manager = WechatShareManager.getInstance(this);
            // This shares text built from the task name rather than the saved video file.
            manager.shareByWechat(manager.getShareContentText(taskName), 0);
        } else if (afterDownload == 2) {
            try {
                // Launches WeChat's main screen by its explicit component. A missing app raises
                // ActivityNotFoundException, which is reported by toast.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ToastUtils.showShort("未检测到微信");
            }
        } else {
            ToastUtils.showShort("视频已保存到相册");
        }
    }
}
