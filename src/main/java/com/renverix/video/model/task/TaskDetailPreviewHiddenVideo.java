/*
 * A preview video of a section that is hidden while shooting.
 */
package com.renverix.video.model.task;

import android.os.Parcel;

/**
 * Differs from TaskDetailBgImg only in type: it has no fields and inherits writeToParcel, so the
 * parcel layout is the base's three values.
 */
public class TaskDetailPreviewHiddenVideo extends TaskDetailBgImg {
    public TaskDetailPreviewHiddenVideo() {
    }

    protected TaskDetailPreviewHiddenVideo(Parcel in) {
        super(in);
    }

    /**
     * Needed so unparcelling returns this type; the inherited CREATOR would return a
     * TaskDetailBgImg.
     */
    public static final Creator<TaskDetailPreviewHiddenVideo> CREATOR = new Creator<TaskDetailPreviewHiddenVideo>() {
        @Override
        public TaskDetailPreviewHiddenVideo createFromParcel(Parcel source) {
            return new TaskDetailPreviewHiddenVideo(source);
        }

        @Override
        public TaskDetailPreviewHiddenVideo[] newArray(int size) {
            return new TaskDetailPreviewHiddenVideo[size];
        }
    };
}
