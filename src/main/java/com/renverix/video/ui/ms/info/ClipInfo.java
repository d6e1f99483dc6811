/*
 * Describes one clip to be placed in an edit: the source file path, playback speed, trim range,
 * rotation, image display mode and a photo-move flag. A new instance starts at speed 1.0, rotation
 * 0 and trim points of -1, and cloneClipInfo copies every field into a fresh instance. It
 * implements Parcelable so it can be passed between Android components; writeToParcel and the
 * Parcel constructor handle the same seven values in the same order.
 */
package com.renverix.video.ui.ms.info;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Describe: 剪辑信息实体类
 */
public class ClipInfo implements Parcelable {
    /**
     * These are speed multipliers. SPEED_MID equals the constructor's default of 1.0f, so a clip
     * set to it behaves the same as one whose speed was never set.
     */
    public static final float SPEED_FAST = 1.5f;
    public static final float SPEED_MID = 1.0f;
    public static final float SPEED_SLOW = 0.5f;
    public static final float SPEED_VERY_FAST = 2.0f;
    public static final float SPEED_VERY_SLOW = 0.3f;
    private String m_filePath;
    private float m_speed;
    private long m_trimIn;
    private long m_trimOut;
    /*  旋转角度,默认是0度 */
    private int m_rotation = 0;
    private int m_imgDispalyMode = 2001;
    private boolean isOpenPhotoMove = true;


    public ClipInfo() {
        m_filePath = null;
        m_speed = 1.0f;        // Normal speed.
        // Until changeTrimIn and changeTrimOut are called, both trim points read as -1 rather than
        // 0.
        m_trimIn = -1;
        m_trimOut = -1;
        m_rotation = 0;
    }


    public ClipInfo cloneClipInfo() {
        ClipInfo clipInfo = new ClipInfo();
        clipInfo.setFilePath(getFilePath());
        clipInfo.setSpeed(getSpeed());
        clipInfo.changeTrimIn(getTrimIn());
        clipInfo.changeTrimOut(getTrimOut());
        clipInfo.setImgDispalyMode(m_imgDispalyMode);
        clipInfo.setOpenPhotoMove(isOpenPhotoMove);
        clipInfo.setRotation(getRotation());
        return clipInfo;
    }

    public void setFilePath(String filePath) {
        m_filePath = filePath;
    }

    public String getFilePath() {
        return m_filePath;
    }

    public void setSpeed(float speed) {
        m_speed = speed;
    }

    public float getSpeed() {
        return m_speed;
    }

    public void changeTrimIn(long data) {
        m_trimIn = data;
    }

    public long getTrimIn() {
        return m_trimIn;
    }

    public void changeTrimOut(long data) {
        m_trimOut = data;
    }

    public long getTrimOut() {
        return m_trimOut;
    }

    public int getImgDispalyMode() {
        return m_imgDispalyMode;
    }

    public void setImgDispalyMode(int mImgDispalyMode) {
        this.m_imgDispalyMode = mImgDispalyMode;
    }

    public boolean isOpenPhotoMove() {
        return isOpenPhotoMove;
    }

    public void setOpenPhotoMove(boolean openPhotoMove) {
        isOpenPhotoMove = openPhotoMove;
    }

    public int getRotation() {
        return m_rotation;
    }

    public void setRotation(int m_rotation) {
        this.m_rotation = m_rotation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.m_filePath);
        dest.writeFloat(this.m_speed);
        dest.writeLong(this.m_trimIn);
        dest.writeLong(this.m_trimOut);
        dest.writeInt(this.m_rotation);
        dest.writeInt(this.m_imgDispalyMode);
        // The boolean is packed as one byte, 1 or 0, and the reader treats any nonzero byte as
        // true.
        dest.writeByte(this.isOpenPhotoMove ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Adding or moving a field in one
     * method without the other shifts every later read and corrupts the values.
     */
    protected ClipInfo(Parcel in) {
        this.m_filePath = in.readString();
        this.m_speed = in.readFloat();
        this.m_trimIn = in.readLong();
        this.m_trimOut = in.readLong();
        this.m_rotation = in.readInt();
        this.m_imgDispalyMode = in.readInt();
        this.isOpenPhotoMove = in.readByte() != 0;
    }

    public static final Creator<ClipInfo> CREATOR = new Creator<ClipInfo>() {
        @Override
        public ClipInfo createFromParcel(Parcel source) {
            return new ClipInfo(source);
        }

        @Override
        public ClipInfo[] newArray(int size) {
            return new ClipInfo[size];
        }
    };
}
