/*
 * Mutable record of one transition's settings, with copySelf for taking a detached copy of them.
 */
package com.renverix.video.ui.ms.bean;

import com.meicam.sdk.NvsVideoTransition;

/**
 * A transition between two clips: a built-in name or a package id, and its length in microseconds.
 */
public class TransitionInfo {
    public static final int TRANSITIONMODE_BUILTIN = 0;

    private String transitionId;
    /**
     * New instances start in built-in mode with no id and a zero interval.
     */
    private int transitionMode = TRANSITIONMODE_BUILTIN;
    private long transitionInterval;
    /**
     * Has a getter but no setter here; copySelf carries it across.
     */
    private boolean mChangeTransitionDuration;
    /**
     * Stored only through its setter and left out of copySelf.
     */
    private NvsVideoTransition videoTransition;

    public TransitionInfo() {
    }

    public String getTransitionId() {
        return transitionId;
    }

    public void setTransitionId(String transitionId) {
        this.transitionId = transitionId;
    }

    public int getTransitionMode() {
        return transitionMode;
    }

    public void setTransitionMode(int transitionMode) {
        this.transitionMode = transitionMode;
    }

    public long getTransitionInterval() {
        return transitionInterval;
    }

    public void setTransitionInterval(long transitionInterval) {
        this.transitionInterval = transitionInterval;
    }

    public boolean ismChangeTransitionDuration() {
        return mChangeTransitionDuration;
    }

    public void setVideoTransition(NvsVideoTransition videoTransition) {
        this.videoTransition = videoTransition;
    }

    public TransitionInfo copySelf() {
        // The copy takes the id, mode, interval and duration flag, but its videoTransition stays
        // null, so a caller that needs the SDK object on the copy must set it again.
        TransitionInfo info = new TransitionInfo();
        info.transitionId = transitionId;
        info.transitionMode = transitionMode;
        info.transitionInterval = transitionInterval;
        info.mChangeTransitionDuration = mChangeTransitionDuration;
        return info;
    }
}
