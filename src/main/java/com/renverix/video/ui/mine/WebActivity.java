/*
 * Shows a web page in a WebView with a title bar, a progress bar and image upload through the
 * gallery. The title, URL and desktop-mode flag come from intent extras injected in onCreate,
 * before init configures the view. In desktop mode the view switches to a desktop browser user
 * agent and zooms out. On a specific OAuth connect page it also runs delayed scripts that click a
 * tab and restyle the login layout. Pages can call back through a JavaScript bridge to close the
 * screen, hide or show the title bar, or block the back button. The trailing helpers fetch a page
 * over HttpURLConnection and splice CSS and JavaScript read from assets into its HTML.
 */
package com.renverix.video.ui.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renverix.video.R;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.utils.SPUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;

public class WebActivity extends BaseActivity {

    @BindView(R.id.tv_head_title)
    TextView tvWebTitle;
    @BindView(R.id.wv_core)
    WebView webView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    /**
     * Set from the page through systemBack. When it is false, onBackPressed ignores the back key.
     */
    private boolean canSystemBack = true;
    /**
     * Matches the gallery result in onActivityResult to the pick started by showFileChooser.
     */
    private static final int REQUEST_CODE_FILE_CHOOSER = 0x0f;

    /**
     * The WebView's default agent, captured before the desktop agent replaces it. onLoadResource
     * restores it once the page leaves the OAuth connect URL.
     */
    private String userAgent;

    /**
     * Single-Uri upload callback used on the pre-Lollipop path. It is answered and then nulled in
     * onActivityResult or clearUploadMessage.
     */
    ValueCallback<Uri> mUploadMessage;
    /**
     * Array upload callback stored by onShowFileChooser and answered on Lollipop and later.
     */
    ValueCallback<Uri[]> umUploadMessages;


    String webTitle;
    String webUrl;
    boolean pcFlag;


