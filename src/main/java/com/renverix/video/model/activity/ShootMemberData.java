/*
 * Holds a member's name, an avatar address and five running totals, each in its own field with a
 * getter and setter. There is no arithmetic between the fields.
 */
package com.renverix.video.model.activity;

public class ShootMemberData {

    /**
     * The totals are plain int fields that read 0 until set and top out at Integer.MAX_VALUE. No
     * setter rejects negative values, and no total is ever added into another.
     */
    private int totalPlayCount;
    private int totalDownloadCount;
    private int totalDiggCount;
    private int totalCommentCount;
    private int totalShareCount;
    private String memberName;
    private String memberAvatarUrl;

    /**
     * The name and avatar strings are null until set, so callers that display them need a
     * fallback.
     */
    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberAvatarUrl() {
        return memberAvatarUrl;
    }

    public void setMemberAvatarUrl(String memberAvatarUrl) {
        this.memberAvatarUrl = memberAvatarUrl;
    }

    public int getTotalCommentCount() {
        return totalCommentCount;
    }

    public void setTotalCommentCount(int totalCommentCount) {
        this.totalCommentCount = totalCommentCount;
    }

    public int getTotalDiggCount() {
        return totalDiggCount;
    }

    public void setTotalDiggCount(int totalDiggCount) {
        this.totalDiggCount = totalDiggCount;
    }

    public int getTotalDownloadCount() {
        return totalDownloadCount;
    }

    public void setTotalDownloadCount(int totalDownloadCount) {
        this.totalDownloadCount = totalDownloadCount;
    }

    public int getTotalPlayCount() {
        return totalPlayCount;
    }

    public void setTotalPlayCount(int totalPlayCount) {
        this.totalPlayCount = totalPlayCount;
    }

    public int getTotalShareCount() {
        return totalShareCount;
    }

    public void setTotalShareCount(int totalShareCount) {
        this.totalShareCount = totalShareCount;
    }

}
