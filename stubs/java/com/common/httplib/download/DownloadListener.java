// Stand-in for the private com.common.httplib DownloadListener: download progress callbacks (on the main thread).
package com.common.httplib.download;

public interface DownloadListener {
    void onStart();

    void onProgress(int percent);

    void onFinish(String path);

    void onFail(String errorInfo);
}
