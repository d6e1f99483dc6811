/*
 * Describes one live broadcast (id, name, cover and rule URLs, begin, end and system times as
 * longs, plus preformatted date and duration text) and moves it through Parcels. It has three
 * entry points that must share one field order: writeToParcel, readFromParcel, and the protected
 * Parcel constructor used by CREATOR. A public no-arg constructor plus setters also lets code
 * build it directly.
 */
package com.renverix.video.model.live;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveBroadcastBean implements Parcelable {
    private int id;
    private String name;
    private String coverUrl;
    private long beginTime;
    private long endTime;
    private long systemTime;
    private String ruleUrl;
    private String liveDateStr;
    private String liveDurationStr;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }

    public String getRuleUrl() {
        return ruleUrl;
    }

    public void setRuleUrl(String ruleUrl) {
        this.ruleUrl = ruleUrl;
    }

    public String getLiveDateStr() {
        return liveDateStr;
    }

    public void setLiveDateStr(String liveDateStr) {
        this.liveDateStr = liveDateStr;
    }

    public String getLiveDurationStr() {
        return liveDurationStr;
    }

    public void setLiveDurationStr(String liveDurationStr) {
        this.liveDurationStr = liveDurationStr;
    }

    /**
     * Writes nine values in order: int id, two strings, three longs, three strings. readFromParcel
     * and the Parcel constructor depend on this exact sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.coverUrl);
        dest.writeLong(this.beginTime);
        dest.writeLong(this.endTime);
        dest.writeLong(this.systemTime);
        dest.writeString(this.ruleUrl);
        dest.writeString(this.liveDateStr);
        dest.writeString(this.liveDurationStr);
    }

    /**
     * Overwrites every field of an existing instance in the same order writeToParcel used. The
     * Parcel must be positioned at the start of this object's data, or all nine values shift.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readInt();
        this.name = source.readString();
        this.coverUrl = source.readString();
        this.beginTime = source.readLong();
        this.endTime = source.readLong();
        this.systemTime = source.readLong();
        this.ruleUrl = source.readString();
        this.liveDateStr = source.readString();
        this.liveDurationStr = source.readString();
    }

    /**
     * Leaves numbers at 0 and strings at null until setters or readFromParcel fill them.
     */
    public LiveBroadcastBean() {
    }

    /**
     * Repeats the readFromParcel sequence for new instances, so a change to one read order must be
     * made in both.
     */
    protected LiveBroadcastBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.coverUrl = in.readString();
        this.beginTime = in.readLong();
        this.endTime = in.readLong();
        this.systemTime = in.readLong();
        this.ruleUrl = in.readString();
        this.liveDateStr = in.readString();
        this.liveDurationStr = in.readString();
    }

    public static final Parcelable.Creator<LiveBroadcastBean> CREATOR = new Parcelable.Creator<LiveBroadcastBean>() {
        @Override
        public LiveBroadcastBean createFromParcel(Parcel source) {
            return new LiveBroadcastBean(source);
        }

        @Override
        public LiveBroadcastBean[] newArray(int size) {
            return new LiveBroadcastBean[size];
        }
    };

    /**
     * Returning 0 declares that the parcel content holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
