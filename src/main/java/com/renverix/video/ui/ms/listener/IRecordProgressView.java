package com.renverix.video.ui.ms.listener;

/**
 * A segmented recording progress bar; durations and progress are in microseconds.
 */
public interface IRecordProgressView {
    void setMaxDuration(int maxDuration);

    void setMinDuration(int minDuration);

    void setProgress(int progress);

    void setDeleteColor(int color);

    void setNormalColor(int color);

    void setSpaceColor(int color);

    void deleteLast();

    void selectLast();

    void clear();
}
