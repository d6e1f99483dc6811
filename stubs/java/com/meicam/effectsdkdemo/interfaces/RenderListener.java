// Stand-in for the Meishe demo's com.meicam.effectsdkdemo.interfaces.RenderListener.
package com.meicam.effectsdkdemo.interfaces;

public interface RenderListener {
    void onDrawFrame();

    void onSurfaceChanged();
}
