package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/** In the shape arouter-compiler writes, for the route group "login". */
public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The five Company* pages share this group with the sign-in pages, so one loadInto call
    // registers them all together.
    atlas.put("/login/CompanyBrandCharactersActivity", RouteMeta.build(RouteType.ACTIVITY, com.renverix.video.ui.login.CompanyBrandCharactersActivity.class, "/login/companybrandcharactersactivity", "login", null, -1, -2147483648));
    atlas.put("/login/CompanyBrandEnterActivity", RouteMeta.build(RouteType.ACTIVITY, com.renverix.video.ui.login.CompanyBrandEnterActivity.class, "/login/companybrandenteractivity", "login", null, -1, -2147483648));
    atlas.put("/login/CompanyBrandPoiActivity", RouteMeta.build(RouteType.ACTIVITY, com.renverix.video.ui.login.CompanyBrandPoiActivity.class, "/login/companybrandpoiactivity", "login", null, -1, -2147483648));
    atlas.put("/login/CompanyBrandScanActivity", RouteMeta.build(RouteType.ACTIVITY, com.renverix.video.ui.login.CompanyBrandScanActivity.class, "/login/companybrandscanactivity", "login", null, -1, -2147483648));
    atlas.put("/login/CompanyUploadInfoActivity", RouteMeta.build(RouteType.ACTIVITY, com.renverix.video.ui.login.CompanyUploadInfoActivity.class, "/login/companyuploadinfoactivity", "login", null, -1, -2147483648));
    atlas.put("/login/LoginForgotPasswordActivity", RouteMeta.build(RouteType.ACTIVITY, com.renverix.video.ui.login.LoginForgotPasswordActivity.class, "/login/loginforgotpasswordactivity", "login", null, -1, -2147483648));
    atlas.put("/login/LoginPasswordActivity", RouteMeta.build(RouteType.ACTIVITY, com.renverix.video.ui.login.LoginPasswordActivity.class, "/login/loginpasswordactivity", "login", null, -1, -2147483648));
    atlas.put("/login/LoginVerificationCodeActivity", RouteMeta.build(RouteType.ACTIVITY, com.renverix.video.ui.login.LoginVerificationCodeActivity.class, "/login/loginverificationcodeactivity", "login", null, -1, -2147483648));
    // TiktokBindingActivity is registered here under "login", not in the "mine" group, which holds
    // the other Tiktok pages.
    atlas.put("/login/TiktokBindingActivity", RouteMeta.build(RouteType.ACTIVITY, com.renverix.video.ui.login.TiktokBindingActivity.class, "/login/tiktokbindingactivity", "login", null, -1, -2147483648));
  }
}
