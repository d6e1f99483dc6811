// Stand-in for mobile-ffmpeg 4.x StatisticsCallback: gets each progress report of a run.
package com.arthenica.mobileffmpeg;

public interface StatisticsCallback {
    void apply(Statistics statistics);
}
