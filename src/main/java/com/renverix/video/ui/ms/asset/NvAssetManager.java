/*
 * Installs a packaged effect file into the streaming context's asset package manager and returns
 * an NvAsset describing the outcome. The uuid comes from the file name, and the install result
 * decides the recorded status and version. If the package turns out to be installed already, the
 * code compares versions and may upgrade it. One instance is shared: init creates it, and
 * sharedInstance hands it out afterwards.
 */
package com.renverix.video.ui.ms.asset;

import android.content.Context;
import android.text.TextUtils;

import com.meicam.sdk.NvsAssetPackageManager;
import com.meicam.sdk.NvsStreamingContext;

public class NvAssetManager implements NvsAssetPackageManager.AssetPackageManagerCallback {
    private static final String TAG = "NvAssetManager ";

    public static class NvCustomStickerInfo{
        public String templateUuid;
        public int order;
        public String imagePath;
        public String targetImagePath;
        public String uuid;
    }

    private Context mContext;

    private static NvAssetManager m_instance = null;
    /**
     * Only the first call creates the instance. Later calls return that same instance and ignore
     * the context they pass in.
     */
    public static NvAssetManager init(Context context) {
        if (m_instance == null) {
            m_instance = new NvAssetManager(context);
        }
        return m_instance;
    }

    /**
     * Returns null until init has run at least once.
     */
    public static NvAssetManager sharedInstance(){
        return m_instance;
    }

    private NvAssetManager(Context context) {
        mContext = context;
    }

    public NvAsset installAssetPackage(String assetPackageFilePath,String lictPath, int assetType,NvsStreamingContext streamingContext){
        NvAsset tmpAsset = new NvAsset();
        // Example: "/a/b/ABC.videofx" gives zipName "ABC.videofx" and uuid "ABC". A path ending in
        // "/" gives an empty zipName, and the method returns null.
        int lastIndex = assetPackageFilePath.lastIndexOf("/");
        String zipName = assetPackageFilePath.substring(lastIndex + 1);
        if(TextUtils.isEmpty(zipName)){
            return null;
        }
        tmpAsset.assetType = assetType;
        tmpAsset.uuid = zipName.split("\\.")[0];
        // A file name starting with "." splits into an empty first part, so the method returns
        // null before touching the manager.
        if(TextUtils.isEmpty(tmpAsset.uuid)){
            return null;
        }
        StringBuilder errorMsg = new StringBuilder();
        NvsAssetPackageManager assetPackageManager = streamingContext.getAssetPackageManager();
        if(assetPackageManager == null){
            return null;
        }

        // This status is set before installing and is then replaced by the outcome: 4 for results
        // 0 and 2, and 6 for any other result.
        tmpAsset.downloadStatus = 3;
        int result = assetPackageManager.installAssetPackage(assetPackageFilePath,lictPath,tmpAsset.getPackageType(),true,errorMsg);
        if(result == 0){
            tmpAsset.downloadStatus = 4;
            tmpAsset.version = assetPackageManager.getAssetPackageVersion(tmpAsset.uuid,tmpAsset.getPackageType());
            tmpAsset.aspectRatio = assetPackageManager.getAssetPackageSupportedAspectRatio(tmpAsset.uuid,tmpAsset.getPackageType());
        }else if(result == 2){
            tmpAsset.downloadStatus = 4;
            tmpAsset.version = assetPackageManager.getAssetPackageVersion(tmpAsset.uuid,tmpAsset.getPackageType());
            tmpAsset.aspectRatio = assetPackageManager.getAssetPackageSupportedAspectRatio(tmpAsset.uuid,tmpAsset.getPackageType());

            // The version read from the package file is compared with the version the manager
            // reports for the uuid. The method upgrades only when the file is newer, and it
            // records the file's version only if the upgrade returns 0 or 3.
            int installedVersion = assetPackageManager.getAssetPackageVersionFromAssetPackageFilePath(assetPackageFilePath);
            int version = tmpAsset.version;
            if(installedVersion > version){
                result = assetPackageManager.upgradeAssetPackage(assetPackageFilePath,lictPath,tmpAsset.getPackageType(),false,errorMsg);
                if(result == 0 || result == 3){
                    tmpAsset.version = installedVersion;
                }
            }
        }else{
            tmpAsset.downloadStatus = 6;
        }
        // These fixed values are applied in every branch and overwrite anything set above,
        // including the aspectRatio read from the manager.
        tmpAsset.name = "";
        tmpAsset.categoryId = 0;
        tmpAsset.aspectRatio = 7807;
        // Only assetType 9 gets a description, which is queried with the package uuid.
        if (tmpAsset.assetType == 9) {
            tmpAsset.assetDescription = assetPackageManager.getVideoFxAssetPackageDescription(tmpAsset.uuid);
        }

        return tmpAsset;
    }

    @Override
    public void onFinishAssetPackageInstallation(String s, String s1, int i, int i1) {

    }

    @Override
    public void onFinishAssetPackageUpgrading(String s, String s1, int i, int i1) {

    }
}
