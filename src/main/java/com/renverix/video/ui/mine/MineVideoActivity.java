/*
 * Shows one finished video work: the video (VideoFragment), its title, the play, like, comment and
 * share counts, share to WeChat, download to the album and a rephotograph entry. It is the video
 * twin of MineImageTextActivity and uses the same FinishedWorksViewModel flows. The work arrives as
 * extras (read by hand, since callers send "taskId" either as an int or as a String, and the counts
 * either as a ChannelTotalData or as strings), or, when memberTaskSearchId is positive, from the
 * getMineWorksVideo query.
 */
package com.renverix.video.ui.mine;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.renverix.video.R;
import com.renverix.video.api.ApiService;
import com.renverix.video.app.AppViewModelFactory;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.constants.TrackingEvent;
import com.renverix.video.constants.Trakings;
import com.renverix.video.model.ChannelTotalData;
import com.renverix.video.model.QueryRephotographBean;
import com.renverix.video.model.ResponseBean;
import com.renverix.video.model.task.TaskTitleBean;
import com.renverix.video.ui.ms.fragment.VideoFragment;
import com.renverix.video.ui.task.jointask.DownAsyncTask;
import com.renverix.video.ui.task.jointask.DownListFileInterface;
import com.renverix.video.ui.view.CommonPopuWindow;
import com.renverix.video.ui.view.ExpandableTextView;
import com.renverix.video.ui.works.viewmodel.FinishedWorksViewModel;
import com.renverix.video.utils.AndroidUtil;
import com.renverix.video.utils.AntiClickUtils;
import com.renverix.video.utils.MD5Util;
import com.renverix.video.utils.MyProgressDialog;
import com.renverix.video.utils.SPUtils;
import com.renverix.video.utils.SaveFileUtils;
import com.renverix.video.utils.ToastUtils;
import com.renverix.video.utils.WechatShareManager;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的作品视频
 */
