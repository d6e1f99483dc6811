// Stand-in for the Meishe SDK's com.meicam.sdk.NvsVolume.
package com.meicam.sdk;

public class NvsVolume {
    public float leftVolume;
    public float rightVolume;
}
