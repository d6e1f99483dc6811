// Stand-in for the Meishe SDK's com.meicam.sdk.NvsCaptureVideoFx (a capture effect; nothing is rendered).
package com.meicam.sdk;

public class NvsCaptureVideoFx extends NvsFx {
    final String builtinName;
    final String packageId;
    int index;
    private final NvsARSceneManipulate arScene = new NvsARSceneManipulate();

    NvsCaptureVideoFx(String builtinName, String packageId) {
        this.builtinName = builtinName;
        this.packageId = packageId;
    }

    public String getBuiltinCaptureVideoFxName() {
        return builtinName;
    }

    public String getCaptureVideoFxPackageId() {
        return packageId;
    }

    public int getIndex() {
        return index;
    }

    public NvsARSceneManipulate getARSceneManipulate() {
        return "AR Scene".equals(builtinName) ? arScene : null;
    }
}
