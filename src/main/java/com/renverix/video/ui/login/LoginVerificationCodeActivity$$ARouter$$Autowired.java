/*
 * Copies intent extras into the activity when ARouter inject runs. phoneNum comes from "phoneNum",
 * and the current value is kept when there are no extras or the key is missing. isChecked comes
 * from "isChecked" and also keeps its value by default.
 */
package com.renverix.video.ui.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginVerificationCodeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginVerificationCodeActivity substitute = (LoginVerificationCodeActivity)target;
    substitute.phoneNum = substitute.getIntent().getExtras() == null ? substitute.phoneNum : substitute.getIntent().getExtras().getString("phoneNum", substitute.phoneNum);
    substitute.isChecked = substitute.getIntent().getBooleanExtra("isChecked", substitute.isChecked);
  }
}
