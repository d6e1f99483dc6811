/*
 * Fills LoginPasswordActivity's phoneNum and isChecked from the launching intent when ARouter
 * injection runs. Each field keeps its current value when its extra is absent, and phoneNum also
 * keeps it when the intent carries no extras bundle at all.
 */
package com.renverix.video.ui.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginPasswordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginPasswordActivity substitute = (LoginPasswordActivity)target;
    substitute.phoneNum = substitute.getIntent().getExtras() == null ? substitute.phoneNum : substitute.getIntent().getExtras().getString("phoneNum", substitute.phoneNum);
    substitute.isChecked = substitute.getIntent().getBooleanExtra("isChecked", substitute.isChecked);
  }
}
