/*
 * Injector that copies the intent's "rtmpPushUrl" and "id" extras into the activity's fields when
 * ARouter's inject is called.
 */
package com.renverix.video.ui.live;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TiktokLiveActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        TiktokLiveActivity substitute = (TiktokLiveActivity)target;
        // A missing extras bundle or a missing key leaves each field at its current value.
        substitute.rtmpPushUrl = substitute.getIntent().getExtras() == null ? substitute.rtmpPushUrl : substitute.getIntent().getExtras().getString("rtmpPushUrl", substitute.rtmpPushUrl);
        substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);

    }
}
