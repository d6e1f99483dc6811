/*
 * Manages the capture-side beauty effect on a shared NvsStreamingContext. It finds or appends one
 * capture video effect, either the built-in AR scene or the plain beauty effect, and keeps it in
 * mBeautyFx. Every toggle and apply method works only after buildCaptureBeautyFx has set that
 * field, and does nothing once deleteCaptureBeauty clears it. applyCaptureBeautyFx installs an
 * asset package when its id differs from the last one installed, copies typed parameters onto the
 * beauty effect, then either sets a named float or drives a separate packaged filter's intensity.
 */
package com.renverix.video.ui.ms.utils;

import android.text.TextUtils;
import android.util.Log;

import com.meicam.sdk.NvsAssetPackageManager;
import com.meicam.sdk.NvsCaptureVideoFx;
import com.meicam.sdk.NvsFx;
import com.meicam.sdk.NvsStreamingContext;
import com.renverix.video.ui.ms.bean.CompoundFxInfo;
import com.renverix.video.ui.ms.bean.FxParams;
import com.renverix.video.ui.ms.bean.IFxInfo;

import java.util.List;

public class BeautyHelper {
    private static final String TAG = "BeautyHelper";

    private static final String BEAUTY = "Beauty";
    private static final String AR_SCENE = "AR Scene";
    //==========================================AR SCENE START =======================================//

    /**
     * 人脸数量遵循最小值，构建AR特效时设为true
     */
    private static final String MAX_FACES_RESPECT_MIN = "Max Faces Respect Min";
    /**
     * 单缓冲区模式，true启用单缓冲区模式，false禁用单缓冲区模式
     */
    private static final String SINGLE_BUFFER_MODE = "Single Buffer Mode";

    //==================================AR SCENE END ==============================================//

    /**
     * 高级美颜开关
     */
    public static final String ENABLE_ADVANCED_BEAUTY = "Advanced Beauty Enable";
    /**
     * 基础美颜开关
     */
    public static final String ENABLE_BEAUTY = "Beauty Effect";
    /**
     * 美型开关
     */
    public static final String ENABLE_BEAUTY_SHAPE = "Beauty Shape";

    /**
     * 人脸形变开关
     */
    public static final String ENABLE_BEAUTY_SHAPE_NEW = "Face Mesh Internal Enabled";

    /**
     * Shared with the caller; every lookup below scans this context's capture effect list by
     * index.
     */
    private final NvsStreamingContext mStreamingContext;
    private NvsCaptureVideoFx mBeautyFx;
    /**
     * The packaged filter effect found or appended last, reused while its package id still matches
     * the incoming one.
     */
    private NvsCaptureVideoFx mLastFx;
    /**
     * Holds the id returned by the last install and is compared with each incoming package id, so
     * the same package is not installed twice in a row.
     */
    private String mLastInstallPackageId = "123";
    private static final String USE_FACE_EXTRA_INFO = "Use Face Extra Info";

    public BeautyHelper(NvsStreamingContext streamingContext) {
        mStreamingContext = streamingContext;
    }

    /**
     * Looks for an existing effect by built-in name before appending one, so repeated calls don't
     * stack duplicates. isMs picks the AR scene branch, and is240 and singleBuffer only matter
     * there. The result may be null if the append fails.
     */
    public NvsCaptureVideoFx buildCaptureBeautyFx(boolean is240, boolean isMs, boolean singleBuffer) {
        if (isMs) {
            mBeautyFx = getCaptureVideoFx(AR_SCENE);
            if (mBeautyFx == null) {
                mBeautyFx = mStreamingContext.appendBuiltinCaptureVideoFx(AR_SCENE);
            }
            if (mBeautyFx != null) {
                mBeautyFx.setBooleanVal(MAX_FACES_RESPECT_MIN, true);
                mBeautyFx.setBooleanVal(SINGLE_BUFFER_MODE, singleBuffer);
                //240点人脸模型时启用人脸额外信息
                if (is240) {
                    // When is240 is false the flag is left untouched, so a reused effect keeps
                    // whatever value it had.
                    mBeautyFx.setBooleanVal(USE_FACE_EXTRA_INFO, true);
                }
            }
        } else {
            mBeautyFx = getCaptureVideoFx(BEAUTY);
            if (mBeautyFx == null) {
                mBeautyFx = mStreamingContext.appendBeautyCaptureVideoFx();
            }
        }
        return mBeautyFx;
    }

