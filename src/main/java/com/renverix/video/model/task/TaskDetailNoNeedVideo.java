/*
 * Describes one section that has no shooting step: its id, sequence, duration, frame values,
 * position, example video and background image. It moves between Android components as a
 * Parcelable: writeToParcel writes the fields in a fixed order, and CREATOR rebuilds an instance
 * through the Parcel constructor, which must read them back in that same order.
 */
package com.renverix.video.model.task;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

public class TaskDetailNoNeedVideo implements Parcelable, Serializable {
    private int sectionId;
    private int sectionSeq;
    private float sectionDuration;
    private int sectionFrame;
    private int sectionNbFrames;
    private TaskDetailVideoPosition position;
    private TaskDetailExampleVideo exampleVideo;
    private TaskDetailBgImg sectionBg;

    /**
     * This is the only constructor, so outside this package and its subclasses instances come from
     * CREATOR. The reads follow writeToParcel exactly: five numbers first, then the three nested
     * objects.
     */
    protected TaskDetailNoNeedVideo(Parcel in) {
        sectionId = in.readInt();
        sectionSeq = in.readInt();
        sectionDuration = in.readFloat();
        sectionFrame = in.readInt();
        sectionNbFrames = in.readInt();
        // Each nested object is read with its own class loader so the framework can locate its
        // CREATOR; a null written by writeParcelable comes back as null.
        position = in.readParcelable(TaskDetailVideoPosition.class.getClassLoader());
        exampleVideo = in.readParcelable(TaskDetailExampleVideo.class.getClassLoader());
        sectionBg = in.readParcelable(TaskDetailBgImg.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sectionId);
        dest.writeInt(sectionSeq);
        dest.writeFloat(sectionDuration);
        dest.writeInt(sectionFrame);
        dest.writeInt(sectionNbFrames);
        // writeParcelable records the nested object's class name before its data, which lets the
        // reading side pick the matching CREATOR.
        dest.writeParcelable(position, flags);
        dest.writeParcelable(exampleVideo, flags);
        dest.writeParcelable(sectionBg, flags);
    }

    public static final Creator<TaskDetailNoNeedVideo> CREATOR = new Creator<TaskDetailNoNeedVideo>() {
        @Override
        public TaskDetailNoNeedVideo createFromParcel(Parcel in) {
            return new TaskDetailNoNeedVideo(in);
        }

        @Override
        public TaskDetailNoNeedVideo[] newArray(int size) {
            return new TaskDetailNoNeedVideo[size];
        }
    };

    public int getSectionId() {
        return sectionId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public int getSectionSeq() {
        return sectionSeq;
    }

    public void setSectionSeq(int sectionSeq) {
        this.sectionSeq = sectionSeq;
    }

    /**
     * The float field is autoboxed, so the returned Float is never null.
     */
    public Float getSectionDuration() {
        return sectionDuration;
    }

    public void setSectionDuration(float sectionDuration) {
        this.sectionDuration = sectionDuration;
    }


    public int getSectionFrame() {
        return sectionFrame;
    }

    public void setSectionFrame(int sectionFrame) {
        this.sectionFrame = sectionFrame;
    }

    public int getSectionNbFrames() {
        return sectionNbFrames;
    }

    public void setSectionNbFrames(int sectionNbFrames) {
        this.sectionNbFrames = sectionNbFrames;
    }

    public TaskDetailVideoPosition getPosition() {
        return position;
    }

    public void setPosition(TaskDetailVideoPosition position) {
        this.position = position;
    }

    public TaskDetailExampleVideo getExampleVideo() {
        return exampleVideo;
    }

    public void setExampleVideo(TaskDetailExampleVideo exampleVideo) {
        this.exampleVideo = exampleVideo;
    }

    public TaskDetailBgImg getSectionBg() {
        return sectionBg;
    }

    public void setSectionBg(TaskDetailBgImg sectionBg) {
        this.sectionBg = sectionBg;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
