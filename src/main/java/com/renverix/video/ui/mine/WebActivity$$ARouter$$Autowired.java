/*
 * Copies the webTitle, webUrl and pcFlag intent extras into WebActivity's fields. Each field keeps
 * its current value when its extra is absent.
 */
package com.renverix.video.ui.mine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebActivity substitute = (WebActivity)target;
    // When the intent has no extras bundle the title is left as is; otherwise getString falls back
    // to the current value. The URL is handled the same way on the next line.
    substitute.webTitle = substitute.getIntent().getExtras() == null ? substitute.webTitle : substitute.getIntent().getExtras().getString("webTitle", substitute.webTitle);
    substitute.webUrl = substitute.getIntent().getExtras() == null ? substitute.webUrl : substitute.getIntent().getExtras().getString("webUrl", substitute.webUrl);
    // getBooleanExtra itself returns the current pcFlag when the extra is missing, so no bundle
    // null check is needed here.
    substitute.pcFlag = substitute.getIntent().getBooleanExtra("pcFlag", substitute.pcFlag);

  }
}
