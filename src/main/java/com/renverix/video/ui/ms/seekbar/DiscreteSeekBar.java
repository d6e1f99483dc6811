/*
 * Maps a value range [min, max] onto the platform SeekBar's zero-based progress by storing value
 * minus min. The listener installed in the constructor adds min back before forwarding to an
 * OnProgressChangeListener, so listeners receive values rather than raw progress. setMin and
 * setMax read the current value first, then resize the underlying range, then clamp the value back
 * in, so the thumb keeps its value where the new range allows.
 */
package com.renverix.video.ui.ms.seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A SeekBar whose range may start below zero, reporting values between min and max.
 */
public class DiscreteSeekBar extends SeekBar {
    private int min;
    private int max = 100;
    private OnProgressChangeListener listener;

    public DiscreteSeekBar(Context context) {
        this(context, null);
    }

    public DiscreteSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Installed on super, so raw progress is always converted. While no
        // OnProgressChangeListener is set, events are simply dropped.
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) {
                    // Example: with min -50, raw progress 30 is reported as value -20.
                    listener.onProgressChanged(DiscreteSeekBar.this, progress + min, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStartTrackingTouch(DiscreteSeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStopTrackingTouch(DiscreteSeekBar.this);
                }
            }
        });
    }

    @Override
    public synchronized void setMin(int min) {
        // The value is read before min changes so it survives the change. Example: value 10 with
        // min moving from 0 to -50 gives a raw max of 150 and raw progress 60.
        int value = getValue();
        this.min = min;
        super.setMax(max - min);
        setProgress(value);
    }

    @Override
    public synchronized void setMax(int max) {
        int value = getValue();
        this.max = max;
        super.setMax(max - min);
        setProgress(value);
    }

    /** Sets the value, between min and max. */
    @Override
    public synchronized void setProgress(int value) {
        // Clamps to [min, max] before shifting. Example: with min -50 and max 100,
        // setProgress(120) stores raw 150, which reads back as value 100.
        super.setProgress(Math.max(min, Math.min(max, value)) - min);
    }

    public int getValue() {
        return getProgress() + min;
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }

    public interface OnProgressChangeListener {
        void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser);

        void onStartTrackingTouch(DiscreteSeekBar seekBar);

        void onStopTrackingTouch(DiscreteSeekBar seekBar);
    }

    /**
     * Empty adapter, so a caller can override only the events it needs.
     */
    public static class OnSimpleProgressChangeListener implements OnProgressChangeListener {
        @Override
        public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
        }
    }
}
