/*
 * Shows one of the user's finished image-and-text works: the picture fragment, play, like, comment
 * and share counts, share and download actions, and a rephotograph entry. The work data arrives
 * through ARouter-injected intent extras, or, when memberTaskSearchId is positive, from the
 * FinishedWorksViewModel query; only then does initView build the screen. Sharing first downloads
 * every image to the album, tracked by hasDownload and downType. downFileSuccess then continues
 * into the share that was chosen in the popup. Popups, the progress dialog and the permission flow
 * share mPopupWindow and taskList, and touches are swallowed while a popup shows.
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
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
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
import com.renverix.video.model.task.ImgTextBean;
import com.renverix.video.model.task.TaskTitleBean;
import com.renverix.video.ui.task.jointask.DownAsyncTask;
import com.renverix.video.ui.task.jointask.DownListFileInterface;
import com.renverix.video.ui.task.taskdetails.TaskImageTextFragment;
import com.renverix.video.ui.view.AutoTipsDialog;
import com.renverix.video.ui.view.CommonPopuWindow;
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
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的作品图文视图
 *
 */
public class MineImageTextActivity extends BaseActivity<FinishedWorksViewModel> implements View.OnClickListener , MyProgressDialog.OnCancelListener{
    /**
     * Passed as the source argument on every TrackingEvent.tracking call made from this screen.
     */
    private static final String TAG = "MineImageTextActivity";

