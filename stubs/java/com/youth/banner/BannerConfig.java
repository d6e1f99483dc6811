// Stand-in for youth banner 1.x BannerConfig: the indicator styles.
package com.youth.banner;

public class BannerConfig {
    public static final int NOT_INDICATOR = 0;
}
