// Stand-in for the Meishe SDK's com.meicam.sdk.NvsAudioClip.
package com.meicam.sdk;

public class NvsAudioClip extends NvsClip {
    final NvsAudioTrack track;
    long fadeIn;
    boolean loop;

    NvsAudioClip(NvsAudioTrack track, String filePath, NvsAVFileInfo info) {
        super(filePath, info);
        this.track = track;
    }

    /**
     * Empty here, while the SDK adds the named audio effect.
     */
    public void appendFx(String fxName) {
    }

    public void setFadeInDuration(long duration) {
        fadeIn = duration;
    }

    public void setLoopAudio(boolean loop) {
        this.loop = loop;
    }

    @Override
    void relayout() {
    }
}
