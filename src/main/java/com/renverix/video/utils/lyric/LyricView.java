/*
 * Keeps a list of subtitles and wraps each one's text into display lines that fit the content
 * width, using Paint.breakText. It measures its height as the number of lines times lineHeight
 * plus vertical padding and draws each line centred. Callers call setLrc and then init.
 * onSizeChanged runs init again whenever the width changes, so text wrapped before layout is
 * wrapped again to the real width.
 */
package com.renverix.video.utils.lyric;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.renverix.video.model.task.TaskDetailSubText;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a storyboard's subtitle lines one under another, centred and wrapped to the view width.
 */
public class LyricView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> lines = new ArrayList<>();
    /**
     * Only read by init; setLrc alone changes nothing on screen.
     */
    private ArrayList<TaskDetailSubText> lrcList = new ArrayList<>();
    private float lineHeight;

    public LyricView(Context context) {
        this(context, null);
    }

    public LyricView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
        // The gap between baselines: the font's spacing at 15sp, stretched by a factor of 1.3.
        lineHeight = paint.getFontSpacing() * 1.3f;
    }

    public void setLrc(ArrayList<TaskDetailSubText> list) {
        lrcList = list != null ? list : new ArrayList<>();
    }

    /** Rebuilds the wrapped lines from the subtitles and redraws. */
    public void init() {
        lines.clear();
        // Before the first layout the width is 0, so each subtitle becomes one unwrapped line
        // until onSizeChanged wraps it again.
        float maxWidth = getWidth() > 0 ? getWidth() - getPaddingLeft() - getPaddingRight() : Float.MAX_VALUE;
        for (TaskDetailSubText sub : lrcList) {
            String text = sub.getText();
            // Subtitles with null text add no lines; empty text adds none either, because the loop
            // below does not run.
            if (text == null) {
                continue;
            }
            int start = 0;
            while (start < text.length()) {
                int count = paint.breakText(text, start, text.length(), true, maxWidth, null);
                // breakText returns 0 when even one character is wider than maxWidth, for example
                // when padding leaves no room. Forcing 1 keeps start moving forward so the loop
                // always ends. For example, "abcdef" where four characters fit gives "abcd" and
                // then "ef".
                count = Math.max(1, count);
                lines.add(text.substring(start, start + count));
                start += count;
            }
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw && !lrcList.isEmpty()) {
            // Posted so the rewrap, and its requestLayout, runs after the current layout pass
            // instead of inside it.
            post(this::init);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // For example, 3 lines with a lineHeight of 60 and padding of 10 on top and bottom give
        // 200, which resolveSize then fits to the parent's spec.
        int height = (int) (lines.size() * lineHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = getWidth() / 2f;
        // ascent is negative, so this puts the first baseline far enough down that the tallest
        // glyphs start at the top padding.
        float y = getPaddingTop() - paint.ascent();
        for (String line : lines) {
            canvas.drawText(line, x, y, paint);
            y += lineHeight;
        }
    }
}
