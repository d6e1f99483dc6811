// Stand-in for the Meishe kit's com.meishe.nveffectkit.beauty.NveBeauty: keeps the values, renders nothing.
package com.meishe.nveffectkit.beauty;

public class NveBeauty {
    private boolean enable;
    private float whitening, reddening, blur, matte, matteRadius;
    private NveBeautyWhiteningTypeEnum whiteningType;
    private NveBeautyBlurTypeEnum blurType;

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setWhiteningIntensity(float v) {
        whitening = v;
    }

    public void setReddeningIntensity(float v) {
        reddening = v;
    }

    public void setBlurIntensity(float v) {
        blur = v;
    }

    public void setMatteIntensity(float v) {
        matte = v;
    }

    public void setMatteFillRadius(float v) {
        matteRadius = v;
    }

    public void setWhiteningType(NveBeautyWhiteningTypeEnum type) {
        whiteningType = type;
    }

    public void setBlurType(NveBeautyBlurTypeEnum type) {
        blurType = type;
    }
}
