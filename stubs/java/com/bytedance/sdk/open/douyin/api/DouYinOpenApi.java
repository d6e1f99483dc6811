// Stand-in for the Douyin open SDK's com.bytedance.sdk.open.douyin.api.DouYinOpenApi. Douyin's sign-in is not
// rebuilt: nothing is installed and an authorisation sends nothing. The record page opens and prints the title,
// hashtags and state it was handed; no answer comes back.
package com.bytedance.sdk.open.douyin.api;

import android.app.Activity;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.douyin.model.OpenRecord;

public class DouYinOpenApi {
    private final Activity activity;

    public DouYinOpenApi(Activity activity) {
        this.activity = activity;
    }

    public boolean isAppInstalled() {
        return false;
    }

    public boolean isSupportOpenRecordPage() {
        return true;
    }

    public boolean authorize(Authorization.Request request) {
        return false;
    }

    public boolean openRecordPage(OpenRecord.Request request) {
        String title = request.shareParam == null || request.shareParam.titleObject == null ? null : request.shareParam.titleObject.title;
        System.out.println("[douyin] record page: title " + title + ", hashtags " + request.mHashTagList + ", state " + request.mState);
        return true;
    }
}
