/*
 * Callback that receives the new on/off state when a beauty switch changes.
 */
package com.renverix.video.ui.ms.listener;

public interface BeautyEnableListener {
    void switchChangeListener(boolean enable);
}
