/*
 * Hosts a WebView that signs a user in to a creator web page by QR code and then reads their
 * profile figures and note list from the page. Each step is a message code from 201 to 206 that
 * RedNoteHandler runs after a delay: check login state (201), click the code-login control (202),
 * read and decode the QR image and open its link in an external app (203), read the profile (204),
 * read the note list (205), or repeat profile and list reads without a limit (206). The counters
 * reTryTimes and getVideoTryTimes, capped by maxTimes, are shared by all steps, and onPageFinished
 * also uses them to decide which step a finished page starts. Callers set the listener, call
 * loadUrl, and call checkLogin after the external app has been opened. When a step fails and
 * showLoading is on, the view snapshot and page HTML are uploaded through ApiService.
 */
package com.renverix.video.ui.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.renverix.video.R;
import com.renverix.video.api.ApiService;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.model.ResponseBean;
import com.renverix.video.model.mine.TiktokResultBean;
import com.renverix.video.model.mine.TiktokVideoBean;
import com.renverix.video.ui.mine.LoadingDialog;
import com.renverix.video.utils.DateUtils;
import com.renverix.video.utils.FileUtil;
import com.renverix.video.utils.MyLogUtil;
import com.renverix.video.utils.SPUtils;
import com.renverix.video.utils.ThreadUtils;
import com.renverix.video.utils.ToastUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class RedNoteWebView extends RelativeLayout {
    /**
     * Kept for LoadingDialog, the HMS bitmap scan and starting the deep-link activity, none of
     * which use getContext().
     */
    private final Context context;
    private WebView webView;
    private Button btClose;
    /**
     * Runs every step of the flow. It holds only a weak reference back to this view.
     */
    private RedNoteHandler tiktokHandler;
    /**
     * Controls more than the dialog: every failure branch calls the listener's error and
     * getErrorInfo only inside if (showLoading). With it off, failures reach the listener only
     * through the close button.
     */
    private boolean showLoading = true;
    /**
     * Start page. loadUrl replaces it, and every script below, when it is given a JSON config.
     */
    private String url = "https://creator.xiaohongshu.com/new/home";
    /**
     * Returns 0 to 3 from three class-name lookups. A match on the first class gives 2, a match on
     * the second overrides that with 1, and a further match on the third gives 3. getInfo maps 1
     * to the click step, 3 to the QR step, 2 to the profile step, and retries on 0.
     */
    private String checkLoginJavascript = "(function() {var isLogin = 0; var element1 = document.getElementsByClassName('css-1v8x7dw')[0]; if(element1){isLogin =2}; var element2 = document.getElementsByClassName('css-jjnw1w')[0]; if(element2){isLogin =1; var element3 = document.getElementsByClassName('css-dvxtzn')[0];if(element3){isLogin =3;}};return isLogin})();";
    /**
     * Clicks the first element of one class. codeLoginClick ignores the result and always moves on
     * to the QR step.
     */
    private String codeLoginClickJavascript = "document.getElementsByClassName('css-wemwzq')[0].click();";
    /**
     * Returns the image src, or JavaScript null, which evaluateJavascript reports as the text
     * "null" that getLoginCode checks for.
     */
    private String loginAddressJavascript = "(function() { var element = document.getElementsByClassName('css-1lhmg90')[0];return element ? element.src : null;})();";
    /**
     * Returns an object with avatar, nickname, account and a data array of every 'numerical'
     * element's text. The profile readers accept data only when it holds exactly three entries.
     */
    private String userInfoJavascript = "(function() { var userDom = document.getElementsByClassName('personal');var images = userDom[0].getElementsByTagName('img');var avatar = '';if (images.length>0) {avatar = images[0].src;}var nickname = '';var nicknameDom = document.getElementsByClassName('account-name');if (nicknameDom.length>0) {nickname = nicknameDom[0].textContent};var account = '';var accountDom = document.getElementsByClassName('others description-text');if (accountDom.length>0) { var divs = accountDom[0].getElementsByTagName('div');if (divs.length>0) { account = divs[0].textContent }};var data = [];var listItems = document.getElementsByClassName('numerical');Array.prototype.forEach.call(listItems, function(item) {data.push(item.textContent);});return {'avatar':avatar,'nickname':nickname,'account':account,'data':data}})()";
    /**
     * Loaded once the profile is complete. onPageFinished starts the list read only for URLs
     * containing "note-manager".
     */
    private String noteUrl ="https://creator.xiaohongshu.com/new/note-manager";
    /**
     * Builds parallel arrays with one slot per child of the first 'content' element, and sets
     * empty when there are three or fewer children. A title is pushed only if a title element
     * exists, so titles can be fewer than other entries. Counts default to '-' when there is no
     * icon_list, and nothing is pushed when icon_list holds other than five icons, so the count
     * arrays can be shorter. That is why the readers check playCountArray.size(). Note that digg
     * is icon 2 and collect is icon 3. awemeId holds the raw data-impression attribute, which is
     * parsed as JSON later.
     */
    private String videosListInfoJavascript = "(function() { var empty = false;var title = [];var type = [];var isTop = [];var awemeId = [];var publishTime = [];var playCount = []; var commentCount = [];var collectCount = [];var diggCount = [];var shareCount = []; var contentDom = document.getElementsByClassName('content'); var divs =[];if (contentDom.length>0) {divs = contentDom[0].children; if(divs.length <= 3){ empty = true};Array.prototype.forEach.call(divs, function(item) {var titleListItems = item.getElementsByClassName('title');if(titleListItems.length > 0){title.push(titleListItems[0].textContent);} var typeLab = item.getElementsByClassName('play_time');if(typeLab.length > 0){type.push('video')}else{type.push('normal')};var topLab = item.getElementsByClassName('control data-top');if(topLab.length > 0){if('取消置顶' == topLab[0].textContent){isTop.push(true)}else{isTop.push(false)}}else{isTop.push(false)}; var dataImpression = item.getAttribute('data-impression'); awemeId.push(dataImpression);var publishTimeLab = item.getElementsByClassName('time');if(publishTimeLab.length > 0){publishTime.push(publishTimeLab[0].textContent)}else{publishTime.push('')};var dataLab = item.getElementsByClassName('icon_list');if(dataLab.length > 0){ var dataItems = dataLab[0].getElementsByClassName('icon');if(dataItems.length ==5){playCount.push(dataItems[0].textContent);commentCount.push(dataItems[1].textContent);collectCount.push(dataItems[3].textContent);diggCount.push(dataItems[2].textContent);shareCount.push(dataItems[4].textContent);};}else{playCount.push('-');commentCount.push('-');collectCount.push('-');diggCount.push('-');shareCount.push('-');}; });} return {'empty':empty,'title':title,'type':type,'isTop':isTop,'awemeId':awemeId,'publishTime':publishTime,'playCount':playCount,'commentCount':commentCount,'collectCount':collectCount,'diggCount':diggCount,'shareCount':shareCount}})();";

    /**
     * All three constructors store the context and build the views the same way.
     */
    public RedNoteWebView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public RedNoteWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public RedNoteWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    /**
     * success receives the profile with its video list attached. error receives a user-facing
     * message, and the close button sends "关闭网页" through it as well.
     */
    public interface RedNoteWebListener {
        void success(TiktokResultBean resultBean);

        void error(String error);
    }

    /**
     * Inflates into this layout first, because initWebView needs webView and btClose to be found.
     * The handler is created here on the constructing thread's Looper.
     */
    private void initViews() {
        View view = inflate(getContext(), R.layout.layout_tiktok_web_view, this);
        webView = view.findViewById(R.id.web_tik_view);
        btClose = view.findViewById(R.id.bt_close);
        tiktokHandler = new RedNoteHandler(this);
        initWebView();
    }


    private void initWebView() {
        // Closing hides the view, sets isStop so any message still arriving is dropped, clears
        // queued steps, and reports an error to the listener.
        btClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setVisibility(INVISIBLE);
                isStop = true;
                if (tiktokHandler != null) {
                    tiktokHandler.removeCallbacksAndMessages(null);
                }
                if (redNoteWebListener != null) {
                    redNoteWebListener.error("关闭网页");
                }
            }
        });
        // Hardware layer, transparent background and the settings below apply once per instance.
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.setHorizontalScrollBarEnabled(true);
        webView.setVerticalScrollBarEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        // JavaScript is required because every step runs through evaluateJavascript.
        webView.getSettings().setJavaScriptEnabled(true);
        // Sends a fixed desktop browser user agent instead of the WebView default, and the page
        // markup the scripts read is whatever the site serves to it.
        webView.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/43.0.2357.134 Safari/537.36");
        // Lets the page load mixed HTTP and HTTPS content in the WebView's compatibility mode.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (reTryTimes == 0) {
                    reTryTimes++;
                    if (showLoading) {
                        LoadingDialog.getInstance(context).setTips("解析中，请稍后");
                    }
                    tiktokHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tiktokHandler.sendEmptyMessage(201);
                        }
                    }, 1000);
                } else {
                    // The note page starts the list read only once per run: getVideoTryTimes
                    // becomes 1 here, and only resetData sets it back to 0.
                    if (getVideoTryTimes == 0 && url.contains("note-manager")) {
                        getVideoTryTimes++;
                        if (showLoading) {
                            LoadingDialog.getInstance(context).setTips("数据获取中，请稍后");
                        }
                        tiktokHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tiktokHandler.sendEmptyMessage(205);
                            }
                        }, 3000);
                    }
                }
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);

            }
        });
        // Installs the client that swallows file-chooser requests.
        webView.setWebChromeClient(new MWebChromeClient());
        webView.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Only onShowFileChooser changes behaviour here.
     */
    public class MWebChromeClient extends WebChromeClient {


        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true tells the WebView the request is handled. No chooser opens and
            // filePathCallback is never invoked.
            return true;
        }
    }

    /**
     * Returns null after destroy.
     */
    public WebView getWebView(){
        return webView;
    }

    /**
     * Set this before loadUrl. It affects the dialog, the error reporting and whether a success
     * marks the run stopped.
     */
    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }


    /**
     * Reads the login state and picks the next step. Except on final failure, it always posts
     * exactly one follow-up message.
     */
    public void getInfo() {
        webView.evaluateJavascript(checkLoginJavascript, s -> {
            MyLogUtil.d("red1判断是否登录" + s);
            // With the default script, s is "0" to "3". A non-numeric result throws inside this
            // callback.
            int i = Integer.parseInt(s);
            if (i == 0) {
                // reTryTimes is normally 1 on entry, so a page that keeps returning 0 is checked
                // 10 times in all: once, then nine retries 2s apart, giving up when the counter
                // reaches 10.
                if (reTryTimes < maxTimes) {
                    tiktokHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tiktokHandler.sendEmptyMessage(201);
                        }
                    }, 2000);
                    reTryTimes++;
                } else {
                    // The counter drops to 0 here. A later onPageFinished would therefore start
                    // the login check again.
                    reTryTimes = 0;
                    if (showLoading) {
                        LoadingDialog.getInstance(context).dismissDialog();
                        ToastUtils.showShort("获取小红书登录状态失败，请重试");
                        if (redNoteWebListener != null) {
                            redNoteWebListener.error("获取小红书登录状态失败，请重试");
                            getErrorInfo("获取小红书登录状态失败，请重试");
                        }
                    }

                }
            } else if (i == 1) {
                // Each successful state sets reTryTimes back to 1, so the step it starts gets a
                // fresh retry budget of nine.
                reTryTimes = 1;
                tiktokHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tiktokHandler.sendEmptyMessage(202);
                    }
                }, 1000);
            } else if (i == 3) {
                reTryTimes = 1;
                tiktokHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tiktokHandler.sendEmptyMessage(203);
                    }
                }, 1000);
            } else if (i == 2) {
                // State 2 skips the QR steps and reads the profile after 3s.
                if (showLoading) {
                    LoadingDialog.getInstance(context).setTips("信息获取中，请稍后");
                }
                reTryTimes = 1;
                tiktokHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tiktokHandler.sendEmptyMessage(204);
                    }
                }, 3000);
            }
        });
    }

    /**
     * Runs the click script. Whatever it returns, it then reads the QR image 2s later.
     */
    private void codeLoginClick() {
        webView.evaluateJavascript(codeLoginClickJavascript, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                MyLogUtil.d("red二维码登录点击");
                tiktokHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tiktokHandler.sendEmptyMessage(203);
                    }
                }, 2000);
            }
        });
    }


    /**
     * Reads the QR image, decodes it locally and opens the decoded link in an external app.
     * checkLogin continues the flow later.
     */
    public void getLoginCode() {
        if (showLoading) {
            LoadingDialog.getInstance(context).setTips("登录地址获取中...");
        }
        webView.evaluateJavascript(loginAddressJavascript, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                MyLogUtil.d("red登录二维码信息" + s);
                // A missing image restarts from the login check (201), not from this step, and
                // uses up the shared reTryTimes budget.
                if ("null".equals(s)) {
                    if (reTryTimes < maxTimes) {
                        tiktokHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tiktokHandler.sendEmptyMessage(201);
                            }
                        }, 2000);
                        reTryTimes++;
                    } else {
                        reTryTimes = 0;
                        if (showLoading) {
                            LoadingDialog.getInstance(context).dismissDialog();
                            ToastUtils.showShort("获取小红书登录地址失败，请重试");
                            if (redNoteWebListener != null) {
                                redNoteWebListener.error("获取小红书登录地址失败，请重试");
                                getErrorInfo("获取小红书登录地址失败，请重试");
                            }
                        }
                    }
                } else {
                    // Strips a PNG data-URL prefix so only the base64 payload is decoded into a
                    // Bitmap.
                    String base64Content = s.replace("data:image/png;base64,", "");
                    byte[] bytes = Base64.decode(base64Content, Base64.DEFAULT);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    // The HMS scanner decodes the bitmap in photo mode. Only the first result is
                    // used.
                    HmsScan[] hmsScans = ScanUtil.decodeWithBitmap(context, bitmap, new HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create());
                    // If nothing is decoded, no further step is posted and no error is reported.
                    if (hmsScans != null && hmsScans.length > 0 && hmsScans[0] != null && !TextUtils.isEmpty(hmsScans[0].getOriginalValue())) {
                        String codeURL = hmsScans[0].getOriginalValue().replace("https://", "xhsdiscover://webview/");
                        try {
                            // These are set before startActivity so checkLogin can tell a link was
                            // opened and when. The catch clears them again through resetData.
                            goRedNote = true;
                            loginTime = System.currentTimeMillis();
                            Intent intent = new Intent();
                            intent.setData(Uri.parse(codeURL));
                            // NEW_TASK is needed because the context is not required to be an
                            // Activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } catch (Exception e) {
                            resetData();
                            if (showLoading) {
                                LoadingDialog.getInstance(context).dismissDialog();
                                ToastUtils.showShort("跳转小红书失败，请重试");
                                if (redNoteWebListener != null) {
                                    redNoteWebListener.error("跳转小红书失败，请重试");
                                    getErrorInfo("跳转小红书失败，请重试" + codeURL);
                                }
                            }
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Reads the profile into a fresh TiktokResultBean, replacing any earlier one, and loads
     * noteUrl once account and avatar are both present. Its onPageFinished then starts the list
     * read.
     */
    public void getUserInfo() {
        webView.evaluateJavascript(userInfoJavascript, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                try {
                    MyLogUtil.d("red获取用户信息：" + s);
                    tiktokResultBean = new TiktokResultBean();
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(s);
                    if (!TextUtils.isEmpty(jsonObject.getString("avatar"))) {
                        tiktokResultBean.setAvatar(jsonObject.getString("avatar"));
                    }
                    if (!TextUtils.isEmpty(jsonObject.getString("nickname"))) {
                        tiktokResultBean.setNickname(jsonObject.getString("nickname"));
                    }
                    if (!TextUtils.isEmpty(jsonObject.getString("account"))) {
                        // Removes the account label prefix so only the account value is stored.
                        tiktokResultBean.setAccount(jsonObject.getString("account").replace("小红书账号: ", ""));
                    }
                    JSONArray data = jsonObject.getJSONArray("data");
                    // The three numbers are taken in page order as follow, fans and digg. Any
                    // other count leaves them unset.
                    if (data != null && data.size() == 3) {
                        tiktokResultBean.setFollow((String) data.get(0));
                        tiktokResultBean.setFans((String) data.get(1));
                        tiktokResultBean.setDigg((String) data.get(2));
                    }
                    if (!TextUtils.isEmpty(tiktokResultBean.getAccount()) && !TextUtils.isEmpty(tiktokResultBean.getAvatar())) {
                        webView.loadUrl(noteUrl);
                    } else {
                        // A retry bumps reTryTimes only when the delayed runnable runs, so retries
                        // cancelled by clearing the handler are not counted. Entering from state 2
                        // with a counter of 1 allows nine retries 3s apart.
                        if (reTryTimes < maxTimes) {
                            tiktokHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    reTryTimes++;
                                    tiktokHandler.sendEmptyMessage(204);
                                }
                            }, 3000);
                        } else {
                            resetData();
                            if (showLoading) {
                                LoadingDialog.getInstance(context).dismissDialog();
                                ToastUtils.showShort("未获取到用户数据，请重试");
                                if (redNoteWebListener != null) {
                                    redNoteWebListener.error("未获取到用户数据，请重试");
                                    getErrorInfo("未获取到用户数据，请重试");
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // A parse failure, such as a null result from JSON.parseObject, gets the same
                    // retry-then-fail handling as incomplete data.
                    e.printStackTrace();
                    if (reTryTimes < maxTimes) {
                        tiktokHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                reTryTimes++;
                                tiktokHandler.sendEmptyMessage(204);
                            }
                        }, 3000);
                    } else {
                        resetData();
                        if (showLoading) {
                            LoadingDialog.getInstance(context).dismissDialog();
                            ToastUtils.showShort("获取用户数据异常，请重试");
                            if (redNoteWebListener != null) {
                                redNoteWebListener.error("获取用户数据异常，请重试");
                                getErrorInfo("获取用户数据异常，请重试" + e.getMessage());
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Reads the note list into TiktokVideoBean items and, on success, delivers the whole result
     * once. It has a bounded retry budget in getVideoTryTimes.
     */
    public void getVideoInfo() {
        webView.evaluateJavascript(videosListInfoJavascript, s -> {
            MyLogUtil.outJson("red 视频信息" + s);
            try {
                com.alibaba.fastjson.JSONObject resultObject = JSON.parseObject(s);
                // empty is unboxed from getBoolean, so a missing key throws and goes to the catch
                // branch.
                boolean empty = resultObject.getBoolean("empty");
                JSONArray titleArray = resultObject.getJSONArray("title");
                JSONArray typeArray = resultObject.getJSONArray("type");
                JSONArray isTopArray = resultObject.getJSONArray("isTop");
                JSONArray awemeIdArray = resultObject.getJSONArray("awemeId");
                JSONArray publishTimeArray = resultObject.getJSONArray("publishTime");
                JSONArray playCountArray = resultObject.getJSONArray("playCount");
                JSONArray commentCountArray = resultObject.getJSONArray("commentCount");
                JSONArray collectCountArray = resultObject.getJSONArray("collectCount");
                JSONArray diggCountArray = resultObject.getJSONArray("diggCount");
                JSONArray shareCountArray = resultObject.getJSONArray("shareCount");
                if (titleArray != null && titleArray.size() > 0) {
                    ArrayList<TiktokVideoBean> videoList = new ArrayList<>();
                    // The title array drives the loop, and every other array is indexed with the
                    // same i. A shorter array throws an index error, which the catch branch turns
                    // into a retry.
                    for (int i = 0; i < titleArray.size(); i++) {
                        TiktokVideoBean tiktokVideoBean = new TiktokVideoBean();
                        tiktokVideoBean.setTitle((String) titleArray.get(i));
                        // Drops the "发布于 " label so only the time text remains.
                        tiktokVideoBean.setPublishTime(((String)publishTimeArray.get(i)).replace("发布于 ",""));
                        // Only the play-count length is checked. The other count arrays are filled
                        // at the same points in the script, so they have the same length.
                        if (playCountArray.size() > i) {
                            tiktokVideoBean.setPlayCount((String) playCountArray.get(i));
                            tiktokVideoBean.setCollectCount((String) collectCountArray.get(i));
                            tiktokVideoBean.setCommentCount((String) commentCountArray.get(i));
                            tiktokVideoBean.setDiggCount((String) diggCountArray.get(i));
                            tiktokVideoBean.setShareCount((String) shareCountArray.get(i));
                        }
                        if (!TextUtils.isEmpty((String) awemeIdArray.get(i))) {
                            // Strips one leading and one trailing double quote, then parses the
                            // attribute as JSON. For example,
                            // {"noteTarget":{"value":{"noteId":"abc"}}} gives awemeId "abc". A
                            // missing level leaves awemeId unset.
                            com.alibaba.fastjson.JSONObject dataImpression = JSON.parseObject(((String) awemeIdArray.get(i)).replaceAll("^\"|\"$", ""));
                            if (dataImpression != null) {
                                com.alibaba.fastjson.JSONObject noteTarget = dataImpression.getJSONObject("noteTarget");
                                if (noteTarget != null) {
                                    com.alibaba.fastjson.JSONObject value = noteTarget.getJSONObject("value");
                                    if (value != null) {
                                        tiktokVideoBean.setAwemeId(value.getString("noteId"));
                                    }
                                }
                            }
                        }

                        tiktokVideoBean.setTop((Boolean) isTopArray.get(i));
                        tiktokVideoBean.setType((String) typeArray.get(i));
                        videoList.add(tiktokVideoBean);
                    }
                    // Attaches the list to the bean built by the profile step.
                    tiktokResultBean.setVideoList(videoList);
                    // Delivered only with a listener and while not stopped. resetData clears
                    // isStop, so without the dialog isStop is set again to block later messages.
                    // With the dialog, the handler is cleared instead.
                    if (redNoteWebListener != null&&!isStop) {
                        resetData();
                        if (!showLoading) {
                            isStop = true;
                        } else {
                            LoadingDialog.getInstance(context).dismissDialog();
                        }
                        if (tiktokHandler != null) {
                            tiktokHandler.removeCallbacksAndMessages(null);
                        }
                        // A success resets the failure streak that getErrorInfo counts.
                        SPUtils.getInstance().put("redNoteError", 0);
                        setVisibility(INVISIBLE);
                        redNoteWebListener.success(tiktokResultBean);
                    }
                    MyLogUtil.d("red tiktokResultBean" + JSON.toJSONString(tiktokResultBean));
                } else {
                    // A page reported as empty gives up at once. Otherwise it retries every 3s
                    // until getVideoTryTimes, which starts at 1, reaches 10: nine retries.
                    if (getVideoTryTimes < maxTimes && !empty) {
                        tiktokHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getVideoTryTimes++;
                                tiktokHandler.sendEmptyMessage(205);
                            }
                        }, 3000);
                    } else {
                        resetData();
                        if (showLoading) {
                            LoadingDialog.getInstance(context).dismissDialog();
                            ToastUtils.showShort("未获取到视频数据，请重试");
                            if (redNoteWebListener != null) {
                                redNoteWebListener.error("未获取到视频数据，请重试");
                                getErrorInfo( "未获取到视频数据，请重试");
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Exceptions retry regardless of empty, using the same budget.
                if (getVideoTryTimes < maxTimes) {
                    tiktokHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getVideoTryTimes++;
                            tiktokHandler.sendEmptyMessage(205);
                        }
                    }, 3000);
                } else {
                    resetData();
                    if (showLoading) {
                        LoadingDialog.getInstance(context).dismissDialog();
                        ToastUtils.showShort("获取视频数据异常，请重试");
                        if (redNoteWebListener != null) {
                            redNoteWebListener.error("获取视频数据异常，请重试");
                            getErrorInfo("获取视频数据异常，请重试" + e.getMessage());
                        }
                    }
                }
            }
        });

    }

    /**
     * Repeats profile and list reads every 1s with no retry limit. Only this method posts 206, so
     * it runs until a success, stopLoading, close, back or destroy clears the handler.
     */
    public void getInfoLoop() {
        // The profile is read first whenever there is no bean or its avatar is empty.
        if (tiktokResultBean == null || TextUtils.isEmpty(tiktokResultBean.getAvatar())) {
            webView.evaluateJavascript(userInfoJavascript, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    try {
                        MyLogUtil.d("red获取用户信息：" + s);
                        tiktokResultBean = new TiktokResultBean();
                        com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(s);
                        if (!TextUtils.isEmpty(jsonObject.getString("avatar"))) {
                            tiktokResultBean.setAvatar(jsonObject.getString("avatar"));
                        }
                        if (!TextUtils.isEmpty(jsonObject.getString("nickname"))) {
                            tiktokResultBean.setNickname(jsonObject.getString("nickname"));
                        }
                        if (!TextUtils.isEmpty(jsonObject.getString("account"))) {
                            tiktokResultBean.setAccount(jsonObject.getString("account").replace("小红书账号: ", ""));
                        }
                        JSONArray data = jsonObject.getJSONArray("data");
                        if (data != null && data.size() == 3) {
                            tiktokResultBean.setFollow((String) data.get(0));
                            tiktokResultBean.setFans((String) data.get(1));
                            tiktokResultBean.setDigg((String) data.get(2));
                        }
                        if (!TextUtils.isEmpty(tiktokResultBean.getAccount()) && !TextUtils.isEmpty(tiktokResultBean.getAvatar())) {
                            // After loading noteUrl nothing is posted here, so what runs next
                            // depends on onPageFinished and the current counters.
                            webView.loadUrl(noteUrl);
                        } else {
                            tiktokHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // reTryTimes only grows on this path and is never compared
                                    // with maxTimes.
                                    reTryTimes++;
                                    tiktokHandler.sendEmptyMessage(206);
                                }
                            }, 1000);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        tiktokHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                reTryTimes++;
                                tiktokHandler.sendEmptyMessage(206);
                            }
                        }, 1000);
                    }
                }
            });
            // Skips the list read in this pass. The list is tried only once a profile with an
            // avatar exists.
            return;
        }
        webView.evaluateJavascript(videosListInfoJavascript, s -> {
            MyLogUtil.outJson("red 视频信息" + s);
            try {
                com.alibaba.fastjson.JSONObject resultObject = JSON.parseObject(s);
                boolean empty = resultObject.getBoolean("empty");
                JSONArray titleArray = resultObject.getJSONArray("title");
                JSONArray typeArray = resultObject.getJSONArray("type");
                JSONArray isTopArray = resultObject.getJSONArray("isTop");
                JSONArray awemeIdArray = resultObject.getJSONArray("awemeId");
                JSONArray publishTimeArray = resultObject.getJSONArray("publishTime");
                JSONArray playCountArray = resultObject.getJSONArray("playCount");
                JSONArray commentCountArray = resultObject.getJSONArray("commentCount");
                JSONArray collectCountArray = resultObject.getJSONArray("collectCount");
                JSONArray diggCountArray = resultObject.getJSONArray("diggCount");
                JSONArray shareCountArray = resultObject.getJSONArray("shareCount");
                if (titleArray != null && titleArray.size() > 0) {
                    ArrayList<TiktokVideoBean> videoList = new ArrayList<>();
                    for (int i = 0; i < titleArray.size(); i++) {
                        TiktokVideoBean tiktokVideoBean = new TiktokVideoBean();
                        tiktokVideoBean.setTitle((String) titleArray.get(i));
                        tiktokVideoBean.setPublishTime(((String)publishTimeArray.get(i)).replace("发布于 ",""));
                        if (playCountArray.size() > i) {
                            tiktokVideoBean.setPlayCount((String) playCountArray.get(i));
                            tiktokVideoBean.setCollectCount((String) collectCountArray.get(i));
                            tiktokVideoBean.setCommentCount((String) commentCountArray.get(i));
                            tiktokVideoBean.setDiggCount((String) diggCountArray.get(i));
                            tiktokVideoBean.setShareCount((String) shareCountArray.get(i));
                        }
                        if (!TextUtils.isEmpty((String) awemeIdArray.get(i))) {
                            com.alibaba.fastjson.JSONObject dataImpression = JSON.parseObject(((String) awemeIdArray.get(i)).replaceAll("^\"|\"$", ""));
                            if (dataImpression != null) {
                                com.alibaba.fastjson.JSONObject noteTarget = dataImpression.getJSONObject("noteTarget");
                                if (noteTarget != null) {
                                    com.alibaba.fastjson.JSONObject value = noteTarget.getJSONObject("value");
                                    if (value != null) {
                                        tiktokVideoBean.setAwemeId(value.getString("noteId"));
                                    }
                                }
                            }
                        }
                        tiktokVideoBean.setTop((Boolean) isTopArray.get(i));
                        tiktokVideoBean.setType((String) typeArray.get(i));
                        videoList.add(tiktokVideoBean);
                    }
                    tiktokResultBean.setVideoList(videoList);
                    // Same delivery rules as in getVideoInfo.
                    if (redNoteWebListener != null&&!isStop) {
                        resetData();
                        if (!showLoading) {
                            isStop = true;
                        } else {
                            LoadingDialog.getInstance(context).dismissDialog();
                        }
                        if (tiktokHandler != null) {
                            tiktokHandler.removeCallbacksAndMessages(null);
                        }
                        SPUtils.getInstance().put("redNoteError", 0);
                        setVisibility(INVISIBLE);
                        redNoteWebListener.success(tiktokResultBean);
                    }
                    MyLogUtil.d("red tiktokResultBean" + JSON.toJSONString(tiktokResultBean));
                } else {
                    // An empty list is retried every 1s without limit, whatever the empty flag
                    // says.
                    tiktokHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tiktokHandler.sendEmptyMessage(206);
                        }
                    }, 1000);
                }
            } catch (Exception e) {
                e.printStackTrace();
                tiktokHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tiktokHandler.sendEmptyMessage(206);
                    }
                }, 1000);
            }
        });
    }

    /**
     * Records a failure for diagnosis, and only when the dialog is in use. It bumps a persisted
     * failure streak, uploads a snapshot of the view, and saves and uploads the page HTML together
     * with the message.
     */
    private void getErrorInfo(String errorInfo) {
        if (showLoading) {
            // The stored value is read before it is incremented. Values 0 and 1 leave the view
            // hidden, and a stored 2 or more, meaning the third failure in a row or later, shows
            // the page and retries the profile read after 1s.
            int redNoteError = SPUtils.getInstance().getInt("redNoteError", 0);
            SPUtils.getInstance().put("redNoteError", redNoteError + 1);
            if (redNoteError >=2) {
                setVisibility(VISIBLE);
                tiktokHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tiktokHandler.sendEmptyMessage(204);
                    }
                }, 1000);
            }
            String filePath = FileUtil.ViewSnapshot(webView, "redNoteError.jpg");
            uploadErrorImage(filePath);
            // evaluateJavascript returns the HTML as a JSON string literal, so Gson decodes it to
            // plain text before it is logged.
            webView.evaluateJavascript("document.documentElement.outerHTML", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    try {
                        String gsonData = new Gson().fromJson(s, new TypeToken<String>() {
                        }.getType());
                        saveRedNoteLog(errorInfo + "\n" + gsonData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Uploads the snapshot on a worker thread as the multipart field "file", passing the file path
     * as the first API argument. Nothing happens if the snapshot file was not written.
     */
    private void uploadErrorImage(String filePath) {
        File logTxt = new File(filePath);
        if (logTxt.exists()) {
            ThreadUtils.getCachedPool().execute(new Runnable() {
                @Override
                public void run() {
                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), logTxt);
                    MultipartBody.Part body = MultipartBody.Part.createFormData("file", logTxt.getName(), requestBody);
                    ApiService.getApiCompany().uploadTiktokLog(logTxt.getPath(), body).enqueue(new retrofit2.Callback<ResponseBean>() {
                        @Override
                        public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                            // The file is deleted after a response carrying data, or after a
                            // network failure. A response without a body or data leaves it on
                            // disk.
                            if (response.body() != null && response.body().getData() != null) {
                                File file = new File(filePath);
                                if (file.exists()) {
                                    file.delete();
                                }
                                MyLogUtil.d("上传日志图片返回：" + response.body().getData().toString());
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBean> call, Throwable t) {
                            File file = new File(filePath);
                            if (file.exists()) {
                                file.delete();
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Writes the message and HTML to today's log file under msLog and uploads it with the same
     * delete rules as the snapshot.
     */
    private void saveRedNoteLog(String dataInfo) {
        ThreadUtils.getCachedPool().execute(new Runnable() {
            @Override
            public void run() {
                File videoFile = new File(AppConstants.sdcardDir + File.separator + "msLog");
                if (!videoFile.exists()) {
                    videoFile.mkdirs();
                }
                File log = new File(videoFile.getPath(), DateUtils.todayYyyyMmDd() + "tiktok.txt");
                // writeStringToFile appends, so deleting first makes the file hold only this one
                // message.
                if (log.exists()) {
                    log.delete();
                }
                writeStringToFile(dataInfo, videoFile);
                File logTxt = new File(videoFile.getPath(), DateUtils.todayYyyyMmDd() + "tiktok.txt");
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), logTxt);
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", logTxt.getName(), requestBody);
                ApiService.getApiCompany().uploadTiktokLog(logTxt.getPath(), body).enqueue(new retrofit2.Callback<ResponseBean>() {
                    @Override
                    public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                        if (response.body() != null && response.body().getData() != null) {
                            File file = new File(videoFile.getPath(), DateUtils.todayYyyyMmDd() + "tiktok.txt");
                            if (file.exists()) {
                                file.delete();
                            }
                            MyLogUtil.d("上传日志信息返回：" + response.body().getData().toString());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBean> call, Throwable t) {
                        File file = new File(videoFile.getPath(), DateUtils.todayYyyyMmDd() + "tiktok.txt");
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                });
            }
        });
    }


    /**
     * Appends content to today's log file in videoFile, copying it in 1024-byte chunks using the
     * platform default charset. An IOException is printed and swallowed.
     */
    private void writeStringToFile(final String content, final File videoFile) {
        ByteArrayInputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            inputStream = new ByteArrayInputStream(content.getBytes());
            outputStream = new FileOutputStream(new File(videoFile, DateUtils.todayYyyyMmDd() + "tiktok.txt"), true);
            int length = 0;
            byte[] buffer = new byte[1024];
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
            outputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }



    /**
     * Read by RedNoteHandler before each dispatch.
     */
    public boolean isStop() {
        return isStop;
    }

    /**
     * Continues the flow after the QR link was opened. It does nothing unless goRedNote is set,
     * and acts only within 180000 ms, which is 3 minutes, of loginTime. For example, a link opened
     * at time 0 and checked at 200000 reports the code as expired.
     */
    public void checkLogin() {
        if (goRedNote) {
            long time = System.currentTimeMillis();
            if (time - loginTime <  180000) {
                // Clearing goRedNote first makes repeated calls a no-op. reTryTimes set to 1 gives
                // the login check nine retries.
                goRedNote = false;
                reTryTimes = 1;
                if (showLoading) {
                    LoadingDialog.getInstance(context).dismissDialog();
                    LoadingDialog.getInstance(context).showDialog("登录状态获取中...");
                    // The back key stops the run: it sets isStop, stops loading and drops queued
                    // steps.
                    LoadingDialog.getInstance(context).setmLoadingDialogBackInterface(new LoadingDialog.LoadingDialogBackInterface() {
                        @Override
                        public void keycodeBack() {
                            isStop = true;
                            webView.stopLoading();
                            if (tiktokHandler != null) {
                                tiktokHandler.removeCallbacksAndMessages(null);
                            }
                        }
                    });
                }
                // The login check starts 3s later.
                tiktokHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tiktokHandler.sendEmptyMessage(201);
                    }
                }, 3000);
            } else {
                if (showLoading) {
                    LoadingDialog.getInstance(context).dismissDialog();
                    ToastUtils.showShort("二维码过期，请重试");
                    if (redNoteWebListener != null) {
                        redNoteWebListener.error("二维码过期，请重试");
                        getErrorInfo("二维码过期，请重试");
                    }
                }
                resetData();
            }
        }
    }

    /**
     * Also clears isStop, so a run that was closed or stopped processes messages again after
     * loadUrl.
     */
    private void resetData() {
        isStop = false;
        goRedNote = false;
        reTryTimes = 0;
        getVideoTryTimes = 0;
    }

    /**
     * When true, RedNoteHandler drops every message.
     */
    private boolean isStop;
    /**
     * Cap for each retry counter. Counters start at 1, so each step gets nine retries.
     */
    private static final int maxTimes = 10;
    /**
     * Retry count for the login, QR and profile steps. Its 0 value also marks the first page
     * finish of a run.
     */
    private int reTryTimes = 0;
    private RedNoteWebListener redNoteWebListener;
    private int getVideoTryTimes = 0;
    /**
     * Created by the profile readers and completed with the list before success.
     */
    private TiktokResultBean tiktokResultBean;
    /**
     * Set while an opened QR link awaits checkLogin.
     */
    public boolean goRedNote;
    /**
     * Time the deep link was opened, in epoch milliseconds, used for the 3-minute window.
     */
    private long loginTime;

    /**
     * 加载网址
     */
    public void loadUrl(String js) {
        // js is a JSON config. When it is non-empty, the URLs and all scripts are replaced from
        // its keys, and a missing key sets that field to null.
        if (!TextUtils.isEmpty(js)) {
            com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(js);
            url = jsonObject.getString("url");
            checkLoginJavascript = jsonObject.getString("checkLoginJavascript");
            codeLoginClickJavascript = jsonObject.getString("codeLoginClickJavascript");
            noteUrl = jsonObject.getString("noteUrl");
            videosListInfoJavascript = jsonObject.getString("videosListInfoJavascript");
            userInfoJavascript = jsonObject.getString("userInfoJavascript");
            loginAddressJavascript = jsonObject.getString("loginAddressJavascript");
        }
        // Resetting the counters before loading is what lets onPageFinished treat this load as the
        // first of the run.
        resetData();
        webView.loadUrl(url);
        if (showLoading) {
            LoadingDialog.getInstance(context).showDialog("加载中，请稍后");
            LoadingDialog.getInstance(context).setmLoadingDialogBackInterface(new LoadingDialog.LoadingDialogBackInterface() {
                @Override
                public void keycodeBack() {
                    isStop = true;
                    webView.stopLoading();
                    if (tiktokHandler != null) {
                        tiktokHandler.removeCallbacksAndMessages(null);
                    }
                }
            });
        }
    }

    /**
     * Drops all queued steps and sets isStop. The next loadUrl clears it again.
     */
    public void stopLoading() {
        webView.stopLoading();
        if (tiktokHandler != null) {
            tiktokHandler.removeCallbacksAndMessages(null);
        }
        isStop = true;
    }

    /**
     * The WebView is destroyed and nulled, so this view must not be used again afterwards.
     */
    public void destroy() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        if (tiktokHandler != null) {
            tiktokHandler.removeCallbacksAndMessages(null);
        }
    }

    public void setOnRedNoteWebListener(RedNoteWebListener redNoteWebListener) {
        this.redNoteWebListener = redNoteWebListener;
    }

    /**
     * Holds only a weak reference, so delayed messages do not keep the view alive. Each message
     * code maps to one step method.
     */
    private static class RedNoteHandler extends Handler {
        private WeakReference<RedNoteWebView> rednoteWebWeakReference;

        public RedNoteHandler(RedNoteWebView rednoteWebView) {
            rednoteWebWeakReference = new WeakReference<>(rednoteWebView);
        }

        @Override
        public void handleMessage(Message msg) {
            if (rednoteWebWeakReference != null) {
                RedNoteWebView rednoteWebView = rednoteWebWeakReference.get();
                // Messages are dropped once the view is collected or stopped. Unknown codes are
                // ignored.
                if (rednoteWebView != null && !rednoteWebView.isStop()) {
                    if (msg.what == 201) {
                        rednoteWebView.getInfo();
                    } else if (msg.what == 202) {
                        rednoteWebView.codeLoginClick();
                    } else if (msg.what == 203) {
                        rednoteWebView.getLoginCode();
                    } else if (msg.what == 204) {
                        rednoteWebView.getUserInfo();
                    } else if (msg.what == 205) {
                        rednoteWebView.getVideoInfo();
                    } else if (msg.what == 206) {
                        rednoteWebView.getInfoLoop();
                    }
                }
            }
        }
    }

}
