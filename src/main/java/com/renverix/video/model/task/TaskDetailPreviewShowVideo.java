/*
 * A preview video of a section that is shown while shooting.
 */
package com.renverix.video.model.task;

import android.os.Parcel;

/**
 * Same layout as TaskDetailBgImg: no fields of its own, an inherited writeToParcel, and a Parcel
 * constructor that only delegates to the base.
 */
public class TaskDetailPreviewShowVideo extends TaskDetailBgImg {
    public TaskDetailPreviewShowVideo() {
    }

    protected TaskDetailPreviewShowVideo(Parcel in) {
        super(in);
    }

    /**
     * Shadows the base CREATOR; without it, a parcel read through this class would give back a
     * TaskDetailBgImg.
     */
    public static final Creator<TaskDetailPreviewShowVideo> CREATOR = new Creator<TaskDetailPreviewShowVideo>() {
        @Override
        public TaskDetailPreviewShowVideo createFromParcel(Parcel source) {
            return new TaskDetailPreviewShowVideo(source);
        }

        @Override
        public TaskDetailPreviewShowVideo[] newArray(int size) {
            return new TaskDetailPreviewShowVideo[size];
        }
    };
}
