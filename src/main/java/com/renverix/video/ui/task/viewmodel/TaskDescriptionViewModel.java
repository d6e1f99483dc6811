/*
 * Backs the task screens. It fetches task details, checks the device and recorded clips with the
 * server, builds compose requests from local recordings and uploads videos, and publishes each
 * result through its MutableLiveData fields for observers to react to. Most methods follow one
 * path: build a JSON or multipart body, get an Observable from the repository, run it through
 * model.scheduleObservable, and let a BaseObserver write either the data or a fallback value into
 * a LiveData field. The rest enqueue Retrofit Calls directly. The appid, openid, brandId and token
 * are read once at construction, while timestamp and sign are written by getTaskDetailBean and
 * reused later by getShareText. The Ms methods switch the shared HttpUtils Retrofit base URL to
 * the brand-cat API and restore the default API URL in their callbacks, so the order of those
 * calls matters.
 */
package com.renverix.video.ui.task.viewmodel;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.common.httplib.HttpUtils;
import com.google.gson.Gson;
import com.renverix.video.Repository.TaskRepository;
import com.renverix.video.api.ApiService;
import com.renverix.video.api.ApiTaskMgr;
import com.renverix.video.base.BaseObserver;
import com.renverix.video.base.BaseViewModel;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.model.BindChannelBean;
import com.renverix.video.model.FailEntity;
import com.renverix.video.model.NewResponBean;
import com.renverix.video.model.ResponseBean;
import com.renverix.video.model.XhsQrCodeBean;
import com.renverix.video.model.imgtext.TaskImgTextBean;
import com.renverix.video.model.task.AiTaskBaseInfo;
import com.renverix.video.model.task.CheckInfoBean;
import com.renverix.video.model.task.DeviceInfo;
import com.renverix.video.model.task.TaskDetailNewBean;
import com.renverix.video.model.task.TaskDetailNoNeedVideo;
import com.renverix.video.model.task.TaskDetailSection;
import com.renverix.video.model.task.TaskDownMaterial;
import com.renverix.video.model.task.TaskFragmentComposeBean;
import com.renverix.video.model.task.TaskTitleBean;
import com.renverix.video.model.task.TransformMsReq;
import com.renverix.video.model.task.TransformReq;
import com.renverix.video.model.task.TransformRespBean;
import com.renverix.video.model.task.UploadProxyVideoBean;
import com.renverix.video.ui.ms.bean.PropBean;
import com.renverix.video.utils.AndroidUtil;
import com.renverix.video.utils.ExMultipartBody;
import com.renverix.video.utils.FFmpegTask;
import com.renverix.video.utils.GetVideoDuration;
import com.renverix.video.utils.MD5Util;
import com.renverix.video.utils.SPUtils;
import com.renverix.video.utils.ToastUtils;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 任务模式介绍vm
 */
public class TaskDescriptionViewModel extends BaseViewModel<TaskRepository> {
    /**
     * Receives getAiTaskBaseInfo results and is set to null on failure, with no toast shown.
     */
    public MutableLiveData<AiTaskBaseInfo> aiTaskBaseInfoLiveData = new MutableLiveData<>();

    /**
     * Private; observers reach it through getTaskDetailData. Only getTaskDetailBean writes it, and
     * only on success.
     */
    private MutableLiveData<TaskDetailNewBean> taskDetailLiveData = new MutableLiveData<>();
    /**
     * Filled by getShareText with the response list, which may be null when the body holds none;
     * exposed through getTaskTitleBeanLiveData.
     */
    private MutableLiveData<ArrayList<TaskTitleBean>> taskTitleBeanLiveData = new MutableLiveData<>();
    /**
     * Written by both getTransformCommand and getMsTransformCommand. It gets the command data on
     * success and null when the server rejects the request. It is left untouched on transport
     * failure or expired login.
     */
    public MutableLiveData<TransformRespBean> transformRespBeanMutableLiveData = new MutableLiveData<>();
    /**
     * Tri-state result of localComposeCheck: 1 when the server answers true, 2 when it answers
     * false, 0 when the request fails.
     */
    public MutableLiveData<Integer> localComposeMutableLiveData = new MutableLiveData<>();
    /**
     * Shared by both compose posts. postTaskFragmentCompose writes 0.0 on failure, while
     * postTaskFragmentMsCompose leaves it untouched on failure.
     */
    public MutableLiveData<Double> taskComposeMutableLiveData = new MutableLiveData<>();
    /**
     * Each value carries the composeJobId it was polled for, or is null on failure.
     */
    public MutableLiveData<TaskFragmentComposeBean> taskComposeProgressMutableLiveData = new MutableLiveData<>();
    /**
     * Holds the upload result string. On failure it is set to an empty string at the same time as
     * uploadVideoErrorMutableLiveData receives the error entity.
     */
    public MutableLiveData<String> uploadVideoMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<FailEntity> uploadVideoErrorMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<UploadProxyVideoBean> uploadProxyVideoMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<TaskImgTextBean> taskImgTextLiveData = new MutableLiveData<>();
    public MutableLiveData<List<BindChannelBean>> bindChannelBeansMutableLiveData = new MutableLiveData<>();
    /**
     * Result of ltAuth; null on failure.
     */
    public MutableLiveData<XhsQrCodeBean> qrCodeLiveData = new MutableLiveData<>();
    /**
     * Holds a fixed success text after videoCheck succeeds, or the server's message when it fails.
     */
    public MutableLiveData<String> videoCheckLiveData = new MutableLiveData<>();
    /**
     * Caption text from getCaptions, or null on failure.
     */
    public MutableLiveData<String> captionsLiveData = new MutableLiveData<>();


