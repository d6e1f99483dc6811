/*
 * Wraps the DouYin open SDK and the Kwai auth and open SDKs behind one lazily created singleton.
 * publishVideoToDouYin opens DouYin's record page with a title, an optional hashtag and a state
 * value. authKuaiShouApp sends a Kwai authorization request. publishIKwai builds a Kwai open API
 * object, registers a listener that turns result codes into toasts, and then publishes one local
 * video. The static douyinOpenApi field is rebuilt from the Activity given to every getInstance
 * call, and the instance's stored Activity is replaced on every call as well. The static DouYin methods
 * therefore depend on getInstance having run first.
 */
package com.renverix.video.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.open.aweme.base.ShareParam;
import com.bytedance.sdk.open.aweme.base.TitleObject;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.bytedance.sdk.open.douyin.model.OpenRecord;
import com.kwai.auth.ILoginListener;
import com.kwai.auth.KwaiAuthAPI;
import com.kwai.auth.login.kwailogin.KwaiAuthRequest;
import com.kwai.opensdk.sdk.model.base.BaseResp;
import com.kwai.opensdk.sdk.model.base.OpenSdkConfig;
import com.kwai.opensdk.sdk.model.postshare.PostShareMediaInfo;
import com.kwai.opensdk.sdk.model.postshare.SingleVideoPublish;
import com.kwai.opensdk.sdk.openapi.IKwaiOpenAPI;
import com.kwai.opensdk.sdk.openapi.KwaiOpenAPI;
import com.renverix.video.model.VideoPublishResponseBean;

import java.util.ArrayList;

public class ThirdPartSdkAuthUtils {
    private static final String TAG = "ThirdPartSdkAuthUtils";
    /**
     * volatile so the double-checked locking in getInstance never hands another thread a partly
     * constructed instance.
     */
    private static volatile ThirdPartSdkAuthUtils INSTANCE;
    private static DouYinOpenApi douyinOpenApi;
    private KwaiAuthAPI mKwaiOpenSdkAuth;//快手授权拉起
    private IKwaiOpenAPI mKwaiOpenAPI;//快手发布视频
    private Activity activity;


    public static ThirdPartSdkAuthUtils getInstance(Activity activity) {
        // Rebuilt before the null check on every call, so DouYin calls always use the most
        // recently passed Activity.
        douyinOpenApi = DouYinOpenApiFactory.create(activity);
        if (INSTANCE == null) {
            synchronized (ThirdPartSdkAuthUtils.class) {
                if (INSTANCE == null) {
                    // The stored Activity is refreshed below on every call, so the Kwai publishing
                    // methods use the most recently passed one.
                    INSTANCE = new ThirdPartSdkAuthUtils(activity);
                }
            }
        }
        INSTANCE.activity = activity;
        return INSTANCE;

    }

    private ThirdPartSdkAuthUtils(Activity activity) {
        mKwaiOpenSdkAuth = KwaiAuthAPI.getInstance();
        this.activity = activity;
    }

    /**
     * 判断是否安装了抖音
     *
     * @return true表示安装了抖音
     */

    public boolean checkDouYinisAppInstalled() {
        // Reads the static field that getInstance sets. If getInstance was never called, this
        // throws NullPointerException.
        boolean isAppInstalled = douyinOpenApi.isAppInstalled();
        return isAppInstalled;
    }

    /**
     * 发布视频
     */

    public static void publishVideoToDouYin(ArrayList<String> filePathList, String source, String tips, String hotTheme, String rewardId, VideoPublishResponseBean.DyWxAppletsCfg dyWxAppletsCfg, Activity activity) {
        OpenRecord.Request request = new OpenRecord.Request();
        //分享参数
        ShareParam headResp = new ShareParam();
        request.shareParam = headResp;
        // rewardId is sent as the request's mState value.
        request.mState=rewardId;
        //指定话题标签
        if (!TextUtils.isEmpty(hotTheme)) {
            ArrayList<String> hashTagList = new ArrayList<>();
            hashTagList.add(hotTheme);
            request.mHashTagList = hashTagList;
        }
        //标题配置信息
        TitleObject titleObject = new TitleObject();
        titleObject.title = tips;
        headResp.titleObject = titleObject;
        //打开抖音拍摄页
        if(douyinOpenApi!=null && douyinOpenApi.isSupportOpenRecordPage()){
            douyinOpenApi.openRecordPage(request);//发布视频
        }else{
            ToastUtils.showLong("抖音版本过低，请更新抖音");
        }

    }

    public boolean checkDouYinIsSupportAuth() {
        // Always returns true, whatever is installed.
        return true;
    }




    /**
     * 拉起快手App的授权页（public接口方案）
     *
     * @param loginType  loginType
     */
    public void authKuaiShouApp(Activity context, ILoginListener kwaiAuthListener, int loginType) {
        KwaiAuthRequest.Builder builder = new KwaiAuthRequest.Builder();
        // Asks for the five listed scopes with a fixed state string and the "code" auth mode, and
        // allows both platform identifiers. The caller's loginType is passed through, and the
        // result is delivered to kwaiAuthListener.
        KwaiAuthRequest request = builder.setRequiredScopes("user_info")
                .setRequiredScopes("user_base")
                .setRequiredScopes("user_video_publish")
                .setRequiredScopes("user_video_delete")
                .setRequiredScopes("user_video_info")
                .setState("state_str")
                .setAuthMode("code")
                .setLoginType(loginType)
                .setPlatformArray(new String[]{"kwai_app", "nebula_app"})
                .build();
        mKwaiOpenSdkAuth.sendRequest(context, request, kwaiAuthListener);
    }

