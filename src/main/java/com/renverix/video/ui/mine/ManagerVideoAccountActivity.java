/*
 * Shows the user's video channels and drives binding and unbinding of each one; the view model
 * makes the requests and publishes results through LiveData that this activity observes. A
 * list-button click goes to onClick, which picks a bind route by channel code, and the matching
 * observer in initObserve reacts, usually by calling queryChannels so the list and notice refresh.
 * Outside routes also lead back to queryChannels or authDyCheck: the auth broadcast, a launch of
 * another app by scheme, routed screens returning with request code 1010, and web view logins. The
 * fields channelId, checkChannelCode, needSearch, dyAuth, reTryTimes and baseObserver carry
 * context from a click to later results and to onResume. One shared LoadingDialog is reused with
 * changing tips, and its dismiss listener cancels whatever request baseObserver holds at that
 * moment.
 */
package com.renverix.video.ui.mine;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renverix.video.R;
import com.renverix.video.adapter.VideoAccountAdapter;
import com.renverix.video.app.AppViewModelFactory;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.base.BaseObserver;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.constants.TrackingEvent;
import com.renverix.video.constants.Trakings;
import com.renverix.video.model.BindChannelBean;
import com.renverix.video.model.StopWebViewEvent;
import com.renverix.video.model.mine.TiktokResultBean;
import com.renverix.video.ui.mine.dialog.MessageDialog;
import com.renverix.video.ui.mine.viewmodel.VideoAccountViewModel;
import com.renverix.video.ui.task.jointask.DownAsyncTask;
import com.renverix.video.ui.view.BottomListDialog;
import com.renverix.video.ui.view.RedNoteWebView;
import com.renverix.video.ui.view.TiktokWebView;
import com.renverix.video.utils.AntiClickUtils;
import com.renverix.video.utils.ExMultipartBody;
import com.renverix.video.utils.MessageEvent;
import com.renverix.video.utils.SPUtils;
import com.renverix.video.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives list-button callbacks from VideoAccountAdapter and the confirm callback from
 * EnSureBindDialog. All the state below is touched only from main-thread callbacks: LiveData
 * observers, click listeners, the broadcast receiver and Handler posts made on the main thread.
 */
