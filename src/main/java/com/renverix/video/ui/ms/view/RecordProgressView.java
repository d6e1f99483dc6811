/*
 * Adds no behaviour of its own. It extends AudioRecordProgressView and passes each of its three
 * constructor forms straight to the matching parent constructor, so layouts can use it under this
 * name.
 */
package com.renverix.video.ui.ms.view;

import android.content.Context;
import android.util.AttributeSet;

import com.renverix.video.ui.camera.audio.AudioRecordProgressView;

/**
 * The camera screen's recording progress bar; it is the audio screen's AudioRecordProgressView.
 */
public class RecordProgressView extends AudioRecordProgressView {

    public RecordProgressView(Context context) {
        super(context);
    }

    public RecordProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
