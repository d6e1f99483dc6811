/*
 * Draws outlined text by pairing this view with a hidden second TextView that copies its text,
 * layout params, measured size and bounds, and is painted first, under the normal fill.
 * setStyleCfgBean must be called before init or setFont, because both read the style config to set
 * the font, stroke width and colour, bold, italic or underline, and text size. The text is copied
 * to the outline view during onMeasure, so the two views only match after a measure pass.
 */
package com.renverix.video.ui.view;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.renverix.video.model.task.StyleCfgBean;

import java.util.Arrays;

public class StrokeTextView extends AppCompatTextView {
    /**
     * Never added to a view hierarchy; only this view's overrides measure, lay out and draw it.
     */
    private TextView outlineTextView = null;
    private StyleCfgBean styleCfgBean;
    private Context context;

    public StrokeTextView(Context context) {
        super(context);
        this.outlineTextView = new TextView(context);
        this.context =context;
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.outlineTextView = new TextView(context, attrs);
        this.context =context;
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.outlineTextView = new TextView(context, attrs, defStyle);
        this.context =context;
    }

    public void setStyleCfgBean(StyleCfgBean styleCfgBean){
        this.styleCfgBean =styleCfgBean;
    }

    /**
     * Sets the fill colour on this view and the font on both views. The font must be a file name
     * at the root of the assets folder; any other name falls back to Typeface.DEFAULT.
     * Color.parseColor throws for a string it cannot parse.
     */
    public void init(String font,String textColor) {

        this.setTextColor(Color.parseColor(textColor));
        TextPaint tp1 = outlineTextView.getPaint();
        if (TextUtils.isEmpty(font)) {
            tp1.setTypeface(Typeface.DEFAULT);
            this.setTypeface(Typeface.DEFAULT);
        }else {
            try {
                AssetManager am = this.getResources().getAssets();
                // list("") returns only the names at the asset root, and contains() needs an exact
                // match that includes the extension.
                String[] fontList = am.list("");
                if (Arrays.asList(fontList).contains(font)) {
                    Typeface typeface = Typeface.createFromAsset(this.context.getAssets(), font);
                    tp1.setTypeface(typeface);
                    this.setTypeface(typeface);
                } else {
                    tp1.setTypeface(Typeface.DEFAULT);
                    this.setTypeface(Typeface.DEFAULT);
                }
            } catch (Exception e) {
                // If reading the assets fails, the trace is printed and both views keep their
                // previous typeface.
                e.printStackTrace();
            }
        }

        if (styleCfgBean != null) {
            if ("underline".equals(styleCfgBean.getFontStyle())) {
                // setFlags replaces the whole flag set, so anti-aliasing has to be switched back
                // on right after it.
                tp1.setFlags(8);
                tp1.setAntiAlias(true);
            }
            if ("bold".equals(styleCfgBean.getFontStyle())) {
                outlineTextView.setTypeface(getTypeface(), Typeface.BOLD);
            } else if ("italic".equals(styleCfgBean.getFontStyle())) {
                outlineTextView.setTypeface(getTypeface(), Typeface.ITALIC);
            }
            // Only a strokeFlag of 1 turns the outline paint into a stroke with its own colour.
            // Otherwise the outline view draws filled text under the fill.
            if (styleCfgBean.getStrokeFlag() == 1) {
                tp1.setStrokeWidth(styleCfgBean.getStrokeWidth());
                tp1.setStyle(Paint.Style.STROKE);
                outlineTextView.setTextColor(Color.parseColor(styleCfgBean.getStrokeColor()));
            }

            // The configured size is divided by three before it is used as sp; for example,
            // fontSize 48 becomes 16sp.
            outlineTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, styleCfgBean.getFontSize()/3f);
        }
        outlineTextView.setGravity(getGravity());


    }

    /**
     * Adds the extension to the font name: one specific name maps to an .otf asset and every other
     * name to .ttf. It then applies bold or italic and the text size to this view as well, since
     * init applied them only to the outline view.
     */
    public void setFont(String font,String textColor) {
        if("\u601d\u6e90\u9ed1\u4f53".equals(font)){
            init(font+".otf",textColor);
        }else{
            init(font+".ttf",textColor);
        }
        this.postInvalidate();
        if ("bold".equals(styleCfgBean.getFontStyle())) {
            this.setTypeface(getTypeface(), Typeface.BOLD);

        } else if ("italic".equals(styleCfgBean.getFontStyle())) {
            this.setTypeface(getTypeface(), Typeface.ITALIC);
        }

        this.setTextSize(TypedValue.COMPLEX_UNIT_SP, styleCfgBean.getFontSize()/3f);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        outlineTextView.setLayoutParams(params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        CharSequence outlineText = outlineTextView.getText();
        // Keeps the outline text equal to getText() and measures it with the same specs, so both
        // views wrap their lines the same way.
        if (outlineText == null || !outlineText.equals(getText())) {
            outlineTextView.setText(getText());
            postInvalidate();
        }
        outlineTextView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        outlineTextView.layout(left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The outline is drawn first so the fill covers the inner half of the stroke and only the
        // rim shows around each glyph. The underline flag is added to this view's paint on every
        // draw, before the fill is drawn.
        outlineTextView.draw(canvas);
        if ("underline".equals(styleCfgBean.getFontStyle())) {
            setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
        super.onDraw(canvas);
    }
}
