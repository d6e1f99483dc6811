// Stand-in for the Meishe SDK's com.meicam.sdk.NvsStreamingContext. There is no camera and no renderer:
// a recording is a test-pattern clip made by Debian's ffmpeg, a compile joins the timeline's clips and draws its captions with ffmpeg,
// and the callbacks the app set are answered on the main thread. Nothing gated by a licence is enabled.
package com.meicam.sdk;

import android.content.Context;
import android.graphics.RectF;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

public class NvsStreamingContext {
    public static final int STREAMING_ENGINE_STATE_STOPPED = 0;
    public static final int STREAMING_ENGINE_STATE_CAPTUREPREVIEW = 1;
    public static final int STREAMING_ENGINE_STATE_CAPTURERECORDING = 2;
    public static final int STREAMING_ENGINE_STATE_COMPILE = 5;

    private static NvsStreamingContext instance;

    private final NvsAssetPackageManager assetPackageManager = new NvsAssetPackageManager();
    private final List<NvsCaptureVideoFx> captureFx = new ArrayList<>();
    private final Object tickToken = new Object();
    private volatile int state = STREAMING_ENGINE_STATE_STOPPED;
    private CaptureDeviceCallback deviceCallback;
    private CaptureRecordingDurationCallback durationCallback;
    private CaptureRecordingStartedCallback startedCallback;
    private StreamingEngineCallback engineCallback;
    private CompileCallback compileCallback;
    private CompileCallback2 compileCallback2;
    private CompileCallback3 compileCallback3;
    private int deviceIndex;
    private NvsRational aspect = new NvsRational(9, 16);
    private String recordPath;
    private long recordStartMs;
    private long recordedMs;
    private int customCompileHeight;
    private int compileGeneration;

    private NvsStreamingContext() {
    }

    public static synchronized NvsStreamingContext init(Context context, String licPath, int flags) {
        if (instance == null) {
            FfmpegRunner.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            instance = new NvsStreamingContext();
        }
        return instance;
    }

    public static synchronized NvsStreamingContext getInstance() {
        return instance;
    }

    /** The AR (face) module is not part of this stand-in. */
    public static int hasARModule() {
        return 0;
    }

    /** Human detection needs the licensed native module: reported as not initialised. */
    public static boolean initHumanDetection(Context context, String modelPath, String licPath, int features) {
        return false;
    }

    public static boolean initHumanDetectionExt(Context context, String modelPath, String licPath, int features) {
        return false;
    }

    public static boolean setupHumanDetectionData(int dataType, String dataPath) {
        return false;
    }

    /**
     * Empty body: the reader count is dropped and changes nothing.
     */
    public static void setMaxReaderCount(int count) {
    }

    public NvsAssetPackageManager getAssetPackageManager() {
        return assetPackageManager;
    }

    public NvsAVFileInfo getAVFileInfo(String path) {
        return NvsAVFileInfo.from(path);
    }

    public int getDeviceCpuLevel() {
        // Always level 1, whatever the device, whereas the SDK rates the device's CPU.
        return 1;
    }

    /**
     * Empty body: the gain is dropped and changes nothing.
     */
    public void setColorGainForSDRToHDR(float gain) {
    }

    /**
     * Empty body: the fade setting is dropped, and compiled captions never fade.
     */
    public void setDefaultCaptionFade(boolean fade) {
    }

    /**
     * Empty body: no resources are cached here, so there is nothing to clear.
     */
    public void clearCachedResources(boolean asyncFlag) {
    }

    public List<String> getAllBuiltinVideoFxNames() {
        // Always an empty list, whereas the SDK lists its built-in video effects.
        return new ArrayList<>();
    }

    private void setState(int s) {
        if (state == s) return;
        state = s;
        final StreamingEngineCallback cb = engineCallback;
        if (cb != null) FfmpegRunner.post(() -> cb.onStreamingEngineStateChanged(s));
    }

