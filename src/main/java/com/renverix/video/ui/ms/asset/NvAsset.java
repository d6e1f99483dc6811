/*
 * Holds one effect asset's kind and metadata as public fields and maps its kind onto a package
 * type for the Meishe asset package manager.
 */
package com.renverix.video.ui.ms.asset;

import com.meicam.sdk.NvsAssetPackageManager;

/**
 * One installed effect package and its install outcome (downloadStatus 3 installing, 4 done, 6 failed).
 */
public class NvAsset {
    /**
     * Kind codes kept in assetType; they are not contiguous, and values such as 6, 7 or 10 to 14
     * have no constant here.
     */
    public static final int ASSET_THEME = 1;
    public static final int ASSET_FILTER = 2;
    public static final int ASSET_CAPTION_STYLE = 3;
    public static final int ASSET_ANIMATED_STICKER = 4;
    public static final int ASSET_VIDEO_TRANSITION = 5;
    public static final int ASSET_CAPTURE_SCENE = 8;
    public static final int ASSET_PARTICLE = 9;
    public static final int ASSET_ARSCENE_FACE = 15;

    public int assetType;
    public String uuid;
    public int downloadStatus;
    public int version;
    public int aspectRatio;
    public String name;
    public int categoryId;
    public String assetDescription;

    public NvAsset() {
    }

    /** The Meishe package type for this asset's kind (0 video fx, 1 transition, 2 caption style, 4 theme, 5 capture scene). */
    public int getPackageType() {
        // Kinds without a case, such as ASSET_FILTER (2) or ASSET_PARTICLE (9), and any unknown
        // code, fall to default and return 0.
        switch (assetType) {
            case ASSET_THEME:
                return 4;
            case ASSET_CAPTION_STYLE:
                return 2;
            case ASSET_ANIMATED_STICKER:
                // The sticker and AR scene kinds take the SDK's own constants; the rest are
                // written as literals.
                return NvsAssetPackageManager.ASSET_PACKAGE_TYPE_ANIMATEDSTICKER;
            case ASSET_VIDEO_TRANSITION:
                return 1;
            case ASSET_CAPTURE_SCENE:
                return 5;
            case ASSET_ARSCENE_FACE:
                return NvsAssetPackageManager.ASSET_PACKAGE_TYPE_ARSCENE;
            default:
                return 0;
        }
    }
}
