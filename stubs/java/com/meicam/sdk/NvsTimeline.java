// Stand-in for the Meishe SDK's com.meicam.sdk.NvsTimeline: tracks, captions, stickers and effects kept in lists.
package com.meicam.sdk;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class NvsTimeline {
    final NvsVideoResolution videoRes;
    final NvsRational fps;
    final List<NvsVideoTrack> videoTracks = new ArrayList<>();
    final List<NvsAudioTrack> audioTracks = new ArrayList<>();
    final List<NvsTimelineCaption> captions = new ArrayList<>();
    private final List<NvsTimelineAnimatedSticker> stickers = new ArrayList<>();
    private final List<NvsTimelineVideoFx> videoFx = new ArrayList<>();

    NvsTimeline(NvsVideoResolution videoRes, NvsRational fps) {
        this.videoRes = videoRes;
        this.fps = fps;
    }

    public NvsVideoResolution getVideoRes() {
        return videoRes;
    }

    public long getDuration() {
        long d = 0;
        for (NvsVideoTrack t : videoTracks) d = Math.max(d, t.getDuration());
        return d;
    }

    public NvsVideoTrack appendVideoTrack() {
        NvsVideoTrack t = new NvsVideoTrack();
        videoTracks.add(t);
        return t;
    }

    public int videoTrackCount() {
        return videoTracks.size();
    }

    public NvsVideoTrack getVideoTrackByIndex(int i) {
        return i >= 0 && i < videoTracks.size() ? videoTracks.get(i) : null;
    }

    public boolean removeVideoTrack(int i) {
        if (i < 0 || i >= videoTracks.size()) return false;
        videoTracks.remove(i);
        return true;
    }

    public NvsAudioTrack appendAudioTrack() {
        NvsAudioTrack t = new NvsAudioTrack();
        audioTracks.add(t);
        return t;
    }

    public int audioTrackCount() {
        return audioTracks.size();
    }

    public NvsAudioTrack getAudioTrackByIndex(int i) {
        return i >= 0 && i < audioTracks.size() ? audioTracks.get(i) : null;
    }

    public boolean removeAudioTrack(int i) {
        if (i < 0 || i >= audioTracks.size()) return false;
        audioTracks.remove(i);
        return true;
    }

    /**
     * captionStylePackageId is ignored: the caption keeps its own font, colour and outline fields.
     */
    public NvsTimelineCaption addCaption(String text, long inPoint, long duration, String captionStylePackageId) {
        NvsTimelineCaption c = new NvsTimelineCaption(text, inPoint, inPoint + duration);
        captions.add(c);
        return c;
    }

    public NvsTimelineCaption getFirstCaption() {
        return captions.isEmpty() ? null : captions.get(0);
    }

    public NvsTimelineCaption getLastCaption() {
        return captions.isEmpty() ? null : captions.get(captions.size() - 1);
    }

    public NvsTimelineCaption getNextCaption(NvsTimelineCaption c) {
        int i = captions.indexOf(c);
        return i >= 0 && i + 1 < captions.size() ? captions.get(i + 1) : null;
    }

    public NvsTimelineCaption removeCaption(NvsTimelineCaption c) {
        NvsTimelineCaption next = getNextCaption(c);
        captions.remove(c);
        return next;
    }

    /** A sticker needs its package installed; otherwise null, as for an unknown package. */
    public NvsTimelineAnimatedSticker addAnimatedSticker(long inPoint, long duration, String packageId) {
        if (!NvsAssetPackageManager.isInstalled(packageId)) return null;
        // The bounding rect is always the same 200-unit square, not the size of the package's art.
        NvsTimelineAnimatedSticker s = new NvsTimelineAnimatedSticker(inPoint, inPoint + duration, new RectF(-100, 100, 100, -100));
        stickers.add(s);
        return s;
    }

    public NvsTimelineAnimatedSticker addCustomAnimatedSticker(long inPoint, long duration, String packageId, String imagePath) {
        if (!FfmpegRunner.exists(imagePath)) return null;
        return addAnimatedSticker(inPoint, duration, packageId);
    }

    public NvsTimelineAnimatedSticker getFirstAnimatedSticker() {
        return stickers.isEmpty() ? null : stickers.get(0);
    }

    public NvsTimelineAnimatedSticker getLastAnimatedSticker() {
        return stickers.isEmpty() ? null : stickers.get(stickers.size() - 1);
    }

    public NvsTimelineAnimatedSticker getNextAnimatedSticker(NvsTimelineAnimatedSticker s) {
        int i = stickers.indexOf(s);
        return i >= 0 && i + 1 < stickers.size() ? stickers.get(i + 1) : null;
    }

    public NvsTimelineAnimatedSticker removeAnimatedSticker(NvsTimelineAnimatedSticker s) {
        NvsTimelineAnimatedSticker next = getNextAnimatedSticker(s);
        stickers.remove(s);
        return next;
    }

    /**
     * inPoint and duration are ignored: the effect is not tied to any span and is never drawn.
     */
    public NvsTimelineVideoFx addBuiltinTimelineVideoFx(long inPoint, long duration, String name) {
        if (name == null || name.isEmpty()) return null;
        NvsTimelineVideoFx fx = new NvsTimelineVideoFx(name);
        videoFx.add(fx);
        return fx;
    }

    public NvsTimelineVideoFx addPackagedTimelineVideoFx(long inPoint, long duration, String packageId) {
        if (!NvsAssetPackageManager.isInstalled(packageId)) return null;
        return addBuiltinTimelineVideoFx(inPoint, duration, packageId);
    }

    public NvsTimelineVideoFx getFirstTimelineVideoFx() {
        return videoFx.isEmpty() ? null : videoFx.get(0);
    }

    public NvsTimelineVideoFx removeTimelineVideoFx(NvsTimelineVideoFx fx) {
        int i = videoFx.indexOf(fx);
        videoFx.remove(fx);
        return i >= 0 && i < videoFx.size() ? videoFx.get(i) : null;
    }
}
