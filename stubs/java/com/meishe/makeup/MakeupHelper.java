// Stand-in for the Meishe makeup module's com.meishe.makeup.MakeupHelper: the AR scene needed for makeup is
// not available in the stand-in SDK, so makeup is accepted and not drawn.
package com.meishe.makeup;

import com.meicam.sdk.NvsStreamingContext;
import com.meishe.makeup.makeup.Makeup;

import java.io.File;

public class MakeupHelper {
    private final NvsStreamingContext context;
    private Makeup current;

    public MakeupHelper(NvsStreamingContext context, boolean isCapture, boolean useSingleBuffer) {
        this.context = context;
    }

    public void checkBuildCaptureArSceneFx() {
    }

    public void installFxPackage(File directory) {
    }

    public void applyCaptureMakeupFx(Makeup makeup) {
        current = makeup;
    }
}
