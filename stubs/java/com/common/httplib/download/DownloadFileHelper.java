// Stand-in for the private com.common.httplib DownloadFileHelper: writes a response body to a file on a worker thread, reporting percent done.
package com.common.httplib.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import retrofit2.Response;

public class DownloadFileHelper {

    public static void writeResponseFileToDisk(String savePath, Response<ResponseBody> response, DownloadListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        ResponseBody body = response.body();
        main.post(listener::onStart);
        if (body == null) {
            main.post(() -> listener.onFail("empty response"));
            return;
        }
        new Thread(() -> {
            File file = new File(savePath);
            long total = body.contentLength();
            try (InputStream in = body.byteStream()) {
                File parent = file.getParentFile();
                if (parent != null && !parent.exists() && !parent.mkdirs()) {
                    throw new java.io.IOException("cannot create " + parent);
                }
                try (OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int lastPercent = -1;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (total > 0) {
                            int percent = (int) (done * 100 / total);
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                main.post(() -> listener.onProgress(percent));
                            }
                        }
                    }
                }
                main.post(() -> listener.onFinish(file.getAbsolutePath()));
            } catch (Exception e) {
                main.post(() -> listener.onFail(String.valueOf(e.getMessage())));
            } finally {
                body.close();
            }
        }, "download").start();
    }
}
