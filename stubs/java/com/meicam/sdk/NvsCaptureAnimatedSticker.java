// Stand-in for the Meishe SDK's com.meicam.sdk.NvsCaptureAnimatedSticker (placement kept, not rendered).
package com.meicam.sdk;

import android.graphics.PointF;
import android.graphics.RectF;

public class NvsCaptureAnimatedSticker {
    private final RectF bounds;
    private final PointF translation = new PointF();
    private float scale = 1f;

    NvsCaptureAnimatedSticker(RectF bounds) {
        this.bounds = bounds;
    }

    public RectF getOriginalBoundingRect() {
        return new RectF(bounds);
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public PointF getTranslation() {
        return new PointF(translation.x, translation.y);
    }

    public void setTranslation(PointF p) {
        translation.set(p.x, p.y);
    }
}
