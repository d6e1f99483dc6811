// Stand-in for the Meishe SDK's com.meicam.sdk.NvsTimelineAnimatedSticker (placement kept, not rendered into a compile).
package com.meicam.sdk;

import android.graphics.PointF;
import android.graphics.RectF;

public class NvsTimelineAnimatedSticker {
    final long inPoint;
    final long outPoint;
    private final RectF bounds;
    private final PointF translation = new PointF();
    private float scale = 1f;
    private float rotation;
    private float zValue;
    private boolean flip;

    NvsTimelineAnimatedSticker(long inPoint, long outPoint, RectF bounds) {
        this.inPoint = inPoint;
        this.outPoint = outPoint;
        this.bounds = bounds;
    }

    public RectF getOriginalBoundingRect() {
        return new RectF(bounds);
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setRotationZ(float rotation) {
        this.rotation = rotation;
    }

    public void setHorizontalFlip(boolean flip) {
        this.flip = flip;
    }

    public void setZValue(float z) {
        this.zValue = z;
    }

    /**
     * Ignored in this stub; the Meishe SDK applies this gain to the sticker's sound.
     */
    public void setVolumeGain(float left, float right) {
    }

    public PointF getTranslation() {
        return new PointF(translation.x, translation.y);
    }

    public void setTranslation(PointF p) {
        translation.set(p.x, p.y);
    }
}
