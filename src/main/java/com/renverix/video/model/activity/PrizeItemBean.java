/*
 * A prize of an activity.
 */
package com.renverix.video.model.activity;

/**
 * A read-only prize record: only getters are declared.
 */
public class PrizeItemBean {
    private int id;
    private String name;
    private String coverUrl;
    /**
     * inventoryQty is a primitive int and reads 0 when unset.
     */
    private int inventoryQty;

    public int getId() {
        return id;
    }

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
