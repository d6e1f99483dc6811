/*
 * Drives the settings screen: it binds the menu rows to one click handler, shows the cache size
 * and version status, and runs the in-app update flow. onCreate fills the extras and creates the
 * view model before initData, which sends the update request and observes the view model's update
 * and logout LiveData. The update row leads to toUpdate, whose popup starts DownLoadApk, an
 * AsyncTask that resumes a partial APK download into savePath, checks it against the expected MD5
 * when one is given, and hands it to installApk. Fields such as appUpdateInfo, updateSavePath and
 * the popups are shared between the UI callbacks and that task.
 */
package com.renverix.video.ui.mine;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.httplib.Utils.CheckNetWork;
import com.google.gson.Gson;
import com.tencent.wework.api.IWWAPI;
import com.tencent.wework.api.WWAPIFactory;
import com.renverix.video.R;
import com.renverix.video.app.AppViewModelFactory;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.broadcastreceiver.DownloadInstallApkReceiver;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.constants.TrackingEvent;
import com.renverix.video.constants.Trakings;
import com.renverix.video.db.AppDataBase;
import com.renverix.video.db.DbHelper;
import com.renverix.video.model.AppUpdateInfo;
import com.renverix.video.ui.mine.viewmodel.SettingViewModel;
import com.renverix.video.ui.view.CommonPopuWindow;
import com.renverix.video.utils.ActivityManager;
import com.renverix.video.utils.AndroidUtil;
import com.renverix.video.utils.AntiClickUtils;
import com.renverix.video.utils.MD5Util;
import com.renverix.video.utils.NotifyManagerUtils;
import com.renverix.video.utils.SPUtils;
import com.renverix.video.utils.SignUtil;
import com.renverix.video.utils.ToastUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Every clickable row reports to this activity's onClick, and SettingViewModel delivers update
 * info, logout and account-cancellation results through LiveData observed here.
 */