    /**
     * Linear scan matching the built-in name; null entries are skipped and null is returned when
     * nothing matches.
     */
    private NvsCaptureVideoFx getCaptureVideoFx(String fxName) {
        for (int i = 0; i < mStreamingContext.getCaptureVideoFxCount(); i++) {
            NvsCaptureVideoFx captureVideoFx = mStreamingContext.getCaptureVideoFxByIndex(i);
            if (captureVideoFx == null) {
                continue;
            }
            if (TextUtils.equals(captureVideoFx.getBuiltinCaptureVideoFxName(), fxName)) {
                return captureVideoFx;
            }
        }
        return null;
    }

    public void deleteCaptureBeauty() {
        if (mBeautyFx != null) {
            // Removes by the effect's current index; the field is cleared in every case so later
            // calls become no-ops.
            mStreamingContext.removeCaptureVideoFx(mBeautyFx.getIndex());
        }
        mBeautyFx = null;
    }

    /**
     * Unlike getCaptureVideoFx, this appends a packaged effect when none carries the id, so it
     * returns null only if that append does.
     */
    private NvsCaptureVideoFx getPackageFx(String packageId) {
        for (int i = 0; i < mStreamingContext.getCaptureVideoFxCount(); i++) {
            NvsCaptureVideoFx captureVideoFx = mStreamingContext.getCaptureVideoFxByIndex(i);
            if (captureVideoFx == null) {
                continue;
            }
            if (TextUtils.equals(captureVideoFx.getCaptureVideoFxPackageId(), packageId)) {
                return captureVideoFx;
            }
        }
        return mStreamingContext.appendPackagedCaptureVideoFx(packageId);
    }

    public NvsFx getCaptureBeautyFx() {
        return mBeautyFx;
    }

    public void enableCaptureBeauty(boolean enable) {
        if (mBeautyFx != null) {
            mBeautyFx.setBooleanVal(ENABLE_BEAUTY, enable);
        }
    }

    public void enableCaptureAdvancedBeauty(boolean enable) {
        if (mBeautyFx != null) {
            mBeautyFx.setBooleanVal(ENABLE_ADVANCED_BEAUTY, enable);
        }
    }

    public void enableCaptureShape(boolean enable) {
        if (mBeautyFx != null) {
            mBeautyFx.setBooleanVal(ENABLE_BEAUTY_SHAPE, enable);
        }
    }

    public void enableCaptureShapeNew(boolean enable) {
        if (mBeautyFx != null) {
            mBeautyFx.setBooleanVal(ENABLE_BEAUTY_SHAPE_NEW, enable);
        }
    }

