/*
 * The caption style: font, colours, stroke and height.
 */
package com.renverix.video.model.task;

import java.io.Serializable;

/**
 * Serializable, and every field is a String or a primitive, so a serialized copy carries the whole
 * style; fields start at null or zero until set.
 */
public class StyleCfgBean implements Serializable {
    /**
     * Colours are kept as plain strings, and no format is checked.
     */
    private String fontColor;
    private String fontFamily;
    private String fontStyle;
    private String strokeColor;
    /**
     * The three float sizes take any value, including zero, negatives or NaN; no setter checks a
     * range or names a unit.
     */
    private float fontSize;
    private float strokeWidth;
    private float topHeight;
    /**
     * An int rather than a boolean, so any number can be stored; nothing here limits it to
     * particular values.
     */
    private int strokeFlag;

    public StyleCfgBean() {
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public String getFontFamily() {
        return fontFamily;
    }

    public void setFontFamily(String fontFamily) {
        this.fontFamily = fontFamily;
    }

    public String getFontStyle() {
        return fontStyle;
    }

    public void setFontStyle(String fontStyle) {
        this.fontStyle = fontStyle;
    }

    public String getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(String strokeColor) {
        this.strokeColor = strokeColor;
    }

    public float getFontSize() {
        return fontSize;
    }

    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public float getTopHeight() {
        return topHeight;
    }

    public void setTopHeight(float topHeight) {
        this.topHeight = topHeight;
    }

    public int getStrokeFlag() {
        return strokeFlag;
    }

    public void setStrokeFlag(int strokeFlag) {
        this.strokeFlag = strokeFlag;
    }
}
