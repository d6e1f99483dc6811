/*
 * Draws a circular recording-progress ring. onMeasure derives the ring radius from the measured
 * width. setProgress turns milliseconds into seconds and invalidates the view, and onDraw then
 * strokes an arc whose sweep is the share of the minimum duration reached so far. Set the
 * durations before progress arrives, because the arc divides by minTime. release drops pending
 * handler callbacks, and clear wipes the canvas kept from the last onDraw, so it needs at least
 * one draw pass first.
 */
package com.renverix.video.ui.camera.audio;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.renverix.video.R;
import com.renverix.video.ui.ms.listener.IRecordProgressView;

public class AudioRecordProgressView extends View implements IRecordProgressView {

    private final String TAG = "AudioRecordProgressView";

    /**
     * Measured size in pixels, refreshed on every onMeasure; the ring is centred on half of each.
     */
    private int mWidth, mHeight;
    /**
     * Canvas kept from the most recent onDraw so that clear can draw on it outside a draw pass.
     */
    private Canvas mCanvas;
    private int mProgressCircleId;
    private Paint mProgressCirclePaint;
    /**
     * Outer ring radius: half the measured width, so a non-square view keeps the ring sized by
     * width alone.
     */
    private float mBigRadius;
    /**
     * Stroke width of the ring in pixels, fixed at 5 by every constructor before init runs.
     */
    private float mProgressW;
    private boolean isRecording = false;
    private boolean isCursorShow = false;
    private Handler mHandler;

    private float mCurrentProgress = 0;
    private int mMaxDuration;
    private int mMinDuration;
    private float sweepAngle;
    private float mSmallRadius;
    /**
     * Float copies of the durations used in the sweep arithmetic; minTime stays 0 until
     * setMinDuration is called.
     */
    private float minTime;
    private float maxTime;

    public AudioRecordProgressView(Context context) {
        super(context);
        mProgressW = 5;
        init();
    }

    public AudioRecordProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mProgressW = 5;
        init();
    }

    public AudioRecordProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mProgressW = 5;
        init();
    }

    private void init() {
        mProgressCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (mProgressCircleId != 0) {
            mProgressCirclePaint.setColor(getResources().getColor(mProgressCircleId));
        } else {
            mProgressCirclePaint.setColor(getResources().getColor(R.color.record_circle_progress_bg));
        }
        mHandler = new Handler();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
        // mWidth / 2 is integer division, so a width of 201 gives a radius of 100.
        mBigRadius = mWidth / 2;
        mSmallRadius = mBigRadius * 0.75f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mCanvas = canvas;
        drawProgressBackground(canvas);
        drawProgress(mCanvas);
    }

    @Override
    public void setMaxDuration(int maxDuration) {
        this.mMaxDuration = maxDuration;
        maxTime = maxDuration;
    }

    @Override
    public void setMinDuration(int minDuration) {
        this.mMinDuration = minDuration;
        minTime = minDuration;
    }

    @Override
    public void setProgress(int progress) {
        // Milliseconds become seconds, so the progress shares its unit with the min and max
        // durations.
        mCurrentProgress = progress / 1000f;
        invalidate();
    }

    @Override
    public void setDeleteColor(int color) {

    }

    @Override
    public void setNormalColor(int color) {

    }

    @Override
    public void setSpaceColor(int color) {

    }

    @Override
    public void deleteLast() {

    }

    @Override
    public void selectLast() {

    }

    public void release() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    private void drawProgress(Canvas canvas) {
        mCanvas = canvas;
        mProgressCirclePaint.setStrokeWidth(mProgressW);
        mProgressCirclePaint.setStyle(Paint.Style.STROKE);
        // Insets the arc bounds by half the stroke so the stroke stays inside the view; width 200
        // and stroke 5 give bounds from 2.5 to 197.5.
        RectF rectF = new RectF(mWidth / 2 - (mBigRadius - mProgressW / 2), mHeight / 2 - (mBigRadius - mProgressW / 2),
                mWidth / 2 + (mBigRadius - mProgressW / 2), mHeight / 2 + (mBigRadius - mProgressW / 2));
        // With minTime 15 and progress 7500 ms, 7.5 / 15 * 360 gives a 180 degree sweep. Before
        // minTime is set, this float division yields Infinity or NaN.
        sweepAngle = mCurrentProgress / minTime * 360;
        // A start angle of -180 begins the arc at the left of the circle, and positive sweeps run
        // clockwise.
        mCanvas.drawArc(rectF, -180, sweepAngle, false, mProgressCirclePaint);
    }

    private Runnable cursorRunnable = new Runnable() {
        @Override
        public void run() {
            // Toggles the cursor flag every 500 ms by re-posting itself on mHandler, each time
            // forcing a redraw.
            isCursorShow = !isCursorShow;
            mHandler.postDelayed(cursorRunnable, 500);
            invalidate();
        }
    };

    private void drawProgressBackground(Canvas canvas) {
        RectF rectF = new RectF(mWidth / 2 - (mBigRadius - mProgressW / 2), mHeight / 2 - (mBigRadius - mProgressW / 2),
                mWidth / 2 + (mBigRadius - mProgressW / 2), mHeight / 2 + (mBigRadius - mProgressW / 2));
    }

    @Override
    public void clear() {
        // Clears the stored canvas with PorterDuff CLEAR, resets the progress, then calls
        // invalidate so the next onDraw repaints from zero progress.
        mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        Paint mPaint = new Paint();
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        mCanvas.drawPaint(mPaint);
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        mCurrentProgress = 0;
        invalidate();
    }
}
