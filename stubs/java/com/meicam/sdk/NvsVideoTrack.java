// Stand-in for the Meishe SDK's com.meicam.sdk.NvsVideoTrack: clips laid end to end.
package com.meicam.sdk;

import java.util.ArrayList;
import java.util.List;

public class NvsVideoTrack {
    final List<NvsVideoClip> clips = new ArrayList<>();
    float volume = 1f;

    public NvsVideoClip appendClip(String filePath) {
        return insertClip(filePath, clips.size());
    }

    public NvsVideoClip insertClip(String filePath, long trimIn, long trimOut, int clipIndex) {
        NvsVideoClip clip = insertClip(filePath, clipIndex);
        if (clip != null) {
            clip.trimIn = Math.max(0, trimIn);
            clip.trimOut = Math.max(clip.trimIn + 1, clip.still ? trimOut : Math.min(trimOut, clip.fileDuration));
            relayout();
        }
        return clip;
    }

    private NvsVideoClip insertClip(String filePath, int clipIndex) {
        NvsAVFileInfo info = NvsAVFileInfo.from(filePath);
        if (info == null || info.getVideoStreamCount() == 0) return null;
        NvsVideoClip clip = new NvsVideoClip(this, filePath, info);
        clips.add(Math.max(0, Math.min(clipIndex, clips.size())), clip);
        relayout();
        return clip;
    }

    void relayout() {
        long pos = 0;
        for (int i = 0; i < clips.size(); i++) {
            NvsVideoClip c = clips.get(i);
            c.index = i;
            c.inPoint = pos;
            pos += c.length();
        }
    }

    public int getClipCount() {
        return clips.size();
    }

    public NvsVideoClip getClipByIndex(int index) {
        return index >= 0 && index < clips.size() ? clips.get(index) : null;
    }

    public NvsVideoClip getClipByTimelinePosition(long pos) {
        for (NvsVideoClip c : clips) {
            if (pos >= c.inPoint && pos < c.getOutPoint()) return c;
        }
        return null;
    }

    public long getDuration() {
        return clips.isEmpty() ? 0 : clips.get(clips.size() - 1).getOutPoint();
    }

    public boolean removeAllClips() {
        clips.clear();
        return true;
    }

    /** Removes the span [start, end) from the track; partly covered clips are trimmed. */
    public boolean removeRange(long start, long end, boolean keepSpace) {
        // keepSpace is ignored, so later clips always move up to close the gap; the Meishe SDK
        // leaves blank space there when it is true.
        if (end <= start) return false;
        List<NvsVideoClip> kept = new ArrayList<>();
        for (NvsVideoClip c : clips) {
            long in = c.inPoint, out = c.getOutPoint();
            if (out <= start || in >= end) {
                kept.add(c);
            } else if (in < start) {
                c.trimOut = c.trimIn + (long) ((start - in) * c.speed);
                kept.add(c);
            } else if (out > end) {
                c.trimIn += (long) ((end - in) * c.speed);
                kept.add(c);
            }
        }
        clips.clear();
        clips.addAll(kept);
        relayout();
        return true;
    }

    /** Splits the clip at a timeline position inside it into two clips. */
    public boolean splitClip(int clipIndex, long splitPoint) {
        NvsVideoClip c = getClipByIndex(clipIndex);
        if (c == null || splitPoint <= c.inPoint || splitPoint >= c.getOutPoint()) return false;
        long cut = c.trimIn + (long) ((splitPoint - c.inPoint) * c.speed);
        NvsVideoClip second = new NvsVideoClip(this, c.filePath, NvsAVFileInfo.from(c.filePath));
        second.trimIn = cut;
        second.trimOut = c.trimOut;
        second.speed = c.speed;
        second.volume = c.volume;
        second.extraRotation = c.extraRotation;
        c.trimOut = cut;
        clips.add(clipIndex + 1, second);
        relayout();
        return true;
    }

    public NvsVideoTransition setBuiltinTransition(int srcClipIndex, String name) {
        // The new transition is not kept on the track, unlike the Meishe SDK, which keeps it
        // between the two clips.
        return srcClipIndex >= 0 && srcClipIndex < clips.size() - 1 && name != null && !name.isEmpty() ? new NvsVideoTransition() : null;
    }

    public NvsVideoTransition setPackagedTransition(int srcClipIndex, String packageId) {
        if (!NvsAssetPackageManager.isInstalled(packageId)) return null;
        return setBuiltinTransition(srcClipIndex, packageId);
    }

    public void setVolumeGain(float left, float right) {
        // Only the louder of the two channels is kept; the Meishe SDK keeps the left and right
        // gains apart.
        volume = Math.max(left, right);
    }
}
