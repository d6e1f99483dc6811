/*
 * Copies taskId, memberTaskId and taskName from the launching intent into
 * ProxyRecordHistoryActivity's fields, keeping each field's current value when its extra is
 * absent.
 */
package com.renverix.video.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProxyRecordHistoryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProxyRecordHistoryActivity substitute = (ProxyRecordHistoryActivity)target;
    // getIntExtra uses the field's current value as its default, so a missing extra leaves 0.
    substitute.taskId = substitute.getIntent().getIntExtra("taskId", substitute.taskId);
    substitute.memberTaskId = substitute.getIntent().getIntExtra("memberTaskId", substitute.memberTaskId);
    // A string is read only when the extras bundle exists; otherwise taskName stays as it is,
    // normally null.
    substitute.taskName = substitute.getIntent().getExtras() == null ? substitute.taskName : substitute.getIntent().getExtras().getString("taskName", substitute.taskName);
  }
}
