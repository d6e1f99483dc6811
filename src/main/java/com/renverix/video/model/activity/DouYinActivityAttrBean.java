/*
 * Carries the attributes of one activity: text strings, link and image address strings, and three
 * boolean switches, all read and written through accessors with no checks. ActivityDetailBean
 * nests this type, so one instance describes the attributes of one detail record.
 */
package com.renverix.video.model.activity;

public class DouYinActivityAttrBean {

    private String activityName;
    private String ruleUrl;
    /**
     * The three boolean flags default to false, so an instance whose setters were never called
     * reports every switch as off.
     */
    private boolean awardListShowFlag;
    private boolean activityCodeShowFlag;
    private String qrCodeUrl;
    private String coverUrl;
    private boolean activityEndFlag;
    private String description;

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getRuleUrl() {
        return ruleUrl;
    }

    public void setRuleUrl(String ruleUrl) {
        this.ruleUrl = ruleUrl;
    }

    public boolean isAwardListShowFlag() {
        return awardListShowFlag;
    }

    public void setAwardListShowFlag(boolean awardListShowFlag) {
        this.awardListShowFlag = awardListShowFlag;
    }

    public boolean isActivityCodeShowFlag() {
        return activityCodeShowFlag;
    }

    public void setActivityCodeShowFlag(boolean activityCodeShowFlag) {
        this.activityCodeShowFlag = activityCodeShowFlag;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    /**
     * Nothing in this class derives this flag from a time value. It reports only what
     * setActivityEndFlag last stored.
     */
    public boolean isActivityEndFlag() {
        return activityEndFlag;
    }

    public void setActivityEndFlag(boolean activityEndFlag) {
        this.activityEndFlag = activityEndFlag;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
