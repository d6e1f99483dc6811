/*
 * Task-side repository that holds one ITaskHttpDataSource and answers every ITaskHttpDataSource
 * call by forwarding the same arguments to it. It returns that source's Observable as is, adding
 * no caching, mapping or scheduling. getInstance builds one shared instance lazily with
 * double-checked locking, so the data source passed on the first call is the one every later
 * caller uses. destroyInstance clears that instance, and only after it can a new getInstance call
 * bring in a different data source. Callers subscribe to the returned streams and handle results
 * and errors themselves.
 */
package com.renverix.video.Repository;

import com.renverix.video.Repository.task.ITaskHttpDataSource;
import com.renverix.video.base.BaseModel;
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

import okhttp3.RequestBody;

public class TaskRepository extends BaseModel implements ITaskHttpDataSource {
    /**
     * Volatile so that a thread seeing a non-null value in the unlocked check of getInstance also
     * sees the fully constructed object and its data source field.
     */
    private static volatile TaskRepository INSTANCE = null;
    /**
     * Set once in the private constructor and never reassigned; every delegating method below
     * reads it, so a null passed on first creation would surface only when one of them is called.
     */
    private ITaskHttpDataSource mHttpDataSource;

    /**
     * Private so instances come only from getInstance.
     */
    private TaskRepository(ITaskHttpDataSource httpDataSource) {
        this.mHttpDataSource = httpDataSource;
    }

