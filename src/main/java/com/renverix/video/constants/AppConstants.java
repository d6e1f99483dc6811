/*
 * App-wide settings and shared state: the API addresses (taken from the system properties
 * renverix.api.url and renverix.brandcat.url), the web pages under the API host, the working
 * directories under the app's external files directory, and values the screens hand to each other.
 */
package com.renverix.video.constants;

import android.content.Context;

import com.renverix.video.BuildConfig;
import com.renverix.video.model.task.ChildrenMemberTaskBean;
import com.renverix.video.ui.ms.bean.PropBean;
import com.renverix.video.utils.ContextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppConstants {
    /**
     * DIGITS[i] is the Chinese numeral for i + 1, so DIGITS[0] is one and DIGITS[29] is thirty;
     * any index of 30 or more throws ArrayIndexOutOfBoundsException.
     */
    public static String[] DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十",
            "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十",
            "二十一", "二十二", "二十三", "二十四", "二十五", "二十六", "二十七", "二十八", "二十九", "三十"};

    /**
     * These lists are static, mutable and unsynchronized, and every screen shares them; they live
     * as long as the process, so entries stay until some caller clears them.
     */
    public static ArrayList<ChildrenMemberTaskBean> childrenMemberTasks = new ArrayList<>();
    public static List<PropBean> propList = new ArrayList<>();

    /**
     * Stays null if ContextUtils had no context when the class loaded, and then every directory
     * string below stays null as well.
     */
    public static File sdcardDir;
    public static String rootPath;
    public static String ffmpeg_transform_out_dir;
    public static String ffmpeg_remote_out_dir;
    public static String zex_remoting_dir;
    public static String zex_remoting_material_dir;
    public static String zex_cache_material_dir;
    public static String zex_cache_speed_dir;
    public static String zex_cache_videoBg_dir;
    public static String zex_cache_videoCover_dir;

    public static String tiktokHost = "https://www.douyin.com";
    public static boolean showFloating = true;
    public static boolean saveMsLog;
    public static int lastJoinerFrame;
    public static long xhsBindTime;
    public static float lyricSale = 1f;

    private static boolean testApi;

    static {
        // The static block runs once, on first use of AppConstants, and never again, so the
        // context must be available before that first use.
        Context context = ContextUtils.getContext();
        if (context != null) {
            sdcardDir = context.getExternalFilesDir(null);
        }
        if (sdcardDir != null) {
            // Unlike rootPath, each directory below ends with a separator, so a file name can be
            // appended directly: with external files directory D, zex_cache_speed_dir is
            // D/zex/cache/speed/.
            rootPath = sdcardDir + File.separator + "zex";
            ffmpeg_transform_out_dir = rootPath + File.separator + "local" + File.separator;
            // Remote output goes to the same local directory as transformed output.
            ffmpeg_remote_out_dir = ffmpeg_transform_out_dir;
            zex_remoting_dir = rootPath + File.separator + "remoting" + File.separator;
            zex_remoting_material_dir = zex_remoting_dir + "material" + File.separator;
            String cacheDir = rootPath + File.separator + "cache" + File.separator;
            zex_cache_material_dir = cacheDir + "material" + File.separator;
            zex_cache_speed_dir = cacheDir + "speed" + File.separator;
            zex_cache_videoBg_dir = cacheDir + "videoBg" + File.separator;
            zex_cache_videoCover_dir = cacheDir + "videoCover" + File.separator;
        }
    }

    public static String getAppid() {
        return BuildConfig.APPLICATION_ID;
    }

    public static boolean getTestApi() {
        return testApi;
    }

    public static void setTestApi(boolean testApi) {
        AppConstants.testApi = testApi;
    }

    public static String getApiUrl() {
        // Read on each call, so setting the system property later changes every URL built from it;
        // without the property, the local default address is used.
        return System.getProperty("renverix.api.url", "http://127.0.0.1:8990/zex-video-api/");
    }

    public static String getBrandCatApiUrl() {
        return System.getProperty("renverix.brandcat.url", "http://127.0.0.1:8990/brand-cat-api/");
    }

    public static String getDouYinKey() {
        return "DOUYIN_CLIENT_KEY";
    }

    public static String getDouYinUrl() {
        // Ends with "memberId=", so the caller appends the member id; id 7 gives
        // ...h5/douyin-auth?memberId=7.
        return getApiUrl() + "h5/douyin-auth?memberId=";
    }

    public static String getAuthenticationUrl() {
        return getApiUrl() + "h5/authentication";
    }

    public static String getDataCenterUrl() {
        return getApiUrl() + "h5/data-center";
    }

    public static String getPrivacy_policy_url() {
        return getApiUrl() + "h5/privacy-policy";
    }

    public static String getUser_agreement_url() {
        return getApiUrl() + "h5/user-agreement";
    }

    public static String getPortrait_agreement_url() {
        return getApiUrl() + "h5/portrait-agreement";
    }
}
