// Stand-in for mobile-ffmpeg 4.x Config: return codes, log and statistics callbacks, font setup, and the process runner behind FFmpeg and FFprobe.
package com.arthenica.mobileffmpeg;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Config {

    public static final int RETURN_CODE_SUCCESS = 0;
    public static final int RETURN_CODE_CANCEL = 255;

    private static final AtomicLong EXECUTION_IDS = new AtomicLong(3000);
    private static final Map<Long, Process> RUNNING = new ConcurrentHashMap<>();
    private static final Set<Long> CANCELLED = ConcurrentHashMap.newKeySet();
    private static final Pattern LEVEL = Pattern.compile("\\[(panic|fatal|error|warning|info|verbose|debug|trace)\\] ");
    private static final Pattern FRAME = Pattern.compile("frame=\\s*(\\d+)");
    private static final Pattern TIME = Pattern.compile("time=\\s*(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    private static volatile LogCallback logCallback;
    private static volatile StatisticsCallback statisticsCallback;
    private static volatile String lastCommandOutput = "";
    private static volatile File fontConfigDir;
    private static String version;

    public static void enableLogCallback(LogCallback callback) {
        logCallback = callback;
    }

    public static void enableStatisticsCallback(StatisticsCallback callback) {
        statisticsCallback = callback;
    }

    /** The log output of the last command that ended. */
    public static String getLastCommandOutput() {
        return lastCommandOutput;
    }

    /** The version of the ffmpeg that runs the commands. */
    public static synchronized String getVersion() {
        if (version == null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                Process process = new ProcessBuilder("/usr/bin/ffmpeg", "-version").redirectErrorStream(true).start();
                process.getInputStream().transferTo(out);
                process.waitFor();
                String[] words = out.toString(StandardCharsets.UTF_8).split("\\s+");
                version = words.length > 2 ? words[2] : "";
            } catch (IOException | InterruptedException e) {
                return "";
            }
        }
        return version;
    }

    /** Writes a fontconfig file that lists fontDirectoryPath and maps font names, for drawtext and subtitles of later runs. */
    public static void setFontDirectory(Context context, String fontDirectoryPath, Map<String, String> fontNameMapping) {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\"?>\n<!DOCTYPE fontconfig SYSTEM \"fonts.dtd\">\n<fontconfig>\n");
        xml.append("  <dir>").append(escape(fontDirectoryPath)).append("</dir>\n");
        if (fontNameMapping != null) {
            for (Map.Entry<String, String> entry : fontNameMapping.entrySet()) {
                xml.append("  <match target=\"pattern\"><test qual=\"any\" name=\"family\"><string>")
                        .append(escape(entry.getKey()))
                        .append("</string></test><edit name=\"family\" mode=\"assign\" binding=\"same\"><string>")
                        .append(escape(entry.getValue()))
                        .append("</string></edit></match>\n");
            }
        }
        xml.append("</fontconfig>\n");
        File dir = new File(context.getCacheDir(), "fontconfig");
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            try (OutputStream out = new FileOutputStream(new File(dir, "fonts.conf"))) {
                out.write(xml.toString().getBytes(StandardCharsets.UTF_8));
            }
            fontConfigDir = dir;
        } catch (IOException e) {
            android.util.Log.e("mobile-ffmpeg", "font directory not set: " + e.getMessage());
        }
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static long nextExecutionId() {
        return EXECUTION_IDS.getAndIncrement();
    }

    static void cancelAll() {
        for (Map.Entry<Long, Process> entry : RUNNING.entrySet()) {
            CANCELLED.add(entry.getKey());
            entry.getValue().destroy();
        }
    }

    static int run(String program, String[] arguments, OutputStream stdout) {
        return run(nextExecutionId(), program, arguments, stdout);
    }

    /** Runs program with the arguments, feeding stderr to the log and statistics callbacks and stdout to the given stream; returns its exit code. */
    static int run(long id, String program, String[] arguments, OutputStream stdout) {
        List<String> command = new ArrayList<>();
        command.add(program);
        List<String> args = Arrays.asList(arguments);
        if (!args.contains("-v") && !args.contains("-loglevel")) {
            command.add("-loglevel");
            command.add("level+info");
        }
        command.addAll(args);
        ProcessBuilder builder = new ProcessBuilder(command).redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null")));
        File fonts = fontConfigDir;
        if (fonts != null) {
            builder.environment().put("FONTCONFIG_PATH", fonts.getAbsolutePath());
            builder.environment().put("FONTCONFIG_FILE", new File(fonts, "fonts.conf").getAbsolutePath());
        }
        StringBuilder output = new StringBuilder();
        int rc;
        try {
            Process process = builder.start();
            RUNNING.put(id, process);
            Thread copier = new Thread(() -> {
                try (InputStream in = process.getInputStream()) {
                    in.transferTo(stdout);
                } catch (IOException ignored) {
                }
            }, "ffmpeg-out-" + id);
            copier.start();
            try (Reader err = new InputStreamReader(process.getErrorStream(), StandardCharsets.UTF_8)) {
                StringBuilder line = new StringBuilder();
                int c;
                while ((c = err.read()) != -1) {
                    if (c == '\n' || c == '\r') {
                        onLine(line.toString(), output);
                        line.setLength(0);
                    } else {
                        line.append((char) c);
                    }
                }
                onLine(line.toString(), output);
            }
            rc = process.waitFor();
            copier.join();
        } catch (IOException e) {
            output.append(e.getMessage()).append('\n');
            rc = 1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            Process process = RUNNING.get(id);
            if (process != null) {
                process.destroy();
            }
            CANCELLED.add(id);
            rc = RETURN_CODE_CANCEL;
        } finally {
            RUNNING.remove(id);
        }
        if (CANCELLED.remove(id)) {
            rc = RETURN_CODE_CANCEL;
        }
        lastCommandOutput = output.toString();
        return rc;
    }

    private static void onLine(String line, StringBuilder output) {
        if (line.isEmpty()) {
            return;
        }
        Level level = Level.AV_LOG_INFO;
        Matcher m = LEVEL.matcher(line);
        if (m.find()) {
            level = Level.valueOf("AV_LOG_" + m.group(1).toUpperCase(java.util.Locale.ROOT));
            line = line.substring(0, m.start()) + line.substring(m.end());
        }
        output.append(line).append('\n');
        LogCallback log = logCallback;
        if (log != null) {
            log.apply(new LogMessage(level, line));
        }
        StatisticsCallback stats = statisticsCallback;
        if (stats != null && (line.startsWith("frame=") || line.startsWith("size="))) {
            Matcher frame = FRAME.matcher(line);
            Matcher time = TIME.matcher(line);
            int timeMs = time.find() ? (int) Math.round((Integer.parseInt(time.group(1)) * 3600
                    + Integer.parseInt(time.group(2)) * 60 + Double.parseDouble(time.group(3))) * 1000) : 0;
            stats.apply(new Statistics(frame.find() ? Integer.parseInt(frame.group(1)) : 0, timeMs));
        }
    }
}
