/*
 * Carries a task's template video URL, task name, member task id and sticker list between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the fields in
 * the same order: string, string, int, then typed list. If the two orders differ, every later
 * field is read from the wrong position.
 */
package com.renverix.video.model.task;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TaskTemplateVideoDetailBean implements Parcelable {

    private String videoUrl;
    private String taskName;
    private int memberTaskId;
    private List<TaskStickerBean> stickerList;

    /**
     * Leaves every field null or zero; callers fill it through the setters.
     */
    public TaskTemplateVideoDetailBean() {

    }

    protected TaskTemplateVideoDetailBean(Parcel in) {
        videoUrl = in.readString();
        taskName = in.readString();
        memberTaskId = in.readInt();
        // Rebuilds the stickers with TaskStickerBean.CREATOR. A null list written by
        // writeTypedList comes back as null, not as an empty list.
        stickerList = in.createTypedArrayList(TaskStickerBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(videoUrl);
        dest.writeString(taskName);
        dest.writeInt(memberTaskId);
        dest.writeTypedList(stickerList);
    }
    public static final Creator<TaskTemplateVideoDetailBean> CREATOR = new Creator<TaskTemplateVideoDetailBean>() {
        @Override
        public TaskTemplateVideoDetailBean createFromParcel(Parcel in) {
            return new TaskTemplateVideoDetailBean(in);
        }

        @Override
        public TaskTemplateVideoDetailBean[] newArray(int size) {
            return new TaskTemplateVideoDetailBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written into the Parcel.
        return 0;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public int getMemberTaskId() {
        return memberTaskId;
    }

    public void setMemberTaskId(int memberTaskId) {
        this.memberTaskId = memberTaskId;
    }

    public List<TaskStickerBean> getStickerList() {
        return stickerList;
    }

    public void setStickerList(List<TaskStickerBean> stickerList) {
        this.stickerList = stickerList;
    }


}