    public int getStreamingEngineState() {
        return state;
    }

    /** Stops preview or recording; a running compile finishes as cancelled. */
    public void stop() {
        if (state == STREAMING_ENGINE_STATE_CAPTURERECORDING) stopRecording();
        // The running ffmpeg process is not stopped and still writes its file; only the callbacks
        // posted afterwards report the compile as cancelled.
        if (state == STREAMING_ENGINE_STATE_COMPILE) compileGeneration++;
        setState(STREAMING_ENGINE_STATE_STOPPED);
    }

    // ---- capture: one test-pattern source stands in for the camera ----

    public int getCaptureDeviceCount() {
        return 2; // a phone: back (0) and front (1) cameras
    }

    public void setCaptureDeviceCallback(CaptureDeviceCallback cb) {
        deviceCallback = cb;
    }

    public void setCaptureRecordingDurationCallback(CaptureRecordingDurationCallback cb) {
        durationCallback = cb;
    }

    public void setCaptureRecordingStartedCallback(CaptureRecordingStartedCallback cb) {
        startedCallback = cb;
    }

    public void setStreamingEngineCallback(StreamingEngineCallback cb) {
        engineCallback = cb;
    }

    public boolean connectCapturePreviewWithLiveWindowExt(NvsLiveWindowExt liveWindow) {
        // Only checks for null: nothing is connected, and the view keeps showing its blank
        // picture.
        return liveWindow != null;
    }

    /**
     * videoResGrade and flags are ignored; only the device index and the aspect ratio are used.
     */
    public boolean startCapturePreview(int captureDeviceIndex, int videoResGrade, int flags, NvsRational aspectRatio) {
        if (state == STREAMING_ENGINE_STATE_CAPTURERECORDING || captureDeviceIndex < 0 || captureDeviceIndex >= getCaptureDeviceCount()) {
            return false;
        }
        deviceIndex = captureDeviceIndex;
        if (aspectRatio != null && aspectRatio.num > 0 && aspectRatio.den > 0) aspect = aspectRatio;
        setState(STREAMING_ENGINE_STATE_CAPTUREPREVIEW);
        final CaptureDeviceCallback cb = deviceCallback;
        if (cb != null) {
            FfmpegRunner.post(() -> {
                cb.onCaptureDeviceCapsReady(captureDeviceIndex);
                cb.onCaptureDevicePreviewResolutionReady(captureDeviceIndex);
                cb.onCaptureDevicePreviewStarted(captureDeviceIndex);
            });
        }
        return true;
    }

    /**
     * flags and recordConfigurations are ignored: the encoder settings are the fixed ones in
     * stopRecording.
     */
    public boolean startRecording(String outputFilePath, int flags, Hashtable<String, Object> recordConfigurations) {
        if (state == STREAMING_ENGINE_STATE_CAPTURERECORDING || outputFilePath == null || outputFilePath.isEmpty()) {
            return false;
        }
        recordPath = outputFilePath;
        recordStartMs = android.os.SystemClock.uptimeMillis();
        recordedMs = 0;
        setState(STREAMING_ENGINE_STATE_CAPTURERECORDING);
        final CaptureRecordingStartedCallback cb = startedCallback;
        if (cb != null) FfmpegRunner.post(() -> cb.onCaptureRecordingStarted(deviceIndex));
        scheduleTick();
        return true;
    }

    /** Every 100 ms of the app's clock the recording grows by 100 ms and its time is reported. */
    private void scheduleTick() {
        FfmpegRunner.post(() -> {
            if (state != STREAMING_ENGINE_STATE_CAPTURERECORDING) return;
            recordedMs += 100;
            CaptureRecordingDurationCallback cb = durationCallback;
            if (cb != null) cb.onCaptureRecordingDuration(deviceIndex, recordedMs * 1000L);
            scheduleTick();
        }, tickToken, Math.max(0, recordStartMs + recordedMs + 100 - android.os.SystemClock.uptimeMillis())); // a late tick waits for the app's handler
    }

