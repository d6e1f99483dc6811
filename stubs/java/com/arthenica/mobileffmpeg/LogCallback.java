// Stand-in for mobile-ffmpeg 4.x LogCallback: gets each log line of a run.
package com.arthenica.mobileffmpeg;

public interface LogCallback {
    void apply(LogMessage message);
}
