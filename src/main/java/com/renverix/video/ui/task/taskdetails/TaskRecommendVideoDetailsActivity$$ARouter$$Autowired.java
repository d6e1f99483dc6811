/*
 * Copies launch arguments from a TaskRecommendVideoDetailsActivity's Intent into its fields when
 * inject is called with that activity. Int, boolean and string values fall back to the field's
 * current value when the key is absent, so values set before injection survive. The sticker list
 * has no such fallback.
 */
package com.renverix.video.ui.task.taskdetails;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class TaskRecommendVideoDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up through ARouter on every inject and stored in a field.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TaskRecommendVideoDetailsActivity substitute = (TaskRecommendVideoDetailsActivity)target;
    // getIntExtra returns the supplied default when the key is missing; here that default is the
    // field's own value.
    substitute.taskId = substitute.getIntent().getIntExtra("taskId", substitute.taskId);
    substitute.videoId = substitute.getIntent().getIntExtra("videoId", substitute.videoId);
    substitute.oldVideoId = substitute.getIntent().getIntExtra("oldVideoId", substitute.oldVideoId);
    // Strings are read through getExtras, which can return null, so each read is guarded and keeps
    // the field's value in that case.
    substitute.taskName = substitute.getIntent().getExtras() == null ? substitute.taskName : substitute.getIntent().getExtras().getString("taskName", substitute.taskName);
    substitute.videoCover = substitute.getIntent().getExtras() == null ? substitute.videoCover : substitute.getIntent().getExtras().getString("videoCover", substitute.videoCover);
    substitute.videoUrl = substitute.getIntent().getExtras() == null ? substitute.videoUrl : substitute.getIntent().getExtras().getString("videoUrl", substitute.videoUrl);
    substitute.ImgFirstFrame = substitute.getIntent().getExtras() == null ? substitute.ImgFirstFrame : substitute.getIntent().getExtras().getString("ImgFirstFrame", substitute.ImgFirstFrame);
    substitute.editFlag = substitute.getIntent().getBooleanExtra("editFlag", substitute.editFlag);
    // The Intent key is composJobId while the field is mComposJobId, so senders must use the key
    // as written here.
    substitute.mComposJobId = substitute.getIntent().getIntExtra("composJobId", substitute.mComposJobId);
    // A missing key yields null and overwrites any earlier list. The cast to raw ArrayList throws
    // ClassCastException if a different Serializable type was sent.
    substitute.stickerList = (ArrayList) substitute.getIntent().getSerializableExtra("stickerList");
  }
}