    /** Ends the take: ffmpeg writes a test-pattern clip of the recorded length (the time last reported) to the requested path. */
    public void stopRecording() {
        if (state != STREAMING_ENGINE_STATE_CAPTURERECORDING) return;
        FfmpegRunner.cancel(tickToken);
        // A take stopped before the first tick still gives a clip of 0.5 s rather than an empty
        // one.
        final long micros = Math.max(500_000L, recordedMs * 1000L);
        final String path = recordPath;
        final int index = deviceIndex;
        setState(STREAMING_ENGINE_STATE_CAPTUREPREVIEW);
        final CaptureDeviceCallback cb = deviceCallback;
        new Thread(() -> {
            String seconds = String.format(Locale.ROOT, "%.3f", micros / 1e6);
            // Width is always 720 and height follows the preview aspect, so 9:16 gives 720x1280
            // and 3:4 gives 720x960; the SDK records at the camera's own size.
            int w = 720, h = evenOf(720L * aspect.den / aspect.num);
            File parent = new File(path).getParentFile();
            if (parent != null) parent.mkdirs();
            boolean ok = FfmpegRunner.ffmpeg(Arrays.asList(
                    "-f", "lavfi", "-i", "testsrc=size=" + w + "x" + h + ":rate=25:duration=" + seconds,
                    "-f", "lavfi", "-i", "sine=frequency=440:sample_rate=44100:duration=" + seconds,
                    "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p", "-c:a", "aac",
                    "-shortest", "-movflags", "+faststart", path));
            if (cb != null) {
                FfmpegRunner.post(() -> {
                    if (ok) cb.onCaptureRecordingFinished(index);
                    else cb.onCaptureRecordingError(index);
                });
            }
        }, "nvs-record").start();
    }

    private static int evenOf(long v) {
        return (int) Math.max(2, v - (v % 2));
    }

    // ---- capture effects: kept in a list, nothing is drawn ----

    public int getCaptureVideoFxCount() {
        return captureFx.size();
    }

    public NvsCaptureVideoFx getCaptureVideoFxByIndex(int i) {
        return i >= 0 && i < captureFx.size() ? captureFx.get(i) : null;
    }

    private NvsCaptureVideoFx addFx(NvsCaptureVideoFx fx) {
        captureFx.add(fx);
        fx.index = captureFx.size() - 1;
        return fx;
    }

    public NvsCaptureVideoFx appendBuiltinCaptureVideoFx(String name) {
        return name == null || name.isEmpty() ? null : addFx(new NvsCaptureVideoFx(name, null));
    }

    public NvsCaptureVideoFx appendBeautyCaptureVideoFx() {
        return addFx(new NvsCaptureVideoFx("Beauty", null));
    }

    public NvsCaptureVideoFx appendPackagedCaptureVideoFx(String packageId) {
        return NvsAssetPackageManager.isInstalled(packageId) ? addFx(new NvsCaptureVideoFx(null, packageId)) : null;
    }

    public boolean removeCaptureVideoFx(int index) {
        if (index < 0 || index >= captureFx.size()) return false;
        captureFx.remove(index);
        for (int i = 0; i < captureFx.size(); i++) captureFx.get(i).index = i;
        return true;
    }

    public boolean removeAllCaptureVideoFx() {
        captureFx.clear();
        return true;
    }

    public NvsCaptureAnimatedSticker addCustomCaptureAnimatedSticker(long inPoint, long duration, String packageId, String imagePath) {
        if (!NvsAssetPackageManager.isInstalled(packageId) || !FfmpegRunner.exists(imagePath)) return null;
        // The bounding rect is always the same 200-unit square, whatever the image's size.
        return new NvsCaptureAnimatedSticker(new RectF(-100, 100, 100, -100));
    }

    public boolean removeAllCaptureAnimatedSticker() {
        return true;
    }

