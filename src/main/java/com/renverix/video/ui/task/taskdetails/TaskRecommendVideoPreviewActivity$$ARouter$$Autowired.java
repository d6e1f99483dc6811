/*
 * Copies intent extras into the @Autowired fields of TaskRecommendVideoPreviewActivity when that
 * activity calls ARouter's inject. A missing extra keeps the field's current value, because each
 * read passes that value as its default.
 */
package com.renverix.video.ui.task.taskdetails;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TaskRecommendVideoPreviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TaskRecommendVideoPreviewActivity substitute = (TaskRecommendVideoPreviewActivity)target;
    // The ints and the boolean are read straight from the intent, with the current field value as
    // the default.
    substitute.taskId = substitute.getIntent().getIntExtra("taskId", substitute.taskId);
    substitute.videoId = substitute.getIntent().getIntExtra("videoId", substitute.videoId);
    substitute.oldVideoId = substitute.getIntent().getIntExtra("oldVideoId", substitute.oldVideoId);
    // String reads go through getExtras, which is checked for null first, so an intent without
    // extras leaves these fields unchanged.
    substitute.taskName = substitute.getIntent().getExtras() == null ? substitute.taskName : substitute.getIntent().getExtras().getString("taskName", substitute.taskName);
    substitute.templateName = substitute.getIntent().getExtras() == null ? substitute.templateName : substitute.getIntent().getExtras().getString("templateName", substitute.templateName);
    substitute.videoUrl = substitute.getIntent().getExtras() == null ? substitute.videoUrl : substitute.getIntent().getExtras().getString("videoUrl", substitute.videoUrl);
    substitute.videoCover = substitute.getIntent().getExtras() == null ? substitute.videoCover : substitute.getIntent().getExtras().getString("videoCover", substitute.videoCover);
    substitute.editFlag = substitute.getIntent().getBooleanExtra("editFlag", substitute.editFlag);
  }
}
