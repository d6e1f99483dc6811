/*
 * A background picture of a task, and the base of the other task materials.
 */
package com.renverix.video.model.task;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class TaskDetailBgImg implements Parcelable, Serializable {
    private int id;
    private String code;
    private String urlPath;

    public TaskDetailBgImg() {
    }

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getUrlPath() {
        return urlPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes id, code and urlPath in this order; the Parcel constructor reads them back in the
        // same order, so both must change together.
        dest.writeInt(this.id);
        dest.writeString(this.code);
        dest.writeString(this.urlPath);
    }

    /**
     * Protected so the subclasses can call it from their own Parcel constructors and reuse this
     * field order.
     */
    protected TaskDetailBgImg(Parcel in) {
        this.id = in.readInt();
        this.code = in.readString();
        this.urlPath = in.readString();
    }

    /**
     * Builds base instances only; each subclass declares its own CREATOR so its parcels come back
     * as the subclass.
     */
    public static final Creator<TaskDetailBgImg> CREATOR = new Creator<TaskDetailBgImg>() {
        @Override
        public TaskDetailBgImg createFromParcel(Parcel source) {
            return new TaskDetailBgImg(source);
        }

        @Override
        public TaskDetailBgImg[] newArray(int size) {
            return new TaskDetailBgImg[size];
        }
    };
}
