/*
 * Lists every route group of the app: loadInto maps each group name to the class whose loadInto
 * fills in that group's paths, eleven entries in all. A new group class needs its own entry here,
 * keyed by the same string it passes as its group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/** In the shape arouter-compiler writes: one entry per route group of the app. */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Each key must equal the group string inside the named class, for example "activity" here and
    // in every build call of ARouter$$Group$$activity.
    routes.put("activity", ARouter$$Group$$activity.class);
    routes.put("aitask", ARouter$$Group$$aitask.class);
    routes.put("camera", ARouter$$Group$$camera.class);
    routes.put("income", ARouter$$Group$$income.class);
    routes.put("live", ARouter$$Group$$live.class);
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("mine", ARouter$$Group$$mine.class);
    routes.put("setting", ARouter$$Group$$setting.class);
    routes.put("study", ARouter$$Group$$study.class);
    routes.put("task", ARouter$$Group$$task.class);
    routes.put("work", ARouter$$Group$$work.class);
  }
}
