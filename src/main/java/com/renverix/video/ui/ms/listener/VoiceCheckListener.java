/*
 * Callback that reports the list position of the voice changer entry that was clicked.
 */
package com.renverix.video.ui.ms.listener;

public interface VoiceCheckListener {
    void onClickVoiceChanger(int position);
}
