package com.renverix.video.ui.ms.info;

/**
 * A recorded voice-over on the timeline; fxID "None" means no audio effect.
 */
public class RecordAudioInfo {
    private String path;
    private long inPoint;
    private long outPoint;
    private long trimIn;
    private float volume = 1f;
    private String fxID = "None";

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getInPoint() {
        return inPoint;
    }

    public void setInPoint(long inPoint) {
        this.inPoint = inPoint;
    }

    public long getOutPoint() {
        return outPoint;
    }

    public void setOutPoint(long outPoint) {
        this.outPoint = outPoint;
    }

    public long getTrimIn() {
        return trimIn;
    }

    public void setTrimIn(long trimIn) {
        this.trimIn = trimIn;
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public String getFxID() {
        return fxID;
    }

    public void setFxID(String fxID) {
        this.fxID = fxID;
    }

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
