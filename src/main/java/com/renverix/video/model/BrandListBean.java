/*
 * A brand the member belongs to.
 */
package com.renverix.video.model;

/**
 * Holds a brand's id, name and logo as read-only values, with no setters.
 */
public class BrandListBean {
    private int brandId;
    private String brandName;
    private String logo;

    public int getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getLogo() {
        return logo;
    }
}
