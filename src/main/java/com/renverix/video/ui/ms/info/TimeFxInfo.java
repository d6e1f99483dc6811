/*
 * Mutable pair made of a time effect mode code and a float position on the timeline. Both can be
 * set independently, and resetTimeFxInfo puts both back to zero.
 */
package com.renverix.video.ui.ms.info;

/**
 * The timeline's time effect (none, reverse, repeat, slow) and where it sits.
 */
public class TimeFxInfo {
    private int timeFxMode;
    private float timelineFxPosition;

    public int getTimeFxMode() {
        return timeFxMode;
    }

    public void setTimeFxMode(int timeFxMode) {
        this.timeFxMode = timeFxMode;
    }

    public float getTimelineFxPosition() {
        return timelineFxPosition;
    }

    public void setTimelineFxPosition(float timelineFxPosition) {
        this.timelineFxPosition = timelineFxPosition;
    }

    /**
     * Zero for both fields is the initial state, so after this call the object reads as if it had
     * just been created.
     */
    public void resetTimeFxInfo() {
        timeFxMode = 0;
        timelineFxPosition = 0;
    }
}
