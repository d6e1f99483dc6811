/*
 * Holds the settings of one caption as plain mutable state: text, size, colour, style, position
 * offset, anchor, X and Y scale, rotation, and the in and out points that bound it in time. Values
 * go in and out only through the paired getters and setters, which do no checks, so any float,
 * long or null is stored as given. cloneCaptionInfo builds a second instance with every field
 * copied, which callers can then adjust separately.
 */
package com.renverix.video.ui.ms.info;

import android.graphics.PointF;

import com.meicam.sdk.NvsColor;

public class CaptionInfo {
    private float captionSize;
    private String captionText;
    private PointF captionTranslation;
    /**
     * In and out points are stored as given; nothing here checks that the in point comes before
     * the out point.
     */
    private long captionInPoint;
    private long captionOutPoint;
    private NvsColor captionColor;
    private String captionSytle;
    //表示字幕的宽度缩放
    private float captionScaleX;
    //表示字幕的长度缩放
    private float captionScaleY;
    //缩放的标准点
    private PointF captionAnchor;
    //字幕旋转角度
    private float captionRotation;

    /**
     * Copies all eleven fields through the getters and setters. Primitives and strings become
     * independent, but the two PointF values and the NvsColor are the same object references.
     * Changing the copy's translation point in place therefore also moves the original's; assign a
     * new PointF to keep them apart.
     */
    public CaptionInfo cloneCaptionInfo() {
        CaptionInfo captionInfo = new CaptionInfo();
        captionInfo.setCaptionSize(getCaptionSize());
        captionInfo.setCaptionScaleX(getCaptionScaleX());
        captionInfo.setCaptionSytle(getCaptionSytle());
        captionInfo.setCaptionTranslation(getCaptionTranslation());
        captionInfo.setCaptionAnchor(getCaptionAnchor());
        captionInfo.setCaptionColor(getCaptionColor());
        captionInfo.setCaptionInPoint(getCaptionInPoint());
        captionInfo.setCaptionOutPoint(getCaptionOutPoint());
        captionInfo.setCaptionRotation(getCaptionRotation());
        captionInfo.setCaptionText(getCaptionText());
        captionInfo.setCaptionScaleY(getCaptionScaleY());
        return captionInfo;
    }

    public float getCaptionSize() {
        return captionSize;
    }

    public void setCaptionSize(float captionSize) {
        this.captionSize = captionSize;
    }

    public PointF getCaptionTranslation() {
        return captionTranslation;
    }

    public void setCaptionTranslation(PointF captionTranslation) {
        this.captionTranslation = captionTranslation;
    }

    public String getCaptionText() {
        return captionText;
    }

    public void setCaptionText(String captionText) {
        this.captionText = captionText;
    }

    public long getCaptionInPoint() {
        return captionInPoint;
    }

    public void setCaptionInPoint(long captionInPoint) {
        this.captionInPoint = captionInPoint;
    }

    public long getCaptionOutPoint() {
        return captionOutPoint;
    }

    public void setCaptionOutPoint(long captionOutPoint) {
        this.captionOutPoint = captionOutPoint;
    }

    public NvsColor getCaptionColor() {
        return captionColor;
    }

    public void setCaptionColor(NvsColor captionColor) {
        this.captionColor = captionColor;
    }

    public String getCaptionSytle() {
        return captionSytle;
    }

    public void setCaptionSytle(String captionSytle) {
        this.captionSytle = captionSytle;
    }

    public float getCaptionScaleX() {
        return captionScaleX;
    }

    public void setCaptionScaleX(float captionScaleX) {
        this.captionScaleX = captionScaleX;
    }

    public float getCaptionScaleY() {
        return captionScaleY;
    }

    public void setCaptionScaleY(float captionScaleY) {
        this.captionScaleY = captionScaleY;
    }

    public PointF getCaptionAnchor() {
        return captionAnchor;
    }

    public void setCaptionAnchor(PointF captionAnchor) {
        this.captionAnchor = captionAnchor;
    }

    public float getCaptionRotation() {
        return captionRotation;
    }

    public void setCaptionRotation(float captionRotation) {
        this.captionRotation = captionRotation;
    }
}
