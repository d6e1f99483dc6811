/*
 * Downloads each URL given to execute() on a background thread into outputDir + materialId +
 * filetype and collects the paths that finished. When a fileCode is set, the MD5 of the first
 * collected file is compared with it. A mismatch replaces that entry with the marker "reDown"; a
 * match moves the file to localPath + materialId + filetype. onPostExecute then hands the list to
 * the callback on the main thread. The list is null when outputDir is empty.
 */
package com.renverix.video.ui.task.jointask;

import android.os.AsyncTask;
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
 * 素材库中的文件下载
 */
public class DownAsyncMaterial extends AsyncTask<String, Integer, List<String>> {
    private static final String TAG = "DownAsyncMaterial";

    private OnAsyncDownMatrialCallback callback;

    private String filetype;

    private String outputDir;
    private int materialId;

    private String localPath;

    private String fileCode;


    public DownAsyncMaterial(String outputDir, String filetype, int materialId,OnAsyncDownMatrialCallback callback) {
        this.outputDir = outputDir;
        this.filetype = filetype;
        this.callback = callback;
        this.materialId = materialId;
    }

    public DownAsyncMaterial(String outputDir, String filetype, int materialId,
                             OnAsyncDownMatrialCallback callback, String localPath, String fileCode) {
        this.outputDir = outputDir;
        this.filetype = filetype;
        this.callback = callback;
        this.materialId = materialId;
        this.localPath = localPath;
        this.fileCode = fileCode;
    }

    @Override
    protected List<String> doInBackground(String... params) {
        List<String> list = new ArrayList<>();
        final int len = params.length;

        // No separator is inserted, so outputDir must already end with one: "/a/b/" + 12 + ".mp4"
        // gives "/a/b/12.mp4". Every URL writes to this same path, so a later download replaces an
        // earlier one, and the list repeats the path.
        String outputPath = outputDir + materialId + filetype;

        for (int i = 0; i < len; i++) {
            String urlString = params[i];
            InputStream in = null;
            OutputStream output = null;
            try {
                URL url = new URL(urlString);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestProperty("User-Agent", "NetFox");
                in = new BufferedInputStream(connection.getInputStream(), 1024);

                // This check runs only after the connection is opened. Returning null still runs
                // the finally block, and the callback then receives null instead of a list.
                if (TextUtils.isEmpty(outputDir)) {
                    Log.e(TAG,"sdcardDir is null");
                    return null;
                }

                File file = new File(outputDir);
                if (!file.exists()) {
                    file.mkdirs();
                }
                output = new FileOutputStream(outputPath);

                byte[] buffer = new byte[1024];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    output.write(buffer, 0, count);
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
         if (list.size() > 0 && (!TextUtils.isEmpty(fileCode))){
            String tmpCode = MD5Util.getFileMD5(list.get(0));
            if (!fileCode.equals(tmpCode)){
                // The marker replaces the path, so callers must test for "reDown" before treating
                // entries as files.
                list.set(0,"reDown");
            } else {
                // localPath must be set whenever fileCode is. It is used both as a directory to
                // create and, below, as a prefix that needs its own trailing separator.
                File targetFile = new File(localPath);
                if (!targetFile.exists()) {
                    targetFile.mkdirs();
                }

                String targetName = localPath + materialId + filetype;
                // If the download already sits at the target path, the file is kept where it is
                // and not deleted.
                if (!targetName.equals(list.get(0))) {
                    //移动文件
                    if (FileUtil.renameFile(list.get(0),targetName)) {
                        list.set(0, targetName);
                    }
                    else{
                        // When the move fails, the entry is dropped, so the callback can receive
                        // an empty list.
                        list.remove(0);
                        ToastUtils.showShort("文件操作没有权限");
                    }

                    // The temporary file is removed whether or not the move succeeded.
                    FileUtil.deleteMyFile(outputPath);
                }
            }
        }
        return list;
    }

    @Override
    protected void onPostExecute(List<String> list) {
        // Checked exceptions thrown by the callback are printed and otherwise ignored.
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

    /**
     * Receives the result on the main thread. The argument can be null, empty, contain "reDown",
     * or hold file paths.
     */
    public interface OnAsyncDownMatrialCallback {
        void onCallback(List<String> pathList) throws IOException, NoSuchAlgorithmException;
    }

}
