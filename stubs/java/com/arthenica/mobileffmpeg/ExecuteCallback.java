// Stand-in for mobile-ffmpeg 4.x ExecuteCallback: told the end of an asynchronous run.
package com.arthenica.mobileffmpeg;

public interface ExecuteCallback {
    void apply(long executionId, int returnCode);
}