    public boolean removeAllCaptureCaption() {
        return true;
    }

    public boolean removeAllCaptureCompoundCaption() {
        return true;
    }

    public Object appendBuiltinCaptureAudioFx(String name) {
        // No capture audio effect is ever made: the result is always null, whereas the SDK returns
        // the new effect.
        return null;
    }

    public boolean removeAllCaptureAudioFx() {
        return true;
    }

    // ---- timelines and compile ----

    public NvsTimeline createTimeline(NvsVideoResolution videoRes, NvsRational fps, NvsAudioResolution audioRes) {
        if (videoRes == null || videoRes.imageWidth <= 0 || videoRes.imageHeight <= 0) return null;
        // audioRes is ignored; compiled audio is always 44100 Hz stereo.
        return new NvsTimeline(videoRes, fps == null ? new NvsRational(25, 1) : fps);
    }

    public boolean removeTimeline(NvsTimeline timeline) {
        // Nothing is released: true for any non-null timeline.
        return timeline != null;
    }

    /**
     * Empty body: the configurations are dropped and never reach the ffmpeg arguments.
     */
    public void setCompileConfigurations(Hashtable<String, Object> configurations) {
    }

    public void setCustomCompileVideoHeight(int height) {
        customCompileHeight = height;
    }

    public void setCompileCallback(CompileCallback cb) {
        compileCallback = cb;
    }

    public void setCompileCallback2(CompileCallback2 cb) {
        compileCallback2 = cb;
    }

    public void setCompileCallback3(CompileCallback3 cb) {
        compileCallback3 = cb;
    }

    /** Starts joining the timeline's clips into outputFilePath with ffmpeg; the compile callbacks report the end. */
    public boolean compileTimeline(NvsTimeline timeline, long startTime, long endTime, String outputFilePath,
                                   int videoResGrade, int videoBitrateGrade, int flags) {
        // videoResGrade, videoBitrateGrade and flags are ignored; the height comes from
        // setCustomCompileVideoHeight or the timeline.
        if (timeline == null || outputFilePath == null || outputFilePath.isEmpty() || endTime <= startTime
                || state == STREAMING_ENGINE_STATE_CAPTURERECORDING) {
            return false;
        }
        // Only the first video track is compiled; clips on any other video track are left out.
        NvsVideoTrack track = timeline.getVideoTrackByIndex(0);
        if (track == null || track.getClipCount() == 0) return false;
        final List<String> args = buildCompile(timeline, startTime, endTime, outputFilePath);
        final int generation = ++compileGeneration;
        setState(STREAMING_ENGINE_STATE_COMPILE);
        new Thread(() -> {
            File parent = new File(outputFilePath).getParentFile();
            if (parent != null) parent.mkdirs();
            boolean ok = FfmpegRunner.ffmpeg(args);
            FfmpegRunner.post(() -> {
                boolean cancelled = generation != compileGeneration;
                if (!cancelled) setState(STREAMING_ENGINE_STATE_STOPPED);
                if (compileCallback != null) {
                    if (ok && !cancelled) {
                        // Progress is reported once, as 100 at the end, not step by step during
                        // the compile as the SDK does.
                        compileCallback.onCompileProgress(timeline, 100);
                        compileCallback.onCompileFinished(timeline);
                    } else {
                        compileCallback.onCompileFailed(timeline);
                    }
                }
                if (compileCallback2 != null) compileCallback2.onCompileCompleted(timeline, cancelled);
                if (compileCallback3 != null) {
                    // isHardwareEncoder is always false, and errorType is 0 on success and 1 on
                    // failure or cancel.
                    compileCallback3.onCompileCompleted(timeline, false, ok && !cancelled ? 0 : 1, ok ? "" : "ffmpeg failed", 0);
                }
            });
        }, "nvs-compile").start();
        return true;
    }

