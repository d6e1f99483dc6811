/*
 * Wraps the system DownloadManager in a lazily created singleton. download enqueues a request and
 * returns its id, and that id is the key the caller later passes to getDownloadStatus and
 * getDownloadUri. The application context is stored, so the singleton never holds an Activity.
 */
package com.renverix.video.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

/**
 * Starts and queries system DownloadManager downloads into the app's external Downloads folder.
 */
public class DownloadManagerUtil {
    private static DownloadManagerUtil instance;
    private final Context context;
    private final DownloadManager downloadManager;

    /**
     * Only the first caller's context is used; later getInstance calls ignore their argument.
     */
    private DownloadManagerUtil(Context context) {
        this.context = context.getApplicationContext();
        this.downloadManager = (DownloadManager) this.context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public static synchronized DownloadManagerUtil getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManagerUtil(context);
        }
        return instance;
    }

    public DownloadManager getDownloadManager() {
        return downloadManager;
    }

    /**
     * Every request is labelled as an APK and gets a completion notification; the returned id is
     * needed for any later query.
     */
    public long download(String url, String title, String description, String fileName) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(title);
        request.setDescription(description);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setMimeType("application/vnd.android.package-archive");
        // The name always gets ".apk" appended, so fileName "update" becomes Downloads/update.apk
        // in the app's external files folder.
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName + ".apk");
        return downloadManager.enqueue(request);
    }

    /**
     * Returns one of the DownloadManager STATUS_ values from the row that matches the id;
     * try-with-resources skips a null cursor.
     */
    public int getDownloadStatus(long downloadId) {
        try (Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId))) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
            }
        }
        // -1 means no row matched the id, for example an id that was removed or never enqueued.
        return -1;
    }

    public Uri getDownloadUri(long downloadId) {
        return downloadManager.getUriForDownloadedFile(downloadId);
    }
}
