package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/** In the shape arouter-compiler writes, for the route group "mine". */
public class ARouter$$Group$$mine implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The first build argument marks the target as an Activity. The third is the path lowercased,
    // so "/mine/BannerActivity" becomes "/mine/banneractivity", while the map key keeps the
    // original case.
    atlas.put("/mine/BannerActivity", RouteMeta.build(RouteType.ACTIVITY, com.renverix.video.ui.mine.BannerActivity.class, "/mine/banneractivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/DouToWeChatActivity", RouteMeta.build(RouteType.ACTIVITY, com.renverix.video.ui.mine.DouToWeChatActivity.class, "/mine/doutowechatactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/ManagerVideoAccountActivity", RouteMeta.build(RouteType.ACTIVITY, com.renverix.video.ui.mine.ManagerVideoAccountActivity.class, "/mine/managervideoaccountactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/MineActivity", RouteMeta.build(RouteType.ACTIVITY, com.renverix.video.ui.mine.MineActivity.class, "/mine/mineactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/MineImageTextActivity", RouteMeta.build(RouteType.ACTIVITY, com.renverix.video.ui.mine.MineImageTextActivity.class, "/mine/mineimagetextactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/MineVideoActivity", RouteMeta.build(RouteType.ACTIVITY, com.renverix.video.ui.mine.MineVideoActivity.class, "/mine/minevideoactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/NoticeActivity", RouteMeta.build(RouteType.ACTIVITY, com.renverix.video.ui.mine.NoticeActivity.class, "/mine/noticeactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/ScanActivity", RouteMeta.build(RouteType.ACTIVITY, com.renverix.video.ui.mine.ScanActivity.class, "/mine/scanactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, com.renverix.video.ui.mine.SettingActivity.class, "/mine/settingactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/TiktokHomePageActivity", RouteMeta.build(RouteType.ACTIVITY, com.renverix.video.ui.mine.TiktokHomePageActivity.class, "/mine/tiktokhomepageactivity", "mine", null, -1, -2147483648));
    // A new screen needs one more put with the group "mine"; the remaining arguments take the
    // values every entry here shares: null, -1 and Integer.MIN_VALUE.
    atlas.put("/mine/UploadXhsPicsActivity", RouteMeta.build(RouteType.ACTIVITY, com.renverix.video.ui.mine.UploadXhsPicsActivity.class, "/mine/uploadxhspicsactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/VerifyTiktokActivity", RouteMeta.build(RouteType.ACTIVITY, com.renverix.video.ui.mine.VerifyTiktokActivity.class, "/mine/verifytiktokactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/WebActivity", RouteMeta.build(RouteType.ACTIVITY, com.renverix.video.ui.mine.WebActivity.class, "/mine/webactivity", "mine", null, -1, -2147483648));
  }
}