    private List<String> buildCompile(NvsTimeline timeline, long start, long end, String out) {
        int h = customCompileHeight > 0 ? customCompileHeight : timeline.videoRes.imageHeight;
        int w = evenOf((long) h * timeline.videoRes.imageWidth / Math.max(1, timeline.videoRes.imageHeight));
        h = evenOf(h);
        List<String> args = new ArrayList<>();
        StringBuilder graph = new StringBuilder();
        StringBuilder concat = new StringBuilder();
        int input = 0;
        NvsVideoTrack track = timeline.getVideoTrackByIndex(0);
        for (NvsVideoClip c : track.clips) {
            double len = (c.trimOut - c.trimIn) / 1e6;
            if (c.still) {
                args.addAll(Arrays.asList("-loop", "1", "-framerate", "25", "-t", sec(len), "-i", c.filePath));
            } else {
                args.addAll(Arrays.asList("-ss", sec(c.trimIn / 1e6), "-t", sec(len), "-i", c.filePath));
            }
            String pts = String.format(Locale.ROOT, "%.6f", 1.0 / c.speed);
            graph.append(String.format(Locale.ROOT,
                    "[%d:v]scale=%d:%d:force_original_aspect_ratio=decrease,pad=%d:%d:(ow-iw)/2:(oh-ih)/2,setsar=1,fps=25,format=yuv420p,setpts=%s*(PTS-STARTPTS)[v%d];",
                    input, w, h, w, h, pts, input));
            float gain = c.volume * track.volume;
            if (c.hasAudio && gain > 0) {
                graph.append(String.format(Locale.ROOT, "[%d:a]aresample=44100,aformat=channel_layouts=stereo,asetpts=PTS-STARTPTS,%svolume=%.3f,apad,atrim=duration=%s[a%d];",
                        input, tempo(c.speed), gain, sec(c.length() / 1e6), input));
            } else {
                graph.append(String.format(Locale.ROOT, "anullsrc=r=44100:cl=stereo,atrim=duration=%s[a%d];", sec(c.length() / 1e6), input));
            }
            concat.append(String.format(Locale.ROOT, "[v%d][a%d]", input, input));
            input++;
        }
        graph.append(concat).append("concat=n=").append(input).append(":v=1:a=1[vout][base]");
        // captions are drawn centred on their translation (timeline units, y up from the middle), each between its times
        for (NvsTimelineCaption c : timeline.captions) {
            File text = textFile(c.text);
            if (text == null) continue;
            double scale = (double) h / timeline.videoRes.imageHeight;
            graph.append(String.format(Locale.ROOT,
                    ";[vout]drawtext=textfile=%s:fontfile=%s:expansion=none:fontsize=%d:fontcolor=%s:borderw=%d:bordercolor=%s:x=(w-text_w)/2+%d:y=%d-text_h/2:enable='between(t,%s,%s)'[vout]",
                    text.getPath(), FfmpegRunner.local(c.fontPath), Math.round(c.fontSize * scale), hex(c.textColor), c.drawOutline ? Math.round(c.outlineWidth * scale) : 0,
                    hex(c.outlineColor), Math.round(c.translation.x * scale), Math.round((timeline.videoRes.imageHeight / 2.0 - c.translation.y) * scale),
                    sec(c.inPoint / 1e6), sec(c.outPoint / 1e6)));
        }
        List<String> mix = new ArrayList<>();
        for (NvsAudioTrack at : timeline.audioTracks) {
            for (NvsAudioClip c : at.clips) {
                if (c.volume <= 0 || !c.hasAudio) continue; // a file without sound adds silence
                if (c.loop) args.addAll(Arrays.asList("-stream_loop", "-1")); // a looped clip repeats to its out
                args.addAll(Arrays.asList("-ss", sec(c.trimIn / 1e6), "-t", sec((c.trimOut - c.trimIn) / 1e6), "-i", c.filePath));
                long delayMs = c.inPoint / 1000L;
                graph.append(String.format(Locale.ROOT, ";[%d:a]aresample=44100,aformat=channel_layouts=stereo,asetpts=PTS-STARTPTS,%svolume=%.3f,adelay=%d|%d[m%d]",
                        input, tempo(c.speed), c.volume, delayMs, delayMs, input));
                mix.add("[m" + input + "]");
                input++;
            }
        }
        String audioOut = "[base]";
        if (!mix.isEmpty()) {
            graph.append(";[base]").append(String.join("", mix))
                    .append("amix=inputs=").append(mix.size() + 1).append(":duration=first:normalize=0[aout]");
            audioOut = "[aout]";
        }
        // Animated stickers and timeline video effects stay on the timeline but are never drawn
        // into the output.
        args.addAll(Arrays.asList("-filter_complex", graph.toString(), "-map", "[vout]", "-map", audioOut));
        args.addAll(Arrays.asList("-ss", sec(start / 1e6), "-t", sec((Math.min(end, timeline.getDuration()) - start) / 1e6)));
        args.addAll(Arrays.asList("-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p",
                "-c:a", "aac", "-movflags", "+faststart", out));
        return args;
    }

