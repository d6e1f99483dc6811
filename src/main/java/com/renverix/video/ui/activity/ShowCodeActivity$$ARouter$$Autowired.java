/*
 * Fills ShowCodeActivity's eight routed fields from the launching intent, using each field's
 * current value as the fallback when its extra is missing.
 */
package com.renverix.video.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShowCodeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShowCodeActivity substitute = (ShowCodeActivity)target;
    // String extras are read only when the extras bundle is not null; otherwise codeType keeps its
    // value. With a null codeType, none of ShowCodeActivity's three branches match.
    substitute.codeType = substitute.getIntent().getExtras() == null ? substitute.codeType : substitute.getIntent().getExtras().getString("codeType", substitute.codeType);
    substitute.qrCodeUrl = substitute.getIntent().getExtras() == null ? substitute.qrCodeUrl : substitute.getIntent().getExtras().getString("qrCodeUrl", substitute.qrCodeUrl);
    // Int extras go through getIntExtra with the field as default, so an absent inventoryQty,
    // inventoryId or publishId leaves 0, and that 0 is then sent to the view model.
    substitute.inventoryQty = substitute.getIntent().getIntExtra("inventoryQty", substitute.inventoryQty);
    substitute.inventoryId = substitute.getIntent().getIntExtra("inventoryId", substitute.inventoryId);
    substitute.publishId = substitute.getIntent().getIntExtra("publishId", substitute.publishId);
    substitute.memberTaskId = substitute.getIntent().getIntExtra("memberTaskId", substitute.memberTaskId);
    substitute.taskId = substitute.getIntent().getIntExtra("taskId", substitute.taskId);
    // taskName is only passed along to later screens, so a null value simply carries through.
    substitute.taskName = substitute.getIntent().getExtras() == null ? substitute.taskName : substitute.getIntent().getExtras().getString("taskName", substitute.taskName);
  }
}
