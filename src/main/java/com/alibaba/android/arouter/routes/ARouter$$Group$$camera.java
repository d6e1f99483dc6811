package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/** In the shape arouter-compiler writes, for the route group "camera". */
public class ARouter$$Group$$camera implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/camera/CameraActivity", RouteMeta.build(RouteType.ACTIVITY, com.renverix.video.ui.camera.CameraActivity.class, "/camera/cameraactivity", "camera", null, -1, -2147483648));
    // The path names RecordActivity but the target class is MsRecordActivity, so renaming the
    // class does not change the path callers use.
    atlas.put("/camera/RecordActivity", RouteMeta.build(RouteType.ACTIVITY, com.renverix.video.ui.camera.MsRecordActivity.class, "/camera/recordactivity", "camera", null, -1, -2147483648));
    atlas.put("/camera/audio/SoundRecordingActivity", RouteMeta.build(RouteType.ACTIVITY, com.renverix.video.ui.camera.audio.SoundRecordingActivity.class, "/camera/audio/soundrecordingactivity", "camera", null, -1, -2147483648));
  }
}