    /** The caption's text in a temporary file, for drawtext to read as it is. */
    private static File textFile(String text) {
        try {
            File f = File.createTempFile("caption", ".txt");
            f.deleteOnExit();
            java.nio.file.Files.write(f.toPath(), (text == null ? "" : text).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return f;
        } catch (java.io.IOException e) {
            return null;
        }
    }

    private static String hex(NvsColor c) {
        return String.format(Locale.ROOT, "0x%02X%02X%02X@%.3f", Math.round(c.r * 255), Math.round(c.g * 255), Math.round(c.b * 255), c.a);
    }

    private static String sec(double s) {
        return String.format(Locale.ROOT, "%.3f", Math.max(0, s));
    }

    /** atempo filters (each within 0.5..2) for a speed factor. */
    private static String tempo(double speed) {
        StringBuilder sb = new StringBuilder();
        double s = speed;
        while (s > 2.0) {
            sb.append("atempo=2.0,");
            s /= 2.0;
        }
        while (s < 0.5) {
            sb.append("atempo=0.5,");
            s /= 0.5;
        }
        if (Math.abs(s - 1.0) > 1e-6) sb.append(String.format(Locale.ROOT, "atempo=%.6f,", s));
        return sb.toString();
    }

    public interface CaptureDeviceCallback {
        void onCaptureDeviceCapsReady(int captureDeviceIndex);

        void onCaptureDevicePreviewResolutionReady(int captureDeviceIndex);

        void onCaptureDevicePreviewStarted(int captureDeviceIndex);

        void onCaptureDeviceError(int captureDeviceIndex, int errorCode);

        void onCaptureDeviceStopped(int captureDeviceIndex);

        void onCaptureDeviceAutoFocusComplete(int captureDeviceIndex, boolean succeeded);

        void onCaptureRecordingFinished(int captureDeviceIndex);

        void onCaptureRecordingError(int captureDeviceIndex);
    }

    public interface CaptureRecordingDurationCallback {
        void onCaptureRecordingDuration(int captureDeviceIndex, long duration);
    }

    public interface CaptureRecordingStartedCallback {
        void onCaptureRecordingStarted(int captureDeviceIndex);
    }

    public interface StreamingEngineCallback {
        void onStreamingEngineStateChanged(int state);

        void onFirstVideoFramePresented(NvsTimeline timeline);
    }

    public interface CompileCallback {
        void onCompileProgress(NvsTimeline timeline, int progress);

        void onCompileFinished(NvsTimeline timeline);

        void onCompileFailed(NvsTimeline timeline);
    }

    public interface CompileCallback2 {
        void onCompileCompleted(NvsTimeline timeline, boolean isCanceled);
    }

    public interface CompileCallback3 {
        void onCompileCompleted(NvsTimeline timeline, boolean isHardwareEncoder, int errorType, String stringInfo, int flags);
    }
}
