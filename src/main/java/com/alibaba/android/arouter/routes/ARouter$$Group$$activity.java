/*
 * Registers the six screens of the "activity" route group: loadInto puts one RouteMeta per path
 * into the map it is handed, and each entry names an Activity class as its target.
 * ARouter$$Root$$app lists this class under the key "activity", and the group string passed to
 * every build call here must stay equal to that key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/** In the shape arouter-compiler writes, for the route group "activity". */
public class ARouter$$Group$$activity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps the path's capitals while the path stored in the RouteMeta is lowercased,
    // and String keys match exactly, so callers must use the key as written. The null parameter
    // map, priority -1 and extra Integer.MIN_VALUE are the @Route defaults.
    atlas.put("/activity/ActiveRecordActivity", RouteMeta.build(RouteType.ACTIVITY, com.renverix.video.ui.activity.ActiveRecordActivity.class, "/activity/activerecordactivity", "activity", null, -1, -2147483648));
    atlas.put("/activity/DetailsActivity", RouteMeta.build(RouteType.ACTIVITY, com.renverix.video.ui.activity.DetailsActivity.class, "/activity/detailsactivity", "activity", null, -1, -2147483648));
    atlas.put("/activity/PrizeListActivity", RouteMeta.build(RouteType.ACTIVITY, com.renverix.video.ui.activity.PrizeListActivity.class, "/activity/prizelistactivity", "activity", null, -1, -2147483648));
    atlas.put("/activity/ProxyRecordHistoryActivity", RouteMeta.build(RouteType.ACTIVITY, com.renverix.video.ui.activity.ProxyRecordHistoryActivity.class, "/activity/proxyrecordhistoryactivity", "activity", null, -1, -2147483648));
    atlas.put("/activity/ShowCodeActivity", RouteMeta.build(RouteType.ACTIVITY, com.renverix.video.ui.activity.ShowCodeActivity.class, "/activity/showcodeactivity", "activity", null, -1, -2147483648));
    atlas.put("/activity/SuccessActivity", RouteMeta.build(RouteType.ACTIVITY, com.renverix.video.ui.activity.SuccessActivity.class, "/activity/successactivity", "activity", null, -1, -2147483648));
  }
}
