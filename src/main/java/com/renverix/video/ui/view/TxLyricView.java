/*
 * Shows a list of lyric lines and keeps them following a playback time pushed in through
 * setPlayerTime. In mode 0 every line is drawn and the current one uses the highlight paint; in
 * any other mode the current line fills with the highlight colour from left to right as the line's
 * time runs. onDraw finds the current line, draws, scrolls the view so the current line stays in
 * place, then schedules itself again every 10 ms. All sizes come from the static
 * AppConstants.lyricSale, which sale() and the karaoke width check both rewrite. Call setLrc
 * before init.
 */
package com.renverix.video.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.renverix.video.R;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.model.TxLyricBean;
import com.renverix.video.utils.AndroidUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 歌词控件
 */
public class TxLyricView extends View {
    private Context context;
    private Paint gPaint;
    /**
     * The times from getBegin and getEnd are compared directly with currentMillis, so they use the
     * same unit, seconds.
     */
    private List<TxLyricBean> list;
    private int width = 0;
    private int height = 0;
    /**
     * 歌词行高
     */
    private float lineHeight;
    private int currentPosition = 0;
    /**
     * The line where scrolling last settled; the scroll animation starts from this line.
     */
    private int lastPosition = 0;
    private int lrcColor;//歌词默认颜色
    private int highLineColor;//正在播放歌词颜色
    public float elevation;//上下的偏移量
    private Paint hPaint;
    /**
     * 0 gives the plain highlight; any other value gives the karaoke fill.
     */
    private int mode = 0;//模式
    public static final int KARAOKE = 1;//卡拉OK模式
    /**
     * 歌曲播放时间，秒
     */
    private float currentMillis;

    private int screenWidth;
    /**
     * Width in px of the widest line, measured during the last karaoke draw.
     */
    public int realWidth;

    public TxLyricView(Context context) {
        this(context, null);
    }

