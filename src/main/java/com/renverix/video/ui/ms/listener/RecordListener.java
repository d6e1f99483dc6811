/*
 * Recording lifecycle callbacks: start, reset, error, and completion with the file path, isFace
 * flag and speed.
 */
package com.renverix.video.ui.ms.listener;

public interface RecordListener {
    void startRecording();

    void resetRecording();

    void recordingError();

    void onRecordCompleted(String path, boolean isFace, float speed);
}
