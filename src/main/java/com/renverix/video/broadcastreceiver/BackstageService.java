/*
 * Queues tracking events for upload in the background: startTrakingEvent wraps a TrakingReq in an
 * Intent and enqueues it as job work, onHandleWork reads it back on the worker side, and
 * handleTrakingEvent serializes it to JSON and posts it through the shared API client. The POST is
 * asynchronous, so the job can finish before the server answers, and only a successful reply is
 * logged.
 */
package com.renverix.video.broadcastreceiver;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.JobIntentService;

import com.google.gson.Gson;
import com.renverix.video.api.ApiService;
import com.renverix.video.model.ResponseBean;
import com.renverix.video.model.TrakingReq;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 业务逻辑异步处理服务
 *
 * @describe 处理打点事件
 */
public class BackstageService extends JobIntentService {

    private static final String ACTION_TRAKING = "com.renverix.video.broadcastreceiver.action.tracking";
    private static final String EXTRA_TRAKING = "com.renverix.video.broadcastreceiver.extra.traking";
    /**
     * Every enqueueWork call for this class must use this same ID. It differs from the update
     * service's 100.
     */
    private static final int JOB_ID = 90;

    /**
     * @describe 打点信息上报
     */
    public static void startTrakingEvent(Context context, TrakingReq trakingReq) {
        Intent intent = new Intent(context, BackstageService.class);
        intent.setAction(ACTION_TRAKING);
        // The request travels as a Parcelable extra under EXTRA_TRAKING, which is the key
        // onHandleWork reads back.
        intent.putExtra(EXTRA_TRAKING, trakingReq);
        enqueueWork(context, BackstageService.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        if (intent == null) return;
        final String action = intent.getAction();
        // Intents with any other action, or with no action at all, are ignored.
        if (ACTION_TRAKING.equals(action)) {
            handleTrakingEvent(intent.getParcelableExtra(EXTRA_TRAKING));
        }
    }

    private void handleTrakingEvent(TrakingReq trakingReq) {
        // A missing or unreadable extra gives null here, and the event is dropped without sending
        // a request.
        if (trakingReq == null) return;
        // The whole request object becomes the JSON body, using Gson's default field mapping.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(trakingReq));
        Call<ResponseBean<Map<String, Object>>> call = ApiService.getApiMine().tracking(requestBody);
        call.enqueue(new Callback<ResponseBean<Map<String, Object>>>() {
            @Override
            public void onResponse(Call<ResponseBean<Map<String, Object>>> call, Response<ResponseBean<Map<String, Object>>> response) {
                if (response != null) {
                    ResponseBean<Map<String, Object>> mapResponseBean = response.body();
                    if (mapResponseBean != null && mapResponseBean.isSuccess()) {
                        Log.e("BackstageService", "埋点信息上报成功");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean<Map<String, Object>>> call, Throwable t) {
            }
        });
    }
}
