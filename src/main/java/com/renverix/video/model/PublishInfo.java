/*
 * Mutable data holder for one published item: title, result and channel ids, cover URL, an audit
 * status with its description and colour string, four interaction totals, a time value and an
 * operate code. Every field except channelDataTime is a boxed or reference type, so a value that
 * was never supplied stays null. The class has no behaviour beyond its accessors and checks
 * nothing.
 */
package com.renverix.video.model;

public class PublishInfo {

    private String title;
    /**
     * Boxed ids are null until set. Unboxing one into an int while it is null throws
     * NullPointerException.
     */
    private Integer publishResultId;
    private Integer channelId;
    private String channelCoverUrl;
    /**
     * Kept beside auditStatusDesc and auditStatusRgb, but nothing here makes the three agree; each
     * is set on its own.
     */
    private Integer auditStatus;
    private String auditStatusDesc;
    private String auditStatusRgb;
    /**
     * Same four totals as ChannelTotalData, held as nullable Integers. This class is not
     * Parcelable, so they are not carried across components the way that class carries them.
     */
    private Integer totalCommentCount;
    private Integer totalDiggCount;
    private Integer totalPlayCount;
    private Integer totalShareCount;
    /**
     * Primitive long, so unlike the other fields it cannot be null. An unset value reads as 0.
     */
    private long channelDataTime;
    /**
     * Boxed like the ids, so null means no value was supplied.
     */
    private Integer channelPublishOperate;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getPublishResultId() {
        return publishResultId;
    }

    public void setPublishResultId(Integer publishResultId) {
        this.publishResultId = publishResultId;
    }

    public Integer getChannelId() {
        return channelId;
    }

    public void setChannelId(Integer channelId) {
        this.channelId = channelId;
    }

    public String getChannelCoverUrl() {
        return channelCoverUrl;
    }

    public void setChannelCoverUrl(String channelCoverUrl) {
        this.channelCoverUrl = channelCoverUrl;
    }

    public Integer getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getAuditStatusDesc() {
        return auditStatusDesc;
    }

    public void setAuditStatusDesc(String auditStatusDesc) {
        this.auditStatusDesc = auditStatusDesc;
    }

    public String getAuditStatusRgb() {
        return auditStatusRgb;
    }

    public void setAuditStatusRgb(String auditStatusRgb) {
        this.auditStatusRgb = auditStatusRgb;
    }

    public Integer getTotalCommentCount() {
        return totalCommentCount;
    }

    public void setTotalCommentCount(Integer totalCommentCount) {
        this.totalCommentCount = totalCommentCount;
    }

    public Integer getTotalDiggCount() {
        return totalDiggCount;
    }

    public void setTotalDiggCount(Integer totalDiggCount) {
        this.totalDiggCount = totalDiggCount;
    }

    public Integer getTotalPlayCount() {
        return totalPlayCount;
    }

    public void setTotalPlayCount(Integer totalPlayCount) {
        this.totalPlayCount = totalPlayCount;
    }

    public Integer getTotalShareCount() {
        return totalShareCount;
    }

    public void setTotalShareCount(Integer totalShareCount) {
        this.totalShareCount = totalShareCount;
    }

    public long getChannelDataTime() {
        return channelDataTime;
    }

    public void setChannelDataTime(long channelDataTime) {
        this.channelDataTime = channelDataTime;
    }

    public Integer getChannelPublishOperate() {
        return channelPublishOperate;
    }

    public void setChannelPublishOperate(Integer channelPublishOperate) {
        this.channelPublishOperate = channelPublishOperate;
    }
}
