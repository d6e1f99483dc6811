/*
 * Callbacks for compiling an NvsTimeline to a file: progress, finish, failure, completion with a
 * cancel flag, cancellation, and a further completion report carrying encoder, error type, text
 * and flags.
 */
package com.renverix.video.ui.ms.listener;

import com.meicam.sdk.NvsTimeline;

public interface OnCompileVideoListener {
    void compileProgress(NvsTimeline timeline, int progress);

    void compileFinished(NvsTimeline timeline);

    void compileFailed(NvsTimeline timeline);

    void compileCompleted(NvsTimeline timeline, boolean isCanceled);

    void compileVideoCancel();

    void onComplieCompleted(boolean isHardwareEncoder, int errorType, String stringInfo, int flags);
}
