/*
 * Copies route extras into VerificationPhoneActivity's fields when ARouter injects it. mobile
 * keeps its current value when the intent has no extras or no "mobile" key. mIncomeBean is read
 * from the "inComeBean" parcelable extra and becomes null if that extra is absent.
 */
package com.renverix.video.ui.income;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renverix.video.model.income.IncomeBean;

public class VerificationPhoneActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VerificationPhoneActivity substitute = (VerificationPhoneActivity)target;
    substitute.mobile = substitute.getIntent().getExtras() == null ? substitute.mobile : substitute.getIntent().getExtras().getString("mobile", substitute.mobile);
    substitute.mIncomeBean = (IncomeBean) substitute.getIntent().getParcelableExtra("inComeBean");
  }
}
