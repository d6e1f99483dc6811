/*
 * Hosts a WebView that opens a short-video creator page and reads the signed-in user's profile from
 * it. loadUrl takes either a plain URL or a JSON config {url, checkLoginJavascript,
 * userInfoJavascript}. After the page finishes, the login script is run every 2s (at most maxTimes
 * tries) until it reports a login; the profile script's JSON is then parsed into a
 * TiktokResultBean for the listener. Failures are counted in SP "tiktokError", which callers read
 * to offer other bind methods; a success sets it back to 0.
 */
package com.renverix.video.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.renverix.video.R;
import com.renverix.video.model.mine.TiktokResultBean;
import com.renverix.video.ui.mine.LoadingDialog;
import com.renverix.video.utils.MyLogUtil;
import com.renverix.video.utils.SPUtils;

public class TiktokWebView extends RelativeLayout {
    private static final int maxTimes = 10;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private WebView webView;
    private TiktokWebListener tiktokWebListener;
    private boolean showLoading = true;
    private boolean isStop;
    private boolean waitLogin;
    private int reTryTimes;
    private int behaviorType;
    private String url;
    private String checkLoginJavascript;
    private String userInfoJavascript;

    public interface TiktokWebListener {
        void success(TiktokResultBean resultBean);

        void error(String error);
    }

    public TiktokWebView(Context context) {
        this(context, null);
    }

    public TiktokWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TiktokWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        View view = inflate(context, R.layout.layout_tiktok_web_view, this);
        webView = view.findViewById(R.id.web_tik_view);
        Button btClose = view.findViewById(R.id.bt_close);
        btClose.setOnClickListener(v -> {
            setVisibility(INVISIBLE);
            stopLoading();
            fail("关闭网页", false);
        });
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (reTryTimes == 0 && !isStop) {
                    reTryTimes = 1;
                    handler.postDelayed(TiktokWebView.this::checkLoginState, 1000);
                }
            }
        });
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public void setOnTiktokWebListener(TiktokWebListener listener) {
        this.tiktokWebListener = listener;
    }

    public void loadUrl(String js, int behaviorType) {
        this.behaviorType = behaviorType;
        if (!TextUtils.isEmpty(js)) {
            if (js.trim().startsWith("{")) {
                com.alibaba.fastjson.JSONObject config = com.alibaba.fastjson.JSON.parseObject(js);
                url = config.getString("url");
                checkLoginJavascript = config.getString("checkLoginJavascript");
                userInfoJavascript = config.getString("userInfoJavascript");
            } else {
                url = js;
            }
        }
        isStop = false;
        waitLogin = false;
        reTryTimes = 0;
        if (TextUtils.isEmpty(url)) {
            fail("加载地址为空", true);
            return;
        }
        if (showLoading) {
            setVisibility(VISIBLE);
            LoadingDialog.getInstance(context).showDialog("加载中，请稍后");
        }
        webView.loadUrl(url);
    }

    /** Called when the user comes back to the screen, e.g. after signing in elsewhere. */
    public void checkLogin() {
        if (waitLogin && !isStop && webView != null) {
            waitLogin = false;
            reTryTimes = 1;
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(this::checkLoginState, 1000);
        }
    }

    private void checkLoginState() {
        if (isStop || webView == null) {
            return;
        }
        if (TextUtils.isEmpty(checkLoginJavascript)) {
            readUserInfo();
            return;
        }
        webView.evaluateJavascript(checkLoginJavascript, s -> {
            MyLogUtil.d("tiktok login state " + s);
            if ("true".equals(s) || "1".equals(s) || "\"1\"".equals(s)) {
                reTryTimes = 1;
                readUserInfo();
            } else if (reTryTimes < maxTimes) {
                reTryTimes++;
                waitLogin = true;
                handler.postDelayed(this::checkLoginState, 2000);
            } else {
                fail("获取登录状态失败，请重试", true);
            }
        });
    }

    private void readUserInfo() {
        if (isStop || webView == null) {
            return;
        }
        if (TextUtils.isEmpty(userInfoJavascript)) {
            fail("获取信息失败，请重试", true);
            return;
        }
        webView.evaluateJavascript(userInfoJavascript, s -> {
            MyLogUtil.d("tiktok user info " + s);
            TiktokResultBean bean = null;
            try {
                JsonElement element = JsonParser.parseString(s);
                if (element.isJsonPrimitive()) {
                    element = JsonParser.parseString(element.getAsString());
                }
                if (element.isJsonObject()) {
                    bean = new Gson().fromJson(element, TiktokResultBean.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (bean != null) {
                isStop = true;
                SPUtils.getInstance().put("tiktokError", 0);
                if (showLoading) {
                    LoadingDialog.getInstance(context).dismissDialog();
                }
                bean.setBehaviorType(behaviorType);
                if (tiktokWebListener != null) {
                    tiktokWebListener.success(bean);
                }
            } else if (reTryTimes < maxTimes) {
                reTryTimes++;
                handler.postDelayed(this::readUserInfo, 2000);
            } else {
                fail("获取信息失败，请重试", true);
            }
        });
    }

    private void fail(String msg, boolean count) {
        reTryTimes = 0;
        waitLogin = false;
        if (count) {
            SPUtils.getInstance().put("tiktokError", SPUtils.getInstance().getInt("tiktokError", 0) + 1);
        }
        if (showLoading) {
            LoadingDialog.getInstance(context).dismissDialog();
        }
        if (tiktokWebListener != null) {
            tiktokWebListener.error(msg);
        }
    }

    public void stopLoading() {
        isStop = true;
        handler.removeCallbacksAndMessages(null);
        if (webView != null) {
            webView.stopLoading();
        }
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }
}
