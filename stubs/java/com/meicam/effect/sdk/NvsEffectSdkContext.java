// Stand-in for the Meishe effect SDK's com.meicam.effect.sdk.NvsEffectSdkContext: no renderer; packages go to the stand-in manager.
package com.meicam.effect.sdk;

import android.content.Context;

import com.meicam.sdk.NvsAssetPackageManager;

public class NvsEffectSdkContext {
    private static NvsEffectSdkContext instance;
    private final NvsAssetPackageManager assetPackageManager = new NvsAssetPackageManager();

    private NvsEffectSdkContext() {
    }

    public static synchronized NvsEffectSdkContext init(Context context, String licPath, int flags) {
        if (instance == null) instance = new NvsEffectSdkContext();
        return instance;
    }

    public static synchronized NvsEffectSdkContext getInstance() {
        return instance;
    }

    public NvsAssetPackageManager getAssetPackageManager() {
        return assetPackageManager;
    }
}
