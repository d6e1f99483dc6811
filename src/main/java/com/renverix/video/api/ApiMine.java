/*
 * Retrofit endpoints for the member's profile and avatar, channel binding and authorization, and
 * task video upload, publish, retry, reset and re-shoot. They also cover works paging, income and
 * withdrawal, wx-card data, dictionary lookups, notices, account cancel and logout. Most methods
 * return an RxJava Observable, while appBindChannel and dictionaryCall return a Call for direct
 * execute or enqueue. Several upload and publish methods take authToken as an explicit header
 * argument. Callers build the bodies: RequestBody for most posts and ExMultipartBody for the image
 * and wx-card uploads.
 */
package com.renverix.video.api;

import com.renverix.video.model.AppNoticeBean;
import com.renverix.video.model.AppUpdateInfo;
import com.renverix.video.model.BindChannelBean;
import com.renverix.video.model.BrandListBean;
import com.renverix.video.model.MineWorksBean;
import com.renverix.video.model.MineWxCardBean;
import com.renverix.video.model.NewResponBean;
import com.renverix.video.model.QueryRephotographBean;
import com.renverix.video.model.RephotographHistoryBean;
import com.renverix.video.model.ResponseBean;
import com.renverix.video.model.ResponseResult;
import com.renverix.video.model.ThirdPartyAuthResBean;
import com.renverix.video.model.UserBean;
import com.renverix.video.model.VideoPublishResponseBean;
import com.renverix.video.model.XhsQrCodeBean;
import com.renverix.video.model.income.CashAccountBean;
import com.renverix.video.model.income.CashBean;
import com.renverix.video.model.income.HistoryBean;
import com.renverix.video.model.income.IncomeBean;
import com.renverix.video.model.mine.DyAuthResponseBean;
import com.renverix.video.model.mine.DyCheckResponseBean;
import com.renverix.video.model.mine.TiktokInfoBean;
import com.renverix.video.model.task.MiniProgramBean;
import com.renverix.video.model.task.TaskTitleBean;
import com.renverix.video.model.task.TaskVideoState;
import com.renverix.video.utils.ExMultipartBody;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiMine {

    /** 修改头像 */
    @POST("member-app/channel/avatar")
    Observable<ResponseBean<String>> uploadAvatar(@Body RequestBody requestBody);

    /** 品牌归属加入申请送审员工 */
    @POST("member/brand/join")
    Observable<ResponseBean<BrandListBean>> brandJoin(@Body RequestBody requestBody);

    /** 获取小红书授权二维码 */
    @POST("member-app/channel/auth/xhs/pre")
    Observable<ResponseBean<XhsQrCodeBean>> ltAuth();

    /**
     * Retrofit fills {channel} from the channel argument, URL-encoding it, so a slash becomes %2F
     * rather than a new path segment. parameters, code and forceBind are sent as query values. A
     * null parameters or code is omitted, while forceBind is always sent as true or false.
     * appBindChannel below hits the same path without forceBind and returns a Call.
     */
    @GET("member/channel/appbind/{channel}")
    Observable<ResponseBean<ThirdPartyAuthResBean>> channelAuthBind(@Path("channel") String channel,
                                                                    @Query("parameters") String parameters,
                                                                    @Query("code") String code,
                                                                    @Query("forceBind") boolean forceBind);

    /**
     * Because this returns a Call, no request goes out until the caller runs execute on a
     * background thread or enqueue with a callback. A Call object can run only once, so a retry
     * must use clone.
     */
    @GET("member/channel/appbind/{channel}")
    Call<ResponseBean<ThirdPartyAuthResBean>> appBindChannel(@Path("channel") String channel,
                                                                    @Query("parameters") String parameters,
                                                                    @Query("code") String code);

    /** 版本更新 */
    @POST("app-version/update")
    Observable<NewResponBean<AppUpdateInfo>> queryAppUpateInfo(@Body RequestBody requestBody);

    /** 拼接小程序参数 */
    @GET("member/task/share-wx/params")
    Observable<ResponseBean<MiniProgramBean>> getMiniProgram(@Query("memberTaskId") int memberTaskId,
                                                             @Query("activityId") int activityId,
                                                             @Query("authToken") String token);


    /** 上传任务视频 */
    @POST("task/v2/video/upload")
    Observable<ResponseBean<Object>> uploadTaskVideo(@Header("authToken") String headerToken, @Body RequestBody requestBody);

    /** 发布任务视频 */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("task/video/publish")
    Observable<ResponseBean<VideoPublishResponseBean>> publishTaskVideo(@Header("authToken") String headerToken, @Body RequestBody requestBody);

    /** 任务发布 */
    @POST("member-app/task/publish/ks")
    Observable<ResponseBean<String>> taskPublishKs(@Body RequestBody requestBody);

    /** 获取任务视频标题 */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("task/video/title")
    Observable<ResponseBean<ArrayList<TaskTitleBean>>> getTaskVideoTitle(@Header("authToken") String headerToken, @Body RequestBody requestBody);

    /**
     * Takes a body built by the caller and yields a ResponseBean<String>. Like every Observable
     * method here, it sends nothing until subscribed, because the Observables Retrofit returns are
     * cold. Each subscription therefore issues a fresh request, so subscribing twice refreshes
     * twice.
     */
    @POST("member-app/task/channel-data/refresh")
    Observable<ResponseBean<String>> taskChannelDataRefresh(@Body RequestBody requestBody);

    /** 获取作品视频分页列表 */
    @GET("member-app/task/video/page")
    Observable<ResponseBean<MineWorksBean>> getMineWorksVideo(@Query("size") int size, @Query("page") int page, @Query("status") Integer status, @Query("memberTaskId") Integer memberTaskId);

    /** 获取微信小卡文案 */
    @GET("member/wx-card/script/list")
    Observable<ResponseBean<List<String>>> getWxCardScript();

    /** 获取分成和现金账户 */
    @GET("member/account/balance")
    Observable<ResponseBean<IncomeBean>> getMyIncome();

    /** 获取提现短信 */
    @POST("member/withdrawal/send/sms")
    Observable<ResponseBean> getSmsCode(@Body RequestBody requestBody);

    /** 检验验证码 */
    @POST("member/withdrawal/sms/check")
    Observable<ResponseBean> checkSmsCode(@Body RequestBody requestBody);

    /** 提现 */
    @POST("member/account/cash")
    Observable<ResponseBean<CashBean>> startWithdraw(@Body RequestBody requestBody);

    /** 编辑现金账户 */
    @POST("member/account/cash-account/addOrUpdate")
    Observable<ResponseBean> addOrUpdate(@Body RequestBody requestBody);

    /** 获取现金账户列表 */
    @GET("member/account/cash-account")
    Observable<ResponseBean<List<CashAccountBean>>> getCashAccount();

    /** 获取提现历史记录 */
    @GET("member/account/history")
    Observable<ResponseBean<HistoryBean>> getIncomeHistory(@Query("date") String date, @Query("page") int page, @Query("size") int size);

    /** 获取关联的渠道列表 */
    @GET("member-app/channel/bind/list")
    Observable<ResponseBean<List<BindChannelBean>>> queryChannelBindList();

    /** 验证关联 */
    @POST("member/channel/check-bind")
    Observable<ResponseBean<ResponseResult>> checkBindChannel(@Body RequestBody requestBody);

    /** 开始关联 */
    @POST("member/channel/start-bind")
    Observable<ResponseBean> startBindChannel(@Body RequestBody requestBody);

    /** 解绑和重新关联 */
    @POST("member/channel/unbind")
    Observable<ResponseBean<Boolean>> unbind(@Body RequestBody requestBody);

    /** 下载文件 */
    @GET
    @Streaming
    Observable<Response<ResponseBody>> download(@Url String downloadUrl);

    /** 用户信息 */
    @POST("member/profile/view")
    Observable<ResponseBean<UserBean>> getMemberProfile(@Body RequestBody requestBody);

    /** 上传图片 */
    @POST("member-app/task/full/image/upload")
    Observable<ResponseBean<String>> uploadImage(@Header("authToken") String headerToken, @Body RequestBody requestBody);

    /** 查询抖音账号 */
    @GET("member-app/channel/jl/dy-account/query")
    Observable<ResponseBean<TiktokInfoBean>> dyAccountQuery(@Query("account") String account);

    /** 确认抖音账号 */
    @POST("member-app/channel/jl/dy-account/confirm")
    Observable<ResponseBean<TiktokInfoBean>> dyAccountConfirm(@Body RequestBody requestBody);

    /** 切换线上还是线下地址 */
    @POST("member-app/channel/dy/main-address/confirm")
    Observable<ResponseBean<String>> dyMainAddressConfirm(@Body RequestBody requestBody);

    /** 切换视频的播放状态 */
    @POST("member-app/channel/dy/video-play/confirm")
    Observable<ResponseBean<String>> dyVideoPlayConfirm(@Body RequestBody requestBody);

    /** 获取任务视频状态详情 */
    @GET("member-app/task/state")
    Observable<ResponseBean<TaskVideoState>> getTaskVideoStateNew(@Query("memberTaskId") int memberTaskId);

    /** 重试视频发布 */
    @POST("member/video/retry")
    Observable<ResponseBean<String>> postVideoRetry(@Header("authToken") String headerToken, @Body RequestBody requestBody);

    /** 重置任务 */
    @POST("member-app/task/reset")
    Observable<ResponseBean<String>> taskReset(@Body RequestBody requestBody);

    /** 重新拍摄记录查询 */
    @GET("member-app/task/re-shoot/list")
    Observable<ResponseBean<List<RephotographHistoryBean>>> taskReShootList(@Query("memberTaskId") Integer memberTaskId);

    /** 设置重新拍摄是否生效 */
    @POST("member-app/task/re-shoot/set-use")
    Observable<ResponseBean<String>> taskReShootSetUse(@Body RequestBody requestBody);

    /** 查询重拍额度 */
    @GET("member-app/task/surplus")
    Observable<ResponseBean<QueryRephotographBean>> taskRedoSurplus(@Header("authToken") String headerToken, @Query("memberTaskId") int memberTaskId);

    /** 上传图文节点图片 */
    @POST("member-app/task/img-node/upload")
    Observable<ResponseBean<String>> imgTextUpload(@Query("memberTaskId") int memberTaskId, @Query("sectionIds") ArrayList<String> sectionIds, @Query("sectionSeqs") ArrayList<String> sectionSeqs, @Body ExMultipartBody requestBody);

    /** 获取微信卡券信息 */
    @GET("member/wx-card/info")
    Observable<ResponseBean<MineWxCardBean>> getWxCard();

    /** 上传微信卡券信息 */
    @POST("member/wx-card/set")
    Observable<ResponseBean<MineWxCardBean>> postWxCard(@Body RequestBody requestBody);

    /** 上传微信卡券海报 */
    @POST("member/wx-card/upload/qr-code")
    Observable<ResponseBean<String>> postWxCode(@Body ExMultipartBody requestBody);

    /** 小红书上传固定图片 */
    @POST("member/task/external-channels/img/upload")
    Observable<ResponseBean> postXhsPics(@Body ExMultipartBody requestBody);

    /** 抖音授权预处理 */
    @POST("member-app/channel/auth/dy/pre")
    Observable<ResponseBean<DyAuthResponseBean>> authDyPre();

    /** 获取验证码 */
    @POST("member-app/channel/auth/dy/send-code")
    Observable<ResponseBean<Integer>> authDySendCode();

    /** 验证短信码 */
    @POST("member-app/channel/auth/dy/validate-code")
    Observable<ResponseBean> authDyValidateCode(@Body RequestBody requestBody);

    /** 认证状态检查 */
    @POST("member-app/channel/auth/dy/check")
    Observable<ResponseBean<DyCheckResponseBean>> authDyCheck();

    /** 公告 */
    @GET("notice-app/show")
    Observable<ResponseBean<AppNoticeBean>> getAppNotice();

    /** 注销账户 */
    @POST("member/cancel")
    Observable<ResponseBean> cancelAccount();

    /** 认证 */
    @POST("member/account/authentication")
    Observable<ResponseBean> authentication(@Body RequestBody requestBody);

    /** 字典dictionary */
    @GET("member-app/dictionary")
    Observable<ResponseBean<String>> dictionary(@Query("key") String key);

    /** 字典dictionary 同步 不在主线程调用*/
    @GET("member-app/dictionary")
    Call<ResponseBean<String>> dictionaryCall(@Query("key") String key);

    /** 获取分享id */
    @GET("task/giving/shareid")
    Observable<ResponseBean<String>> givingShareId(@Query("shareId") String shareId);

    /** 退出登录 */
    @GET("member/login/out")
    Observable<ResponseBean<Boolean>> loginOut();

    /**
     * Posts to member/client-event/on-launch relative to the base URL. ApiLogin.getNewToken
     * instead uses a leading slash, which pins /zex-video-api/member/client-event/on-launch to the
     * host root. With a base URL whose path is /zex-video-api/, both reach the same place. The
     * result is a Map of Object values, so callers read fields by key and cast them, and a missing
     * key yields null rather than a parse error.
     */
    @POST("member/client-event/on-launch")
    Observable<NewResponBean<Map<String, Object>>> onLaunch(@Body RequestBody requestBody);

    @POST("member/tracking")
    Call<ResponseBean<Map<String, Object>>> tracking(@Body RequestBody requestBody);

    @POST("member/portrait/read")
    Call<NewResponBean> readPortrait(@Header("authToken") String userToken);
}
