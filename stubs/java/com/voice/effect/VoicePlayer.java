// Stand-in for the native voice-effect player that TaskRecommendVideoDetailsActivity hands a chosen voice to (a sound
// library driven through JNI, not in the project). Debian's ffmpeg makes the changed voice. As the native player does
// through JNI, it reads the host's public pauseFlag and saveFlag and calls its setPlaying(boolean) and getSaveVoiceFlag(int).
package com.voice.effect;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

public final class VoicePlayer {
    /** ffmpeg audio filters by voice mode: 0 原声, 1 大叔 (lower pitch), 2 萝莉 (higher pitch), 3 搞怪 (faster). */
    private static final String[] EFFECTS = {"anull", "rubberband=pitch=0.75", "rubberband=pitch=1.4", "atempo=1.6"};
    /** One player: a newer play call ends the one before. */
    private static final AtomicInteger CURRENT = new AtomicInteger();

    private VoicePlayer() {
    }

    /**
     * Runs in the caller's thread. With the host's saveFlag set it clears it and saves inputPath with the effect to
     * outputPath, reporting getSaveVoiceFlag(length in ms) for every 500 ms written, then 1 (or 0 when it fails).
     * Otherwise it plays: setPlaying(true), then setPlaying(false) when the sound ends or pauseFlag is set.
     */
    public static void play(Object host, String inputPath, String outputPath, int mode) {
        int mine = CURRENT.incrementAndGet();
        if (flag(host, "saveFlag")) {
            set(host, "saveFlag", false);
            call(host, "setPlaying", boolean.class, false);
            call(host, "getSaveVoiceFlag", int.class, save(host, inputPath, outputPath, EFFECTS[mode % EFFECTS.length]) ? 1 : 0);
            return;
        }
        call(host, "setPlaying", boolean.class, true);
        long end = System.currentTimeMillis() + lengthMs(inputPath);
        while (System.currentTimeMillis() < end && CURRENT.get() == mine && !flag(host, "pauseFlag") && !flag(host, "saveFlag")) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                break;
            }
        }
        if (CURRENT.get() == mine) {
            call(host, "setPlaying", boolean.class, false);
        }
    }

    private static boolean save(Object host, String inputPath, String outputPath, String effect) {
        long total = Math.max(2, lengthMs(inputPath));
        try {
            new File(outputPath).getParentFile().mkdirs();
            Process p = new ProcessBuilder("/usr/bin/ffmpeg", "-y", "-v", "error", "-nostats", "-progress", "pipe:1",
                    "-i", inputPath, "-af", effect, outputPath).redirectErrorStream(true).start();
            long reported = 0;
            try (BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
                for (String line; (line = out.readLine()) != null; ) {
                    if (line.startsWith("out_time_us=") && !line.endsWith("N/A")) {
                        for (long ms = Long.parseLong(line.substring(12)) / 1000; reported + 500 <= ms; reported += 500) {
                            call(host, "getSaveVoiceFlag", int.class, (int) total);
                        }
                    }
                }
            }
            return p.waitFor() == 0 && new File(outputPath).length() > 44;
        } catch (Exception e) {
            return false;
        }
    }

    /** The length of a PCM WAV file in ms, from its byte rate; 0 when it is none. */
    private static long lengthMs(String path) {
        try (RandomAccessFile f = new RandomAccessFile(path, "r")) {
            f.seek(28);
            int byteRate = Integer.reverseBytes(f.readInt());
            return byteRate > 0 ? (f.length() - 44) * 1000 / byteRate : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    private static boolean flag(Object host, String name) {
        try {
            return host.getClass().getField(name).getBoolean(host);
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }

    private static void set(Object host, String name, boolean value) {
        try {
            host.getClass().getField(name).setBoolean(host, value);
        } catch (ReflectiveOperationException ignored) {
        }
    }

    private static void call(Object host, String method, Class<?> type, Object arg) {
        try {
            host.getClass().getMethod(method, type).invoke(host, arg);
        } catch (ReflectiveOperationException ignored) {
        }
    }
}
