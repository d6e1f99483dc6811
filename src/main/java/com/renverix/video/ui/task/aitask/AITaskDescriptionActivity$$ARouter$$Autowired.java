/*
 * Copies the route extras into the activity's fields when ARouter.inject runs from onCreate:
 * memberTaskId and taskId as ints, and taskName as a string. Each field keeps its current value
 * when its extra is absent.
 */
package com.renverix.video.ui.task.aitask;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AITaskDescriptionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AITaskDescriptionActivity substitute = (AITaskDescriptionActivity)target;
    substitute.memberTaskId = substitute.getIntent().getIntExtra("memberTaskId", substitute.memberTaskId);
    substitute.taskId = substitute.getIntent().getIntExtra("taskId", substitute.taskId);
    // taskName is read only when the intent has extras; without extras the field is left as it is.
    substitute.taskName = substitute.getIntent().getExtras() == null ? substitute.taskName : substitute.getIntent().getExtras().getString("taskName", substitute.taskName);
  }
}
