// Stand-in for mobile-ffmpeg 4.x StreamInformation: one stream of ffprobe's JSON.
package com.arthenica.mobileffmpeg;

import org.json.JSONObject;

public class StreamInformation {
    private final JSONObject json;

    public StreamInformation(JSONObject json) {
        this.json = json;
    }

    public Long getHeight() {
        return json.has("height") ? json.optLong("height") : null;
    }

    public JSONObject getAllProperties() {
        return json;
    }
}
