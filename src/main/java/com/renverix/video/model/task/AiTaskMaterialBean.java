/*
 * A music or sticker material of an AI task.
 */
package com.renverix.video.model.task;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Both Parcelable and Serializable, so it can be passed either way. The Parcel route writes and
 * reads id, urlPath and localPath in that order.
 */
public class AiTaskMaterialBean implements Parcelable, Serializable {
    private String id;
    private String urlPath;
    /**
     * localPath is the only field with a setter; id and urlPath cannot be changed after creation.
     */
    private String localPath;

    public AiTaskMaterialBean() {
    }

    public String getId() {
        return id;
    }

    public String getUrlPath() {
        return urlPath;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The three strings go out in the order id, urlPath, localPath, and the Parcel constructor
        // reads them back in the same order. Since all three are strings, a mismatch would
        // silently put values in the wrong fields.
        dest.writeString(this.id);
        dest.writeString(this.urlPath);
        dest.writeString(this.localPath);
    }

    protected AiTaskMaterialBean(Parcel in) {
        this.id = in.readString();
        this.urlPath = in.readString();
        this.localPath = in.readString();
    }

    public static final Creator<AiTaskMaterialBean> CREATOR = new Creator<AiTaskMaterialBean>() {
        @Override
        public AiTaskMaterialBean createFromParcel(Parcel source) {
            return new AiTaskMaterialBean(source);
        }

        @Override
        public AiTaskMaterialBean[] newArray(int size) {
            return new AiTaskMaterialBean[size];
        }
    };
}
