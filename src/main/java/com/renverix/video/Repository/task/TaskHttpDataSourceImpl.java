/*
 * Implements the task data source as a process-wide singleton that turns each interface call into
 * one call on the injected ApiTaskMgr and returns that Observable unchanged. Most methods forward
 * their arguments as they are, while the four that accept a JSON string first wrap it in an OkHttp
 * RequestBody with a JSON media type. The only shared state is the static INSTANCE and the
 * ApiTaskMgr it holds. So getInstance must be given a usable service on its first call, and
 * destroyInstance must run before a different service can take effect.
 */
package com.renverix.video.Repository.task;

import com.renverix.video.api.ApiTaskMgr;
import com.renverix.video.model.CourseItemBean;
import com.renverix.video.model.PageBean;
import com.renverix.video.model.ResponseBean;
import com.renverix.video.model.XhsQrCodeBean;
import com.renverix.video.model.activity.ActivityDetailBean;
import com.renverix.video.model.activity.PrizeItemBean;
import com.renverix.video.model.activity.QrCodeBean;
import com.renverix.video.model.activity.RecordBean;
import com.renverix.video.model.imgtext.TaskImgTextBean;
import com.renverix.video.model.live.LiveBroadcastBean;
import com.renverix.video.model.live.LiveBroadcastDetailBean;
import com.renverix.video.model.task.AiTaskBaseInfo;
import com.renverix.video.model.task.AiTaskDetailBean;
import com.renverix.video.model.task.CheckInfoBean;
import com.renverix.video.model.task.MgrFinishTaskBean;
import com.renverix.video.model.task.MgrUnfinishTaskBean;
import com.renverix.video.model.task.TaskCountBean;
import com.renverix.video.model.task.TaskDetailBean;
import com.renverix.video.model.task.TaskDetailNewBean;
import com.renverix.video.model.task.TaskDetailSubText;
import com.renverix.video.model.task.TaskFragmentComposeBean;
import com.renverix.video.model.task.TaskListItemBean;
import com.renverix.video.model.task.TaskManagerBean;
import com.renverix.video.model.task.TaskQuestionBean;
import com.renverix.video.model.task.TaskTemplateVideoBean;
import com.renverix.video.model.task.TaskTemplateVideoDetailBean;
import com.renverix.video.model.task.UploadProxyVideoBean;
import com.renverix.video.ui.ms.bean.PropBean;
import com.renverix.video.utils.ExMultipartBody;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TaskHttpDataSourceImpl implements ITaskHttpDataSource {
    /**
     * volatile makes a fully built instance visible to other threads once it is written, which the
     * unlocked first check in getInstance relies on.
     */
    private static volatile TaskHttpDataSourceImpl INSTANCE;

    /**
     * Set once in the constructor and never reassigned, and every method delegates to it. A null
     * value here therefore fails only when a method is first called, with a NullPointerException.
     */
    private ApiTaskMgr apiTaskMgr;

    /**
     * Uses double-checked locking. The outer null test skips the lock once the instance exists,
     * and the inner test stops two threads that both saw null from each building one. The
     * apiService argument is used only by the call that creates the instance, and later calls
     * return the existing object and ignore the service they pass.
     */
    public static TaskHttpDataSourceImpl getInstance(ApiTaskMgr apiService) {
        if (INSTANCE == null) {
            synchronized (TaskHttpDataSourceImpl.class) {

                if (INSTANCE == null) {
                    INSTANCE = new TaskHttpDataSourceImpl(apiService);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * The constructor is public, so code can build its own instance beside the shared one, and
     * such an instance is never stored in INSTANCE.
     */
    public TaskHttpDataSourceImpl( ApiTaskMgr apiTaskMgr) {

        this.apiTaskMgr = apiTaskMgr;
    }

    /**
     * Clears the shared reference without taking the lock. Objects already handed out keep using
     * their old ApiTaskMgr, and the next getInstance call builds a new instance from its argument.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    @Override
    public Observable<ResponseBean<List<TaskManagerBean>>> loadAdminTasks(String jsonString) {
        // The charset in the media type makes OkHttp encode the string as UTF-8. The string is
        // sent as given, with no check here that it is valid JSON.
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonString);
        return apiTaskMgr.loadAdminTasks(body);
    }

    @Override
    public Observable<ResponseBean<List<MgrFinishTaskBean>>> loadFinishedDetails(String jsonString) {
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonString);
        return apiTaskMgr.loadFinishedDetails(body);
    }

    @Override
    public Observable<ResponseBean<List<MgrUnfinishTaskBean>>> loadUnfinishDetails(String jsonString) {
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonString);
        return apiTaskMgr.loadUnfinishDetails(body);
    }

    @Override
    public Observable<ResponseBean<TaskTemplateVideoBean>> getRecommendTemplateVideos(int page, int size, int taskId) {
        return apiTaskMgr.getRecommendTemplateVideos(page,size,taskId);
    }

    @Override
    public Observable<ResponseBean<TaskTemplateVideoDetailBean>> getRecommendVideoDetails(int taskId, int videoId) {
        // Forwards to getRecommendVideoDetail, in the singular, on the API, keeping taskId before
        // videoId.
        return apiTaskMgr.getRecommendVideoDetail(taskId, videoId);
    }

    @Override
    public Observable<ResponseBean> videoLock(String jsonString) {
        // Uses the same JSON wrapping as the admin-list methods, and the raw ResponseBean from the
        // API is returned as is.
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonString);

        return apiTaskMgr.videoLock(body);
    }

    @Override
    public Observable<ResponseBean<PageBean<CourseItemBean>>> getCourse(int size, int page) {
        // Size comes before page here, matching the interface, so the arguments map one to one.
        return apiTaskMgr.getCourse(size,page);
    }

    @Override
    public Observable<ResponseBean<CourseItemBean>> getCourseDetails(int id) {
        return apiTaskMgr.getCourseDetails(id);
    }

    @Override
    public Observable<ResponseBean<PageBean<TaskListItemBean>>> getTaskList(int size, int page,int categoryStatus,int siteCode) {
        // categoryStatus is the interface's status argument, passed in the same third position
        // before siteCode.
        return apiTaskMgr.getTaskList(size,page,categoryStatus,siteCode);
    }

    @Override
    public Observable<ResponseBean<TaskDetailBean>> getTaskDetails(int id) {
        // The parameter is named id here and memberTaskId in the interface, but it is the same
        // value, forwarded unchanged.
        return apiTaskMgr.getTaskDetails(id);
    }

    @Override
    public Observable<ResponseBean<Boolean>> localComposeCheck(RequestBody body) {
        return apiTaskMgr.localComposeCheck(body);
    }

    @Override
    public Observable<ResponseBean> postTaskFragmentCompose(String token, RequestBody body) {
        // The token is passed apart from the body, while postTaskFragmentMsCompose below takes no
        // token argument at all.
        return apiTaskMgr.postTaskFragmentCompose(token, body);
    }

    @Override
    public Observable<ResponseBean> postTaskFragmentMsCompose(RequestBody body) {
        return apiTaskMgr.postTaskFragmentMsCompose(body);
    }

    @Override
    public Observable<ResponseBean<TaskFragmentComposeBean>> getTaskFragmentComposeProgress(String token, int jobId) {
        return apiTaskMgr.getTaskFragmentComposeProgress(token, jobId);
    }

    @Override
    public Observable<ResponseBean<CheckInfoBean>> checkSectionText(String token, RequestBody body) {
        return apiTaskMgr.checkSectionText(token, body);
    }

    @Override
    public Observable<ResponseBean<String>> uploadTaskFragmentVideo(String token, RequestBody body) {
        return apiTaskMgr.uploadTaskFragmentVideo(token, body);
    }

    @Override
    public Observable<ResponseBean<TaskDetailNewBean>> getVideoDetail(String authToken, String brandId, String appid, String openid, int memberTaskId, long timestamp, String sign) {
        // All seven values, including timestamp and sign, go to the API in the same order, and
        // nothing is computed here.
        return apiTaskMgr.getVideoDetail(authToken, brandId, appid, openid, memberTaskId, timestamp, sign);
    }

    @Override
    public Observable<ResponseBean<AiTaskDetailBean>> getAiTaskDetail(String authToken, String brandId, String appid, String openid, int memberTaskId, long timestamp, String sign) {
        return apiTaskMgr.getAiTaskDetail(authToken, brandId, appid, openid, memberTaskId, timestamp, sign);
    }

    @Override
    public Observable<ResponseBean<TaskCountBean>> getTaskCount() {
        return apiTaskMgr.getTaskCount();
    }

    @Override
    public Observable<ResponseBean<ActivityDetailBean>> getActivityDetail(int taskId) {
        return apiTaskMgr.getActivityDetail(taskId);
    }

    @Override
    public Observable<ResponseBean<PageBean<PrizeItemBean>>> getAwardPage(int taskId, int size, int page) {
        // taskId comes first, then size and page, while getRecordPage puts activityId in that
        // first position.
        return apiTaskMgr.getAwardPage(taskId,size,page);
    }

    @Override
    public Observable<ResponseBean<PageBean<RecordBean>>> getRecordPage(int activityId,int size, int page) {
        return apiTaskMgr.getRecordPage(activityId,size,page);
    }

    @Override
    public Observable<ResponseBean<Boolean>> qrCodeIsScan(int id) {
        return apiTaskMgr.qrCodeIsScan(id);
    }

    @Override
    public Observable<ResponseBean<UploadProxyVideoBean>> uploadProxyVideo(RequestBody body) {
        return apiTaskMgr.uploadProxyVideo(body);
    }

    @Override
    public Observable<ResponseBean<QrCodeBean>> getQrCode(RequestBody body) {
        return apiTaskMgr.getQrCode(body);
    }

    @Override
    public Observable<ResponseBean<List<PropBean>>> getPropList(int id) {
        return apiTaskMgr.getPropList(id);
    }

    @Override
    public Observable<ResponseBean<PageBean<LiveBroadcastBean>>> getLiveBroadcastPage(int size, int page) {
        return apiTaskMgr.getLiveBroadcastPage(size,page);
    }

    @Override
    public Observable<ResponseBean<LiveBroadcastDetailBean>> getLiveBroadcastDetail(int id) {
        return apiTaskMgr.getLiveBroadcastDetail(id);
    }

    @Override
    public Observable<ResponseBean<TaskImgTextBean>> getImgTextDetail(int memberTaskId) {
        return apiTaskMgr.getImgTextDetail(memberTaskId);
    }

    @Override
    public Observable<ResponseBean<XhsQrCodeBean>> ltAuth(int id, String type, String redirectUri) {
        return apiTaskMgr.ltAuth(id,type,redirectUri);
    }

    @Override
    public Observable<ResponseBean<String>> videoCheck(int taskId, int taskPartId, ExMultipartBody exMultipartBody) {
        // The multipart body is forwarded as the same object and is not rebuilt into a
        // RequestBody.
        return apiTaskMgr.videoCheck(taskId,taskPartId,exMultipartBody);
    }

    @Override
    public Observable<ResponseBean<String>> getCaptions(RequestBody body) {
        return apiTaskMgr.getCaptions(body);
    }

    @Override
    public Observable<ResponseBean<List<TaskDetailSubText>>> getTaskTextLines(String tasks, float videoDuration) {
        // The text and the float duration pass through unchanged.
        return apiTaskMgr.getTaskTextLines(tasks,videoDuration);
    }

    @Override
    public Observable<ResponseBean<List<TaskQuestionBean>>> getAiTaskQuestionList(int taskId) {
        return apiTaskMgr.getAiTaskQuestionList(taskId);
    }

    @Override
    public Observable<ResponseBean<AiTaskDetailBean>> createAiTask(RequestBody body) {
        return apiTaskMgr.createAiTask(body);
    }

    @Override
    public Observable<ResponseBean<AiTaskBaseInfo>> getAiTaskBaseInfo(int taskId) {
        // As in every method of this class, the result is the API's Observable itself, with no
        // retry, mapping or error handling added.
        return apiTaskMgr.getAiTaskBaseInfo(taskId);
    }
}
