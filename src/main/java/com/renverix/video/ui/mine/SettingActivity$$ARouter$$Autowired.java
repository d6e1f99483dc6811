/*
 * Copies extras from the launching intent into a SettingActivity's fields when ARouter injection
 * runs on it. The four strings aboutUrl, userAgreementUrl, privacyUrl and path are read from the
 * extras bundle by key. mPopupWindow is rebuilt from a string extra by the SerializationService
 * that ARouter finds, and the injector only logs an error when no such service is registered.
 */
package com.renverix.video.ui.mine;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renverix.video.ui.view.CommonPopuWindow;

public class SettingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up again on every inject call. It is null when no SerializationService is registered,
    // which selects the logging branch below.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SettingActivity substitute = (SettingActivity)target;
    // A field keeps its prior value when there is no extras bundle at all, and also when the key
    // is absent, because the field is passed as getString's default.
    substitute.aboutUrl = substitute.getIntent().getExtras() == null ? substitute.aboutUrl : substitute.getIntent().getExtras().getString("aboutUrl", substitute.aboutUrl);
    substitute.userAgreementUrl = substitute.getIntent().getExtras() == null ? substitute.userAgreementUrl : substitute.getIntent().getExtras().getString("userAgreementUrl", substitute.userAgreementUrl);
    substitute.privacyUrl = substitute.getIntent().getExtras() == null ? substitute.privacyUrl : substitute.getIntent().getExtras().getString("privacyUrl", substitute.privacyUrl);
    substitute.path = substitute.getIntent().getExtras() == null ? substitute.path : substitute.getIntent().getExtras().getString("path", substitute.path);
    if (null != serializationService) {
      substitute.mPopupWindow = serializationService.parseObject(substitute.getIntent().getStringExtra("mPopupWindow"), new TypeWrapper<CommonPopuWindow>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mPopupWindow' in class 'SettingActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
