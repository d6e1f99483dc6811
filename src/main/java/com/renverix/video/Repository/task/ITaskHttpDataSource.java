/*
 * Declares the task-related remote calls that the repository layer depends on. Each call returns
 * an RxJava Observable that carries a ResponseBean wrapping the typed payload. Callers pass plain
 * values, JSON strings or prepared OkHttp request bodies, and TaskHttpDataSourceImpl forwards them
 * to ApiTaskMgr. The methods share no state and need no call order among themselves, so each one
 * is an independent request.
 */
package com.renverix.video.Repository.task;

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

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * The Retrofit annotations in this interface have no effect when called through it, because the
 * implementing class is ordinary code that passes the values on by position. They only record
 * which header or query name each argument corresponds to.
 */
public interface ITaskHttpDataSource {

    /**
     * The three admin-list methods take an already serialized JSON string rather than a body, and
     * the implementation wraps it as an application/json UTF-8 request body.
     */
    Observable<ResponseBean<List<TaskManagerBean>>> loadAdminTasks(String jsonString);

    Observable<ResponseBean<List<MgrFinishTaskBean>>> loadFinishedDetails(String jsonString);

    Observable<ResponseBean<List<MgrUnfinishTaskBean>>> loadUnfinishDetails(String jsonString);

    /**
     * The order here is page then size, the reverse of getCourse and getLiveBroadcastPage.
     * Swapping them at a call site still compiles but asks for the wrong page.
     */
    Observable<ResponseBean<TaskTemplateVideoBean>> getRecommendTemplateVideos(int page, int size, int taskId);

    Observable<ResponseBean<TaskTemplateVideoDetailBean>> getRecommendVideoDetails(int taskId, int videoId);

    /**
     * Returns a raw ResponseBean, so its payload has no generic type and a caller must cast it to
     * read it.
     */
    Observable<ResponseBean> videoLock(String jsonString);

    Observable<ResponseBean<PageBean<CourseItemBean>>> getCourse(int size, int page);
    Observable<ResponseBean<CourseItemBean>> getCourseDetails(int id);

    /**
     * The third argument is named status here and categoryStatus in the implementation, and it is
     * passed through in the same position.
     */
    Observable<ResponseBean<PageBean<TaskListItemBean>>> getTaskList(int size, int page, int status, int siteCode);

    Observable<ResponseBean<TaskDetailBean>> getTaskDetails(int memberTaskId);

    Observable<ResponseBean<Boolean>> localComposeCheck(@Body RequestBody body);

    Observable<ResponseBean> postTaskFragmentCompose(@Header("authToken") String token, @Body RequestBody body);

    Observable<ResponseBean> postTaskFragmentMsCompose(@Body RequestBody body);

    /**
     * jobId is sent as the composeJobId query value, next to the authToken header.
     */
    Observable<ResponseBean<TaskFragmentComposeBean>> getTaskFragmentComposeProgress(@Header("authToken") String token,@Query("composeJobId") int jobId);

    Observable<ResponseBean<CheckInfoBean>> checkSectionText(@Header("authToken") String token, @Body RequestBody body);

    Observable<ResponseBean<String>> uploadTaskFragmentVideo(@Header("authToken") String token, @Body RequestBody body);

    /**
     * getVideoDetail and getAiTaskDetail have identical signatures apart from the payload type.
     * The timestamp and sign are passed through unchanged, so any signing must be done before the
     * call.
     */
    Observable<ResponseBean<TaskDetailNewBean>> getVideoDetail(@Header("authToken") String authToken, @Query("brandId") String brandId, @Query("appid") String appid, @Query("openid") String openid, @Query("memberTaskId") int memberTaskId, @Query("timestamp") long timestamp, @Query("sign") String sign);

    Observable<ResponseBean<AiTaskDetailBean>> getAiTaskDetail(@Header("authToken") String authToken, @Query("brandId") String brandId, @Query("appid") String appid, @Query("openid") String openid, @Query("memberTaskId") int memberTaskId, @Query("timestamp") long timestamp, @Query("sign") String sign);

    Observable<ResponseBean<TaskCountBean>> getTaskCount();

    Observable<ResponseBean<ActivityDetailBean>> getActivityDetail(int taskId);

    Observable<ResponseBean<PageBean<PrizeItemBean>>> getAwardPage(int taskId, int size, int page);

    Observable<ResponseBean<PageBean<RecordBean>>> getRecordPage(int activityId,int size, int page);

    Observable<ResponseBean<Boolean>> qrCodeIsScan(int id);

    Observable<ResponseBean<UploadProxyVideoBean>> uploadProxyVideo(@Body RequestBody body);

    Observable<ResponseBean<QrCodeBean>> getQrCode(@Body RequestBody body);

    Observable<ResponseBean<List<PropBean>>> getPropList(int id);

    Observable<ResponseBean<PageBean<LiveBroadcastBean>>> getLiveBroadcastPage(int size, int page);

    Observable<ResponseBean<LiveBroadcastDetailBean>> getLiveBroadcastDetail(int id);

    Observable<ResponseBean<TaskImgTextBean>> getImgTextDetail(int memberTaskId);

    Observable<ResponseBean<XhsQrCodeBean>> ltAuth(int id,String type,String redirectUri);

    /**
     * The Java names taskId and taskPartId map to the query names memberTaskId and sectionId, and
     * the body is an ExMultipartBody rather than a RequestBody.
     */
    Observable<ResponseBean<String>> videoCheck(@Query("memberTaskId") int taskId,@Query("sectionId") int taskPartId,@Body ExMultipartBody exMultipartBody);

    Observable<ResponseBean<String>> getCaptions(@Body RequestBody body);

    /**
     * videoDuration is a float, and the argument named tasks maps to the query name text.
     */
    Observable<ResponseBean<List<TaskDetailSubText>>> getTaskTextLines(@Query("text") String tasks, @Query("videoDuration") float videoDuration);

    Observable<ResponseBean<List<TaskQuestionBean>>> getAiTaskQuestionList(@Query("taskId") int taskId);

    Observable<ResponseBean<AiTaskDetailBean>> createAiTask(@Body RequestBody body);

    Observable<ResponseBean<AiTaskBaseInfo>> getAiTaskBaseInfo(@Query("taskId") int taskId);
}
