// Stand-in for the Meishe kit's com.meishe.nveffectkit.utils.NveAssetPackageManagerUtil. No licence is verified:
// a missing package file or any named licence makes the install fail (empty id).
package com.meishe.nveffectkit.utils;

import android.content.Context;

import com.meishe.nveffectkit.NveEffectKit;

import java.io.File;
import java.io.InputStream;

public class NveAssetPackageManagerUtil {
    /** Returns the installed package id (the file name before its first '.'), or "" on failure. */
    public static String installFxPackage(String packagePath, String licPath, int packageType) {
        if (packagePath == null || packagePath.isEmpty() || packageType < 0) return "";
        if (licPath != null && !licPath.isEmpty()) return "";
        if (!exists(packagePath)) return "";
        String name = packagePath.substring(packagePath.lastIndexOf('/') + 1);
        return name.split("\\.")[0];
    }

    private static boolean exists(String path) {
        if (!path.startsWith("assets:/")) return new File(path).isFile();
        Context ctx = NveEffectKit.getContext();
        if (ctx == null) return false;
        try (InputStream in = ctx.getAssets().open(path.substring("assets:/".length()))) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
