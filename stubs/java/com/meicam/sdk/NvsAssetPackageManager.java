// Stand-in for the Meishe SDK's com.meicam.sdk.NvsAssetPackageManager. No licence is verified here:
// a missing package file, or any named licence, makes the install fail.
package com.meicam.sdk;

import java.util.HashMap;
import java.util.Map;

public class NvsAssetPackageManager {
    public static final int ASSET_PACKAGE_TYPE_VIDEOFX = 0;
    public static final int ASSET_PACKAGE_TYPE_ANIMATEDSTICKER = 2;
    public static final int ASSET_PACKAGE_TYPE_ARSCENE = 6;
    public static final int ASSET_PACKAGE_MANAGER_ERROR_NO_ERROR = 0;
    public static final int ASSET_PACKAGE_MANAGER_ERROR_ALREADY_INSTALLED = 2;
    /** Package file missing or unreadable. */
    public static final int ASSET_PACKAGE_MANAGER_ERROR_IO = 5;
    /** Licence missing or not verifiable by this stand-in. */
    public static final int ASSET_PACKAGE_MANAGER_ERROR_AUTHORIZATION = 8;

    private static final Map<String, Integer> INSTALLED = new HashMap<>();

    static boolean isInstalled(String uuid) {
        synchronized (INSTALLED) {
            return uuid != null && INSTALLED.containsKey(uuid);
        }
    }

    private static String fileName(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private static String uuidOf(String path) {
        return fileName(path).split("\\.")[0];
    }

    /**
     * The sync flag is ignored and the result is always returned at once, while the SDK installs
     * asynchronously when sync is false and reports through its callback.
     */
    public int installAssetPackage(String path, String licPath, int type, boolean sync, StringBuilder packageId) {
        if (!FfmpegRunner.exists(path)) return ASSET_PACKAGE_MANAGER_ERROR_IO;
        if (licPath != null && !licPath.isEmpty()) return ASSET_PACKAGE_MANAGER_ERROR_AUTHORIZATION;
        String uuid = uuidOf(path);
        if (packageId != null) {
            packageId.setLength(0);
            packageId.append(uuid);
        }
        synchronized (INSTALLED) {
            if (INSTALLED.containsKey(uuid)) return ASSET_PACKAGE_MANAGER_ERROR_ALREADY_INSTALLED;
            INSTALLED.put(uuid, getAssetPackageVersionFromAssetPackageFilePath(path));
        }
        return ASSET_PACKAGE_MANAGER_ERROR_NO_ERROR;
    }

    public int upgradeAssetPackage(String path, String licPath, int type, boolean sync, StringBuilder packageId) {
        if (!FfmpegRunner.exists(path)) return ASSET_PACKAGE_MANAGER_ERROR_IO;
        if (licPath != null && !licPath.isEmpty()) return ASSET_PACKAGE_MANAGER_ERROR_AUTHORIZATION;
        String uuid = uuidOf(path);
        synchronized (INSTALLED) {
            if (!INSTALLED.containsKey(uuid)) return ASSET_PACKAGE_MANAGER_ERROR_IO;
            INSTALLED.put(uuid, getAssetPackageVersionFromAssetPackageFilePath(path));
        }
        if (packageId != null) {
            packageId.setLength(0);
            packageId.append(uuid);
        }
        return ASSET_PACKAGE_MANAGER_ERROR_NO_ERROR;
    }

    public int getAssetPackageVersion(String uuid, int type) {
        synchronized (INSTALLED) {
            Integer v = uuid == null ? null : INSTALLED.get(uuid);
            return v == null ? 0 : v;
        }
    }

    /** The number after the uuid in "UUID.N.ext", else 1. */
    public int getAssetPackageVersionFromAssetPackageFilePath(String path) {
        String[] parts = fileName(path).split("\\.");
        try {
            return parts.length > 2 ? Integer.parseInt(parts[1]) : 1;
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    public int getAssetPackageSupportedAspectRatio(String uuid, int type) {
        // Any installed package reports every aspect ratio here, while the SDK reports the ratios
        // that the package declares.
        return isInstalled(uuid) ? 0xFFFF : 0;
    }

    /**
     * This and the AR scene queries below give fixed answers whatever uuid is named, where the SDK
     * reads them from the installed package.
     */
    public String getVideoFxAssetPackageDescription(String uuid) {
        return "";
    }

    public boolean isARSceneAssetPackageContainWarp(String uuid) {
        return false;
    }

    public boolean isARSceneAssetPackageContainFaceMesh(String uuid) {
        return false;
    }

    public ARSceneCameraPreset getARSceneAssetPackageCameraPreset(String uuid) {
        return null;
    }

    public String getARSceneAssetPackagePrompt(String uuid) {
        return null;
    }

    public static class ARSceneCameraPreset {
        public float fovy;
    }

    public interface AssetPackageManagerCallback {
        void onFinishAssetPackageInstallation(String assetPackageId, String assetPackageFilePath, int assetPackageType, int error);

        void onFinishAssetPackageUpgrading(String assetPackageId, String assetPackageFilePath, int assetPackageType, int error);
    }
}