public class ManagerVideoAccountActivity extends BaseActivity<VideoAccountViewModel> implements VideoAccountAdapter.OnBtnClickListener
        , EnSureBindDialog.EnsureBindListener {
    private VideoAccountAdapter videoAccountAdapter;
    @BindView(R.id.rcy_account)
    RecyclerView rcyAccount;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.account_refresh)
    SmartRefreshLayout accountRefresh;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.manager_web_view)
    TiktokWebView webView;
    @BindView(R.id.rednote_web_view)
    RedNoteWebView redNoteWebView;
    /**
     * Read once when the activity is constructed; a token stored later is not seen here. It is
     * used only as an argument to the click tracking call in onClick.
     */
    private final String authToken = SPUtils.getInstance().getString("user_token");
    private BaseObserver baseObserver;
    /**
     * Set by the web view success callback, then given its avatar URL and behavior type before
     * being sent by videoPlayConfirm. That method assumes this has already been assigned.
     */
    private TiktokResultBean tiktokResult;
    /**
     * 绑定的渠道id
     */
    public int channelId;
    private static final String TAG = "ManagerVideoAccountActivity";
    /**
     * Code of the channel last clicked for binding, or last confirmed for unbinding. It decides
     * whether cookies are cleared and which web view runs checkLogin in onResume. Starting empty,
     * it matches neither branch until a click sets it.
     */
    private String checkChannelCode = "";
    /**
     * 绑定 小红书,抖音后看是否绑定成功
     */
    private boolean needSearch, dyAuth;
    private MessageDialog messageDialog;
    /**
     * Counts authDyCheck polls. The redbook click and the "775" result reset it to 1, and onResume
     * polls only while it is exactly 1.
     */
    private int reTryTimes;
    boolean searchAccount;

    /**
     * viewModel must be assigned before the init methods run, because initRecyclerView starts a
     * query right away and initObserve subscribes to the view model's LiveData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_video_account);
        ARouter.getInstance().inject(this);
        searchAccount = getIntent().getBooleanExtra("searchAccount", false);
        viewModel = AppViewModelFactory.getInstance(getApplication()).create(VideoAccountViewModel.class);
        viewModel.injectLifecycleProvider(this);
        initRecyclerView();
        initClickEvent();
        initObserve();
    }

    /**
     * Besides setting up the list, this registers the auth broadcast receiver and starts the first
     * channel query. RECEIVER_NOT_EXPORTED means other apps cannot deliver this action. onDestroy
     * unregisters the receiver, so the two must stay paired.
     */
    private void initRecyclerView() {
        tvHeadTitle.setText(getResources().getString(R.string.video_mgr));
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.renverix.video.OnDouYinAuthResp");
        ContextCompat.registerReceiver(this, douYinAuthoReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        // Pull-to-refresh only re-queries. The list observer below ends the spinner with
        // finishRefresh(true) or finishRefresh(false).
        accountRefresh.setOnRefreshListener(refreshLayout -> viewModel.queryChannels());

        videoAccountAdapter = new VideoAccountAdapter();
        videoAccountAdapter.setOnBtnClickListener(this);
        rcyAccount.setLayoutManager(new LinearLayoutManager(mContext));
        rcyAccount.setAdapter(videoAccountAdapter);
        // The dialog is shown before the first query, and the list observer dismisses it on every
        // emission, whether the list is empty or not.
        LoadingDialog.getInstance(this).showDialog("加载中~，请稍后");
        viewModel.queryChannels();
        viewModel.getBindChannelBeansMutableLiveData().observe(this, listBindChannelBeans -> {
            LoadingDialog.getInstance(ManagerVideoAccountActivity.this).dismissDialog();
            if (listBindChannelBeans != null && !listBindChannelBeans.isEmpty()) {
                accountRefresh.finishRefresh(true);
                // Collects required channels that are not yet bound. For example, required unbound
                // channels A and B give "【A】 【B】"; only entries after the first get a leading
                // space.
                String app = "";
                for (BindChannelBean item : listBindChannelBeans) {
                    if (item.getIsRequired() == 1 && !item.isBind()) {
                        if (TextUtils.isEmpty(app)) {
                            app += "【" + item.getChannelName() + "】";
                        } else {
                            app += " 【" + item.getChannelName() + "】";
                        }
                    }
                }
                if (!TextUtils.isEmpty(app)) {
                    tvNotice.setVisibility(View.VISIBLE);
                    tvNotice.setText(String.format(getResources().getString(R.string.notice), app));
                } else {
                    tvNotice.setVisibility(View.GONE);
                }
                // The adapter contents are replaced only when a non-empty list arrives. A null or
                // empty result keeps the old rows and reports a failed refresh.
                videoAccountAdapter.clear();
                videoAccountAdapter.addAll(listBindChannelBeans);
                videoAccountAdapter.notifyDataSetChanged();
                // Clearing needSearch stops onResume from querying again once a usable list has
                // come back.
                needSearch = false;
            } else {
                accountRefresh.finishRefresh(false);
            }
            if (searchAccount) {
                LoadingDialog.getInstance(this).setTips("授权查询中~,请稍后");
                LoadingDialog.getInstance(this).setCancelable(false);
                if (null != viewModel) {
                    viewModel.authDyCheck();
                }
            }
        });
    }

    private void initObserve() {
        // Any third-party auth result is treated as success. It then checks the binding of
        // channelId without forcing, and a forced check can follow through the force-bind
        // observer.
        viewModel.getThirdPartyAuthResBeanLiveData().observe(this, thirdPartyAuthResBean -> {
            ToastUtils.showLong("授权成功");
            viewModel.checkBindChannel(channelId, "false");
        });

        // After a successful unbind of the trill channel, open web views are told through EventBus
        // to stop, and that host's cookies are cleared so the next bind starts logged out. A false
        // result leaves the screen as it is.
        viewModel.getOnUnbindLiveData().observe(this, aBoolean -> {
            if (aBoolean) {
                if ("trill".equals(checkChannelCode)) {
                    // 清空Webview cookies
                    StopWebViewEvent stopWebViewEvent = new StopWebViewEvent();
                    stopWebViewEvent.setUrl(AppConstants.tiktokHost);
                    EventBus.getDefault().post(new MessageEvent<>(stopWebViewEvent));

                    clearCookiesForDomain(AppConstants.tiktokHost);
                }
                LoadingDialog.getInstance(this).setTips("加载中~，请稍后");
                viewModel.queryChannels();
            }
        });

        // Keys are tested in order. "500" repeats the check with force set to "true". "2001" shows
        // EnSureBindDialog with the map's value as its message, and confirming it leads to
        // onEnsureBindConfirm. Any other map only re-queries.
        viewModel.getForceBindChannel().observe(this, map -> {
            if (map.containsKey("500")) {
                viewModel.checkBindChannel(channelId, "true");
            } else if (map.containsKey("2001")) {
                LoadingDialog.getInstance(this).dismissDialog();
                new EnSureBindDialog(mContext, map.get("2001")).show(getSupportFragmentManager(), "EnSureBindDialog");
            } else {
                LoadingDialog.getInstance(this).setTips("加载中~，请稍后");
                viewModel.queryChannels();
            }
        });

        viewModel.qrCodeLiveData.observe(this, xhsQrCodeBean -> {
            if (null != xhsQrCodeBean) {
                // Operation type 1 means another app must be opened through the returned Android
                // scheme; any other type is settled by re-querying at once.
                if (xhsQrCodeBean.getOperationType() == 1) {
                    if (!TextUtils.isEmpty(xhsQrCodeBean.getAndroidScheme())) {
                        try {
                            // needSearch is set before startActivity so that onResume re-queries
                            // on return. It does so only if reTryTimes is 1, which the redbook
                            // click sets. If no app can handle the scheme, startActivity throws,
                            // and the catch shows the install hint.
                            needSearch = true;
                            Intent intent = new Intent();
                            intent.setData(Uri.parse(xhsQrCodeBean.getAndroidScheme()));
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
                } else {
                    viewModel.queryChannels();
                }
            } else {
                LoadingDialog.getInstance(ManagerVideoAccountActivity.this).dismissDialog();
                ToastUtils.showLong("未获取到绑定信息");
            }
        });

        // A non-zero operation type opens the auth page through a fixed scheme prefix with the
        // returned URL appended. A zero type re-queries, and a null result clears dyAuth.
        viewModel.dyAutoLiveData.observe(this, data -> {
            if (null != data) {
                if (data.getOperationType() != 0) {
                    if (!TextUtils.isEmpty(data.getQrcode_index_url_scheme())) {
                        try {
                            Intent intent = new Intent();
                            intent.setData(Uri.parse("snssdk1128://webview?url="+data.getQrcode_index_url_scheme()));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            // dyAuth, together with the "searchAccount" flag and the time saved to
                            // preferences, marks that an auth check is pending after returning to
                            // this app. An empty URL still sets dyAuth, so onResume polls anyway.
                            dyAuth = true;
                            SPUtils.getInstance().put("searchAccount", true);
                            SPUtils.getInstance().put("searchAccountTime", System.currentTimeMillis());
                        } catch (Exception e) {
                            LoadingDialog.getInstance(ManagerVideoAccountActivity.this).dismissDialog();
                            e.printStackTrace();
                            ToastUtils.showLong(getString(R.string.install_hint_tiktok));
                        }
                    } else {
                        ToastUtils.showLong("抖音授权地址为空，请重新绑定");
                        LoadingDialog.getInstance(ManagerVideoAccountActivity.this).dismissDialog();
                        dyAuth = true;
                    }
                } else {
                    viewModel.queryChannels();
                }
            } else {
                dyAuth = false;
                LoadingDialog.getInstance(ManagerVideoAccountActivity.this).dismissDialog();
            }
        });

        viewModel.dyCheckLiveData.observe(this, data -> {
            // Every result clears the pending-auth flags so that onResume does not start another
            // poll on top of this one.
            searchAccount = false;
            SPUtils.getInstance().put("searchAccount", false);
            dyAuth = false;
            if (data != null) {
                if (2 == data.getStatus()) {//1.未授权，2.处理中，3.已授权，4.已取消，5.已过期，10需要验证码
                    // reTryTimes starts at 1, so it goes 2, 3 up to 13 while re-polling every 5
                    // seconds. That allows 12 re-polls, about a minute. The 14th "in progress"
                    // status stops polling and shows the server message or a fallback toast.
                    reTryTimes += 1;
                    if (reTryTimes <= 13) {
                        // The Handler is built on the main thread because observers run there, so
                        // the delayed poll also runs on the main thread.
                        new Handler().postDelayed(() -> {
                            if (null != viewModel) {
                                viewModel.authDyCheck();
                            }
                        }, 5000);
                    } else {
                        if (!TextUtils.isEmpty(data.getMsg())) {
                            ToastUtils.showLong(data.getMsg());
                        } else {
                            ToastUtils.showLong("未查询到授权信息,请重新绑定");
                        }
                        LoadingDialog.getInstance(ManagerVideoAccountActivity.this).dismissDialog();
                    }
                } else {
                    LoadingDialog.getInstance(ManagerVideoAccountActivity.this).dismissDialog();
                    // Authorized: the loading dialog was just dismissed, so it is shown again
                    // before the list refresh.
                    if (3 == data.getStatus()) {
                        LoadingDialog.getInstance(ManagerVideoAccountActivity.this).showDialog("加载中~，请稍后");
                        viewModel.queryChannels();
                    } else if (10 == data.getStatus()) {
                        String mobile = data.getMobile();
                        if (!TextUtils.isEmpty(mobile)) {
                            messageDialog = new MessageDialog();
                            messageDialog.setContent("为保护账号安全，请输入当前手机号码" + mobile + "收到的6位验证码");
                            messageDialog.show(getSupportFragmentManager(), "MessageDialog");
                            messageDialog.setMessageDialogClickListener(new MessageDialog.MessageDialogClickListener() {
                                @Override
                                public void onDialogClick(int flag) {
                                    // flag 2 requests a new code and disables the send button
                                    // until dySendCodeLiveData answers. flag 1 submits the entered
                                    // code, and its request is kept in baseObserver so that
                                    // dismissing the loading dialog cancels it and re-enables the
                                    // validate button.
                                    if (flag == 2) {
                                        messageDialog.setSendCodeText("发送中", false);
                                        viewModel.authDySendCode();
                                    } else if (flag == 1) {
                                        LoadingDialog.getInstance(ManagerVideoAccountActivity.this).showDialog("验证中~，请耐心等待");
                                        LoadingDialog.getInstance(ManagerVideoAccountActivity.this).setCancelable(false);
                                        messageDialog.setValidateCodeText(false);
                                        baseObserver = viewModel.authDyValidateCode(messageDialog.getMsgCode());
                                        LoadingDialog.getInstance(ManagerVideoAccountActivity.this).getDialog().setOnDismissListener(dialog -> {
                                            baseObserver.cancelRequest();
                                            if (null != messageDialog) {
                                                messageDialog.setValidateCodeText(true);
                                            }
                                        });
                                    }
                                }
                            });
                        }
                    } else {
                        // For the remaining statuses the server message wins. The per-status texts
                        // follow the status legend above, and anything unlisted falls back to a
                        // generic message.
                        if (!TextUtils.isEmpty(data.getMsg())) {
                            ToastUtils.showLong(data.getMsg());
                        } else {
                            if (1 == data.getStatus()) {
                                ToastUtils.showLong("未授权,请重新绑定");
                            } else if (4 == data.getStatus()) {
                                ToastUtils.showLong("已取消,请重新绑定");
                            } else if (5 == data.getStatus()) {
                                ToastUtils.showLong("已过期,请重新绑定");
                            } else {
                                ToastUtils.showLong("未查询到授权信息,请重新绑定");
                            }
                        }
                    }
                }
            } else {
                LoadingDialog.getInstance(ManagerVideoAccountActivity.this).dismissDialog();
            }
        });

        // -1 restores the send button with its default text, and 0 hides the send-code view. Any
        // other value is passed straight to the countdown, for example 60 becomes
        // setCountDownTimer(60).
        viewModel.dySendCodeLiveData.observe(this, result -> {
            if (result == -1) {
                messageDialog.setSendCodeText(getString(R.string.get_auth_code), true);
            } else if (result == 0) {
                messageDialog.setSendCodeView(View.GONE);
            } else {
                ToastUtils.showLong("发送成功");
                messageDialog.setCountDownTimer(result);
            }
        });

        // "200" closes the code dialog and refreshes the list behind the still-visible loader.
        // "800" closes both dialogs. Any other result closes only the loader, so the code dialog
        // stays open for another try.
        viewModel.dyValidateCodeLiveData.observe(this, msg -> {
            messageDialog.setValidateCodeText(true);
            if ("200".equals(msg)) {
                if (null != messageDialog) {
                    messageDialog.dismiss();
                }
                LoadingDialog.getInstance(ManagerVideoAccountActivity.this).setTips("加载中~,请稍后");
                viewModel.queryChannels();
            } else if ("800".equals(msg)) {
                LoadingDialog.getInstance(ManagerVideoAccountActivity.this).dismissDialog();
                if (null != messageDialog) {
                    messageDialog.dismiss();
                }
            } else {
                LoadingDialog.getInstance(ManagerVideoAccountActivity.this).dismissDialog();
            }
        });

        // Only toggles the loader: true shows the bind-query tip, false hides it.
        viewModel.startBindChannelLiveData.observe(this, aBoolean -> {
            if (!aBoolean) {
                LoadingDialog.getInstance(ManagerVideoAccountActivity.this).dismissDialog();
            } else {
                LoadingDialog.getInstance(ManagerVideoAccountActivity.this).showDialog("绑定查询中，请稍后");
            }
        });

        // A null entity is ignored. "775" restarts pre-auth and resets reTryTimes to 1 so polling
        // can resume on return. "774" and "773" open routed screens with request code 1010, so
        // onActivityResult refreshes the list after they return RESULT_OK. Any other code falls
        // back to autoDictionary.
        viewModel.autoFailLiveData.observe(this, entity -> {
            if (null != entity) {
                if ("775".equals(entity.getCode())) {
                    LoadingDialog.getInstance(this).setTips("加载中~,请稍后");
                    baseObserver = viewModel.authDyPre();
                    reTryTimes = 1;
                    LoadingDialog.getInstance(this).getDialog().setOnDismissListener(dialog -> {
                        baseObserver.cancelRequest();
                    });
                } else if ("774".equals(entity.getCode())) {
                    LoadingDialog.getInstance(this).dismissDialog();
                    ARouter.getInstance().build("/mine/VerifyTiktokActivity").navigation(this, 1010);
                } else if ("773".equals(entity.getCode())) {
                    LoadingDialog.getInstance(this).dismissDialog();
                    ARouter.getInstance().build("/mine/TiktokHomePageActivity").navigation(this, 1010);
                } else {
                    viewModel.autoDictionary();
                }
            }
        });

        viewModel.tiktokAutoLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Cookies for the trill host are cleared before loading, so the web view opens the
                // given URL without an earlier session.
                if ("trill".equals(checkChannelCode)) {
                    StopWebViewEvent stopWebViewEvent = new StopWebViewEvent();
                    stopWebViewEvent.setUrl(AppConstants.tiktokHost);
                    EventBus.getDefault().post(new MessageEvent<>(stopWebViewEvent));

                    clearCookiesForDomain(AppConstants.tiktokHost);
                }
                webView.loadUrl(s, 1);
            }
        });

        viewModel.uploadAvatarLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // An empty upload result keeps the avatar URL that came from the web view. The
                // confirm request is sent in both cases.
                if (!TextUtils.isEmpty(s)) {
                    tiktokResult.setAvatar(s);
                }
                videoPlayConfirm();
            }
        });

        viewModel.dyVideoPlayConfirmLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // true refreshes the list, and the list observer then dismisses the loader. false
                // dismisses the loader directly.
                if (aBoolean) {
                    viewModel.queryChannels();
                } else {
                    LoadingDialog.getInstance(ManagerVideoAccountActivity.this).dismissDialog();
                }
            }
        });
    }

    /**
     * The dismiss listener reads the baseObserver field when the dialog is dismissed, not when the
     * listener is set. It therefore cancels whichever request was stored last, here the confirm
     * request assigned just below. tiktokResult must be non-null before this runs.
     */
    private void videoPlayConfirm() {
        LoadingDialog.getInstance(this).getDialog().setOnDismissListener(dialog -> {
            baseObserver.cancelRequest();
        });
        tiktokResult.setBehaviorType(1);
        baseObserver = viewModel.dyVideoPlayConfirm(tiktokResult);
    }

    /**
     * Handles the auth response broadcast. The state string joins fixed parts with the stored user
     * id and app id; for example, user id "42" gives "V,0,userId,42,appId," followed by the app
     * id. An empty auth code only toasts the broadcast's error message.
     */
    BroadcastReceiver douYinAuthoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.renverix.video.OnDouYinAuthResp")) {
                Bundle bundle = intent.getExtras();
                String douyinAuthCode = bundle.getString("douyinAuthCode");
                String state = "V,0,userId," + SPUtils.getInstance().getString("userId") + ",appId," + AppConstants.getAppid();
                if (!TextUtils.isEmpty(douyinAuthCode)) {
                    LoadingDialog.getInstance(ManagerVideoAccountActivity.this).showDialog("绑定查询中，请稍后");
                    viewModel.channelBind("trill", state, douyinAuthCode, false);
                } else {
                    ToastUtils.showShort(bundle.getString("errorMsg"));
                }
            }
        }
    };

    private void initClickEvent() {
        llBack.setOnClickListener(view -> {
            // Leaving by the back button always reports RESULT_OK to the caller, whether or not
            // anything changed.
            setResult(Activity.RESULT_OK);
            finish();
        });

        webView.setOnTiktokWebListener(new TiktokWebView.TiktokWebListener() {
            @Override
            public void success(TiktokResultBean result) {
                LoadingDialog.getInstance(ManagerVideoAccountActivity.this).showDialog("绑定中~");
                tiktokResult = result;
                if (!TextUtils.isEmpty(result.getAvatar())) {
                    String savePath = AppConstants.sdcardDir + File.separator + "zex";
                    File saveFile = new File(savePath);
                    // mkdirs makes any missing parent folders, so the download has a target folder
                    // even on first use.
                    if (!saveFile.exists()) {
                        saveFile.mkdirs();
                    }
                    DownAsyncTask downAsyncTask = new DownAsyncTask(savePath, ".jpg", new DownAsyncTask.OnAnsyTaskDownCallback() {
                        @Override
                        public void onCallback(List<String> filePaths) {
                            if (null != filePaths && filePaths.size() > 0) {
                                File avatarFile = new File(filePaths.get(0));

                                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                                RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), avatarFile);

                                builder.addFormDataPart("file", "avatar.jpg", requestBody);

                                ExMultipartBody exMultipartBody = new ExMultipartBody(builder.build());
                                viewModel.uploadAvatar(exMultipartBody);
                            } else {
                                videoPlayConfirm();
                            }
                        }

                        @Override
                        public void onCallbackProgress(int progress) {

                        }
                    }, 999);
                    downAsyncTask.execute(result.getAvatar());
                } else {
                    videoPlayConfirm();
                }
            }

            @Override
            public void error(String msg) {
                // Other bind methods are offered while the stored "tiktokError" count is below 2.
                // After that, they appear only when the error message is the close-page text.
                if (SPUtils.getInstance().getInt("tiktokError", 0) < 2 || "关闭网页".equals(msg)) {
                    showBottomList();
                }
            }
        });
    }

    private void showBottomList() {
        ArrayList<String> stringList = new ArrayList<>();
        stringList.add("抖音主页链接");
        stringList.add("抖音授权");
        BottomListDialog bottomListDialog = new BottomListDialog(this, stringList, "尝试其他绑定方式");
        bottomListDialog.showDialog();
        // Position 0 opens the home-page-link screen for result 1010; any other position starts
        // the auth route through autoDictionary.
        bottomListDialog.setOnItemClickListener(position -> {
            bottomListDialog.dismissDialog();
            if (position == 0) {
                ARouter.getInstance().build("/mine/TiktokHomePageActivity").navigation(this, 1010);
            } else {
                LoadingDialog.getInstance(ManagerVideoAccountActivity.this).showDialog("查询中，请稍后");
                viewModel.autoDictionary();
            }
        });
    }

    @Override
    public void onClick(View v, BindChannelBean t, int position) {
        // The click goes ahead only when AntiClickUtils.isFastClick() returns true and the row has
        // a bean. channelId is recorded for both bind and unbind before branching.
        if (AntiClickUtils.isFastClick() && null != t) {
            channelId = t.getChannelId();
            if (!t.isBind()) {
                checkChannelCode = t.getCode();
                // For trill, channelBind is called with an empty state and code to start the flow.
                // The auth broadcast later calls it again with a real code.
                if ("trill".equals(t.getCode())) {
                    LoadingDialog.getInstance(ManagerVideoAccountActivity.this).showDialog("查询中，请稍后");
                    viewModel.channelBind("trill", "", "", false);
                } else if (t.getCode().contains("redbook")) {
                    LoadingDialog.getInstance(this).showDialog("加载中~,请稍后");
                    baseObserver = viewModel.ltAuth();
                    // Setting reTryTimes to 1 arms the resume checks in onResume for the return
                    // from the external app.
                    reTryTimes = 1;
                    LoadingDialog.getInstance(this).getDialog().setOnDismissListener(dialog -> {
                        baseObserver.cancelRequest();
                    });
                } else {
                    viewModel.ThirdPartAuthBind(ManagerVideoAccountActivity.this, t);
                }
            } else {
                ModalDialog modalDialog = new ModalDialog();
                modalDialog.setContent("是否确定解绑【" + t.getChannelName() + "】渠道");
                modalDialog.show(getSupportFragmentManager(), "unbindChnanelByCodeDialog");
                // Unbinding goes through the same ThirdPartAuthBind call as binding; the view
                // model tells them apart. checkChannelCode is updated only after the user confirms
                // with action 1.
                modalDialog.CancelAccountClick(action -> {
                    if (action == 1) {
                        checkChannelCode = t.getCode();
                        LoadingDialog.getInstance(ManagerVideoAccountActivity.this).showDialog("解绑中，请稍后");
                        viewModel.ThirdPartAuthBind(ManagerVideoAccountActivity.this, t);
                    }
                });
            }

            // The label reflects the bind state at click time, for example a bound channel "X" is
            // tracked as "X_解绑".
            String clickCode = t.getChannelName()+ "_绑定";
            if (t.isBind()) {
                clickCode = t.getChannelName()+ "_解绑";
            }
            TrackingEvent.tracking(mContext, Trakings.app_my_account_click.getEventId(),
                    Trakings.app_my_account_click.getEventName(), authToken, "ManagerVideoAccountActivity", clickCode);
        }
    }

    @Override
    public void onPcBind(View v, BindChannelBean t, int position) {
        Button button = (Button) v;
        // The action depends on the button's current text. The refresh label re-queries, and any
        // other label opens the PC authentication web page, built from getDouYinUrl plus the
        // stored "id", with result code 1010.
        if (getString(R.string.refresh).equals(button.getText().toString())) {
            LoadingDialog.getInstance(ManagerVideoAccountActivity.this).showDialog("加载中~，请稍后");
            viewModel.queryChannels();
        } else {
            if (null != t) {
                ARouter.getInstance().build("/mine/WebActivity")
                        .withString("webTitle", mContext.getResources().getString(R.string.jump_douyin_authen))
                        .withString("webUrl", AppConstants.getDouYinUrl() + SPUtils.getInstance().getString("id"))
                        .withBoolean("pcFlag", true).navigation(ManagerVideoAccountActivity.this, 1010);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1010 is shared by every routed screen here, and only RESULT_OK refreshes. A cancel
        // leaves the list as it was.
        if (requestCode == 1010 && resultCode == Activity.RESULT_OK) {
            LoadingDialog.getInstance(ManagerVideoAccountActivity.this).showDialog("加载中~，请稍后");
            viewModel.queryChannels();
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in initRecyclerView. Both web views are destroyed before
        // super.onDestroy.
        unregisterReceiver(douYinAuthoReceiver);
        if (webView != null) {
            webView.destroy();
        }
        if (redNoteWebView != null) {
            redNoteWebView.destroy();
        }

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // The checks run before super.onResume. A pending redbook return (needSearch) is tested
        // first and refreshes the list. A pending trill auth (dyAuth) waits 5 seconds and then
        // polls authDyCheck with a loader the user cannot cancel. Both require reTryTimes to be
        // exactly 1.
        if (needSearch && reTryTimes == 1) {
            LoadingDialog.getInstance(this).setTips("授权查询中~,请稍后");
            viewModel.queryChannels();
        } else if (dyAuth && (reTryTimes == 1)) {
            LoadingDialog.getInstance(this).setTips("授权查询中~,请稍后");
            LoadingDialog.getInstance(this).setCancelable(false);
            new Handler().postDelayed(() -> {
                if (null != viewModel) {
                    viewModel.authDyCheck();
                }
            }, 5000);
        }

        super.onResume();

        // After any resume, the web view that matches the last clicked channel re-checks its login
        // state.
        if ("redbook".equals(checkChannelCode)) {
            redNoteWebView.checkLogin();
        } else if ("trill".equals(checkChannelCode)) {
            webView.checkLogin();
        }
    }

    @Override
    public void onEnsureBindConfirm() {
        // Confirming the dialog repeats the binding check for channelId with force set to "true".
        viewModel.checkBindChannel(channelId, "true");
    }

    private void clearCookiesForDomain(String domain) {
        CookieManager cookieManager = CookieManager.getInstance();
        if (cookieManager == null) {
            return;
        }
        cookieManager.setAcceptCookie(true);
        if ("trill".equals(checkChannelCode)) {
            String cookieString = cookieManager.getCookie(domain);
            if (cookieString != null) {
                String[] cookies = cookieString.split(";");
                for (String cookie : cookies) {
                    // For "a=1; b=2", splitting on ";" gives "a=1" and " b=2". The trim removes
                    // the leading space, so the names are "a" and "b".
                    String cleanName = cookie.split("=")[0].trim();
                    cookieManager.setCookie(domain, cleanName + "=; expires=Thu, 01 Jan 1970 00:00:00 GMT; domain=" + domain.replace("https://www.", "") + "; path=/");
                }
                cookieManager.flush();
            }
            return;
        }

        String cookieString = cookieManager.getCookie(domain);
        if (cookieString != null) {
            String[] cookies = cookieString.split(";");
            for (String cookie : cookies) {
                String[] cookieParts = cookie.split("=");
                HashSet<String> domainSet = new HashSet<>();
                String host = Uri.parse(domain).getHost();
                domainSet.add(host);
                domainSet.add("." + host); // 使用点前缀
                if (host.indexOf(".") != host.lastIndexOf(".")) {
                    domainSet.add(host.substring(host.indexOf("."))); // 使用子域名
                }
                for (String domainName : domainSet) {
                    cookieManager.setCookie(domainName, cookieParts[0] + "=; Expires=Wed, 31 Dec 2015 23:59:59 GMT");
                }
            }
            // flush writes the expired cookies to storage so that the cleared state survives.
            cookieManager.flush();
        }
    }
}
