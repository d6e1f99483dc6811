// Stand-in for the Meishe demo's com.meicam.effectsdkdemo.camera.RenderCameraUtil: no camera is opened and
// nothing is pushed to the stream address, so no frame is drawn and the listener is not called.
package com.meicam.effectsdkdemo.camera;

import android.app.Activity;

import com.meicam.effectsdkdemo.draw.ResizeAbleSurfaceView;
import com.meicam.effectsdkdemo.interfaces.RenderListener;

public class RenderCameraUtil {
    private final ResizeAbleSurfaceView view;
    private final RenderListener listener;
    private final String pushUrl;
    private boolean frontCamera = true;

    public RenderCameraUtil(Activity activity, ResizeAbleSurfaceView view, RenderListener listener, String pushUrl) {
        this.view = view;
        this.listener = listener;
        this.pushUrl = pushUrl;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }
}
