/*
 * Copies the route extras of an incoming Intent into CompanyBrandEnterActivity's fields when
 * ARouter.inject is called. Each string is read from the extras Bundle with the field's current
 * value as the fallback, so a missing key or an absent Bundle leaves that field untouched.
 */
package com.renverix.video.ui.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class CompanyBrandEnterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CompanyBrandEnterActivity substitute = (CompanyBrandEnterActivity)target;
    substitute.tiktokCode = substitute.getIntent().getExtras() == null ? substitute.tiktokCode : substitute.getIntent().getExtras().getString("tiktokCode", substitute.tiktokCode);
    substitute.mobile = substitute.getIntent().getExtras() == null ? substitute.mobile : substitute.getIntent().getExtras().getString("mobile", substitute.mobile);
    substitute.codeKey = substitute.getIntent().getExtras() == null ? substitute.codeKey : substitute.getIntent().getExtras().getString("codeKey", substitute.codeKey);
    // Booleans go through getBooleanExtra with the current value as the default, so brandFlag
    // stays false when the extra is absent.
    substitute.brandFlag = substitute.getIntent().getBooleanExtra("brandFlag", substitute.brandFlag);
    substitute.brandName = substitute.getIntent().getExtras() == null ? substitute.brandName : substitute.getIntent().getExtras().getString("brandName", substitute.brandName);
    substitute.logo = substitute.getIntent().getExtras() == null ? substitute.logo : substitute.getIntent().getExtras().getString("logo", substitute.logo);
    substitute.poiId = substitute.getIntent().getExtras() == null ? substitute.poiId : substitute.getIntent().getExtras().getString("poiId", substitute.poiId);
    // Unlike the other reads this has no fallback: a missing extra sets charactersIds to null, and
    // a value that is not an ArrayList throws ClassCastException here.
    substitute.charactersIds = (java.util.ArrayList<java.lang.String>) substitute.getIntent().getSerializableExtra("charactersIds");
  }
}