public class MineVideoActivity extends BaseActivity<FinishedWorksViewModel>
        implements View.OnClickListener, MyProgressDialog.OnCancelListener {
    /**
     * Also sent as the source argument of every tracking call on this screen.
     */
    private static final String TAG = "MineVideoActivity";
    private static final int SHARE_FRIENDS = 1; // 分享微信好友
    private static final int SHARE_MOMENTS = 2; // 分享微信朋友圈

    /**
     * ButterKnife fills these views from activity_mine_video; initClickEvent reads them in
     * onCreate.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_bottom_tab)
    LinearLayout rlBottomTab;
    @BindView(R.id.tv_play)
    TextView tvPlay;
    @BindView(R.id.tv_fav)
    TextView tvFav;
    @BindView(R.id.tv_commented)
    TextView tvCommented;
    @BindView(R.id.tv_shared)
    TextView tvShared;
    @BindView(R.id.transpond)
    LinearLayout mTranspond;
    @BindView(R.id.wechat_friends)
    ImageView mWechatFriends;
    @BindView(R.id.circle_of_friends)
    ImageView mCircleOfFriends;
    @BindView(R.id.downloadVideo)
    ImageView mDownloadVideo;
    @BindView(R.id.transpond_ll)
    LinearLayout mTranspondLL;
    @BindView(R.id.rephotograph)
    LinearLayout mRephotograph;
    @BindView(R.id.rephotograph_text)
    TextView mRephotographText;
    @BindView(R.id.tv_title)
    ExpandableTextView tvTitle;

    /**
     * Null when neither the parcelable nor the string counts arrived; initView then hides the
     * counts bar.
     */
    private ChannelTotalData channelTotalData;
    /**
     * The video address; when it is empty, no VideoFragment is created and videoFragment stays
     * null.
     */
    private String fullUserUrl;
    private String title;
    /**
     * Stays 0 when the extra is missing or is not a digit string.
     */
    private int taskId;
    /**
     * A positive value turns on the rephotograph check, and its string form names the downloaded
     * file.
     */
    private int memberTaskId;
    private String taskName;
    /**
     * 0 when the extra is missing, which keeps the screen on the values read from extras.
     */
    private int memberTaskSearchId;

    private VideoFragment videoFragment;
    private WechatShareManager wechatShareManager;
    private CommonPopuWindow mPopupWindow;
    private TextView shareDialogText;
    private MyProgressDialog myProgressDialog;
    private DownAsyncTask downAsyncTask;
    private QueryRephotographBean queryRephotographBean;
    /**
     * Starts empty and is replaced by the getShareText reply; the share popup shows a title only
     * when it is non-empty.
     */
    private ArrayList<TaskTitleBean> taskTitleBeanList = new ArrayList<>();
    /**
     * SHARE_FRIENDS or SHARE_MOMENTS, set when the popup opens and read by share() after an
     * optional download.
     */
    private int shareFlag;
    // 下载类型，0 只下载视频 1 下载后分享
    private int downType;
    /**
     * Set after a successful save; later download taps only toast, and later share taps skip the
     * download.
     */
    private boolean hasDownload;
    /**
     * Built in initView as taskId + "_" + taskName; for example 12 and "Spring" give "12_Spring",
     * used as the tracking id.
     */
    private String externalId;

    /**
     * These three are read from SPUtils once, when the activity object is created, and are not
     * refreshed afterwards.
     */
    private final String authToken = SPUtils.getInstance().getString("user_token");
    private final String openid = SPUtils.getInstance().getString("userId");
    private final String brandId = SPUtils.getInstance().getString("brandId");
    /**
     * Appended to the signed string as MineImageTextActivity does; never sent.
     */
    private final String mStr = "YOUR_SIGN_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_video);
        // Extras are read first, so initView can run straight away when no query is needed.
        readExtras();
        initClickEvent();
        // The view model must exist before initView, which calls it and observes its live data.
        viewModel = AppViewModelFactory.getInstance(getApplication())
                .create(FinishedWorksViewModel.class);
        viewModel.injectLifecycleProvider(this);
        if (memberTaskSearchId > 0) {
            // When a search id is given, initView waits for the query, and the reply overwrites
            // the fields taken from extras.
            viewModel.getMineWorksVideo(1, 2, memberTaskSearchId);
            // Each non-null emission overwrites the fields and runs initView again, which replaces
            // the video fragment and repeats the share-title request.
            viewModel.refreshItemMutableLiveData.observe(this, bean -> {
                if (bean != null) {
                    channelTotalData = bean.getMemberTaskInfo().getChannelTotalData();
                    taskId = bean.getTaskInfo().getId();
                    memberTaskId = bean.getMemberTaskInfo().getId();
                    taskName = bean.getTaskInfo().getName();
                    title = bean.getMemberTaskInfo().getTitle();
                    // Only the first URL of the list is used; an empty or missing list keeps any
                    // address that came from extras.
                    if (bean.getMemberTaskInfo().getFullVideoUrl() != null
                            && !bean.getMemberTaskInfo().getFullVideoUrl().isEmpty()) {
                        fullUserUrl = bean.getMemberTaskInfo().getFullVideoUrl().get(0);
                    }
                    initView();
                }
            });
        } else {
            // With no search id, the screen is built from extras alone.
            initView();
        }
    }

    /**
     * "taskId" is an int from most callers and a String from TaskMgrFinishedFragment; the counts
     * come as a ChannelTotalData or as the strings ZanCount, CommentCount and ShareCount, and the
     * manager's view names the title "videoName".
     */
    private void readExtras() {
        Bundle extras = getIntent().getExtras();
        // A raw get is used because the extra may be either an Integer or a String.
        Object id = extras.get("taskId");
        if (id instanceof Integer) {
            taskId = (Integer) id;
        } else if (id instanceof String && TextUtils.isDigitsOnly((String) id) && !((String) id).isEmpty()) {
            taskId = Integer.parseInt((String) id);
        }
        // The parcelable takes precedence; the string counts are used only when it is absent and a
        // ZanCount extra exists.
        channelTotalData = extras.getParcelable("channelTotalData");
        if (channelTotalData == null && extras.containsKey("ZanCount")) {
            channelTotalData = new ChannelTotalData();
            // The string extras carry only likes, comments and shares; none of them carries a play
            // count.
            channelTotalData.setTotalDiggCount(toInteger(extras.getString("ZanCount")));
            channelTotalData.setTotalCommentCount(toInteger(extras.getString("CommentCount")));
            channelTotalData.setTotalShareCount(toInteger(extras.getString("ShareCount")));
        }
        fullUserUrl = extras.getString("fullUserUrl");
        // A "title" extra wins; "videoName" is used only when "title" is missing or null.
        title = extras.getString("title", extras.getString("videoName"));
        // getInt returns 0 for a missing key, which turns off both the rephotograph check and the
        // query path.
        memberTaskId = extras.getInt("memberTaskId");
        taskName = extras.getString("taskName");
        memberTaskSearchId = extras.getInt("memberTaskSearchId");
    }

    /**
     * Passes null through, so formatCount can show the default text; "15" becomes 15.
     */
    private static Integer toInteger(String s) {
        return s == null ? null : Integer.valueOf(s);
    }

    private void initView() {
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(fullUserUrl)) {
            // replace() swaps out any fragment already in the container, so a second initView run
            // shows the new video instead of stacking it.
            videoFragment = VideoFragment.newInstance(fullUserUrl);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_video_view, videoFragment)
                    .commitAllowingStateLoss();
        }
        externalId = taskId + "_" + taskName;
        // The extra argument is "<taskId>_my_video_0", for example "12_my_video_0".
        TrackingEvent.tracking(mContext, Trakings.app_video_mine_start.getEventId(),
                Trakings.app_video_mine_start.getEventName(), authToken, TAG, taskId + "_my_video_0");

        if (channelTotalData != null) {
            tvPlay.setText(formatCount(channelTotalData.getTotalPlayCount()));
            tvFav.setText(formatCount(channelTotalData.getTotalDiggCount()));
            tvCommented.setText(formatCount(channelTotalData.getTotalCommentCount()));
            tvShared.setText(formatCount(channelTotalData.getTotalShareCount()));
        } else {
            // Hiding the bar also removes the only way into the data analysis page.
            rlBottomTab.setVisibility(View.GONE);
        }

        // The signed string lists appid, brand, openid, taskId and timestamp in that order,
        // followed by mStr, and is MD5-hashed; getShareText sends the same values and timestamp
        // beside the sign.
        long timestamp = System.currentTimeMillis();
        String appid = AppConstants.getAppid();
        String sign = MD5Util.getMD5str("appid=" + appid + "&brand=" + brandId + "&openid="
                + openid + "&taskId=" + taskId + "&timestamp=" + timestamp + mStr);
        getShareText(appid, timestamp, sign);

        // Cancelling the dialog calls onCancel, which stops the running download.
        myProgressDialog = new MyProgressDialog(this);
        myProgressDialog.setTitle("视频下载");
        myProgressDialog.setMessage("保存视频到本地相册");
        myProgressDialog.setCancelText("取消");
        myProgressDialog.setCanceledOnTouchOutside(false);
        myProgressDialog.setCancelable(true);
        myProgressDialog.setOnCancelListener(this);
        wechatShareManager = WechatShareManager.getInstance(this);

        // A member task of this user can be shot again; the manager's view of another member's
        // video has none.
        if (memberTaskId > 0) {
            viewModel.taskRedoSurplus(memberTaskId);
            viewModel.queryRephotographLiveData.observe(this, bean -> {
                if (bean == null) {
                    return;
                }
                queryRephotographBean = bean;
                // showFlag 1 shows a tappable entry, 2 shows it disabled, and any other value
                // hides it.
                switch (bean.getShowFlag()) {
                    case 1:
                        mRephotograph.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        mRephotograph.setVisibility(View.VISIBLE);
                        // 重拍中: shown but not tappable again
                        mRephotograph.setEnabled(false);
                        break;
                    default:
                        mRephotograph.setVisibility(View.GONE);
                        break;
                }
            });
            // A true value goes straight to the task description screen.
            viewModel.rephotographLiveData.observe(this, need -> {
                if (need) {
                    rephotographTask();
                }
            });
        } else {
            mRephotograph.setVisibility(View.GONE);
        }
    }

    private String formatCount(Integer count) {
        // Null shows the default_num text; other values go through AndroidUtil.formatNum2.
        return count != null ? AndroidUtil.formatNum2(count) : getString(R.string.default_num);
    }

    private void initClickEvent() {
        ivBack.setOnClickListener(this);
        // The whole counts bar is one click target that opens the data analysis page.
        rlBottomTab.setOnClickListener(this);
        mTranspond.setOnClickListener(this);
        mWechatFriends.setOnClickListener(this);
        mCircleOfFriends.setOnClickListener(this);
        mDownloadVideo.setOnClickListener(this);
        mRephotograph.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.rl_bottom_tab) {
            TrackingEvent.tracking(mContext, Trakings.app_my_video_item_view_data.getEventId(),
                    Trakings.app_my_video_item_view_data.getEventName(), authToken, TAG, "");
            String dataCenter = SPUtils.getInstance().getString("dataCenterUrl");
            // A data-centre URL stored in SPUtils takes precedence over the AppConstants default.
            String url = TextUtils.isEmpty(dataCenter) ? AppConstants.getDataCenterUrl() : dataCenter;
            // The page opens only when there is a URL and AntiClickUtils.isFastClick() returns
            // true.
            if (!TextUtils.isEmpty(url) && AntiClickUtils.isFastClick()) {
                // Every "%" is escaped first, so only the "{String}" placeholders act as format
                // slots; the first gets authToken and the second taskId, so
                // "a?t={String}&id={String}&p=5%" becomes "a?t=T&id=12&p=5%".
                url = String.format(url.replace("%", "%%").replace("{String}", "%s"), authToken, taskId);
                ARouter.getInstance().build("/mine/WebActivity")
                        .withString("webTitle", "数据分析")
                        .withString("webUrl", url)
                        .navigation();
            }
        } else if (id == R.id.transpond) {
            // The share panel toggles, and only opening it is tracked.
            if (mTranspondLL.getVisibility() == View.VISIBLE) {
                mTranspondLL.setVisibility(View.INVISIBLE);
            } else {
                mTranspondLL.setVisibility(View.VISIBLE);
                TrackingEvent.tracking(mContext, Trakings.app_task_user_video_share.getEventId(),
                        Trakings.app_task_user_video_share.getEventName(), authToken, TAG, externalId);
            }
        } else if (id == R.id.wechat_friends) {
            // The panel is hidden before the popup appears; SHARE_FRIENDS selects the friends
            // layout and share path.
            mTranspondLL.setVisibility(View.INVISIBLE);
            showPopUpShareView(SHARE_FRIENDS);
            TrackingEvent.tracking(mContext, Trakings.app_task_user_video_share_wx_q.getEventId(),
                    Trakings.app_task_user_video_share_wx_q.getEventName(), authToken, TAG, externalId);
        } else if (id == R.id.circle_of_friends) {
            mTranspondLL.setVisibility(View.INVISIBLE);
            showPopUpShareView(SHARE_MOMENTS);
            TrackingEvent.tracking(mContext, Trakings.app_task_user_video_share_wx_pyq.getEventId(),
                    Trakings.app_task_user_video_share_wx_pyq.getEventName(), authToken, TAG, externalId);
        } else if (id == R.id.downloadVideo) {
            // downType 0 means save only; the share popup sets it to 1 so a finished download goes
            // on to share.
            downType = 0;
            mTranspondLL.setVisibility(View.INVISIBLE);
            // Without the storage permission, hasPermission asks for it and returns false; the
            // download then starts from onRequestPermissionsResult, and this tap is not tracked.
            if (hasPermission()) {
                if (hasDownload) {
                    ToastUtils.showShort("视频已在相册中");
                } else {
                    downVideo();
                }
                TrackingEvent.tracking(mContext, Trakings.app_task_user_video_download.getEventId(),
                        Trakings.app_task_user_video_download.getEventName(), authToken, TAG, externalId);
            }
        } else if (id == R.id.rephotograph) {
            // For showFlag 1 the dialog shows the remaining redo count; the cancel slot carries
            // the rephotograph label and the agree slot the cancel label, and a callback type of 0
            // posts postVideoRetry.
            if (queryRephotographBean.getShowFlag() == 1) {
                ModalDialog dialog = new ModalDialog();
                dialog.setTitle(getString(R.string.is_or_not_rephotograph));
                dialog.setSpannableContent(new android.text.SpannableString(getString(R.string.rephotograph_notice_1)
                        + queryRephotographBean.getSurplusNum() + getString(R.string.rephotograph_notice_2)));
                dialog.setCancelText(getString(R.string.rephotograph));
                dialog.setAgreeText(getString(R.string.cancel));
                dialog.show(getSupportFragmentManager(), "RephotographDialog");
                dialog.CancelAccountClick(type -> {
                    if (type == 0) {
                        viewModel.postVideoRetry(taskId);
                    }
                });
            } else if (queryRephotographBean.getShowFlag() != 2) {
                rephotographTask();
            }
        }
    }

    /**
     * 重拍：a video task is shot again from its description screen.
     */
    private void rephotographTask() {
        // Navigation happens only when AntiClickUtils.isFastClick() returns true.
        if (AntiClickUtils.isFastClick()) {
            // The shared childrenMemberTasks list is emptied before the description screen opens.
            AppConstants.childrenMemberTasks.clear();
            ARouter.getInstance().build("/task/TaskDescriptionActivity")
                    .withInt("memberTaskId", memberTaskId)
                    .withInt("taskId", taskId)
                    .withString("taskName", taskName)
                    .navigation(mContext, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            finish();
                        }
                    });
        }
    }

    private void showPopUpShareView(int type) {
        // Recorded so that share(), which may run only after the download finishes, knows which
        // path to take.
        shareFlag = type;
        View view = LayoutInflater.from(this).inflate(type == SHARE_FRIENDS
                ? R.layout.layout_dialog_share_wechat_friends : R.layout.layout_dialog_share_wechat, null);
        ImageView closeView = view.findViewById(R.id.share_close_dialog);
        Button changeTextButton = view.findViewById(R.id.share_change_text);
        AppCompatButton circleButton = view.findViewById(R.id.share_circle_of_friends);
        shareDialogText = view.findViewById(R.id.share_dialog_text);
        // The first server title is shown and copied to the clipboard at once; with no titles, the
        // layout's own text stays.
        if (!taskTitleBeanList.isEmpty()) {
            setShareText(taskTitleBeanList.get(0).getName());
        }
        closeView.setOnClickListener(v -> dismissPopup());
        changeTextButton.setOnClickListener(v -> {
            if (!taskTitleBeanList.isEmpty()) {
                // Math.random() is below 1, so the index always lies between 0 and size - 1; for
                // example, size 4 and 0.73 give 2.92, truncated to index 2.
                setShareText(taskTitleBeanList.get((int) (Math.random() * taskTitleBeanList.size())).getName());
            }
        });
        circleButton.setOnClickListener(v -> {
            downType = 1;
            // Without the permission the popup stays open; once it is granted, the download
            // starts, and because downType is 1 it goes on to share.
            if (!hasPermission()) {
                return;
            }
            if (!wechatShareManager.isWeixinAvilible(this)) {
                ToastUtils.showShort("未检测到微信");
            } else if (!hasDownload) {
                downVideo();
            } else {
                share();
            }
            // The popup closes after every branch except the missing-permission return.
            dismissPopup();
        });
        // The video is paused so it does not keep playing behind the popup.
        if (videoFragment != null) {
            videoFragment.pause();
        }
        mPopupWindow = new CommonPopuWindow.Builder(this)
                .setView(view)
                .setWidthAndHeight(AndroidUtil.dip2px(this, 295), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(0.3f)
                .setAnimationStyle(R.style.popWindow_animation)
                .create();
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 10);
    }

    private void setShareText(String text) {
        shareDialogText.setText(text);
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The title goes to the clipboard so it can be pasted in WeChat alongside the saved video.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    private void dismissPopup() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        // Clearing the reference stops dispatchTouchEvent from blocking touches.
        mPopupWindow = null;
    }

    /**
     * Friends get the title as text; moments opens WeChat, where the saved video and the copied
     * title are posted by hand.
     */
    private void share() {
        // The text is empty when no popup has been built yet.
        String text = shareDialogText == null ? "" : shareDialogText.getText().toString();
        if (shareFlag == SHARE_FRIENDS) {
            // Friends receive the title text through WechatShareManager with scene argument 0;
            // moments only opens WeChat.
            wechatShareManager.shareByWechat(wechatShareManager.getShareContentText(text), 0);
            TrackingEvent.tracking(mContext, Trakings.app_task_user_video_share_wx_q2.getEventId(),
                    text, authToken, TAG, externalId);
        } else {
            openWechat();
            TrackingEvent.tracking(mContext, Trakings.app_task_user_video_share_wx_pyq2.getEventId(),
                    text, authToken, TAG, externalId);
        }
    }

    private void openWechat() {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // NEW_TASK plus an explicit launcher component starts WeChat's main screen; without
            // WeChat the ActivityNotFoundException shows the toast.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort("未检测到微信");
        }
    }

    private void downVideo() {
        if (videoFragment != null) {
            videoFragment.pause();
        }
        // The dialog is reset to 0 of 100 before each download, and downProgress moves it along
        // that scale.
        myProgressDialog.setProgress(0);
        myProgressDialog.setMax(100);
        myProgressDialog.show();
        // The member task id names the saved file, and the returned task is kept so onCancel can
        // stop it.
        downAsyncTask = SaveFileUtils.downAndSaveVideoToAlbum(fullUserUrl, String.valueOf(memberTaskId),
                new DownListFileInterface() {
                    @Override
                    public void downSuccess() {
                        myProgressDialog.dismiss();
                        // downType decides whether a finished save goes on to share or only
                        // reports success.
                        hasDownload = true;
                        if (downType == 1) {
                            share();
                        } else {
                            ToastUtils.showShort("视频已保存到相册");
                        }
                    }

                    @Override
                    public void downFail() {
                        myProgressDialog.dismiss();
                        ToastUtils.showShort("视频保存失败，请重试");
                    }

                    @Override
                    public void downProgress(int progress) {
                        myProgressDialog.setProgress(progress);
                    }
                });
    }

    private boolean hasPermission() {
        // Only the write permission is checked, but both storage permissions are requested, under
        // request code 100.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any request code is accepted; a grant of the first permission starts the download, and
        // downType keeps the value set before the request.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            downVideo();
        }
    }

    private void getShareText(String appid, long timestamp, String sign) {
        HashMap<String, String> map = new HashMap<>();
        map.put("brand", brandId);
        map.put("taskId", String.valueOf(taskId));
        map.put("appid", appid);
        map.put("openid", openid);
        map.put("timestamp", String.valueOf(timestamp));
        map.put("sign", sign);
        map.put("category", "share_title");
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(map));
        ApiService.getApiTaskMgr().getTaskVideoTitle(authToken, body).enqueue(new Callback<ResponseBean<ArrayList<TaskTitleBean>>>() {
            @Override
            public void onResponse(Call<ResponseBean<ArrayList<TaskTitleBean>>> call, Response<ResponseBean<ArrayList<TaskTitleBean>>> response) {
                // A null body, as with an HTTP error, leaves the title list unchanged.
                if (response.body() == null) {
                    return;
                }
                // An expired login goes to loginExpired with the server's message.
                if ("login::expired".equals(response.body().getCode())) {
                    loginExpired(response.body().getMessage());
                } else if (response.body().getResponse() != null) {
                    // When the popup is already open, the new titles show only on the next
                    // change-text tap or the next popup.
                    taskTitleBeanList = response.body().getResponse();
                }
            }

            @Override
            public void onFailure(Call<ResponseBean<ArrayList<TaskTitleBean>>> call, Throwable t) {
                // A failure is only logged; the popup then keeps its layout text.
                android.util.Log.e("MineVideoActivity", "share title: " + t.getMessage());
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the popup shows, the activity's own views get no touches; the popup has its own
        // window and still gets its touches.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onCancel(View v) {
        // cancel(true) may interrupt the running download, and the reference is cleared so a later
        // download starts a fresh task.
        if (downAsyncTask != null) {
            downAsyncTask.cancel(true);
            downAsyncTask = null;
        }
    }
}
