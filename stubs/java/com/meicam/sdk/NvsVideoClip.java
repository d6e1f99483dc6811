// Stand-in for the Meishe SDK's com.meicam.sdk.NvsVideoClip.
package com.meicam.sdk;

public class NvsVideoClip extends NvsClip {
    final NvsVideoTrack track;
    int extraRotation;
    boolean reverse;

    NvsVideoClip(NvsVideoTrack track, String filePath, NvsAVFileInfo info) {
        super(filePath, info);
        this.track = track;
    }

    /** 0 for a video file, 1 for a still image. */
    public int getVideoType() {
        return still ? 1 : 0;
    }

    public void setExtraVideoRotation(int rotation) {
        extraRotation = rotation;
    }

    public int getExtraVideoRotation() {
        return extraRotation;
    }

    public void setPlayInReverse(boolean reverse) {
        this.reverse = reverse;
    }

    /**
     * Ignored in this stub, as are the two setters below; the Meishe SDK applies them when
     * rendering.
     */
    public void setImageMotionAnimationEnabled(boolean enabled) {
    }

    public void setImageMotionMode(int mode) {
    }

    public void setSourceBackgroundMode(int mode) {
    }

    @Override
    void relayout() {
        track.relayout();
    }
}