    /**
     * The outer check skips locking once the instance exists; the inner check, inside the lock,
     * stops two threads that both saw null from each building one. The argument is used only when
     * the instance is created: a later call with a different data source still returns the object
     * wrapping the first.
     */
    public static TaskRepository getInstance(ITaskHttpDataSource httpDataSource) {
        if (INSTANCE == null) {
            synchronized (MineRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new TaskRepository(httpDataSource);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Drops the shared reference without touching the data source; code already holding the old
     * instance keeps using it, and the next getInstance call builds a fresh one from its own
     * argument. It takes no lock, so a getInstance running at the same moment may still hand out
     * the old object.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    /**
     * The three admin loaders forward their string body exactly as given; nothing here builds,
     * validates or parses it.
     */
    @Override
    public Observable<ResponseBean<List<TaskManagerBean>>> loadAdminTasks(String body) {
        return mHttpDataSource.loadAdminTasks(body);
    }

    @Override
    public Observable<ResponseBean<List<MgrFinishTaskBean>>> loadFinishedDetails(String body) {
        return mHttpDataSource.loadFinishedDetails(body);
    }

    @Override
    public Observable<ResponseBean<List<MgrUnfinishTaskBean>>> loadUnfinishDetails(String body) {
        return mHttpDataSource.loadUnfinishDetails(body);
    }

    /**
     * This takes page before size, while getCourse, getTaskList and getLiveBroadcastPage take size
     * before page; arguments are forwarded in the order received, and since all are int a swapped
     * call site still compiles.
     */
    @Override
    public Observable<ResponseBean<TaskTemplateVideoBean>> getRecommendTemplateVideos(int page, int size, int taskId) {
        return mHttpDataSource.getRecommendTemplateVideos(page, size, taskId);
    }

    @Override
    public Observable<ResponseBean<TaskTemplateVideoDetailBean>> getRecommendVideoDetails(int taskId, int videoId) {
        return mHttpDataSource.getRecommendVideoDetails(taskId, videoId);
    }

    /**
     * Returns a raw ResponseBean, so callers get no typed payload and can only inspect the
     * response wrapper itself.
     */
    @Override
    public Observable<ResponseBean> videoLock(String body) {
        return mHttpDataSource.videoLock(body);
    }

    @Override
    public Observable<ResponseBean<PageBean<CourseItemBean>>> getCourse(int size, int page) {
        return mHttpDataSource.getCourse(size, page);
    }

    @Override
    public Observable<ResponseBean<CourseItemBean>> getCourseDetails(int id) {
        return mHttpDataSource.getCourseDetails(id);
    }

    @Override
    public Observable<ResponseBean<PageBean<TaskListItemBean>>> getTaskList(int size, int page, int memberTaskType, int taskType) {
        return mHttpDataSource.getTaskList(size, page, memberTaskType, taskType);
    }

    @Override
    public Observable<ResponseBean<TaskDetailBean>> getTaskDetails(int memberTaskId) {
        return mHttpDataSource.getTaskDetails(memberTaskId);
    }

    @Override
    public Observable<ResponseBean<Boolean>> localComposeCheck(RequestBody body) {
        return mHttpDataSource.localComposeCheck(body);
    }

    /**
     * Compose, progress, section-check and fragment-upload calls take an authToken string, while
     * postTaskFragmentMsCompose takes none, leaving any credential for that request to the data
     * source.
     */
    @Override
    public Observable<ResponseBean> postTaskFragmentCompose(String authToken, RequestBody body) {
        return mHttpDataSource.postTaskFragmentCompose(authToken, body);
    }

    @Override
    public Observable<ResponseBean> postTaskFragmentMsCompose(RequestBody body) {
        return mHttpDataSource.postTaskFragmentMsCompose(body);
    }

    /**
     * Fetches progress for one composeJobId per call; there is no polling here, so any repeated
     * checking until the job ends is the caller's.
     */
    @Override
    public Observable<ResponseBean<TaskFragmentComposeBean>> getTaskFragmentComposeProgress(String authToken, int composeJobId) {
        return mHttpDataSource.getTaskFragmentComposeProgress(authToken, composeJobId);
    }

    @Override
    public Observable<ResponseBean<CheckInfoBean>> checkSectionText(String authToken, RequestBody body) {
        return mHttpDataSource.checkSectionText(authToken, body);
    }

    @Override
    public Observable<ResponseBean<String>> uploadTaskFragmentVideo(String authToken, RequestBody body) {
        return mHttpDataSource.uploadTaskFragmentVideo(authToken, body);
    }

    /**
     * timestamp and sign are passed through untouched; nothing here computes or verifies the
     * signature, so producing a sign consistent with the other arguments is left to the caller.
     */
    @Override
    public Observable<ResponseBean<TaskDetailNewBean>> getVideoDetail(String authToken, String brandId, String appid, String openid, int memberTaskId, long timestamp, String sign) {
        return mHttpDataSource.getVideoDetail(authToken, brandId, appid, openid, memberTaskId, timestamp, sign);
    }

    /**
     * Takes the same seven arguments in the same order as getVideoDetail but yields an
     * AiTaskDetailBean instead of a TaskDetailNewBean.
     */
    @Override
    public Observable<ResponseBean<AiTaskDetailBean>> getAiTaskDetail(String authToken, String brandId, String appid, String openid, int memberTaskId, long timestamp, String sign) {
        return mHttpDataSource.getAiTaskDetail(authToken, brandId, appid, openid, memberTaskId, timestamp, sign);
    }

    @Override
    public Observable<ResponseBean<TaskCountBean>> getTaskCount() {
        return mHttpDataSource.getTaskCount();
    }

    @Override
    public Observable<ResponseBean<ActivityDetailBean>> getActivityDetail(int taskId) {
        return mHttpDataSource.getActivityDetail(taskId);
    }

    /**
     * Here and in getRecordPage the order is taskId, then size, then page.
     */
    @Override
    public Observable<ResponseBean<PageBean<PrizeItemBean>>> getAwardPage(int taskId, int size, int page) {
        return mHttpDataSource.getAwardPage(taskId, size, page);
    }

    @Override
    public Observable<ResponseBean<PageBean<RecordBean>>> getRecordPage(int taskId, int size, int page) {
        return mHttpDataSource.getRecordPage(taskId, size, page);
    }

    /**
     * Answers one yes/no per call, so watching for a scan over time means resubscribing from the
     * caller.
     */
    @Override
    public Observable<ResponseBean<Boolean>> qrCodeIsScan(int id) {
        return mHttpDataSource.qrCodeIsScan(id);
    }

    @Override
    public Observable<ResponseBean<UploadProxyVideoBean>> uploadProxyVideo(RequestBody body) {
        return mHttpDataSource.uploadProxyVideo(body);
    }

    @Override
    public Observable<ResponseBean<QrCodeBean>> getQrCode(RequestBody body) {
        return mHttpDataSource.getQrCode(body);
    }

    @Override
    public Observable<ResponseBean<List<PropBean>>> getPropList(int taskId) {
        return mHttpDataSource.getPropList(taskId);
    }

    @Override
    public Observable<ResponseBean<PageBean<LiveBroadcastBean>>> getLiveBroadcastPage(int size, int page) {
        return mHttpDataSource.getLiveBroadcastPage(size, page);
    }

    @Override
    public Observable<ResponseBean<LiveBroadcastDetailBean>> getLiveBroadcastDetail(int id) {
        return mHttpDataSource.getLiveBroadcastDetail(id);
    }

    @Override
    public Observable<ResponseBean<TaskImgTextBean>> getImgTextDetail(int memberTaskId) {
        return mHttpDataSource.getImgTextDetail(memberTaskId);
    }

    /**
     * v, userId and appId reach the data source exactly as given; their meaning is defined there.
     */
    @Override
    public Observable<ResponseBean<XhsQrCodeBean>> ltAuth(int v, String userId, String appId) {
        return mHttpDataSource.ltAuth(v, userId, appId);
    }

    /**
     * Unlike the other upload calls this takes an ExMultipartBody instead of a plain RequestBody,
     * with the task and section ids as separate arguments.
     */
    @Override
    public Observable<ResponseBean<String>> videoCheck(int memberTaskId, int sectionId, ExMultipartBody body) {
        return mHttpDataSource.videoCheck(memberTaskId, sectionId, body);
    }

    @Override
    public Observable<ResponseBean<String>> getCaptions(RequestBody body) {
        return mHttpDataSource.getCaptions(body);
    }

    /**
     * videoDuration is forwarded as a float with no unit conversion or rounding here.
     */
    @Override
    public Observable<ResponseBean<List<TaskDetailSubText>>> getTaskTextLines(String text, float videoDuration) {
        return mHttpDataSource.getTaskTextLines(text, videoDuration);
    }

    @Override
    public Observable<ResponseBean<List<TaskQuestionBean>>> getAiTaskQuestionList(int taskId) {
        return mHttpDataSource.getAiTaskQuestionList(taskId);
    }

    /**
     * Yields the same AiTaskDetailBean type that getAiTaskDetail returns for an existing task.
     */
    @Override
    public Observable<ResponseBean<AiTaskDetailBean>> createAiTask(RequestBody body) {
        return mHttpDataSource.createAiTask(body);
    }

    @Override
    public Observable<ResponseBean<AiTaskBaseInfo>> getAiTaskBaseInfo(int taskId) {
        return mHttpDataSource.getAiTaskBaseInfo(taskId);
    }
}
