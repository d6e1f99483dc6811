// Stand-in for the Meishe SDK's com.meicam.sdk.NvsARSceneManipulate: no face detection runs, so no callback fires.
package com.meicam.sdk;

import java.util.List;

public class NvsARSceneManipulate {
    private NvsARSceneManipulateCallback callback;
    private int detectionMode;

    public void setARSceneCallback(NvsARSceneManipulateCallback callback) {
        this.callback = callback;
    }

    public void setDetectionMode(int mode) {
        this.detectionMode = mode;
    }

    public interface NvsARSceneManipulateCallback {
        void notifyFaceBoundingRect(List<NvsFaceBoundingRectInfo> infos);

        void notifyFaceFeatureInfos(List<NvsFaceFeatureInfo> infos);

        void notifyHandFeatureInfos(List<NvsHandFeatureInfo> infos);

        void notifyCustomAvatarRealtimeResourcesPreloaded(boolean success);

        void notifyDetectionTimeCost(float ms);

        void notifyTotalTimeCost(float ms);
    }

    public static class NvsFaceFeatureInfo {
    }

    public static class NvsHandFeatureInfo {
    }

    public static class NvsFaceBoundingRectInfo {
    }
}
