// Stand-in for mobile-ffmpeg 4.x MediaInformation: ffprobe's JSON (-show_format -show_streams) of one file.
package com.arthenica.mobileffmpeg;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class MediaInformation {
    private final JSONObject json;

    public MediaInformation(JSONObject json) {
        this.json = json;
    }

    private String formatProperty(String key) {
        JSONObject format = json.optJSONObject("format");
        return format != null && format.has(key) ? format.optString(key) : null;
    }

    /** Duration in seconds, as ffprobe prints it. */
    public String getDuration() {
        return formatProperty("duration");
    }

    /** File size in bytes, as ffprobe prints it. */
    public String getSize() {
        return formatProperty("size");
    }

    public List<StreamInformation> getStreams() {
        List<StreamInformation> list = new ArrayList<>();
        JSONArray streams = json.optJSONArray("streams");
        for (int i = 0; streams != null && i < streams.length(); i++) {
            list.add(new StreamInformation(streams.optJSONObject(i)));
        }
        return list;
    }

    public JSONObject getAllProperties() {
        return json;
    }
}
