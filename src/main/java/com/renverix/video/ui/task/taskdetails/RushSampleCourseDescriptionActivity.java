/*
 * Shows a sample or course task introduction. Task details are injected by ARouter in onCreate.
 * The page then shows either a video player fragment or an image-text fragment, and offers WeChat
 * sharing, saving the sample to the album, and a main button that routes to the next task screen.
 * Saving runs either an AsyncTask that streams the video to app storage and copies it into the
 * album, or a set of DownAsyncTask image downloads. Both report to downFileSuccess or
 * downFileFail, which read downType and shareFlag to decide whether to continue into a share.
 * Share titles are fetched at start with a signed request and cached in taskTitleBeanList. Storage
 * permission is checked before each save or share, and a denial opens a settings popup that blocks
 * touches on the activity window until dismissed.
 */
package com.renverix.video.ui.task.taskdetails;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.renverix.video.R;
import com.renverix.video.api.ApiService;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.constants.TrackingEvent;
import com.renverix.video.constants.Trakings;
import com.renverix.video.db.AppDataBase;
import com.renverix.video.db.DbHelper;
import com.renverix.video.model.ResponseBean;
import com.renverix.video.model.task.ImgTextBean;
import com.renverix.video.model.task.TaskTitleBean;
import com.renverix.video.model.task.UnPublishedChannelBean;
import com.renverix.video.ui.mine.PortraitPolicyDialog;
import com.renverix.video.ui.ms.fragment.VideoFragment;
import com.renverix.video.ui.task.jointask.DownAsyncTask;
import com.renverix.video.ui.task.jointask.DownListFileInterface;
import com.renverix.video.ui.view.AutoTipsDialog;
import com.renverix.video.ui.view.CommonPopuWindow;
import com.renverix.video.utils.AndroidUtil;
import com.renverix.video.utils.FileUtil;
import com.renverix.video.utils.MD5Util;
import com.renverix.video.utils.MyProgressDialog;
import com.renverix.video.utils.SPUtils;
import com.renverix.video.utils.SaveFileUtils;
import com.renverix.video.utils.ToastUtils;
import com.renverix.video.utils.WechatShareManager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *抢样片介绍
 */
public class RushSampleCourseDescriptionActivity extends BaseActivity implements View.OnClickListener, MyProgressDialog.OnCancelListener {

    /**
     * Also passed as the page identifier in every tracking call.
     */
    private static final String TAG = "RushSampleCourseDescriptionActivity";
    /**
     * Values for shareFlag and for the flag argument of showPopUpShareView; any value other than
     * SHARE_FRIENDS takes the moments path.
     */
    private static final int SHARE_FRIENDS = 1;
    private static final int SHARE_MOMENTS = 2;

    private Context mContext;
    private AppDataBase db;

    @BindView(R.id.task_demo_back)
    ImageView mDemoBack;
    @BindView(R.id.rush_course_sample)
    TextView mTaskType;
    @BindView(R.id.do_task)
    Button mDoTask;
    @BindView(R.id.task_description_text)
    LinearLayout mTaskDescriptionText;
    @BindView(R.id.task_name)
    TextView mTaskName;
    @BindView(R.id.task_description)
    TextView mDescription;
    @BindView(R.id.transpond)
    LinearLayout mTranspond;
    @BindView(R.id.task_back_bottom)
    Button mTaskBack;
    @BindView(R.id.transpond_ll)
    LinearLayout mTranspondLL;
    @BindView(R.id.circle_of_friends)
    ImageView mCircleOfFriends;
    @BindView(R.id.wechat_friends)
    ImageView mWechatFriends;
    @BindView(R.id.downloadVideo)
    ImageView mDownloadVideo;
    @BindView(R.id.task_hint)
    RelativeLayout mTaskHintLayout;
    @BindView(R.id.task_description_close)
    ImageView mTaskDescriptionClose;


    private CommonPopuWindow mPopupWindow;
    private CommonPopuWindow mPopupSettings;
    private TextView shareDialogText;
    private int shareFlag; // 分享参数,1-好友，2-朋友圈
    /**
     * Set true only by downFileSuccess and reset by the video task's onCancelled; while true, a
     * save shows a notice and a share skips the download.
     */
    private boolean hasDownload = false; //是否下载完毕


    private AutoTipsDialog autoTipsDialog;
    private FragmentManager fragmentManager;
    private VideoFragment videoFragment;
    private TaskImageTextFragment taskImageTextFragment;

    /**
     * Kept so onCancel and onDestroy can cancel the running video download.
     */
    private downLoadVideo mDownLoadVideoTask; //文件下载
    private MyProgressDialog myProgressDialog; // 进度条

    /**
     * Filled by the generated ARouter injector during onCreate; these fields cannot be private
     * because that injector assigns them directly.
     */
    @Autowired(name = "taskType")
    int taskType;
    @Autowired(name = "taskId")
    int taskId;
    @Autowired(name = "position")
    int position;
    @Autowired(name = "memberTaskId")
    int memberTaskId;
    @Autowired(name = "taskName")
    String taskName;
    @Autowired(name = "description")
    String description;
    @Autowired(name = "exampleVideo")
    String exampleVideo;
    /**
     * Parsed as an integer in initView, where 1 shows the share entry.
     */
    @Autowired(name = "isDownload")
    String isDownload;
    @Autowired(name = "outputPath")
    String outputPath;//文件在本地的存放路径
    @Autowired(name = "taskTitle")
    String taskTitle;
    @Autowired(name = "taskStatus")
    String taskStatus;
    @Autowired(name = "ImgFirstFrame")
    String ImgFirstFrame; //图文首帧图片
    @Autowired(name = "resultDTOList")
    ArrayList<UnPublishedChannelBean> unPublishedChannelBeanLists; //子集合信息