    /**
     * Stored in shareFlag by showPopUpShareView; every value other than SHARE_FRIENDS goes down
     * the moments path, which opens the WeChat app instead of sharing text.
     */
    private static final int SHARE_FRIENDS = 1; // 分享微信好友
    private static final int SHARE_MOMENTS = 2; // 分享微信朋友圈
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_play)
    TextView tvPlay;
    @BindView(R.id.tv_fav)
    TextView tvFav;
    @BindView(R.id.tv_commented)
    TextView tvCommented;
    @BindView(R.id.tv_shared)
    TextView tvShared;
    @BindView(R.id.rl_bottom_tab)
    LinearLayout rlBottomTab;
    @BindView(R.id.transpond)
    LinearLayout mTranspond;
    @BindView(R.id.transpond_ll)
    LinearLayout mTranspondLL;
    @BindView(R.id.wechat_friends)
    ImageView mWechatFriends;
    @BindView(R.id.circle_of_friends)
    ImageView mCircleOfFriends;
    @BindView(R.id.downloadVideo)
    ImageView mDownloadVideo;
    @BindView(R.id.rephotograph)
    LinearLayout mRephotograph;
    @BindView(R.id.rephotograph_text)
    TextView mRephotographText;

    /**
     * Filled from the intent by ARouter inject in onCreate; overwritten from the view-model result
     * when memberTaskSearchId is positive.
     */
    @Autowired(name = "channelTotalData")
    ChannelTotalData channelTotalData;
    @Autowired(name = "taskId")
    int taskId;
    @Autowired(name = "memberTaskId")
    int memberTaskId;
    @Autowired(name = "taskName")
    String taskName;
    @Autowired(name = "imgTextBean")
    ImgTextBean imgTextBean;
    /**
     * Any value above zero makes onCreate load the work from the server instead of trusting the
     * other injected extras.
     */
    @Autowired(name = "memberTaskSearchId")
    int memberTaskSearchId;

    private AutoTipsDialog autoTipsDialog;
    private WechatShareManager wechatShareManager;
    private CommonPopuWindow mPopupWindow;
    private TextView shareDialogText;

    private FragmentManager fragmentManager;
    private TaskImageTextFragment taskImageTextFragment;

    /**
     * Read later by the popup button and by downFileSuccess, so it must stay as set by the last
     * showPopUpShareView call until the download finishes.
     */
    private int shareFlag; // 分享标记
    /**
     * startViewTime is only set when the fragment is committed; endViewTime is set on leave or
     * data-center taps.
     */
    private long startViewTime = 0, endViewTime = 0; // 页面浏览时间
    /**
     * Seconds as a float, built from the millisecond difference divided by 1000.
     */
    private float stayViewTime = 0; // 页面停留时长

    /**
     * These values are read once when the activity is built, so a token or brand changed while the
     * screen is open is not seen.
     */
    private String appid = AppConstants.getAppid();
    /**
     * Appended right after the timestamp in the string that is MD5-hashed into sign; it is never
     * sent as a request field.
     */
    private String mStr = "YOUR_SIGN_KEY";
    private String externalId; // 社交裂变统计信息
    private String externalIdSource; // 社交裂变统计来源信息
    /**
     * Sent as the auth header for the share-title request and included in the tracking events.
     */
    private String authToken = SPUtils.getInstance().getString("user_token");
    private String openid = SPUtils.getInstance().getString("userId");
    private String brandId = SPUtils.getInstance().getString("brandId");
    private long timestamp;
    private String sign;
    /**
     * Replaced wholesale by a successful getShareText response; an empty list makes the
     * change-text button fetch again.
     */
    private ArrayList<TaskTitleBean> taskTitleBeanList = new ArrayList<>();

    // 是否已经下载图片到本地
    private boolean hasDownload;
    // 下载类型，0 下载图片到本地 1 下载图片并分享微信
    private int downType;
    /**
     * Built in initViewData; its maximum is scaled per download so each image contributes 100
     * units.
     */
    private MyProgressDialog myProgressDialog;
    /**
     * Holds the running per-image tasks returned by SaveFileUtils so that cancel and failure can
     * stop every one of them.
     */
    private ArrayList<DownAsyncTask> taskList = new ArrayList<>();
    /**
     * 可以重拍 1,重拍中 2,不能重拍 3
     */
    private QueryRephotographBean queryRephotographBean;

    /**
     * Views are bound to this layout and the extras are injected before any field is read, so the
     * order of the first calls matters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_image_text);
        // Must run before memberTaskSearchId and the other extras are checked below; before it,
        // they still hold default values.
        ARouter.getInstance().inject(this);
        //初始化点击事件
        initClickEvent();
        autoTipsDialog = new AutoTipsDialog();
        viewModel = AppViewModelFactory.getInstance(getApplication())
                .create(FinishedWorksViewModel.class);
        viewModel.injectLifecycleProvider(this);
        // A positive search id means only the work's id is known, so the full record is fetched
        // and initView waits for the LiveData.
        if (memberTaskSearchId > 0) {
            // The leading arguments 1 and 2 are passed through as they stand; the search id picks
            // the record.
            viewModel.getMineWorksVideo(1, 2, memberTaskSearchId);
            ((FinishedWorksViewModel) viewModel).refreshItemMutableLiveData.observe(this, bean -> {
                if (bean != null) {
                    channelTotalData = bean.getMemberTaskInfo().getChannelTotalData();
                    taskId = bean.getTaskInfo().getId();
                    memberTaskId = bean.getMemberTaskInfo().getId();
                    taskName = bean.getTaskInfo().getName();

                    imgTextBean = new ImgTextBean();
                    // Assumes getFullVideoUrl returns an ArrayList; any other List implementation
                    // throws ClassCastException here.
                    imgTextBean.setImgList((ArrayList<String>) bean.getMemberTaskInfo().getFullVideoUrl());
                    imgTextBean.setSubTitle(bean.getMemberTaskInfo().getSubTitle());
                    imgTextBean.setTitle(bean.getMemberTaskInfo().getTitle());
                    initView();
                }
            });
        } else {
            // Without a search id, the injected extras are used directly, even when imgTextBean or
            // channelTotalData are null.
            initView();
        }
    }

    /**
     * The fragment comes first so that startViewTime is set, then the counts and share data, then
     * the rephotograph query that needs memberTaskId.
     */
    private void initView() {
        //初始化分栏
        initImageTextFragment();
        //初始化页面数据
        initViewData();
        //重拍逻辑数据初始化
        initRephotographData();
    }

    /**
     * 初始化重拍接口数据
     */
    private void initRephotographData() {
        //请求是否有重拍信息
        viewModel.taskRedoSurplus(memberTaskId);
        //监听重拍信息
        ((FinishedWorksViewModel) viewModel).queryRephotographLiveData.observe(this, new Observer<QueryRephotographBean>() {
            @Override
            public void onChanged(QueryRephotographBean queryRephotograph) {
                // A null result leaves the rephotograph entry as the layout defines it and keeps
                // any earlier queryRephotographBean.
                if (null != queryRephotograph) {
                    queryRephotographBean = queryRephotograph;
                    // Flag 1 shows the entry, 2 shows it with different text, and 3 hides it; any
                    // other value changes nothing.
                    switch (queryRephotographBean.getShowFlag()) {
                        case 1:
                            mRephotograph.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            mRephotograph.setVisibility(View.VISIBLE);
                            mRephotographText.setText("\u91cd\u62cd\u4e2d");
                            break;
                        case 3:
                            mRephotograph.setVisibility(View.GONE);
                            break;
                    }
                }
            }
        });

        //需要重拍时跳转拍摄
        ((FinishedWorksViewModel) viewModel).rephotographLiveData.observe(this, needRephotograph -> {
            // Only a true value starts a new shoot; false is ignored.
            if (needRephotograph) {
                rephotographTask();
            }
        });
    }

    /**
     * 初始化页面数据
     */
    private void initViewData() {
        // 社交裂变统计用来区分不同来源信息
        externalId = taskId + "_" + taskName;
        // Used as the tracking source for downloads, moments shares and the share buttons inside
        // the popup; for example, taskId 7 and taskName "abc" give "7_abc".
        externalIdSource = externalId;

        // 获取微信分享标题
        timestamp = System.currentTimeMillis();
        // The string joins appid, brand, openid, taskId and the timestamp in a fixed order, with
        // mStr appended, before hashing; the same timestamp is sent, so both must come from this
        // one call.
        sign = MD5Util.getMD5str("appid=" + appid + "&brand=" + brandId + "&openid="
                + openid + "&taskId=" + taskId + "&timestamp=" + timestamp + mStr);
        // Fetched up front so the share popup already has titles when it opens; later retries
        // reuse this same timestamp and sign.
        getShareText(authToken, brandId, String.valueOf(taskId), appid, openid, timestamp, sign, "share_title");
        // Each count is formatted when present, and the default_num string is shown when it is
        // null.
        if (channelTotalData != null) {
            tvPlay.setText(channelTotalData.getTotalPlayCount() != null ? AndroidUtil.formatNum2(channelTotalData.getTotalPlayCount().intValue()) :
                    getResources().getString(R.string.default_num));
            tvFav.setText(channelTotalData.getTotalDiggCount() != null ? AndroidUtil.formatNum2(channelTotalData.getTotalDiggCount().intValue()) :
                    getResources().getString(R.string.default_num));
            tvCommented.setText(channelTotalData.getTotalCommentCount() != null ? AndroidUtil.formatNum2(channelTotalData.getTotalCommentCount().intValue())
                    : getResources().getString(R.string.default_num));
            tvShared.setText(channelTotalData.getTotalShareCount() != null ? AndroidUtil.formatNum2(channelTotalData.getTotalShareCount().intValue()) :
                    getResources().getString(R.string.default_num));
        } else {
            // With no channel data, the whole statistics row is hidden, which also removes its
            // data-center tap target.
            rlBottomTab.setVisibility(View.GONE);
        }

        // A single dialog instance is reused for every download; cancelling it calls back into
        // onCancel on this activity.
        myProgressDialog = new MyProgressDialog(MineImageTextActivity.this);
        myProgressDialog.setTitle("\u56fe\u7247\u4e0b\u8f7d");
        myProgressDialog.setMessage("\u4e0b\u8f7d\u56fe\u7247\u5230\u76f8\u518c\uff0c\u53ef\u4ee5\u5206\u4eab\u670b\u53cb\u5708\u548c\u5c0f\u7ea2\u4e66");
        myProgressDialog.setCancelText("\u53d6\u6d88\u4e0b\u8f7d");
        // Outside touches are ignored, but the back key can still cancel, which goes through
        // onCancel and stops the downloads.
        myProgressDialog.setCanceledOnTouchOutside(false);
        myProgressDialog.setCancelable(true);
        myProgressDialog.setOnCancelListener(this);
        // Obtained here, so the share popup's button depends on initViewData having run first.
        wechatShareManager = WechatShareManager.getInstance(MineImageTextActivity.this);
    }

    /**
     * With no imgTextBean, nothing is committed and startViewTime stays 0, but the start event is
     * still sent.
     */
    private void initImageTextFragment() {
        if (imgTextBean != null) {
            fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            taskImageTextFragment = TaskImageTextFragment.newInstance(imgTextBean);
            fragmentTransaction.replace(R.id.txv_main_view, taskImageTextFragment);
            // Marks the start of the viewing time that onClick uses for the stay-time event.
            startViewTime = System.currentTimeMillis();
            // commitAllowingStateLoss lets the commit go through even when it comes from a
            // LiveData callback after the state is saved.
            fragmentTransaction.commitAllowingStateLoss();
        }
        // 浏览开始埋点
        String externalId = taskId + "_my_video_0";
        // The id takes the form taskId plus "_my_video_0"; for example, task 12 gives
        // "12_my_video_0".
        TrackingEvent.tracking(mContext, Trakings.app_video_mine_start.getEventId(),
                Trakings.app_video_mine_start.getEventName(), authToken, TAG, externalId);
    }

    /**
     * 打开微信
     */
    private void getWechatApi() {
        // Starts the launcher activity of the WeChat package by explicit component; if it is not
        // installed, the toast below is shown instead.
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // Needed so the other app's launcher activity starts in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort("\u60a8\u8fd8\u6ca1\u6709\u5b89\u88c5\u5fae\u4fe1\uff0c\u8bf7\u5148\u5b89\u88c5\u5fae\u4fe1\u5ba2\u6237\u7aef");
        }
    }

    /**
     * 显示分享view
     */
    private void showPopUpShareView(int type) {
        // Saved so the popup's button and a later downFileSuccess know which share target was
        // picked.
        shareFlag = type;
        // 加载分享框布局
        View view;
        // SHARE_FRIENDS selects the friends layout; any other type selects the moments layout, and
        // both must contain the same view ids.
        if (type == 1) {
            view = LayoutInflater.from(this).inflate(R.layout.layout_dialog_share_wechat_friends, null);
        } else {
            view = LayoutInflater.from(this).inflate(R.layout.layout_dialog_share_wechat, null);
        }
        ImageView closeView = view.findViewById(R.id.share_close_dialog);
        Button changeTextButton = view.findViewById(R.id.share_change_text);
        AppCompatButton circleButton = view.findViewById(R.id.share_circle_of_friends);
        shareDialogText = view.findViewById(R.id.share_dialog_text);

        // The first title is shown and copied to the clipboard so the user can paste it in the
        // other app; with no titles, the text stays as the layout set it.
        if (taskTitleBeanList != null && taskTitleBeanList.size() != 0) {
            String dialogText = taskTitleBeanList.get(0).getName();
            shareDialogText.setText(dialogText);
            ClipboardManager myClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData myClip = ClipData.newPlainText(null, dialogText);
            myClipboard.setPrimaryClip(myClip);
        }

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭分享框
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                    mPopupWindow = null;
                }
            }
        });

        changeTextButton.setOnClickListener(v -> {
            if (taskTitleBeanList != null && taskTitleBeanList.size() != 0) {
                // Math.random lies in [0,1), so with 4 titles the index is 0 to 3 and never goes
                // out of range.
                int random = (int) (Math.random() * taskTitleBeanList.size());
                String dialogText = taskTitleBeanList.get(random).getName();
                shareDialogText.setText(dialogText);
                ClipboardManager myClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText(null, dialogText);
                myClipboard.setPrimaryClip(myClip);
            } else {
                // With no titles loaded yet, this retries the fetch; the text only updates on the
                // next tap after the response arrives.
                getShareText(authToken, brandId, String.valueOf(taskId), appid, openid, timestamp, sign, "share_title");
            }
        });

        // Sets downType to 1 so that a download started here continues into the share once every
        // image is saved.
        circleButton.setOnClickListener(v -> {
            // 分享到朋友圈
            downType = 1;
            // When permission is missing, the request is made and nothing else happens; the grant
            // result later starts the download.
            if (hasPermission()) {
                if (!wechatShareManager.isWeixinAvilible(this)) {
                    ToastUtils.showShort("\u60a8\u8fd8\u6ca1\u6709\u5b89\u88c5\u5fae\u4fe1\uff0c\u8bf7\u5148\u5b89\u88c5\u5fae\u4fe1\u5ba2\u6237\u7aef");
                } else {
                    // The first share downloads the images first; the share itself then happens in
                    // downFileSuccess, not here.
                    if (!hasDownload) {
                        downShareFile();
                    } else {
                        // Friends get the popup text through shareByWechat with scene 0; moments
                        // only opens the app, so the images in the album and the copied text are
                        // what the user posts.
                        if (shareFlag == SHARE_FRIENDS) {
                            // 分享到微信
                            WechatShareManager.ShareContentText shareContentText = (WechatShareManager.ShareContentText)
                                    wechatShareManager.getShareContentText(shareDialogText.getText().toString());
                            wechatShareManager.shareByWechat(shareContentText, 0);
                            // 社交裂变统计
                            TrackingEvent.tracking(mContext, Trakings.app_task_user_video_share_wx_q2.getEventId(),
                                    shareDialogText.getText().toString(), authToken, TAG, externalIdSource);
                        } else {
                            // 分享到朋友圈
                            getWechatApi();
                            // 社交裂变统计
                            TrackingEvent.tracking(mContext, Trakings.app_task_user_video_share_wx_pyq2.getEventId(),
                                    shareDialogText.getText().toString(), authToken, TAG, externalIdSource);
                        }
                    }
                    // The popup is closed whether the share ran now or waits for the download.
                    if (mPopupWindow != null && mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                        mPopupWindow = null;
                    }
                }
            }
        });
        showPopupView(view);
    }

    /**
     * 下载分享文件
     */
    private void downShareFile() {
        // A null bean or image list starts nothing and shows no dialog.
        if (imgTextBean != null && imgTextBean.getImgList() != null) {
            myProgressDialog.setProgress(0);
            // Each image is given 100 units, so 3 images give a maximum of 300, and downProgress
            // values are read on that scale.
            myProgressDialog.setMax(imgTextBean.getImgList().size() * 100);
            myProgressDialog.show();
            // The returned task list replaces the field, so onCancel and downFail can cancel every
            // task of this batch.
            taskList = SaveFileUtils.downAndSaveImageToAlbum(imgTextBean.getImgList(), null,
                    new DownListFileInterface() {
                        @Override
                        public void downSuccess() {
                            // The dialog is dismissed and the share, if any, runs before the list
                            // is emptied.
                            downFileSuccess();
                            taskList.clear();
                        }

                        @Override
                        public void downFail() {
                            downFileFail();
                            // On one failure, every task in the batch is cancelled, so no partial
                            // set of images is reported as finished.
                            if (taskList.size() > 0) {
                                for (int i = 0; i < taskList.size(); i++) {
                                    taskList.get(i).cancel(true);
                                }
                                taskList.clear();
                            }
                        }

                        @Override
                        public void downProgress(int progress) {
                            // The value is passed straight to the dialog, on the scale set by
                            // setMax above.
                            myProgressDialog.setProgress(progress);
                        }
                    });
        }
    }

    /**
     * Called when the whole batch is saved; setting hasDownload stops later shares and downloads
     * from fetching the images again.
     */
    private void downFileSuccess() {
        myProgressDialog.dismiss();
        hasDownload = true;
        // downType 1 means the download was started by a share button, so the share it was waiting
        // for runs now; 0 means a plain download, so only a toast is shown.
        if (downType == 1) {
            if (shareFlag == SHARE_FRIENDS) {
                // 分享到微信
                WechatShareManager.ShareContentText shareContentText = (WechatShareManager.ShareContentText)
                        wechatShareManager.getShareContentText(shareDialogText.getText().toString());
                wechatShareManager.shareByWechat(shareContentText, 0);
                // 社交裂变统计
                TrackingEvent.tracking(mContext, Trakings.app_task_user_video_share_wx_q2.getEventId(),
                        shareDialogText.getText().toString(), authToken, TAG, externalIdSource);
            } else {
                // 分享到朋友圈
                getWechatApi();
                // 社交裂变统计
                TrackingEvent.tracking(mContext, Trakings.app_task_user_video_share_wx_pyq2.getEventId(),
                        shareDialogText.getText().toString(), authToken, TAG, externalIdSource);
            }
        } else {
            // A plain download ends with a short toast only.
            ToastUtils.showShort("\u4e0b\u8f7d\u5b8c\u6210");
        }
    }

    /**
     * Only closes the dialog and shows a toast; hasDownload stays false, so the next tap downloads
     * again.
     */
    private void downFileFail() {
        myProgressDialog.dismiss();
        ToastUtils.showShort("\u4e0b\u8f7d\u5931\u8d25");
    }


    /**
     * popup window
     *
     */
    private void showPopupView(View view) {
        // The new popup replaces any earlier reference in mPopupWindow without dismissing it.
        mPopupWindow = new CommonPopuWindow.Builder(MineImageTextActivity.this)
                .setView(view)
                .setWidthAndHeight(AndroidUtil.dip2px(MineImageTextActivity.this, 295), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(0.3f)
                .setAnimationStyle(R.style.popWindow_animation)
                .create();
        // Shown centered over the decor view, 10 px below the middle.
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 10);
    }

    /**
     * Parameters are sent as a JSON body; sign must have been built from the same appid, brand,
     * openid, taskId and timestamp.
     */
    private void getShareText(String authToken, String brand, String taskId, String appid,
                              String openid, long timestamp, String sign, String category) {
        Gson gson = new Gson();
        HashMap<String, String> map = new HashMap<>();
        map.put("brand", brand);
        map.put("taskId", taskId);
        map.put("appid", appid);
        map.put("openid", openid);
        map.put("timestamp", String.valueOf(timestamp));
        map.put("sign", sign);
        map.put("category", category);
        String gsonString = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), gsonString);
        // enqueue runs asynchronously, so taskTitleBeanList is still the old list until onResponse
        // runs.
        ApiService.getApiTaskMgr().getTaskVideoTitle(authToken, body).enqueue(new Callback<ResponseBean<ArrayList<TaskTitleBean>>>() {
            @Override
            public void onResponse(Call<ResponseBean<ArrayList<TaskTitleBean>>> call, Response<ResponseBean<ArrayList<TaskTitleBean>>> response) {
                if (response.body() != null) {
                    // An expired login is handed to loginExpired, and no titles are stored.
                    if ("login::expired".equals(response.body().getCode())) {
                        loginExpired(response.body().getMessage());
                        return;
                    }
                    // A null payload keeps the previous list, so the titles stay as they were.
                    if (response.body().getResponse() != null) {
                        taskTitleBeanList = response.body().getResponse();
                    }
                } else {
                    // Reached only when the response has no body, such as for an error HTTP
                    // status.
                    ToastUtils.showShort("\u83b7\u53d6\u5206\u4eab\u6807\u9898\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                }
            }

            @Override
            public void onFailure(Call<ResponseBean<ArrayList<TaskTitleBean>>> call, Throwable t) {
                // Network or parse failures show a toast and leave the title list unchanged.
                ToastUtils.showShort("\u83b7\u53d6\u5206\u4eab\u6807\u9898\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");
            }
        });
    }

    /**
     * One handler for all views wired in initClickEvent, switched on the view id.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            // 停留时长统计
            endViewTime = System.currentTimeMillis();
            // For example, start 1000 ms and end 4500 ms give 3.5 seconds, so task 12 sends
            // "12_my_video_0_3.5".
            stayViewTime = (endViewTime - startViewTime) / (float) 1000;

            String externalId = taskId + "_my_video_0_" + stayViewTime;
            TrackingEvent.tracking(mContext, Trakings.app_video_mine_end.getEventId(),
                    Trakings.app_video_mine_end.getEventName(), authToken, TAG, externalId);
            finish();
        } else if (v.getId() == R.id.rl_bottom_tab) {
            // 停留时长统计
            endViewTime = System.currentTimeMillis();
            stayViewTime = (endViewTime - startViewTime) / (float) 1000;

            String externalId = taskId + "_my_video_0_" + stayViewTime;
            TrackingEvent.tracking(mContext, Trakings.app_video_mine_end.getEventId(),
                    Trakings.app_video_mine_end.getEventName(), authToken, TAG, externalId);
            // 数据分析
            TrackingEvent.tracking(mContext, Trakings.app_my_video_item_view_data.getEventId(),
                    Trakings.app_my_video_item_view_data.getEventName(), authToken, TAG, "");
            // A stored data-center URL wins; the AppConstants default is used only when the stored
            // one is empty.
            String dataCenter = SPUtils.getInstance().getString("dataCenterUrl");
            String url = TextUtils.isEmpty(dataCenter) ? AppConstants.getDataCenterUrl() : dataCenter;
            String user_token = SPUtils.getInstance().getString("user_token");
            // Each "{String}" becomes "%s" and is filled in order, so a URL with two placeholders
            // gets the token first and then taskId.
            url = String.format(url.replace("%", "%%").replace("{String}", "%s"), user_token, taskId);
            if (TextUtils.isEmpty(url)) {
                ToastUtils.showLong("\u670d\u52a1\u4e0d\u53ef\u7528\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\uff01");
            } else {
                // Navigation only happens when isFastClick returns true; otherwise a toast is
                // shown.
                if (AntiClickUtils.isFastClick()) {
                    ARouter.getInstance().build("/mine/WebActivity")
                            .withString("webTitle", "\u6570\u636e\u4e2d\u5fc3")
                            .withString("webUrl", url)
                            .navigation();
                } else {
                    ToastUtils.showShort("\u70b9\u51fb\u592a\u5feb");
                }
            }
        } else if (v.getId() == R.id.transpond) {
            // 分享按钮
            if (mTranspondLL.getVisibility() == View.INVISIBLE) {
                // The share row toggles between VISIBLE and INVISIBLE, and the share event is
                // tracked only when the row opens.
                mTranspondLL.setVisibility(View.VISIBLE);
                // 社交裂变统计
                TrackingEvent.tracking(mContext, Trakings.app_task_user_video_share.getEventId(),
                        Trakings.app_task_user_video_share.getEventName(), authToken, TAG, externalId);
            } else {
                mTranspondLL.setVisibility(View.INVISIBLE);
            }
        } else if (v.getId() == R.id.wechat_friends) {
            // 分享微信好友
            mTranspondLL.setVisibility(View.INVISIBLE);
            // The row is hidden before the popup opens, so the two never show together.
            showPopUpShareView(SHARE_FRIENDS);
            // 社交裂变统计
            TrackingEvent.tracking(mContext, Trakings.app_task_user_video_share_wx_q.getEventId(),
                    Trakings.app_task_user_video_share_wx_q.getEventName(), authToken, TAG, externalId);
        } else if (v.getId() == R.id.circle_of_friends) {
            // 分享微信朋友圈
            mTranspondLL.setVisibility(View.INVISIBLE);
            showPopUpShareView(SHARE_MOMENTS);
            // 社交裂变统计
            TrackingEvent.tracking(mContext, Trakings.app_task_user_video_share_wx_pyq.getEventId(),
                    Trakings.app_task_user_video_share_wx_pyq.getEventName(), authToken, TAG, externalIdSource);
        } else if (v.getId() == R.id.downloadVideo) {
            // Marks a plain download so that downFileSuccess only shows a toast and does not
            // share.
            downType = 0;
            // 下载图片
            if (hasPermission()) {
                mTranspondLL.setVisibility(View.INVISIBLE);
                // The images are saved once per screen; later taps only show a toast, but the
                // download event is still tracked.
                if (hasDownload) {
                    ToastUtils.showShort("\u56fe\u7247\u5df2\u4e0b\u8f7d");
                } else {
                    downShareFile();
                }
                // 社交裂变统计
                TrackingEvent.tracking(mContext, Trakings.app_task_user_video_download.getEventId(),
                        Trakings.app_task_user_video_download.getEventName(), authToken, TAG, externalIdSource);
            }
        } else if (v.getId() == R.id.rephotograph) {//重拍
            // Flag 1 asks for confirmation with the remaining count; any other flag goes straight
            // to the new shoot.
            if (queryRephotographBean.getShowFlag() == 1) {
                // The notice is built from two string resources with the remaining count placed
                // between them.
                String showText = mContext.getString(R.string.rephotograph_notice_1) + queryRephotographBean.getSurplusNum() + mContext.getString(R.string.rephotograph_notice_2);
                SpannableString spannable = new SpannableString(showText);
                // Bolds and colors the count, assuming it starts at character 5; for example, a
                // count of 12 spans characters 5 to 7.
                spannable.setSpan(new StyleSpan(Typeface.BOLD), 5, String.valueOf(queryRephotographBean.getSurplusNum()).length() + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.end_gradient)), 5, String.valueOf(queryRephotographBean.getSurplusNum()).length() + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ModalDialog dialog = new ModalDialog();
                dialog.setTitle(getString(R.string.is_or_not_rephotograph));
                dialog.setSpannableContent(spannable);
                dialog.setCancelText(getString(R.string.rephotograph));
                dialog.setAgreeText(getString(R.string.cancel));
                dialog.show(getSupportFragmentManager(), "RephotographDialog");

                // Only callback type 0 posts the retry for taskId; the observer on
                // rephotographLiveData in initRephotographData starts the shoot when it emits
                // true.
                dialog.CancelAccountClick(type -> {
                    if (type == 0) {
                        ((FinishedWorksViewModel) viewModel).postVideoRetry(taskId);
                    }
                });
            } else {
                rephotographTask();
            }
        }
    }

    /**
     * 重拍
     */
    private void rephotographTask() {
        // Navigation happens only when isFastClick returns true, so a rejected tap does nothing.
        if (AntiClickUtils.isFastClick()) {
            // The shared childrenMemberTasks list is emptied before the shoot screen opens.
            AppConstants.childrenMemberTasks.clear();
            ARouter.getInstance().build("/task/TaskPhotoActivity")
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

    /**
     * Must run after setContentView so the bound views exist; every listener goes to onClick.
     */
    private void initClickEvent() {
        ivBack.setOnClickListener(this);
        rlBottomTab.setOnClickListener(this);
        mTranspond.setOnClickListener(this);
        mWechatFriends.setOnClickListener(this);
        mCircleOfFriends.setOnClickListener(this);
        mDownloadVideo.setOnClickListener(this);
        mRephotograph.setOnClickListener(this);
    }

    /**
     * 检查权限
     */
    private boolean hasPermission() {
        // Below API 23, permissions are granted at install, so this always returns true.
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> tips = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                tips.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                tips.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            // Each storage permission not yet granted is requested together with the others, using
            // request code 100.
            if (tips.size() != 0) {
                autoTipsDialog.setShowsDialog(true);
                ActivityCompat.requestPermissions(this, tips.toArray(new String[0]), 100);
                //弹框提示用户
                Handler handler = new Handler();
                // After 200 ms, a tip dialog lists the requested permissions, but only while
                // showsDialog is still true.
                handler.postDelayed(() -> {
                    if (autoTipsDialog.getShowsDialog()) {
                        autoTipsDialog.show(getSupportFragmentManager(), "\u6388\u6743\u5f39\u6846\u63d0\u793a");
                        //可提示超过两条以上授权内容
                        autoTipsDialog.setTips(tips);
                    }
                }, 200);
                // Returning false tells the caller to stop; onRequestPermissionsResult starts the
                // download once the result comes back.
                return false;
            }
        }
        // Both permissions are granted, so the caller may go on.
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The tip dialog is closed, and setShowsDialog(false) after this keeps the delayed post
        // from showing it again.
        if (autoTipsDialog.getDialog() != null && autoTipsDialog.getDialog().isShowing()) {
            autoTipsDialog.dismiss();
        }
        //禁止弹框
        autoTipsDialog.setShowsDialog(false);
        // 请求被中断时结果为空
        if (grantResults.length == 0) {
            // An empty result means the request was interrupted, so nothing further happens.
            return;
        }
        // Only the first permission's result is checked; a grant always starts the download,
        // whatever downType was set.
        if (grantResults[0] == 0) {
            downShareFile();//0为允许，-1为拒绝
        } else {
            // On a denial, a popup offers to open the permission settings.
            showPopUpPermissionSettings();
        }
    }

    /**
     * 被拒绝后显示权限设置框
     */
    private void showPopUpPermissionSettings() {
        // Built with mContext and shown through mPopupWindow, replacing any popup reference held
        // before.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pupopview_permission_settings,
                null);
        TextView noSettingsView = view.findViewById(R.id.no_settings);
        AppCompatButton goSettingsButton = view.findViewById(R.id.go_settings);
        noSettingsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                    mPopupWindow = null;
                }
            }
        });
        // Opens the settings screen chosen by AndroidUtil, then closes the popup.
        goSettingsButton.setOnClickListener(v -> {
            AndroidUtil.chooseBrandPermissions(mContext);
            if (mPopupWindow != null && mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
                mPopupWindow = null;
            }
        });
        showPopupSettingsView(view);
    }

    /**
     * popup window
     *
     */
    private void showPopupSettingsView(View view) {
        // Sized and placed the same as the share popup.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        mPopupWindow = new CommonPopuWindow.Builder(mContext)
                .setView(view)
                .setWidthAndHeight(AndroidUtil.dip2px(mContext, 295), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(0.3f)
                .setAnimationStyle(R.style.popWindow_animation)
                .create();
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 10);
    }

    /**
     * While a popup shows, returning false drops every touch, so the screen beneath cannot be
     * tapped and outside taps do not close the popup.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //点击外部区域不会关闭，屏蔽外部区域的点击事件。并且不会在透过弹框点击下方view。
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            //显示弹框时，屏蔽下方的所有事件
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Called from the progress dialog's cancel; every running image task is cancelled with
     * interruption, and the list is emptied.
     */
    @Override
    public void onCancel(View v) {
        if (taskList.size() > 0) {
            for (int i = 0; i < taskList.size(); i++) {
                taskList.get(i).cancel(true);
            }
            taskList.clear();
        }
    }
}
