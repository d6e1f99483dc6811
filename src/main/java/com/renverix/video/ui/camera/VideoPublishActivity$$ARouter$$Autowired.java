/*
 * Copies launch extras from the activity's intent into its fields. Every int, boolean and string
 * read passes the field's current value as the default, so a missing extra leaves the field's
 * initial value in place. Strings are read from getExtras with a null-bundle check, because
 * Bundle.getString offers a default while getStringExtra does not.
 */
package com.renverix.video.ui.camera;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class VideoPublishActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  /**
   * The target must be a VideoPublishActivity whose intent is already set; any other object fails
   * the cast.
   */
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoPublishActivity substitute = (VideoPublishActivity)target;
    substitute.taskId = substitute.getIntent().getIntExtra("taskId", substitute.taskId);
    substitute.memberTaskId = substitute.getIntent().getIntExtra("memberTaskId", substitute.memberTaskId);
    substitute.videoId = substitute.getIntent().getIntExtra("videoId", substitute.videoId);
    substitute.ImgFirstFrame = substitute.getIntent().getExtras() == null ? substitute.ImgFirstFrame : substitute.getIntent().getExtras().getString("ImgFirstFrame", substitute.ImgFirstFrame);
    substitute.outputPath = substitute.getIntent().getExtras() == null ? substitute.outputPath : substitute.getIntent().getExtras().getString("outputPath", substitute.outputPath);
    substitute.taskName = substitute.getIntent().getExtras() == null ? substitute.taskName : substitute.getIntent().getExtras().getString("taskName", substitute.taskName);
    substitute.taskTitle = substitute.getIntent().getExtras() == null ? substitute.taskTitle : substitute.getIntent().getExtras().getString("taskTitle", substitute.taskTitle);
    substitute.taskStatus = substitute.getIntent().getExtras() == null ? substitute.taskStatus : substitute.getIntent().getExtras().getString("taskStatus", substitute.taskStatus);
    substitute.surplusNum = substitute.getIntent().getIntExtra("surplusNum", substitute.surplusNum);
    substitute.userVideoFirstFrameUrl = substitute.getIntent().getExtras() == null ? substitute.userVideoFirstFrameUrl : substitute.getIntent().getExtras().getString("userVideoFirstFrameUrl", substitute.userVideoFirstFrameUrl);
    // The extra key is "composJobId" while the field is mComposJobId, so senders must use the key
    // and not the field name.
    substitute.mComposJobId = substitute.getIntent().getIntExtra("composJobId", substitute.mComposJobId);
    substitute.editVideo = substitute.getIntent().getBooleanExtra("editVideo", substitute.editVideo);
    substitute.taskType = substitute.getIntent().getIntExtra("taskType", substitute.taskType);
    // Unlike the other reads this has no default: without the extra the field becomes null, and a
    // value that is not an ArrayList fails the cast.
    substitute.sectionSeqs = (ArrayList)substitute.getIntent().getSerializableExtra("sectionSeqs");
  }
}
