/*
 * Copies intent extras into the matching fields of a RushSampleCourseDescriptionActivity when
 * ARouter injects it. Each int, boolean and string field keeps its current value when its extra is
 * absent, while the parcelable and serializable fields are overwritten with whatever the intent
 * holds, null included.
 */
package com.renverix.video.ui.task.taskdetails;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renverix.video.model.task.ImgTextBean;

import java.util.ArrayList;

public class RushSampleCourseDescriptionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up from ARouter at the start of every inject call.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes the target is this activity; passing any other object throws
    // ClassCastException.
    RushSampleCourseDescriptionActivity substitute = (RushSampleCourseDescriptionActivity)target;
    substitute.taskType = substitute.getIntent().getIntExtra("taskType", substitute.taskType);
    substitute.taskId = substitute.getIntent().getIntExtra("taskId", substitute.taskId);
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
    substitute.memberTaskId = substitute.getIntent().getIntExtra("memberTaskId", substitute.memberTaskId);
    // String extras are read through getExtras() because the intent may carry no bundle at all;
    // then the field keeps its prior value, and the prior value is also the default when the key
    // is missing.
    substitute.taskName = substitute.getIntent().getExtras() == null ? substitute.taskName : substitute.getIntent().getExtras().getString("taskName", substitute.taskName);
    substitute.description = substitute.getIntent().getExtras() == null ? substitute.description : substitute.getIntent().getExtras().getString("description", substitute.description);
    substitute.exampleVideo = substitute.getIntent().getExtras() == null ? substitute.exampleVideo : substitute.getIntent().getExtras().getString("exampleVideo", substitute.exampleVideo);
    substitute.isDownload = substitute.getIntent().getExtras() == null ? substitute.isDownload : substitute.getIntent().getExtras().getString("isDownload", substitute.isDownload);
    substitute.outputPath = substitute.getIntent().getExtras() == null ? substitute.outputPath : substitute.getIntent().getExtras().getString("outputPath", substitute.outputPath);
    substitute.taskTitle = substitute.getIntent().getExtras() == null ? substitute.taskTitle : substitute.getIntent().getExtras().getString("taskTitle", substitute.taskTitle);
    substitute.taskStatus = substitute.getIntent().getExtras() == null ? substitute.taskStatus : substitute.getIntent().getExtras().getString("taskStatus", substitute.taskStatus);
    substitute.ImgFirstFrame = substitute.getIntent().getExtras() == null ? substitute.ImgFirstFrame : substitute.getIntent().getExtras().getString("ImgFirstFrame", substitute.ImgFirstFrame);
    // type is a separate field from taskType, and each is read from its own int extra.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    // No default is passed, so a missing imgText extra sets the field to null.
    substitute.imgText = (com.renverix.video.model.task.ImgTextBean)substitute.getIntent().getParcelableExtra("imgText");
    substitute.fullEditFlag = substitute.getIntent().getBooleanExtra("fullEditFlag", substitute.fullEditFlag);
    // The field name differs from the key: the list arrives under resultDTOList and is read back
    // as a serializable extra.
    substitute.unPublishedChannelBeanLists = (java.util.ArrayList<com.renverix.video.model.task.UnPublishedChannelBean>) substitute.getIntent().getSerializableExtra("resultDTOList") ;
  }
}
