/*
 * The background music of a task.
 */
package com.renverix.video.model.task;

import android.os.Parcel;

/**
 * Adds no fields, so it parcels exactly like TaskDetailBgImg through the inherited writeToParcel.
 */
public class TaskDetailBgMusic extends TaskDetailBgImg {
    public TaskDetailBgMusic() {
    }

    protected TaskDetailBgMusic(Parcel in) {
        super(in);
    }

    /**
     * Hides the base CREATOR, so reading with this one yields a TaskDetailBgMusic rather than a
     * plain TaskDetailBgImg.
     */
    public static final Creator<TaskDetailBgMusic> CREATOR = new Creator<TaskDetailBgMusic>() {
        @Override
        public TaskDetailBgMusic createFromParcel(Parcel source) {
            return new TaskDetailBgMusic(source);
        }

        @Override
        public TaskDetailBgMusic[] newArray(int size) {
            return new TaskDetailBgMusic[size];
        }
    };
}
