package com.renverix.video.utils;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.core.content.FileProvider;

import com.meicam.sdk.NvsColor;
import com.renverix.video.model.AppUpdateInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.UUID;
import java.util.regex.Pattern;

public class AndroidUtil {

    public static int dip2px(Context context, float dpValue) {
        final float scale = (context == null ? android.content.res.Resources.getSystem() : context.getResources()).getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static float dp2px(Context context, float dpValue) {
        return dpValue * context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getDeviceWidth(Context context) {
        return getRealMetrics(context).widthPixels;
    }

    public static int getDeviceHeight(Context context) {
        return getRealMetrics(context).heightPixels;
    }

    private static DisplayMetrics getRealMetrics(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getRealMetrics(dm);
        } else {
            dm = context.getResources().getDisplayMetrics();
        }
        return dm;
    }

    /** A random id kept in SP "APP_UUID" once made. */
    public static String getUUId(Context context) {
        String uuid = SPUtils.getInstance().getString("APP_UUID");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString().replace("-", "");
            SPUtils.getInstance().put("APP_UUID", uuid);
        }
        return uuid;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSystemDevice() {
        return Build.DEVICE;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info != null ? info.versionName : "";
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info != null ? info.versionCode : 0;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** True when the offered version is newer than the installed version name (dotted numbers). */
    public static boolean judgIfUpdate(String curVersionName, AppUpdateInfo info) {
        String offered = info == null ? null : String.valueOf(info.getVersionCode());
        if (offered == null || "null".equals(offered) || TextUtils.isEmpty(curVersionName)) {
            return false;
        }
        String[] newer = offered.replaceAll("[^0-9.]", "").split("\\.");
        String[] cur = curVersionName.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(newer.length, cur.length); i++) {
            int a = i < newer.length ? parseInt(newer[i]) : 0;
            int b = i < cur.length ? parseInt(cur[i]) : 0;
            if (a != b) {
                return a > b;
            }
        }
        return false;
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean installApk(Context context, String path) {
        File file = new File(path);
        if (!file.exists()) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean checkAppInstalled(Context context, String pkgName) {
        if (TextUtils.isEmpty(pkgName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(pkgName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens the vendor's permission page when known, else the app's details page. */
    public static void chooseBrandPermissions(Context context) {
        String brand = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        Intent intent = new Intent();
        if (brand.contains("huawei") || brand.contains("honor")) {
            intent.setComponent(new ComponentName("com.huawei.systemmanager",
                    "com.huawei.permissionmanager.ui.MainActivity"));
        } else if (brand.contains("xiaomi")) {
            intent.setAction("miui.intent.action.APP_PERM_EDITOR");
            intent.putExtra("extra_pkgname", context.getPackageName());
        } else if (brand.contains("meizu")) {
            intent.setAction("com.meizu.safe.security.SHOW_APPSEC");
            intent.putExtra("packageName", context.getPackageName());
        } else {
            intent = appDetailsIntent(context);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Intent details = appDetailsIntent(context);
            if (!(context instanceof Activity)) {
                details.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(details);
        }
    }

    private static Intent appDetailsIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        return intent;
    }

    public static boolean containsEmoji(String source) {
        if (source == null) {
            return false;
        }
        for (int i = 0; i < source.length(); i++) {
            char c = source.charAt(i);
            boolean plain = c == 0x0 || c == 0x9 || c == 0xA || c == 0xD
                    || (c >= 0x20 && c <= 0xD7FF) || (c >= 0xE000 && c <= 0xFFFD);
            if (!plain || (c >= 0x2600 && c <= 0x27BF)) {
                return true;
            }
        }
        return false;
    }

    public static boolean containsChinese(String str) {
        return str != null && Pattern.compile("[\u4e00-\u9fa5]").matcher(str).find();
    }

    public static boolean isMobileNum(String mobile) {
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }

    public static boolean isTelephoneNum(String tel) {
        return tel != null && tel.matches("^(0\\d{2,3}-?)?\\d{7,8}(-\\d{1,6})?$");
    }

    /** 18-digit resident id with its check digit, or the old 15-digit form. */
    public static boolean isIdCardNum(String id) {
        if (id == null) {
            return false;
        }
        if (id.matches("^\\d{15}$")) {
            return true;
        }
        if (!id.matches("^\\d{17}[\\dXx]$")) {
            return false;
        }
        int[] weight = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        char[] check = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weight[i];
        }
        return Character.toUpperCase(id.charAt(17)) == check[sum % 11];
    }

    /** 13812345678 becomes 138****5678. */
    public static String setPhoneFormat(String mobile) {
        if (mobile == null || mobile.length() < 11) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }

    /** 12345 becomes 1.2w; smaller counts stay as they are. */
    public static String formatNum(int num) {
        if (num < 10000) {
            return String.valueOf(num);
        }
        return String.format(java.util.Locale.US, "%.1fw", num / 10000f);
    }

    public static String formatNum2(Integer num) {
        return num == null ? "0" : formatNum(num);
    }

    /** Breaks a caption into lines of about 14 font-size units, dropping the surrounding blanks. */
    public static String addNewLinesTrim(String text, float fontSize) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        String trimmed = text.trim();
        Paint paint = new Paint();
        paint.setTextSize(fontSize > 0 ? fontSize : 1);
        float maxWidth = paint.getTextSize() * 14;
        StringBuilder sb = new StringBuilder();
        float lineWidth = 0;
        for (int i = 0; i < trimmed.length(); i++) {
            char c = trimmed.charAt(i);
            if (c == '\n') {
                sb.append(c);
                lineWidth = 0;
                continue;
            }
            float w = paint.measureText(String.valueOf(c));
            if (lineWidth + w > maxWidth && lineWidth > 0) {
                sb.append('\n');
                lineWidth = 0;
            }
            sb.append(c);
            lineWidth += w;
        }
        return sb.toString();
    }

    public static NvsColor colorStringToNvsColor(String colorString) {
        if (TextUtils.isEmpty(colorString)) {
            return null;
        }
        int color = Color.parseColor(colorString);
        return new NvsColor(Color.red(color) / 255f, Color.green(color) / 255f,
                Color.blue(color) / 255f, Color.alpha(color) / 255f);
    }

    /** Start of the first stream in ms when the file has more than one stream, else 0. */
    public static double getAudioDelayTime(String videoPath) {
        double delay = 0;
        if (TextUtils.isEmpty(videoPath)) {
            return delay;
        }
        com.arthenica.mobileffmpeg.MediaInformation info = com.arthenica.mobileffmpeg.FFprobe
                .getMediaInformation(videoPath);
        if (info != null && info.getAllProperties() != null) {
            try {
                org.json.JSONArray streams = info.getAllProperties().getJSONArray("streams");
                if (streams.length() > 1) {
                    delay = streams.getJSONObject(0).getDouble("start_time") * 1000;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return delay;
    }

    /** Total RAM in MB. */
    public static long getTotalRAMMemory(Context context) {
        return memoryInfo(context).totalMem / (1024 * 1024);
    }

    /** Available RAM in MB. */
    public static long getAvailMemory(Context context) {
        return memoryInfo(context).availMem / (1024 * 1024);
    }

    /** Available RAM in MB. */
    public static long getTotalAvailbRAMMemory(Context context) {
        return getAvailMemory(context);
    }

    private static android.app.ActivityManager.MemoryInfo memoryInfo(Context context) {
        android.app.ActivityManager am = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        android.app.ActivityManager.MemoryInfo mi = new android.app.ActivityManager.MemoryInfo();
        if (am != null) {
            am.getMemoryInfo(mi);
        }
        return mi;
    }

    public static int getNumCores() {
        return Runtime.getRuntime().availableProcessors();
    }

    /** Highest max frequency over the cores in kHz, or 0 when unreadable. */
    public static long getCPUMaxFreqKHz() {
        long max = 0;
        for (int i = 0; i < getNumCores(); i++) {
            File f = new File("/sys/devices/system/cpu/cpu" + i + "/cpufreq/cpuinfo_max_freq");
            if (!f.exists()) {
                continue;
            }
            try (BufferedReader reader = new BufferedReader(new FileReader(f))) {
                String line = reader.readLine();
                if (line != null) {
                    max = Math.max(max, Long.parseLong(line.trim()));
                }
            } catch (Exception ignored) {
            }
        }
        return max;
    }

    public static void setBadge(Context context, int count) {
        setNotificationBadge(context, count);
    }

    /** Shows the count of tasks to shoot (待拍摄) on launchers that read a notification's number; clears it at 0. */
    public static void setNotificationBadge(Context context, int count) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (count <= 0) {
            nm.cancel(0x6ad9e);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new android.app.NotificationChannel("badge", "badge",
                    NotificationManager.IMPORTANCE_MIN));
        }
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, "badge") : new Notification.Builder(context);
        nm.notify(0x6ad9e, builder.setSmallIcon(context.getApplicationInfo().icon).setNumber(count)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText("待拍摄 (" + count + ")").build());
    }
}
