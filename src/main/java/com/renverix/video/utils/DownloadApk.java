/*
 * Manages in-app update downloads. The id of the last download is stored in SPUtils under
 * "extra_download_id". On each request, downloadApk checks that download's status through
 * DownloadManagerUtil. A finished archive whose versionCode is higher than the installed app's is
 * installed; a finished archive that is not newer is removed and downloaded again; a failed
 * download is restarted; one still in progress is left alone. startInstall records the installed
 * file's path so that removeFile can later delete the package if it is no longer newer than the
 * app.
 */
package com.renverix.video.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;

public class DownloadApk {


    public static void downloadApk(Context context, String apkurl, String title, String fileName) {
        //调用下载器
        long extra_download_id = SPUtils.getInstance().getLong("extra_download_id", -1);
        // -1 is the default, meaning no download has been recorded yet, so a new one starts right
        // away.
        if (extra_download_id != -1) {
            DownloadManagerUtil downloadManagerUtil = DownloadManagerUtil.getInstance(context);
            int downloadStatus = downloadManagerUtil.getDownloadStatus(extra_download_id);
            // Any status other than successful or failed, such as pending, running or paused, only
            // logs a message, so a second download is not queued.
            if (DownloadManager.STATUS_SUCCESSFUL == downloadStatus) {
                //判断已经下载到手机本地的apk的版本号是否高于当前应用版本号
                Uri uri = downloadManagerUtil.getDownloadUri(extra_download_id);
                if (uri != null) {
                    // The version check reads the fixed file appUpdate.apk in the app's external
                    // Downloads folder, not the uri returned above.
                    boolean compare = compare(getApkInfo(context), context);
                    if (compare) {
                        startInstall(context, uri);
                        return;
                    } else {
                        //清除已下载的内容，重新下载
                        downloadManagerUtil.getDownloadManager().remove(extra_download_id);
                    }
                }
                // This line is also reached when the download uri is null, so a finished download
                // without a uri is fetched again.
                start(context, apkurl, title, fileName);
            } else if (DownloadManager.STATUS_FAILED == downloadStatus) {
                start(context, apkurl, title, fileName);
            } else {
                Log.d(context.getPackageName(), "apk is already downloading");
            }
        } else {
            start(context, apkurl, title, fileName);
        }
    }

    private static void start(Context context, String apkurl, String title, String fileName) {
        long downloadId;
        // The new id replaces the stored one only when external storage is mounted; otherwise a
        // toast is shown and the old id stays.
        if (hasSDKCard()) {
            downloadId = DownloadManagerUtil.getInstance(context).download(apkurl, title, "下载完成后点击打开", fileName);
            SPUtils.getInstance().put("extra_download_id", downloadId);
        } else {
            ToastUtils.showLong("手机未安装SD卡，下载失败");
        }
    }


    /**
     * 安装apk
     *
     * @param context
     * @param uri
     */
    public static void startInstall(Context context, Uri uri) {
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        // Saves the uri's path so that removeFile can find this package later.
        SPUtils.getInstance().put("downloadApk", uri.getPath());
        // Both branches set NEW_TASK, which startActivity needs when context is not an activity.
        // Only N and above also grant read permission on the uri, so the installer can open
        // content URIs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            installIntent.setDataAndType(uri, "application/vnd.android.package-archive");

        } else {
            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            installIntent.setDataAndType(uri, "application/vnd.android.package-archive");

        }
        context.startActivity(installIntent);
    }

    /**
     * 获取已下载到本地的apk信息
     *
     * @param context
     * @return
     */
    public static PackageInfo getApkInfo(Context context) {
        PackageManager pm = context.getPackageManager();
        // getPackageArchiveInfo returns null when the file is missing or cannot be parsed, so
        // callers must handle a null result.
        PackageInfo info = pm.getPackageArchiveInfo(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + "appUpdate.apk", PackageManager.GET_ACTIVITIES);
        if (info != null) {
            return info;
        }
        return null;
    }

    //比较本地apk与当前应用的版本
    public static boolean compare(PackageInfo apkInfo, Context context) {
        if (apkInfo == null) {
            return false;
        }
        String localPackage = context.getPackageName();
        // The result is true only when the package names are equal and the archive's versionCode
        // is strictly greater. An equal version returns false, which triggers a fresh download.
        if (localPackage.equals(apkInfo.packageName)) {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(localPackage, 0);
                if (apkInfo.versionCode > packageInfo.versionCode) {
                    return true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return false;
    }


    /**
     * 判断SD卡是否存在
     *
     * @return
     */
    public static boolean hasSDKCard() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 删除之前的下载包
     *
     * @param context
     */
    public static void removeFile(Context context) {
        // The path comes from startInstall. Deletion depends on compare, which checks
        // appUpdate.apk rather than this recorded file. Once the update is installed the versions
        // are equal, compare is false, and the file is deleted.
        String file = SPUtils.getInstance().getString("downloadApk", null);
        if (file != null) {
            File file1 = new File(file);
            if (file1.exists()) {
                PackageInfo apkInfo = getApkInfo(context);
                boolean compare = compare(apkInfo, context);
                if (!compare) {
                    file1.delete();
                    Log.e("----", "已删除");
                }
            }
        }
    }
}
