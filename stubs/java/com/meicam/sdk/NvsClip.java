// Stand-in for the Meishe SDK's com.meicam.sdk.NvsClip: a file span (trim in/out, speed, gain) placed on a track.
package com.meicam.sdk;

public abstract class NvsClip {
    final String filePath;
    final boolean hasAudio;
    final boolean still;
    final long fileDuration;
    long trimIn;
    long trimOut;
    long inPoint;
    double speed = 1.0;
    float volume = 1f;
    int index;

    NvsClip(String filePath, NvsAVFileInfo info) {
        this.filePath = filePath;
        this.hasAudio = info.hasAudio();
        this.still = info.isStill();
        this.fileDuration = still ? 4_000_000L : info.getDuration();
        this.trimOut = fileDuration;
    }

    long length() {
        return (long) ((trimOut - trimIn) / speed);
    }

    public String getFilePath() {
        return filePath;
    }

    public long getTrimIn() {
        return trimIn;
    }

    public long getTrimOut() {
        return trimOut;
    }

    public long getInPoint() {
        return inPoint;
    }

    public long getOutPoint() {
        return inPoint + length();
    }

    public int getIndex() {
        return index;
    }

    public double getSpeed() {
        return speed;
    }

    /**
     * Only the louder of the two gains is kept, so separate left and right levels are lost, unlike
     * the SDK, which keeps one gain per channel.
     */
    public void setVolumeGain(float left, float right) {
        volume = Math.max(left, right);
    }

    public long changeTrimInPoint(long point, boolean affectSibling) {
        trimIn = Math.max(0, Math.min(point, trimOut - 1));
        relayout();
        return trimIn;
    }

    public long changeTrimOutPoint(long point, boolean affectSibling) {
        trimOut = still ? Math.max(point, trimIn + 1) : Math.max(trimIn + 1, Math.min(point, fileDuration));
        relayout();
        return trimOut;
    }

    public void changeSpeed(double newSpeed) {
        changeSpeed(newSpeed, true);
    }

    public void changeSpeed(double newSpeed, boolean keepAudioPitch) {
        if (newSpeed > 0) speed = newSpeed;
        relayout();
    }

    abstract void relayout();
}
