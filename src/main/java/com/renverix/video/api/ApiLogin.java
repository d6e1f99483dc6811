/*
 * Retrofit endpoints for password and mobile-code login, scan registration, tiktok code lookup and
 * binding, paged POI and character lists, logout, password reset, and launch-time event and config
 * posts. Methods that return Observable need the RxJava call adapter on the Retrofit instance that
 * builds this interface. Methods that return Call are run by the caller with execute or enqueue.
 * loginByPassword and loginByMobileCode post to the same member/login path, so only the body tells
 * them apart.
 */
package com.renverix.video.api;

import com.renverix.video.model.AppConfigBean;
import com.renverix.video.model.LoginResBean;
import com.renverix.video.model.NewResponBean;
import com.renverix.video.model.ResponseBean;
import com.renverix.video.model.ScanKeyBean;
import com.renverix.video.model.TokenObj;
import com.renverix.video.model.login.PoiBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Two response wrappers are used, ResponseBean and NewResponBean, so each caller must unwrap the
 * one its method names. getNewToken's path starts with a slash, so Retrofit resolves it from the
 * host root and ignores any path in the base URL. postErrorLog and getNewToken take authToken as
 * an explicit header argument.
 */
public interface ApiLogin {

    /**
     * Has the same path and query as ApiAnonymity.getScanKeyCode. The codeKey value is sent
     * unchanged as the codeKey query parameter, and Retrofit omits it if it is null.
     */
    @GET("department/v2/qr-code")
    Call<NewResponBean<ScanKeyBean>> getScanKeyCode(@Query("codeKey") String codeKey);

    /** 获取凭证 */
    @GET("department/password-key")
    Call<NewResponBean> getPsdKey(@Query("passwordKey") String psdKey);

    /** 密码登录 */
    @POST("member/login")
    Observable<ResponseBean<LoginResBean>> loginByPassword(@Body RequestBody body);

    /** 手机验证码登录 */
    @POST("member/login")
    Observable<ResponseBean<LoginResBean>> loginByMobileCode(@Body RequestBody body);

    /** 注册 */
    @POST("member/v2/scan/register")
    Call<ResponseBean<LoginResBean>> registerByScan(@Body RequestBody body);

    /** 抖音码登录 */
    @GET("department/v2/tiktok-code")
    Observable<ResponseBean<ScanKeyBean>> determineTiktokCode(@Query("mobile") String mobile, @Query("tiktokCode") String tiktokCode);

    /** 绑定抖音号 */
    @POST("member/bindTiktok")
    Observable<ResponseBean> bindTiktok(@Body RequestBody requestBody);

    /** 获取poi列表 */
    @GET("department/v2/brand/poi/page")
    Observable<NewResponBean<PoiBean>> getPoiBeanList(@Query("page") int page, @Query("size") int size, @Query("poiName") String poiName, @Query("brandId") int brandId);

    /** 获取角色列表 */
    @GET("department/brand/characters/page")
    Observable<NewResponBean<PoiBean>> getCharactersBeanList(@Query("page") int page, @Query("size") int size, @Query("brandId") int brandId);

    /** 登录登出 */
    @GET("member/login/out")
    Observable<ResponseBean<Boolean>> loginOut();

    /** 忘记密码 */
    @POST("member/forgetPwd")
    Observable<ResponseBean<Integer>> forgetPassword(@Body RequestBody requestBody);

    /** 事件埋点上报 关联onlaunch */
    @POST("member/client-event/on-login")
    Call<NewResponBean<Map<String, Object>>> onLogin(@Body RequestBody requestBody);

    /** app配置信息 */
    @POST("app/load-config")
    Call<NewResponBean<AppConfigBean>> loadAppConfig(@Body RequestBody requestBody);

    /** 错误日志上报 */
    @POST("member/log/report")
    Call<ResponseBean> postErrorLog(@Header("authToken") String authToken, @Body RequestBody requestBody);

    /** 刷新token */
    @POST("/zex-video-api/member/client-event/on-launch")
    Call<NewResponBean<TokenObj>> getNewToken(@Header("authToken") String authToken, @Body RequestBody body);

}
