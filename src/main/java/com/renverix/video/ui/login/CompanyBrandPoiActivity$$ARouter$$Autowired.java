/*
 * Fills CompanyBrandPoiActivity's route fields from its Intent when ARouter.inject is called.
 * Strings come from the extras Bundle and keep their current value when the Bundle or the key is
 * missing. brandId, brandFlag and charactersFlag use getIntExtra and getBooleanExtra with the
 * current value as the default, so absent extras leave 0 and false.
 */
package com.renverix.video.ui.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CompanyBrandPoiActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CompanyBrandPoiActivity substitute = (CompanyBrandPoiActivity)target;
    substitute.tiktokCode = substitute.getIntent().getExtras() == null ? substitute.tiktokCode : substitute.getIntent().getExtras().getString("tiktokCode", substitute.tiktokCode);
    // A missing brandId leaves 0, which initData then sends to queryPoiList unchanged.
    substitute.brandId = substitute.getIntent().getIntExtra("brandId", substitute.brandId);
    substitute.mobile = substitute.getIntent().getExtras() == null ? substitute.mobile : substitute.getIntent().getExtras().getString("mobile", substitute.mobile);
    substitute.codeKey = substitute.getIntent().getExtras() == null ? substitute.codeKey : substitute.getIntent().getExtras().getString("codeKey", substitute.codeKey);
    substitute.brandFlag = substitute.getIntent().getBooleanExtra("brandFlag", substitute.brandFlag);
    substitute.charactersFlag = substitute.getIntent().getBooleanExtra("charactersFlag", substitute.charactersFlag);
    substitute.brandName = substitute.getIntent().getExtras() == null ? substitute.brandName : substitute.getIntent().getExtras().getString("brandName", substitute.brandName);
    substitute.logo = substitute.getIntent().getExtras() == null ? substitute.logo : substitute.getIntent().getExtras().getString("logo", substitute.logo);
    // memberName stays null when absent, which onClick treats as empty, so confirm opens the entry
    // form.
    substitute.memberName = substitute.getIntent().getExtras() == null ? substitute.memberName : substitute.getIntent().getExtras().getString("memberName", substitute.memberName);
  }
}
