/*
 * Describes an image sticker and carries it as a Parcelable. It holds ids, an image URL, a code,
 * position and size, a direction, a rotation, and start and end times. Positions and times are
 * BigDecimal, so they go out through writeSerializable and come back through readSerializable with
 * a cast. The Parcel constructor and readFromParcel repeat the same twelve-step read sequence,
 * which must match writeToParcel exactly. Changing the order in one place but not the others
 * shifts every later value.
 */
package com.renverix.video.model.task;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.io.Serializable;

public class TaskStickerImgBean implements Parcelable, Serializable {
    private int id;
    private int stickerId;
    private String stickerUrl;
    private String code;
    /**
     * BigDecimal keeps decimal values exactly, so 0.1 stays 0.1 with scale 1, where a float would
     * hold only the nearest binary value.
     */
    private BigDecimal posX;
    private BigDecimal posY;
    private BigDecimal posW;
    private BigDecimal posH;
    private String direction;
    /**
     * rotate is an int, and the setter does not limit it to any range.
     */
    private int rotate;
    /**
     * Start and end times are independent; nothing here checks that endTimeVal is not before
     * startTimeVal.
     */
    private BigDecimal startTimeVal;
    private BigDecimal endTimeVal;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(stickerId);
        dest.writeString(stickerUrl);
        dest.writeString(code);
        //BigDecimal 以 Serializable 形式写入
        dest.writeSerializable(posX);
        dest.writeSerializable(posY);
        dest.writeSerializable(posW);
        dest.writeSerializable(posH);
        dest.writeString(direction);
        dest.writeInt(rotate);
        dest.writeSerializable(startTimeVal);
        dest.writeSerializable(endTimeVal);
    }

    /**
     * Fills this existing object instead of creating a new one, for example after the public
     * no-arg constructor; the Parcel must be positioned at the start of data written by
     * writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readInt();
        this.stickerId = source.readInt();
        this.stickerUrl = source.readString();
        this.code = source.readString();
        // A null written on the other side reads back as null and casts fine, but the cast throws
        // ClassCastException if the object at this position is not a BigDecimal, which happens
        // when the read order drifts from the write order.
        this.posX = (BigDecimal) source.readSerializable();
        this.posY = (BigDecimal) source.readSerializable();
        this.posW = (BigDecimal) source.readSerializable();
        this.posH = (BigDecimal) source.readSerializable();
        this.direction = source.readString();
        this.rotate = source.readInt();
        this.startTimeVal = (BigDecimal) source.readSerializable();
        this.endTimeVal = (BigDecimal) source.readSerializable();
    }
    /**
     * Leaves ints at 0 and every object field null, so the getters return null until setters or
     * readFromParcel run.
     */
    public TaskStickerImgBean(){

    }
    protected TaskStickerImgBean(Parcel in) {
        id = in.readInt();
        stickerId = in.readInt();
        stickerUrl = in.readString();
        code = in.readString();
        posX = (BigDecimal) in.readSerializable();
        posY = (BigDecimal) in.readSerializable();
        posW = (BigDecimal) in.readSerializable();
        posH = (BigDecimal) in.readSerializable();
        direction = in.readString();
        rotate = in.readInt();
        startTimeVal = (BigDecimal) in.readSerializable();
        endTimeVal = (BigDecimal) in.readSerializable();
    }

    /**
     * Android locates this field by the name CREATOR, and createFromParcel delegates to the
     * protected Parcel constructor.
     */
    public static final Creator<TaskStickerImgBean> CREATOR = new Creator<TaskStickerImgBean>() {
        @Override
        public TaskStickerImgBean createFromParcel(Parcel in) {
            return new TaskStickerImgBean(in);
        }

        @Override
        public TaskStickerImgBean[] newArray(int size) {
            return new TaskStickerImgBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStickerId() {
        return stickerId;
    }

    public void setStickerId(int stickerId) {
        this.stickerId = stickerId;
    }

    public String getStickerUrl() {
        return stickerUrl;
    }

    public void setStickerUrl(String stickerUrl) {
        this.stickerUrl = stickerUrl;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public BigDecimal getPosX() {
        return posX;
    }

    public void setPosX(BigDecimal posX) {
        this.posX = posX;
    }

    public BigDecimal getPosY() {
        return posY;
    }

    public void setPosY(BigDecimal posY) {
        this.posY = posY;
    }

    public BigDecimal getPosW() {
        return posW;
    }

    public void setPosW(BigDecimal posW) {
        this.posW = posW;
    }

    public BigDecimal getPosH() {
        return posH;
    }

    public void setPosH(BigDecimal posH) {
        this.posH = posH;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public int getRotate() {
        return rotate;
    }

    public void setRotate(int rotate) {
        this.rotate = rotate;
    }

    public BigDecimal getStartTimeVal() {
        return startTimeVal;
    }

    public void setStartTimeVal(BigDecimal startTimeVal) {
        this.startTimeVal = startTimeVal;
    }

    public BigDecimal getEndTimeVal() {
        return endTimeVal;
    }

    public void setEndTimeVal(BigDecimal endTimeVal) {
        this.endTimeVal = endTimeVal;
    }
    @Override
    public int describeContents() {
        return 0;
    }
}
