/*
 * Retrofit endpoints for file uploads, brand applications and error-log reports. Each of the three
 * multipart uploads sends the file name as a query parameter named file and the content as one
 * MultipartBody.Part. brand/apply returns the raw ResponseBody, which is left unparsed.
 */
package com.renverix.video.api;

import com.renverix.video.model.ResponseBean;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiCompany {

    @POST("member/log")
    @Multipart
    Call<ResponseBean> uploadMemberLog(@Query("file") String filename, @Part MultipartBody.Part file);

    /**
     * The fixed type=tiktok query stays in the path, and Retrofit appends the file query after it,
     * giving member/log?type=tiktok&file=name.
     */
    @POST("member/log?type=tiktok")
    @Multipart
    Call<ResponseBean> uploadTiktokLog(@Query("file") String filename, @Part MultipartBody.Part file);

    @POST("brand/upload/businessLicense")
    @Multipart
    Call<ResponseBean> uploadBusinessLicense(@Query("file") String filename, @Part MultipartBody.Part file);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("brand/apply")
    Call<ResponseBody> uploadBrand(@Body RequestBody body);

    /** 错误日志上报 */
    @POST("member-app/channel/log/report")
    Call<ResponseBean> logReport(@Body RequestBody body);

}
