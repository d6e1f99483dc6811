/*
 * Shows the user's finished (or, when status is 1, to-be-published) task works as a paged list and
 * runs the per-item actions: opening the work, downloading it to the album, republishing,
 * resetting, reshooting, refreshing channel data and sharing through WeChat or other channels.
 * Item clicks store the chosen item in itemBean and checkedPosition, and the view-model result
 * observers registered in loadVideoDatas read those fields later. Downloads first pass through
 * hasPermission, and the pending action is kept in downType so that onRequestPermissionsResult can
 * resume it. Paging state (page, isRefresh, totalFinishedWorks) is shared between the refresh and
 * load-more listeners and the list observer.
 */
package com.renverix.video.ui.works.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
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
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.renverix.video.R;
import com.renverix.video.adapter.works.FinishedWorksAdapter;
import com.renverix.video.app.AppViewModelFactory;
import com.renverix.video.base.BaseFragment;
import com.renverix.video.base.BaseObserver;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.constants.TrackingEvent;
import com.renverix.video.constants.Trakings;
import com.renverix.video.model.ExternalDetail;
import com.renverix.video.model.ExternalInfo;
import com.renverix.video.model.PublishSuccessBean;
import com.renverix.video.model.QueryRephotographBean;
import com.renverix.video.model.RefreshEvent;
import com.renverix.video.model.WorksItemBean;
import com.renverix.video.model.task.ImgTextBean;
import com.renverix.video.model.task.MiniProgramBean;
import com.renverix.video.ui.mine.LoadingDialog;
import com.renverix.video.ui.mine.MineActivity;
import com.renverix.video.ui.mine.ModalDialog;
import com.renverix.video.ui.task.jointask.DownAsyncTask;
import com.renverix.video.ui.task.jointask.DownListFileInterface;
import com.renverix.video.ui.view.AutoTipsDialog;
import com.renverix.video.ui.view.CommonPopuWindow;
import com.renverix.video.ui.works.WorkTaskMoreDialog;
import com.renverix.video.ui.works.viewmodel.FinishedWorksViewModel;
import com.renverix.video.utils.AndroidUtil;
import com.renverix.video.utils.AntiClickUtils;
import com.renverix.video.utils.FileUtil;
import com.renverix.video.utils.MessageEvent;
import com.renverix.video.utils.MyProgressDialog;
import com.renverix.video.utils.SPUtils;
import com.renverix.video.utils.SaveFileUtils;
import com.renverix.video.utils.ThirdPartSdkAuthUtils;
import com.renverix.video.utils.ToastUtils;
import com.renverix.video.utils.WechatShareManager;
import com.renverix.video.utils.XHSShareManager;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class FinishedWorksFragment extends BaseFragment<FinishedWorksViewModel> implements View.OnClickListener {

    /**
     * Sent as the source tag with the tracking event fired after a successful share in publishXhs.
     */
    private static final String TAG = "WorksNewFragment";
    /**
     * Created in initRecycler; its data list is indexed by checkedPosition when single items are
     * replaced after a refresh or reissue.
     */
    FinishedWorksAdapter finishedWorksAdapter;
    @BindView(R.id.recycler_works_finished)
    RecyclerView rcyWorksFinished;
    @BindView(R.id.ll_works_tips)
    LinearLayout llWorksTips;
    @BindView(R.id.ll_works_tips_new)
    LinearLayout llWorksTipsNew;
    @BindView(R.id.tv_publishing_title)
    TextView tvPublishingTitle;
    @BindView(R.id.ll_report_data)
    LinearLayout llReportData;
    @BindView(R.id.bt_report_data)
    Button btReportData;
    @BindView(R.id.finished_works_refresh)
    SmartRefreshLayout finishedWorksRefresh;
    @BindView(R.id.finished_works_default)
    ViewStub fwDefault;
    /**
     * Root of the inflated empty-state stub; null until the stub is inflated, so every use checks
     * it first.
     */
    LinearLayout llMineDefault;

    /**
     * Page mode read from the arguments; only the value "mineWorks" makes loadVideoDatas start
     * loading right away.
     */
    private String type;
    /**
     * Handle of the request currently tied to the loading dialog; dismissing that dialog cancels
     * this request.
     */
    private BaseObserver baseObserver;
    private CommonPopuWindow mPopupSettings;

    /**
     * Set by the stub's inflate listener so that fwDefault.inflate() runs only once, because a
     * ViewStub cannot be inflated a second time.
     */
    private boolean isInflated = false;
    private WorkTaskMoreDialog workTaskMoreDialog;
    /**
     * Item from the most recent item or child click; every later action and result observer acts
     * on this item.
     */
    private WorksItemBean itemBean;
    /**
     * Last rephotograph query answer; rephotographTask reads its surplusNum for ordinary video
     * tasks.
     */
    private QueryRephotographBean queryRephotograph;

    /**
     * JSON text of the reissue detail, kept so that publishVideoNew can run again after the
     * permission result.
     */
    private String reissueParams;
    private String publishTitle;

    private static final String ARG_SHOW_TEXT = "finishedworks";
    /**
     * Next page number to request; the list observer resets it to 1 after a refresh and increments
     * it after each non-null page.
     */
    private int page = 1;
    /**
     * Total item count reported by the view model; load-more stops once the adapter holds this
     * many items.
     */
    private int totalFinishedWorks = 0;

    /**
     * List mode from the STATUS argument; 1 hides the report bar, opens publishing on item click
     * and shows the publishing tips.
     */
    private int status;
    /**
     * Adapter index of itemBean, used to replace that one row when a refreshed item comes back.
     */
    private int checkedPosition;

    private AutoTipsDialog autoTipsDialog;
    private DownAsyncTask downAsyncTask;
    /**
     * Image download tasks of the current multi-image download; the progress dialog's cancel
     * cancels and clears them all.
     */
    private ArrayList<DownAsyncTask> taskList;
    private IWXAPI mWXApi;
    private MyProgressDialog myProgressDialog;
    private WechatShareManager wechatShareManager;

    /**
     * Tells the refreshed-item observer which toast to show: 1 after a data refresh, 2 after a
     * reissue.
     */
    private int operateType;
    /**
     * Action waiting for storage permission: 1 downloads the work, 2 downloads and then publishes
     * the reissue video.
     */
    private int downType;
    /**
     * Set before a page-1 request so that the list observer resets page to 1 and replaces the list
     * instead of appending.
     */
    private boolean isRefresh;
    /**
     * Host cast to MineActivity in onCreate; the publishing count is sent to it when status is 1.
     */
    private MineActivity activity;

    /**
     * Builds the fragment with the page mode stored under ARG_SHOW_TEXT and the list mode stored
     * under STATUS; onCreate reads both back.
     */
    public static FinishedWorksFragment newInstance(String type, int status) {
        FinishedWorksFragment fragment = new FinishedWorksFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SHOW_TEXT, type);
        args.putInt("STATUS", status);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * taskList and publishTitle start non-null, so the cancel listener can call taskList.size()
     * and publishTitle is never null before the first publish.
     */
    public FinishedWorksFragment() {
        taskList = new ArrayList<>();
        publishTitle = "";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model comes from the application-wide factory, not from a ViewModelProvider, so
        // it is created fresh each time this fragment is created.
        viewModel = AppViewModelFactory.getInstance(getActivity().getApplication()).create(FinishedWorksViewModel.class);
        viewModel.injectLifecycleProvider(this);
        wechatShareManager = WechatShareManager.getInstance(getContext());
        if (getArguments() != null) {
            type = getArguments().getString(ARG_SHOW_TEXT);
            status = getArguments().getInt("STATUS");
        }
        // The host is a MineActivity, or MineWorksActivity (status 2, which never reports to it).
        if (getActivity() instanceof MineActivity) {
            activity = (MineActivity) getActivity();
        }
        // Registered here, again whenever the view is recreated, and unregistered in onDestroyView;
        // onGetMessage receives the events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_works_finished;
    }

    @Override
    protected void onViewCreatedInit() {
        isInflated = false;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The empty-state layout stays in a ViewStub until the total count first comes back as
        // zero; this listener records the inflated root.
        fwDefault.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub inflateStub, View inflated) {
                llMineDefault = (LinearLayout) inflated;
                isInflated = true;
            }
        });
        if (getActivity() != null) {
            // Only the status-1 list hides the report bar, and the refresh layout's bottom margin
            // is then removed so the list reaches the bottom; the cast requires a RelativeLayout
            // parent.
            llReportData.setVisibility(status == 1 ? View.GONE : View.VISIBLE);
            if (llReportData.getVisibility() == View.GONE) {
                ViewGroup.LayoutParams layoutParams = finishedWorksRefresh.getLayoutParams();
                ((RelativeLayout.LayoutParams) layoutParams).bottomMargin = 0;
                finishedWorksRefresh.setLayoutParams(layoutParams);
            }
            mWXApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
            mWXApi.registerApp("YOUR_WECHAT_APP_ID");
            myProgressDialog = new MyProgressDialog(getActivity());
            myProgressDialog.setTitle("视频下载");
            myProgressDialog.setMessage("下载视频到本地相册");
            myProgressDialog.setCancelText("取消下载");
            myProgressDialog.setCanceledOnTouchOutside(false);
            myProgressDialog.setCancelable(true);
            // One cancel handler serves both download kinds: it cancels the single video task and
            // every image task, then clears taskList so a later download starts with an empty
            // list.
            myProgressDialog.setOnCancelListener((MyProgressDialog.OnCancelListener) view -> {
                if (myProgressDialog != null && myProgressDialog.isShowing()) {
                    myProgressDialog.dismiss();
                }
                if (downAsyncTask != null) {
                    downAsyncTask.cancel(true);
                }
                if (taskList.size() > 0) {
                    for (int i = 0; i < taskList.size(); i++) {
                        taskList.get(i).cancel(true);
                    }

                    taskList.clear();
                }
            });
        }
        initRecycler();
    }

    /**
     * Sets up the adapter, the click and child-click dispatch, pull-to-refresh and load-more, then
     * starts loading through loadVideoDatas.
     */
    public void initRecycler() {
        finishedWorksAdapter = new FinishedWorksAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyWorksFinished.setLayoutManager(layoutManager);
        rcyWorksFinished.setAdapter(finishedWorksAdapter);
        // With no item animator, notifyItemChanged on a replaced row does not animate.
        rcyWorksFinished.setItemAnimator(null);
        finishedWorksAdapter.setOnItemClickListener(((adapter, view, position) -> {
            itemBean = (WorksItemBean) adapter.getItem(position);
            checkedPosition = position;
            if (itemBean == null) {
                return;
            }
            // Channel-publish taps reach this listener but are intentionally left unhandled here.
            if (view.getId() == R.id.tv_channel_publish) {
                // 渠道发布按钮不在此处理
            } else if (view.getId() == R.id.ll_channel_des) {
                workTaskMoreDialog = new WorkTaskMoreDialog(mContext, true);
                workTaskMoreDialog.showDialog();
            } else if (status == 1) {
                goPublish();
            } else {
                // Continues only when AntiClickUtils.isFastClick returns true, so rapid repeated
                // taps are dropped.
                if (!AntiClickUtils.isFastClick()) {
                    return;
                }
                // Task type 3 holds a list of image URLs, so all of them go to the image-text
                // screen; other types open the video screen with the first URL only.
                if (itemBean.getTaskInfo().getType() == 3) {
                    ImgTextBean imgTextBean = new ImgTextBean();
                    imgTextBean.setImgList((ArrayList<String>) itemBean.getMemberTaskInfo().getFullVideoUrl());
                    imgTextBean.setSubTitle(itemBean.getMemberTaskInfo().getSubTitle());
                    imgTextBean.setTitle(itemBean.getMemberTaskInfo().getTitle());
                    ARouter.getInstance().build("/mine/MineImageTextActivity")
                            .withParcelable("imgTextBean", imgTextBean)
                            .withParcelable("channelTotalData", itemBean.getMemberTaskInfo().getChannelTotalData())
                            .withInt("taskId", itemBean.getTaskInfo().getId())
                            .withInt("memberTaskId", itemBean.getMemberTaskInfo().getId())
                            .withString("taskName", itemBean.getTaskInfo().getName())
                            .navigation(mContext);
                } else {
                    ARouter.getInstance().build("/mine/MineVideoActivity")
                            .withParcelable("channelTotalData", itemBean.getMemberTaskInfo().getChannelTotalData())
                            .withString("fullUserUrl", itemBean.getMemberTaskInfo().getFullVideoUrl().get(0))
                            .withInt("taskId", itemBean.getTaskInfo().getId())
                            .withInt("type", itemBean.getTaskInfo().getType())
                            .withString("title", itemBean.getMemberTaskInfo().getTitle())
                            .withInt("memberTaskId", itemBean.getMemberTaskInfo().getId())
                            .withString("taskName", itemBean.getTaskInfo().getName())
                            .navigation(mContext);
                }
            }
        }));

        finishedWorksAdapter.setOnItemChildClickListener(((adapter, view, position) -> {
            itemBean = (WorksItemBean) adapter.getItem(position);
            checkedPosition = position;
            if (itemBean == null) {
                return;
            }

            // The more button builds its menu from the item's external groups; the menu listener
            // maps groupPosition and childPosition back to one ExternalDetail and dispatches on
            // its numeric type.
            if (view.getId() == R.id.btn_more) {
                workTaskMoreDialog = new WorkTaskMoreDialog(mContext, itemBean.getExternal());
                workTaskMoreDialog.showDialog();
                workTaskMoreDialog.setOnMoreItemClickListener(((groupPosition, childPosition) -> {
                    ExternalInfo externalInfo = itemBean.getExternal().get(groupPosition);
                    ExternalDetail detail = externalInfo.getDetails().get(childPosition);
                    // Types 101 and 205 both launch a WeChat mini program from the detail's JSON,
                    // and do nothing when that JSON is empty.
                    if (101 == detail.getType() || 205 == detail.getType()) {
                        if (!TextUtils.isEmpty(detail.getJsonParams())) {
                            jumpWXLaunchMiniProgram(detail.getJsonParams());
                        }
                    } else if (201 == detail.getType()) {
                        // Type 201 asks the view model for mini-program share data only if WeChat
                        // is installed; the answer arrives in the mini-program observer, which
                        // downloads the cover and shares.
                        if (wechatShareManager.isWeixinAvilible(mContext)) {
                            ((FinishedWorksViewModel) viewModel).getShareToMiniPro(itemBean.getMemberTaskInfo().getId(), 0);
                        } else {
                            ToastUtils.showLong(getString(R.string.sweet_hint_wechat));
                        }
                    } else if (202 == detail.getType()) {
                        // Types 202 and 203 open the same upload screen and differ only in
                        // uploadType 1 or 2.
                        jumpUploadXhsPics(1);
                    } else if (203 == detail.getType()) {
                        jumpUploadXhsPics(2);
                    } else if (204 == detail.getType()) {
                        if (!TextUtils.isEmpty(detail.getJsonParams())) {
                            publishXhs(detail.getJsonParams());
                        }
                    } else if (302 == detail.getType()) {
                        if (!TextUtils.isEmpty(detail.getJsonParams())) {
                            try {
                                JSONObject jsonObject = new JSONObject(detail.getJsonParams());
                                // Type 302 copies the title field of the JSON; optString yields an
                                // empty string when the key is missing, so an empty title is
                                // copied in that case.
                                String videoTitle = jsonObject.optString("title");
                                FileUtil.copyContentToClipboard(videoTitle, mContext);
                                ToastUtils.showShort("复制成功");
                                workTaskMoreDialog.dismissDialog();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (301 == detail.getType()) {
                        // The tips dialog must exist before hasPermission runs, because its
                        // delayed check and onRequestPermissionsResult both use it.
                        if (autoTipsDialog == null) {
                            autoTipsDialog = new AutoTipsDialog();
                        }
                        // Records the pending action so that a granted permission result can
                        // resume the download.
                        downType = 1;
                        if (hasPermission()) {
                            downLoadWork();
                        }
                    } else if (305 == detail.getType()) {
                        ModalDialog dialog = new ModalDialog();
                        // The confirm text is placed in the cancel slot and the cancel text in the
                        // agree slot; the reset runs when the click callback reports 0.
                        dialog.setContent(getString(R.string.task_reset_tip));
                        dialog.setCancelText(getString(R.string.confirm));
                        dialog.setAgreeText(getString(R.string.cancel));
                        dialog.show(getChildFragmentManager(), "TaskResetDialog");
                        dialog.CancelAccountClick(which -> {
                            if (which == 0) {
                                LoadingDialog.getInstance(getActivity()).showDialog("任务重置中，请稍后~");
                                baseObserver = ((FinishedWorksViewModel) viewModel).taskReset(itemBean.getMemberTaskInfo().getId());
                                // Dismissing the loading dialog, for example by back press,
                                // cancels the reset request through its observer.
                                LoadingDialog.getInstance(getActivity()).getDialog().setOnDismissListener(dialogInterface -> {
                                    if (baseObserver != null) {
                                        baseObserver.cancelRequest();
                                    }
                                });
                            }
                        });
                    } else if (303 == detail.getType()) {
                        ((FinishedWorksViewModel) viewModel).taskRedoSurplus(itemBean.getMemberTaskInfo().getId());
                    } else if (304 == detail.getType()) {
                        // 重拍
                        if (AntiClickUtils.isFastClick()) {
                            // This branch runs when isFastClick returns true, the same guard used
                            // elsewhere, and passes activityStatus along for the history screen.
                            ARouter.getInstance()
                                    .build("/work/RephotographHistoryActivity")
                                    .withInt("memberTaskId", itemBean.getMemberTaskInfo().getId())
                                    .withInt("taskId", itemBean.getTaskInfo().getId())
                                    .withInt("activityStatus", (itemBean.getTaskInfo().getActivityStatus()))
                                    .withString("taskName", itemBean.getTaskInfo().getName()).navigation();
                            workTaskMoreDialog.dismissDialog();
                        }
                    } else if (306 == detail.getType()) {
                        goPublish();
                        workTaskMoreDialog.dismissDialog();
                    } else if (307 == detail.getType()) {
                        // The reissue JSON is kept in a field because publishVideoNew may run
                        // again later from the permission callback.
                        reissueParams = detail.getJsonParams();
                        reissueNew();
                        workTaskMoreDialog.dismissDialog();
                    }
                }));
            } else if (view.getId() == R.id.btn_refresh_data) {
                // Refresh and progress taps need no menu; they act on the itemBean and
                // checkedPosition recorded above.
                refreshTaskData();
            } else if (view.getId() == R.id.ll_progress_num) {
                clickProgressNum(view);
            }
        }));
        // A parent WorksFragment refreshes all of its tabs itself; without a parent only this list
        // reloads page 1, with isRefresh set so the observer replaces the data.
        finishedWorksRefresh.setOnRefreshListener(refreshLayout -> {
            // Ends any load-more still in progress so the two indicators do not run together.
            finishedWorksRefresh.finishLoadMore();
            WorksFragment worksFragment = (WorksFragment) getParentFragment();
            if (worksFragment != null) {
                worksFragment.refreshData();
            } else {
                isRefresh = true;
                ((FinishedWorksViewModel) viewModel).getMineWorksVideo(1, status, null);
            }
        });
        finishedWorksRefresh.setOnLoadMoreListener(refreshLayout -> {
            // Stops when the adapter already holds totalFinishedWorks items; the empty lambda
            // return leaves the footer for the observer to settle.
            if (totalFinishedWorks <= finishedWorksAdapter.getItemCount()) {
                return;
            } else {
                isRefresh = false;
                ((FinishedWorksViewModel) viewModel).getMineWorksVideo(page, status, null);
            }
        });
        btReportData.setOnClickListener(this);
        loadVideoDatas();
    }

    /**
     * Chooses the reissue route from the operate field: 2 downloads the video and publishes it
     * locally, 3 opens account management with request code 4, and any other value, including a
     * missing field that optInt reads as 0, asks the server to republish.
     */
    private void reissueNew() {
        if (AntiClickUtils.isFastClick()) {
            try {
                JSONObject object = new JSONObject(reissueParams);
                int operate = object.optInt("operate");
                // Operate 2 writes to storage, so it goes through the same permission gate as
                // downloads, with downType 2 recorded for the callback.
                if (operate == 2) {
                    if (autoTipsDialog == null) {
                        autoTipsDialog = new AutoTipsDialog();
                    }
                    downType = 2;
                    if (hasPermission()) {
                        publishVideoNew();
                    }
                } else if (operate == 3) {
                    ARouter.getInstance().build("/mine/ManagerVideoAccountActivity").navigation((Activity) mContext, 4);
                } else {
                    // operateType 2 makes the refreshed-item observer show the reissue toast once
                    // the item is reloaded.
                    operateType = 2;
                    LoadingDialog.getInstance(getActivity()).showDialog("补发中，请稍后~");
                    baseObserver = viewModel.taskPublishKs(String.valueOf(itemBean.getMemberTaskInfo().getId()));
                    LoadingDialog.getInstance(getActivity()).getDialog().setOnDismissListener(dialogInterface -> {
                        if (baseObserver != null) {
                            baseObserver.cancelRequest();
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Publishes the reissue video from the local file rootPath/id.mp4, downloading it there first
     * when missing; for id "42" the file is 42.mp4.
     */
    private void publishVideoNew() {
        try {
            JSONObject object = new JSONObject(reissueParams);
            String url = object.optString("url");
            String id = object.optString("id");
            // Stored in a field so that the download callback publishes with the same title.
            publishTitle = object.optString("title");
            File videoFile = new File(AppConstants.rootPath + File.separator + id + ".mp4");
            if (videoFile.exists()) {
                // An already downloaded file is published at once and no progress dialog is shown.
                ThirdPartSdkAuthUtils.getInstance(getActivity()).publishIKwai(videoFile.getPath(), publishTitle);
            } else {
                // Title and message are set again because downLoadWork changes them on the shared
                // dialog.
                myProgressDialog.setTitle("视频下载");
                myProgressDialog.setMessage("下载视频到本地相册");
                myProgressDialog.setProgress(0);
                myProgressDialog.show();
                // The task is stored in downAsyncTask so that the dialog's cancel handler can stop
                // it.
                downAsyncTask = SaveFileUtils.downAndSaveVideoToAlbum(url, id, new DownListFileInterface() {
                    @Override
                    public void downSuccess() {
                        if (myProgressDialog != null && myProgressDialog.isShowing()) {
                            myProgressDialog.dismiss();
                        }
                        // Publishes the path computed before the download, so the save is expected
                        // to write exactly rootPath/id.mp4.
                        ThirdPartSdkAuthUtils.getInstance((Activity) mContext).publishIKwai(videoFile.getPath(), publishTitle);
                    }

                    @Override
                    public void downFail() {
                        if (myProgressDialog != null && myProgressDialog.isShowing()) {
                            myProgressDialog.dismiss();
                        }
                        ToastUtils.showShort("下载失败");
                    }

                    @Override
                    public void downProgress(int progress) {
                        myProgressDialog.setProgress(progress);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when the item has no media URL; otherwise opens publishing with the first URL
     * as the output path.
     */
    private void goPublish() {
        if (itemBean.getMemberTaskInfo().getFullVideoUrl().size() > 0) {
            if (!AntiClickUtils.isFastClick()) {
                return;
            }
            // The shared static child-task list is emptied so the publish screen does not see
            // entries left by an earlier task.
            AppConstants.childrenMemberTasks.clear();
            ARouter.getInstance()
                    .build("/task/VideoPublishActivity")
                    .withInt("taskId", itemBean.getTaskInfo().getId())
                    .withInt("memberTaskId", itemBean.getMemberTaskInfo().getId())
                    .withString("taskName", itemBean.getTaskInfo().getName())
                    .withString("outputPath", itemBean.getMemberTaskInfo().getFullVideoUrl().get(0))
                    .withInt("taskType", itemBean.getTaskInfo().getType())
                    .withString("userVideoFirstFrameUrl", "")
                    .navigation();
        }
    }

    /**
     * Saves the chosen work to the album and skips files already on disk; type 3 tasks save every
     * image, other types save one video named after the member task id.
     */
    private void downLoadWork() {
        String memberTaskId = String.valueOf(itemBean.getMemberTaskInfo().getId());
        if (3 == itemBean.getTaskInfo().getType()) {
            if (itemBean.getMemberTaskInfo().getFullVideoUrl() != null && itemBean.getMemberTaskInfo().getFullVideoUrl().size() > 0) {
                ArrayList<String> urls = new ArrayList<>();
                ArrayList<String> ids = new ArrayList<>();

                for (int i = 0; i < itemBean.getMemberTaskInfo().getFullVideoUrl().size(); i++) {
                    // The extension is taken from the last dot of each URL; for member task 42 and
                    // URL .../b.png at index 1 the local name is 42_1.png, and that name becomes
                    // the download id.
                    String type = itemBean.getMemberTaskInfo().getFullVideoUrl().get(i).substring(itemBean.getMemberTaskInfo().getFullVideoUrl().get(i).lastIndexOf("."));
                    if (!new File(AppConstants.rootPath + File.separator + memberTaskId + "_" + i + type).exists()) {
                        urls.add(itemBean.getMemberTaskInfo().getFullVideoUrl().get(i));
                        ids.add(memberTaskId + "_" + i);
                    }
                }

                // When every image already exists locally nothing is downloaded and only the
                // already-downloaded toast is shown.
                if (urls.size() > 0) {
                    myProgressDialog.setTitle("作品下载");
                    myProgressDialog.setMessage("下载图片到本地相册");
                    myProgressDialog.setProgress(0);
                    // The maximum is 100 per image over all images, including ones already saved;
                    // with 3 images the maximum is 300, so with files skipped the bar may stop
                    // short of full.
                    myProgressDialog.setMax(100 * itemBean.getMemberTaskInfo().getFullVideoUrl().size());
                    myProgressDialog.show();
                    // The returned tasks replace taskList so that the progress dialog's cancel can
                    // stop them all.
                    taskList = SaveFileUtils.downAndSaveImageToAlbum(urls, ids, new DownListFileInterface() {
                        @Override
                        public void downSuccess() {
                            ToastUtils.showShort("下载完成");
                            workTaskMoreDialog.dismissDialog();
                            if (myProgressDialog != null && myProgressDialog.isShowing()) {
                                myProgressDialog.dismiss();
                            }
                        }

                        @Override
                        public void downFail() {
                            ToastUtils.showLong("下载作品失败，请点击重试");
                            if (myProgressDialog != null && myProgressDialog.isShowing()) {
                                myProgressDialog.dismiss();
                            }
                        }

                        @Override
                        public void downProgress(int progress) {
                            myProgressDialog.setProgress(progress);
                        }
                    });
                } else {
                    ToastUtils.showLong("作品已下载到相册");
                }
            }
        } else {
            // Video works are recognised by rootPath/<memberTaskId>.mp4, the same name used when
            // they are saved below.
            if (new File(AppConstants.rootPath + File.separator + memberTaskId + ".mp4").exists()) {
                ToastUtils.showLong("作品已下载到相册");
            } else {
                // Without a URL list nothing happens and no message is shown.
                if (itemBean.getMemberTaskInfo().getFullVideoUrl() != null && itemBean.getMemberTaskInfo().getFullVideoUrl().size() > 0) {
                    myProgressDialog.setTitle("作品下载");
                    myProgressDialog.setMessage("下载视频到本地相册");
                    myProgressDialog.setProgress(0);
                    myProgressDialog.show();
                    downAsyncTask = SaveFileUtils.downAndSaveVideoToAlbum(itemBean.getMemberTaskInfo().getFullVideoUrl().get(0), memberTaskId, new DownListFileInterface() {
                        @Override
                        public void downSuccess() {
                            ToastUtils.showShort("下载完成");
                            workTaskMoreDialog.dismissDialog();
                            if (myProgressDialog != null && myProgressDialog.isShowing()) {
                                myProgressDialog.dismiss();
                            }
                        }

                        @Override
                        public void downFail() {
                            if (myProgressDialog != null && myProgressDialog.isShowing()) {
                                myProgressDialog.dismiss();
                            }
                            ToastUtils.showLong("下载作品失败，请点击重试");
                        }

                        @Override
                        public void downProgress(int progress) {
                            myProgressDialog.setProgress(progress);
                        }
                    });
                }
            }
        }
    }

    /**
     * Switches the progress label between the completed count and the completion percentage, then
     * slides the label along the bar to match the completion ratio.
     */
    private void clickProgressNum(View view) {
        itemBean.setProgressClick(!itemBean.isProgressClick());
        LinearLayout inflate = (LinearLayout) view;
        TextView tvProgressNum = view.findViewById(R.id.tv_progress_num);
        // Total participants are completed plus uncompleted tasks; the ratio of completed to this
        // total drives both the percentage and the position.
        int totalNum = itemBean.getTaskInfo().getCompleteNum() + itemBean.getTaskInfo().getUnCompleteTaskNum();
        if (itemBean.isProgressClick()) {
            tvProgressNum.setText(itemBean.getTaskInfo().getCompleteNum() + "人已完成");
        } else {
            // DecimalFormat 0.# keeps at most one decimal: 1 of 3 completed gives 33.333 and shows
            // 33.3%.
            tvProgressNum.setText(new DecimalFormat("0.#").format((float) itemBean.getTaskInfo().getCompleteNum() / totalNum * 100) + "%");
        }
        // Posted so the width is measured after the new text has been laid out.
        inflate.post(() -> {
            int progressWith = finishedWorksAdapter.getProgressWidth();
            int numWith = inflate.getWidth();
            int maxTrans = progressWith - numWith;
            // Centres the label on the completion point: bar 300 px, ratio 0.5, label 60 px gives
            // 150 - 30 = 120.
            int trans = (int) (progressWith * (itemBean.getTaskInfo().getCompleteNum() / Float.valueOf(totalNum)) - numWith / 2.0);
            // The shift is clamped between 0 and bar width minus label width, so with the numbers
            // above the limit is 240 and 120 is kept.
            if (trans > 0) {
                inflate.setTranslationX(Math.min(maxTrans, trans));
            } else {
                inflate.setTranslationX(0);
            }
        });
    }

    /**
     * Asks the server to refresh channel data for the chosen item; the channel-refresh observer
     * then reloads that item and the refreshed-item observer swaps it in.
     */
    private void refreshTaskData() {
        if (AntiClickUtils.isFastClick()) {
            // operateType 1 selects the refresh-success toast in the refreshed-item observer.
            operateType = 1;
            LoadingDialog.getInstance(getActivity()).showDialog("刷新中，请稍后~");
            baseObserver = viewModel.taskChannelDataRefresh(String.valueOf(itemBean.getMemberTaskInfo().getId()));
            LoadingDialog.getInstance(getActivity()).getDialog().setOnDismissListener(dialogInterface -> {
                if (baseObserver != null) {
                    baseObserver.cancelRequest();
                }
            });
        }
    }

    /**
     * Launches a WeChat mini program whose id and path come from the detail JSON; the menu closes
     * only after the request is sent.
     */
    private void jumpWXLaunchMiniProgram(String jsonParams) {
        try {
            JSONObject object = new JSONObject(jsonParams);
            if (wechatShareManager.isWeixinAvilible(mContext)) {
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = object.optString("jumpAppId"); // 填小程序原始id
                req.path = object.optString("jumpPath");   //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                mWXApi.sendReq(req);
                workTaskMoreDialog.dismissDialog();
            } else {
                ToastUtils.showLong(getString(R.string.sweet_hint_wechat));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the upload screen for the chosen task; type is passed through as uploadType and the
     * menu is closed.
     */
    private void jumpUploadXhsPics(int type) {
        ARouter.getInstance().build("/mine/UploadXhsPicsActivity")
                .withInt("taskId", itemBean.getTaskInfo().getId())
                .withString("taskName", itemBean.getTaskInfo().getName())
                .withInt("uploadType", type)
                .navigation();
        workTaskMoreDialog.dismissDialog();
    }

    /**
     * Shares the chosen work through XHSShareManager: type 3 tasks send all URLs as pictures,
     * other types send the first URL as a video with its cover.
     */
    private void publishXhs(String jsonParams) {
        try {
            JSONObject object = new JSONObject(jsonParams);
            // The loading dialog is closed by either share callback; an exception thrown before
            // the share starts leaves it showing.
            LoadingDialog.getInstance(getActivity()).showDialog("小红书分享~");
            String title = object.optString("title");
            String xhsTitle = object.optString("subTitle");
            int taskType = itemBean.getTaskInfo().getType();

            String coverImage = itemBean.getMemberTaskInfo().getFullVideoCoverUrl();
            String userUrl = "";
            ArrayList<String> picList = new ArrayList<>();
            // With an empty URL list the share gets an empty video URL and an empty picture list.
            if (itemBean.getMemberTaskInfo().getFullVideoUrl().size() > 0) {
                if (3 == taskType) {
                    picList = (ArrayList<String>) itemBean.getMemberTaskInfo().getFullVideoUrl();
                } else {
                    userUrl = itemBean.getMemberTaskInfo().getFullVideoUrl().get(0);
                }
            }

            XHSShareManager.getInstance(getActivity()).shareVideo(title, xhsTitle, userUrl, coverImage, picList, new XHSShareManager.OnXHSSareListener() {
                @Override
                public void onSuccess(String response) {
                    LoadingDialog.getInstance(getActivity()).dismissDialog();
                    ToastUtils.showLong("发布成功");
                    workTaskMoreDialog.dismissDialog();
                    // The tracking event carries the stored user token, this fragment's tag and
                    // the task id.
                    TrackingEvent.tracking(mContext, Trakings.app_task_share_xhs.getEventId(), Trakings.app_task_share_xhs.getEventName(), SPUtils.getInstance().getString("user_token"), TAG, String.valueOf(itemBean.getTaskInfo().getId()));
                }

                @Override
                public void onFail(String msg) {
                    LoadingDialog.getInstance(getActivity()).dismissDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the user to bind the channel at the adapter's channel position; ids 2, 5 and 7 get a
     * channel name in the text, other ids get an empty name.
     */
    private void bindKSChannel() {
        int channelId = itemBean.getMemberTaskInfo().getPublishList().get(finishedWorksAdapter.getChannelPosition()).getChannelId();
        String channelName = "";
        if (channelId == 2) {
            channelName = "抖音";
        } else if (channelId == 5) {
            channelName = "快手";
        } else if (channelId == 7) {
            channelName = "小红书";
        } else {
            channelName = "";
        }
        ModalDialog dialog = new ModalDialog();
        dialog.setContent("您还没有绑定" + channelName + "渠道，请先绑定");
        dialog.setCancelImg(true);
        dialog.setAgreeText("去绑定");
        dialog.show(((FragmentActivity) mContext).getSupportFragmentManager(), "CancelAccountDialog");
        dialog.CancelAccountClick(which -> {
            // Only the callback value 1, the bind button, opens account management, with request
            // code 4 as in reissueNew.
            if (which == 1) {
                ARouter.getInstance().build("/mine/ManagerVideoAccountActivity").navigation(((Activity) mContext), 4);
            }
        });
    }

    /**
     * Reloads page 1 from the top; the null check skips the call before the views are bound, and
     * the status-1 list also requests the publishing title.
     */
    public void refreshData() {
        if (rcyWorksFinished != null) {
            rcyWorksFinished.scrollToPosition(0);
            isRefresh = true;
            viewModel.getMineWorksVideo(1, status, null);
            if (status == 1) {
                viewModel.getPublishTitle();
            }
        }
    }

    /**
     * Starts the first load for the mineWorks page and registers every view-model observer; all
     * observers use the fragment's view lifecycle owner.
     */
    private void loadVideoDatas() {
        if ("mineWorks".equals(type)) {
            refreshData();
        }
        ((FinishedWorksViewModel) viewModel).publishingTitleLiveData.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (status == 1) {
                    if (TextUtils.isEmpty(s)) {
                        llWorksTips.setVisibility(View.VISIBLE);
                        llWorksTipsNew.setVisibility(View.GONE);
                    } else {
                        llWorksTipsNew.setVisibility(View.VISIBLE);
                        llWorksTips.setVisibility(View.GONE);
                        tvPublishingTitle.setText("2." + s);
                    }
                } else {
                    llWorksTips.setVisibility(View.GONE);
                    llWorksTipsNew.setVisibility(View.GONE);
                }
            }
        });

        ((FinishedWorksViewModel) viewModel).worksItemLiveData.observe(getViewLifecycleOwner(), worksItemBeans -> {
            // Paging trace: a refresh requests page 1, replaces the data and leaves page at 2; the
            // next load-more requests page 2, appends and leaves page at 3.
            if (worksItemBeans != null) {
                if (isRefresh) {
                    isRefresh = false;
                    page = 1;
                }
                // Page 1 replaces the data and re-enables load-more only if the page has items,
                // which also clears an earlier no-more-data state.
                if (page == 1) {
                    finishedWorksRefresh.finishRefresh(true);
                    finishedWorksAdapter.setNewData(worksItemBeans);
                    if (worksItemBeans.size() > 0) {
                        finishedWorksRefresh.setEnableLoadMore(true);
                        finishedWorksRefresh.finishLoadMore();
                        finishedWorksRefresh.setNoMoreData(false);
                    } else {
                        finishedWorksRefresh.setEnableLoadMore(false);
                    }
                } else {
                    finishedWorksAdapter.addData(worksItemBeans);
                    if (finishedWorksAdapter.getData().size() < totalFinishedWorks) {
                        finishedWorksRefresh.finishLoadMore();
                    }
                }
                // Checked after both paths, so a first page that already holds the total shows the
                // no-more-data footer at once.
                if (finishedWorksAdapter.getData().size() >= totalFinishedWorks) {
                    finishedWorksRefresh.finishLoadMoreWithNoMoreData();
                }
                page++;
            } else {
                finishedWorksRefresh.finishRefresh(false);
                finishedWorksRefresh.finishLoadMore(false);
            }
        });

        ((FinishedWorksViewModel) viewModel).getTotalFinishedMutableLiveData().observe(getViewLifecycleOwner(), integer -> {
            // The stored total limits load-more; a total of zero hides the list and shows the
            // empty layout, inflating the stub only the first time.
            totalFinishedWorks = integer;
            if (integer == 0) {
                rcyWorksFinished.setVisibility(View.GONE);
                if (!isInflated) {
                    fwDefault.inflate();
                }
                if (llMineDefault != null) {
                    llMineDefault.setVisibility(View.VISIBLE);
                }
            } else {
                if (llMineDefault != null) {
                    llMineDefault.setVisibility(View.GONE);
                }
                rcyWorksFinished.setVisibility(View.VISIBLE);
            }
            // Only the status-1 list reports its count to the host activity.
            if (activity != null && status == 1) {
                activity.showPublishingWorksNum(integer);
            }
        });
        ((FinishedWorksViewModel) viewModel).getMiniProgramBeanMutableLiveData().observe(getViewLifecycleOwner(), miniProgramBean -> {
            if (miniProgramBean != null) {
                downLoadImg(miniProgramBean);
            }
        });

        ((FinishedWorksViewModel) viewModel).taskChannelDataRefreshLiveData.observe(getViewLifecycleOwner(), aBoolean -> {
            // A successful channel refresh reloads only the checked item by its member task id; on
            // failure the loading dialog is closed here, since no reload follows.
            if (aBoolean) {
                ((FinishedWorksViewModel) viewModel).getMineWorksVideo(1, status, finishedWorksAdapter.getData().get(checkedPosition).getMemberTaskInfo().getId());
            } else {
                LoadingDialog.getInstance(getActivity()).getDialog().dismiss();
            }
        });
        ((FinishedWorksViewModel) viewModel).refreshItemMutableLiveData.observe(getViewLifecycleOwner(), worksItemBean -> {
            // The loading dialog closes on every result, but the row is replaced only for a
            // non-null item, at checkedPosition as recorded at click time.
            LoadingDialog.getInstance(getActivity()).getDialog().dismiss();
            if (worksItemBean != null) {
                if (operateType == 1) {
                    ToastUtils.showLong("刷新成功");
                } else if (operateType == 2) {
                    ToastUtils.showLong("补发成功");
                }
                finishedWorksAdapter.getData().set(checkedPosition, worksItemBean);
                finishedWorksAdapter.notifyItemChanged(checkedPosition);
            }
        });

        ((FinishedWorksViewModel) viewModel).taskPublishKsLiveData.observe(getViewLifecycleOwner(), aBoolean -> {
            // A successful server reissue reloads the checked item the same way as a channel
            // refresh; a failure only closes the loading dialog.
            if (aBoolean) {
                ((FinishedWorksViewModel) viewModel).getMineWorksVideo(1, status, finishedWorksAdapter.getData().get(checkedPosition).getMemberTaskInfo().getId());
            } else {
                LoadingDialog.getInstance(getActivity()).getDialog().dismiss();
            }
        });

        ((FinishedWorksViewModel) viewModel).errorLiveData.observe(getViewLifecycleOwner(), errorEntity -> {
            // Every error from the view model opens the bind-channel prompt for the adapter's
            // current channel position.
            bindKSChannel();
        });

        ((FinishedWorksViewModel) viewModel).taskResetLiveData.observe(getViewLifecycleOwner(), aBoolean -> {
            // On a successful reset the menu is closed and a MessageEvent holding a
            // PublishSuccessBean with member task id 1 is posted to other subscribers.
            LoadingDialog.getInstance(getActivity()).getDialog().dismiss();
            if (aBoolean) {
                ToastUtils.showLong("重置任务成功");
                if (workTaskMoreDialog != null) {
                    workTaskMoreDialog.dismissDialog();
                }
                PublishSuccessBean successBean = new PublishSuccessBean();
                successBean.setMemberTaskId(1);
                EventBus.getDefault().post(new MessageEvent(successBean));
            }
        });

        ((FinishedWorksViewModel) viewModel).queryRephotographLiveData.observe(getViewLifecycleOwner(), queryRephotographBean -> {
            queryRephotograph = queryRephotographBean;
            if (queryRephotographBean != null) {
                // showFlag 1 asks for confirmation and shows the remaining count, 2 starts the
                // reshoot at once, 3 only reports that no reshoot is allowed; other values do
                // nothing.
                switch (queryRephotographBean.getShowFlag()) {
                    case 1:
                        String notice = mContext.getString(R.string.rephotograph_notice_1) + queryRephotograph.getSurplusNum() + mContext.getString(R.string.rephotograph_notice_2);
                        SpannableString spannableString = new SpannableString(notice);
                        // Bold and colour cover the characters starting at index 5, as many as the
                        // count has digits, so a count of 12 styles indices 5 and 6; this relies
                        // on the first notice string being five characters long.
                        spannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 5, 5 + String.valueOf(queryRephotograph.getSurplusNum()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.end_gradient)), 5, 5 + String.valueOf(queryRephotograph.getSurplusNum()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ModalDialog dialog = new ModalDialog();
                        dialog.setTitle(getString(R.string.is_or_not_rephotograph));
                        dialog.setSpannableContent(spannableString);
                        dialog.setCancelText(getString(R.string.rephotograph));
                        dialog.setAgreeText(getString(R.string.cancel));
                        dialog.show(getChildFragmentManager(), "RephotographDialog");
                        dialog.CancelAccountClick(which -> {
                            // The retry request is sent when the callback reports 0, which is the
                            // slot that holds the reshoot text.
                            if (which == 0) {
                                ((FinishedWorksViewModel) viewModel).postVideoRetry(itemBean.getTaskInfo().getId());
                            }
                        });
                        break;
                    case 2:
                        rephotographTask();
                        break;
                    case 3:
                        ToastUtils.showLong("任务不可重拍，剩余次数为" + queryRephotograph.getSurplusNum());
                        break;
                }
            }
        });

        ((FinishedWorksViewModel) viewModel).rephotographLiveData.observe(getViewLifecycleOwner(), aBoolean -> {
            // After a successful retry the item is reloaded and the reshoot screen opens; a false
            // result does nothing.
            if (aBoolean) {
                ((FinishedWorksViewModel) viewModel).getMineWorksVideo(1, status, itemBean.getMemberTaskInfo().getId());
                rephotographTask();
            }
        });
    }

    /**
     * Opens the capture screen matching the task type: type 3 opens photo capture, type 4 opens
     * creation, other types open the description screen with the remaining count from
     * queryRephotograph.
     */
    private void rephotographTask() {
        if (workTaskMoreDialog != null) {
            workTaskMoreDialog.dismissDialog();
        }
        // Cleared for the same reason as in goPublish, before a new capture flow starts.
        AppConstants.childrenMemberTasks.clear();
        if (itemBean.getTaskInfo().getType() == 3) {
            ARouter.getInstance()
                    .build("/task/TaskPhotoActivity")
                    .withInt("memberTaskId", itemBean.getMemberTaskInfo().getId())
                    .withInt("taskId", itemBean.getTaskInfo().getId())
                    .withString("taskName", itemBean.getTaskInfo().getName())
                    .navigation();
        } else if (itemBean.getTaskInfo().getType() == 4) {
            ARouter.getInstance()
                    .build("/aitask/CreateTaskActivity")
                    .withInt("memberTaskId", itemBean.getMemberTaskInfo().getId())
                    .withInt("taskId", itemBean.getTaskInfo().getId())
                    .withString("taskName", itemBean.getTaskInfo().getName())
                    .navigation();
        } else {
            ARouter.getInstance()
                    .build("/task/TaskDescriptionActivity")
                    .withInt("surplusNum", queryRephotograph.getSurplusNum())
                    .withInt("memberTaskId", itemBean.getMemberTaskInfo().getId())
                    .withInt("taskId", itemBean.getTaskInfo().getId())
                    .withString("taskName", itemBean.getTaskInfo().getName())
                    .navigation();
        }
    }

    /**
     * Downloads the mini program cover into the WxImgCache folder and shares the mini program with
     * the first saved path; nothing is shared when no path comes back.
     */
    public void downLoadImg(MiniProgramBean miniProgramBean) {
        String cacheDir = AppConstants.zex_cache_material_dir + "WxImgCache";
        new DownAsyncTask(cacheDir, ".jpg", new DownAsyncTask.OnAnsyTaskDownCallback() {
            @Override
            public void onCallback(List<String> downPath) {
                if (downPath != null && downPath.size() > 0) {
                    workTaskMoreDialog.dismissDialog();
                    wechatShareManager.shareMiniProgram(miniProgramBean, downPath.get(0), 0);
                }
            }

            // Download progress is not shown for this small cover image.
            @Override
            public void onCallbackProgress(int position) {

            }
        }, 1).execute(miniProgramBean.getCoverImgSrc());
    }

    /**
     * 6.0权限检测回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The tips dialog exists only when a download or publish has been requested, so results
        // without a pending action are ignored.
        if (autoTipsDialog != null) {
            // Clearing the flag stops the tips that hasPermission schedules 200 ms later from
            // opening if the result arrives first.
            autoTipsDialog.setShowsDialog(false);
            if (autoTipsDialog.getDialog() != null && autoTipsDialog.getDialog().isShowing()) {
                autoTipsDialog.dismiss();
            }
            if (grantResults.length == 0) {
                return;
            }
            // Only the first result is checked, and it resumes the action recorded in downType; a
            // denial opens the popup that leads to system settings.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (downType == 2) {
                    publishVideoNew();
                } else if (downType == 1) {
                    downLoadWork();
                }
                if (mPopupSettings != null && mPopupSettings.isShowing()) {
                    mPopupSettings.dismiss();
                    mPopupSettings = null;
                }
            } else {
                showPopUpPermissionSettings();
            }
        }
    }

    /**
     * Handles the two buttons of the settings popup and the report button; the report action is
     * delegated to the parent WorksFragment.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.no_settings) {
            if (mPopupSettings != null && mPopupSettings.isShowing()) {
                mPopupSettings.dismiss();
                mPopupSettings = null;
            }
        } else if (view.getId() == R.id.go_settings) {
            // Opens the permission settings page for the device brand and closes the popup.
            AndroidUtil.chooseBrandPermissions(getActivity());
            if (mPopupSettings != null && mPopupSettings.isShowing()) {
                mPopupSettings.dismiss();
                mPopupSettings = null;
            }
        } else if (view.getId() == R.id.bt_report_data) {
            if (!AntiClickUtils.isFastClick()) {
                return;
            }
            WorksFragment worksFragment = (WorksFragment) getParentFragment();
            if (worksFragment != null) {
                worksFragment.reportData();
            }
        }
    }

    /**
     * Returns true when storage access can be used now; otherwise requests the missing permissions
     * with code 1001, schedules the tips dialog and returns false.
     */
    private boolean hasPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionList = new ArrayList<>();
            // Each permission is checked on its own so the request and the tips list only the ones
            // still missing.
            if (ActivityCompat.checkSelfPermission((Activity) mContext, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission((Activity) mContext, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            if (permissionList.size() != 0) {
                autoTipsDialog.setShowsDialog(true);
                ActivityCompat.requestPermissions((Activity) mContext, permissionList.toArray(new String[0]), 1001);
                // The tips open 200 ms later, and only if the permission result has not already
                // cleared the flag.
                new Handler().postDelayed(() -> {
                    if (autoTipsDialog.getShowsDialog()) {
                        autoTipsDialog.show(((FragmentActivity) mContext).getSupportFragmentManager(), "授权弹框提示");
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

    /**
     * 打开设置页面授权 Popwindow
     */
    private void showPopUpPermissionSettings() {
        // Inflated without a parent because the view becomes the content of a popup window.
        @SuppressLint("InflateParams") View bottomView = LayoutInflater.from(mContext).inflate(R.layout.pupopview_permission_settings, null);

        TextView noSettings = (TextView) bottomView.findViewById(R.id.no_settings);
        AppCompatButton goSettings = (AppCompatButton) bottomView.findViewById(R.id.go_settings);
        noSettings.setOnClickListener(this::onClick);
        goSettings.setOnClickListener(this::onClick);

        showPopupView(bottomView);
    }

    /**
     * Shows the popup 295 dp wide, dims the window behind it to 0.3, and centres it on the decor
     * view 10 px below centre.
     */
    private void showPopupView(View contentView) {
        mPopupSettings = new CommonPopuWindow.Builder(mContext)
                .setView(contentView)
                .setWidthAndHeight(AndroidUtil.dip2px(mContext, 295), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(0.3f)
                .setAnimationStyle(R.style.popWindow_animation)
                .create();
        mPopupSettings.showAtLocation(((FragmentActivity) mContext).getWindow().getDecorView(), Gravity.CENTER, 0, 10);
    }

    /**
     * Sticky, so an event posted before registration is still delivered; it runs on the posting
     * thread, hence the switch to the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onGetMessage(MessageEvent message) {
        if ((message.getMessageCode() instanceof RefreshEvent) && getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                String refreshTyep = ((RefreshEvent) message.getMessageCode()).getRefreshTyep();
                // Only the status-2 list reloads, and only for the finishWorks refresh type,
                // replacing its data from page 1.
                if (status == 2 && "finishWorks".equals(refreshTyep)) {
                    isRefresh = true;
                    ((FinishedWorksViewModel) viewModel).getMineWorksVideo(1, status, null);
                }
            });
        }

        // Removes the current sticky MessageEvent whatever its type, so it is not delivered again
        // on the next registration.
        MessageEvent messageEvent = EventBus.getDefault().getStickyEvent(MessageEvent.class);
        if (messageEvent != null) {
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }
    }

    /**
     * Unregisters from EventBus when the view is destroyed, so events stop reaching this fragment
     * while it has no view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Left empty; this fragment loads its data through loadVideoDatas and refreshData.
     */
    @Override
    protected void hideLoad() {

    }

    /**
     * Left empty for the same reason; loading starts from initRecycler rather than lazily.
     */
    @Override
    protected void lazyLoad() {

    }
}
