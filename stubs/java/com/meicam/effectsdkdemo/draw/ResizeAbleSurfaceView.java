// Stand-in for the Meishe demo's com.meicam.effectsdkdemo.draw.ResizeAbleSurfaceView: a GLSurfaceView whose size can be set.
package com.meicam.effectsdkdemo.draw;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class ResizeAbleSurfaceView extends GLSurfaceView {
    private int width = -1;
    private int height = -1;

    public ResizeAbleSurfaceView(Context context) {
        super(context);
    }

    public ResizeAbleSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void resize(int width, int height) {
        this.width = width;
        this.height = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (width < 0 || height < 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            setMeasuredDimension(width, height);
        }
    }
}
