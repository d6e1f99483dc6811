/*
 * Copies the launching Intent's extras into CompanyBrandCharactersActivity's @Autowired fields
 * when ARouter injects the activity. Each field keeps its current value when its key is absent, so
 * defaults set on the fields survive.
 */
package com.renverix.video.ui.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CompanyBrandCharactersActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CompanyBrandCharactersActivity substitute = (CompanyBrandCharactersActivity)target;
        // String extras are read through getExtras(), and a null bundle leaves the field unchanged
        // instead of dereferencing null.
        substitute.tiktokCode = substitute.getIntent().getExtras() == null ? substitute.tiktokCode : substitute.getIntent().getExtras().getString("tiktokCode", substitute.tiktokCode);
        // int and boolean extras use getIntExtra and getBooleanExtra directly, with the field's
        // current value as the fallback; for brandId that is 0 unless set earlier.
        substitute.brandId = substitute.getIntent().getIntExtra("brandId", substitute.brandId);
        substitute.mobile = substitute.getIntent().getExtras() == null ? substitute.mobile : substitute.getIntent().getExtras().getString("mobile", substitute.mobile);
        substitute.codeKey = substitute.getIntent().getExtras() == null ? substitute.codeKey : substitute.getIntent().getExtras().getString("codeKey", substitute.codeKey);
        substitute.brandFlag = substitute.getIntent().getBooleanExtra("brandFlag", substitute.brandFlag);
        substitute.brandName = substitute.getIntent().getExtras() == null ? substitute.brandName : substitute.getIntent().getExtras().getString("brandName", substitute.brandName);
        substitute.logo = substitute.getIntent().getExtras() == null ? substitute.logo : substitute.getIntent().getExtras().getString("logo", substitute.logo);
        substitute.poiId = substitute.getIntent().getExtras() == null ? substitute.poiId : substitute.getIntent().getExtras().getString("poiId", substitute.poiId);
        substitute.memberName = substitute.getIntent().getExtras() == null ? substitute.memberName : substitute.getIntent().getExtras().getString("memberName", substitute.memberName);
    }
}
