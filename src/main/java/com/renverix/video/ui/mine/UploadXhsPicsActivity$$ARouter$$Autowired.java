/*
 * When ARouter injects an UploadXhsPicsActivity, copies the taskId, taskName and uploadType intent
 * extras into it; a missing extra keeps the field's current value.
 */
package com.renverix.video.ui.mine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UploadXhsPicsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UploadXhsPicsActivity substitute = (UploadXhsPicsActivity)target;
    substitute.taskId = substitute.getIntent().getIntExtra("taskId", substitute.taskId);
    // getExtras is checked for null before taskName is read, while the int extras fall back to
    // their defaults without that check.
    substitute.taskName = substitute.getIntent().getExtras() == null ? substitute.taskName : substitute.getIntent().getExtras().getString("taskName", substitute.taskName);
    substitute.uploadType = substitute.getIntent().getIntExtra("uploadType", substitute.uploadType);
  }
}
