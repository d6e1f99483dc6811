/*
 * Static file helpers for moving, copying and deleting paths, and for copying assets, content Uris
 * and view snapshots into app folders. Others do Base64 encoding and build timestamped video
 * output paths. Every copy goes through the private copy loop, which neither opens nor closes
 * streams, so each caller owns its streams in try-with-resources. Most helpers report failure by
 * returning false or null after printing the stack trace; copyAssetToFile throws instead.
 */
package com.renverix.video.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.provider.OpenableColumns;
import android.util.Base64;
import android.view.View;

import com.renverix.video.constants.AppConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtil {

    /** Moves src to destPath, copying and deleting when a plain rename is not possible. */
    public static boolean renameFile(String src, String destPath) {
        File from = new File(src);
        File to = new File(destPath);
        // A missing source fails before anything is created or removed.
        if (!from.exists()) {
            return false;
        }
        // Comparing absolute paths stops a move onto itself from deleting the file in the steps
        // below.
        if (from.getAbsolutePath().equals(to.getAbsolutePath())) {
            return true;
        }
        File parent = to.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // An existing destination is removed first, because File.renameTo is not guaranteed to
        // replace an existing file.
        if (to.exists()) {
            to.delete();
        }
        // renameTo can fail, for instance across storage volumes, so the copy below is the
        // fallback.
        if (from.renameTo(to)) {
            return true;
        }
        // The source is deleted only after a complete copy, so a failed copy leaves the source in
        // place.
        if (copyFile(src, destPath)) {
            from.delete();
            return true;
        }
        return false;
    }

    public static boolean renameFile(String src, String destDir, String newName) {
        // Example: "/a/b" and "c.mp4" give "/a/b/c.mp4".
        return renameFile(src, destDir + File.separator + newName);
    }

    public static boolean copyFile(String src, String dest) {
        File from = new File(src);
        // Directories are refused because only single files are streamed.
        if (!from.exists() || from.isDirectory()) {
            return false;
        }
        File to = new File(dest);
        File parent = to.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // FileOutputStream truncates an existing dest, so the copy overwrites it.
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            copy(in, out);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Streams in 8 KB chunks until read returns -1; the caller closes both streams.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }

    /**
     * Unlike the other copy helpers, read and write errors propagate to the caller. An existing
     * file with saveName is overwritten.
     */
    public static void copyAssetToFile(String assetName, String saveDir, String saveName, Context context) throws IOException {
        File dir = new File(saveDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        try (InputStream in = context.getAssets().open(assetName);
             OutputStream out = new FileOutputStream(new File(dir, saveName))) {
            copy(in, out);
        }
    }

    /** Copies assets/assetSubDir/assetFile to the app files folder under assetSubDir, once. */
    public static boolean copyFileIfNeed(Context context, String assetFile, String assetSubDir) {
        File filesDir = context.getExternalFilesDir("");
        // From Android Q on, the internal files folder is used even when external storage exists.
        // Before Q it is only the fallback when getExternalFilesDir returns null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || filesDir == null) {
            filesDir = context.getFilesDir();
        }
        File dir = new File(filesDir, assetSubDir);
        File target = new File(dir, assetFile);
        // A non-empty target counts as already copied, so repeated calls do no work; an empty file
        // is copied again.
        if (target.exists() && target.length() > 0) {
            return true;
        }
        dir.mkdirs();
        // Example: assetSubDir "models" and assetFile "a.bin" read assets/models/a.bin and write
        // filesDir/models/a.bin.
        try (InputStream in = context.getAssets().open(assetSubDir + "/" + assetFile);
             OutputStream out = new FileOutputStream(target)) {
            copy(in, out);
            return true;
        } catch (IOException e) {
            // A partial copy is removed so the next call retries instead of finding a non-empty
            // file.
            target.delete();
            e.printStackTrace();
            return false;
        }
    }

    public static void copyContentToClipboard(String content, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("Label", content));
        }
    }

    public static String convertFileToBase64(String path) {
        File file = new File(path);
        try (InputStream in = new FileInputStream(file)) {
            // The array is sized from the file length when the file is opened; off counts the
            // bytes actually read.
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            int len;
            while (off < data.length && (len = in.read(data, off, data.length - off)) != -1) {
                off += len;
            }
            // Only the first off bytes are encoded, so a file that shrank while being read gives
            // no trailing zeros. NO_WRAP keeps the output on one line.
            return Base64.encodeToString(data, 0, off, Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void deleteFile(String path) {
        if (path == null) {
            return;
        }
        File file = new File(path);
        // Only regular files are removed; a directory path is left untouched, unlike
        // deleteLocalFile.
        if (file.isFile()) {
            file.delete();
        }
    }

    /** Deletes a file, or a folder with everything in it. */
    public static void deleteLocalFile(String path) {
        if (path != null) {
            deleteRecursive(new File(path));
        }
    }

    /**
     * Same behaviour as deleteLocalFile.
     */
    public static void deleteMyFile(String path) {
        deleteLocalFile(path);
    }

    private static void deleteRecursive(File file) {
        if (!file.exists()) {
            return;
        }
        // Children go first because File.delete fails on a non-empty directory. listFiles returns
        // null for a plain file, which ends the recursion.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursive(child);
            }
        }
        file.delete();
    }

    /** Removes a task's local work folder, sdcardDir/zex/local/memberTaskId. */
    public static void deleteMemberTaskIdFile(int memberTaskId) {
        deleteLocalFile(AppConstants.sdcardDir + File.separator + "zex" + File.separator + "local"
                + File.separator + memberTaskId);
    }

    public static String getCustomVideoOutputPath(String prefix) {
        File dir = new File(AppConstants.sdcardDir + File.separator + "zex" + File.separator + "video");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Millisecond precision keeps two calls in the same second apart, and Locale.US keeps
        // ASCII digits in the name. Example: prefix "cut_" gives sdcardDir/zex/video/cut_ followed
        // by the time and ".mp4".
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        return new File(dir, prefix + time + ".mp4").getPath();
    }

    /** Copies the content behind a Uri into the app cache and returns that file. */
    public static File getFileFromUri(Uri uri, Context context) {
        if (uri == null) {
            return null;
        }
        // file Uris already point at a readable path, so they are returned without copying.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        // This fallback name is used when the provider reports no usable display name.
        String name = "uri_" + System.currentTimeMillis();
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0 && cursor.getString(index) != null) {
                    // getName strips any folders from the provider's name, and empty, "." and ".."
                    // are refused, so the copy lands directly in the cache folder.
                    String display = new File(cursor.getString(index)).getName();
                    if (!display.isEmpty() && !display.equals(".") && !display.equals("..")) {
                        name = display;
                    }
                }
            }
        } catch (Exception e) {
            // A failed query only loses the display name; the copy below still runs with the
            // fallback name.
            e.printStackTrace();
        }
        // A cache file with the same name is overwritten.
        File out = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            // openInputStream can return null for some providers; the method then returns null.
            if (in == null) {
                return null;
            }
            copy(in, os);
            return out;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Draws the view into a JPEG in the app cache and returns its path, or null. */
    public static String ViewSnapshot(View view, String fileName) {
        // The view must already be laid out, since an unmeasured view has zero width or height.
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws the view's current content at the view's own pixel size.
        view.draw(new Canvas(bitmap));
        File out = new File(view.getContext().getCacheDir(), fileName);
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
            return out.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The bitmap is recycled on success and on failure, since only the written file is
            // returned.
            bitmap.recycle();
        }
    }
}
