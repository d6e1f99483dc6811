/*
 * Copies the intent extras memberTaskId, taskId and taskName into CreateTaskActivity's fields when
 * ARouter.inject runs in its onCreate.
 */
package com.renverix.video.ui.task.aitask;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CreateTaskActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CreateTaskActivity substitute = (CreateTaskActivity)target;
    // A missing extra leaves the field at its current value, so the ints stay 0 and taskName stays
    // null; taskName is read only when the intent has an extras bundle.
    substitute.memberTaskId = substitute.getIntent().getIntExtra("memberTaskId", substitute.memberTaskId);

    substitute.taskId = substitute.getIntent().getIntExtra("taskId", substitute.taskId);

    substitute.taskName = substitute.getIntent().getExtras() == null ? substitute.taskName : substitute.getIntent().getExtras().getString("taskName", substitute.taskName);
  }
}
