/*
 * Builds WeChat open SDK requests and sends them through one registered IWXAPI held by a lazily
 * created singleton. Text shares and mini program shares both end in send, which tags each request
 * with a type-plus-time transaction and the caller's scene. Mini program covers are decoded from a
 * local file and re-encoded as JPEG at falling quality to fit a size limit. shareByWechat acts
 * only on ShareContentText and does nothing for other ShareContent types.
 */
package com.renverix.video.utils;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.renverix.video.model.task.MiniProgramBean;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * Shares text and mini programs to WeChat through the open SDK, and opens the WeChat app.
 */
public class WechatShareManager {
    private static final String WEIXIN_APP_ID = "WECHAT_APP_ID";
    private static WechatShareManager instance;
    private final Context context;
    private final IWXAPI wxApi;

    /**
     * Only the first caller's context is used, and the application context is kept so no Activity
     * is held.
     */
    private WechatShareManager(Context context) {
        this.context = context.getApplicationContext();
        // The API is created with signature checking on and registered with the app id before any
        // sendReq, which the SDK needs to route requests.
        wxApi = WXAPIFactory.createWXAPI(this.context, WEIXIN_APP_ID, true);
        wxApi.registerApp(WEIXIN_APP_ID);
    }

    public static synchronized WechatShareManager getInstance(Context context) {
        if (instance == null) {
            instance = new WechatShareManager(context);
        }
        return instance;
    }

    /**
     * Scans the installed packages for WeChat's package name; it uses the context passed in, not
     * the stored one.
     */
    public boolean isWeixinAvilible(Context context) {
        List<PackageInfo> infos = context.getPackageManager().getInstalledPackages(0);
        if (infos != null) {
            for (PackageInfo info : infos) {
                if ("com.tencent.mm".equals(info.packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    public ShareContent getShareContentText(String content) {
        return new ShareContentText(content);
    }

    /** scene 0 is a chat, 1 the moments. */
    public void shareByWechat(ShareContent shareContent, int scene) {
        if (shareContent instanceof ShareContentText) {
            WXTextObject textObject = new WXTextObject();
            textObject.text = shareContent.getContent();
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = textObject;
            msg.description = shareContent.getContent();
            send(msg, "text", scene);
        }
    }

    public void shareMiniProgram(MiniProgramBean bean, String localCoverPath, int scene) {
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = bean.getWebPageUrl();
        miniProgram.userName = bean.getUserName();
        miniProgram.path = bean.getPath();
        miniProgram.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        WXMediaMessage msg = new WXMediaMessage(miniProgram);
        msg.title = bean.getTitle();
        msg.description = bean.getDesc();
        // decodeFile returns null for a missing or unreadable path, and the message is then sent
        // without a thumbnail.
        Bitmap cover = BitmapFactory.decodeFile(localCoverPath);
        if (cover != null) {
            // The limit is 128 * 1024 = 131072 bytes.
            msg.thumbData = compress(cover, 128 * 1024);
        }
        send(msg, "miniProgram", scene);
    }

    private void send(WXMediaMessage msg, String type, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Example transaction: "text" followed by the current milliseconds, so requests made at
        // different times get different ids.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        wxApi.sendReq(req);
    }

    /**
     * Tries JPEG quality 90, 80 and so on. Quality drops by 10 after each pass, and the loop stops
     * once the data fits or quality falls to 10, so 20 is the lowest quality tried. The last
     * result is returned even if it is still above maxBytes.
     */
    private static byte[] compress(Bitmap bitmap, int maxBytes) {
        int quality = 90;
        byte[] data;
        do {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            data = out.toByteArray();
            quality -= 10;
        } while (data.length > maxBytes && quality > 10);
        return data;
    }

    /** Opens the WeChat app. */
    public void getWechatApi() {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The explicit component opens WeChat's launcher activity directly; if WeChat is not
            // installed, this throws ActivityNotFoundException.
            intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Shows a short toast asking the user to install the WeChat client first.
            ToastUtils.showShort("您还没有安装微信，请先安装微信客户端");
        }
    }

    /**
     * The payload handed to shareByWechat; subclasses supply the text through getContent.
     */
    public abstract static class ShareContent {
        protected abstract String getContent();
    }

    public static class ShareContentText extends ShareContent {
        private final String content;

        public ShareContentText(String content) {
            this.content = content;
        }

        @Override
        protected String getContent() {
            return content;
        }
    }
}
