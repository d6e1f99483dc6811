/*
 * Declares the Retrofit service through which the app's task, activity, course, live-broadcast,
 * caption and video-compose features talk to the backend. Injection asks HttpUtils to create it,
 * passes it to TaskHttpDataSourceImpl, and that data source feeds TaskRepository. Each method
 * stands for one HTTP request, with its path resolved against the base URL of the Retrofit
 * instance that builds the proxy. Methods that return Observable send their request only when
 * something subscribes. Methods that return Call must be executed or enqueued by the caller, and
 * each Call can run only once. For the signed GETs, the caller supplies appid, timestamp, sign and
 * openid, and the interface only forwards them as query parameters.
 */
package com.renverix.video.api;

import com.renverix.video.model.CourseItemBean;
import com.renverix.video.model.NewResponBean;
import com.renverix.video.model.PageBean;
import com.renverix.video.model.QueryRephotographBean;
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
import com.renverix.video.model.task.TaskTitleBean;
import com.renverix.video.model.task.TransformRespBean;
import com.renverix.video.model.task.UploadProxyVideoBean;
import com.renverix.video.ui.ms.bean.PropBean;
import com.renverix.video.utils.ExMultipartBody;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiTaskMgr {

    /**
     * 管理员获取任务已完成的数量（包括未完成的和已完成的）
     */
    @GET("member-app/task/count")
    Observable<ResponseBean<TaskCountBean>> getTaskCount();


    /**
     * 获取后台管理员发布的任务
     */
    @POST("task/video/adminlist")
    Observable<ResponseBean<List<TaskManagerBean>>> loadAdminTasks(@Body RequestBody requestBody);

    /**
     * 获取任务已完成的详情列表
     */
    @POST("task/v2/video/finishdetail")
    Observable<ResponseBean<List<MgrFinishTaskBean>>> loadFinishedDetails(@Body RequestBody requestBody);

    /**
     * 获取任务未完成的详情列表
     */
    @POST("task/video/unfinishdetail")
    Observable<ResponseBean<List<MgrUnfinishTaskBean>>> loadUnfinishDetails(@Body RequestBody requestBody);

    /**
     * 任务拆分（试镜）
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("task/video/title")
    Call<ResponseBean<ArrayList<TaskTitleBean>>> getTaskVideoTitle(@Header("authToken") String authToken , @Body RequestBody body);

    /**
     * 催视频
     */
    @POST("task/member/urge")
    Call<ResponseBean> urgeUnfinishedTask(@Body RequestBody body);


    /**
     * 上传日志
     */
    @POST("member/log/report")
    Call<NewResponBean<String>> logReport(@Body RequestBody body);

    /**
     * 获取指定的未完成任务列表
     */
    @GET("task/video/unfinished/list")
    Call<ResponseBean> getUnFinishedTaskList(@Header("authToken") String authToken,
                                             @Query("appid") String appid,
                                             @Query("timestamp") int timestamp,
                                             @Query("sign") String sign,
                                             @Query("brand") String brand,
                                             @Query("openid") String openid);


    /**
     * 切换个人品牌
     */
    @POST("member/brand/switch")
    Call<ResponseBean> postSelectedBrand(@Header("authToken") String authToken,
                                        @Body RequestBody requestBody);

    /**
     * 个人任务详情  最新版
     */
    @GET("task/v2/video/detail")
    Observable<ResponseBean<TaskDetailNewBean>> getVideoDetail(@Header("authToken") String authToken,
                                                               @Query("brandId") String brandId,
                                                               @Query("appid") String appid,
                                                               @Query("openid") String openid,
                                                               @Query("memberTaskId") int memberTaskId,
                                                               @Query("timestamp") long timestamp,
                                                               @Query("sign") String sign);

    /**
     * 个人任务详情  最新版
     */
    @GET("task/v2/video/detail")
    Observable<ResponseBean<AiTaskDetailBean>> getAiTaskDetail(@Header("authToken") String authToken,
                                                               @Query("brandId") String brandId,
                                                               @Query("appid") String appid,
                                                               @Query("openid") String openid,
                                                               @Query("memberTaskId") int memberTaskId,
                                                               @Query("timestamp") long timestamp,
                                                               @Query("sign") String sign);

    /**
     * 个人首页 视频发布页查询脚本视频参数信息
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("task/template/transform-command")
    Call<NewResponBean<TransformRespBean>> getTransformCommand(@Header("authToken") String authToken, @Body RequestBody body);

    /**
     * 查询脚本视频参数信息
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("asj/compose/transform-command/ms-trans")
    Call<NewResponBean<TransformRespBean>> getMsTransformCommand(@Body RequestBody body);

    /**
     * 请求服务器重新合成视频　take_id插值失败传空
     */
    @POST("member/video/retry")
    Call<ResponseBean<QueryRephotographBean>> postVideoRetry(@Header("authToken") String authToken, @Body RequestBody body);

    /**
     * 任务详情
     */
    @GET("member-app/task/detail")
    Observable<ResponseBean<TaskDetailBean>> getTaskDetails(@Query("memberTaskId") int memberTaskId);

    /**
     * 获取图文任务信息
     */
    @GET("member-app/task/img-node/shoot/detail")
    Observable<ResponseBean<TaskImgTextBean>> getImgTextDetail(@Query("memberTaskId") int memberTaskId);


    /**
     * 获取视频任务检测结果
     */
    @POST("member-app/task/video/check")
    Observable<ResponseBean<String>> videoCheck(@Query("memberTaskId") int memberTaskId,
                                                @Query("sectionId") int sectionId,
                                                @Body ExMultipartBody body);

    /**
     * 任务列表
     */
    @GET("member-app/task/page")
    Observable<ResponseBean<PageBean<TaskListItemBean>>> getTaskList(@Query("size") int size,
                                                                     @Query("page") int page,
                                                                     @Query("memberTaskType") int memberTaskType,
                                                                     @Query("taskType") int taskType);

    /**
     * 获取活动详情（新活动传空）
     */
    @GET("douyin-activity/detail")
    Observable<ResponseBean<ActivityDetailBean>> getActivityDetail(@Query("taskId") int taskId);


    /**
     * 创建网约活动二维码
     */
    @POST("douyin-activity/qr-code")
    Observable<ResponseBean<QrCodeBean>> getQrCode(@Body RequestBody body);

    /**
     * 二维码状态更新（二维码是否已扫码）
     */
    @GET("douyin-activity/qr-code")
    Observable<ResponseBean<Boolean>> qrCodeIsScan(@Query("id") int id);

    /**
     * 获取活动奖品分页列表信息
     */
    @GET("douyin-activity/award/page")
    Observable<ResponseBean<PageBean<PrizeItemBean>>> getAwardPage(@Query("taskId") int taskId,
                                                                   @Query("size") int size,
                                                                   @Query("page") int page);


    /**
     * 获取拍摄记录列表
     */
    @GET("douyin-activity/proxy-shoot/record/page")
    Observable<ResponseBean<PageBean<RecordBean>>> getRecordPage(@Query("taskId") int taskId,
                                                                 @Query("size") int size,
                                                                 @Query("page") int page);


    /**
     * 视频文件上传
     */
    @POST("douyin-activity/proxy-shoot/full-video-upload")
    Observable<ResponseBean<UploadProxyVideoBean>> uploadProxyVideo(@Body RequestBody body);

    /**
     * 视频封面上传
     */
    @POST("member-app/channel/avatar")
    Call<ResponseBean<String>> uploadAvatar(@Body RequestBody body);

    /**
     * 获取任务模版视频
     */
    @GET("member/recommend-template/video/page")
    Observable<ResponseBean<TaskTemplateVideoBean>> getRecommendTemplateVideos(@Query("page") int pageNum, @Query("size") int pageSize, @Query("taskId") int taskId);

    /**
     * 获取任务模版视频详情
     */
    @GET("member/recommend-template/video/detail")
    Observable<ResponseBean<TaskTemplateVideoDetailBean>> getRecommendVideoDetail(@Query("taskId") int taskId, @Query("videoId") int id);

    /**
     * 锁定模版视频
     */
    @POST("member/recommend-template/video/lock")
    Observable<ResponseBean> videoLock(@Body RequestBody body);

    /**
     * 视频号授权结果上报
     */
    @POST("member/wx/complete")
    Call<ResponseBean> shareToWechatComplete(@Header("authToken") String authToken,
                                            @Body RequestBody body);

    /**
     * Sends a GET to redbook/ltAuth and parses the reply as an XhsQrCodeBean. The version argument
     * is sent under the query name v. The user and app ids go out as userId and appId, written in
     * camel case, unlike the lowercase appid used by the signed task requests, and the server
     * matches these names exactly. No authToken header is set here.
     */
    @GET("redbook/ltAuth")
    Observable<ResponseBean<XhsQrCodeBean>> ltAuth(@Query("v") int version,
                                                   @Query("userId") String userId,
                                                   @Query("appId") String appId);

    /**
     * 创建本地合成任务
     */
    @POST("member/android/local-compose-check")
    Observable<ResponseBean<Boolean>> localComposeCheck(@Body RequestBody body);

    /**
     * Asks for the PropBean list of one task by its taskId. A taskId of 0 is still sent as
     * taskId=0, because the parameter is a primitive int. The list comes wrapped in ResponseBean
     * like the other task calls, so callers must unwrap and check it before they use the props.
     */
    @GET("member/task/ar-list")
    Observable<ResponseBean<List<PropBean>>> getPropList(@Query("taskId") int taskId);

    /**
     * Fetches one page of CourseItemBean entries, with size and page passed straight through as
     * query parameters. The result comes as a PageBean, the same wrapper used by the task list,
     * award and record pages. Whether page counting starts at 0 or 1 is decided by the server, so
     * callers should use the same convention as their other paged requests.
     */
    @GET("course/app/page")
    Observable<ResponseBean<PageBean<CourseItemBean>>> getCourse(@Query("size") int size,
                                                                 @Query("page") int page);
    /**
     * Loads one CourseItemBean by its id. It returns the same bean type as the entries in the
     * course page, so a list item and its detail view can share one model class.
     */
    @GET("course/app")
    Observable<ResponseBean<CourseItemBean>> getCourseDetails(@Query("id") int id);


    @POST("baidu-cloud/speech2words")
    Observable<ResponseBean<String>> getCaptions( @Body RequestBody body);

    /**
     * Pages through LiveBroadcastBean entries, with size and page sent as query parameters in the
     * same way as getCourse. No authToken header is attached.
     */
    @GET("tv-app/page")
    Observable<ResponseBean<PageBean<LiveBroadcastBean>>> getLiveBroadcastPage(@Query("size") int size,
                                                                               @Query("page") int page);

    /**
     * Loads one LiveBroadcastDetailBean by id. The list entries use LiveBroadcastBean, so the
     * detail is a different model from the page items and has to be fetched separately.
     */
    @GET("tv-app/detail")
    Observable<ResponseBean<LiveBroadcastDetailBean>> getLiveBroadcastDetail(@Query("id") int id);

    /**
     * 任务语音转字幕
     */
    @POST("member/task/section/check")
    Observable<ResponseBean<CheckInfoBean>> checkSectionText(@Header("authToken") String authToken,
                                                             @Body RequestBody body);

    /**
     * 生成AI任务问题
     */
    @POST("member-app/task/ai/question/gen")
    Observable<ResponseBean<AiTaskDetailBean>> createAiTask(@Body RequestBody body);

    /**
     * AI任务基础信息
     */
    @GET("member-app/task/ai/base-info")
    Observable<ResponseBean<AiTaskBaseInfo>> getAiTaskBaseInfo(@Query("taskId")int taskId);

    /**
     * AI任务问题列表
     */
    @GET("member-app/task/ai/question/list")
    Observable<ResponseBean<List<TaskQuestionBean>>> getAiTaskQuestionList(@Query("taskId")int taskId);

    /**
     * 查询多镜融合任务进度
     */
    @GET("member/task/v2/fragment/progress")
    Observable<ResponseBean<TaskFragmentComposeBean>> getTaskFragmentComposeProgress(@Header("authToken")String authToken,@Query("composeJobId")int composeJobId);

    /**
     * 多镜融合
     */
    @POST("member/task/fragment/compose")
    Observable<ResponseBean> postTaskFragmentCompose(@Header("authToken")String authToken,@Body RequestBody body);

    /**
     * 上传原声的分镜文件
     */
    @POST("member/task/fragment/upload")
    Observable<ResponseBean<String>> uploadTaskFragmentVideo(@Header("authToken")String authToken,@Body RequestBody body);

    /**
     * AI脚本文章分段
     */
    @GET("member-app/task/text2lines")
    Observable<ResponseBean<List<TaskDetailSubText>>> getTaskTextLines(@Query("text") String text,
                                                                       @Query("videoDuration") float videoDuration);

    /**
     * AI任务编辑合成
     */
    @POST("asj/compose/svc/ms-trans")
    Observable<ResponseBean> postTaskFragmentMsCompose(@Body RequestBody body);
}
