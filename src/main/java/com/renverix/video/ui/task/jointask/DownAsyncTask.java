/*
 * Downloads files into outputDir/flag + filetype and reports a percentage while it runs. Before
 * downloading, it returns a copy already stored under localPath if that copy's MD5 equals
 * fileCode. After downloading, the first file is checked against fileCode: a mismatch becomes
 * "reDown", a match is moved under localPath. Progress goes through publishProgress to
 * onCallbackProgress, and the final list goes to onCallback. Cancelling deletes the partial file
 * and resets the byte counter.
 */
package com.renverix.video.ui.task.jointask;

import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.renverix.video.utils.FileUtil;
import com.renverix.video.utils.MD5Util;
import com.renverix.video.utils.ToastUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * 下载文件AsyncTask
 */
public class DownAsyncTask extends AsyncTask<String, Integer, List<String>> {
    private static final String TAG = "DownAnsyTask";

    /**
     * Counts bytes of the current URL and is reset before each URL and in onCancelled.
     */
    private long downedFileLength = 0; // 记录已经下载文件长度
    /**
     * Comes from the response header and is -1 when the server sends no length.
     */
    private long fileLength; // 记录文件总长度

    private OnAnsyTaskDownCallback callback;

    private String filetype;

    private String outputDir;
    private int flag;

    private String localPath;

    private String fileCode;

    public DownAsyncTask(String outputDir, String filetype, OnAnsyTaskDownCallback callback, int flag) {
        this.outputDir = outputDir;
        this.filetype = filetype;
        this.callback = callback;
        this.flag = flag;
    }

    public DownAsyncTask(String outputDir, String filetype, OnAnsyTaskDownCallback callback, int flag,
                         String localPath, String fileCode) {
        this.outputDir = outputDir;
        this.filetype = filetype;
        this.callback = callback;
        this.flag = flag;
        this.localPath = localPath;
        this.fileCode = fileCode;
    }

    @Override
    protected List<String> doInBackground(String... params) {
        List<String> list = new ArrayList<>();
        final int len = params.length;

        // A separator is inserted here, unlike DownAsyncMaterial, so outputDir needs no trailing
        // one. The flag value serves as the file name.
        String outputPath = outputDir + File.separator + flag + filetype;


        // The cache check needs both localPath and fileCode. On a match, the stored path is
        // returned without any network access. Otherwise the file is downloaded again.
        if (!TextUtils.isEmpty(localPath) && !TextUtils.isEmpty(fileCode)){
            String tmpCode = MD5Util.getFileMD5(localPath + File.separator  + flag + filetype);
            if (fileCode.equals(tmpCode)){
                list.add(localPath + File.separator  + flag + filetype);
                return list;
            }
        }

        for (int i = 0; i < len; i++) {
            String urlString = params[i];
            InputStream in = null;
            OutputStream output = null;
            try {
                URL url = new URL(urlString);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestProperty("User-Agent", "NetFox");
                in = new BufferedInputStream(connection.getInputStream(), 1024);

                if (TextUtils.isEmpty(outputDir)) {
                    Log.e(TAG,"sdcardDir is null");
                    return null;
                }

                File file = new File(outputDir);
                if (!file.exists()) {
                    file.mkdirs();
                }
                output = new FileOutputStream(outputPath);

                //文件总长度
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    fileLength = connection.getContentLengthLong();
                } else {
                    fileLength = connection.getContentLength();
                }

                downedFileLength = 0;
                byte[] buffer = new byte[1024];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    output.write(buffer, 0, count);
                    //已下载百分比
                    downedFileLength += count;
                    if (TextUtils.isEmpty(localPath) && fileLength > 0){
                        int totalProgress = (int) (100 * downedFileLength / fileLength);
                        publishProgress(totalProgress);
                    }
                }

                //文件下载成功
                list.add(outputPath);

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (output != null) {
                        output.flush();
                        output.close();
                    }
                    if (in != null) {
                        in.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        //判断是否校验文件md5
        if (list.size() >0 && (!TextUtils.isEmpty(fileCode))){
            String tmpCode = MD5Util.getFileMD5(list.get(0));
            if (!fileCode.equals(tmpCode)){
                list.set(0,"reDown");
            } else {
                File targetFile = new File(localPath);
                if (!targetFile.exists()) {
                    targetFile.mkdirs();
                }

                // The target lies under localPath, matching the cache path checked at the start,
                // so a later run with the same fileCode can skip the download.
                String targetName = localPath + File.separator + flag + filetype;
                if (!targetName.equals(list.get(0))) {
                    //移动文件
                    if (FileUtil.renameFile(list.get(0),targetName)) {
                        list.set(0, targetName);
                    }
                    else{
                        // A failed move drops the entry, leaving the callback with a possibly
                        // empty list.
                        list.remove(0);
                        ToastUtils.showShort("文件操作没有权限");
                    }

                    // Deletes the downloaded copy after a move attempt, whether or not the move
                    // succeeded.
                    FileUtil.deleteMyFile(outputPath);
                }
            }
        }
        return list;
    }

    @Override
    protected void onPostExecute(List<String> list) {
        if (callback != null) {
            try {
                callback.onCallback(list);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (callback != null) {
            // Only the first published value is forwarded.
            callback.onCallbackProgress(values[0]);
        }
    }

    /**
     * AsyncTask calls this instead of onPostExecute once the task has been cancelled, so
     * onCallback is not invoked.
     */
    @Override
    protected void onCancelled() {
        //取消后将下载文件恢复到初始状态
        downedFileLength = 0; // 记录已经下载文件长度
        // The file name is rebuilt the same way as outputPath, so only the file in outputDir is
        // deleted and never the copy under localPath.
        File deleteFile = new File(outputDir + File.separator + flag + filetype);
        if (deleteFile.exists()) {
            deleteFile.delete();
        }
    }

    /**
     * Results arrive on the main thread. pathList may be null, empty, contain "reDown", or hold
     * paths.
     */
    public interface OnAnsyTaskDownCallback {
        void onCallback(List<String> pathList) throws IOException, NoSuchAlgorithmException;
        //进度回调
        void onCallbackProgress(int totalProgress);
    }
}
