/*
 * Holds one recorded voice-over's file path, timeline span, trim start, volume and effect id.
 * cloneRecordAudioInfo builds a separate instance with the same values.
 */
package com.renverix.video.ui.ms.info;

/**
 * A recorded voice-over on the timeline; fxID "None" means no audio effect.
 */
public class RecordAudioInfo {
    private String path;
    private long inPoint;
    private long outPoint;
    private long trimIn;
    /**
     * Full volume by default, so a clip that is never adjusted plays at its recorded level.
     */
    private float volume = 1f;
    private String fxID = "None";

    public String getPath() {
        return path;
    }

    public long getInPoint() {
        return inPoint;
    }

    public long getOutPoint() {
        return outPoint;
    }

    public long getTrimIn() {
        return trimIn;
    }

    public float getVolume() {
        return volume;
    }

    public String getFxID() {
        return fxID;
    }

    /**
     * Copies field by field. Every field is a primitive or an immutable String, so the copy shares
     * nothing mutable with this object.
     */
    public RecordAudioInfo cloneRecordAudioInfo() {
        RecordAudioInfo info = new RecordAudioInfo();
        info.path = path;
        info.inPoint = inPoint;
        info.outPoint = outPoint;
        info.trimIn = trimIn;
        info.volume = volume;
        info.fxID = fxID;
        return info;
    }
}
