package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/** In the shape arouter-compiler writes, for the route group "setting". */
public class ARouter$$Group$$setting implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The target class sits in ui.mine, although the route belongs to the "setting" group.
    atlas.put("/setting/ChangePwdActivity", RouteMeta.build(RouteType.ACTIVITY, com.renverix.video.ui.mine.ChangePwdActivity.class, "/setting/changepwdactivity", "setting", null, -1, -2147483648));
  }
}
