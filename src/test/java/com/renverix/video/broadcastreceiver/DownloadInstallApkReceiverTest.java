/*
 * Starts UpdateAppService with an apk URL on the test backend and lets the queued work run. It
 * then checks that DownloadManager holds a request for that URL under the id the service saved.
 * After marking the request successful, it sends completion broadcasts to the receiver. One
 * carries a different id and must start nothing. The other carries the saved id and must start an
 * installer view intent for an apk.
 */
package com.renverix.video.broadcastreceiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.renverix.video.model.AppUpdateInfo;
import com.renverix.video.robo.AppTestRunner;
import com.renverix.video.robo.Ui;
import com.renverix.video.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The background apk download: UpdateAppService hands it to DownloadManager; on completion the receiver opens the installer. */
@RunWith(AppTestRunner.class)
public class DownloadInstallApkReceiverTest {
  @Test
  public void theServiceEnqueuesTheApkAndItsCompletionOpensTheInstaller() {
    Application app = RuntimeEnvironment.getApplication();
    org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
    // An apk path on the test backend, so the enqueued request can be matched against this exact
    // URL.
    String url = AppTestRunner.server().apiUrl() + "files/app-2.0.8.apk";
    // Gson fills AppUpdateInfo from the JSON by field name.
    UpdateAppService.startActionDownApk(app, new Gson().fromJson("{\"apkUrl\":\"" + url + "\",\"versionCode\":\"2.0.8\"}", AppUpdateInfo.class));
    new Ui().settle(100); // the host runs the queued work

    // The service saves its download id under this key. -1 here would mean nothing was saved.
    long id = SPUtils.getInstance().getLong("extra_download_id", -1);
    DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
    // The inner shadowOf gives the request that was enqueued under that id, and the outer one
    // exposes its URI.
    assertEquals(url, shadowOf(shadowOf(dm).getRequest(id)).getUri().toString());
    shadowOf(shadowOf(dm).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);

    // id + 1 is an id the service never saved.
    new DownloadInstallApkReceiver().onReceive(app, new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id + 1));
    // getNextStartedActivity removes what it returns, so the next call sees only activities
    // started after this point.
    assertEquals(null, shadowOf(app).getNextStartedActivity()); // not our download
    new DownloadInstallApkReceiver().onReceive(app, new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
    Intent install = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, install.getAction());
    assertEquals("application/vnd.android.package-archive", install.getType());
  }
}
