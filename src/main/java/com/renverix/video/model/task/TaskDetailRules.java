/*
 * A check rule of a section: its type and the message when it fails.
 */
package com.renverix.video.model.task;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Read-only after creation: there are no setters, so values arrive only through the Parcel
 * constructor or from outside this class.
 */
public class TaskDetailRules implements Parcelable, Serializable {
    private String type;
    private String actionInfo;

    public TaskDetailRules() {
    }

    public String getType() {
        return type;
    }

    public String getActionInfo() {
        return actionInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // type first, then actionInfo; the Parcel constructor must read in this same order, and a
        // null string comes back as null.
        dest.writeString(this.type);
        dest.writeString(this.actionInfo);
    }

    protected TaskDetailRules(Parcel in) {
        this.type = in.readString();
        this.actionInfo = in.readString();
    }

    /**
     * Recreates instances from parcels through the protected constructor; newArray just allocates
     * an empty array of the given size.
     */
    public static final Creator<TaskDetailRules> CREATOR = new Creator<TaskDetailRules>() {
        @Override
        public TaskDetailRules createFromParcel(Parcel source) {
            return new TaskDetailRules(source);
        }

        @Override
        public TaskDetailRules[] newArray(int size) {
            return new TaskDetailRules[size];
        }
    };
}
