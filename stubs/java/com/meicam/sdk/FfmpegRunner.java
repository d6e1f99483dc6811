// Stand-in helper (not in the Meishe SDK): runs Debian's ffmpeg/ffprobe for the com.meicam.sdk stand-ins.
package com.meicam.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class FfmpegRunner {
    static Context appContext;
    private static Handler main;
    private static final java.util.Map<String, String> locals = new java.util.HashMap<>();

    private FfmpegRunner() {
    }

    private static synchronized Handler main() {
        if (main == null) main = new Handler(Looper.getMainLooper());
        return main;
    }

    static void post(Runnable r) {
        main().post(r);
    }

    static void post(Runnable r, Object token, long delayMs) {
        main().postAtTime(r, token, android.os.SystemClock.uptimeMillis() + delayMs);
    }

    static void cancel(Object token) {
        main().removeCallbacksAndMessages(token);
    }

    /** True when the path names an existing file; "assets:/x" is looked up in the app's assets. */
    static boolean exists(String path) {
        if (path == null || path.isEmpty()) return false;
        if (path.startsWith("assets:/")) {
            if (appContext == null) return false;
            try (InputStream in = appContext.getAssets().open(path.substring("assets:/".length()))) {
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return new File(path).isFile();
    }

    /** A local file of the path: "assets:/x" is copied out of the app's assets to a temporary file, once. */
    static synchronized String local(String path) {
        if (path == null || !path.startsWith("assets:/") || appContext == null) return path;
        if (locals.containsKey(path)) return locals.get(path);
        try (InputStream in = appContext.getAssets().open(path.substring("assets:/".length()))) {
            File f = File.createTempFile("asset", path.substring(path.lastIndexOf('.')));
            f.deleteOnExit();
            java.nio.file.Files.copy(in, f.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            locals.put(path, f.getPath());
            return f.getPath();
        } catch (Exception e) {
            return path;
        }
    }

    /** Runs ffmpeg with the given arguments; true on exit code 0. */
    static boolean ffmpeg(List<String> args) {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-hide_banner", "-loglevel", "error", "-y"));
        cmd.addAll(args);
        return run(cmd, null) == 0;
    }

    /** ffprobe's JSON description of a local file (format and streams), or null. */
    static JSONObject probe(String path) {
        if (path == null || path.startsWith("assets:/") || !new File(path).isFile()) return null;
        StringBuilder out = new StringBuilder();
        int rc = run(Arrays.asList("ffprobe", "-v", "error", "-print_format", "json",
                "-show_format", "-show_streams", path), out);
        if (rc != 0) return null;
        try {
            return new JSONObject(out.toString());
        } catch (Exception e) {
            return null;
        }
    }

    private static int run(List<String> cmd, StringBuilder out) {
        try {
            Process p = new ProcessBuilder(cmd).redirectErrorStream(out == null).start();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            InputStream in = p.getInputStream();
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
            int rc = p.waitFor();
            if (out != null) out.append(buf.toString("UTF-8"));
            else if (rc != 0) {
                android.util.Log.e("ffmpeg", buf.toString("UTF-8"));
                System.err.println("[meishe stand-in] " + String.join(" ", cmd) + " failed (" + rc + "): " + buf.toString("UTF-8"));
            }
            return rc;
        } catch (Exception e) {
            return -1;
        }
    }
}
