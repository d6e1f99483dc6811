/*
 * Copies intent extras into SoundRecordingActivity's fields when ARouter injection runs, keyed by
 * the names in the field annotations. Primitive and string fields keep their current value when
 * the extra is missing, while Serializable and Parcelable fields take whatever the intent holds,
 * which is null when it is absent.
 */
package com.renverix.video.ui.camera.audio;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SoundRecordingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SoundRecordingActivity substitute = (SoundRecordingActivity)target;
    // Passing the field as the default means a missing extra leaves the field's initial value, 0
    // for these ints.
    substitute.flag = substitute.getIntent().getIntExtra("flag", substitute.flag);
    substitute.taskId = substitute.getIntent().getIntExtra("taskId", substitute.taskId);
    substitute.memberTaskId = substitute.getIntent().getIntExtra("memberTaskId", substitute.memberTaskId);
    substitute.recordId = substitute.getIntent().getIntExtra("recordId", substitute.recordId);
    // getExtras is null for an intent with no extras, so string fields check it first and
    // otherwise keep their current value; Bundle.getString also returns that default when the key
    // is missing.
    substitute.examplePlayerVideo = substitute.getIntent().getExtras() == null ? substitute.examplePlayerVideo : substitute.getIntent().getExtras().getString("voiceVideoPath", substitute.examplePlayerVideo);
    substitute.changeVoiceFlag = substitute.getIntent().getBooleanExtra("changeVoiceFlag", substitute.changeVoiceFlag);
    // Read with getFloatExtra, so the sender must put a float; an extra of another numeric type
    // counts as missing and keeps the default.
    substitute.duration = substitute.getIntent().getFloatExtra("voiceDuration", substitute.duration);
    substitute.subText = substitute.getIntent().getExtras() == null ? substitute.subText : substitute.getIntent().getExtras().getString("subText", substitute.subText);
    substitute.captureGuide = substitute.getIntent().getExtras() == null ? substitute.captureGuide : substitute.getIntent().getExtras().getString("captureGuide", substitute.captureGuide);
    // Unchecked cast of the Serializable extra; a missing extra gives null.
    substitute.taskDesArrayBeans = (java.util.ArrayList<com.renverix.video.model.task.TaskDetailSubText>)substitute.getIntent().getSerializableExtra("shoot_text_array");
    // A missing position gives null, and initView dereferences it straight away, so callers must
    // always send it.
    substitute.position = substitute.getIntent().getParcelableExtra("position");
    substitute.exampleVideo = substitute.getIntent().getParcelableExtra("exampleVideo");
    substitute.sectionBg = substitute.getIntent().getParcelableExtra("sectionBg");
    substitute.previewShowVideo = substitute.getIntent().getParcelableExtra("previewShowVideo");
    substitute.previewHiddenVideo = substitute.getIntent().getParcelableExtra("previewHiddenVideo");
    substitute.stickImgBeans = (java.util.ArrayList<com.renverix.video.model.task.TaskFragmentStickBean.StickImgBean>)substitute.getIntent().getSerializableExtra("stickImages");
    substitute.taskName = substitute.getIntent().getExtras() == null ? substitute.taskName : substitute.getIntent().getExtras().getString("taskName", substitute.taskName);
    substitute.templateFragmentId = substitute.getIntent().getIntExtra("templateFragmentId", substitute.templateFragmentId);
  }
}
