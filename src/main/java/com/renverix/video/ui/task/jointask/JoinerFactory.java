package com.renverix.video.ui.task.jointask;

import android.content.Context;
import android.os.Handler;

/**
 * Picks the joiner for a type name; only the FFmpeg joiner exists.
 */
public class JoinerFactory {

    public static IVideoJoinInterface creator(Context context, Handler handler, String type) {
        if (IVideoJoinInterface.FFmpegJoinerType.equals(type)) {
            return new FFmpegJoinerImpl(handler);
        }
        throw new IllegalArgumentException("no joiner for " + type);
    }
}
