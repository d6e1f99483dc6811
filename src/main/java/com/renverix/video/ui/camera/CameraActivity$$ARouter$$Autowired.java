/*
 * Copies launch-intent extras into CameraActivity's @Autowired fields. Missing int or string
 * extras keep the field's current value, but needShootSectionBean is always overwritten, becoming
 * null when absent.
 */
package com.renverix.video.ui.camera;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renverix.video.model.imgtext.NeedShootSectionBean;

public class CameraActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CameraActivity substitute = (CameraActivity)target;
    substitute.memberTaskId = substitute.getIntent().getIntExtra("memberTaskId", substitute.memberTaskId);
    // getExtras() can be null when the intent has no extras, so this case is checked before
    // calling getString.
    substitute.taskName = substitute.getIntent().getExtras() == null ? substitute.taskName : substitute.getIntent().getExtras().getString("taskName", substitute.taskName);
    substitute.taskId = substitute.getIntent().getIntExtra("taskId", substitute.taskId);
    substitute.needShootSectionBean = substitute.getIntent().getParcelableExtra("needShootSectionBean");
  }
}
