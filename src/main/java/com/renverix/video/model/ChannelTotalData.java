/*
 * Holds four nullable integer totals for comments, diggs, plays and shares, and lets them travel
 * between Android components as a Parcelable. writeToParcel writes the four values in a fixed
 * order. The Parcel constructor and readFromParcel both read them back in that same order, so all
 * three must change together. Null totals survive the round trip because writeValue stores a type
 * marker ahead of each value.
 */
package com.renverix.video.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ChannelTotalData implements Parcelable {

    /**
     * Boxed Integer rather than int, so a total that was never set stays null instead of reading
     * as zero.
     */
    private Integer totalCommentCount;
    private Integer totalDiggCount;
    private Integer totalPlayCount;
    private Integer totalShareCount;

    public Integer getTotalCommentCount() {
        return totalCommentCount;
    }

    public void setTotalCommentCount(Integer totalCommentCount) {
        this.totalCommentCount = totalCommentCount;
    }

    public Integer getTotalDiggCount() {
        return totalDiggCount;
    }

    public void setTotalDiggCount(Integer totalDiggCount) {
        this.totalDiggCount = totalDiggCount;
    }

    public Integer getTotalPlayCount() {
        return totalPlayCount;
    }

    public void setTotalPlayCount(Integer totalPlayCount) {
        this.totalPlayCount = totalPlayCount;
    }

    public Integer getTotalShareCount() {
        return totalShareCount;
    }

    public void setTotalShareCount(Integer totalShareCount) {
        this.totalShareCount = totalShareCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is comment, digg, play, share. A reader in a different order would give one
        // count to another field without any error, since all four are Integer.
        dest.writeValue(this.totalCommentCount);
        dest.writeValue(this.totalDiggCount);
        dest.writeValue(this.totalPlayCount);
        dest.writeValue(this.totalShareCount);
    }

    /**
     * Refills this existing instance from a parcel, reading in the write order. CREATOR builds a
     * new object instead.
     */
    public void readFromParcel(Parcel source) {
        this.totalCommentCount = (Integer) source.readValue(Integer.class.getClassLoader());
        this.totalDiggCount = (Integer) source.readValue(Integer.class.getClassLoader());
        this.totalPlayCount = (Integer) source.readValue(Integer.class.getClassLoader());
        this.totalShareCount = (Integer) source.readValue(Integer.class.getClassLoader());
    }

    public ChannelTotalData() {
    }

    /**
     * Called only through CREATOR. It repeats the read order of readFromParcel.
     */
    protected ChannelTotalData(Parcel in) {
        this.totalCommentCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.totalDiggCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.totalPlayCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.totalShareCount = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * The framework looks up this static field by name to rebuild instances and typed arrays.
     */
    public static final Parcelable.Creator<ChannelTotalData> CREATOR = new Parcelable.Creator<ChannelTotalData>() {
        @Override
        public ChannelTotalData createFromParcel(Parcel source) {
            return new ChannelTotalData(source);
        }

        @Override
        public ChannelTotalData[] newArray(int size) {
            return new ChannelTotalData[size];
        }
    };
}
