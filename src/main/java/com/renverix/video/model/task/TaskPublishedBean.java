/*
 * Serializable holder for one published task entry. It stores the member's task id and member id,
 * name and avatar, a status string, and a full video URL with its first-frame image URL. It also
 * holds a nested ImgTextBean. Accessors read and write fields directly, with no validation.
 */
package com.renverix.video.model.task;

import java.io.Serializable;

public class TaskPublishedBean implements Serializable {
    private int memberTaskId;
    private String memberName;
    private String avatarUrl;
    /**
     * Status is kept as a free-form string; nothing here restricts it to a fixed set of values.
     */
    private String taskStatus;
    private String fullUserVideoUrl;
    private String fullUserVideoFirstFrameUrl;
    private int memberId;
    /**
     * Java serialization writes this field as well, so when it is non-null its class must also be
     * serializable, otherwise writing the object throws NotSerializableException.
     */
    private ImgTextBean imgText;

    public ImgTextBean getImgText() {
        return imgText;
    }

    public void setImgText(ImgTextBean imgText) {
        this.imgText = imgText;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getFullUserVideoUrl() {
        return fullUserVideoUrl;
    }

    public void setFullUserVideoUrl(String fullUserVideoUrl) {
        this.fullUserVideoUrl = fullUserVideoUrl;
    }

    public String getFullUserVideoFirstFrameUrl() {
        return fullUserVideoFirstFrameUrl;
    }

    public void setFullUserVideoFirstFrameUrl(String fullUserVideoFirstFrameUrl) {
        this.fullUserVideoFirstFrameUrl = fullUserVideoFirstFrameUrl;
    }

    public int getMemberTaskId() {
        return memberTaskId;
    }

    public void setMemberTaskId(int memberTaskId) {
        this.memberTaskId = memberTaskId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }
}
