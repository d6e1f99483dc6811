/*
 * Copies the launching intent's extras into TaskDetailsActivity's Autowired fields when ARouter
 * injects it. The int and long extras fall back to the fields' current values when absent. A
 * missing child list leaves childrenMemberTasks null, which makes the activity use single-task
 * mode.
 */
package com.renverix.video.ui.task.taskdetails;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class TaskDetailsActivity$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TaskDetailsActivity substitute = (TaskDetailsActivity)target;
    substitute.memberTaskId = substitute.getIntent().getIntExtra("memberTaskId", substitute.memberTaskId);
    substitute.endTime = substitute.getIntent().getLongExtra("endTime", substitute.endTime);
    substitute.childrenMemberTasks = (ArrayList<com.renverix.video.model.task.ChildrenMemberTaskBean>) substitute.getIntent().getSerializableExtra("childrenMemberTasks");
  }
}
