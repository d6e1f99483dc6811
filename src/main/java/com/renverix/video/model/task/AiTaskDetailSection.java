/*
 * Describes one section of an AI task: guide and subtitle text, shooting type and mirror flag, a
 * numeric id, a float duration, and a list of TaskDetailSubText entries. It moves between
 * components as a Parcel. writeToParcel, readFromParcel and the protected Parcel constructor must
 * all use the same seven-step order, and the nested list depends on TaskDetailSubText.CREATOR to
 * rebuild its elements.
 */
package com.renverix.video.model.task;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.io.Serializable;

// AI任务的小节数据结构
public class AiTaskDetailSection implements Parcelable, Serializable {

    // 段落文案
    private String captureGuide;
    // 拍摄类型
    private String shootingType;
    // false 不镜像 true 镜像
    private boolean shootingMirror;
    // 字幕文案
    private String subText;
    // 小节id
    private int sectionId;
    // 小节时长
    private float sectionDuration;
    /**
     * Stays null until set or read from a Parcel.
     */
    private ArrayList<TaskDetailSubText> subTextList;

    public String getCaptureGuide() {
        return captureGuide;
    }

    public void setCaptureGuide(String captureGuide) {
        this.captureGuide = captureGuide;
    }

    public String getShootingType() {
        return shootingType;
    }

    public void setShootingType(String shootingType) {
        this.shootingType = shootingType;
    }

    public boolean isShootingMirror() {
        return shootingMirror;
    }

    public void setShootingMirror(boolean shootingMirror) {
        this.shootingMirror = shootingMirror;
    }

    public String getSubText() {
        return subText;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }

    public int getSectionId() {
        return sectionId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public float getSectionDuration() {
        return sectionDuration;
    }

    public void setSectionDuration(float sectionDuration) {
        this.sectionDuration = sectionDuration;
    }

    public ArrayList<TaskDetailSubText> getSubTextList() {
        return subTextList;
    }

    public void setSubTextList(ArrayList<TaskDetailSubText> subTextList) {
        this.subTextList = subTextList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in this order: two strings, a byte, a string, an int, a float, then the
     * typed list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.captureGuide);
        dest.writeString(this.shootingType);
        // Parcel has no boolean method here, so the flag is stored as a byte 1 or 0, and readers
        // treat any non-zero byte as true.
        dest.writeByte(this.shootingMirror ? (byte) 1 : (byte) 0);
        dest.writeString(this.subText);
        dest.writeInt(this.sectionId);
        dest.writeFloat(this.sectionDuration);
        // Writes the list's size and each element through the element's own writeToParcel. A null
        // list is written as a marker that createTypedArrayList reads back as null.
        dest.writeTypedList(this.subTextList);
    }

    /**
     * Fills an existing instance in the writeToParcel order. The final step rebuilds the list with
     * new TaskDetailSubText objects rather than reusing the old ones.
     */
    public void readFromParcel(Parcel source) {
        this.captureGuide = source.readString();
        this.shootingType = source.readString();
        this.shootingMirror = source.readByte() != 0;
        this.subText = source.readString();
        this.sectionId = source.readInt();
        this.sectionDuration = source.readFloat();
        this.subTextList = source.createTypedArrayList(TaskDetailSubText.CREATOR);
    }

    /**
     * With the no-arg constructor, strings and the list start null and the numbers start at zero.
     */
    public AiTaskDetailSection() {
    }

    /**
     * Mirrors readFromParcel for new instances, so any change to the field order must be made in
     * writeToParcel, readFromParcel and here.
     */
    protected AiTaskDetailSection(Parcel in) {
        this.captureGuide = in.readString();
        this.shootingType = in.readString();
        this.shootingMirror = in.readByte() != 0;
        this.subText = in.readString();
        this.sectionId = in.readInt();
        this.sectionDuration = in.readFloat();
        this.subTextList = in.createTypedArrayList(TaskDetailSubText.CREATOR);
    }

    public static final Parcelable.Creator<AiTaskDetailSection> CREATOR = new Parcelable.Creator<AiTaskDetailSection>() {
        @Override
        public AiTaskDetailSection createFromParcel(Parcel source) {
            return new AiTaskDetailSection(source);
        }

        @Override
        public AiTaskDetailSection[] newArray(int size) {
            return new AiTaskDetailSection[size];
        }
    };
}
