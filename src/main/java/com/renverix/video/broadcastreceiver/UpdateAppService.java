/*
 * Runs two kinds of queued work for app updates. A check-update request posts a signed query with
 * brand, app type, version and app id, then broadcasts the returned AppUpdateInfo, or an empty one
 * on failure, under ACTION_UPDATE_BROADCAST. It also sends a launch report whose reply may carry a
 * new auth token. A download request first tries doInstall on an APK already at savePath and falls
 * back to DownloadApk when that returns false. A stored updateStatus value gates download
 * requests, and each Rx subscription is added to one CompositeDisposable.
 */
package com.renverix.video.broadcastreceiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;

import com.common.httplib.Utils.RxUtils;
import com.common.httplib.download.DownloadFileHelper;
import com.common.httplib.download.DownloadListener;
import com.google.gson.Gson;
import com.renverix.video.R;
import com.renverix.video.api.ApiService;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.model.AppUpdateInfo;
import com.renverix.video.model.NewResponBean;
import com.renverix.video.utils.AndroidUtil;
import com.renverix.video.utils.DownloadApk;
import com.renverix.video.utils.FileUtil;
import com.renverix.video.utils.SPUtils;
import com.renverix.video.utils.SignUtil;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableObserver;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * 业务逻辑异步处理服务
 *
 * @describe 应用包更新检查
 */
public class UpdateAppService extends JobIntentService {
    private static final String TAG = "UpdateAppService";
    private static final String ACTION_CHECK_UPDATE = "com.renverix.video.broadcastreceiver.action.check_update";
    private static final String ACTION_DOWN_APK = "com.renverix.video.broadcastreceiver.action.down_apk";
    public static final String ACTION_UPDATE_BROADCAST = "com.renverix.video.broadcastreceiver.action.update_broddcast";
    /**
     * This key is used both for the update info in work intents and in the outgoing broadcast, so
     * receivers read AppUpdateInfo under it.
     */
    public static final String ACTION_UPDATE_INFO = "update_info";
    /**
     * Both start methods enqueue with this one ID, as enqueueWork expects for a single service
     * class.
     */
    private static final int JOB_ID = 100;
    /**
     * Created in onCreate, so it exists before any onHandleWork call. Each request method adds its
     * observer here.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * onCreate replaces this with the installed version name. It is sent as versionCode in the
     * update check and as appVersion in the launch report.
     */
    String currenVersionName = "1.0.0";
    String savePath = "";//安装包存放地址
    NotificationManager notificationManager;
    Notification notification;
    NotificationCompat.Builder notificationCompat;

    public UpdateAppService() {
        Log.e(TAG, "======UpdateAppService======");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e(TAG, "======onCreate======");
        mCompositeDisposable = new CompositeDisposable();
        currenVersionName = AndroidUtil.getVersionName(this);
        // One fixed file name in the app's external Downloads folder. onHandleWork's existence
        // check, realDown's write and onFail's delete therefore all refer to the same file.
        savePath = getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + "appUpdate.apk";
    }

    public static void startActionCheckUpdate(Context context) {
        Intent intent = new Intent(context, UpdateAppService.class);
        intent.setAction(ACTION_CHECK_UPDATE);
        enqueueWork(context, UpdateAppService.class, JOB_ID, intent);
    }

