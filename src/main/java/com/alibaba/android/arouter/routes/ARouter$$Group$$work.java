package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/** In the shape arouter-compiler writes, for the route group "work". */
public class ARouter$$Group$$work implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path and the group use the singular "work", while the class's package is ui.works.
    atlas.put("/work/RephotographHistoryActivity", RouteMeta.build(RouteType.ACTIVITY, com.renverix.video.ui.works.RephotographHistoryActivity.class, "/work/rephotographhistoryactivity", "work", null, -1, -2147483648));
  }
}
