/*
 * Inflates the record_small_video_layout resource into this RelativeLayout from whichever
 * constructor runs, so its children exist as soon as the view is built; it keeps no other state or
 * behaviour.
 */
package com.renverix.video.ui.ms.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.renverix.video.R;

public class RecordSmallVideoLayout extends RelativeLayout {
    private static final String TAG = "RecordGifLayout";
    private Activity mActivity;

    public RecordSmallVideoLayout(Context context) {
        super(context);
        initViews();
    }

    public RecordSmallVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }


    public RecordSmallVideoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    private void initViews() {
        // The cast needs the view to be built with an Activity context; any other Context throws
        // ClassCastException here, during construction.
        mActivity = (Activity) getContext();
        inflate(mActivity, R.layout.record_small_video_layout, this);
    }


}
