// Stand-in for the Meishe SDK's com.meicam.sdk.NvsTimelineVideoFx (kept on the timeline, not rendered).
package com.meicam.sdk;

public class NvsTimelineVideoFx extends NvsFx {
    final String name;

    NvsTimelineVideoFx(String name) {
        this.name = name;
    }
}
