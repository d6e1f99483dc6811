/*
 * Holds the on-screen placement of a video piece and passes it between Android components as a
 * Parcelable. It keeps two groups of values side by side: four floats (posX, posY, posW, posH),
 * and a second group (width, height, default_width, default_height, x, y). No code converts
 * between the two groups. A shooting flag and three strings complete the data. The Parcel
 * constructor and writeToParcel must handle all fourteen values in exactly the same order, because
 * a Parcel carries no field names and any mismatch shifts every later read.
 */
package com.renverix.video.model.task;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

public class TaskDetailVideoPosition implements Parcelable, Serializable {
    //素材片段位置信息
    private float posX;
    private float posY;
    private float posW;
    private float posH;
    //模板片段位置信息
    private float width;
    private float height;
    private float default_width;
    private float default_height;
    private float x;
    private float y;
    private boolean firstVideoNeedShootFlag;//第一次播放是否需要拍摄

    private String code;
    private String aspectRatio;
    private String pix;

    /**
     * The only constructor reads from a Parcel, so instances are normally produced through
     * CREATOR; each read consumes the next value, so the sequence here mirrors writeToParcel field
     * for field.
     */
    protected TaskDetailVideoPosition(Parcel in) {
        posX = in.readFloat();
        posY = in.readFloat();
        posW = in.readFloat();
        posH = in.readFloat();
        width = in.readFloat();
        height = in.readFloat();
        default_width = in.readFloat();
        default_height = in.readFloat();
        x = in.readFloat();
        y = in.readFloat();
        // The boolean travels as one byte; any nonzero byte reads back as true, and writeToParcel
        // only ever writes 1 or 0.
        firstVideoNeedShootFlag = in.readByte() != 0;
        // readString returns null when null was written, so code, aspectRatio and pix may be null
        // after unparceling.
        code = in.readString();
        aspectRatio = in.readString();
        pix = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR when unparceling, so renaming it breaks
     * reading these objects back.
     */
    public static final Creator<TaskDetailVideoPosition> CREATOR = new Creator<TaskDetailVideoPosition>() {
        @Override
        public TaskDetailVideoPosition createFromParcel(Parcel in) {
            return new TaskDetailVideoPosition(in);
        }

        @Override
        public TaskDetailVideoPosition[] newArray(int size) {
            return new TaskDetailVideoPosition[size];
        }
    };

    public float getPosX() {
        return posX;
    }

    public void setPosX(float posX) {
        this.posX = posX;
    }

    public float getPosY() {
        return posY;
    }

    public void setPosY(float posY) {
        this.posY = posY;
    }

    public float getPosW() {
        return posW;
    }

    public void setPosW(float posW) {
        this.posW = posW;
    }

    public float getPosH() {
        return posH;
    }

    public void setPosH(float posH) {
        this.posH = posH;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public boolean isFirstVideoNeedShootFlag() {
        return firstVideoNeedShootFlag;
    }

    public void setFirstVideoNeedShootFlag(boolean firstVideoNeedShootFlag) {
        this.firstVideoNeedShootFlag = firstVideoNeedShootFlag;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(String aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public String getPix() {
        return pix;
    }

    public void setPix(String pix) {
        this.pix = pix;
    }

    public float getDefault_width() {
        return default_width;
    }

    public void setDefault_width(float default_width) {
        this.default_width = default_width;
    }

    public float getDefault_height() {
        return default_height;
    }

    public void setDefault_height(float default_height) {
        this.default_height = default_height;
    }

    /**
     * Returning 0 declares that the parcel contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags) {
        dest.writeFloat(posX);
        dest.writeFloat(posY);
        dest.writeFloat(posW);
        dest.writeFloat(posH);
        dest.writeFloat(width);
        dest.writeFloat(height);
        dest.writeFloat(default_width);
        dest.writeFloat(default_height);
        dest.writeFloat(x);
        dest.writeFloat(y);
        // Written as 1 or 0 because the constructor reads it back with readByte; changing either
        // side alone desynchronizes the three strings that follow.
        dest.writeByte((byte) (firstVideoNeedShootFlag ? 1 : 0));
        dest.writeString(code);
        dest.writeString(aspectRatio);
        dest.writeString(pix);
    }
}
