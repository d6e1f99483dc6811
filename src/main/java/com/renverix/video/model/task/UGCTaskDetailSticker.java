/*
 * Holds one sticker placement within a section: integer ids, start and end time and frame markers,
 * BigDecimal position, size and time values, an ordering number, timestamp strings, a URL path,
 * code, direction and rotation. Instances move between Android components through Parcel.
 * writeToParcel flattens every field in one fixed order, and both the Parcel constructor (used by
 * CREATOR) and readFromParcel read them back in that same order. Parcel stores values by position
 * with no names. Adding, removing or reordering a field must therefore change all three sequences
 * together, or every later value lands in the wrong field.
 */
package com.renverix.video.model.task;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.io.Serializable;

public class UGCTaskDetailSticker implements Parcelable, Serializable {

    /**
     * The setters below do no checks, so nothing keeps a start value at or below its end value,
     * and any BigDecimal or String field may be null.
     */
    private int id;
    private int sectionId;
    private int stickerId;
    private int startTime;
    private int startFrame;
    private int endTime;
    private int endFrame;
    /**
     * BigDecimal keeps decimal digits exactly as set. In the parcel these six values travel as
     * Serializable objects; they are the only values here that are neither primitives nor Strings.
     */
    private BigDecimal posX;
    private BigDecimal posY;
    private BigDecimal startTimeVal;
    private BigDecimal endTimeVal;
    private BigDecimal posW;
    private BigDecimal posH;
    private int seq;
    private String createTime;
    private String updateTime;
    private String urlPath;
    private String code;
    private String direction;
    private int rotate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSectionId() {
        return sectionId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public int getStickerId() {
        return stickerId;
    }

    public void setStickerId(int stickerId) {
        this.stickerId = stickerId;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getStartFrame() {
        return startFrame;
    }

    public void setStartFrame(int startFrame) {
        this.startFrame = startFrame;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getEndFrame() {
        return endFrame;
    }

    public void setEndFrame(int endFrame) {
        this.endFrame = endFrame;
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

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUrlPath() {
        return urlPath;
    }

    public void setUrlPath(String urlPath) {
        this.urlPath = urlPath;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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

    /**
     * Parcelable requires this static creator. createFromParcel delegates to the protected
     * constructor, and newArray returns an array of the requested size filled with nulls.
     */
    public static final Parcelable.Creator<UGCTaskDetailSticker> CREATOR = new Parcelable.Creator<UGCTaskDetailSticker>() {
        @Override
        public UGCTaskDetailSticker createFromParcel(Parcel source) {
            return new UGCTaskDetailSticker(source);
        }

        @Override
        public UGCTaskDetailSticker[] newArray(int size) {
            return new UGCTaskDetailSticker[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format: seven ints for the ids and the time and frame
        // markers, then the six BigDecimals, then seq, five strings, and rotate last.
        dest.writeInt(this.id);
        dest.writeInt(this.sectionId);
        dest.writeInt(this.stickerId);
        dest.writeInt(this.startTime);
        dest.writeInt(this.startFrame);
        dest.writeInt(this.endTime);
        dest.writeInt(this.endFrame);
        // writeSerializable accepts null and readSerializable then returns null, so an unset
        // BigDecimal comes back as null. The order here is posX, posY, startTimeVal, endTimeVal,
        // posW, posH, which differs from the field declaration order, and both readers must follow
        // it.
        dest.writeSerializable(this.posX);
        dest.writeSerializable(this.posY);
        dest.writeSerializable(this.startTimeVal);
        dest.writeSerializable(this.endTimeVal);
        dest.writeSerializable(this.posW);
        dest.writeSerializable(this.posH);
        dest.writeInt(this.seq);
        dest.writeString(this.createTime);
        dest.writeString(this.updateTime);
        dest.writeString(this.urlPath);
        dest.writeString(this.code);
        dest.writeString(this.direction);
        dest.writeInt(this.rotate);
    }

    /**
     * Refills an existing instance from a parcel positioned at the start of data written by
     * writeToParcel, overwriting every field. It mirrors the Parcel constructor line for line, so
     * edit both together with writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readInt();
        this.sectionId = source.readInt();
        this.stickerId = source.readInt();
        this.startTime = source.readInt();
        this.startFrame = source.readInt();
        this.endTime = source.readInt();
        this.endFrame = source.readInt();
        // The cast throws ClassCastException if the parcel holds a different Serializable at this
        // position, which is what happens when the read and write orders drift apart.
        this.posX = (BigDecimal) source.readSerializable();
        this.posY = (BigDecimal) source.readSerializable();
        this.startTimeVal = (BigDecimal) source.readSerializable();
        this.endTimeVal = (BigDecimal) source.readSerializable();
        this.posW = (BigDecimal) source.readSerializable();
        this.posH = (BigDecimal) source.readSerializable();
        this.seq = source.readInt();
        this.createTime = source.readString();
        this.updateTime = source.readString();
        this.urlPath = source.readString();
        this.code = source.readString();
        this.direction = source.readString();
        this.rotate = source.readInt();
    }

    /**
     * Leaves every int at 0 and every object field null until the setters fill them.
     */
    public UGCTaskDetailSticker() {
    }

    /**
     * Called by CREATOR and reads in exactly the writeToParcel order. For example, the first int
     * becomes id, the seventh int becomes endFrame, and the next six Serializable reads fill posX
     * through posH.
     */
    protected UGCTaskDetailSticker(Parcel in) {
        this.id = in.readInt();
        this.sectionId = in.readInt();
        this.stickerId = in.readInt();
        this.startTime = in.readInt();
        this.startFrame = in.readInt();
        this.endTime = in.readInt();
        this.endFrame = in.readInt();
        this.posX = (BigDecimal) in.readSerializable();
        this.posY = (BigDecimal) in.readSerializable();
        this.startTimeVal = (BigDecimal) in.readSerializable();
        this.endTimeVal = (BigDecimal) in.readSerializable();
        this.posW = (BigDecimal) in.readSerializable();
        this.posH = (BigDecimal) in.readSerializable();
        this.seq = in.readInt();
        this.createTime = in.readString();
        this.updateTime = in.readString();
        this.urlPath = in.readString();
        this.code = in.readString();
        this.direction = in.readString();
        this.rotate = in.readInt();
    }
}
