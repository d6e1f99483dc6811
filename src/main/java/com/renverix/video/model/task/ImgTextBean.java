/*
 * The pictures, title and subtitle of an image-text work.
 */
package com.renverix.video.model.task;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Parcelable and Serializable image-text data: a list of picture strings plus a title and
 * subtitle, each with a getter and setter.
 */
public class ImgTextBean implements Parcelable, Serializable {
    private ArrayList<String> imgList;
    private String title;
    private String subTitle;

    public ImgTextBean() {
    }

    public ArrayList<String> getImgList() {
        return imgList;
    }

    /**
     * Stores the given list itself, not a copy, so later changes by the caller show in this bean.
     */
    public void setImgList(ArrayList<String> imgList) {
        this.imgList = imgList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is list, title, subtitle, and the Parcel constructor reads them in that order.
        // writeStringList writes a null list as null, which comes back as null.
        dest.writeStringList(this.imgList);
        dest.writeString(this.title);
        dest.writeString(this.subTitle);
    }

    protected ImgTextBean(Parcel in) {
        // createStringArrayList builds a new ArrayList, so a bean rebuilt from a Parcel holds its
        // own list and not the sender's.
        this.imgList = in.createStringArrayList();
        this.title = in.readString();
        this.subTitle = in.readString();
    }

    public static final Creator<ImgTextBean> CREATOR = new Creator<ImgTextBean>() {
        @Override
        public ImgTextBean createFromParcel(Parcel source) {
            return new ImgTextBean(source);
        }

        @Override
        public ImgTextBean[] newArray(int size) {
            return new ImgTextBean[size];
        }
    };
}