    /**
     * These four values are read once in the constructor, so later changes in SPUtils are not
     * picked up by this instance.
     */
    private final String appid;
    private final String openid;
    private final String brandId;
    private final String authToken;
    /**
     * Appended directly after the timestamp parameter, with no separator, before the whole string
     * is MD5-hashed into sign.
     */
    private final String mStr = "YOUR_SIGN_SALT";
    /**
     * Written only by getTaskDetailBean. getShareText sends whatever pair was stored last, so
     * before any getTaskDetailBean call it sends timestamp 0 and a null sign.
     */
    private long timestamp;
    private String sign;

    public TaskDescriptionViewModel(Application application, TaskRepository taskRepository) {
        super(application, taskRepository);
        // The keys read are userId for openid, brandId, and user_token for the token; appid comes
        // from AppConstants.
        appid = AppConstants.getAppid();
        openid = SPUtils.getInstance().getString("userId");
        brandId = SPUtils.getInstance().getString("brandId");
        authToken = SPUtils.getInstance().getString("user_token");
    }

    public void getTaskDetailBean(int memberTaskId) {
        // A fresh timestamp on every call makes each sign differ. The value is kept in the field
        // so that getShareText can reuse the same timestamp and sign pair.
        timestamp = System.currentTimeMillis();
        // Parameters appear in alphabetical key order as key=value pairs joined by &, with the
        // salt directly after the timestamp. For memberTaskId 42 and timestamp T the hashed text
        // is appid=<appid>&brandId=<brandId>&memberTaskId=42&openId=<openid>&timestamp=T followed
        // by the salt. Any change in order or key spelling changes the hash.
        String url = "appid=" + appid + "&brandId=" + brandId + "&memberTaskId=" + memberTaskId + "&openId=" + openid + "&timestamp=" + timestamp + mStr;
        sign = MD5Util.getMD5str(url);
        Observable<ResponseBean<TaskDetailNewBean>> upload = model.getVideoDetail(authToken, brandId, appid, openid, memberTaskId, timestamp, sign);
        BaseObserver<TaskDetailNewBean> baseObserver = new BaseObserver<TaskDetailNewBean>() {
            @Override
            public void onSuccess(TaskDetailNewBean data) {
                taskDetailLiveData.setValue(data);
            }

            @Override
            public void onFail(FailEntity entity) {
                // Failure only shows a toast; taskDetailLiveData keeps its previous value, so
                // observers get no callback.
                ToastUtils.showLong(entity.getMessage());
            }
        };
        model.scheduleObservable(upload).subscribe(baseObserver);
    }

    public void getImgTextDetail(int memberTaskId) {
        Observable<ResponseBean<TaskImgTextBean>> upload = model.getImgTextDetail(memberTaskId);
        BaseObserver<TaskImgTextBean> baseObserver = new BaseObserver<TaskImgTextBean>() {
            @Override
            public void onSuccess(TaskImgTextBean data) {
                taskImgTextLiveData.setValue(data);
            }

            @Override
            public void onFail(FailEntity entity) {
                ToastUtils.showLong(entity.getMessage());
                // Posting null on failure still gives observers a callback, which they can treat
                // as a detail that could not be loaded.
                taskImgTextLiveData.setValue(null);
            }
        };
        model.scheduleObservable(upload).subscribe(baseObserver);
    }

    public void localComposeCheck(int memberTaskId) {
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>();
        map.put("memberTaskId", memberTaskId);
        map.put("osName", AndroidUtil.getDeviceBrand());
        map.put("osVersion", AndroidUtil.getSystemVersion());
        map.put("totalMemory", AndroidUtil.getTotalRAMMemory(getApplication()));
        map.put("useMemory", AndroidUtil.getAvailMemory(getApplication()));
        map.put("deviceName", AndroidUtil.getSystemDevice());
        map.put("deviceModel", AndroidUtil.getSystemModel());
        // cpuCore is sent as text and cpuRatio as a fixed 0, while Gson serialises memberTaskId as
        // a number.
        map.put("cpuCore", AndroidUtil.getNumCores() + "");
        map.put("cpuRatio", 0);
        String jsonStr = gson.toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonStr);
        Observable<ResponseBean<Boolean>> upload = model.localComposeCheck(requestBody);

