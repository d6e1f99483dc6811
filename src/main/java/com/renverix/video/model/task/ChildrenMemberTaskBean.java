/*
 * Describes a member task entry (task id, member task id, name, status string, end time as a long,
 * type int, and whether the task can be done) and moves it through Parcels. writeToParcel,
 * readFromParcel and the protected Parcel constructor share one fixed order of seven values. A
 * public no-arg constructor with setters allows direct building as well.
 */
package com.renverix.video.model.task;

import android.os.Parcel;
import android.os.Parcelable;

public class ChildrenMemberTaskBean implements Parcelable {
    private int taskId;                 //任务id
    /**
     * A separate id from taskId. Both are written and read as ints, taskId first.
     */
    private int memberTaskId;            //会员任务id

    private String taskName;
    private String memberTaskStatus; //会员任务状态
    private long endTime;
    private int type; //任务类型
    private boolean canDoTask;//能否做任务

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public int getMemberTaskId() {
        return memberTaskId;
    }

    public void setMemberTaskId(int memberTaskId) {
        this.memberTaskId = memberTaskId;
    }

    public String getMemberTaskStatus() {
        return memberTaskStatus;
    }

    public void setMemberTaskStatus(String memberTaskStatus) {
        this.memberTaskStatus = memberTaskStatus;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isCanDoTask() {
        return canDoTask;
    }

    public void setCanDoTask(boolean canDoTask) {
        this.canDoTask = canDoTask;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in this order: two ints, two strings, a long, an int, then a byte. The two
     * readers below must follow the same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.taskId);
        dest.writeInt(this.memberTaskId);
        dest.writeString(this.taskName);
        dest.writeString(this.memberTaskStatus);
        dest.writeLong(this.endTime);
        dest.writeInt(this.type);
        // The boolean goes out as byte 1 or 0, since readers decode it with != 0.
        dest.writeByte(this.canDoTask ? (byte) 1 : (byte) 0);
    }

    /**
     * Overwrites all seven fields of an existing object. The Parcel must sit at the start of this
     * object's data, or every later value is misread.
     */
    public void readFromParcel(Parcel source) {
        this.taskId = source.readInt();
        this.memberTaskId = source.readInt();
        this.taskName = source.readString();
        this.memberTaskStatus = source.readString();
        this.endTime = source.readLong();
        this.type = source.readInt();
        this.canDoTask = source.readByte() != 0;
    }

    /**
     * Leaves ids, type and endTime at zero, strings null and canDoTask false until set.
     */
    public ChildrenMemberTaskBean() {
    }

    /**
     * Used by CREATOR for new instances, and copies the readFromParcel order step for step.
     */
    protected ChildrenMemberTaskBean(Parcel in) {
        this.taskId = in.readInt();
        this.memberTaskId = in.readInt();
        this.taskName = in.readString();
        this.memberTaskStatus = in.readString();
        this.endTime = in.readLong();
        this.type = in.readInt();
        this.canDoTask = in.readByte() != 0;
    }

    public static final Creator<ChildrenMemberTaskBean> CREATOR = new Creator<ChildrenMemberTaskBean>() {
        @Override
        public ChildrenMemberTaskBean createFromParcel(Parcel source) {
            return new ChildrenMemberTaskBean(source);
        }

        @Override
        public ChildrenMemberTaskBean[] newArray(int size) {
            return new ChildrenMemberTaskBean[size];
        }
    };
}
