package com.renverix.video.ui.ms.listener;

import android.os.Bundle;

import com.google.android.exoplayer2.ExoPlayer;

/**
 * Player events from VideoFragment; event is one of VideoFragment.PLAY_EVT_*.
 */
public interface VideoPlayListener {
    void onPlayEvent(ExoPlayer player, int event, Bundle param);
}
