// Stand-in for the Meishe SDK's com.meicam.sdk.NvsAudioResolution.
package com.meicam.sdk;

public class NvsAudioResolution {
    public int sampleRate;
    public int channelCount;
}
