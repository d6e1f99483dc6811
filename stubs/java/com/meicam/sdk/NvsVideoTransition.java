// Stand-in for the Meishe SDK's com.meicam.sdk.NvsVideoTransition (kept, not rendered).
package com.meicam.sdk;

public class NvsVideoTransition extends NvsFx {
    private long duration = 1_000_000L;
    private int matchMode;

    public void setVideoTransitionDuration(long duration, int matchMode) {
        this.duration = duration;
        this.matchMode = matchMode;
    }

    public long getVideoTransitionDuration() {
        return duration;
    }

    public int getVideoTransitionDurationMatchMode() {
        return matchMode;
    }
}
