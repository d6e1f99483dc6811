/*
 * The newest app version with its download address and upgrade type.
 */
package com.renverix.video.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries update details and can cross process or Activity boundaries as a Parcelable.
 * writeToParcel and the Parcel constructor move the same six fields in the same order, and CREATOR
 * lets Android rebuild the object from a Parcel.
 */
public class AppUpdateInfo implements Parcelable {
    private String apkUrl;
    private String apkMd5Code;
    private String upgradePoint;
    private int upgradeType;
    private String versionCode;
    private boolean dialogShowFlag;

    public AppUpdateInfo() {
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public String getApkMd5Code() {
        return apkMd5Code;
    }

    public String getUpgradePoint() {
        return upgradePoint;
    }

    public int getUpgradeType() {
        return upgradeType;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public boolean isDialogShowFlag() {
        return dialogShowFlag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order of string, string, string, int, string, byte must match the read order
        // in the Parcel constructor exactly, or the fields shift into the wrong slots.
        dest.writeString(this.apkUrl);
        dest.writeString(this.apkMd5Code);
        dest.writeString(this.upgradePoint);
        dest.writeInt(this.upgradeType);
        dest.writeString(this.versionCode);
        // Parcel here is written with writeByte, so the boolean is stored as 1 or 0.
        dest.writeByte(this.dialogShowFlag ? (byte) 1 : (byte) 0);
    }

    protected AppUpdateInfo(Parcel in) {
        this.apkUrl = in.readString();
        this.apkMd5Code = in.readString();
        this.upgradePoint = in.readString();
        this.upgradeType = in.readInt();
        this.versionCode = in.readString();
        // Any non-zero byte reads back as true, which pairs with the 1 written for true.
        this.dialogShowFlag = in.readByte() != 0;
    }

    /**
     * Android looks up this public static field by name to unparcel the class, so its name and
     * modifiers must stay as they are.
     */
    public static final Creator<AppUpdateInfo> CREATOR = new Creator<AppUpdateInfo>() {
        @Override
        public AppUpdateInfo createFromParcel(Parcel source) {
            return new AppUpdateInfo(source);
        }

        @Override
        public AppUpdateInfo[] newArray(int size) {
            return new AppUpdateInfo[size];
        }
    };
}
