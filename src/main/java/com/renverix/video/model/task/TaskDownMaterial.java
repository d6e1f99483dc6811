/*
 * Describes one downloadable material item and carries it across Android components as a
 * Parcelable. It can be built empty, from all eight values at once, or from a Parcel, and
 * readFromParcel refills an existing object from a Parcel. writeToParcel, the Parcel constructor
 * and readFromParcel all walk the same order of ints and strings, so a field added to one must be
 * added at the same position in all three.
 */
package com.renverix.video.model.task;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

public class TaskDownMaterial implements Parcelable, Serializable {
    private int id;
    private String code;
    private String urlPath;
    private int sectionId;
    private String extend;
    private int sectionSeq;
    private String mtlType;
    private String type;

    /**
     * Ints stay 0 and strings stay null until setters or readFromParcel assign them.
     */
    public TaskDownMaterial() {

    }

    /**
     * Stores the arguments as given, with no null or range checks on any of them.
     */
    public TaskDownMaterial(int id, String code, String urlPath, int sectionId, String extend, int sectionSeq, String mtlType, String type) {
        this.id = id;
        this.code = code;
        this.urlPath = urlPath;
        this.sectionId = sectionId;
        this.extend = extend;
        this.sectionSeq = sectionSeq;
        this.mtlType = mtlType;
        this.type = type;
    }

    /**
     * Used by CREATOR; the read sequence must equal writeToParcel (id, code, urlPath, then
     * sectionId and so on), because reading an int where a string was written corrupts every value
     * after it.
     */
    protected TaskDownMaterial(Parcel in) {
        id = in.readInt();
        code = in.readString();
        urlPath = in.readString();
        sectionId = in.readInt();
        extend = in.readString();
        sectionSeq = in.readInt();
        mtlType = in.readString();
        type = in.readString();
    }

    public static final Creator<TaskDownMaterial> CREATOR = new Creator<TaskDownMaterial>() {
        @Override
        public TaskDownMaterial createFromParcel(Parcel in) {
            return new TaskDownMaterial(in);
        }

        @Override
        public TaskDownMaterial[] newArray(int size) {
            return new TaskDownMaterial[size];
        }
    };

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUrlPath() {
        return urlPath;
    }

    public void setUrlPath(String urlPath) {
        this.urlPath = urlPath;
    }

    public int getSectionId() {
        return sectionId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public int getSectionSeq() {
        return sectionSeq;
    }

    public void setSectionSeq(int sectionSeq) {
        this.sectionSeq = sectionSeq;
    }

    public String getMtlType() {
        return mtlType;
    }

    public void setMtlType(String mtlType) {
        this.mtlType = mtlType;
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(code);
        dest.writeString(urlPath);
        dest.writeInt(sectionId);
        dest.writeString(extend);
        dest.writeInt(sectionSeq);
        dest.writeString(mtlType);
        dest.writeString(type);
    }

    /**
     * Overwrites every field of this object, so it must be handed a Parcel positioned at the start
     * of data written by writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readInt();
        this.code = source.readString();
        this.urlPath = source.readString();
        this.sectionId = source.readInt();
        this.extend = source.readString();
        this.sectionSeq = source.readInt();
        this.mtlType = source.readString();
        this.type = source.readString();
    }
}
