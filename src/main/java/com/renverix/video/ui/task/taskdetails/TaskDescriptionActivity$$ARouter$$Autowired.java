/*
 * ARouter injector for TaskDescriptionActivity. It copies route extras from the launching Intent
 * into the activity's fields. Each field keeps its current value when its key is absent.
 */
package com.renverix.video.ui.task.taskdetails;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TaskDescriptionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up on each inject call; no field below uses it.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TaskDescriptionActivity substitute = (TaskDescriptionActivity)target;
    substitute.memberTaskId = substitute.getIntent().getIntExtra("memberTaskId", substitute.memberTaskId);
    substitute.taskId = substitute.getIntent().getIntExtra("taskId", substitute.taskId);
    // Only the string is read through getExtras(), which can be null, so a null-check keeps the
    // existing taskName; the Intent int and boolean getters take a default directly.
    substitute.taskName = substitute.getIntent().getExtras() == null ? substitute.taskName : substitute.getIntent().getExtras().getString("taskName", substitute.taskName);
    substitute.surplusNum = substitute.getIntent().getIntExtra("surplusNum", substitute.surplusNum);
    substitute.isProxy = substitute.getIntent().getBooleanExtra("isProxy", substitute.isProxy);
  }
}
