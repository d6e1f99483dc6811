/*
 * Adapter with empty touch-start and touch-stop callbacks, so subclasses only implement
 * onProgressChanged.
 */
package com.renverix.video.ui.task.transition;

import android.widget.SeekBar;

public abstract class OnSeekBarChangeListenerAbs implements SeekBar.OnSeekBarChangeListener {
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