    public void applyCaptureBeautyFx(IFxInfo fxInfo) {
        if (fxInfo == null || mBeautyFx == null) {
            return;
        }
        String packagePath = fxInfo.getAssetPackagePath();
        // The type comes from the extension even when the path is empty; for example "a.videofx"
        // gives 0 and an empty extension gives -1.
        int packageType = getPackageType(MSUtils.getFileExtension(packagePath));
        // Installs only for a non-empty path whose package id differs from the last install; the
        // returned id then overwrites the id held by fxInfo.
        if (!TextUtils.isEmpty(packagePath) && !TextUtils.equals(mLastInstallPackageId, fxInfo.getPackageId())) {
            // The license path is built from the id before install, e.g. id "abc" gives
            // "assets:/beauty/shapePackage/abc/abc.lic".
            mLastInstallPackageId = installFxPackage(packagePath, packageType, "assets:/beauty/shapePackage/" + fxInfo.getPackageId() + "/" + fxInfo.getPackageId() + ".lic");
            fxInfo.setPackageId(mLastInstallPackageId);
        }
        //美颜滤镜设置参数
        if (fxInfo instanceof CompoundFxInfo) {
            List<FxParams> fxParamsList = ((CompoundFxInfo) fxInfo).getParamList();
            if (fxParamsList != null) {
                for (FxParams fxParams : fxParamsList) {
                    if (fxParams == null) {
                        continue;
                    }
                    // Dispatches on the value's runtime type; null values and any other type are
                    // skipped without error.
                    if (fxParams.value instanceof Float) {
                        mBeautyFx.setFloatVal(fxParams.key, ((Float) fxParams.value).floatValue());
                    } else if (fxParams.value instanceof Double) {
                        mBeautyFx.setFloatVal(fxParams.key, (Double) fxParams.value);
                    } else if (fxParams.value instanceof String) {
                        mBeautyFx.setStringVal(fxParams.key, (String) fxParams.value);
                    } else if (fxParams.value instanceof Boolean) {
                        mBeautyFx.setBooleanVal(fxParams.key, (Boolean) fxParams.value);
                    } else if (fxParams.value instanceof Integer) {
                        mBeautyFx.setIntVal(fxParams.key, (Integer) fxParams.value);
                    }
                }
            }
        }

        //加载美颜滤镜
        if (TextUtils.isEmpty(fxInfo.getFxName())) {
            // With no effect name and no package id there is nothing left to load after the
            // parameters above.
            if (TextUtils.isEmpty(fxInfo.getPackageId())) {
                return;
            }
            //滤镜
            if (packageType == 0) {
                // Looks the effect up again only when the package changes; getPackageFx may append
                // a new one.
                if (mLastFx == null || !TextUtils.equals(mLastFx.getCaptureVideoFxPackageId(), fxInfo.getPackageId())) {
                    mLastFx = getPackageFx(fxInfo.getPackageId());
                }
                if (mLastFx != null) {
                    mLastFx.setFilterIntensity((float) fxInfo.getStrength());
                }
            }

        } else {
            //单滤镜
            mBeautyFx.setFloatVal(fxInfo.getFxName(), fxInfo.getStrength());
        }
    }

    /**
     * Returns the id the package manager writes into the builder, or an empty string when the type
     * is negative or nothing was written.
     */
    private String installFxPackage(String packagePath, int packageType, String licPath) {
        StringBuilder packageIdStringBuilder = new StringBuilder();
        if (packageType >= 0) {
            NvsAssetPackageManager packageManager = mStreamingContext.getAssetPackageManager();
            int code = packageManager.installAssetPackage(packagePath, licPath, packageType, true, packageIdStringBuilder);
            // 0: the package was installed;
            // 2: the package is already installed, upgrade it if the file is newer;
            if (code == 0) {
                Log.d(TAG, "installAssetPackage: 1=================" + "code=" + code + "  packageId:" + packageIdStringBuilder);

            } else if (code == 2) {
                // The installed version is queried using the file name of the path as the package
                // id.
                int installedVersion = packageManager.getAssetPackageVersion(MSUtils.getFileName(packagePath), packageType);
                int packageFileVersion = packageManager.getAssetPackageVersionFromAssetPackageFilePath(packagePath);
                // Upgrades only when the file's version is strictly newer, e.g. file 3 over
                // installed 2; equal versions leave the installed package and code 2 as they are.
                if (packageFileVersion > installedVersion) {
                    code = packageManager.upgradeAssetPackage(packagePath, null, packageType, true, packageIdStringBuilder);
                }
            }
            Log.d(TAG, "code=" + code + ",packageId=" + packageIdStringBuilder);

        } else {
            Log.e(TAG, "install error , not find package type!");
        }
        return packageIdStringBuilder.toString();
    }

    /**
     * 通过文件后缀名，获取类型
     */
    public static int getPackageType(String suffixName) {
        // Null or empty suffixes map to -1, the value installFxPackage refuses to install.
        if (TextUtils.isEmpty(suffixName)) {
            return -1;
        }
        // Matching is exact and case-sensitive, so "VideoFx" falls to the default and yields -1.
        switch (suffixName) {
            case "arscene":
                return 6;
            case "capturescene":
                return 5;
            case "videofx":
                return 0;
            case "facemesh":
                return 20;
            case "warp":
                return 21;
            default:
                return -1;
        }
    }
}
