// Stand-in for the Douyin open SDK's com.bytedance.sdk.open.douyin.api.DouYinOpenApi. Douyin's sign-in is not
// rebuilt: nothing is installed and an authorisation sends nothing. The record page opens: the user takes the
// film from the album (DCIM/Camera, newest first), and the page prints that film with the title, hashtags and
// state it was handed; no answer comes back.
package com.bytedance.sdk.open.douyin.api;

import android.app.Activity;
import android.os.Environment;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.douyin.model.OpenRecord;

import java.io.File;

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
        File[] films = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").listFiles((d, n) -> n.endsWith(".mp4"));
        File film = null;
        for (File f : films == null ? new File[0] : films) {
            if (film == null || f.lastModified() > film.lastModified()
                    || f.lastModified() == film.lastModified() && f.getName().compareTo(film.getName()) > 0) {
                film = f;
            }
        }
        String title = request.shareParam == null || request.shareParam.titleObject == null ? null : request.shareParam.titleObject.title;
        System.out.println("[douyin] record page: film " + film + ", title " + title + ", hashtags " + request.mHashTagList
                + ", state " + request.mState);
        return true;
    }
}
