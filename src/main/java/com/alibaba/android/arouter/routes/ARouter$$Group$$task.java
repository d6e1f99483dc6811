package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/** In the shape arouter-compiler writes, for the route group "task". */
public class ARouter$$Group$$task implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path says RushSampleDescriptionActivity while the class is
    // RushSampleCourseDescriptionActivity; callers navigate by the path, so renaming the class
    // leaves that path unchanged.
    atlas.put("/task/RushSampleDescriptionActivity", RouteMeta.build(RouteType.ACTIVITY, com.renverix.video.ui.task.taskdetails.RushSampleCourseDescriptionActivity.class, "/task/rushsampledescriptionactivity", "task", null, -1, -2147483648));
    atlas.put("/task/TaskDescriptionActivity", RouteMeta.build(RouteType.ACTIVITY, com.renverix.video.ui.task.taskdetails.TaskDescriptionActivity.class, "/task/taskdescriptionactivity", "task", null, -1, -2147483648));
    atlas.put("/task/TaskDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, com.renverix.video.ui.task.taskdetails.TaskDetailsActivity.class, "/task/taskdetailsactivity", "task", null, -1, -2147483648));
    // The two task-manager screens come from ui.task.taskmanager; apart from the last entry, the
    // rest of the group comes from ui.task.taskdetails.
    atlas.put("/task/TaskManagerActivity", RouteMeta.build(RouteType.ACTIVITY, com.renverix.video.ui.task.taskmanager.TaskManagerActivity.class, "/task/taskmanageractivity", "task", null, -1, -2147483648));
    atlas.put("/task/TaskMgrDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.renverix.video.ui.task.taskmanager.TaskMgrDetailActivity.class, "/task/taskmgrdetailactivity", "task", null, -1, -2147483648));
    atlas.put("/task/TaskPhotoActivity", RouteMeta.build(RouteType.ACTIVITY, com.renverix.video.ui.task.taskdetails.TaskPhotoActivity.class, "/task/taskphotoactivity", "task", null, -1, -2147483648));
    atlas.put("/task/TaskPublishedActivity", RouteMeta.build(RouteType.ACTIVITY, com.renverix.video.ui.task.taskdetails.TaskPublishedActivity.class, "/task/taskpublishedactivity", "task", null, -1, -2147483648));
    atlas.put("/task/TaskRecommendVideoDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, com.renverix.video.ui.task.taskdetails.TaskRecommendVideoDetailsActivity.class, "/task/taskrecommendvideodetailsactivity", "task", null, -1, -2147483648));
    atlas.put("/task/TaskRecommendVideoPreviewActivity", RouteMeta.build(RouteType.ACTIVITY, com.renverix.video.ui.task.taskdetails.TaskRecommendVideoPreviewActivity.class, "/task/taskrecommendvideopreviewactivity", "task", null, -1, -2147483648));
    // VideoPublishActivity lives in ui.camera, yet it is routed under "/task" and is not
    // registered by the camera group.
    atlas.put("/task/VideoPublishActivity", RouteMeta.build(RouteType.ACTIVITY, com.renverix.video.ui.camera.VideoPublishActivity.class, "/task/videopublishactivity", "task", null, -1, -2147483648));
  }
}
