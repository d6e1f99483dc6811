/*
 * Places one sticker on a section and carries it across an Android Parcel. It holds ids tying it
 * to a section and a material, an address string and a code, a position and size as BigDecimal, an
 * order number, a direction string and a rotation. writeToParcel sets the order that both the
 * protected constructor behind CREATOR and readFromParcel read back field by field, so all three
 * must change together. NeedShootSectionBean uses CREATOR to rebuild its sticker list.
 */
package com.renverix.video.model.imgtext;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class StickerBean implements Parcelable {

    private int id;
    private int sectionId;
    private int materialId;
    private String urlPath;
    private String code;
    /**
     * Position and size are BigDecimal rather than float or double, so decimal values are held
     * exactly. They are null until set, and no setter checks their range or that width and height
     * are positive.
     */
    private BigDecimal posX;
    private BigDecimal posY;
    private BigDecimal posW;
    private BigDecimal posH;
    /**
     * Reads 0 when unset. Nothing in this class sorts stickers by it.
     */
    private int seq;
    private String direction;
    /**
     * An int with no unit or range fixed here. It reads 0 when unset.
     */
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

    public int getMaterialId() {
        return materialId;
    }

    public void setMaterialId(int materialId) {
        this.materialId = materialId;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.sectionId);
        dest.writeInt(this.materialId);
        dest.writeString(this.urlPath);
        dest.writeString(this.code);
        // Parcel has no BigDecimal writer, so each value goes through Java serialization. That
        // stores class data along with the number and costs more than a primitive write. A null
        // field reads back as null.
        dest.writeSerializable(this.posX);
        dest.writeSerializable(this.posY);
        dest.writeSerializable(this.posW);
        dest.writeSerializable(this.posH);
        dest.writeInt(this.seq);
        dest.writeString(this.direction);
        dest.writeInt(this.rotate);
    }

    /**
     * Overwrites every field of an existing instance in the written order. It mirrors the
     * protected constructor, so the two must be kept identical.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readInt();
        this.sectionId = source.readInt();
        this.materialId = source.readInt();
        this.urlPath = source.readString();
        this.code = source.readString();
        // The cast depends on the stream being at the same position the writer reached. If an
        // earlier field is read out of order, the object found here need not be a BigDecimal and
        // the cast throws ClassCastException.
        this.posX = (BigDecimal) source.readSerializable();
        this.posY = (BigDecimal) source.readSerializable();
        this.posW = (BigDecimal) source.readSerializable();
        this.posH = (BigDecimal) source.readSerializable();
        this.seq = source.readInt();
        this.direction = source.readString();
        this.rotate = source.readInt();
    }

    public StickerBean() {
    }

    protected StickerBean(Parcel in) {
        this.id = in.readInt();
        this.sectionId = in.readInt();
        this.materialId = in.readInt();
        this.urlPath = in.readString();
        this.code = in.readString();
        this.posX = (BigDecimal) in.readSerializable();
        this.posY = (BigDecimal) in.readSerializable();
        this.posW = (BigDecimal) in.readSerializable();
        this.posH = (BigDecimal) in.readSerializable();
        this.seq = in.readInt();
        this.direction = in.readString();
        this.rotate = in.readInt();
    }

    public static final Parcelable.Creator<StickerBean> CREATOR = new Parcelable.Creator<StickerBean>() {
        @Override
        public StickerBean createFromParcel(Parcel source) {
            return new StickerBean(source);
        }

        @Override
        public StickerBean[] newArray(int size) {
            return new StickerBean[size];
        }
    };
}
