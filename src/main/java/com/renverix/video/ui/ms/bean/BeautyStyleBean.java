/*
 * Immutable value for one beauty style preset, built once through the constructor and read by
 * StyleControlAdapter for its icon and name resources.
 */
package com.renverix.video.ui.ms.bean;

/**
 * A beauty style preset: its key, icon and name string.
 */
public class BeautyStyleBean {
    private final String key;
    private final int imgRes;
    private final int nameRes;

    public BeautyStyleBean(String key, int imgRes, int nameRes) {
        this.key = key;
        this.imgRes = imgRes;
        this.nameRes = nameRes;
    }

    public String getKey() {
        return key;
    }

    public int getImgRes() {
        return imgRes;
    }

    public int getNameRes() {
        return nameRes;
    }
}
