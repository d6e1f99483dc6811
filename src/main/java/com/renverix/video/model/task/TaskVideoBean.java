/*
 * Describes one video in a task list: its template name, id, section count, cover and URL, plus
 * two UI flags for edit mode and selection. writeToParcel writes the fields in one order, and the
 * Parcel constructor and readFromParcel both read them in that same order. A field added to one of
 * the three must be added to the other two at the same position.
 */
package com.renverix.video.model.task;

import android.os.Parcel;
import android.os.Parcelable;

public class TaskVideoBean implements Parcelable {
    private String templateName;
    private int videoId;
    private int sectionQty;
    private String cover;
    private String videoUrl;
    private boolean editFlag;//编辑标志
    private boolean checkFlag;//选中标志

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.templateName);
        dest.writeInt(this.videoId);
        dest.writeInt(this.sectionQty);
        dest.writeString(this.cover);
        dest.writeString(this.videoUrl);
        // Each flag is written as a single byte, 1 for true and 0 for false. When read back, any
        // nonzero byte becomes true.
        dest.writeByte(this.editFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.checkFlag ? (byte) 1 : (byte) 0);
    }

    /**
     * Fills an existing instance from a Parcel instead of creating a new one, overwriting every
     * field. The Parcel must be positioned at the start of data that writeToParcel produced.
     */
    public void readFromParcel(Parcel source) {
        this.templateName = source.readString();
        this.videoId = source.readInt();
        this.sectionQty = source.readInt();
        this.cover = source.readString();
        this.videoUrl = source.readString();
        this.editFlag = source.readByte() != 0;
        this.checkFlag = source.readByte() != 0;
    }

    /**
     * Fields start as null, zero and false until the setters or readFromParcel fill them.
     */
    public TaskVideoBean() {
    }

    protected TaskVideoBean(Parcel in) {
        this.templateName = in.readString();
        this.videoId = in.readInt();
        this.sectionQty = in.readInt();
        this.cover = in.readString();
        this.videoUrl = in.readString();
        this.editFlag = in.readByte() != 0;
        this.checkFlag = in.readByte() != 0;
    }

    /**
     * Rebuilds instances through the Parcel constructor, not through readFromParcel; both read the
     * same field order.
     */
    public static final Creator<TaskVideoBean> CREATOR = new Creator<TaskVideoBean>() {
        @Override
        public TaskVideoBean createFromParcel(Parcel source) {
            return new TaskVideoBean(source);
        }

        @Override
        public TaskVideoBean[] newArray(int size) {
            return new TaskVideoBean[size];
        }
    };

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public int getSectionQty() {
        return sectionQty;
    }

    public void setSectionQty(int sectionQty) {
        this.sectionQty = sectionQty;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public boolean isEditFlag() {
        return editFlag;
    }

    public void setEditFlag(boolean editFlag) {
        this.editFlag = editFlag;
    }

    public boolean isCheckFlag() {
        return checkFlag;
    }

    public void setCheckFlag(boolean checkFlag) {
        this.checkFlag = checkFlag;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