    // 拍照的文件路径
    private String mCameraFilePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // Must run before init and loadUrl, because both read webTitle, webUrl and pcFlag.
        ARouter.getInstance().inject(this);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        init();
        // Colour 0 is fully transparent ARGB, so whatever is behind the WebView shows until the
        // page paints.
        webView.setBackgroundColor(0);
        webView.loadUrl(webUrl);
    }

    private void init(){
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // -1 is RESULT_OK, so the caller sees a successful result even when the user
                // leaves with the back arrow.
                setResult(-1);
                finish();
            }
        });
        tvWebTitle.setText(webTitle);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE,null);
        webView.setHorizontalScrollBarEnabled(false);//水平不显示
        webView.setVerticalScrollBarEnabled(false); //垂直不显示
        // Read here, before any override at 186, so it holds the stock agent.
        userAgent = webView.getSettings().getUserAgentString();
        webView.getSettings().setJavaScriptEnabled(true);
        if (pcFlag){
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.getSettings().setUseWideViewPort(false);
            webView.getSettings().setBuiltInZoomControls(true); // 设置缩放按钮
            webView.getSettings().setDisplayZoomControls(false); // 隐藏缩放按钮
            webView.getSettings().setSupportZoom(true); // 设置支持放大缩小
            // Zooms out relative to screen density. For example, a density of 3.0 gives a scale of
            // 2.7 and an initial scale of 270 percent.
            float scale = getResources().getDisplayMetrics().density - 0.3F;
            webView.setInitialScale((int)(100.0F * scale));
            if (webUrl.contains("https://open.douyin.com/platform/oauth/connect?client_key=YOUR_CLIENT_KEY&response_type=code&scope=user_info,video.list.bind,video.data.bind,aweme.share,data.external.item,data.external.user,fans.data.bind,data.external.fans_source,data.external.fans_favourite,renew_refresh_token&redirect_uri=https://video.example/video-api/dy/pc/bind&state=")){
                // Keeps the unstyled OAuth page hidden. The delayed task in onPageFinished shows
                // it again when the finished URL matches that task's own check.
                webView.setVisibility(View.INVISIBLE);
            }
            //使用pc模式
            String userAgent = "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/43.0.2357."
                    + "134 Safari/537.36";
            // A desktop browser agent so the server returns its PC layout.
            webView.getSettings().setUserAgentString(userAgent);

        } else {
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        }
        // Page scripts reach AndroidJs's annotated methods as window.bind.
        webView.addJavascriptInterface(new AndroidJs(), "bind");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (pcFlag) { // 优化dy PC版登录界面
                    String tempUrl = "https://open.douyin.com/platform/oauth/connect?client_key=YOUR_CLIENT_KEY&response_type=code&scope=user_info,video.list.bind,video.data.bind,aweme.share,data.external.item,data.external.user,mobile_alert,fans.data.bind,data.external.fans_source,data.external.fans_favourite,renew_refresh_token&redirect_uri=https://video.example/video-api/dy/pc/bind&state=";
                    // Only this exact connect URL gets the scripted tab click and restyling.
                    if (url.contains(tempUrl)) {
                        // Waits 200 ms for the page's scripts to build the tabs, then clicks the
                        // second one, index 1.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                    // onDestroy may have destroyed and nulled webView before the
                                    // delay ends. The check keeps the delayed task from touching
                                    // it.
                                    if (webView != null) {
                                        //选择手机登录模块
                                        webView.evaluateJavascript(
                                                        " document.getElementsByClassName('semi-tabs-tab-single')[1].click()\n", null);
                                    }
                                    // Waits another 100 ms after the click, about 300 ms after
                                    // page finish, so the restyling applies to the newly shown tab
                                    // before the view is revealed.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (webView != null){
                                                webView.setVisibility(View.VISIBLE);
                                                //调整登录页布局样式
                                                String javascript = "        document.querySelector(\".content-container\").setAttribute('style','width: 100%;height: auto;flex-direction:column;background:#ffffff;')\n" +
                                                        "        document.querySelector(\".content-container .auth-container\").setAttribute('style','width: 100%;padding-top: 0px;padding-bottom: 0px;height:auto;')\n" +
                                                        "        document.querySelector(\".auth-phone-container .hint-privacy\").setAttribute('style','width: 292px;align-items:center;')\n" +
                                                        "        document.querySelector(\".scope-container\").setAttribute('style','margin-top:20px;padding-top:0px;')\n" +
                                                        "        document.querySelector(\".auth-phone-container .hint-privacy .checkbox-wrap\").setAttribute('style','align-items:center;padding-bottom: 0px;')\n";
                                                webView.evaluateJavascript(javascript, null);
                                            }
                                        }
                                    },100);
                            }
                        },200);
                    }
                }
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                // Runs on every resource load. As soon as the current page is no longer the OAuth
                // connect URL, the default agent saved at 170 is put back.
                if (pcFlag && !view.getUrl().contains("https://open.douyin.com/platform/oauth/connect")){
                    webView.getSettings().setUserAgentString(userAgent);
                }
                super.onLoadResource(view, url);
            }
        });
        webView.setWebChromeClient(new MWebChromeClient());
    }


    /**
     * 选择文件
     */
    private void showFileChooser() {
        // Always opens the image gallery, whatever accept type the page asked for.
        Intent intent = new Intent("android.intent.action.PICK", null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*");
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_CODE_FILE_CHOOSER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_FILE_CHOOSER) {
            // A cancelled pick or missing data gives null, which falls through to
            // clearUploadMessage.
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            if (null != result) {
                // Lollipop and later deliver through the array callback; older versions use the
                // single-Uri one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (umUploadMessages != null && null != result) {
                        umUploadMessages.onReceiveValue(new Uri[]{result});
                        umUploadMessages = null;
                        // Returning skips clearUploadMessage, because the callback has already
                        // been answered and nulled.
                        return;
                    }
                } else {
                    if (null != mUploadMessage && null != result) {
                        mUploadMessage.onReceiveValue(result);
                        mUploadMessage = null;
                        return;
                    }
                }
            }
        }
        // Any request that was not answered above gets null, so the page is told no file was
        // chosen.
        clearUploadMessage();
    }

    /**
     * 处理文件上传和加载进度
     */
    public class MWebChromeClient extends WebChromeClient {

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadMsg,
                                         FileChooserParams fileChooserParams) {
            // Returning true tells WebView the app owns this chooser and will call uploadMsg
            // later.
            umUploadMessages = uploadMsg;
            showFileChooser();
            return true;
        }

        /**
         * Each openFileChooser variant stores the single-Uri callback and opens the same gallery
         * pick, differing only in the arguments received.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            mUploadMessage = uploadMsg;
            showFileChooser();
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                    String acceptType, String capture) {
            mUploadMessage = uploadMsg;
            showFileChooser();
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            mUploadMessage = uploadMsg;
            showFileChooser();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The bound view may already be gone when late progress events arrive.
            if (progressBar != null) {
                // At 100 the bar is hidden; any lower value re-shows it if hidden and sets the
                // value.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    if (progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE); //开始加载网页时显示进度条
                    }
                    progressBar.setProgress(newProgress); //设置进度值
                }
            }
            super.onProgressChanged(view, newProgress);
        }

    }

    /**
     * Answers each pending callback with null and clears it, so WebView can start a new chooser
     * next time.
     */
    private void clearUploadMessage() {
        if (umUploadMessages != null) {
            umUploadMessages.onReceiveValue(null);
            umUploadMessages = null;
        }
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }
    }

    @Override
    public void onBackPressed() {
        // While the page has disabled back through systemBack(false), the key press does nothing
        // at all.
        if (canSystemBack) {
            setResult(-1);
            finish();
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroys the WebView and nulls the field, which the delayed tasks in onPageFinished
        // check before using it.
        if (webView != null){
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    public class AndroidJs {

        @JavascriptInterface
        public void openOffered() {
            // Only the page titled with the question string resource marks the questionnaire as
            // done. It stores flag 1 and an empty fill-in URL.
            if (getResources().getString(R.string.question).equals(webTitle)){
                SPUtils.getInstance().put("questionFlag",1);//定义问卷状态flag
                SPUtils.getInstance().put("fillInQuestionUrl","");//定义问卷状态url
            }
            setResult(-1);
            finish();
        }
        @JavascriptInterface
        public void clickEventHide() {
            // Bridge methods run on a WebView background thread, so view changes are posted to the
            // UI thread.
            runOnUiThread(() -> { rlTitle.setVisibility(View.GONE); });
        }
        @JavascriptInterface
        public void clickEventShow() {
            runOnUiThread(() -> { rlTitle.setVisibility(View.VISIBLE); });
        }

        @JavascriptInterface
        public void systemBack(boolean flag) {
            // Read later by onBackPressed.
            canSystemBack = flag;
        }


    }
    /**
     * Fetches the page HTML and injects asset CSS and JS. A null or empty asset path becomes an
     * empty string, so nothing is inserted for it.
     */
    public String getUrlData(WebResourceRequest request, String cookie, String https, String http){
        return inject(getHtml(request,cookie),(https == null || https.isEmpty())  ?"": buildCss(https),(http == null || http.isEmpty()) ? "" :buildJS(http));
    }
    /**
     * Repeats the request with its original headers and method, and adds a Cookie header when one
     * is given. Lines are joined without line breaks. On any exception it returns whatever was
     * read, possibly an empty string.
     */
    private String getHtml(WebResourceRequest request, String cookie) {
        StringBuilder sb = new StringBuilder();
        try {
            URL url = new URL(request.getUrl().toString());
            Map<String, String> headerMap = request.getRequestHeaders();
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            Iterator iter = headerMap.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                // Prints each forwarded header to standard output.
                System.out.println("Key = " + entry.getKey() + ", Value = " + entry.getValue());
                conn.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
            }
            if (cookie != null && !cookie.isEmpty()){
                conn.setRequestProperty("Cookie",cookie);
            }
            conn.setRequestMethod(request.getMethod());
            conn.connect();
            InputStream in = conn.getInputStream();
            // The response's Content-Encoding value is used as the reader charset, with UTF-8 when
            // the header is absent.
            String contentEncodeing = conn.getContentEncoding();
            if (contentEncodeing == null) {
                contentEncodeing = "utf-8";
            }
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(in, contentEncodeing));
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            in.close();
            conn.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
    /**
     * Reads the asset at the given path line by line and wraps the text in a style element. If
     * reading fails, the result is an empty or partial style element.
     */
    private String buildCss(String https) {
        StringBuilder buf = new StringBuilder();
        String str = null;
        try {
            InputStream is = mContext.getAssets().open(https);
            InputStreamReader isr = new InputStreamReader(is, "utf-8");
            BufferedReader br = new BufferedReader(isr);

            while ((str = br.readLine()) != null) {
                buf.append(str);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        String ret = buf.toString();
        ret = ret.trim();
        ret = ret.replace("\n", "");
        ret = "<style type=\"text/css\">" + ret + "</style>";

        return ret;
    }

    /**
     * 获取本地 JavaScript 并转换成 HTML 格式
     *
     * @param http 本地 JavaScript 路径
     */
    private String buildJS(String http) {
        StringBuilder buf = new StringBuilder();
        String str = null;
        try {
            InputStream is = mContext.getAssets().open(http);
            InputStreamReader isr = new InputStreamReader(is, "utf-8");
            BufferedReader br = new BufferedReader(isr);

            while ((str = br.readLine()) != null) {
                buf.append(str);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        String ret = buf.toString();
        ret = ret.trim();
        ret = ret.replace("\n", "");
        ret = "<script type=\"text/javascript\">" + ret + "</script>";

        return ret;
    }

    /**
     * 将生成后的 JavaScript 和 CSS 标签插入到原网页中
     */
    private String inject(String orig, String css, String js) {
        // For example, with orig "<html><head></head><body></body></html>", "</head>" is at index
        // 12, so the CSS goes there. When it is missing or at index 0, a new head holding the CSS
        // is prepended.
        int index = orig.indexOf("</head>");
        String ret = null;
        // 本地 CSS 标签插入
        if (index > 0) {
            ret = orig.substring(0, index) + css + orig.substring(index, orig.length());
        } else {
            ret = "<head>" + css + "</head>" + orig;
        }

        // 本地 JavaScript 标签插入
        index = ret.indexOf("</body>");
        // The script goes just before the first closing body tag. Without one, the JS string is
        // dropped.
        if (index > 0) {
            ret = ret.substring(0, index) + js + ret.substring(index, ret.length());
        }
        return ret;
    }

}