    @Autowired(name = "type")
    int type;
    @Autowired(name = "imgText")
    ImgTextBean imgText; //图文跳转的详情页
    @Autowired(name = "fullEditFlag")
    boolean fullEditFlag;

    /**
     * Percentage of the video download, written on the background thread.
     */
    private int mProgress = 0;
    private long DownedFileLength = 0;// 下载文件的大小
    private long FileLength; // 文件总大小
    /**
     * Written by doInBackground and closed in its finally block.
     */
    private HttpURLConnection httpConnection; //文件下载
    private InputStream inputStream;
    private OutputStream outputStream;

    //好友分享/朋友圈分享
    private WechatShareManager wechatShareManager;

    /**
     * appid, brandId, openid, taskId and timestamp are the inputs signed into sign in onCreate and
     * sent again with each title request.
     */
    private final String appid = AppConstants.getAppid();
    private String sign;
    /**
     * Appended after the query string when building sign; it is not placed in the request body.
     */
    private final String mStr = "YOUR_SIGN_SECRET";
    /**
     * Captured once in onCreate, so a later retry from share_change_text reuses the same timestamp
     * and signature.
     */
    private long timestamp;

    /**
     * Read from SPUtils once, when the activity is constructed; values saved later are not seen by
     * this instance.
     */
    private final String openid = SPUtils.getInstance().getString("userId"); //用户openid
    private final String brandId = SPUtils.getInstance().getString("brandId"); //品牌id
    private final String authToken = SPUtils.getInstance().getString("user_token");//token



    /**
     * Starts empty and is replaced as a whole by the title response; index 0 is the popup's first
     * text, and random entries are used after that.
     */
    private ArrayList<TaskTitleBean> taskTitleBeanList = new ArrayList<>();//后台的标题集合
    /**
     * Millisecond timestamp used as the temporary .mp4 name; onCancelled rebuilds the same path
     * from it to delete a partial file.
     */
    private long timeFlag; //下载文件名称标识
    /**
     * Holds the image download tasks returned by SaveFileUtils, so a failure or a dialog cancel
     * can cancel each one.
     */
    private ArrayList<DownAsyncTask> taskList = new ArrayList<>();//图文下载数组

    /**
     * Start of the stay duration, which is reported in seconds when the page is left through the
     * back buttons or the main button.
     */
    private long startViewTime; //查看开始
    private long endViewTime; //查看结束
    private float stayViewTime; //页面停留时长
    /**
     * taskId and taskName joined by an underscore, e.g. taskId 12 and name Demo give 12_Demo; used
     * as the parameter of most tracking events.
     */
    private String externalId; //业务流水ID
    private String externalIdSource; //后端取值

    /**
     * 0 for a plain save, 1 when the save was started from the share button; downFileSuccess reads
     * it to choose between a toast and a share.
     */
    private int downType; //待分享参数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_rush_course_description);
        // Injection must run before initView, which reads taskStatus, type, taskType and the other
        // injected fields.
        ARouter.getInstance().inject(this);
        db = DbHelper.getInstance(this);
        mContext = this;

        initView();

        wechatShareManager = WechatShareManager.getInstance(this);

        // The timestamp must be set before sign is built, because the signature embeds it.
        timestamp = System.currentTimeMillis();

        // MD5 of the fields in alphabetical key order followed by mStr, e.g.
        // appid=A&brand=B&openid=O&taskId=7&timestamp=T plus the suffix; getShareText sends the
        // same values.
        sign = MD5Util.getMD5str("appid=" + appid + "&brand=" + brandId + "&openid=" + openid + "&taskId=" + taskId + "&timestamp=" + timestamp + mStr);

