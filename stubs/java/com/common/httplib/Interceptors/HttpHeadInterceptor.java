// Stand-in for the private com.common.httplib HttpHeadInterceptor: adds the common request headers (accepted type, app package and version).
package com.common.httplib.Interceptors;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpHeadInterceptor implements Interceptor {

    private final String userAgent;

    public HttpHeadInterceptor(Context context) {
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        userAgent = context.getPackageName() + "/" + version + " (Android)";
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header("Accept", "application/json")
                .header("User-Agent", userAgent)
                .build();
        return chain.proceed(request);
    }
}
