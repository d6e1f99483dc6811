package com.renverix.video.ui.live.data;

import android.content.Context;
import android.text.TextUtils;

import com.meicam.sdk.NvsAssetPackageManager;
import com.meicam.sdk.NvsStreamingContext;
import com.renverix.video.ui.ms.asset.NvAsset;

/**
 * The live screen's asset installer: installs effect packages into the shared streaming context.
 */
public class NvAssetManager {
    private static NvAssetManager instance;
    private Context context;

    private NvAssetManager() {
    }

    public static synchronized NvAssetManager init(Context context) {
        if (instance == null) {
            instance = new NvAssetManager();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    public static NvAssetManager getInstance() {
        return instance;
    }

    /** Installs the package; the uuid is the file name up to its first dot. Null when it cannot be installed. */
    public NvAsset installAssetPackage(String effectPath, String licPath, int assetType, boolean sync) {
        if (TextUtils.isEmpty(effectPath) || NvsStreamingContext.getInstance() == null) {
            return null;
        }
        NvsAssetPackageManager manager = NvsStreamingContext.getInstance().getAssetPackageManager();
        if (manager == null) {
            return null;
        }
        NvAsset asset = new NvAsset();
        asset.assetType = assetType;
        asset.uuid = effectPath.substring(effectPath.lastIndexOf('/') + 1).split("\\.")[0];
        int result = manager.installAssetPackage(effectPath, licPath, asset.getPackageType(), sync, new StringBuilder());
        asset.downloadStatus = (result == 0 || result == 2) ? 4 : 6;
        return asset;
    }
}
