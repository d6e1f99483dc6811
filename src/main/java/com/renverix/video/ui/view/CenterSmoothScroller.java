/*
 * Smooth-scrolls a RecyclerView item until its midpoint meets the list's midpoint, ignoring the
 * snap preference, at a fixed pace.
 */
package com.renverix.video.ui.view;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Smooth scroller that brings the target item to the middle of the list.
 */
public class CenterSmoothScroller extends LinearSmoothScroller {

    public CenterSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // For a box from 0 to 1000 and a view from 1200 to 1400, this gives 500 − 1300 = −800
        // pixels.
        return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // This is 100 ms per inch; at 480 dpi it comes to about 0.21 ms per pixel.
        return 100f / displayMetrics.densityDpi;
    }
}