        // Titles are fetched right away; if the response has not arrived when a share popup opens,
        // the popup sets no title and copies nothing.
        getShareText(authToken, brandId, taskId, appid, openid, timestamp, sign, "share_title");


    }

    private void initView() {

        autoTipsDialog = new AutoTipsDialog();

        // initPlayer runs first so that videoFragment is already set when the tracking checks
        // below run; for image-text tasks it stays null and no start event is sent.
        initPlayer();

        externalId = taskId + "_" + taskName;
        externalIdSource = externalId; //后端取值


        // Start of the stay-time measurement.
        startViewTime = System.currentTimeMillis();

        // taskStatus selects the main button: no_arrived hides both bottom buttons; no_start shows
        // shoot, or for type 2 edit or publish depending on fullEditFlag; publish_begin shows
        // publish; publish_end shows works. Any other value keeps the button as laid out.
        if ("no_arrived".equals(taskStatus)) {
            mTaskBack.setVisibility(View.GONE);
            mDoTask.setVisibility(View.GONE);
        } else if ("no_start".equals(taskStatus)) {

            // Reads the shared childrenMemberTasks list at the injected position; a task that
            // cannot be done yet gets the grey background.
            if (!AppConstants.childrenMemberTasks.get(position).isCanDoTask()) {
                mDoTask.setBackground(ContextCompat.getDrawable(RushSampleCourseDescriptionActivity.this, R.drawable.button_round_bg_grey));
            } else {
                mDoTask.setBackground(ContextCompat.getDrawable(RushSampleCourseDescriptionActivity.this, R.drawable.button_round_bg));
            }

            mDoTask.setText(getString(R.string.go_shoot));
            if (type == 2) {
                mDoTask.setText(getString(fullEditFlag == true ? R.string.go_edit_code : R.string.publish_to));
            }
        } else if ("publish_begin".equals(taskStatus)) {
            mDoTask.setText(getString(R.string.publish_to));
        } else if ("publish_end".equals(taskStatus)) {
            mDoTask.setText(getString(R.string.go_works));
        }

        // taskType 1 is the sample and any other value is the course; the course hides the
        // description panel until the hint is tapped.
        if (taskType == 1) {
            mTaskType.setText(getString(R.string.rush_sample));


            if (videoFragment != null) {
                // The event parameter is taskId, the clip kind and the current playback time,
                // joined by underscores.
                String eventParams = taskId + "_" + "example_video" + "_" + videoFragment.getCurrentPlaybackTime();
                //打开样片
                TrackingEvent.tracking(mContext, Trakings.app_video_rushSample_start.getEventId(),
                        Trakings.app_video_rushSample_start.getEventName(), authToken, TAG, eventParams);
            }

        } else {
            mTaskType.setText(getString(R.string.task_course));

            mTaskDescriptionText.setVisibility(View.INVISIBLE);

            if (videoFragment != null) {
                String eventParams = taskId + "_" + "course_video" + "_" + videoFragment.getCurrentPlaybackTime();
                //打开样片
                TrackingEvent.tracking(mContext, Trakings.app_video_course_start.getEventId(),
                        Trakings.app_video_course_start.getEventName(), authToken, TAG, eventParams);
            }
        }

        // 1 shows the share entry; any other number hides it but keeps its space, because
        // INVISIBLE is used rather than GONE.
        if (Integer.parseInt(isDownload) == 1) {
            mTranspond.setVisibility(View.VISIBLE);
        } else {
            mTranspond.setVisibility(View.INVISIBLE);
        }

        mTaskName.setText(taskName);
        mDescription.setText(description);

        mDemoBack.setOnClickListener(this);
        mDoTask.setOnClickListener(this);
        mTaskBack.setOnClickListener(this);
        mTaskHintLayout.setOnClickListener(this);
        mTaskDescriptionClose.setOnClickListener(this);

        mTranspond.setOnClickListener(this);
        mWechatFriends.setOnClickListener(this);
        mCircleOfFriends.setOnClickListener(this);
        mDownloadVideo.setOnClickListener(this);

        // Configured once and reused for both video and image downloads; cancelling it calls
        // onCancel on this activity.
        myProgressDialog = new MyProgressDialog(this);//只能在UI线程使用
        myProgressDialog.setTitle("文件下载");
        myProgressDialog.setMessage("下载文件到本地相册，可以分享到朋友圈");
        myProgressDialog.setCancelText("取消下载");
        myProgressDialog.setCanceledOnTouchOutside(false);
        myProgressDialog.setCancelable(true);
        myProgressDialog.setOnCancelListener(this);
    }

    private void initPlayer() {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Only type 3 together with taskType 1 shows the image-text fragment, and every other
        // combination plays exampleVideo; downShareFile and onCancel test the same condition.
        if (type == 3 && taskType == 1) {
            taskImageTextFragment = TaskImageTextFragment.newInstance(imgText);
            transaction.replace(R.id.fl_sample_video, taskImageTextFragment);
        } else {
            videoFragment = VideoFragment.newInstance(exampleVideo);
            transaction.replace(R.id.fl_sample_video, videoFragment);
        }
        // commitAllowingStateLoss does not throw if state was already saved; the fragment fields
        // are assigned at once even though the transaction runs later.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        // Handles both the activity's own views and the popup views inflated in showPopUpShareView
        // and showPopUpPermissionSettings, because all of them register this listener.
        switch (v.getId()) {
            case R.id.downloadVideo:
                // downType 0 marks a plain save, so downFileSuccess only shows a toast.
                downType = 0;

                // When permissions are missing, hasPermission requests them and returns false; the
                // save then resumes from onRequestPermissionsResult.
                if (hasPermission()) {
                    mTranspondLL.setVisibility(View.INVISIBLE);

                    if (hasDownload) {//判断之前是否下载过
                        ToastUtils.showShort("文件已下载");
                    } else {
                        downShareFile();
                    }

                    //下载到本地
                    TrackingEvent.tracking(mContext, Trakings.app_task_example_video_download.getEventId(),
                            Trakings.app_task_example_video_download.getEventName(), authToken, TAG, externalIdSource);
                    // The break sits inside the if, so without permission control falls through
                    // into the share_close_dialog case below.
                    break;
                }
                // 无权限时继续执行关闭分享弹框的逻辑
            case R.id.share_close_dialog://分享弹框取消
                // Clearing mPopupWindow after dismiss lets later checks treat the popup as gone.
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                    mPopupWindow = null;
                }
                if (videoFragment != null) {
                    videoFragment.resume();
                }
                break;
            case R.id.share_change_text://更换标题
                // With no titles yet, the request is sent again with the original timestamp and
                // sign, and the text is not changed.
                if (taskTitleBeanList == null || taskTitleBeanList.size() == 0) {
                    getShareText(authToken, brandId, taskId, appid, openid, timestamp, sign, "share_title");
                } else {
                    // Math.random is below 1, so the index ranges from 0 to size-1; e.g. 3 titles
                    // and a random value of 0.7 give index 2. The same title can come up twice in
                    // a row.
                    int index = (int) (Math.random() * taskTitleBeanList.size());

                    String titleText = taskTitleBeanList.get(index).getName();

                    shareDialogText.setText(titleText);
                    // Each new title is also copied to the clipboard, as in showPopUpShareView.
                    FileUtil.copyContentToClipboard(titleText, mContext);
                }
                break;
            case R.id.share_circle_of_friends:// 分享到朋友圈
                // downType 1 makes a finished download continue straight into the share.
                downType = 1;
                if (hasPermission()) {
                    if (!wechatShareManager.isWeixinAvilible(RushSampleCourseDescriptionActivity.this)) {
                        Toast.makeText(RushSampleCourseDescriptionActivity.this, "您还没有安装微信，请先安装微信客户端", Toast.LENGTH_SHORT).show();
                    } else {
                        // The first press downloads and downFileSuccess then shares; once
                        // hasDownload is true, a press shares at once.
                        if (!hasDownload) {
                            downShareFile();
                        } else {
                            // shareFlag was set by the popup that is open: friends get a text
                            // share through the share manager, while moments only opens WeChat for
                            // the user to post.
                            if (shareFlag == SHARE_FRIENDS) {
                                //好友分享
                                WechatShareManager.ShareContentText content = (WechatShareManager.ShareContentText) wechatShareManager.getShareContentText(shareDialogText.getText().toString());
                                wechatShareManager.shareByWechat(content, 0);

                                TrackingEvent.tracking(mContext, Trakings.app_task_example_video_share_wx_q2.getEventId(),
                                        shareDialogText.getText().toString(),
                                        authToken, TAG, externalIdSource);
                            } else {
                                //朋友圈分享提示
                                getWechatApi();
                                //分享内容
                                TrackingEvent.tracking(mContext, Trakings.app_task_example_video_share_wx_pyq2.getEventId(),
                                        shareDialogText.getText().toString(),
                                        authToken,
                                        TAG, externalIdSource);
                            }
                        }
                        // Once WeChat is found, the popup closes whether a download started or the
                        // share ran.
                        if (mPopupWindow != null && mPopupWindow.isShowing()) {
                            mPopupWindow.dismiss();
                            mPopupWindow = null;
                        }
                    }
                }
                break;
            case R.id.do_task:

                // Only a stored flag of 1 routes immediately; any other value shows the portrait
                // dialog, whose completion callback routes without finishing this activity.
                if (SPUtils.getInstance().getInt("portraitClickFlag") == 1) {
                    // RouterActivity may return early with a toast; the code below still records
                    // events and finishes this page.
                    RouterActivity();

                    //退出页面,统计页面停留时间
                    endViewTime = System.currentTimeMillis();
                    // Stay time in seconds as a float, e.g. 83500 ms gives 83.5.
                    stayViewTime = (endViewTime - startViewTime) / (float) 1000;

                    // Events are sent only when a video fragment exists, so image-text tasks log
                    // nothing here.
                    if (videoFragment != null) {
                        if (taskType == 1) { //样片
                            //打开按钮
                            TrackingEvent.tracking(mContext, Trakings.app_task_example_video_action.getEventId(),
                                    Trakings.app_task_example_video_action.getEventName(), authToken, TAG, externalIdSource);

                            String videoEventParams = taskId + "_" + "example_video" + "_" + videoFragment.getCurrentPlaybackTime() + "_" + stayViewTime;
                            //关闭样片
                            TrackingEvent.tracking(mContext, Trakings.app_video_rushSample_end.getEventId(),
                                    Trakings.app_video_rushSample_end.getEventName(), authToken, TAG, videoEventParams);

                        } else { //课程
                            //打开按钮
                            TrackingEvent.tracking(mContext, Trakings.app_task_course_video_action.getEventId(),
                                    Trakings.app_task_course_video_action.getEventName(), authToken, TAG, externalIdSource);

                            String videoEventParams = taskId + "_" + "course_video" + "_" + videoFragment.getCurrentPlaybackTime() + "_" + stayViewTime;
                            //关闭课程
                            TrackingEvent.tracking(mContext, Trakings.app_video_course_end.getEventId(),
                                    Trakings.app_video_course_end.getEventName(), authToken, TAG, videoEventParams);
                        }
                    }

                    finish();

                } else {
                    showPortraitDialog(1);
                }

                break;
            case R.id.go_settings:
                // Opens the permission settings through AndroidUtil, then closes the settings
                // popup.
                AndroidUtil.chooseBrandPermissions(mContext);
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
                break;
            case R.id.task_hint:
                // The hint and the description panel swap visibility; each one's click restores
                // the other.
                mTaskHintLayout.setVisibility(View.INVISIBLE);
                mTaskDescriptionText.setVisibility(View.VISIBLE);
                break;
            case R.id.task_description_close:
                mTaskHintLayout.setVisibility(View.VISIBLE);
                mTaskDescriptionText.setVisibility(View.INVISIBLE);
                break;
            case R.id.transpond:
                // Toggles the share row; the share-tap event is sent only when the row opens.
                if (mTranspondLL.getVisibility() == View.INVISIBLE) {
                    mTranspondLL.setVisibility(View.VISIBLE);

                    //点击分享
                    TrackingEvent.tracking(mContext, Trakings.app_task_example_video_share.getEventId(),
                            Trakings.app_task_example_video_share.getEventName(), authToken, TAG, externalIdSource);
                } else {
                    mTranspondLL.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.wechat_friends:
                mTranspondLL.setVisibility(View.INVISIBLE);

                if (videoFragment != null) {
                    // Video is paused before the popup opens; share_close_dialog resumes it.
                    videoFragment.pause();
                }
                showPopUpShareView(SHARE_FRIENDS); //标题后台取值

                //分享给好友
                TrackingEvent.tracking(mContext, Trakings.app_task_example_video_share_wx_q.getEventId(),
                        Trakings.app_task_example_video_share_wx_q.getEventName(), authToken, TAG, externalIdSource);
                break;
            case R.id.circle_of_friends:

                mTranspondLL.setVisibility(View.INVISIBLE);

                if (videoFragment != null) {
                    videoFragment.pause();
                }
                showPopUpShareView(SHARE_MOMENTS);

                //分享到朋友圈
                TrackingEvent.tracking(mContext, Trakings.app_task_example_video_share_wx_q.getEventId(),
                        Trakings.app_task_example_video_share_wx_q.getEventName(), authToken, TAG, externalIdSource);


                break;
            case R.id.task_demo_back:
            case R.id.task_back_bottom:
                //退出页面,统计页面停留时间
                endViewTime = System.currentTimeMillis();
                stayViewTime = (endViewTime - startViewTime) / (float) 1000;
                if (videoFragment != null) {
                    if (taskType == 1) {//样片
                        //返回,埋点
                        TrackingEvent.tracking(mContext, Trakings.app_task_example_video_return.getEventId(),
                                Trakings.app_task_example_video_return.getEventName(), authToken, TAG, externalIdSource);

                        String videoEventParams = taskId + "_" + "example_video" + "_" + videoFragment.getCurrentPlaybackTime() + "_" + stayViewTime;
                        //关闭样片
                        TrackingEvent.tracking(mContext, Trakings.app_video_rushSample_end.getEventId(),
                                Trakings.app_video_rushSample_end.getEventName(), authToken, TAG, videoEventParams);

                    } else {
                        //返回,埋点
                        TrackingEvent.tracking(mContext, Trakings.app_task_course_video_return.getEventId(),
                                Trakings.app_task_course_video_return.getEventName(), authToken, TAG, externalIdSource);

                        String videoEventParams = taskId + "_" + "course_video" + "_" + videoFragment.getCurrentPlaybackTime() + "_" + stayViewTime;
                        //关闭课程
                        TrackingEvent.tracking(mContext, Trakings.app_video_course_end.getEventId(),
                                Trakings.app_video_course_end.getEventName(), authToken, TAG, videoEventParams);
                    }
                }
                // finish runs even when no video fragment exists.
                finish();
                break;
        }
    }

    private void downShareFile() {
        // Same condition as initPlayer: image-text tasks save each image, and other tasks download
        // exampleVideo.
        if (type == 3 && taskType == 1) {//item->图文
            // When imgText or its list is null, nothing starts and no dialog is shown.
            if (imgText != null && imgText.getImgList() != null) {
                myProgressDialog.setProgress(0);
                // The maximum is 100 per image, e.g. 300 for three images.
                myProgressDialog.setMax(100 * imgText.getImgList().size());
                myProgressDialog.show();
                if (videoFragment != null) {
                    videoFragment.pause();
                }

                // The returned list replaces taskList; the callbacks clear it after success, or
                // cancel every task on failure.
                taskList = SaveFileUtils.downAndSaveImageToAlbum(imgText.getImgList(), null, new DownListFileInterface() {
                    @Override
                    public void downSuccess() {
                        downFileSuccess();
                        taskList.clear();
                    }

                    @Override
                    public void downFail() {
                        downFileFail();
                        if (taskList.size() > 0) {
                            for (int i = 0; i < taskList.size(); i++) {
                                taskList.get(i).cancel(true);
                            }
                            taskList.clear();
                        }
                    }

                    @Override
                    public void downProgress(int progress) {
                        myProgressDialog.setProgress(progress); //显示下载进度
                    }
                });
            }
        } else {
            // A new AsyncTask is created each time because one instance can execute only once.
            mDownLoadVideoTask = new downLoadVideo();
            mDownLoadVideoTask.execute(exampleVideo);
        }
    }

    //打开微信
    private void getWechatApi() {
        // Starts WeChat's launcher activity by explicit component; if it is not installed,
        // startActivity throws ActivityNotFoundException and a toast is shown instead.
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cn = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cn);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "您还没有安装微信，请先安装微信客户端", Toast.LENGTH_SHORT).show();
        }
    }

    //显示分享弹框
    private void showPopUpShareView(int flag) {
        // Stored before inflation so that the popup's share button knows which flow to run.
        shareFlag = flag;
        View contentView;
        // Friends and moments use different layouts, but the code looks up the same view ids in
        // both.
        if (flag == SHARE_FRIENDS) {
            contentView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_share_wechat_friends, null);
        } else {
            contentView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_share_wechat, null);
        }

        ImageView shareClose = contentView.findViewById(R.id.share_close_dialog);
        Button shareChangeText = contentView.findViewById(R.id.share_change_text);
        AppCompatButton circleOfFriends = contentView.findViewById(R.id.share_circle_of_friends);
        shareDialogText = contentView.findViewById(R.id.share_dialog_text);

        // With titles loaded, the first one is shown and copied; otherwise the text view keeps
        // what the layout gives it.
        if (taskTitleBeanList != null && taskTitleBeanList.size() != 0) {
            String titleText = taskTitleBeanList.get(0).getName();
            shareDialogText.setText(titleText);//初始化显示
            FileUtil.copyContentToClipboard(titleText, mContext);//复制到剪切板
        }

        shareClose.setOnClickListener(this);
        shareChangeText.setOnClickListener(this);
        circleOfFriends.setOnClickListener(this);

        // Flag 1 stores the window in mPopupWindow; flag 2 is used for the permission popup.
        showPopupView(contentView, 1);
    }

    /**
     * 显示弹框
     */
    private void showPopupView(View view, int flag) {

        // Stops playback by clearing setPlayWhenReady on the ExoPlayer before any popup opens.
        if (videoFragment != null) {
            videoFragment.getExoPlayer().setPlayWhenReady(false);
        }

        if (flag == 1) {
            mPopupWindow = new CommonPopuWindow.Builder(this)
                    .setView(view)
                    .setWidthAndHeight(AndroidUtil.dip2px(this, 295), ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setBackGroundLevel(0.3f)
                    .setAnimationStyle(R.style.popWindow_animation)
                    .create();
            // Centered over the decor view, 295 dp wide, with a 10 px downward offset.
            mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 10);
        } else {
            mPopupSettings = new CommonPopuWindow.Builder(this)
                    .setView(view)
                    .setWidthAndHeight(AndroidUtil.dip2px(this, 295), ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setBackGroundLevel(0.3f)
                    .setAnimationStyle(R.style.popWindow_animation)
                    .create();
            mPopupSettings.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 10);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the permission settings popup shows, returning false drops every touch aimed at
        // the activity window, so only the popup's own buttons respond.
        if (mPopupSettings != null) {//开启sd卡弹框
            if (mPopupSettings.isShowing()) {
                return false;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Receives the same values used to build sign and sends them as JSON, with the token passed as
     * a separate argument.
     */
    private void getShareText(String token, String brandId, int taskId, String appid, String openid, long timestamp, String sign, String category) {

        Gson gson = new Gson();
        HashMap<String, String> taskTitleMap = new HashMap<>();
        taskTitleMap.put("brand", brandId);
        taskTitleMap.put("taskId", String.valueOf(taskId));
        taskTitleMap.put("appid", appid);
        taskTitleMap.put("openid", openid);
        taskTitleMap.put("timestamp", String.valueOf(timestamp));
        taskTitleMap.put("sign", sign);
        taskTitleMap.put("category", category);

        String taskTitleJson = gson.toJson(taskTitleMap);
        RequestBody taskTitleBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), taskTitleJson);
        ApiService.getApiTaskMgr().getTaskVideoTitle(token, taskTitleBody).enqueue(new Callback<ResponseBean<ArrayList<TaskTitleBean>>>() {
            @Override
            public void onResponse(Call<ResponseBean<ArrayList<TaskTitleBean>>> call, Response<ResponseBean<ArrayList<TaskTitleBean>>> response) {
                if (response.body() != null) {
                    // An expired-login code is passed to loginExpired, but the response list is
                    // still read below.
                    if ("login::expired".equals(response.body().getCode())) {
                        loginExpired(response.body().getMessage());
                    }
                    // A null list keeps the earlier titles; a non-null list, even an empty one,
                    // replaces them.
                    if (response.body().getResponse() != null) {
                        taskTitleBeanList = response.body().getResponse();
                    }
                } else {
                    // A null body, as Retrofit gives for a non-success status, shows a network
                    // toast.
                    ToastUtils.showLong("网络连接异常，请稍后再试");
                }
            }

            @Override
            public void onFailure(Call<ResponseBean<ArrayList<TaskTitleBean>>> call, Throwable t) {
                // Transport failures leave taskTitleBeanList unchanged, so share_change_text will
                // request again.
                Toast.makeText(getApplicationContext(), "获取分享标题失败，请稍后重试", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void downFileSuccess() {
        myProgressDialog.dismiss();
        // Marks the file as saved, so later shares skip the download.
        hasDownload = true;

        // downType 1 came from the share button; the share reads shareDialogText from the last
        // popup shown.
        if (downType == 1) {//分享
            if (shareFlag == SHARE_FRIENDS) {
                //好友分享
                WechatShareManager.ShareContentText content = (WechatShareManager.ShareContentText) wechatShareManager.getShareContentText(shareDialogText.getText().toString());
                wechatShareManager.shareByWechat(content, 0);

                TrackingEvent.tracking(mContext, Trakings.app_task_example_video_share_wx_q2.getEventId(),
                        shareDialogText.getText().toString(),
                        authToken, TAG, externalIdSource);

            } else {
                //朋友圈分享提示
                getWechatApi();

                //分享内容
                TrackingEvent.tracking(mContext, Trakings.app_task_example_video_share_wx_pyq2.getEventId(),
                        shareDialogText.getText().toString(),
                        authToken, TAG, externalIdSource);
            }
        } else {//单纯下载
            // A plain save resumes the video that was paused for the download.
            if (videoFragment != null) {
                videoFragment.resume();
            }
            ToastUtils.showShort("下载完成");
        }
    }

    private void downFileFail() {
        // hasDownload stays false, so the next press tries again.
        myProgressDialog.dismiss();
        if (videoFragment != null) {
            videoFragment.resume();
        }
        ToastUtils.showShort("下载失败");
    }

    private boolean hasPermission() {
        boolean hasPermission = true;
        // Below Android M, permissions are granted at install time, so the method returns true
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> needRequestPermissionList = new ArrayList<>();

            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                needRequestPermissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                needRequestPermissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            // Both missing permissions are requested together under request code 100.
            if (needRequestPermissionList.size() != 0) {
                // Used as a flag: the delayed task shows the tips only if no permission result has
                // arrived within 200 ms, because onRequestPermissionsResult sets it false.
                autoTipsDialog.setShowsDialog(true);
                ActivityCompat.requestPermissions(this,
                        needRequestPermissionList.toArray(new String[0]),
                        100);
                new Handler().postDelayed(() -> {
                    if (autoTipsDialog.getShowsDialog()) {
                        autoTipsDialog.show(getSupportFragmentManager(), "授权弹框提示");
                        autoTipsDialog.setTips(needRequestPermissionList);
                    }
                }, 200);
                // Returns false at once; the caller's work resumes from the permission result, not
                // from here.
                hasPermission = false;
            }
        }
        return hasPermission;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Clearing the flag first keeps the delayed tips from appearing if the result arrives
        // within 200 ms; a tips dialog that is already showing is dismissed.
        autoTipsDialog.setShowsDialog(false);
        if (autoTipsDialog.getDialog() != null) {
            if (autoTipsDialog.getDialog().isShowing()) {
                autoTipsDialog.dismiss();
            }
        }
        // An empty result, which Android returns when the request is interrupted, does nothing.
        if (grantResults.length == 0) {
            return;
        }
        // Only the first result is checked; a grant reruns downShareFile with the downType set
        // before the request.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            downShareFile();
            //去设置打开
            if (mPopupSettings != null && mPopupSettings.isShowing()) {
                mPopupSettings.dismiss();
                mPopupSettings = null;
            }
        } else {
            // A denial opens the settings popup and closes the share popup.
            showPopUpPermissionSettings();
            if (mPopupWindow != null && mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
                mPopupWindow = null;
            }
        }
    }

    //弹框询问是否开启sd卡权限
    private void showPopUpPermissionSettings() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pupopview_permission_settings, null);

        TextView no_settings = contentView.findViewById(R.id.no_settings);
        AppCompatButton go_settings = contentView.findViewById(R.id.go_settings);

        no_settings.setOnClickListener(this);
        go_settings.setOnClickListener(this);

        // Flag 2 stores it in mPopupSettings, which makes dispatchTouchEvent block the activity
        // window.
        showPopupView(contentView, 2);
    }

    @Override
    public void onCancel(View view) {
        // Called from the progress dialog's cancel action; it resumes playback and cancels the
        // download kind selected by the same condition as initPlayer.
        if (videoFragment != null) {
            videoFragment.resume();
        }
        if (type == 3 && taskType == 1) {
            if (taskList.size() > 0) {
                for (int i = 0; i < taskList.size(); i++) {
                    taskList.get(i).cancel(true);
                }
                taskList.clear();
            }
        } else {
            if (mDownLoadVideoTask != null) {
                // cancel(true) interrupts the worker and sends the task to onCancelled instead of
                // onPostExecute.
                mDownLoadVideoTask.cancel(true);
            }
        }
    }

    //人像授权弹框,同意后跳转
    private void showPortraitDialog(int position) {
        // The stored URL template has each literal % doubled and {String} turned into %s, so
        // String.format inserts authToken; e.g. a?t={String}&p=50% becomes a?t=%s&p=50%%, then
        // a?t=TOKEN&p=50%.
        String portraitUrl = String.format(SPUtils.getInstance().getString("portraitUrl").replace("%", "%%").replace("{String}", "%s"), authToken);
        // This position parameter shadows the field; the only call passes 1.
        PortraitPolicyDialog dialog = new PortraitPolicyDialog(mContext, portraitUrl, position);
        dialog.show(getSupportFragmentManager(), "PortraitPolicyDialog");
        dialog.PortraitPolicyClick(new PortraitPolicyDialog.PortraitPolicyListener() {
            @Override
            public void onPortraitPolicyCompleted(int position) {
                RouterActivity();
            }
        });
    }

    /**
     * 文件下载
     */
    private class downLoadVideo extends AsyncTask<String, Integer, String> {

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the download and shows the shared progress dialog.
            myProgressDialog.show();
            if (videoFragment != null) {
                videoFragment.pause();
            }
        }

        @Override
        protected String doInBackground(String... params) {
            // Starts as an empty string, so an exception leaves it empty and onPostExecute reports
            // failure; only a complete copy returns success.
            String result = "";
            try {
                URL url = new URL(params[0]);
                httpConnection = (HttpURLConnection) url.openConnection();
                httpConnection.setRequestProperty("User-Agent", "NetFox");// 下载网络文件

                inputStream = new BufferedInputStream(httpConnection.getInputStream(), 1024);
                // App-specific external directory; it is null when storage is unavailable, which
                // gives a null result.
                File externalDownload = getApplicationContext().getExternalFilesDir(null);
                if (externalDownload != null) {
                    String path = externalDownload + File.separator + "zex" + File.separator + "download";
                    File mPath = new File(path);

                    if (!mPath.exists()) {
                        mPath.mkdirs();
                    }

                    // Set here so onCancelled can rebuild the path and delete the same partial
                    // file.
                    timeFlag = System.currentTimeMillis();
                    String filePath = path + File.separator + timeFlag + ".mp4";

                    // 写文件输出流
                    outputStream = new FileOutputStream(filePath);
                    byte buffer[] = new byte[1024];
                    int s = 0;
                    // getContentLengthLong exists from API 24 and older versions use the int form;
                    // both give -1 when the length is unknown.
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        FileLength = httpConnection.getContentLengthLong();
                    } else {
                        FileLength = httpConnection.getContentLength(); // 获取网页文件大小
                    }

                    DownedFileLength = 0;
                    while ((s = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, s);
                        DownedFileLength += s; // 累加已下载的文件大小
                        // Progress is published only when the length is known, e.g. 512000 of
                        // 2048000 bytes gives 25; the product with 100 is computed as a long.
                        if (FileLength > 0) {
                            mProgress = (int) (DownedFileLength * 100 / FileLength);
                            publishProgress(mProgress);
                        }
                        Log.i("-------->", DownedFileLength + "");
                    }

                    //复制到图库文件夹
                    SaveFileUtils.saveFileToAlbum(getApplicationContext(), filePath, timeFlag);
                    //删除本地文件
                    File file = new File(filePath);
                    if (file.exists()) {
                        file.delete();
                    }
                    result = "success";
                } else {
                    result = null;
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Closes the streams on both the success and the exception paths.
                try {
                    if (outputStream != null) {
                        outputStream.flush();
                        outputStream.close();
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return result;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            myProgressDialog.setProgress(progress[0]); //显示下载进度
        }

        @Override
        protected void onPostExecute(String result) {
            // Only the literal success string counts; an empty or null result goes to
            // downFileFail.
            if ("success".equals(result)) {
                downFileSuccess();
            } else {
                downFileFail();
            }
        }

        @Override
        protected void onCancelled() {
            // After a cancel, onPostExecute does not run, so this handler closes the dialog and
            // removes the partial file itself.
            myProgressDialog.dismiss();
            DownedFileLength = 0;
            hasDownload = false;
            // 删除下载的文件
            String filePath = getApplicationContext().getExternalFilesDir(null) + File.separator + "zex" +
                    File.separator + "download" + File.separator + timeFlag + ".mp4";
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    private void RouterActivity() {

        // Gate for tasks not yet started; the size check keeps position inside the shared list.
        if ("no_start".equals(taskStatus) && AppConstants.childrenMemberTasks.size() > position) {
            if (!AppConstants.childrenMemberTasks.get(position).isCanDoTask()) {//未做完前一个不能拍摄
                // The first entry that can be done is named in the toast through DIGITS[i], and
                // routing stops; if no entry can be done, routing continues.
                for (int i = 0; i < AppConstants.childrenMemberTasks.size(); i++) {
                    if (AppConstants.childrenMemberTasks.get(i).isCanDoTask()) {
                        int index = i;
                        ToastUtils.showShort("请先完成任务合集" + AppConstants.DIGITS[index]);
                        return;
                    }
                }
            }
        }

        // contains rather than equals, so any status holding publish_begin or publish_end matches;
        // the publish screen receives type under the taskType key.
        if (taskStatus.contains("publish_begin")) {
            //跳转发布页面
            ARouter.getInstance().build("/task/VideoPublishActivity")
                    .withInt("taskId", taskId)
                    .withInt("memberTaskId", memberTaskId)
                    .withString("taskName", taskName)
                    .withString("outputPath", outputPath)
                    .withString("taskTitle", taskTitle)
                    .withString("taskStatus", taskStatus)
                    .withInt("taskType", type)
                    .withString("ImgFirstFrame", ImgFirstFrame)
                    .withParcelableArrayList("resultDTOList", unPublishedChannelBeanLists) //子集合跳转
                    .navigation();
        } else if (taskStatus.contains("publish_end")) {
            // Type 3 opens the image-text works list and other types the video works list, both
            // keyed by memberTaskId.
            if (type == 3) {
                ARouter.getInstance().build("/mine/MineImageTextActivity")
                        .withInt("memberTaskSearchId", memberTaskId)
                        .navigation();
            } else {
                //查看作品
                ARouter.getInstance().build("/mine/MineVideoActivity")
                        .withInt("memberTaskSearchId", memberTaskId)
                        .navigation();
            }
        } else {
            // Type 1 uploads video, 3 uploads images, 4 depends on a stored AI task, and any other
            // value opens the template preview with only taskId and taskName.
            if (type == 1) {
                //视频页面,上传视频
                ARouter.getInstance().build("/task/TaskDescriptionActivity")
                        .withInt("memberTaskId", memberTaskId)
                        .withInt("taskId", taskId)
                        .withString("taskName", taskName)
                        .navigation();
            } else if (type == 3) {
                //图文页面,上传图文
                ARouter.getInstance().build("/task/TaskPhotoActivity")
                        .withInt("memberTaskId", memberTaskId)
                        .withInt("taskId", taskId)
                        .withString("taskName", taskName)
                        .navigation();
            } else if (type == 4) {
                //ai任务详情列表页面,若未生成任务,跳转到不同任务详情页面
                if (db.getAiTaskDao().getAiTaskById(memberTaskId) == null) {//无任务
                    // No AI task for this memberTaskId in the local database leads to creating
                    // one; otherwise its storyboard list opens.
                    ARouter.getInstance().build("/aitask/CreateTaskActivity")
                            .withInt("memberTaskId", memberTaskId)
                            .withInt("taskId", taskId)
                            .withString("taskName", taskName)
                            .navigation();
                } else {//拍摄分镜列表
                    ARouter.getInstance().build("/aitask/StoryboardListActivity")
                            .withInt("memberTaskId", memberTaskId)
                            .withInt("taskId", taskId)
                            .withString("taskName", taskName)
                            .navigation();
                }
            } else {
                //视频微模版,上传视频
                ARouter.getInstance().build("/task/TaskRecommendVideoPreviewActivity")
                        .withInt("taskId", taskId)
                        .withString("taskName", taskName)
                        .navigation();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the video task sends it to onCancelled, which deletes its partial file.
        if (mDownLoadVideoTask != null) {
            mDownLoadVideoTask.cancel(true);
        }
        if (myProgressDialog != null) {
            myProgressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Resumes playback on each return to the foreground, including coming back from WeChat;
        // videoFragment is null for image-text tasks.
        if (videoFragment != null) {
            videoFragment.resume();
        }
    }
}
