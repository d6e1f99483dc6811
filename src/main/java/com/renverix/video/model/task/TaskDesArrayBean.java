/*
 * Carries a text string with begin and end values, all three kept as strings, and passes it
 * between Android components as a Parcelable; writeToParcel and the Parcel constructor form a
 * matched pair.
 */
package com.renverix.video.model.task;

import android.os.Parcel;
import android.os.Parcelable;

public class TaskDesArrayBean implements Parcelable {
    private String text;
    private String begin;
    private String end;

    public TaskDesArrayBean(String text, String begin, String end) {
        this.text = text;
        this.begin = begin;
        this.end = end;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getBegin() {
        return begin;
    }

    public void setBegin(String begin) {
        this.begin = begin;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order text, begin, end must match the reads in the Parcel constructor;
        // swapping two lines would silently put values into the wrong fields.
        dest.writeString(this.text);
        dest.writeString(this.begin);
        dest.writeString(this.end);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by CREATOR to rebuild an instance; a null string survives the round trip because
     * readString returns null for a written null.
     */
    protected TaskDesArrayBean(Parcel in) {
        this.text = in.readString();
        this.begin = in.readString();
        this.end = in.readString();
    }

    public static final Creator<TaskDesArrayBean> CREATOR = new Creator<TaskDesArrayBean>() {
        @Override
        public TaskDesArrayBean createFromParcel(Parcel source) {
            return new TaskDesArrayBean(source);
        }

        @Override
        public TaskDesArrayBean[] newArray(int size) {
            return new TaskDesArrayBean[size];
        }
    };
}
