/*
 * Uses FFprobe from mobile-ffmpeg to read a media file's properties. getVideoInfo turns the
 * reported duration into milliseconds, and getVideoWidthHeight scans the probe's stream list for
 * the first video stream. Each call runs its own probe, so asking for both means two probes of the
 * file.
 */
package com.renverix.video.utils;

import com.arthenica.mobileffmpeg.FFprobe;
import com.arthenica.mobileffmpeg.MediaInformation;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetVideoDuration {

    /** Probes the file; the duration is given in whole milliseconds. Null when nothing is found. */
    public static VideoInfo getVideoInfo(String path) {
        MediaInformation mi = FFprobe.getMediaInformation(path);
        if (mi == null || mi.getDuration() == null) {
            return null;
        }
        try {
            VideoInfo info = new VideoInfo();
            // FFprobe reports seconds as text: "12.3456" becomes 12345.6 ms and rounds to "12346".
            // A non-numeric value lands in the catch and gives null.
            info.duration = String.valueOf(Math.round(Double.parseDouble(mi.getDuration()) * 1000));
            return info;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Width and height of the first video stream, or {0, 0}. */
    public static int[] getVideoWidthHeight(String path) {
        int[] wh = new int[]{0, 0};
        MediaInformation mi = FFprobe.getMediaInformation(path);
        if (mi == null || mi.getAllProperties() == null) {
            return wh;
        }
        try {
            // "streams" lists the file's streams in order; audio or data streams before the video
            // stream are skipped.
            JSONArray streams = mi.getAllProperties().getJSONArray("streams");
            for (int i = 0; i < streams.length(); i++) {
                JSONObject stream = streams.getJSONObject(i);
                if ("video".equals(stream.optString("codec_type"))) {
                    // optInt gives 0 for a missing field, so a stream without sizes leaves zeros.
                    wh[0] = stream.optInt("width");
                    wh[1] = stream.optInt("height");
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return wh;
    }

    /**
     * duration is set only by getVideoInfo, which reaches the private field from the outer class.
     */
    public static class VideoInfo {
        private String duration;

        public String getDuration() {
            return duration;
        }
    }
}
