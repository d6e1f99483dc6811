// Stand-in for the Meishe SDK's com.meicam.sdk.NvsTimelineCaption: text, times, size, colours and place are burnt into a compile in the font file set (the app's 默认.ttf where none was set).
package com.meicam.sdk;

import android.graphics.PointF;
import android.graphics.RectF;

public class NvsTimelineCaption {
    final String text;
    long inPoint;
    long outPoint;
    float fontSize = 40f;
    private float letterSpacing = 100f;
    final PointF translation = new PointF();
    NvsColor textColor = new NvsColor(1, 1, 1, 1);
    NvsColor outlineColor = new NvsColor(0, 0, 0, 1);
    float outlineWidth;
    boolean drawOutline;
    String fontPath = "assets:/默认.ttf";

    NvsTimelineCaption(String text, long inPoint, long outPoint) {
        this.text = text;
        this.inPoint = inPoint;
        this.outPoint = outPoint;
    }

    public void setTextColor(NvsColor color) {
        textColor = color;
    }

    public void setOutlineColor(NvsColor color) {
        outlineColor = color;
    }

    public void setOutlineWidth(float width) {
        outlineWidth = width;
    }

    public void setDrawOutline(boolean draw) {
        drawOutline = draw;
    }

    public void setFontByFilePath(String path) {
        fontPath = path;
    }

    /**
     * Ignored in this stub, as are the italic, underline, line spacing, alignment, anchor,
     * rotation and scale setters below; the Meishe SDK applies them to the drawn caption.
     */
    public void setBold(boolean bold) {
    }

    public void setItalic(boolean italic) {
    }

    public void setUnderline(boolean underline) {
    }

    public void setFontSize(float size) {
        fontSize = size;
    }

    public void setLineSpacing(float spacing) {
    }

    public void setTextAlignment(int alignment) {
    }

    public float getLetterSpacing() {
        return letterSpacing;
    }

    public void setLetterSpacing(float spacing) {
        letterSpacing = spacing;
    }

    public long changeInPoint(long point) {
        inPoint = point;
        return inPoint;
    }

    public long changeOutPoint(long point) {
        outPoint = point;
        return outPoint;
    }

    public void setAnchorPoint(PointF p) {
    }

    public void setCaptionTranslation(PointF p) {
        translation.set(p.x, p.y);
    }

    public void setRotationZ(float r) {
    }

    public void setScaleX(float s) {
    }

    public void setScaleY(float s) {
    }

    /** A box of the text's length at the set font size, centred on the translation. */
    public RectF getTextBoundingRect() {
        // The width is estimated at 0.6 of the font size per character, so 5 characters at size 40
        // give a box 120 wide and 40 high; the Meishe SDK measures the laid-out text instead.
        float w = fontSize * 0.6f * (text == null ? 0 : text.length());
        float h = fontSize;
        return new RectF(translation.x - w / 2, translation.y + h / 2, translation.x + w / 2, translation.y - h / 2);
    }
}
