/*
 * Pairs an image sticker with a text sticker and parcels them together. writeToParcel writes the
 * image bean first and the text bean second. The Parcel constructor reads them back in that same
 * order.
 */
package com.renverix.video.model.task;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

public class TaskStickerBean implements Parcelable, Serializable {
    private TaskStickerImgBean stickerImg;
    private TaskStickerTextBean stickerText;

    protected TaskStickerBean(Parcel in) {
        // readParcelable uses the given class loader to load the class named in the parcel, so
        // passing the bean's own loader lets it resolve app classes; a null written on the other
        // side reads back as null.
        stickerImg = in.readParcelable(TaskStickerImgBean.class.getClassLoader());
        stickerText = in.readParcelable(TaskStickerTextBean.class.getClassLoader());
    }

    public static final Creator<TaskStickerBean> CREATOR = new Creator<TaskStickerBean>() {
        @Override
        public TaskStickerBean createFromParcel(Parcel in) {
            return new TaskStickerBean(in);
        }

        @Override
        public TaskStickerBean[] newArray(int size) {
            return new TaskStickerBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(stickerImg, flags);
        dest.writeParcelable(stickerText, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public TaskStickerImgBean getStickerImg() {
        return stickerImg;
    }

    public void setStickerImg(TaskStickerImgBean stickerImg) {
        this.stickerImg = stickerImg;
    }

    public TaskStickerTextBean getStickerText() {
        return stickerText;
    }

    public void setStickerText(TaskStickerTextBean stickerText) {
        this.stickerText = stickerText;
    }
}
