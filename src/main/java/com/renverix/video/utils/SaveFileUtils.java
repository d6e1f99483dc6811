/*
 * Copies local media files into the device's DCIM/Camera folder and asks the media scanner to
 * index each copy. Files come either from a path that already exists or from DownAsyncTask
 * downloads into a working folder under AppConstants.sdcardDir. The download helpers pass the
 * first downloaded path to saveImageToAlbum, report progress and outcome through
 * DownListFileInterface, and then delete a file from the working folder. Every album write goes
 * through createDirIfNotExist and then copyFile, and the scan request is only sent once copyFile
 * has copied the file; a failed copy is reported to the download helpers' callers as a failure.
 */
package com.renverix.video.utils;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.renverix.video.constants.AppConstants;
import com.renverix.video.ui.task.jointask.DownAsyncTask;
import com.renverix.video.ui.task.jointask.DownListFileInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class SaveFileUtils {
    private Context mContext;
    /**
     * Resolved once when the class loads. Every album target is built by appending "/" and a file
     * name to this folder.
     */
    private static final String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera";

    public static void saveFileToAlbum(Context context, String videoPath,long currentTimeMillis) {
        // An empty or missing source returns silently, so the caller gets no signal that nothing
        // was saved.
        if(TextUtils.isEmpty(videoPath)) return;
        File file=new File(videoPath);
        if (!file.exists())
        {
            return;
        }
        createDirIfNotExist();
        // The target name is the given number plus ".mp4", so 42 becomes rootPath/42.mp4. Two
        // calls with the same value write to the same file.
        File file1 = new File(rootPath + "/" +currentTimeMillis+".mp4");
        // Runs after the synchronous copy, and only when it succeeded.
        if (!copyFile(context, file, file1)) {
            return;
        }
        MediaScannerConnection.scanFile(context, new String[]{file1.getPath()}, null, null);
    }

    /**
     * 下载并保存视频到相册
     *
     * @param fileUrl 视频的url
     */
    public static DownAsyncTask downAndSaveVideoToAlbum(String fileUrl, String name, DownListFileInterface downListFileInterface) {
        final String outDir = AppConstants.sdcardDir + File.separator + "zex" + File.separator + "download";
        // The fixed value 1000 is handed to DownAsyncTask. It also forms fileName "1000.mp4",
        // which is the name the callback later deletes.
        int currentProgress = 1000;
        final String fileName = currentProgress + ".mp4";
        DownAsyncTask downAsyncTask = new DownAsyncTask(outDir, ".mp4", new DownAsyncTask.OnAnsyTaskDownCallback() {
            @Override
            public void onCallback(List<String> images) {
                // Only the first returned path is saved. The extension comes from that path, and
                // the given name becomes the base name.
                if (images != null && images.size() > 0 && SaveFileUtils.saveImageToAlbum(ContextUtils.getContext(), images.get(0), name)) {
                    downListFileInterface.downSuccess();
                } else {
                    downListFileInterface.downFail();
                }
                //删除原文件
                File file = new File(outDir + File.separator + fileName);
                if (file.exists()) {
                    file.delete();
                }
            }

            @Override
            public void onCallbackProgress(int progress) {
                downListFileInterface.downProgress(progress);
            }
        }, currentProgress);
        downAsyncTask.execute(fileUrl);
        // execute starts the download asynchronously, so the task is returned before any callback
        // has fired.
        return downAsyncTask;
    }

    /**
     * 下载并保存图片到相册
     *
     * @param fileUrlList  图片的url
     * @param imageNameList 图片本地保存的名字
     */
    public static ArrayList<DownAsyncTask> downAndSaveImageToAlbum(ArrayList<String> fileUrlList, ArrayList<String> imageNameList, DownListFileInterface downListFileInterface) {
        final String outDir = AppConstants.sdcardDir + File.separator + "zex" + File.separator + "download";
        ArrayList<DownAsyncTask> downAsyncTaskList = new ArrayList<DownAsyncTask>();
        // Tasks are started from the last index down to 0. Only index 0 reports downSuccess, while
        // a failure at any index reports downFail.
        for (int i = fileUrlList.size() - 1; i >= 0; i--) {
            final int currentProgress = i;
            String fileUrl = fileUrlList.get(i);
            // Takes the extension from the last '.' in the URL path, dot included, so ".../a.png"
            // gives ".png". Query and fragment are ignored, and a last path segment with no '.'
            // gives an empty extension.
            String urlPath = fileUrl.split("[?#]")[0];
            int dotIndex = urlPath.lastIndexOf(".");
            final String fileType = dotIndex > urlPath.lastIndexOf("/") ? urlPath.substring(dotIndex) : "";
            final String fileName = currentProgress + fileType;
            DownAsyncTask downAsyncTask = new DownAsyncTask(outDir, fileType, new DownAsyncTask.OnAnsyTaskDownCallback() {
                @Override
                public void onCallback(List<String> images) {
                    if (images != null && images.size() > 0) {
                        String tempName = System.currentTimeMillis() + "";
                        // A caller-supplied name is used only when the name list is non-null, has
                        // the same size as the URL list, and holds a non-empty entry at this
                        // index. Otherwise the current millisecond count is used as the name.
                        if (null != imageNameList && imageNameList.size() == fileUrlList.size() && !TextUtils.isEmpty(imageNameList.get(currentProgress))) {
                            tempName = imageNameList.get(currentProgress);
                        }
                        if (!SaveFileUtils.saveImageToAlbum(ContextUtils.getContext(), images.get(0), tempName)) {
                            downListFileInterface.downFail();
                        } else if (currentProgress == 0) {
                            downListFileInterface.downSuccess();
                        }
                    } else {
                        downListFileInterface.downFail();
                    }
                    //删除原文件
                    File file = new File(outDir + File.separator + fileName);
                    if (file.exists()) {
                        file.delete();
                    }
                }

                @Override
                public void onCallbackProgress(int progress) {
                    // Each task's progress is offset by 100 times (list size minus index). With 3
                    // URLs, index 2 adds 100 and index 0 adds 300.
                    downListFileInterface.downProgress(progress + 100 * (fileUrlList.size() - currentProgress));
                }
            }, currentProgress);
            downAsyncTask.execute(fileUrl);
            downAsyncTaskList.add(downAsyncTask);
        }
        return downAsyncTaskList;

    }

    /**
     * 保存图片到相册
     * @param srcString 图片本地的路径
     * @param imgName 本地保存的图片文件名
     * @return whether the file was copied into the album
     */
    public static boolean saveImageToAlbum(Context context, String srcString, String imgName) {
        if(TextUtils.isEmpty(srcString)) return false;
        File file = new File(srcString);
        if (!file.exists()) {
            return false;
        }

        createDirIfNotExist();
        // The extension is taken from the source file name. A source "/x/a.jpg" with imgName "p1"
        // targets rootPath/p1.jpg; a name with no '.' gives no extension.
        String srcName = file.getName();
        String fileType = srcName.lastIndexOf(".") >= 0 ? srcName.substring(srcName.lastIndexOf(".")) : "";
        File file1 = new File(rootPath + "/" + imgName + fileType);
        // An imgName containing path segments such as ".." could resolve outside the album folder.
        // In that case the method returns without copying.
        if (!isInsideDir(new File(rootPath), file1)) {
            return false;
        }
        if (!copyFile(context, file, file1)) {
            return false;
        }
        MediaScannerConnection.scanFile(context, new String[]{file1.getPath()}, null, null);
        return true;
    }

    private static boolean isInsideDir(File dir, File target) {
        try {
            // The separator is appended so that a sibling folder whose name starts with the same
            // letters, such as "Camera2", does not pass the prefix test. If canonical resolution
            // fails, the result is false.
            String base = dir.getCanonicalPath() + File.separator;
            return target.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 创建相机目录(如果不存在就新建一个)
     */
    public static void createDirIfNotExist() {
        File boxDir = new File(rootPath);
        if (!boxDir.exists()) {
            try {
                // mkdirs reports failure by returning false rather than throwing. A folder that
                // could not be created therefore surfaces later, as the IOException that makes
                // copyFile fail.
                boxDir.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 拷贝文件
     * @return false when the copy failed
     */
    public static boolean copyFile(Context context, File oldPath, File newPath) {
        String newFilePath;
        // MIUI 上通过 ContentResolver 查询目标文件的实际路径
        if (SystemUtils.isMIUI()) {
            final Uri uri = Uri.parse(newPath.toString());
            final String[] information = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(uri, information, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                int index = cursor.getColumnIndex(information[0]);
                newFilePath = cursor.getString(index);
                cursor.close();
            } else {
                newFilePath = newPath.getAbsolutePath();
            }
        } else {
            newFilePath = newPath.getAbsolutePath();
        }
        // This compares the two File objects' absolute paths, not the path resolved for MIUI
        // above.
        if (oldPath.getAbsolutePath().equals(newPath.getAbsolutePath())) {
            return true;
        }

        try {
            int byteread = 0;
            InputStream in;
            in = new FileInputStream(oldPath);    // 读入原文件
            try {
                FileOutputStream out = new FileOutputStream(newFilePath);
                try {
                    byte[] buffer = new byte[1024];
                    // Reads up to 1024 bytes at a time until read returns -1. A read of 0 bytes simply
                    // writes nothing.
                    while ((byteread = in.read(buffer)) >= 0) {
                        out.write(buffer, 0, byteread);
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

}
