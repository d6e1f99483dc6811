/*
 * Parcelable holder of two ints, surplusNum and showFlag. The only constructor reads from a
 * Parcel, so instances come from CREATOR, and the setters can then change the values.
 * writeToParcel and that constructor must keep the same field order.
 */
package com.renverix.video.model;

import android.os.Parcel;
import android.os.Parcelable;

public class QueryRephotographBean implements Parcelable {

    private int surplusNum;
    private int showFlag;

    protected QueryRephotographBean(Parcel in) {
        // Reads surplusNum and then showFlag, the order writeToParcel writes them. Swapping either
        // side would exchange the two values silently.
        surplusNum = in.readInt();
        showFlag = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both fields are primitive, so writeInt always writes two ints and there is no null case.
        dest.writeInt(surplusNum);
        dest.writeInt(showFlag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework looks up this static field by name to rebuild instances from a parcel.
     */
    public static final Creator<QueryRephotographBean> CREATOR = new Creator<QueryRephotographBean>() {
        @Override
        public QueryRephotographBean createFromParcel(Parcel in) {
            return new QueryRephotographBean(in);
        }

        @Override
        public QueryRephotographBean[] newArray(int size) {
            return new QueryRephotographBean[size];
        }
    };

    public int getSurplusNum() {
        return surplusNum;
    }

    public void setSurplusNum(int surplusNum) {
        this.surplusNum = surplusNum;
    }

    public int getShowFlag() {
        return showFlag;
    }

    public void setShowFlag(int showFlag) {
        this.showFlag = showFlag;
    }
}