    private boolean isKuaiShouAvilible(Context context) {
        // Returns true when either of the two package names is installed, as reported by
        // AndroidUtil.checkAppInstalled.
        boolean kwaiInstall = AndroidUtil.checkAppInstalled(context, "com.smile.gifmaker");
        boolean nebulaInstall = AndroidUtil.checkAppInstalled(context, "com.kuaishou.nebula");
        return kwaiInstall || nebulaInstall;
    }

    /**
     * 发布快手
     */

    public void publishIKwai(String singleVideoPath, String desc) {
        // Each call replaces the field with a new KwaiOpenAPI bound to the stored Activity.
        // removeKwaiAPIEventListerer and publishSingleVideo then act on this newest object.
        mKwaiOpenAPI = new KwaiOpenAPI(activity);
        OpenSdkConfig config = new OpenSdkConfig.Builder()
                .setGoToMargetAppNotInstall(true) // 若快手未安装， 是否自动去应用市场下载
                .setGoToMargetAppVersionNotSupport(true) //　若快手版本不支持分享,是否自动去应用市场下载最新版本的快手APP
                .setSetNewTaskFlag(true) // 设置FLAG_ACTIVITY_NEW_TASK
                .setSetClearTaskFlag(true) // 设置FLAG_ACTIVITY_CLEAR_TASK
                .setShowDefaultLoading(true) // 打开快手显示默认loading
                .build();
        mKwaiOpenAPI.setOpenSdkConfig(config);

        mKwaiOpenAPI.addKwaiAPIEventListerer(new IKwaiOpenAPI.IKwaiOpenAPIEventListerer() {
            @Override
            public void onReceiveKwaiAPIResp(BaseResp resp) {
                int errorCode = resp.errorCode;
                // Only code 100 removes the listener. Every other code leaves it registered, and
                // codes not listed here show no toast at all.
                switch (errorCode) {
                    case 100://发送成功
                        if (mKwaiOpenAPI != null) {
                            mKwaiOpenAPI.removeKwaiAPIEventListerer();
                        }
                        ToastUtils.showLong("发布成功,请等待后台数据刷新");
                        break;
                    case -1: //内部异常
                        ToastUtils.showLong("内部问题，联系客服");
                        break;
                    case -1005://请安装快手主App
                        ToastUtils.showLong("没有安装快手App,请先安装");
                        break;
                    case -1006://请更新快手APP到最新版本
                        ToastUtils.showLong("不支持此功能，请更新快手版本");
                        break;
                    case -1010://发送参数非法
                        ToastUtils.showLong("参数传递失败");
                        break;
                    case -1011://分享未登录
                        ToastUtils.showLong("快手App没有登录，请先登录");
                        break;
                    case -1013://操作被拒绝
                        ToastUtils.showLong("拒绝当次分享动作");
                        break;
                    case -1014://青少年模式不支持分享
                        ToastUtils.showLong("快手App开着青少年模式，关闭即可。");
                        break;
                    case -1015://网络异常
                        ToastUtils.showLong("网络出现异常，可以稍后试试");
                        break;
                    case -1016://快手主App没有存储权限
                        ToastUtils.showLong("快手App没有存储权限");
                        break;
                    case -1017://分享的图片或文件损坏
                        ToastUtils.showLong("分享的图片损坏");
                        break;
                    case -1018://3s内不能重复分享
                        ToastUtils.showLong("3s内不能重复分享");
                        break;
                    case -1019:
                        ToastUtils.showLong("视频size太大");
                        break;
                }
            }
        });
        // Sent only after the listener is registered, so the response reaches the switch above.
        publishSingleVideo(singleVideoPath, desc);

    }

    public void removeKwaiAPIEventListerer() {
        // The null check covers calls made before publishIKwai has ever created the API object.
        if (mKwaiOpenAPI != null) {
            mKwaiOpenAPI.removeKwaiAPIEventListerer();
        }
    }

    /**
     * 发布单个视频
     *
     * @param singleVideoPath 发布的本地sdcard视频路径
     * @param desc            分享的视频文案描述
     */
    public void publishSingleVideo(String singleVideoPath, String desc) {
        // The description is copied to the clipboard before the request is sent.
        FileUtil.copyContentToClipboard(desc, activity);

        SingleVideoPublish.Req request = new SingleVideoPublish.Req();
        // Relies on mKwaiOpenAPI having been set by publishIKwai. Calling this method first throws
        // NullPointerException here.
        request.sessionId = mKwaiOpenAPI.getOpenAPISessionId();
        request.transaction = "SingleVideoPublish";
        // 设置可以分享跳转到的平台：同时允许快手App和快手极速版分享
        request.setPlatformArray(new String[]{"kwai_app", "nebula_app"});
        // 分享的媒体类型
        request.mediaInfo = new PostShareMediaInfo();
        ArrayList<String> videoList = new ArrayList<String>();
        // The media list always holds exactly this one path.
        videoList.add(singleVideoPath); // 保存到SDCard的视频地址
        request.mediaInfo.mMultiMediaAssets = videoList;
        //点击分享后进入快手APP的发布页的文案
        if (!TextUtils.isEmpty(desc))
            request.mediaInfo.mTag = desc;
        // 是否发布失败降级到应用内发布
        request.mediaInfo.mDisableFallback = false;
        // 发布分享请求
        mKwaiOpenAPI.sendReq(request, activity);
    }
}
