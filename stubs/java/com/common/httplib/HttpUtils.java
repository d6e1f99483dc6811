// Stand-in for the private com.common.httplib HttpUtils: one shared OkHttp client and Retrofit (Gson, RxJava 3) whose base URL can be switched.
package com.common.httplib;

import android.app.Application;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpUtils {

    private static final HttpUtils INSTANCE = new HttpUtils();

    private OkHttpClient client;
    private volatile Retrofit retrofit;

    public static HttpUtils getInstance() {
        return INSTANCE;
    }

    public Builder init(Application application) {
        return new Builder();
    }

    /** (Re)builds the shared Retrofit on the client made by init, pointed at baseUrl. */
    public synchronized HttpUtils buildRetrofit(String baseUrl) {
        if (client == null) {
            client = new Builder().client.build();
        }
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                // Call callbacks come on the main thread, as on Android
                .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
                .build();
        return this;
    }

    public <T> T create(Class<T> service) {
        Retrofit current = retrofit;
        if (current == null) {
            throw new IllegalStateException("HttpUtils.buildRetrofit has not been called");
        }
        return current.create(service);
    }

    public class Builder {
        private final OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);

        public Builder addInterceptor(Interceptor interceptor) {
            client.addInterceptor(interceptor);
            return this;
        }

        public HttpUtils buildRetrofit(String baseUrl) {
            HttpUtils.this.client = client.build();
            return HttpUtils.this.buildRetrofit(baseUrl);
        }
    }
}
