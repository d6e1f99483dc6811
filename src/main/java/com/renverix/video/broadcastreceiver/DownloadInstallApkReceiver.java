/*
 * Listens for the DownloadManager's completion broadcast. When the finished download is the one
 * whose id was saved under "extra_download_id", it asks DownloadManagerUtil for that download's
 * status and URI and passes a successful download to DownloadApk.startInstall. Other broadcasts
 * and other downloads are ignored.
 */
package com.renverix.video.broadcastreceiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.renverix.video.utils.DownloadApk;
import com.renverix.video.utils.DownloadManagerUtil;
import com.renverix.video.utils.SPUtils;

/**
 * Installs the update apk once the DownloadManager reports the saved download finished.
 */
public class DownloadInstallApkReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
            return;
        }
        long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        // -1 is the default both when the extra is missing and when no id was saved, so either
        // case returns here.
        if (downloadId == -1 || downloadId != SPUtils.getInstance().getLong("extra_download_id", -1)) {
            return;
        }
        DownloadManagerUtil util = DownloadManagerUtil.getInstance(context);
        if (util.getDownloadStatus(downloadId) == DownloadManager.STATUS_SUCCESSFUL) {
            Uri uri = util.getDownloadUri(downloadId);
            // A successful download with no URI is skipped and nothing is installed.
            if (uri != null) {
                DownloadApk.startInstall(context, uri);
            }
        }
    }
}
