/*
 * Fills the routed fields of MineImageTextActivity from its launching intent when ARouter inject
 * runs.
 */
package com.renverix.video.ui.mine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renverix.video.model.ChannelTotalData;
import com.renverix.video.model.task.ImgTextBean;

public class MineImageTextActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MineImageTextActivity substitute = (MineImageTextActivity)target;
    // Parcelable extras become null when they are missing.
    substitute.channelTotalData = (ChannelTotalData) substitute.getIntent().getParcelableExtra("channelTotalData");
    // Missing int extras fall back to the value the field already holds.
    substitute.taskId = substitute.getIntent().getIntExtra("taskId", substitute.taskId);
    substitute.memberTaskId = substitute.getIntent().getIntExtra("memberTaskId", substitute.memberTaskId);
    // When the intent has no extras bundle, taskName keeps its current value.
    substitute.taskName = substitute.getIntent().getExtras() == null ? substitute.taskName : substitute.getIntent().getExtras().getString("taskName", substitute.taskName);
    substitute.imgTextBean = (ImgTextBean) substitute.getIntent().getParcelableExtra("imgTextBean");
    substitute.memberTaskSearchId = substitute.getIntent().getIntExtra("memberTaskSearchId", substitute.memberTaskSearchId);
  }
}
