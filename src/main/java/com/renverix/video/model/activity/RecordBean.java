/*
 * Represents one member's record for an activity: identifiers, a status, video and cover
 * addresses, a publish end time, a QR code address, and a nested ShootMemberData with the member's
 * totals. Fields are only stored and returned, never checked or derived, so callers must keep
 * related values consistent, such as activityId and activityName.
 */
package com.renverix.video.model.activity;

public class RecordBean {

    private int id;
    private int activityId;
    private String activityName;
    /**
     * Kept as a raw int with no named constants here, so its meaning lives with the code that sets
     * and reads it. It reads 0 when unset.
     */
    private int memberTaskStatus;
    private String fullVideoUrl;
    private String fullVideoCoverUrl;
    /**
     * A long with no unit fixed in this class. It reads 0 until set.
     */
    private long publishEndTime;
    private String qrCodeUrl;
    /**
     * Null until set. getShootMemberData hands back the stored reference, so changes made through
     * it show up in this record.
     */
    private ShootMemberData shootMemberData;
    private int douyinMemberId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public String getFullVideoUrl() {
        return fullVideoUrl;
    }

    public void setFullVideoUrl(String fullVideoUrl) {
        this.fullVideoUrl = fullVideoUrl;
    }

    public String getFullVideoCoverUrl() {
        return fullVideoCoverUrl;
    }

    public void setFullVideoCoverUrl(String fullVideoCoverUrl) {
        this.fullVideoCoverUrl = fullVideoCoverUrl;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public int getMemberTaskStatus() {
        return memberTaskStatus;
    }

    public void setMemberTaskStatus(int memberTaskStatus) {
        this.memberTaskStatus = memberTaskStatus;
    }

    public long getPublishEndTime() {
        return publishEndTime;
    }

    public void setPublishEndTime(long publishEndTime) {
        this.publishEndTime = publishEndTime;
    }

    public int getDouyinMemberId() {
        return douyinMemberId;
    }

    public void setDouyinMemberId(int douyinMemberId) {
        this.douyinMemberId = douyinMemberId;
    }

    public ShootMemberData getShootMemberData() {
        return shootMemberData;
    }

    public void setShootMemberData(ShootMemberData shootMemberData) {
        this.shootMemberData = shootMemberData;
    }
}
