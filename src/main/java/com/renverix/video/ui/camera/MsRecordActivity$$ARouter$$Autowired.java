/*
 * Copies the launching intent's extras into MsRecordActivity's @Autowired fields when
 * ARouter.getInstance().inject runs in onCreate. Keys match the field names, except "stickImages",
 * which fills stickImgBeans. Int, float, boolean and String fields keep their current value when
 * the key is absent.
 */
package com.renverix.video.ui.camera;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MsRecordActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        MsRecordActivity substitute = (MsRecordActivity)target;
        // getIntExtra uses the field's current value, 0 before injection, as the default.
        substitute.memberTaskId = substitute.getIntent().getIntExtra("memberTaskId", substitute.memberTaskId);
        substitute.flag = substitute.getIntent().getIntExtra("flag", substitute.flag);
        substitute.recordId = substitute.getIntent().getIntExtra("recordId", substitute.recordId);
        // String extras are read from the Bundle with a default. A missing Bundle, or a missing or
        // null key, keeps the field as it is.
        substitute.voiceUrl = substitute.getIntent().getExtras() == null ? substitute.voiceUrl : substitute.getIntent().getExtras().getString("voiceUrl", substitute.voiceUrl);
        substitute.duration = substitute.getIntent().getFloatExtra("duration", substitute.duration);
        substitute.maxDuration = substitute.getIntent().getFloatExtra("maxDuration", substitute.maxDuration);
        substitute.subText = substitute.getIntent().getExtras() == null ? substitute.subText : substitute.getIntent().getExtras().getString("subText", substitute.subText);
        substitute.style = substitute.getIntent().getIntExtra("style", substitute.style);
        // Parcelable extras are assigned without a default, so a missing key sets the field to
        // null. initView reads position without a null check.
        substitute.position = substitute.getIntent().getParcelableExtra("position");
        substitute.pix = substitute.getIntent().getExtras() == null ? substitute.pix : substitute.getIntent().getExtras().getString("pix", substitute.pix);
        substitute.ratio = substitute.getIntent().getExtras() == null ? substitute.ratio : substitute.getIntent().getExtras().getString("ratio", substitute.ratio);
        substitute.isTermination = substitute.getIntent().getIntExtra("isTermination", substitute.isTermination);
        substitute.captureType = substitute.getIntent().getExtras() == null ? substitute.captureType : substitute.getIntent().getExtras().getString("captureType", substitute.captureType);
        substitute.captureGuide = substitute.getIntent().getExtras() == null ? substitute.captureGuide : substitute.getIntent().getExtras().getString("captureGuide", substitute.captureGuide);
        substitute.tailoringFlag = substitute.getIntent().getIntExtra("tailoringFlag", substitute.tailoringFlag);
        substitute.taskName = substitute.getIntent().getExtras() == null ? substitute.taskName : substitute.getIntent().getExtras().getString("taskName", substitute.taskName);
        substitute.taskId = substitute.getIntent().getIntExtra("taskId", substitute.taskId);
        substitute.templateFragmentId = substitute.getIntent().getIntExtra("templateFragmentId", substitute.templateFragmentId);
        // Serializable lists are cast unchecked and become null when absent, which initSpeech and
        // initView both check for.
        substitute.stickImgBeans = (java.util.ArrayList<com.renverix.video.model.task.UGCTaskDetailSticker>)substitute.getIntent().getSerializableExtra("stickImages");
        substitute.shoot_text_array = (java.util.ArrayList<com.renverix.video.model.task.TaskDetailSubText>)substitute.getIntent().getSerializableExtra("shoot_text_array");
        substitute.isFragmentPreview = substitute.getIntent().getIntExtra("isFragmentPreview", substitute.isFragmentPreview);
        substitute.rulesList = (java.util.ArrayList<com.renverix.video.model.task.TaskDetailRules>)substitute.getIntent().getSerializableExtra("rulesList");
        substitute.exampleVideo = substitute.getIntent().getParcelableExtra("exampleVideo");
        substitute.sectionBg = substitute.getIntent().getParcelableExtra("sectionBg");
        substitute.previewShowVideo = substitute.getIntent().getParcelableExtra("previewShowVideo");
        substitute.calibrationWindow = substitute.getIntent().getParcelableExtra("calibrationWindow");
        substitute.cameraMirror = substitute.getIntent().getIntExtra("cameraMirror", substitute.cameraMirror);
        substitute.changeVoiceFlag = substitute.getIntent().getBooleanExtra("changeVoiceFlag", substitute.changeVoiceFlag);
        substitute.shootFullFlag = substitute.getIntent().getBooleanExtra("shootFullFlag", substitute.shootFullFlag);
    }
}
