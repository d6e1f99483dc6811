/*
 * Copies memberTaskId, taskId and taskName from the launching intent into a TaskPhotoActivity when
 * ARouter injection runs, keeping each field's current value when an extra is absent.
 */
package com.renverix.video.ui.task.taskdetails;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TaskPhotoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TaskPhotoActivity substitute = (TaskPhotoActivity)target;
    substitute.memberTaskId = substitute.getIntent().getIntExtra("memberTaskId", substitute.memberTaskId);
    substitute.taskId = substitute.getIntent().getIntExtra("taskId", substitute.taskId);
    // The extras bundle may be null, in which case taskName keeps its current value.
    substitute.taskName = substitute.getIntent().getExtras() == null ? substitute.taskName : substitute.getIntent().getExtras().getString("taskName", substitute.taskName);
  }
}