    public static void startActionDownApk(Context context, AppUpdateInfo appUpdateInfo) {
        Intent intent = new Intent(context, UpdateAppService.class);
        intent.setAction(ACTION_DOWN_APK);
        // The Parcelable info is stored under ACTION_UPDATE_INFO, the key the ACTION_DOWN_APK
        // branch reads back.
        intent.putExtra(ACTION_UPDATE_INFO, appUpdateInfo);
        enqueueWork(context, UpdateAppService.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        if (intent == null) return;
        final String action = intent.getAction();
        if (ACTION_CHECK_UPDATE.equals(action)) {
            // Both calls only subscribe and return. Their results arrive later through their own
            // observers, and neither call waits for the other.
            handleActionCheckUpdate();
            uploadLaunchInfo();
        } else if (ACTION_DOWN_APK.equals(action)) {// 下载安装包
            AppUpdateInfo info = (AppUpdateInfo) intent.getExtras().getParcelable(ACTION_UPDATE_INFO);
            // Proceeds only when the stored status is negative, such as -2 after a failed
            // download. A stored 1 (downloading) or any other non-negative value ends the request
            // here.
            if (getUpdateStatus() >= 0) return;
            File file = new File(savePath);
            if (file.exists()) {// 已经下载
                // doInstall returns false when the version comparison fails or the installer call
                // reports failure. In either case the code falls through to a fresh download.
                boolean isInstall = doInstall(savePath);
                if (isInstall) {
                    // the installer still reads the file, so it stays; once installed it is no newer, and a later request downloads again
                } else {
                    // 下载
                    DownloadApk.downloadApk(getApplicationContext(), info.getApkUrl(), "艾视嘉更新", "appUpdate");
                }
            } else { // 下载
                // No file exists at savePath yet, so the download starts with the URL from the
                // received update info.
                DownloadApk.downloadApk(getApplicationContext(), info.getApkUrl(), "艾视嘉更新", "appUpdate");
            }
        }
    }

    private void handleActionCheckUpdate() {
        Log.e(TAG, "handleActionCheckUpdate=====");
        long timeMills = System.currentTimeMillis();
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("brand", SPUtils.getInstance().getString("brandId"));
        mapParams.put("appType", 2);
        mapParams.put("versionCode", currenVersionName);
        mapParams.put("appid", AppConstants.getAppid());
        mapParams.put("timestamp", timeMills);
        // signParams receives the map before "sign" is added, so its input is the five fields
        // above. The request body then carries all six.
        String sign = SignUtil.signParams(mapParams);
        mapParams.put("sign", sign);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(mapParams));

        DisposableObserver<NewResponBean<AppUpdateInfo>> disposableObserver = new DisposableObserver<NewResponBean<AppUpdateInfo>>() {
            @Override
            public void onNext(NewResponBean<AppUpdateInfo> bean) {
                // Success needs both isSuccess() and the code string "200", compared as text. Any
                // other reply, including a null bean, takes the else branch, which broadcasts an
                // empty AppUpdateInfo rather than nothing.
                if (bean != null && bean.isSuccess() && "200".equals(bean.getCode())) {
                    AppUpdateInfo updateInfo = bean.getData();
                    judeAndUpdate(updateInfo);
                } else {
                    judeAndUpdate(new AppUpdateInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network errors and mapped errors also end in an empty-info broadcast, so the UI
                // side gets an answer on failure too.
                judeAndUpdate(new AppUpdateInfo());
            }

            @Override
            public void onComplete() {

            }
        };
        ApiService.getApiMine().queryAppUpateInfo(requestBody).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer()).subscribe(disposableObserver);
        mCompositeDisposable.add(disposableObserver);
    }

    // 发送广播更新UI
    private void judeAndUpdate(AppUpdateInfo appUpdateInfo) {
        // The broadcast is implicit, with only an action set. Any receiver registered for
        // ACTION_UPDATE_BROADCAST gets the info under ACTION_UPDATE_INFO.
        Intent intent = new Intent();
        intent.setAction(ACTION_UPDATE_BROADCAST);
        intent.putExtra(ACTION_UPDATE_INFO, appUpdateInfo);
        sendBroadcast(intent);
    }

    private void initNotification() {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8.0. The channel id is the package name, which the
        // builder below reuses. Sound, lights and vibration are switched off so progress updates
        // stay silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(getPackageName(), "UpdateAppService", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setSound(null, null);
            channel.enableLights(false);
            channel.enableVibration(false);
            notificationManager.createNotificationChannel(channel);
        }
        notificationCompat = new NotificationCompat.Builder(getApplicationContext(), getPackageName());
        notificationCompat.setContentTitle("正在更新...")
                .setSmallIcon(R.mipmap.logo)
                .setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.mipmap.logo))
                .setDefaults(Notification.DEFAULT_LIGHTS)
                .setPriority(Notification.PRIORITY_LOW)
                .setAutoCancel(false)
                .setContentText("下载进度:0%")
                .setProgress(100, 0, false);
        notification = notificationCompat.build();
    }

    private void handleDownApk(AppUpdateInfo updateInfo) {
        realDown(updateInfo.getApkUrl(), new DownloadListener() {
            @Override
            public void onStart() {
                // Status 1 is written when the download starts, so a download request that arrives
                // meanwhile stops at the guard in onHandleWork.
                setUpdateStatus(1);
                initNotification();
            }

            @Override
            public void onProgress(int currentLength) {
                // currentLength is used as a percentage against a maximum of 100. For example, 45
                // shows a 45% bar and the text 下载进度:45%. Rebuilding and notifying under ID 1
                // replaces the previous progress notification.
                notificationCompat.setProgress(100, currentLength, false);
                notificationCompat.setContentText("下载进度:" + currentLength + "%");
                notification = notificationCompat.build();
                notificationManager.notify(1, notification);
            }

            @Override
            public void onFinish(String path) {
                File apk = new File(path);
                if (apk.exists()) {
                    notificationCompat.setContentTitle("下载完成").setContentText("点击安装").setAutoCancel(true);
                    notificationManager.cancel(1);
                    // Removing the key clears the 1 written in onStart, so a later request reads
                    // getInt's default instead of an in-progress status.
                    SPUtils.getInstance().remove("updateStatus");
                    doInstall(path);
                }
            }

            @Override
            public void onFail(String errorInfo) {
                // The partial file is deleted so onHandleWork will not treat it as already
                // downloaded. Status -2 then lets the next download request pass the guard.
                FileUtil.deleteFile(savePath);
                setUpdateStatus(-2);
            }
        });
    }

    private void realDown(String url, DownloadListener downloadListener) {
        DisposableObserver<Response<ResponseBody>> disposableObserver = new DisposableObserver<Response<ResponseBody>>() {
            @Override
            public void onNext(Response<ResponseBody> bean) {
                // Only a successful HTTP response is written. DownloadFileHelper writes it to
                // savePath and is handed the listener that receives the progress callbacks.
                if (bean != null && bean.isSuccessful()) {
                    DownloadFileHelper.writeResponseFileToDisk(savePath, bean, downloadListener);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
            }
        };
        ApiService.getApiMine().download(url).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer()).subscribe(disposableObserver);
        mCompositeDisposable.add(disposableObserver);
    }

    private boolean doInstall(String filePath) {
        // The comparison result alone decides whether to install. When it is false, the installer
        // is not started and the caller treats the result as not installed.
        boolean compareApkVerion = DownloadApk.compare(DownloadApk.getApkInfo(getApplicationContext()), getApplicationContext());
        if (compareApkVerion) {//大于当前版本，就安装
            return AndroidUtil.installApk(getApplicationContext(), filePath);
        } else {
            return false;
        }
    }

    //-2 下载失败，1 下载中
    private void setUpdateStatus(int status) {
        // Kept in SPUtils under "updateStatus", the same key that getUpdateStatus reads and
        // onFinish removes.
        SPUtils.getInstance().put("updateStatus", status);
    }

    public int getUpdateStatus() {
        // When no status has been stored, the result is whatever default SPUtils.getInt returns
        // for a missing key.
        return SPUtils.getInstance().getInt("updateStatus");
    }

    /**
     * @describe 上报启动信息
     */
    public void uploadLaunchInfo() {
        DisposableObserver<NewResponBean<Map<String, Object>>> disposableObserver = new DisposableObserver<NewResponBean<Map<String, Object>>>() {
            @Override
            public void onNext(NewResponBean<Map<String, Object>> response) {
                if (response != null && response.isSuccess()) {
                    Map<String, Object> data = response.getData();
                    if (data != null) {
                        // A non-empty authToken replaces the stored user_token. A missing or empty
                        // one leaves the stored value unchanged.
                        String authToken = (String) data.get("authToken");
                        if (!TextUtils.isEmpty(authToken)) {
                            SPUtils.getInstance().put("user_token", authToken);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };
        // Screen size is sent in physical pixels from the current display metrics, e.g. 1080 wide
        // and 2340 high on such a phone.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        Map<String, Object> params = new HashMap<>();
        params.put("appid", AppConstants.getAppid());
        params.put("uuid", AndroidUtil.getUUId(this));
        params.put("screenWidth", displayMetrics.widthPixels);
        params.put("screenHeight", displayMetrics.heightPixels);
        params.put("deviceName", AndroidUtil.getSystemDevice());
        params.put("deviceModel", AndroidUtil.getSystemModel());
        // osName joins a fixed prefix with the device brand, so brand X gives Android_X.
        params.put("osName", "Android_" + AndroidUtil.getDeviceBrand());
        params.put("osVersion", AndroidUtil.getSystemVersion());
        params.put("appName", "android_aishijia");
        params.put("appVersion", currenVersionName);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        ApiService.getApiMine().onLaunch(requestBody).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer()).subscribe(disposableObserver);
        mCompositeDisposable.add(disposableObserver);
    }
}
