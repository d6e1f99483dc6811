/*
 * A video of a short-video account profile.
 */
package com.renverix.video.model.mine;

/**
 * One video of a profile, filled through setters. Only title, playCount and awemeId have getters;
 * the other seven fields can be written but not read back through this class.
 */
public class TiktokVideoBean {
    private String title;
    /**
     * The counts and publishTime are strings, so they are kept as given and no number or date
     * parsing happens here.
     */
    private String playCount;
    private String awemeId;
    private String diggCount;
    private String commentCount;
    private String shareCount;
    private String collectCount;
    private String publishTime;
    private String type;
    /**
     * top is a boxed Boolean, so it can be null as well as true or false.
     */
    private Boolean top;

    public TiktokVideoBean() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPlayCount() {
        return playCount;
    }

    public void setPlayCount(String playCount) {
        this.playCount = playCount;
    }

    public String getAwemeId() {
        return awemeId;
    }

    public void setAwemeId(String awemeId) {
        this.awemeId = awemeId;
    }

    public void setDiggCount(String diggCount) {
        this.diggCount = diggCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public void setShareCount(String shareCount) {
        this.shareCount = shareCount;
    }

    public void setCollectCount(String collectCount) {
        this.collectCount = collectCount;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTop(Boolean top) {
        this.top = top;
    }
}
