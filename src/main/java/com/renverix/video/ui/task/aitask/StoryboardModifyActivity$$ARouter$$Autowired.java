/*
 * Copies the routing extras from the activity's launch Intent into its @Autowired fields when
 * ARouter.inject(this) runs. Each value is read under its field's name: the section as a
 * Parcelable, the title from the extras bundle, and the position as an int.
 */
package com.renverix.video.ui.task.aitask;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renverix.video.model.task.AiTaskDetailSection;

public class StoryboardModifyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StoryboardModifyActivity substitute = (StoryboardModifyActivity)target;
    substitute.aiTaskDetailSection = substitute.getIntent().getParcelableExtra("aiTaskDetailSection");
    // getExtras can be null when the Intent carries no extras. Without this check the title lookup
    // would fail, so title instead keeps its current value.
    if (null != substitute.getIntent().getExtras()) {
      substitute.title = substitute.getIntent().getExtras().getString("title", substitute.title);
    }
    // When "position" is absent, the field keeps its current value, which is 0 on a new activity.
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
  }
}
