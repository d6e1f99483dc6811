/*
 * The example video of a task section.
 */
package com.renverix.video.model.task;

import android.os.Parcel;

/**
 * Declares no fields of its own; id, code and urlPath and their parcel order all come from
 * TaskDetailBgImg.
 */
public class TaskDetailExampleVideo extends TaskDetailBgImg {
    public TaskDetailExampleVideo() {
    }

    protected TaskDetailExampleVideo(Parcel in) {
        super(in);
    }

    /**
     * Its own CREATOR, so unparcelling through this class keeps the TaskDetailExampleVideo type
     * instead of the base one.
     */
    public static final Creator<TaskDetailExampleVideo> CREATOR = new Creator<TaskDetailExampleVideo>() {
        @Override
        public TaskDetailExampleVideo createFromParcel(Parcel source) {
            return new TaskDetailExampleVideo(source);
        }

        @Override
        public TaskDetailExampleVideo[] newArray(int size) {
            return new TaskDetailExampleVideo[size];
        }
    };
}
