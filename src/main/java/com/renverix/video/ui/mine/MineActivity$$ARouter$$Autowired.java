/*
 * Copies the launching Intent's extras into MineActivity's package-visible fields when ARouter
 * injection runs, which MineActivity.onCreate triggers before it reads any of them. Each field
 * keeps its current value when its extra is absent, so the field initializers act as defaults.
 */
package com.renverix.video.ui.mine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MineActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MineActivity substitute = (MineActivity)target;
    // Int and boolean extras use the Intent getters with the field as the default. The String
    // extras below go through getExtras(), which returns null for an Intent with no extras, so
    // each lookup checks for null first.
    substitute.questionFlag = substitute.getIntent().getIntExtra("questionFlag", substitute.questionFlag);
    substitute.fillInQuestionUrl = substitute.getIntent().getExtras() == null ? substitute.fillInQuestionUrl : substitute.getIntent().getExtras().getString("fillInQuestionUrl", substitute.fillInQuestionUrl);
    substitute.firstLoginFlag = substitute.getIntent().getBooleanExtra("firstLoginFlag", substitute.firstLoginFlag);
    substitute.name = substitute.getIntent().getExtras() == null ? substitute.name : substitute.getIntent().getExtras().getString("name", substitute.name);
    substitute.brandName = substitute.getIntent().getExtras() == null ? substitute.brandName : substitute.getIntent().getExtras().getString("brandName", substitute.brandName);
    substitute.brandWelcomeBgUrl = substitute.getIntent().getExtras() == null ? substitute.brandWelcomeBgUrl : substitute.getIntent().getExtras().getString("brandWelcomeBgUrl", substitute.brandWelcomeBgUrl);
    substitute.brandWelcomeLogoUrl = substitute.getIntent().getExtras() == null ? substitute.brandWelcomeLogoUrl : substitute.getIntent().getExtras().getString("brandWelcomeLogoUrl", substitute.brandWelcomeLogoUrl);
    substitute.brandWelcomeBgRemark = substitute.getIntent().getExtras() == null ? substitute.brandWelcomeBgRemark : substitute.getIntent().getExtras().getString("brandWelcomeBgRemark", substitute.brandWelcomeBgRemark);
  }
}
