// Stand-in for the Kwai open SDK's com.kwai.opensdk.sdk.openapi.IKwaiOpenAPI.
package com.kwai.opensdk.sdk.openapi;

import android.app.Activity;

import com.kwai.opensdk.sdk.model.base.BaseResp;
import com.kwai.opensdk.sdk.model.base.OpenSdkConfig;
import com.kwai.opensdk.sdk.model.postshare.SingleVideoPublish;

public interface IKwaiOpenAPI {
    void setOpenSdkConfig(OpenSdkConfig config);

    void addKwaiAPIEventListerer(IKwaiOpenAPIEventListerer listener);

    void removeKwaiAPIEventListerer();

    String getOpenAPISessionId();

    boolean sendReq(SingleVideoPublish.Req req, Activity activity);

    interface IKwaiOpenAPIEventListerer {
        void onReceiveKwaiAPIResp(BaseResp resp);
    }
}
