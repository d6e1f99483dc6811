/*
 * Plain data holder that pairs a category description and a colour string with a list of
 * ExternalDetail entries. It has no logic beyond its accessors.
 */
package com.renverix.video.model;

import java.util.List;

public class ExternalInfo {

    private String categoryDesc;
    private String categoryDescRgb;
    /**
     * Null until set. getDetails returns this same list, so a caller's changes to it show up here.
     */
    private List<ExternalDetail> details;

    public String getCategoryDesc() {
        return categoryDesc;
    }

    public void setCategoryDesc(String categoryDesc) {
        this.categoryDesc = categoryDesc;
    }

    public String getCategoryDescRgb() {
        return categoryDescRgb;
    }

    public void setCategoryDescRgb(String categoryDescRgb) {
        this.categoryDescRgb = categoryDescRgb;
    }

    public List<ExternalDetail> getDetails() {
        return details;
    }

    public void setDetails(List<ExternalDetail> details) {
        this.details = details;
    }


}