        BaseObserver<Boolean> baseObserver = new BaseObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                // Maps the Boolean to 1 or 2 so that 0 stays reserved for the failure branch
                // below. A null Boolean here would throw on unboxing.
                localComposeMutableLiveData.setValue(data ? 1 : 2);
            }

            @Override
            public void onFail(FailEntity entity) {
                localComposeMutableLiveData.setValue(0);
                ToastUtils.showLong(entity.getMessage());
            }
        };
        model.scheduleObservable(upload).subscribe(baseObserver);
    }

    public void checkSectionText(int sectionId, String asrText, boolean mCheckFace) {
        Map<String, Object> map = new HashMap<>();
        map.put("sectionId", sectionId);
        map.put("content", asrText);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));
        // Only the section id and the transcript text are sent. No LiveData is written; the
        // outcome can only surface as a toast.
        Observable<ResponseBean<CheckInfoBean>> upload = model.checkSectionText(authToken, body);

        BaseObserver<CheckInfoBean> baseObserver = new BaseObserver<CheckInfoBean>() {
            @Override
            public void onSuccess(CheckInfoBean data) {
                //判断是否需要操作
                if (!data.isCheckFlag()) {
                    if (mCheckFace) {
                        ToastUtils.showShort(data.getActionInfo());
                    }
                }
            }

            @Override
            public void onFail(FailEntity entity) {
                ToastUtils.showLong(entity.getMessage());
            }
        };
        model.scheduleObservable(upload).subscribe(baseObserver);
    }

    public void postTaskFragmentCompose(int memberTaskId) {
        MultipartBody.Builder multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The id is sent as a single text form field.
        multipartBody.addFormDataPart("memberTaskId", String.valueOf(memberTaskId));
        MultipartBody body = multipartBody.build();
        Observable<ResponseBean> upload = model.postTaskFragmentCompose(authToken, body);

        BaseObserver<Double> baseObserver = new BaseObserver<Double>() {
            @Override
            public void onSuccess(Double data) {
                taskComposeMutableLiveData.setValue(data);
            }

            @Override
            public void onFail(FailEntity entity) {
                ToastUtils.showLong(entity.getMessage());
                // On failure observers receive 0.0 after the toast.
                taskComposeMutableLiveData.setValue(0.0);
            }
        };
        model.scheduleObservable(upload).subscribe(baseObserver);
    }

    public void postTaskFragmentMsCompose(TaskDetailNewBean taskDetailNewBean, String guideVideoUrl, String guideOriUrl, FFmpegTask fFmpegTask, List<String> videoUrls, List<TaskDetailSection> taskStoryBoardBeanList) {
        String memberId = SPUtils.getInstance().getString("id");
        TransformMsReq transformMsReq = new TransformMsReq();
        transformMsReq.setTaskId(taskDetailNewBean.getTaskId());
        // The stored member id must be numeric text. Otherwise Integer.parseInt throws
        // NumberFormatException before any request is built.
        transformMsReq.setMemberId(Integer.parseInt(memberId));
        transformMsReq.setMemberTaskId(String.valueOf(taskDetailNewBean.getMemberTaskId()));
        transformMsReq.setTemplateId(taskDetailNewBean.getTemplateExecuteId());
        List<TransformMsReq.StoryBoard> list = new ArrayList<>();

        // The guide clip always comes first, with fragment id 0. Its stored path is guideOriUrl,
        // but its duration, audio delay, volume and size are measured from guideVideoUrl.
        TransformMsReq.StoryBoard storyBoard = new TransformMsReq.StoryBoard();
        storyBoard.setTemplateFragmentId(0);
        storyBoard.setLocalVideoUrl(guideOriUrl);
        storyBoard.setAudioDelayTime(AndroidUtil.getAudioDelayTime(guideVideoUrl));
        storyBoard.setDuration(fFmpegTask.getVideoDuration(guideVideoUrl));
        storyBoard.setVolInfo(fFmpegTask.getVideoVolumeInfo(guideVideoUrl));
        int[] vals = GetVideoDuration.getVideoWidthHeight(guideVideoUrl);
        storyBoard.setWidth(vals[0]);
        storyBoard.setHeight(vals[1]);
        list.add(storyBoard);

        // Recorded sections follow in list order. Each carries only its section id and the
        // duration of the videoUrls entry at the same index, so videoUrls must be at least as long
        // as taskStoryBoardBeanList.
        for (int i = 0; i < taskStoryBoardBeanList.size(); i++) {
            TransformMsReq.StoryBoard storyBoard1 = new TransformMsReq.StoryBoard();
            storyBoard1.setTemplateFragmentId(taskStoryBoardBeanList.get(i).getSectionId());
            storyBoard1.setDuration(fFmpegTask.getVideoDuration(videoUrls.get(i)));
            list.add(storyBoard1);
        }

        transformMsReq.setVideos(list);
        // Points the shared HttpUtils Retrofit at the brand-cat API before the service is created.
        // Both callbacks below restore the default API URL, so any other HttpUtils.create made in
        // between also targets the brand-cat host.
        HttpUtils.getInstance().buildRetrofit(AppConstants.getBrandCatApiUrl());
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(transformMsReq));
        Observable<ResponseBean> upload = HttpUtils.getInstance().create(ApiTaskMgr.class).postTaskFragmentMsCompose(body);

        BaseObserver<Double> baseObserver = new BaseObserver<Double>() {
            @Override
            public void onSuccess(Double data) {
                HttpUtils.getInstance().buildRetrofit(AppConstants.getApiUrl());
                taskComposeMutableLiveData.setValue(data);
            }

            @Override
            public void onFail(FailEntity entity) {
                // Restores the URL and shows a toast, but posts nothing to
                // taskComposeMutableLiveData.
                HttpUtils.getInstance().buildRetrofit(AppConstants.getApiUrl());
                ToastUtils.showLong(entity.getMessage());
            }
        };
        model.scheduleObservable(upload).subscribe(baseObserver);
    }

    public void getPropList(int taskId) {
        Observable<ResponseBean<List<PropBean>>> upload = model.getPropList(taskId);

        BaseObserver<List<PropBean>> baseObserver = new BaseObserver<List<PropBean>>() {
            @Override
            public void onSuccess(List<PropBean> data) {
                // The list goes into the static AppConstants.propList rather than LiveData. It is
                // shared across the whole process and replaced on each successful call, while a
                // failure leaves the previous list in place.
                AppConstants.propList = data;
            }

            @Override
            public void onFail(FailEntity entity) {
                ToastUtils.showLong(entity.getMessage());
            }
        };
        model.scheduleObservable(upload).subscribe(baseObserver);

    }

    public void getTaskFragmentComposeProgress(int composeJobId) {
        Observable<ResponseBean<TaskFragmentComposeBean>> upload = model.getTaskFragmentComposeProgress(authToken, composeJobId);
        BaseObserver<TaskFragmentComposeBean> baseObserver = new BaseObserver<TaskFragmentComposeBean>() {
            @Override
            public void onSuccess(TaskFragmentComposeBean data) {
                if (data != null) {
                    // Stamping the job id lets an observer match each response to the job it
                    // polled. A null payload is passed on unchanged.
                    data.setComposeJobId(composeJobId);
                }
                taskComposeProgressMutableLiveData.setValue(data);
            }

            @Override
            public void onFail(FailEntity entity) {
                taskComposeProgressMutableLiveData.setValue(null);
                ToastUtils.showLong(entity.getMessage());
            }
        };
        model.scheduleObservable(upload).subscribe(baseObserver);
    }

    public void uploadTaskVideo(ExMultipartBody exMultipartBody) {
        Observable<ResponseBean<String>> upload = model.uploadTaskFragmentVideo(authToken, exMultipartBody);
        BaseObserver<String> baseObserver = new BaseObserver<String>() {
            @Override
            public void onSuccess(String data) {
                uploadVideoMutableLiveData.setValue(data);
            }

            @Override
            public void onFail(FailEntity entity) {
                // Both fields are set on failure, the empty string first. Error code 779 is the
                // one case where the toast is suppressed, leaving the UI to react through
                // uploadVideoErrorMutableLiveData.
                uploadVideoMutableLiveData.setValue("");
                uploadVideoErrorMutableLiveData.setValue(entity);
                if (!"779".equals(entity.getCode()))
                    ToastUtils.showLong(entity.getMessage());
            }
        };
        model.scheduleObservable(upload).subscribe(baseObserver);
    }

    public void getShareText(String taskId) {
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>();
        map.put("brand", brandId);
        map.put("taskId", taskId);
        map.put("appid", appid);
        map.put("openid", openid);
        // timestamp and sign are the values last produced by getTaskDetailBean, not values
        // computed for this request. The timestamp is sent as text here.
        map.put("timestamp", String.valueOf(timestamp));
        map.put("sign", sign);
        map.put("category", "share_title");
        String jsonStr = gson.toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonStr);
        // Enqueued directly on ApiService's task client rather than through the repository, so
        // none of the BaseObserver handling applies.
        Call<ResponseBean<ArrayList<TaskTitleBean>>> call = ApiService.getApiTaskMgr().getTaskVideoTitle(authToken, requestBody);
        Callback<ResponseBean<ArrayList<TaskTitleBean>>> callback = new Callback<ResponseBean<ArrayList<TaskTitleBean>>>() {
            @Override
            public void onResponse(Call<ResponseBean<ArrayList<TaskTitleBean>>> call, Response<ResponseBean<ArrayList<TaskTitleBean>>> response) {
                if (response.body() != null) {
                    ArrayList<TaskTitleBean> data = response.body().getResponse();
                    // The data is posted before the expiry check. An expired session therefore
                    // still delivers a possibly null list, and then passes the message to
                    // loginExpiredLiveData.
                    taskTitleBeanLiveData.setValue(data);
                    if ("login::expired".equals(response.body().getCode())) {
                        loginExpiredLiveData.setValue(response.body().getMessage());
                    }
                }
            }

            // Transport failures are ignored and no LiveData is updated.
            @Override
            public void onFailure(Call<ResponseBean<ArrayList<TaskTitleBean>>> call, Throwable t) {

            }
        };
        call.enqueue(callback);
    }

    public void reportCpuInfo(String json) {
        Map<String, Object> map = new HashMap<>();
        map.put("appid", AppConstants.getAppid());
        map.put("category", "transcode");
        map.put("level", "info");
        // Every report uses requestId 1, with category transcode and level info.
        map.put("requestId", "1");
        map.put("content", json);
        String jsonStr = new Gson().toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        Call<ResponseBean> call = ApiService.getApiLogin().postErrorLog(authToken, requestBody);
        Callback<ResponseBean> callback = new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                // A null body skips both the expiry check and the logging. The success log depends
                // on the HTTP status code, not on the body's own code.
                if (response.body() != null) {
                    if ("login::expired".equals(response.body().getCode())) {
                        loginExpiredLiveData.setValue(response.body().getMessage());
                    }
                    if (response.code() == 200) {
                        Log.e("errorLog", "上传成功");
                    } else {
                        Log.e("errorLog", "上传失败");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                Log.e("errorLog", String.valueOf(t.getMessage()));
            }
        };
        call.enqueue(callback);
    }

    public void loadTramformCommand(TaskDetailNewBean taskDetailsBean,
                                    List<String> videoList,
                                    String bgmMusic,
                                    String bkImg,
                                    List<TaskDetailSection> taskStoryBoardBeanList,
                                    FFmpegTask fFmpegTask,
                                    List<TaskDetailNoNeedVideo> taskNoNeedShootBeanList,
                                    ArrayList<TaskDownMaterial> materialBeanArrayList,
                                    int memberTaskId) {
        // Does nothing when the detail is null or no clip was recorded. videoList must also hold
        // an entry for every story-board section, because clips are read by the section's index.
        if (taskDetailsBean != null && videoList.size() > 0) {
            DisplayMetrics metrics = getApplication().getResources().getDisplayMetrics();
            TransformReq transformReq = new TransformReq();
            transformReq.setMemberTaskId(taskDetailsBean.getMemberTaskId());

            // Output and cover paths are derived from the task id. For example, task 7 gives
            // trans7.mp4 and cover7.mp4 under ffmpeg_transform_out_dir, so repeated runs for one
            // task reuse the same file names.
            transformReq.setOutputPath(AppConstants.ffmpeg_transform_out_dir + "trans" + taskDetailsBean.getTaskId() + ".mp4");
            transformReq.setTmpdir(AppConstants.ffmpeg_transform_out_dir);
            transformReq.setScreenWidth(metrics.widthPixels);
            transformReq.setScreenHeight(metrics.heightPixels);
            // A null or empty bgm or background value leaves the request field unset rather than
            // sending empty text.
            if (!TextUtils.isEmpty(bgmMusic)) {
                transformReq.setBgmUrl(bgmMusic);
            }
            if (!TextUtils.isEmpty(bkImg)) {
                transformReq.setBgImageUrl(bkImg);
            }
            DeviceInfo deviceInfo = new DeviceInfo();
            deviceInfo.setCpuCore(AndroidUtil.getNumCores() + "");
            // getCPUMaxFreqKHz is divided by 1E06, so a reading of 2400000 becomes 2.4.
            deviceInfo.setCpuRatio(AndroidUtil.getCPUMaxFreqKHz() / 1E06);
            deviceInfo.setDeviceModel(AndroidUtil.getSystemModel());
            deviceInfo.setDeviceName(AndroidUtil.getSystemDevice());
            deviceInfo.setMemoryFree(AndroidUtil.getTotalAvailbRAMMemory(getApplication()));
            deviceInfo.setMemoryTotal(AndroidUtil.getTotalRAMMemory(getApplication()));
            transformReq.setDeviceInfo(deviceInfo);
            // The mobile-ffmpeg library version from Config is sent as transSdkVer.
            transformReq.setTransSdkVer(Config.getVersion());

            List<TransformReq.StoryBoard> list = new ArrayList<>();
            // Each recorded clip is probed locally for audio delay, duration, volume and pixel
            // size; vals[0] is the width and vals[1] the height.
            for (int i = 0; i < taskStoryBoardBeanList.size(); i++) {
                TransformReq.StoryBoard storyBoard = new TransformReq.StoryBoard();
                storyBoard.setTemplateFragmentId(taskStoryBoardBeanList.get(i).getSectionId());
                storyBoard.setLocalVideoUrl(videoList.get(i));
                storyBoard.setAudioDelayTime(AndroidUtil.getAudioDelayTime(videoList.get(i)));
                storyBoard.setDuration(fFmpegTask.getVideoDuration(videoList.get(i)));
                storyBoard.setVolInfo(fFmpegTask.getVideoVolumeInfo(videoList.get(i)));
                int[] vals = GetVideoDuration.getVideoWidthHeight(videoList.get(i));
                storyBoard.setWidth(vals[0]);
                storyBoard.setHeight(vals[1]);
                list.add(storyBoard);
            }

            // Sections that need no shooting use the example video stored in
            // zex_remoting_material_dir under its id plus the URL's extension. Their duration and
            // size come from the section data rather than from the file, though volume is still
            // probed from the file.
            for (int i = 0; i < taskNoNeedShootBeanList.size(); i++) {
                TaskDetailNoNeedVideo noNeedShoot = taskNoNeedShootBeanList.get(i);
                // The extension keeps its dot: a URL ending in clip.mp4 yields .mp4, so example id
                // 15 maps to 15.mp4. A URL without a dot makes lastIndexOf return -1, and
                // substring then throws.
                String ext = noNeedShoot.getExampleVideo().getUrlPath().substring(noNeedShoot.getExampleVideo().getUrlPath().lastIndexOf("."));
                String outPath = AppConstants.zex_remoting_material_dir + noNeedShoot.getExampleVideo().getId() + ext;
                TransformReq.StoryBoard storyBoard = new TransformReq.StoryBoard();
                storyBoard.setTemplateFragmentId(noNeedShoot.getSectionId());
                storyBoard.setLocalVideoUrl(outPath);
                storyBoard.setDuration(noNeedShoot.getSectionDuration());
                storyBoard.setVolInfo(fFmpegTask.getVideoVolumeInfo(outPath));
                // Position width and height are rounded to the nearest int, so 719.6 becomes 720.
                storyBoard.setWidth(Math.round(noNeedShoot.getPosition().getWidth()));
                storyBoard.setHeight(Math.round(noNeedShoot.getPosition().getHeight()));
                list.add(storyBoard);
            }

            String fame = null;
            String w = null;
            String h = null;
            TransformReq.CoverBean coverBean = new TransformReq.CoverBean();
            // The cover is taken from the first recorded clip. Its file is named by memberTaskId,
            // so a new take overwrites the old frame.
            fame = getVideoThumb(videoList.get(0), memberTaskId);
            if (fame != null) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                // The frame is decoded fully just to read its pixel size. When no frame path came
                // back, width, height and url all stay null in the cover.
                Bitmap bitmap = BitmapFactory.decodeFile(fame);
                options.inSampleSize = 1;
                options.inJustDecodeBounds = false;
                w = String.valueOf(bitmap.getWidth());
                h = String.valueOf(bitmap.getHeight());
            }

            coverBean.setTempPath(AppConstants.ffmpeg_transform_out_dir + "cover" + taskDetailsBean.getTaskId() + ".mp4");
            coverBean.setWidth(w);
            coverBean.setHeight(h);
            coverBean.setUrl(fame);

            transformReq.setCover(coverBean);
            transformReq.setVideos(list);

            // Each downloaded material is marked completed, with its urlPath as the local file,
            // and keyed by material id. A repeated id keeps only the last entry.
            if (materialBeanArrayList != null && materialBeanArrayList.size() != 0) {
                Map<Integer, TransformReq.MaterialCache> map = new HashMap<>();
                for (int i = 0; i < materialBeanArrayList.size(); i++) {
                    TransformReq.CacheBean cacheBean = new TransformReq.CacheBean();
                    cacheBean.setCompleted(true);
                    cacheBean.setLocalUrl(materialBeanArrayList.get(i).getUrlPath());

                    TransformReq.MaterialCache materialCache = new TransformReq.MaterialCache();
                    materialCache.setCache(cacheBean);
                    materialCache.setSource(materialBeanArrayList.get(i));

                    map.put(materialBeanArrayList.get(i).getId(), materialCache);
                }
                transformReq.setMaterialCache(map);
            }

            // Sends the request through the default API client with the auth token; the answer
            // arrives in transformRespBeanMutableLiveData.
            getTransformCommand(transformReq);
        }
    }

    public void loadMsTransCommand(TaskDetailNewBean taskDetailsBean, List<String> videoList,
                                   List<TaskDetailSection> taskStoryBoardBeanList,
                                   String bgmMusic,
                                   String bkImg,
                                   String guideVideoUrl,
                                   FFmpegTask fFmpegTask,
                                   ArrayList<TaskDownMaterial> materialBeanArrayList,
                                   int memberTaskId) {
        // Unlike loadTramformCommand, this runs even with an empty videoList. The cover step then
        // takes no frame and leaves the cover fields empty.
        if (taskDetailsBean != null) {
            DisplayMetrics metrics = getApplication().getResources().getDisplayMetrics();
            TransformReq transformReq = new TransformReq();
            transformReq.setMemberTaskId(taskDetailsBean.getMemberTaskId());
            // The template id is sent here but not by loadTramformCommand.
            transformReq.setTemplateId(taskDetailsBean.getTemplateExecuteId());
            transformReq.setOutputPath(AppConstants.ffmpeg_transform_out_dir + "trans" + taskDetailsBean.getTaskId() + ".mp4");
            transformReq.setTmpdir(AppConstants.ffmpeg_transform_out_dir);
            transformReq.setScreenWidth(metrics.widthPixels);
            transformReq.setScreenHeight(metrics.heightPixels);
            if (!TextUtils.isEmpty(bgmMusic)) {
                transformReq.setBgmUrl(bgmMusic);
            }
            if (!TextUtils.isEmpty(bkImg)) {
                transformReq.setBgImageUrl(bkImg);
            }
            DeviceInfo deviceInfo = new DeviceInfo();
            deviceInfo.setCpuCore(AndroidUtil.getNumCores() + "");
            deviceInfo.setCpuRatio(AndroidUtil.getCPUMaxFreqKHz() / 1E06);
            deviceInfo.setDeviceModel(AndroidUtil.getSystemModel());
            deviceInfo.setDeviceName(AndroidUtil.getSystemDevice());
            deviceInfo.setMemoryFree(AndroidUtil.getTotalAvailbRAMMemory(getApplication()));
            deviceInfo.setMemoryTotal(AndroidUtil.getTotalRAMMemory(getApplication()));
            transformReq.setDeviceInfo(deviceInfo);
            transformReq.setTransSdkVer(Config.getVersion());

            List<TransformReq.StoryBoard> list = new ArrayList<>();

            // The guide video leads the list with fragment id 0 and is probed like a recorded
            // clip. The recorded sections follow in order, so the list holds one more entry than
            // taskStoryBoardBeanList.
            TransformReq.StoryBoard storyBoard = new TransformReq.StoryBoard();
            storyBoard.setTemplateFragmentId(0);
            storyBoard.setLocalVideoUrl(guideVideoUrl);
            storyBoard.setAudioDelayTime(AndroidUtil.getAudioDelayTime(guideVideoUrl));
            storyBoard.setDuration(fFmpegTask.getVideoDuration(guideVideoUrl));
            storyBoard.setVolInfo(fFmpegTask.getVideoVolumeInfo(guideVideoUrl));
            int[] vals = GetVideoDuration.getVideoWidthHeight(guideVideoUrl);
            storyBoard.setWidth(vals[0]);
            storyBoard.setHeight(vals[1]);
            list.add(storyBoard);

            for (int i = 0; i < taskStoryBoardBeanList.size(); i++) {
                TransformReq.StoryBoard storyBoard1 = new TransformReq.StoryBoard();
                storyBoard1.setTemplateFragmentId(taskStoryBoardBeanList.get(i).getSectionId());
                storyBoard1.setLocalVideoUrl(videoList.get(i));
                storyBoard1.setAudioDelayTime(AndroidUtil.getAudioDelayTime(videoList.get(i)));
                storyBoard1.setDuration(fFmpegTask.getVideoDuration(videoList.get(i)));
                storyBoard1.setVolInfo(fFmpegTask.getVideoVolumeInfo(videoList.get(i)));
                int[] vals1 = GetVideoDuration.getVideoWidthHeight(videoList.get(i));
                storyBoard1.setWidth(vals1[0]);
                storyBoard1.setHeight(vals1[1]);
                list.add(storyBoard1);
            }

            String fame = null;
            String w = null;
            String h = null;
            TransformReq.CoverBean coverBean = new TransformReq.CoverBean();
            fame = videoList.isEmpty() ? null : getVideoThumb(videoList.get(0), memberTaskId);
            if (fame != null) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                Bitmap bitmap = BitmapFactory.decodeFile(fame);
                options.inSampleSize = 1;
                options.inJustDecodeBounds = false;
                w = String.valueOf(bitmap.getWidth());
                h = String.valueOf(bitmap.getHeight());
            }

            coverBean.setTempPath(AppConstants.ffmpeg_transform_out_dir + "cover" + taskDetailsBean.getTaskId() + ".mp4");
            coverBean.setWidth(w);
            coverBean.setHeight(h);
            coverBean.setUrl(fame);

            transformReq.setCover(coverBean);
            transformReq.setVideos(list);

            if (materialBeanArrayList != null && materialBeanArrayList.size() != 0) {
                Map<Integer, TransformReq.MaterialCache> map = new HashMap<>();
                for (int i = 0; i < materialBeanArrayList.size(); i++) {
                    TransformReq.CacheBean cacheBean = new TransformReq.CacheBean();
                    cacheBean.setCompleted(true);
                    cacheBean.setLocalUrl(materialBeanArrayList.get(i).getUrlPath());

                    TransformReq.MaterialCache materialCache = new TransformReq.MaterialCache();
                    materialCache.setCache(cacheBean);
                    materialCache.setSource(materialBeanArrayList.get(i));

                    map.put(materialBeanArrayList.get(i).getId(), materialCache);
                }
                transformReq.setMaterialCache(map);
            }

            // The base URL is switched here rather than inside getMsTransformCommand, whose
            // callbacks restore the default. Calling getMsTransformCommand on its own uses
            // whatever base URL HttpUtils currently holds.
            HttpUtils.getInstance().buildRetrofit(AppConstants.getBrandCatApiUrl());
            getMsTransformCommand(transformReq);
        }
    }

    public void getMsTransformCommand(TransformReq transformReq) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(transformReq));
        // The service is created from HttpUtils at call time, so it binds to whichever base URL
        // was set just before.
        Call<NewResponBean<TransformRespBean>> call = HttpUtils.getInstance().create(ApiTaskMgr.class).getMsTransformCommand(body);
        Callback<NewResponBean<TransformRespBean>> callback = new Callback<NewResponBean<TransformRespBean>>() {
            @Override
            public void onResponse(Call<NewResponBean<TransformRespBean>> call, Response<NewResponBean<TransformRespBean>> response) {
                // The default API URL is restored first, before any early return, so later
                // requests go to the usual host whatever the outcome.
                HttpUtils.getInstance().buildRetrofit(AppConstants.getApiUrl());
                if (response.body() != null) {
                    if ("login::expired".equals(response.body().getCode())) {
                        loginExpiredLiveData.setValue(response.body().getMessage());
                        return;
                    }
                    // Success needs both the isSuccess flag and code "200". The envelope's
                    // requestId is copied onto the data because the data object itself is what
                    // observers receive.
                    if (response.body().isSuccess() && response.body().getCode().equals("200")) {
                        TransformRespBean data = response.body().getData();
                        data.setRequestId(response.body().getRequestId());
                        transformRespBeanMutableLiveData.setValue(data);
                    } else {
                        transformRespBeanMutableLiveData.setValue(null);
                        ToastUtils.showShort(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<NewResponBean<TransformRespBean>> call, Throwable t) {
                HttpUtils.getInstance().buildRetrofit(AppConstants.getApiUrl());
                // Restores the URL and shows a toast, but leaves transformRespBeanMutableLiveData
                // untouched.
                ToastUtils.showShort("获取合成命令异常，请稍后重试");
            }
        };
        call.enqueue(callback);
    }

    public void getTransformCommand(TransformReq transformReq) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(transformReq));
        // Handles the response the same way as getMsTransformCommand, but goes through ApiService
        // with the auth token and never switches base URLs.
        Call<NewResponBean<TransformRespBean>> call = ApiService.getApiTaskMgr().getTransformCommand(authToken, body);
        Callback<NewResponBean<TransformRespBean>> callback = new Callback<NewResponBean<TransformRespBean>>() {
            @Override
            public void onResponse(Call<NewResponBean<TransformRespBean>> call, Response<NewResponBean<TransformRespBean>> response) {
                if (response.body() != null) {
                    if ("login::expired".equals(response.body().getCode())) {
                        loginExpiredLiveData.setValue(response.body().getMessage());
                        return;
                    }
                    if (response.body().isSuccess() && response.body().getCode().equals("200")) {
                        TransformRespBean data = response.body().getData();
                        data.setRequestId(response.body().getRequestId());
                        transformRespBeanMutableLiveData.setValue(data);
                    } else {
                        transformRespBeanMutableLiveData.setValue(null);
                        ToastUtils.showShort(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<NewResponBean<TransformRespBean>> call, Throwable t) {
                ToastUtils.showShort("获取合成命令异常，请稍后重试");
            }
        };
        call.enqueue(callback);
    }

    public String getVideoThumb(String path, int id) {
        String videoOutPath = null;
        FileOutputStream out = null;
        try {
            File file = new File(path);
            // A missing file is reported to the user and null is returned, which leaves the cover
            // fields empty.
            if(!file.exists()){
                ToastUtils.showLong("获取封面失败，请重新拍摄第一个分镜");
                return null;
            }
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            media.setDataSource(path);
            // The no-argument getFrameAtTime lets the retriever pick the frame. When it returns
            // none, FFmpeg is asked to extract one instead.
            Bitmap bitmap = media.getFrameAtTime();
            media.release();
            if (bitmap == null) {
                videoOutPath = getFrameFromFFmpeg(path,id);
                // A non-empty path from FFmpeg is returned right away, skipping the JPEG write
                // below.
                if (!TextUtils.isEmpty(videoOutPath)) {
                    return videoOutPath;
                }
                return null;
            }
            // Frames are kept under the app's external files dir in zex/remoting/firstFrame as
            // <id>.jpg, the same location getFrameFromFFmpeg writes to.
            String frameDir = getApplication().getExternalFilesDir(null) + File.separator +"zex"+ File.separator + "remoting" + File.separator + "firstFrame";
            File frameFile = new File(frameDir);
            if (!frameFile.exists()) {
                frameFile.mkdirs();
            }
            videoOutPath = frameDir + File.separator + id + ".jpg";
            file = new File(videoOutPath);
            // Any earlier frame with the same id is deleted first, so the new one replaces it.
            if (file.exists()) {
                file.delete();
            }
            out = new FileOutputStream(file);
            // Written as JPEG at quality 100, the top of the 0 to 100 range.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return videoOutPath;
    }

    public String getFrameFromFFmpeg(String path, int id){
        // Uses the same directory and file name as getVideoThumb, so for a given id both methods
        // produce the same file.
        String frameDir = getApplication().getExternalFilesDir(null) + File.separator +"zex"+ File.separator + "remoting" + File.separator + "firstFrame";
        File frameFile = new File(frameDir);
        if (!frameFile.exists()) {
            frameFile.mkdirs();
        }
        String frameOutPath = frameDir + File.separator + id + ".jpg";
        File frameOutFile = new File(frameOutPath);
        if (frameOutFile.exists()) {
            frameOutFile.delete();
        }
        // arguments passed separately so paths are never split or reinterpreted
        int exitCode = FFmpeg.execute(new String[]{"-v", "level+16", "-i", path, "-frames:v", "1", frameOutPath});
        // FFmpeg.execute runs synchronously and returns the exit code. 0 means the single frame
        // requested by -frames:v 1 was written.
        if(exitCode ==0){
            return frameOutPath;
        }

        // Otherwise the last FFmpeg output is sent as a system error log, and null is returned at
        // once without waiting for the upload.
        Map<String, Object> map = new HashMap<>();
        map.put("appid", AppConstants.getAppid());
        map.put("category", "system");
        map.put("level", "error");
        map.put("requestId", "1");
        map.put("content", Config.getLastCommandOutput());
        String jsonStr = new Gson().toJson(map);
        // The token is read again from SPUtils here instead of using the field captured at
        // construction.
        String authToken = SPUtils.getInstance().getString("user_token");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        Call<ResponseBean> call = ApiService.getApiLogin().postErrorLog(authToken, requestBody);
        Callback<ResponseBean> callback = new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                // Logs by HTTP status only; the body is not inspected.
                if (response.code() == 200) {
                    Log.e("errorLog", "上传成功");
                } else {
                    Log.e("errorLog", "上传失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                Log.e("errorLog", String.valueOf(t.getMessage()));
            }
        };
        call.enqueue(callback);
        return null;
    }

    public void uploadProxyVideo(ExMultipartBody exMultipartBody) {
        Observable<ResponseBean<UploadProxyVideoBean>> upload = model.uploadProxyVideo(exMultipartBody);
        BaseObserver<UploadProxyVideoBean> baseObserver = new BaseObserver<UploadProxyVideoBean>() {
            @Override
            public void onSuccess(UploadProxyVideoBean data) {
                uploadProxyVideoMutableLiveData.setValue(data);
            }

            @Override
            public void onFail(FailEntity entity) {
                // Null on failure, with the server message toasted.
                uploadProxyVideoMutableLiveData.setValue(null);
                ToastUtils.showLong(entity.getMessage());
            }
        };
        model.scheduleObservable(upload).subscribe(baseObserver);
    }

    /**
     * Exposes the private field as MutableLiveData, so callers can write to it as well as observe
     * it.
     */
    public MutableLiveData<TaskDetailNewBean> getTaskDetailData() {
        return taskDetailLiveData;
    }

    public MutableLiveData<ArrayList<TaskTitleBean>> getTaskTitleBeanLiveData() {
        return taskTitleBeanLiveData;
    }

    public BaseObserver ltAuth() {
        // Reads userId again into a local that shadows the openid field. 0 is passed as the first
        // argument to model.ltAuth.
        String openid = SPUtils.getInstance().getString("userId");
        Observable<ResponseBean<XhsQrCodeBean>> upload = model.ltAuth(0, openid, AppConstants.getAppid());
        BaseObserver<XhsQrCodeBean> baseObserver = new BaseObserver<XhsQrCodeBean>() {
            @Override
            public void onSuccess(XhsQrCodeBean data) {
                qrCodeLiveData.setValue(data);
            }

            @Override
            public void onFail(FailEntity entity) {
                qrCodeLiveData.setValue(null);
                ToastUtils.showLong(entity.getMessage());
            }
        };
        model.scheduleObservable(upload).subscribe(baseObserver);
        // The observer is returned after subscribing, so the caller holds the same object that
        // delivers the result.
        return baseObserver;
    }

    public void videoCheck(int memberTaskId, int sectionId, List<String> filePath) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        for (int i = 0; i < filePath.size(); i++) {
            File file = new File(filePath.get(i));
            // Paths whose file does not exist are skipped without notice. Each existing file
            // becomes a part named files, carrying its own file name.
            if (file.exists()) {
                RequestBody infoBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                builder.addFormDataPart("files", file.getName(), infoBody);
            }
        }

        // The progress callback is empty, so upload progress is not reported.
        ExMultipartBody requestBody = new ExMultipartBody(builder.build(), (num, total) -> {
        });
        Observable<ResponseBean<String>> upload = model.videoCheck(memberTaskId, sectionId, requestBody);
        BaseObserver<String> baseObserver = new BaseObserver<String>() {
            @Override
            public void onSuccess(String data) {
                videoCheckLiveData.setValue("上传成功");
                // Files are deleted after both success and failure, so callers must not need them
                // once the check finishes.
                deleteImageFile(filePath);
            }

            @Override
            public void onFail(FailEntity entity) {
                videoCheckLiveData.setValue(entity.getMessage());
                deleteImageFile(filePath);
            }
        };
        model.scheduleObservable(upload).subscribe(baseObserver);
    }

    /**
     * Deletes every listed path. File.delete returns false for a file that is absent, and that
     * result is ignored.
     */
    private void deleteImageFile(List<String> filePath) {
        for (int i = 0; i < filePath.size(); i++) {
            File file = new File(filePath.get(i));
            file.delete();
        }
    }

    public void getCaptions(String s) {
        Map<String, Object> map = new HashMap<>();
        // The audio must already be Base64-encoded by the caller; it is sent as the mp3Base64
        // field of a JSON body.
        map.put("mp3Base64", s);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));
        Observable<ResponseBean<String>> upload = model.getCaptions(body);
        BaseObserver<String> baseObserver = new BaseObserver<String>() {
            @Override
            public void onSuccess(String data) {
                captionsLiveData.setValue(data);
            }

            @Override
            public void onFail(FailEntity entity) {
                // Null on failure, after the toast.
                captionsLiveData.setValue(null);
                ToastUtils.showLong(entity.getMessage());
            }
        };
        model.scheduleObservable(upload).subscribe(baseObserver);
    }

    public void getAiTaskBaseInfo(int taskId) {
        Observable<ResponseBean<AiTaskBaseInfo>> upload = model.getAiTaskBaseInfo(taskId);
        BaseObserver<AiTaskBaseInfo> baseObserver = new BaseObserver<AiTaskBaseInfo>() {
            @Override
            public void onSuccess(AiTaskBaseInfo data) {
                aiTaskBaseInfoLiveData.setValue(data);
            }

            @Override
            public void onFail(FailEntity entity) {
                // Failure posts null with no toast, unlike most requests in this class.
                aiTaskBaseInfoLiveData.setValue(null);
            }
        };
        model.scheduleObservable(upload).subscribe(baseObserver);

    }

    public void queryChannels(Integer taskId) {
    }
}
