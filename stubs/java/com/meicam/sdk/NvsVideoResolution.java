// Stand-in for the Meishe SDK's com.meicam.sdk.NvsVideoResolution.
package com.meicam.sdk;

public class NvsVideoResolution {
    public int imageWidth;
    public int imageHeight;
    public NvsRational imagePAR;
    public int bitDepth;
}
