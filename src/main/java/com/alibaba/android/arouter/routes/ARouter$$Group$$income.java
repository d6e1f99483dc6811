package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/** In the shape arouter-compiler writes, for the route group "income". */
public class ARouter$$Group$$income implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each entry is an ACTIVITY route with no parameter types, priority -1 and extra
    // Integer.MIN_VALUE, the @Route defaults.
    atlas.put("/income/AuthenticationActivity", RouteMeta.build(RouteType.ACTIVITY, com.renverix.video.ui.income.AuthenticationActivity.class, "/income/authenticationactivity", "income", null, -1, -2147483648));
    atlas.put("/income/MyIncomeActivity", RouteMeta.build(RouteType.ACTIVITY, com.renverix.video.ui.income.MyIncomeActivity.class, "/income/myincomeactivity", "income", null, -1, -2147483648));
    atlas.put("/income/MyWithdrawActivity", RouteMeta.build(RouteType.ACTIVITY, com.renverix.video.ui.income.MyWithdrawActivity.class, "/income/mywithdrawactivity", "income", null, -1, -2147483648));
    atlas.put("/income/VerificationPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, com.renverix.video.ui.income.VerificationPhoneActivity.class, "/income/verificationphoneactivity", "income", null, -1, -2147483648));
  }
}
