/*
 * Copies intent extras into CashAccountActivity's fields when ARouter injects it: key cashId into
 * cashId, key name into realName, and key cashAccount into cashAccount. If the intent has no
 * extras or a key is missing, the field keeps its current value. A missing cashAccount therefore
 * stays null, and the activity opens in add mode.
 */
package com.renverix.video.ui.income;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CashAccountActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CashAccountActivity substitute = (CashAccountActivity)target;
    substitute.cashId = substitute.getIntent().getExtras() == null ? substitute.cashId : substitute.getIntent().getExtras().getString("cashId", substitute.cashId);
    substitute.realName = substitute.getIntent().getExtras() == null ? substitute.realName : substitute.getIntent().getExtras().getString("name", substitute.realName);
    substitute.cashAccount = substitute.getIntent().getExtras() == null ? substitute.cashAccount : substitute.getIntent().getExtras().getString("cashAccount", substitute.cashAccount);
  }
}
