/*
 * Holds one subtitle entry, its text with begin and end times as doubles, and moves it across
 * Android Parcels; writeToParcel, readFromParcel and the Parcel constructor must all handle the
 * fields in the same order.
 */
package com.renverix.video.model.task;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

//字幕
public class TaskDetailSubText implements Parcelable, Serializable {
    private String text;
    private double begin;// 开始时间point类型，单位：s
    private double end;
    public String getText() {
        return text;
    }
    public void setText(String text) {
        this.text = text;
    }
    public double getBegin() {
        return begin;
    }
    public void setBegin(double begin) {
        this.begin = begin;
    }
    public double getEnd() {
        return end;
    }
    public void setEnd(double end) {
        this.end = end;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeDouble(begin);
        dest.writeDouble(end);
    }

    /**
     * Refills an existing instance instead of creating one; it reads text, begin and end in the
     * order writeToParcel wrote them, overwriting the current values.
     */
    public void readFromParcel(Parcel source){
        text = source.readString();
        begin=source.readDouble();
        end=source.readDouble();
    }

    public static final Creator<TaskDetailSubText> CREATOR = new Creator<TaskDetailSubText>() {
        @Override
        public TaskDetailSubText createFromParcel(Parcel source) {
            return new TaskDetailSubText(source);
        }

        @Override
        public TaskDetailSubText[] newArray(int size) {
            return new TaskDetailSubText[size];
        }
    };

    /**
     * Lets callers build an empty entry and fill it with setters or readFromParcel; text starts
     * null and both times start at 0.
     */
    public TaskDetailSubText() {
        super();
    }

    protected TaskDetailSubText(Parcel in) {
        this.text = in.readString();
        this.begin = in.readDouble();
        this.end = in.readDouble();
    }

}
