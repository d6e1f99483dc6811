/*
 * An OkHttp interceptor that reads the saved "user_token" from SPUtils on every request. When a
 * token is present, it sets it as the authToken header before passing the request on; without one,
 * the request goes through unchanged. The remaining private methods form a separate path. That
 * path fetches a token through a blocking Retrofit call and inspects a buffered copy of a response
 * body for the "login::expired" code.
 */
package com.renverix.video.utils;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.util.IOUtils;
import com.common.httplib.HttpUtils;
import com.google.gson.Gson;
import com.renverix.video.api.ApiLogin;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.model.NewResponBean;
import com.renverix.video.model.TokenObj;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONObject;

import retrofit2.Call;

public class TokenInterceptor implements Interceptor {
    private static final String TAG = "TokenInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Read on every request, so a token saved after login applies from the next call onward.
        String token = SPUtils.getInstance().getString("user_token");
        Request originalRequest = chain.request();
        Request request;
        MyLogUtil.d("请求方法"+originalRequest.url());
        if (!TextUtils.isEmpty(token)) {
            request = buildNewReq(chain, token);
        }else{
            request=originalRequest;
        }
        return chain.proceed(request);
    }

    private Request buildNewReq(Chain chain, String token) {

        Request request = chain.request()
                .newBuilder()
                .header("authToken", token)
                .build();
        return request;
    }


    /*
     * 刷新token
     * 通过同步请求，获取一个新的token
     * */
    private synchronized String getNewToken() {
        ApiLogin apiLogin = HttpUtils.getInstance().create(ApiLogin.class);
        Map<String, String> map = new HashMap<>();
        map.put("appid", AppConstants.getAppid());
        String json = new Gson().toJson(map);
        Call<NewResponBean<TokenObj>> call = apiLogin.getNewToken("", RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
        try {
            retrofit2.Response<NewResponBean<TokenObj>> newTokenResponse = call.execute();
            if(newTokenResponse.isSuccessful()){
            NewResponBean<TokenObj> tokenResBean = newTokenResponse.body();
            // A null body or null data throws NullPointerException, which the generic catch turns
            // into the "" result.
            if (tokenResBean.isSuccess()) {
                //设置返回新的token
                TokenObj tokenObj = tokenResBean.getData();
                return tokenObj.getAuthToken();
            }
        }} catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /*
     * 判断token是否过期
     * 在返回状态码为200时才进行判断，
     * 读取返回数据的副本判断是否过期
     * */
    private boolean isTokenExpired(Response response) {
        // Only HTTP 200 responses are inspected. On "login::expired" it shows the server's
        // message, routes to the login page and returns true. Parse errors return false.
        if (response.code()==200) {
            try {
                String bodyString = getResponseBody(response.body());
                if(TextUtils.isEmpty(bodyString)){//没有数据
                    return false;
                }
                Log.e(TAG, bodyString);
                JSONObject jsonObject = new JSONObject(bodyString);
                if (jsonObject.optString("code").equals("login::expired")) {
                    ToastUtils.showLong(jsonObject.get("message").toString());
                    ARouter.getInstance().build("/login/LoginPasswordActivity").navigation();
                 return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /*
     * 复制返回的数据源
     * */
    private String getResponseBody(ResponseBody responseBody) throws Exception {
        //获取返回的数据
        BufferedSource source = responseBody.source();
        //Buffered是缓冲流，先把数据放到缓冲流中
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.buffer();
        //获取一份数据的拷贝
        Buffer clone = buffer.clone();
        Charset charset = IOUtils.UTF8;
        MediaType contentType = responseBody.contentType();
        // APK downloads return "", which isTokenExpired treats the same as an empty body.
        if (contentType != null && "application/vnd.android.package-archive".equals(contentType.toString())) {
            return "";
        }
        if (contentType != null) {
            try {
                // Uses the charset named in the content type and falls back to UTF-8.
                charset = contentType.charset(IOUtils.UTF8);
            } catch (UnsupportedCharsetException e) {
                e.printStackTrace();
            }
        }
        // Binary content returns null, as does a body with contentLength 0. An unknown length of
        // -1 is still read.
        if (!isPlaintext(buffer)) {
            return null;
        }
        if (responseBody.contentLength() != 0) {
            String result = clone.readString(charset);
            MyLogUtil.outJson("isLog", "返回数据" + result);
            return result;
        }else{
            return null;
        }
    }

    /*
     * 判断返回内容是否为纯文本
     * */
    private boolean isPlaintext(Buffer buffer) throws EOFException {
        try {
            Buffer prefix = new Buffer();
            // Copies at most 64 bytes and checks up to 16 code points. Any control character other
            // than whitespace marks the body as binary, so a tab passes but NUL fails.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            // A multi-byte character cut off at the 64-byte boundary is also treated as not plain
            // text.
            return false; // Truncated UTF-8 sequence.
        }
    }
}
