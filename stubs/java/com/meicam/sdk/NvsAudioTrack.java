// Stand-in for the Meishe SDK's com.meicam.sdk.NvsAudioTrack: clips placed at timeline positions.
package com.meicam.sdk;

import java.util.ArrayList;
import java.util.List;

public class NvsAudioTrack {
    final List<NvsAudioClip> clips = new ArrayList<>();

    public NvsAudioClip appendClip(String filePath) {
        return addClip(filePath, getDuration());
    }

    public NvsAudioClip addClip(String filePath, long inPoint) {
        NvsAVFileInfo info = NvsAVFileInfo.from(filePath);
        if (info == null || info.getDuration() <= 0) return null;
        NvsAudioClip clip = new NvsAudioClip(this, filePath, info);
        clip.inPoint = Math.max(0, inPoint);
        clips.add(clip);
        clip.index = clips.size() - 1;
        return clip;
    }

    public NvsAudioClip addClip(String filePath, long inPoint, long trimIn, long trimOut) {
        NvsAudioClip clip = addClip(filePath, inPoint);
        if (clip != null) {
            clip.trimIn = Math.max(0, Math.min(trimIn, clip.fileDuration - 1));
            clip.trimOut = Math.max(clip.trimIn + 1, trimOut); // past the file's end: silence, or its repeats when looped
        }
        return clip;
    }

    public int getClipCount() {
        return clips.size();
    }

    public long getDuration() {
        long d = 0;
        for (NvsAudioClip c : clips) d = Math.max(d, c.getOutPoint());
        return d;
    }

    public boolean removeAllClips() {
        clips.clear();
        return true;
    }

    /** Removes the span [start, end); partly covered clips are trimmed. */
    public boolean removeRange(long start, long end, boolean keepSpace) {
        List<NvsAudioClip> kept = new ArrayList<>();
        for (NvsAudioClip c : clips) {
            long in = c.inPoint, out = c.getOutPoint();
            if (out <= start || in >= end) {
                kept.add(c);
            } else if (in < start) {
                c.trimOut = c.trimIn + (long) ((start - in) * c.speed);
                kept.add(c);
            } else if (out > end) {
                c.trimIn += (long) ((end - in) * c.speed);
                c.inPoint = end;
                kept.add(c);
            }
        }
        clips.clear();
        clips.addAll(kept);
        return true;
    }

    /**
     * Empty body: no transition is stored or drawn, whereas the SDK sets a built-in transition
     * after the clip at srcClipIndex.
     */
    public void setBuiltinTransition(int srcClipIndex, String name) {
    }
}
