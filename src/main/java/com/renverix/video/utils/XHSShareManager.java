/*
 * Hands a work to one fixed app package as an ACTION_SEND text intent and reports the outcome
 * through OnXHSSareListener. getInstance keeps one instance per process. shareVideo first checks
 * that the package has a launch intent, then uses appendLine to join the non-empty pieces into a
 * newline-separated body, and finally starts the target activity.
 */
package com.renverix.video.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * Hands a work (video URL or picture URLs, with its title and cover) to the Xiaohongshu app
 * through a send intent.
 */
public class XHSShareManager {
    private static final String XHS_PACKAGE = "com.xingin.xhs";
    /**
     * Created by the first getInstance call; the Context passed to any later call is ignored.
     */
    private static XHSShareManager instance;
    private final Context context;

    private XHSShareManager(Context context) {
        // Keeps the application context when there is one, so the singleton does not hold an
        // Activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized XHSShareManager getInstance(Context context) {
        if (instance == null) {
            instance = new XHSShareManager(context);
        }
        return instance;
    }

    public void shareVideo(String title, String subTitle, String videoUrl, String coverUrl,
                           ArrayList<String> picList, OnXHSSareListener listener) {
        // A package with no launch intent is treated as not installed: the listener gets a failure
        // and no intent is sent.
        if (context.getPackageManager().getLaunchIntentForPackage(XHS_PACKAGE) == null) {
            if (listener != null) {
                listener.onFail("未安装小红书");
            }
            return;
        }
        StringBuilder text = new StringBuilder();
        appendLine(text, title);
        appendLine(text, subTitle);
        // Picture URLs take the place of the video and cover lines. For example, title "A", an
        // empty subtitle, no pictures, video "v" and cover "c" give "A\nv\nc".
        if (picList != null && !picList.isEmpty()) {
            for (String pic : picList) {
                appendLine(text, pic);
            }
        } else {
            appendLine(text, videoUrl);
            appendLine(text, coverUrl);
        }
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setPackage(XHS_PACKAGE);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TITLE, title);
            intent.putExtra(Intent.EXTRA_TEXT, text.toString());
            // NEW_TASK lets startActivity run from the application context, which is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            // Success only means startActivity returned without throwing.
            if (listener != null) {
                listener.onSuccess(text.toString());
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.onFail(e.getMessage());
            }
        }
    }

    private static void appendLine(StringBuilder sb, String s) {
        // Null and empty pieces are skipped, and a newline goes only between two kept pieces, so
        // the body never starts or ends with one.
        if (!TextUtils.isEmpty(s)) {
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append(s);
        }
    }

    public interface OnXHSSareListener {
        void onSuccess(String response);

        void onFail(String msg);
    }
}
