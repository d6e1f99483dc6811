/*
 * Copies the launching intent's extras into SuccessActivity's routed fields, using keys equal to
 * the field names. Strings are read only when the intent has extras; otherwise the field keeps its
 * value. Ints fall back to the field's current value, 0 unless set, when the key is absent.
 */
package com.renverix.video.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SuccessActivity substitute = (SuccessActivity)target;
    substitute.codeType = substitute.getIntent().getExtras() == null ? substitute.codeType : substitute.getIntent().getExtras().getString("codeType", substitute.codeType);
    substitute.memberTaskId = substitute.getIntent().getIntExtra("memberTaskId", substitute.memberTaskId);
    substitute.taskId = substitute.getIntent().getIntExtra("taskId", substitute.taskId);
    substitute.taskName = substitute.getIntent().getExtras() == null ? substitute.taskName : substitute.getIntent().getExtras().getString("taskName", substitute.taskName);
  }
}