    public TxLyricView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TxLyricView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        screenWidth = AndroidUtil.getScreenWidth(context);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LrcView);
        // The LrcView attributes are read by index: 0 is the highlight colour, 1 the normal
        // colour, 2 the mode.
        highLineColor = ta.getColor(0, getResources().getColor(R.color.color_label_yellow_active));
        lrcColor = ta.getColor(1, getResources().getColor(R.color.white));
        mode = ta.getInt(2, mode);
        // Both values scale with the shared lyricSale; at density 3 and scale 1, lineHeight is 84
        // and elevation is 12.
        lineHeight =AppConstants.lyricSale*dip2px(28);
        elevation = AppConstants.lyricSale*dip2px(4);
        ta.recycle();
        gPaint = new Paint();
        gPaint.setAntiAlias(true);//抗锯齿
        gPaint.setColor(lrcColor);//设置画笔颜色
        gPaint.setTextSize(dip2px(18)*AppConstants.lyricSale);//字体大小
        gPaint.setTextAlign(Paint.Align.CENTER);//字体居中
        hPaint = new Paint();
        hPaint.setAntiAlias(true);
        hPaint.setColor(highLineColor);
        hPaint.setTextSize(dip2px(18)*AppConstants.lyricSale);
        hPaint.setTextAlign(Paint.Align.CENTER);

    }

    public void setHighLineColor(int highLineColor) {
        this.highLineColor = highLineColor;
        hPaint.setColor(highLineColor);
    }

    public void setLrcColor(int lrcColor) {
        this.lrcColor = lrcColor;
        gPaint.setColor(lrcColor);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * 实时更新歌曲播放时间，更新歌词位置
     *
     * @param time 歌词播放到的时间
     */
    public void setPlayerTime(float time) {
        this.currentMillis = time;
    }

    public void setLrc(ArrayList<TxLyricBean> list) {
        this.list = list;
    }

    public List<TxLyricBean> getLrc() {
        return list;
    }
    /**
     * Multiplies text sizes and spacing by sale, then works out lyricSale again from the new
     * elevation. For example, elevation 12 with sale 1.5 becomes 18, and 18/12 gives lyricSale
     * 1.5.
     */
    public void sale(float sale){
        gPaint.setTextSize(gPaint.getTextSize()*sale);
        hPaint.setTextSize(hPaint.getTextSize()*sale);
        lineHeight=lineHeight*sale;
        elevation=elevation*sale;
        AppConstants.lyricSale=elevation/dip2px(4);
        postInvalidateDelayed(10);
    }
    private int dip2px(float dpValue) {
        final float scale = (this.context == null ? Resources.getSystem() : this.context.getResources())
                .getDisplayMetrics().density;
        // Rounds to the nearest pixel: 28dp at density 3 gives 84.5, which becomes 84.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The measured size is taken on the first draw where the view has a nonzero size.
        if (width == 0 || height == 0) {
            width = getMeasuredWidth();
            height = getMeasuredHeight();
        }

        if (list == null || list.size() == 0) {
            return;
        }

        getCurrentPosition();
        drawLrc2(canvas, currentMillis);
        //平滑动画
        // 每个歌词所处的时间戳
        double current = list.get(currentPosition).getBegin();
        // 每个歌词的偏移量 = 每行高度 * 时间差值
        double dety;
        // Within 500 ms of the current line's start, the scroll slides from lastPosition to
        // currentPosition. For example, with lineHeight 84, last 2, current 3 and 250 ms elapsed:
        // 168 + 84 × 0.5 = 210.
        if (500.0 < (currentMillis - current)*1000) {
            dety = currentPosition * lineHeight;
        } else {
            dety = lastPosition * lineHeight + (currentPosition - lastPosition) * lineHeight * ((currentMillis - current)*1000/ 500.0);
        }
        // Scrolls only when there are more than 6 lines and at least 6 lines from the current one
        // to the end. With 10 lines, index 4 scrolls but index 5 does not.
        if (list.size() > 6 && (list.size() - currentPosition) >= 6) {
            setScrollY((int) (dety + 2 * elevation));
        }

        // lastPosition moves forward only once the scroll lands exactly on the target offset of
        // the current line.
        if (getScrollY() == (int) ((double) (currentPosition * lineHeight) + 2 * elevation)) {
            lastPosition = currentPosition;
        }

        // Schedules the next frame, so the view keeps redrawing at about 10 ms intervals while it
        // has lyrics.
        this.postInvalidateDelayed(10);
    }

    private void drawLrc2(Canvas canvas, float millis) {
        int lineWidth;
        int realWidth = 0;
        if (mode == 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i == currentPosition) {
                    canvas.drawText(list.get(i).getText(), width / 2, lineHeight * (i + 1), hPaint);
                } else {
                    canvas.drawText(list.get(i).getText(), width / 2, lineHeight * (i + 1), gPaint);
                }
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                // The karaoke baselines sit one elevation below the plain-mode baselines; the
                // highlight bitmap below is placed to match them.
                canvas.drawText(list.get(i).getText(), width / 2, lineHeight * (i + 1) + elevation, gPaint);
                lineWidth = (int) gPaint.measureText(list.get(i).getText());
                if (realWidth < lineWidth) {
                    realWidth = lineWidth;
                }
            }
            this.realWidth =realWidth;
            //最长一行超出屏幕宽度时按比例缩小
            if(screenWidth<realWidth){
                // realWidth divided by lyricSale is the widest line at scale 1. The new scale fits
                // that line into the screen width less 40dp. For example, 1080 px screen minus 120
                // px, with a 1200 px line at scale 1, gives 960/1200 = 0.8.
                AppConstants.lyricSale=(screenWidth-AndroidUtil.dip2px(context,40))/(realWidth/ AppConstants.lyricSale);
                lineHeight =AppConstants.lyricSale*dip2px(28);
                elevation = AppConstants.lyricSale*dip2px(4);
                gPaint.setTextSize(dip2px(18)*AppConstants.lyricSale);
                hPaint.setTextSize(dip2px(18)*AppConstants.lyricSale);
                postInvalidateDelayed(10);
            }
            String msg = list.get(currentPosition).getText();
            lineWidth = (int) gPaint.measureText(msg);
            int x = (width - lineWidth) / 2;
            TxLyricBean line = list.get(currentPosition);
            double start = line.getBegin();
            double end = line.getEnd();
            // How far through its [begin, end) interval the current line is. For example, 30% of a
            // 600 px line gives a 180 px fill.
            double percent = (millis - start) * 1.0f / (end - start);
            int widthLineColor = (int) (lineWidth * percent);
            if (widthLineColor > 0) {
                // The bitmap is only as wide as the part already sung. The text is drawn centred
                // at lineWidth/2, so only its left portion lands inside the bitmap. Placing the
                // bitmap's top at lineHeight × position + elevation puts its baseline on the line
                // drawn above.
                Bitmap bitmap = Bitmap.createBitmap(widthLineColor, (int) (lineHeight + elevation), Bitmap.Config.ARGB_8888);
                Canvas canvas1 = new Canvas(bitmap);
                canvas1.drawText(msg, lineWidth / 2, lineHeight, hPaint);
                canvas.drawBitmap(bitmap, x, lineHeight * (currentPosition) + elevation, null);
            }
        }


    }


    /**
     * 歌曲初始歌词赋初值
     */
    public void init() {
        currentPosition = 0;
        lastPosition = 0;
        list.size();
        // The height shows six lines plus two elevations when there are more than 6 lines, and
        // otherwise one more line than the count. For example, 3 lines at 84 px gives 336.
        getLayoutParams().height = (int) (list.size() > 6 ? lineHeight * 6 + elevation * 2 : lineHeight * (list.size() + 1));
        setLayoutParams(getLayoutParams());
        setScrollY(0);
        invalidate();
    }


    /**
     * 获取歌词播放的节点
     */
    private void getCurrentPosition() {
        try {
            //当前播放的时间小于歌词的第一句的时间，currentPosition=0
            if (currentMillis < list.get(0).getBegin()) {
                currentPosition = 0;
                return;
            }
            //当前播放时间大于歌词最后一句时间，
            if (currentMillis > list.get(list.size() - 1).getBegin()) {
                currentPosition = list.size() - 1;
                return;
            }
            // Picks the first line whose [begin, end) range holds the time. In a gap between
            // lines, no line matches and currentPosition keeps its previous value.
            for (int i = 0; i < list.size(); i++) {
                if (currentMillis >= list.get(i).getBegin() && currentMillis < list.get(i).getEnd()) {
                    currentPosition = i;
                    return;
                }
            }
        } catch (Exception e) {
            // Any exception leaves currentPosition unchanged and schedules another redraw.
            postInvalidateDelayed(10);
        }
    }
}
