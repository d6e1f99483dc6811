// Stand-in for the Kwai open SDK's com.kwai.opensdk.sdk.openapi.KwaiOpenAPI. A share request prints the films and
// text it was handed; the Kwai app is not present, so it is answered through the listener with the "app not
// installed" error code (-1005).
package com.kwai.opensdk.sdk.openapi;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.kwai.opensdk.sdk.model.base.BaseResp;
import com.kwai.opensdk.sdk.model.base.OpenSdkConfig;
import com.kwai.opensdk.sdk.model.postshare.SingleVideoPublish;

import java.util.UUID;

public class KwaiOpenAPI implements IKwaiOpenAPI {
    private final String sessionId = UUID.randomUUID().toString();
    private IKwaiOpenAPIEventListerer listener;
    private OpenSdkConfig config;

    public KwaiOpenAPI(Activity activity) {
    }

    @Override
    public void setOpenSdkConfig(OpenSdkConfig config) {
        this.config = config;
    }

    @Override
    public void addKwaiAPIEventListerer(IKwaiOpenAPIEventListerer listener) {
        this.listener = listener;
    }

    @Override
    public void removeKwaiAPIEventListerer() {
        listener = null;
    }

    @Override
    public String getOpenAPISessionId() {
        return sessionId;
    }

    @Override
    public boolean sendReq(SingleVideoPublish.Req req, Activity activity) {
        System.out.println("[kwai] publish: films " + (req.mediaInfo == null ? null : req.mediaInfo.mMultiMediaAssets)
                + ", text " + (req.mediaInfo == null ? null : req.mediaInfo.mTag));
        new Handler(Looper.getMainLooper()).post(() -> {
            IKwaiOpenAPIEventListerer l = listener;
            if (l == null) return;
            BaseResp resp = new BaseResp();
            resp.errorCode = -1005;
            resp.errorMsg = "Kwai app not installed";
            l.onReceiveKwaiAPIResp(resp);
        });
        return false;
    }
}
