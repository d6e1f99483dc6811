package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/** In the shape arouter-compiler writes, for the route group "live". */
public class ARouter$$Group$$live implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps its capitals and the stored path is lowercased, so a lookup by key must
    // match the case exactly.
    atlas.put("/live/LiveBroadcastDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, com.renverix.video.ui.live.LiveBroadcastDetailsActivity.class, "/live/livebroadcastdetailsactivity", "live", null, -1, -2147483648));
    atlas.put("/live/LiveBroadcastListActivity", RouteMeta.build(RouteType.ACTIVITY, com.renverix.video.ui.live.LiveBroadcastListActivity.class, "/live/livebroadcastlistactivity", "live", null, -1, -2147483648));
  }
}
