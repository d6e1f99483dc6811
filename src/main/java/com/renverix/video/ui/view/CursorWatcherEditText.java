/*
 * EditText that reports every selection or cursor change to one listener, passing the start and
 * end offsets. These are equal when there is only a cursor.
 */
package com.renverix.video.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class CursorWatcherEditText extends AppCompatEditText {
    private OnCursorPositionChangedListener listener;

    public CursorWatcherEditText(Context context) {
        super(context);
    }

    public CursorWatcherEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CursorWatcherEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnCursorPositionChangedListener(OnCursorPositionChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Until a listener is set, selection changes only reach the superclass.
        if (listener != null) {
            listener.onCursorPositionChanged(selStart, selEnd);
        }
    }

    public interface OnCursorPositionChangedListener {
        void onCursorPositionChanged(int selStart, int selEnd);
    }
}
