package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/** In the shape arouter-compiler writes, for the route group "aitask". */
public class ARouter$$Group$$aitask implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Map.put replaces any earlier value stored under the same key, so a duplicated path would
    // keep only the entry written last.
    atlas.put("/aitask/AITaskDescriptionActivity", RouteMeta.build(RouteType.ACTIVITY, com.renverix.video.ui.task.aitask.AITaskDescriptionActivity.class, "/aitask/aitaskdescriptionactivity", "aitask", null, -1, -2147483648));
    atlas.put("/aitask/CreateTaskActivity", RouteMeta.build(RouteType.ACTIVITY, com.renverix.video.ui.task.aitask.CreateTaskActivity.class, "/aitask/createtaskactivity", "aitask", null, -1, -2147483648));
    atlas.put("/aitask/EditVideoActivity", RouteMeta.build(RouteType.ACTIVITY, com.renverix.video.ui.task.aitask.EditVideoActivity.class, "/aitask/editvideoactivity", "aitask", null, -1, -2147483648));
    atlas.put("/aitask/StoryboardListActivity", RouteMeta.build(RouteType.ACTIVITY, com.renverix.video.ui.task.aitask.StoryboardListActivity.class, "/aitask/storyboardlistactivity", "aitask", null, -1, -2147483648));
    atlas.put("/aitask/StoryboardModifyActivity", RouteMeta.build(RouteType.ACTIVITY, com.renverix.video.ui.task.aitask.StoryboardModifyActivity.class, "/aitask/storyboardmodifyactivity", "aitask", null, -1, -2147483648));
  }
}
