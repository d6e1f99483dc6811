/*
 * Stores an animated sticker's time span, asset id, custom image path, placement (translation,
 * scale, rotation, z value, horizontal flip) and audio settings. Two sets of getters read the same
 * private fields, so a value is the same whichever name is called. clone and cloneStickerInfo
 * return the same kind of copy. In that copy the translation point is new, while the NvsVolume
 * object is shared with the original.
 */
package com.renverix.video.ui.ms.info;

import android.graphics.PointF;

import com.meicam.sdk.NvsVolume;

/**
 * An animated sticker placed on the timeline. The getSticker and getSticke names read the same fields
 * as the short names.
 */
public class StickerInfo {
    private long inPoint;
    private long outPoint;
    private String id;
    private String customImagePath;
    /**
     * Starts as (0, 0) rather than null, though cloneStickerInfo still copes with a null
     * translation.
     */
    private PointF translation = new PointF();
    private float scaleFactor = 1f;
    private float rotation;
    private float animateStickerZVal;
    private float volumeGain = 1f;
    private boolean horizontalFlip;
    private boolean hasAudio;
    /**
     * Copied by reference in cloneStickerInfo, so an original and its clone point at the same
     * NvsVolume object.
     */
    private NvsVolume volume;

    public long getInPoint() {
        return inPoint;
    }

    public long getOutPoint() {
        return outPoint;
    }

    public String getId() {
        return id;
    }

    public String getCustomImagePath() {
        return customImagePath;
    }

    public PointF getTranslation() {
        return translation;
    }

    public float getScaleFactor() {
        return scaleFactor;
    }

    public float getRotation() {
        return rotation;
    }

    public float getAnimateStickerZVal() {
        return animateStickerZVal;
    }

    public float getVolumeGain() {
        return volumeGain;
    }

    public long getStickerInPoint() {
        return inPoint;
    }

    public long getStickerOutPoint() {
        return outPoint;
    }

    public String getStickerId() {
        return id;
    }

    public boolean getStickerHorizontalFlip() {
        return horizontalFlip;
    }

    public float getStickeScale() {
        return scaleFactor;
    }

    public float getStickeRotation() {
        return rotation;
    }

    public PointF getStickeTranslation() {
        return translation;
    }

    public boolean isStickerHasAudio() {
        return hasAudio;
    }

    public NvsVolume getStickerVolume() {
        return volume;
    }

    @Override
    public StickerInfo clone() {
        // Delegates so both copy methods give identical results. Object.clone is never called, so
        // the CloneNotSupportedException path does not apply.
        return cloneStickerInfo();
    }

    public StickerInfo cloneStickerInfo() {
        StickerInfo info = new StickerInfo();
        info.inPoint = inPoint;
        info.outPoint = outPoint;
        info.id = id;
        info.customImagePath = customImagePath;
        // A fresh PointF, so moving the copy does not move the original sticker. A null
        // translation stays null in the copy.
        info.translation = translation == null ? null : new PointF(translation.x, translation.y);
        info.scaleFactor = scaleFactor;
        info.rotation = rotation;
        info.animateStickerZVal = animateStickerZVal;
        info.volumeGain = volumeGain;
        info.horizontalFlip = horizontalFlip;
        info.hasAudio = hasAudio;
        // Only the reference is copied here, unlike the translation point above.
        info.volume = volume;
        return info;
    }
}
