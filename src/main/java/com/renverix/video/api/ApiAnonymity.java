/*
 * Retrofit endpoints for QR key lookup, mobile-code login and the two send-code requests. Every
 * method returns a Call that the caller runs with execute or enqueue. ApiLogin declares the same
 * qr-code and member/login paths but returns Observable for its login.
 */
package com.renverix.video.api;

import com.renverix.video.model.LoginResBean;
import com.renverix.video.model.NewResponBean;
import com.renverix.video.model.ResponseBean;
import com.renverix.video.model.ScanKeyBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiAnonymity {

    @GET("department/v2/qr-code")
    Call<NewResponBean<ScanKeyBean>> getScanKeyCode(@Query("codeKey") String codeKey);

    /** 手机验证码登录 */
    @POST("member/login")
    Call<ResponseBean<LoginResBean>> loginByMobileCode(@Body RequestBody body);

    /** 获取修改密码验证码 */
    @POST("member-app/anon/forget-pwd/send-code")
    Call<ResponseBean<Integer>> getForgetPwdCode(@Body RequestBody body);

    /** 获取登录验证码 */
    @POST("member-app/anon/login/send-code")
    Call<ResponseBean<Integer>> getMobileCodeNew(@Body RequestBody bean);

}