public class SettingActivity extends BaseActivity<SettingViewModel> implements View.OnClickListener {
    private static String TAG = SettingActivity.class.getSimpleName();
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.rl_change_pwd)
    RelativeLayout rlChangePwd;
    @BindView(R.id.rl_version_update)
    RelativeLayout rlVersionUpdate;
    @BindView(R.id.rl_about_app)
    RelativeLayout rlAboutApp;
    @BindView(R.id.rl_clear_cache)
    RelativeLayout rlClearCache;
    @BindView(R.id.tv_new_version)
    TextView tvNewVersion;
    @BindView(R.id.rl_user_agreement)
    RelativeLayout rlUserAgreement;
    @BindView(R.id.rl_privacy_policy)
    RelativeLayout rlPrivacyPolicy;
    @BindView(R.id.btn_loginout)
    AppCompatButton btnLoginOut;
    @BindView(R.id.txt_clear_cache)
    TextView mCacheText;
    @BindView(R.id.rl_open_notify)
    RelativeLayout rlOpenNotify;
    @BindView(R.id.rl_cancel_account)
    RelativeLayout rlCancelAccount;
    @BindView(R.id.ll_open_notify)
    LinearLayout llOpenNotify;
    @BindView(R.id.et_input_ip)
    EditText etInputIp;

    /**
     * Set by the generated ARouter injector from extras of the same names; the three URLs become
     * the webUrl passed to WebActivity and stay null when no extra was given.
     */
    public String aboutUrl;
    public String userAgreementUrl;
    public String privacyUrl;
    public String path;
    /**
     * Byte count the server reports for the part still to download; doInBackground treats 0 as
     * meaning the saved file is already complete.
     */
    private long FileLength;
    /**
     * Holds the last non-null update info; toUpdate does nothing while it is null, and the
     * download code reads its version, URL and MD5.
     */
    AppUpdateInfo appUpdateInfo;
    /**
     * Kept as fields so the finally block in doInBackground can close the connection and streams
     * whichever step failed.
     */
    private java.net.HttpURLConnection httpConnection = null;
    private InputStream inputStream = null;
    CommonPopuWindow mPopupWindow;
    private ProgressBar updateProgress;
    private AppCompatButton btnUpdate;
    CommonPopuWindow notifyNetWorkPopupWindow;
    private OutputStream outputStream = null;
    /**
     * Defaults until initData reads the installed package's values; only the version name is used
     * in the update comparison and the status text.
     */
    int currentVersionCode = 1;
    String currenVersionName = "1.0.0";
    /**
     * Result of comparing the installed version name with the server info; it chooses between the
     * update popup and the already-latest toast.
     */
    boolean shouldBeUpdate = false;
    /**
     * Path of the cache folder whose size is shown and which the clear-cache row deletes; set in
     * initData.
     */
    private String cache = null;
    private IWWAPI iwwapi;
    private static final String SCHEMA = "YOUR_WWAUTH_SCHEMA";
    private AppDataBase db;
    DownloadInstallApkReceiver receiver;
    /**
     * Read once when the activity is constructed and passed to every tracking call on this screen.
     */
    private String authToken = SPUtils.getInstance().getString("user_token");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        // Fills the URL fields, path and mPopupWindow from the intent before any click handler can
        // read them.
        ARouter.getInstance().inject(this);
        // The view model must exist before initData, which sends the update request and subscribes
        // to its LiveData.
        viewModel = AppViewModelFactory.getInstance(getApplication()).create(SettingViewModel.class);
        viewModel.injectLifecycleProvider(this);
        // The database whose two task tables deleteCache empties.
        db = DbHelper.getInstance(this);
        initWidgetClickEvent();
        initData();
        iwwapi = WWAPIFactory.createWWAPI(this);
        iwwapi.registerApp(SCHEMA);
    }

    private void initData() {
        tvHeadTitle.setText(getResources().getString(R.string.title_setting));

        receiver = new DownloadInstallApkReceiver();
        // Listens for DownloadManager completion broadcasts; onDestroy unregisters it when it is
        // non-null.
        registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        currentVersionCode = AndroidUtil.getVersionCode(this);
        currenVersionName = AndroidUtil.getVersionName(this);

        //请求版本号
        long timestamp = System.currentTimeMillis();
        // Body of the update check. sign is computed from the five entries already in the map, so
        // it has to be added last; versionCode carries the version name, not the numeric code.
        Map<String, Object> params = new HashMap<>();
        params.put("brand", SPUtils.getInstance().getString("brandId"));
        params.put("appType", 2);
        params.put("versionCode", currenVersionName);
        params.put("appid", AppConstants.getAppid());
        params.put("timestamp", timestamp);
        params.put("sign", SignUtil.signParams(params));
        String paramsJson = new Gson().toJson(params);
        viewModel.requireUpdateInfo(paramsJson);

        ((SettingViewModel) viewModel).getUpdateInfoMutableLiveData().observe(this, new Observer<AppUpdateInfo>() {
            @Override
            public void onChanged(AppUpdateInfo mAppUpdateInfo) {
                if (mAppUpdateInfo != null) {
                    appUpdateInfo = mAppUpdateInfo;
                    shouldBeUpdate = AndroidUtil.judgIfUpdate(currenVersionName, mAppUpdateInfo);
                    if (shouldBeUpdate) {
                        tvNewVersion.setText("当前版本:" + currenVersionName + "    新版本:" + mAppUpdateInfo.getVersionCode());
                    } else {
                        tvNewVersion.setText("当前版本:" + currenVersionName + "    暂无新版本");
                    }
                } else {
                    tvNewVersion.setText("当前版本:" + currenVersionName + "    暂无新版本");
                }
            }
        });

        //退出登录
        ((SettingViewModel) viewModel).getLogoutLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                clearUserCache();
                ARouter.getInstance().build("/login/LoginPasswordActivity")
                        .navigation(mContext, new NavCallback() {
                            @Override
                            public void onArrival(Postcard postcard) {
                                ActivityManager.getAppManager().finishAllActivity();
                            }
                        });
            }
        });
        //文本缓存
        cache = AppConstants.sdcardDir + File.separator + "zex";
        File fl = new File(cache);
        long size = 0;
        // A missing folder is shown as 0B without being created.
        if (fl.exists()) {
            try {
                // Any failure during the walk, such as listFiles returning null, leaves size at 0
                // so the label still shows 0B.
                size = getFileSizes(fl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String ca = FormetFileSize(size);
        mCacheText.setText(ca);
        //文件下载地址
        savePath = "" + getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
    }

    /**
     * 初始化控件点击事件监听
     */
    private void initWidgetClickEvent() {
        llBack.setOnClickListener(this);
        rlChangePwd.setOnClickListener(this);
        rlVersionUpdate.setOnClickListener(this);
        rlAboutApp.setOnClickListener(this);
        rlUserAgreement.setOnClickListener(this);
        rlPrivacyPolicy.setOnClickListener(this);
        btnLoginOut.setOnClickListener(this);
        rlClearCache.setOnClickListener(this);
        rlOpenNotify.setOnClickListener(this);
        rlCancelAccount.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A click for which AntiClickUtils.isFastClick returns false is dropped before any row is
        // handled.
        if (!AntiClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_change_pwd:
                TrackingEvent.tracking(mContext, Trakings.app_my_setting_modify_pwd_click.getEventId(),
                        Trakings.app_my_setting_modify_pwd_click.getEventName(), authToken, TAG, "");
                // Launched for a result with request code 1.
                ARouter.getInstance().build("/setting/ChangePwdActivity").navigation(((Activity) mContext), 1);
                break;
            case R.id.rl_about_app:
                // The about, user-agreement and privacy rows all open the same WebActivity route;
                // they differ only in the title and the injected URL.
                ARouter.getInstance().build("/mine/WebActivity")
                        .withString("webTitle", mContext.getResources().getString(R.string.about_app))
                        .withString("webUrl", aboutUrl)
                        .navigation();
                break;
            case R.id.rl_user_agreement:
                ARouter.getInstance().build("/mine/WebActivity")
                        .withString("webTitle", mContext.getResources().getString(R.string.user_agreement))
                        .withString("webUrl", userAgreementUrl)
                        .navigation();
                break;
            case R.id.rl_privacy_policy:
                ARouter.getInstance().build("/mine/WebActivity")
                        .withString("webTitle", mContext.getResources().getString(R.string.jump_privacy_policy))
                        .withString("webUrl", privacyUrl)
                        .navigation();
                break;
            case R.id.rl_version_update:
                TrackingEvent.tracking(mContext, Trakings.app_my_setting_upgrade.getEventId(),
                        Trakings.app_my_setting_upgrade.getEventName(), authToken, TAG, "");
                toUpdate();
                break;
            case R.id.btn_loginout:
                showExitLoginDialog();
                break;
            case R.id.rl_clear_cache:// 清理缓存点击事件
                // Empties both task tables, the TXMS folder, the cache folder and the task
                // preferences, then shows 0B without measuring the folder again.
                deleteCache(cache);
                deleteSpUtils();
                String size = FormetFileSize(0);
                mCacheText.setText(size);
                ToastUtils.showLong("清理完成");
                TrackingEvent.tracking(mContext, Trakings.app_my_setting_clear_cache.getEventId(),
                        Trakings.app_my_setting_clear_cache.getEventName(), authToken, TAG, "");
                break;
            case R.id.rl_open_notify:
                OpenNotificationDialog dialog = new OpenNotificationDialog();
                dialog.show(getSupportFragmentManager(), "OpenNotificationDialog");
                // The dialog callback opens the system notification settings for this app;
                // onResume then rechecks whether to show the prompt row.
                dialog.OpenNotificationClick(index -> NotifyManagerUtils.openNotificationSettingsForApp(mContext));
                break;
            case R.id.rl_cancel_account:
                showCancelAccountDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Only index 1 from the dialog confirms; the logout itself finishes through the logout
     * observer registered in initData.
     */
    private void showExitLoginDialog(){
        ModalDialog dialog = new ModalDialog();
        dialog.setContent(getResources().getString(R.string.exit_login));
        dialog.show(getSupportFragmentManager(), "ExitLoginDialog");
        dialog.CancelAccountClick(index -> {
            if (index == 1) {
                TrackingEvent.tracking(mContext, Trakings.app_my_setting_quit.getEventId(),
                        Trakings.app_my_setting_quit.getEventName(), authToken, TAG, "");
                ((SettingViewModel) viewModel).loginOut();
            }
        });
    }

    /**
     * The confirm text goes into the cancel slot and the cancel text into the agree slot, and the
     * callback acts only on index 0.
     */
    private void showCancelAccountDialog(){
        ModalDialog dialog = new ModalDialog();
        dialog.setContent(getResources().getString(R.string.cancel_account_hint));
        dialog.setCancelText(getString(R.string.confirm));
        dialog.setAgreeText(getString(R.string.cancel));
        dialog.show(getSupportFragmentManager(), "CancelAccountDialog");
        dialog.CancelAccountClick(index -> {
            if (index == 0) {
                ((SettingViewModel) viewModel).cancelAccount();
                ((SettingViewModel) viewModel).getCancelAccountCode().observe(this, aBoolean -> {
                    ToastUtils.showShort("注销成功！");
                    //清理缓存
                    clearUserCache();
                    ARouter.getInstance().build("/login/LoginVerificationCodeActivity")
                            .navigation(SettingActivity.this, new NavCallback() {
                                @Override
                                public void onArrival(Postcard postcard) {
                                    ActivityManager.getAppManager().finishAllActivity();
                                }
                            });
                });
            }
        });
    }

    /**
     * Sums file sizes recursively and expects a directory, because listFiles returns null for a
     * plain file and the loop would then throw. Example: a 300-byte file plus a subfolder holding
     * a 700-byte file gives 1000.
     */
    private static long getFileSizes(File f) throws Exception {
        long size = 0;
        File flist[] = f.listFiles();
        for (int i = 0; i < flist.length; i++) {
            if (flist[i].isDirectory()) {
                size = size + getFileSizes(flist[i]);
            } else {
                size = size + getFileSize(flist[i]);
            }
        }
        return size;
    }

    /**
     * The size comes from FileInputStream.available() on a freshly opened stream, so it is the
     * byte count from offset 0. A missing file is created empty and counted as 0.
     */
    private static long getFileSize(File f)// 取得文件大小
            throws Exception {
        long size = 0;
        if (f.exists()) {
            FileInputStream fis = null;
            fis = new FileInputStream(f);
            try {
                size = fis.available();
            } finally {
                fis.close();
            }
        } else {
            f.createNewFile();
            Log.e(TAG, "获取文件大小->文件不存在!");
        }
        return size;
    }

    /**
     * Picks the unit by thresholds of 1024, 1024², and 1024³, with two decimals. 0 is handled on
     * its own because #.00 would format it as .00. Example: 1536 gives 1536/1024 = 1.5, shown as
     * 1.50KB, and 512 gives 512.00B.
     */
    private static String FormetFileSize(long fileS)// 转换文件大小
    {
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        if (fileS == 0) {
            fileSizeString = "0B";
        } else if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    /**
     * Always clears both task tables and the TXMS folder, whatever path is. A directory at path is
     * emptied through deleteLocalFile before its own delete, because File.delete fails on a
     * directory that still has entries.
     */
    private void deleteCache(String path) {
        db.getCollectionTaskDao().deleteAll();
        db.getAiTaskDao().deleteAll();
        deleteLocalFile(AppConstants.sdcardDir + File.separator + "TXMS");
        if (path != null) {
            File f = new File(path);
            if (f.exists()) {
                if (f.isFile()) {
                    f.delete();
                } else if (f.isDirectory()) {
                    File[] flist = f.listFiles();
                    for (File item : flist) {
                        deleteLocalFile(item.getPath());
                    }
                }
                f.delete();
            }
        }
    }

    private void deleteSpUtils(){
        // Clears only the separate spUtils_task preference file; the default SPUtils store is left
        // untouched.
        SPUtils.getInstance("spUtils_task").clear();//清理任务缓存
    }

    /**
     * Deletes depth-first, removing children before their parent, so the final delete on each
     * directory finds it empty.
     */
    private void deleteLocalFile(String path) {
        if (path != null) {
            File f = new File(path);
            if (f.exists()) {
                if (f.isFile()) {
                    f.delete();
                } else if (f.isDirectory()) {
                    File[] flist = f.listFiles();
                    for (File item : flist) {
                        deleteLocalFile(item.getPath());
                    }
                }
                f.delete();
            }
        }
    }

    /**
     * 检查更新
     */
    public void toUpdate() {
        // Until the update request has produced info, a click here shows nothing at all.
        if (appUpdateInfo != null) {
            if (shouldBeUpdate) {
                showDailogTipUpdate(appUpdateInfo);
            } else {
                Toast.makeText(this, "当前为最新版本", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The most recent download task. The close button cancels it, and both download buttons create
     * a new task each time because an AsyncTask instance can execute only once.
     */
    private DownLoadApk mDownLoadApk;

    /**
     * 显示下载提示对话框
     */
    public void showDailogTipUpdate(AppUpdateInfo info) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_update, null);
        TextView iv_close = contentView.findViewById(R.id.iv_close_dialog);
        TextView tv_version = contentView.findViewById(R.id.tv_dailog_title);
        TextView tv_update_explain = contentView.findViewById(R.id.tv_update_explain);
        tv_version.setText("V" + appUpdateInfo.getVersionCode());

        updateProgress = contentView.findViewById(R.id.update_progress);
        tv_update_explain.setText(appUpdateInfo.getUpgradePoint());
        btnUpdate = contentView.findViewById(R.id.btn_update);
        // Type 1 hides the close control, so nothing in the popup dismisses it, and
        // dispatchTouchEvent keeps the screen behind it from receiving touches.
        if (info.getUpgradeType() == 1) {
            //强制更新
            iv_close.setVisibility(View.GONE);
            btnUpdate.setBackgroundResource(R.drawable.update_button_bg);
        } else {
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mDownLoadApk != null) {
                        mDownLoadApk.cancel(true);
                    }
                    if (mPopupWindow != null && mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                        mPopupWindow = null;
                    }
                }
            });
        }
        //添加按钮事件
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button label doubles as state: once a download has finished it carries the
                // install label, and a click reruns installApk on the saved file instead of
                // downloading again.
                if (btnUpdate.getText().toString().equals("安装")) {
                    installApk(updateSavePath);
                    return;
                }

                //检测网络访问
                if (!CheckNetWork.isNetworkConnected(mContext)) {
                    ToastUtils.showLong("无法访问网络，请检查网络是否连接");
                    return;
                }
                //检测是否为wifi
                if (!CheckNetWork.isWifiConnected(mContext)) {
                    NotifyNetWorkState();
                } else {
                    updateProgress.setVisibility(View.VISIBLE);
                    btnUpdate.setEnabled(false);
                    btnUpdate.setText("更新中");
                    mDownLoadApk = new DownLoadApk();
                    mDownLoadApk.execute(appUpdateInfo.getApkUrl());
                }
            }
        });
        showPopupView(contentView);
    }

    /**
     * 非wifi状态提示
     */
    private void NotifyNetWorkState() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_update_notify_network_mobile, null);
        ImageView iv_close = contentView.findViewById(R.id.iv_close_dialog);
        AppCompatButton btn_cancel = contentView.findViewById(R.id.btn_cancel);
        AppCompatButton btn_Update = contentView.findViewById(R.id.btn_update);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (notifyNetWorkPopupWindow != null && notifyNetWorkPopupWindow.isShowing()) {
                    notifyNetWorkPopupWindow.dismiss();
                    notifyNetWorkPopupWindow = null;
                }
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (notifyNetWorkPopupWindow != null && notifyNetWorkPopupWindow.isShowing()) {
                    notifyNetWorkPopupWindow.dismiss();
                    notifyNetWorkPopupWindow = null;
                }
            }
        });

        btn_Update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the update popup's updateProgress and btnUpdate, so showDailogTipUpdate
                // must have run first. It then starts the same download as the Wi-Fi path.
                updateProgress.setVisibility(View.VISIBLE);
                btnUpdate.setEnabled(false);
                btnUpdate.setText("更新中");
                if (notifyNetWorkPopupWindow != null && notifyNetWorkPopupWindow.isShowing()) {
                    notifyNetWorkPopupWindow.dismiss();
                    notifyNetWorkPopupWindow = null;
                }
                mDownLoadApk = new DownLoadApk();
                mDownLoadApk.execute(appUpdateInfo.getApkUrl());
            }
        });

        notifyNetWorkPopupWindow = new CommonPopuWindow.Builder(mContext)
                .setView(contentView)
                .setWidthAndHeight(AndroidUtil.dip2px(mContext,295f), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(0.3f)
                .setAnimationStyle(R.style.popWindow_animation)
                .setOutsideTouchable(false)
                .create();
        notifyNetWorkPopupWindow.setFocusable(false);//无焦点
        notifyNetWorkPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * 显示版本信息提示
     */
    private void showPopupView(View contentView) {
        mPopupWindow = new CommonPopuWindow.Builder(mContext)
                .setView(contentView)
                .setWidthAndHeight(AndroidUtil.dip2px(mContext,295f), AndroidUtil.dip2px(mContext,315f))
                .setBackGroundLevel(0.3f)
                .setAnimationStyle(R.style.popWindow_animation)
                .setOutsideTouchable(false)
                .create();
        mPopupWindow.setFocusable(false);//无焦点
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * 更新对话框显示时禁止点击其它地方
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false drops every touch on the activity window while the update popup is
        // showing; the popup runs in its own window and still gets input.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * From API 24 the APK is passed as a content URI from the FileProvider with authority
     * packageName + .fileprovider, with read permission granted; older versions get a file URI.
     * The content URI is built in both cases, so that provider must be declared.
     */
    public void installApk(String updateSavePath) {
        Intent install = new Intent(Intent.ACTION_VIEW);
        File apkFile = new File(updateSavePath);
        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri contentUri = FileProvider.getUriForFile(this, mContext.getPackageName() + ".fileprovider", apkFile);
        // 7.0版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            install.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true);
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            install.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            install.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        (mContext).startActivity(install);
    }

    String updateSavePath;
    String savePath = "";
    private long DownedFileLength = 0;

    //下载安装包
    private class DownLoadApk extends AsyncTask<String, Integer, String> {

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... sUrl) {
            String ret = "success";
            File file = new File(savePath);
            if (!file.exists()) {
                file.mkdirs();
            } else {
                // Keeps only the APK named for the current target version, so a partial file for
                // that version can be resumed while files from other versions are removed.
                File[] flst = file.listFiles();
                for (int i = flst.length - 1; i >= 0; i--) {
                    if (!flst[i].getName().equals("appUpdate" + appUpdateInfo.getVersionCode() + ".apk")) {
                        flst[i].delete();
                    }
                }
            }
            updateSavePath = savePath + File.separator + "appUpdate" + appUpdateInfo.getVersionCode() + ".apk";
            File updateFile = new File(updateSavePath);
            // The resume offset is the number of bytes already on disk. Example: 4096 saved bytes
            // produce the header Range: bytes=4096-.
            int breakpointLocation = 0;
            if (updateFile.exists()) {
                breakpointLocation = (int) updateFile.length();
            }
            try {
                java.net.URL url = new URL(sUrl[0]);
                httpConnection = (java.net.HttpURLConnection) url.openConnection();
                httpConnection.setRequestProperty("User-Agent", "NetFox");
                httpConnection.setRequestProperty("Range", "bytes=" + breakpointLocation + "-");
                inputStream = new BufferedInputStream(httpConnection.getInputStream(), 1024);
                // A server that ignores Range answers 200 with the whole file. Resetting the
                // offset makes the output stream overwrite the file instead of appending to it.
                if (breakpointLocation > 0 && httpConnection.getResponseCode() != java.net.HttpURLConnection.HTTP_PARTIAL) {
                    breakpointLocation = 0;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return "";
            } catch (IOException e) {
                e.printStackTrace();
                int code = -1;
                try {
                    code = httpConnection != null ? httpConnection.getResponseCode() : -1;
                } catch (IOException ignored) {
                }
                // 416: the saved file is already whole; the FileLength == 0 branch checks its MD5.
                if (code != 416) {
                    if (httpConnection != null) {
                        httpConnection.disconnect();
                    }
                    return "";
                }
            }
            try {
                // Opens the file in append mode only when resuming from a nonzero offset.
                outputStream = new FileOutputStream(updateSavePath, breakpointLocation > 0);
                byte[] buf = new byte[1024];
                int count = 0;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileLength = httpConnection.getContentLengthLong();
                } else {
                    FileLength = httpConnection.getContentLength();
                }
                // The maximum is the full size, remaining plus offset. Example: 4096 saved and
                // 6000 remaining give a max of 10096, with progress starting at 4096.
                updateProgress.setMax((int) (FileLength + breakpointLocation));
                DownedFileLength = breakpointLocation;
                if (FileLength == 0) {//文件之前已下载完成
                    String updateFileMd5Code = MD5Util.getFileMD5(updateSavePath).toUpperCase();
                    // An empty expected MD5 accepts the existing file without checking it.
                    if (TextUtils.isEmpty(appUpdateInfo.getApkMd5Code()) || appUpdateInfo.getApkMd5Code().equals(updateFileMd5Code)) {
                        updateProgress.setMax(100);
                        updateProgress.setProgress(100);
                        return ret;
                    } else {
                        updateFile.delete();
                        return "reload";
                    }
                }
                while ((count = inputStream.read(buf)) != -1) {
                    outputStream.write(buf, 0, count);
                    DownedFileLength += count;
                    // Publishes the running total, including the resume offset, so the bar
                    // continues from where the earlier attempt stopped.
                    publishProgress((int) DownedFileLength);
                    Log.e(TAG, "DownedFileLength:" + DownedFileLength);
                }
                outputStream.close();
                // Checked only after the stream ends. A mismatch deletes the file, so the next
                // attempt starts again from byte 0.
                String expectedMd5Code = appUpdateInfo.getApkMd5Code();
                if (!TextUtils.isEmpty(expectedMd5Code)
                        && !expectedMd5Code.equals(MD5Util.getFileMD5(updateSavePath).toUpperCase())) {
                    updateFile.delete();
                    return "reload";
                }
                return ret;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                httpConnection.disconnect();
            }
            // Reached after an I/O failure during the copy; the partial file stays on disk so the
            // next attempt can resume it.
            return "";
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            // Runs on the main thread with the byte total published by doInBackground.
            updateProgress.setProgress(progress[0].intValue());
        }

        @Override
        protected void onPostExecute(String s) {
            // Every outcome re-enables the button, and the label set here decides what the next
            // click does: install, start again, or resume.
            if (s.equals("success")) {
                btnUpdate.setEnabled(true);
                btnUpdate.setText("安装");
                Toast.makeText(getApplicationContext(), "下载完成", Toast.LENGTH_LONG).show();
                installApk(updateSavePath);
            } else if (s.equals("reload")) {
                btnUpdate.setEnabled(true);
                btnUpdate.setText("立即更新");
                Toast.makeText(getApplicationContext(), "下载文件错误，请重新更新！", Toast.LENGTH_LONG).show();
            } else {
                btnUpdate.setEnabled(true);
                btnUpdate.setText("继续下载");
                Toast.makeText(getApplicationContext(), "下载失败，请检查网络！", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onCancelled() {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        if (notifyNetWorkPopupWindow != null && notifyNetWorkPopupWindow.isShowing()) {
            notifyNetWorkPopupWindow.dismiss();
            notifyNetWorkPopupWindow = null;
        }

        if(receiver != null){
            unregisterReceiver(receiver);
        }
    }

    @Override
    protected void onResume() {
        // Checked on every resume, so returning from the system notification settings shows or
        // hides the prompt row straight away.
        super.onResume();
        if (!NotifyManagerUtils.isNotifyEnabled(mContext)) {
            llOpenNotify.setVisibility(View.VISIBLE);
        } else {
            llOpenNotify.setVisibility(View.GONE);
        }
    }
}
