// Stand-in for the Meishe SDK's com.meicam.sdk.NvsAVFileInfo, filled from ffprobe.
package com.meicam.sdk;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class NvsAVFileInfo {
    private long duration;
    private final List<NvsSize> videoSizes = new ArrayList<>();
    private final List<Integer> rotations = new ArrayList<>();
    private boolean hasAudio;
    private boolean still;

    static NvsAVFileInfo from(String path) {
        JSONObject json = FfmpegRunner.probe(path);
        if (json == null) return null;
        NvsAVFileInfo info = new NvsAVFileInfo();
        JSONObject format = json.optJSONObject("format");
        double seconds = format == null ? 0 : format.optDouble("duration", 0);
        JSONArray streams = json.optJSONArray("streams");
        for (int i = 0; streams != null && i < streams.length(); i++) {
            JSONObject s = streams.optJSONObject(i);
            String type = s.optString("codec_type");
            if ("audio".equals(type)) {
                info.hasAudio = true;
            } else if ("video".equals(type)) {
                info.videoSizes.add(new NvsSize(s.optInt("width"), s.optInt("height")));
                int deg = 0;
                JSONObject tags = s.optJSONObject("tags");
                if (tags != null && tags.has("rotate")) {
                    deg = tags.optInt("rotate");
                } else {
                    JSONArray side = s.optJSONArray("side_data_list");
                    for (int k = 0; side != null && k < side.length(); k++) {
                        if (side.optJSONObject(k).has("rotation")) deg = -side.optJSONObject(k).optInt("rotation");
                    }
                }
                info.rotations.add((((deg % 360) + 360) % 360) / 90);
                if (!(seconds > 0) || "image2".equals(format == null ? "" : format.optString("format_name"))) {
                    info.still = true;
                }
            }
        }
        info.duration = (long) (seconds * 1_000_000L);
        return info;
    }

    boolean hasAudio() {
        return hasAudio;
    }

    boolean isStill() {
        return still && !hasAudio;
    }

    public long getDuration() {
        return duration;
    }

    public int getVideoStreamCount() {
        return videoSizes.size();
    }

    public NvsSize getVideoStreamDimension(int index) {
        return index < videoSizes.size() ? videoSizes.get(index) : new NvsSize(0, 0);
    }

    public int getVideoStreamRotation(int index) {
        return index < rotations.size() ? rotations.get(index) : 0;
    }
}
