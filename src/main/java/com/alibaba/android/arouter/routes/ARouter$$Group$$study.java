package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/** In the shape arouter-compiler writes, for the route group "study". */
public class ARouter$$Group$$study implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both entries carry the group "study", the key under which ARouter$$Root$$app lists this
    // class.
    atlas.put("/study/StudyFileActivity", RouteMeta.build(RouteType.ACTIVITY, com.renverix.video.ui.study.StudyFileActivity.class, "/study/studyfileactivity", "study", null, -1, -2147483648));
    atlas.put("/study/StudyVideoActivity", RouteMeta.build(RouteType.ACTIVITY, com.renverix.video.ui.study.StudyVideoActivity.class, "/study/studyvideoactivity", "study", null, -1, -2147483648));
  }
}
