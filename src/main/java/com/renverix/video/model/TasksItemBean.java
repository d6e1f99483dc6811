/*
 * A member's finished task with the video and its counts.
 */
package com.renverix.video.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable, so an item can be passed between Android components. writeToParcel writes the fields
 * in one fixed order, and the Parcel constructor reads them back in that same order.
 */
public class TasksItemBean implements Parcelable {
    private int id;
    private String name;
    private String avatarUrl;
    private String fullUserVideoFirstFrameUrl;
    private String fullUserVideoUrl;
    private String exampleVideo;
    /**
     * The counts and teamRank are kept as strings, so they are shown as given and never parsed as
     * numbers here.
     */
    private String zanCount;
    private String commentCount;
    private String shareCount;
    private String fansCount;
    private String planCount;
    private String teamRank;
    /**
     * publishEndTime is the only long field. It is written with writeLong and read with readLong,
     * and the two calls must stay paired.
     */
    private long publishEndTime;

    /**
     * Makes an empty bean besides the Parcel route; fields then hold null, 0 or 0L.
     */
    public TasksItemBean() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getFullUserVideoFirstFrameUrl() {
        return fullUserVideoFirstFrameUrl;
    }

    public String getFullUserVideoUrl() {
        return fullUserVideoUrl;
    }

    public String getExampleVideo() {
        return exampleVideo;
    }

    public String getZanCount() {
        return zanCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getShareCount() {
        return shareCount;
    }

    public String getFansCount() {
        return fansCount;
    }

    public String getPlanCount() {
        return planCount;
    }

    public String getTeamRank() {
        return teamRank;
    }

    public long getPublishEndTime() {
        return publishEndTime;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field carries a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, then eleven strings, then publishEndTime. It must match the
        // constructor's read order field for field; swapping two string writes would, for example,
        // put the comment count into the share count without any error.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.avatarUrl);
        dest.writeString(this.fullUserVideoFirstFrameUrl);
        dest.writeString(this.fullUserVideoUrl);
        dest.writeString(this.exampleVideo);
        dest.writeString(this.zanCount);
        dest.writeString(this.commentCount);
        dest.writeString(this.shareCount);
        dest.writeString(this.fansCount);
        dest.writeString(this.planCount);
        dest.writeString(this.teamRank);
        dest.writeLong(this.publishEndTime);
    }

    /**
     * Rebuilds the bean by reading in exactly the order writeToParcel used. A new field must be
     * added at the same position in both methods.
     */
    protected TasksItemBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.avatarUrl = in.readString();
        this.fullUserVideoFirstFrameUrl = in.readString();
        this.fullUserVideoUrl = in.readString();
        this.exampleVideo = in.readString();
        this.zanCount = in.readString();
        this.commentCount = in.readString();
        this.shareCount = in.readString();
        this.fansCount = in.readString();
        this.planCount = in.readString();
        this.teamRank = in.readString();
        this.publishEndTime = in.readLong();
    }

    /**
     * Android looks up CREATOR to rebuild this type from a Parcel; createFromParcel delegates to
     * the protected constructor.
     */
    public static final Creator<TasksItemBean> CREATOR = new Creator<TasksItemBean>() {
        @Override
        public TasksItemBean createFromParcel(Parcel source) {
            return new TasksItemBean(source);
        }

        @Override
        public TasksItemBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new TasksItemBean[size];
        }
    };
}
