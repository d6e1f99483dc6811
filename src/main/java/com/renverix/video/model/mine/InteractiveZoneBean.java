/*
 * An activity of the interactive zone.
 */
package com.renverix.video.model.mine;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Implements MultiItemEntity from the BaseRecyclerViewAdapterHelper library, so a multi-type list
 * adapter can choose a row layout from getItemType. The other fields are plain text for that row.
 */
public class InteractiveZoneBean implements MultiItemEntity {
    /**
     * itemType defaults to 0, so a bean whose type is never set is treated as type 0.
     */
    private int itemType;
    private String title;
    private String subTitle;
    private String activityType;
    private String activityTime;
    private String iconUrl;
    /**
     * color is held as a string, so its format is not checked here.
     */
    private String color;

    public InteractiveZoneBean() {
    }

    /**
     * Satisfies MultiItemEntity; changing what it returns changes the layout the adapter picks for
     * this row.
     */
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getActivityTime() {
        return activityTime;
    }

    public void setActivityTime(String activityTime) {
        this.activityTime = activityTime;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
