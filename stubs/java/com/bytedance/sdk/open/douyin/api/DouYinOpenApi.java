// Stand-in for the Douyin open SDK's com.bytedance.sdk.open.douyin.api.DouYinOpenApi. The Douyin app is not
// present, so nothing is installed, no request is sent, and no answer comes back.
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
        return false;
    }

    public boolean authorize(Authorization.Request request) {
        return false;
    }

    public boolean openRecordPage(OpenRecord.Request request) {
        return false;
    }
}
