/*
 * Callback that receives a taken photo's file path and an isFace flag.
 */
package com.renverix.video.ui.ms.listener;

public interface PhotoListener {
    void onPhotoCompleted(String path, boolean isFace);
}
