/*
 * Throttles clicks app-wide with one shared timestamp: isFastClick returns true, and records the
 * time, only when at least 1000 ms have passed since the last accepted click.
 */
package com.renverix.video.utils;

public class AntiClickUtils {
    // 两次点击按钮之间的点击间隔不能少于1000毫秒
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Public and static, so every caller shares one throttle, and writing it from outside resets
     * the window.
     */
    public static long lastClickTime;

    public static boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        // For example, if the last accepted click was at 5000 ms, a click at 5600 returns false
        // and leaves the time unchanged, while a click at 6000 returns true.
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
            lastClickTime = curClickTime;
        }
        return flag;
    }
}
