/*
 * Copies the launch intent's extras into TiktokBindingActivity's fields when onCreate calls
 * ARouter inject. The strings and the int fall back to the field's current value when the extra or
 * the whole extras bundle is missing, so tiktokType stays 0 by default. scanKeyBean is cast
 * directly and becomes null when absent.
 */
package com.renverix.video.ui.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renverix.video.model.ScanKeyBean;

public class TiktokBindingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TiktokBindingActivity substitute = (TiktokBindingActivity)target;
    substitute.mobile = substitute.getIntent().getExtras() == null ? substitute.mobile : substitute.getIntent().getExtras().getString("mobile", substitute.mobile);
    substitute.codeKey = substitute.getIntent().getExtras() == null ? substitute.codeKey : substitute.getIntent().getExtras().getString("codeKey", substitute.codeKey);
    substitute.scanKeyBeanTemp = (ScanKeyBean)substitute.getIntent().getSerializableExtra("scanKeyBean");
    substitute.tiktokType = substitute.getIntent().getIntExtra("tiktokType", substitute.tiktokType);
  }
}
