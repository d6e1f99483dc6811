/*
 * A course of the study centre.
 */
package com.renverix.video.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries a course's id, status, type, sort order, name, cover and link as a Parcelable.
 * writeToParcel and the Parcel constructor move the seven fields in the same order, so the object
 * can travel between screens or processes.
 */
public class CourseItemBean implements Parcelable {
    private int id;
    private int status;
    private int type;
    private int sort;
    private String name;
    private String coverUrl;
    private String url;

    /**
     * The no-argument constructor leaves the ints at 0 and the strings null until outside code
     * fills the fields.
     */
    public CourseItemBean() {
    }

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public int getSort() {
        return sort;
    }

    public String getName() {
        return name;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of four ints followed by three strings must match the reads in the Parcel
        // constructor one for one, or values land in the wrong fields.
        dest.writeInt(this.id);
        dest.writeInt(this.status);
        dest.writeInt(this.type);
        dest.writeInt(this.sort);
        dest.writeString(this.name);
        dest.writeString(this.coverUrl);
        dest.writeString(this.url);
    }

    /**
     * Reads fields in the same order writeToParcel wrote them; a missing or extra read would shift
     * every later field.
     */
    protected CourseItemBean(Parcel in) {
        this.id = in.readInt();
        this.status = in.readInt();
        this.type = in.readInt();
        this.sort = in.readInt();
        this.name = in.readString();
        this.coverUrl = in.readString();
        this.url = in.readString();
    }

    /**
     * Android looks up this public static field by name to rebuild a CourseItemBean from a Parcel.
     */
    public static final Creator<CourseItemBean> CREATOR = new Creator<CourseItemBean>() {
        @Override
        public CourseItemBean createFromParcel(Parcel source) {
            return new CourseItemBean(source);
        }

        @Override
        public CourseItemBean[] newArray(int size) {
            // Returns an array whose slots are all null, which Android fills when it unparcels a
            // list of courses.
            return new CourseItemBean[size];
        }
    };
}
