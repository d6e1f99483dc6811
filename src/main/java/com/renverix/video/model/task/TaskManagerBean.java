/*
 * Carries a task summary between Android components as a Parcelable: id, title, picture, two long
 * dates, completed and uncompleted counts, and a description. The only constructor reads a Parcel,
 * so instances come from CREATOR. writeToParcel emits the same eight values in the same order the
 * constructor reads them.
 */
package com.renverix.video.model.task;

import android.os.Parcel;
import android.os.Parcelable;

public class TaskManagerBean implements Parcelable {
    private int taskId;
    private String taskTitle;
    private String taskPic;
    private long endDate;
    /**
     * completeNum and unCompleteNum are stored separately and nothing here sums them or keeps them
     * consistent; for example, 3 completed and 7 uncompleted give a total of 10 only if the caller
     * adds them.
     */
    private int completeNum;
    private int unCompleteNum;
    /**
     * endDate and nowDate are both written with writeLong, so both keep their full 64-bit values
     * through parceling.
     */
    private long nowDate;
    private String description;

    /**
     * Order is int, string, string, long, int, int, long, string; reading a long where an int was
     * written would consume eight bytes instead of four and shift everything after it.
     */
    protected TaskManagerBean(Parcel in) {
        taskId = in.readInt();
        taskTitle = in.readString();
        taskPic = in.readString();
        endDate = in.readLong();
        completeNum = in.readInt();
        unCompleteNum = in.readInt();
        nowDate = in.readLong();
        description = in.readString();
    }

    public static final Creator<TaskManagerBean> CREATOR = new Creator<TaskManagerBean>() {
        @Override
        public TaskManagerBean createFromParcel(Parcel in) {
            return new TaskManagerBean(in);
        }

        @Override
        public TaskManagerBean[] newArray(int size) {
            return new TaskManagerBean[size];
        }
    };

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    public String getTaskPic() {
        return taskPic;
    }

    public void setTaskPic(String taskPic) {
        this.taskPic = taskPic;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public int getCompleteNum() {
        return completeNum;
    }

    public void setCompleteNum(int completeNum) {
        this.completeNum = completeNum;
    }

    public int getUnCompleteNum() {
        return unCompleteNum;
    }

    public void setUnCompleteNum(int unCompleteNum) {
        this.unCompleteNum = unCompleteNum;
    }

    public long getNowDate() {
        return nowDate;
    }

    public void setNowDate(long nowDate) {
        this.nowDate = nowDate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(taskId);
        dest.writeString(taskTitle);
        dest.writeString(taskPic);
        dest.writeLong(endDate);
        dest.writeInt(completeNum);
        dest.writeInt(unCompleteNum);
        dest.writeLong(nowDate);
        dest.writeString(description);
    }
}
