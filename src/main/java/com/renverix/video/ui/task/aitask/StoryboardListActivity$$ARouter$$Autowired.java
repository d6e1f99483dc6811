/*
 * Copies the intent extras memberTaskId, taskId and taskName into StoryboardListActivity's fields
 * when ARouter.inject runs in its onCreate.
 */
package com.renverix.video.ui.task.aitask;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StoryboardListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StoryboardListActivity substitute = (StoryboardListActivity)target;
    // An absent extra keeps the field's current value, so the ints default to 0 and taskName to
    // null; taskName is looked up only when the intent carries an extras bundle.
    substitute.memberTaskId = substitute.getIntent().getIntExtra("memberTaskId", substitute.memberTaskId);

    substitute.taskId = substitute.getIntent().getIntExtra("taskId", substitute.taskId);

    substitute.taskName = substitute.getIntent().getExtras() == null ? substitute.taskName : substitute.getIntent().getExtras().getString("taskName", substitute.taskName);
  }
}
