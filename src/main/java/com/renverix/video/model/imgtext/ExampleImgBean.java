/*
 * The example picture of an image-text section.
 */
package com.renverix.video.model.imgtext;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable, so the picture can travel in an Intent or Bundle. id and urlPath are written and
 * read back in the same order.
 */
public class ExampleImgBean implements Parcelable {
    private int id;
    private String urlPath;

    /**
     * Leaves id at 0 and urlPath null.
     */
    public ExampleImgBean() {
    }

    public int getId() {
        return id;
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
        // id goes first with writeInt and urlPath second with writeString. The Parcel constructor
        // must read them in that order, or the int and string reads fall out of step.
        dest.writeInt(this.id);
        dest.writeString(this.urlPath);
    }

    protected ExampleImgBean(Parcel in) {
        this.id = in.readInt();
        this.urlPath = in.readString();
    }

    public static final Creator<ExampleImgBean> CREATOR = new Creator<ExampleImgBean>() {
        @Override
        public ExampleImgBean createFromParcel(Parcel source) {
            return new ExampleImgBean(source);
        }

        @Override
        public ExampleImgBean[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new ExampleImgBean[size];
        }
    };
}
