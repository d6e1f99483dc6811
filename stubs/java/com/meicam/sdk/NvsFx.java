// Stand-in for the Meishe SDK's com.meicam.sdk.NvsFx: effect parameters are kept, nothing is rendered.
package com.meicam.sdk;

import java.util.HashMap;
import java.util.Map;

public class NvsFx {
    final Map<String, Object> params = new HashMap<>();

    public void setBooleanVal(String name, boolean value) {
        params.put(name, value);
    }

    public void setFloatVal(String name, double value) {
        params.put(name, value);
    }

    public void setIntVal(String name, int value) {
        params.put(name, value);
    }

    public void setStringVal(String name, String value) {
        params.put(name, value);
    }

    public void setFilterIntensity(float intensity) {
        params.put("intensity", intensity);
    }

    public void setAttachment(String key, Object value) {
        params.put("attachment:" + key, value);
    }
}
