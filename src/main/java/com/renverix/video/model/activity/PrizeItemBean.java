/*
 * A prize of an activity.
 */
package com.renverix.video.model.activity;

public class PrizeItemBean {
    private String name;
    private String coverUrl;
    private int inventoryQty;

    public String getName() {
        return name;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getInventoryQty() {
        return inventoryQty;
    }
}
