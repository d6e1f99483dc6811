/*
 * A text sticker of a template: text, font, place and time.
 */
package com.renverix.video.model.task;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.io.Serializable;

/**
 * Values come in only through the Parcel constructor or from outside this class; there are getters
 * but no setters.
 */
public class TaskStickerTextBean implements Parcelable, Serializable {
    private int id;
    private String text;
    private String fontColor;
    private String fontFamily;
    private float fontSize;
    private float rotate;
    /**
     * Stored only; nothing here trims text to this length.
     */
    private int maxLength;
    /**
     * Position and size are BigDecimal and may be null; no scale, unit or range is set here.
     */
    private BigDecimal posX;
    private BigDecimal posY;
    private BigDecimal posW;
    private BigDecimal posH;
    /**
     * Start and end are independent; nothing checks that endTimeVal is at or after startTimeVal.
     */
    private BigDecimal startTimeVal;
    private BigDecimal endTimeVal;

    public TaskStickerTextBean() {
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getFontColor() {
        return fontColor;
    }

    public String getFontFamily() {
        return fontFamily;
    }

    public float getFontSize() {
        return fontSize;
    }

    public float getRotate() {
        return rotate;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public BigDecimal getPosX() {
        return posX;
    }

    public BigDecimal getPosY() {
        return posY;
    }

    public BigDecimal getPosW() {
        return posW;
    }

    public BigDecimal getPosH() {
        return posH;
    }

    public BigDecimal getStartTimeVal() {
        return startTimeVal;
    }

    public BigDecimal getEndTimeVal() {
        return endTimeVal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, text, fontColor, fontFamily, fontSize, rotate, maxLength, then the six
        // BigDecimals. The Parcel constructor reads these thirteen values in exactly this order,
        // so a new field must go in at the same place in both.
        dest.writeInt(this.id);
        dest.writeString(this.text);
        dest.writeString(this.fontColor);
        dest.writeString(this.fontFamily);
        dest.writeFloat(this.fontSize);
        dest.writeFloat(this.rotate);
        dest.writeInt(this.maxLength);
        // BigDecimal has no Parcel writer of its own, so it goes through Java serialization, which
        // keeps its scale; a null value round-trips as null.
        dest.writeSerializable(this.posX);
        dest.writeSerializable(this.posY);
        dest.writeSerializable(this.posW);
        dest.writeSerializable(this.posH);
        dest.writeSerializable(this.startTimeVal);
        dest.writeSerializable(this.endTimeVal);
    }

    protected TaskStickerTextBean(Parcel in) {
        this.id = in.readInt();
        this.text = in.readString();
        this.fontColor = in.readString();
        this.fontFamily = in.readString();
        this.fontSize = in.readFloat();
        this.rotate = in.readFloat();
        this.maxLength = in.readInt();
        // The cast relies on this slot having been written from a BigDecimal; a mismatched order
        // fails here with ClassCastException or reads wrong values.
        this.posX = (BigDecimal) in.readSerializable();
        this.posY = (BigDecimal) in.readSerializable();
        this.posW = (BigDecimal) in.readSerializable();
        this.posH = (BigDecimal) in.readSerializable();
        this.startTimeVal = (BigDecimal) in.readSerializable();
        this.endTimeVal = (BigDecimal) in.readSerializable();
    }

    /**
     * Rebuilds beans through the protected Parcel constructor.
     */
    public static final Creator<TaskStickerTextBean> CREATOR = new Creator<TaskStickerTextBean>() {
        @Override
        public TaskStickerTextBean createFromParcel(Parcel source) {
            return new TaskStickerTextBean(source);
        }

        @Override
        public TaskStickerTextBean[] newArray(int size) {
            return new TaskStickerTextBean[size];
        }
    };
}
