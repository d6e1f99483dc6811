/*
 * Takes a pasted profile share link, loads it in a WebView and pulls the avatar, nickname, account
 * number and counters out of the rendered HTML, using marker pairs fetched by the view model's
 * dictionary request. Pressing next checks the input and requests the dictionary. When
 * dictionaryLiveData delivers it, the text from its first "https" onward is loaded, and
 * onPageFinished records the URL as secUid and starts getDyInfo. getDyInfo reads outerHTML after a
 * delay and retries while reTryTimes is below 3; on success it switches the screen to show the
 * profile with re-enter and confirm buttons. Confirm sends the scraped fields to
 * dyMainAddressConfirm, and a true result, or RESULT_OK from the verify screen, finishes this
 * screen with RESULT_OK.
 */
package com.renverix.video.ui.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renverix.video.R;
import com.renverix.video.app.AppViewModelFactory;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.base.BaseObserver;
import com.renverix.video.model.DictionaryBean;
import com.renverix.video.ui.mine.viewmodel.VideoAccountViewModel;
import com.renverix.video.utils.AntiClickUtils;
import com.renverix.video.utils.MyLogUtil;
import com.renverix.video.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 抖音主页地址
 */
public class TiktokHomePageActivity extends BaseActivity<VideoAccountViewModel> implements View.OnClickListener {

    /**
     * The bound view fields are assigned directly by TiktokHomePageActivity_ViewBinding, which
     * sits in the same package, so they cannot be made private and each id must exist in the
     * layout.
     */
    @BindView(R.id.tv_tip)
    TextView tvTip;

    @BindView(R.id.tv_get_tiktok)
    TextView tvGetTiktok;

    @BindView(R.id.bt_input_again)
    Button btInputAgain;

    @BindView(R.id.bt_next)
    Button btNext;

    @BindView(R.id.bt_sure)
    Button btSure;

    @BindView(R.id.edit_tiktok_number)
    EditText editTiktokNumber;

    @BindView(R.id.ll_tiktok)
    LinearLayout llTiktok;

    @BindView(R.id.iv_tiktok_head)
    RoundedImageView ivTiktokHead;

    @BindView(R.id.tv_tiktok_name)
    TextView tvTiktokName;

    /**
     * Destroyed and set to null in onDestroy, so code that runs after that must not touch it.
     */
    @BindView(R.id.wb_page)
    WebView webView;

    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    @BindView(R.id.tv_verify_tiktok)
    TextView tvVerifyTiktok;

    /**
     * One span instance is reused for every tip string; each setText call builds a new
     * SpannableString and attaches this same color to it.
     */
    private ForegroundColorSpan colorSpan;

    /**
     * These values are filled by getDyInfo and sent together by the confirm button. secUid is not
     * parsed from the HTML; it holds the URL of the last page that finished loading.
     */
    private String avatar, nickname, account, follow, fans, digg, secUid;

    /**
     * Holds the latest request so that dismissing the loading dialog can cancel it.
     */
    private BaseObserver baseObserver;

    /**
     * Counts getDyInfo attempts. Next, input-again and the final failure paths reset it to 0.
     * onPageFinished starts scraping only at 0, so later page loads do not start a second chain
     * while one is running.
     */
    private int reTryTimes;//重试3次

    /**
     * Each entry gives a name plus pre and last markers; the whole list is replaced when
     * dictionaryLiveData delivers.
     */
    private ArrayList<DictionaryBean> dictionaryList = new ArrayList<>();// 查询对应的数据

    /**
     * Snapshot of the edit box taken when parsing succeeds, sent as the last argument of
     * dyMainAddressConfirm.
     */
    private String inputContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullWindow();

        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置状态栏里面字体的颜色,黑色字体
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        setContentView(R.layout.activity_tiktok_home_page);
        ARouter.getInstance().inject(this);
        // The view model must exist before initView, because setListener observes its LiveData.
        viewModel = AppViewModelFactory.getInstance(getApplication()).create(VideoAccountViewModel.class);
        viewModel.injectLifecycleProvider(this);
        initView();
    }

    private void initView() {
        colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_6C69FF));
        SpannableString spannableString = new SpannableString(getResources().getString(R.string.verify_tiktok_page_tip));
        // Colors the characters at indices 5 to 10; the end index 11 is exclusive.
        spannableString.setSpan(colorSpan, 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTip.setText(spannableString);

        // Underlines the full current text of tvGetTiktok so it reads as a link; the same is done
        // for tvVerifyTiktok below.
        SpannableString spannableUnderlineLeaveyaoqing = new SpannableString(tvGetTiktok.getText().toString());
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spannableUnderlineLeaveyaoqing.setSpan(underlineSpan, 0, tvGetTiktok.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvGetTiktok.setText(spannableUnderlineLeaveyaoqing);

        SpannableString spannableUnderline = new SpannableString(tvVerifyTiktok.getText().toString());
        UnderlineSpan underlineSpan2 = new UnderlineSpan();
        spannableUnderline.setSpan(underlineSpan2, 0, tvVerifyTiktok.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvVerifyTiktok.setText(spannableUnderline);

        btInputAgain.setAlpha(0.7f);
        startScaleAnimation(tvGetTiktok);

        // The WebView is configured before setListener registers the dictionary observer that
        // loads pages into it.
        initWebView();
        setListener();
    }

    private void initWebView() {
        // 打开硬件加速
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        //关闭滚动条
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        //支持DomStorage
        webView.getSettings().setDomStorageEnabled(true);

        //改为软件绘制
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // The software layer type set just above replaces the hardware one, because setLayerType
        // keeps only the last value.
        WebSettings webSettings = webView.getSettings();
        //设置js可用
        webSettings.setJavaScriptEnabled(true);
        //适配Http/Https混合内容
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        //设置WebViewClient
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true means the WebView never follows a link by itself. Only URLs
                // containing "share/user/" are reloaded, with the query removed:
                // ".../share/user/abc?x=1" loads ".../share/user/abc". Every other URL is dropped.
                String url = request.getUrl().toString();
                MyLogUtil.d("htmlshouldOverrideUrlLoading" + url);
                if (!TextUtils.isEmpty(url) && url.contains("share/user/")) {
                    int i = url.indexOf("?");
                    if (i > -1) {
                        webView.loadUrl(url.substring(0, i));
                    } else {
                        webView.loadUrl(url);
                    }
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!TextUtils.isEmpty(url)) {
                    // Overwritten on each finished page, so after redirects secUid ends up as the
                    // final page URL.
                    secUid = url;
                    MyLogUtil.d("htmlonPageFinished" + url);

                    //解析html
                    if (reTryTimes == 0) {
                        // Starts scraping only when no attempt chain is active; the counter is
                        // raised inside getDyInfo.
                        getDyInfo(view);
                    }
                } else {
                    // A finished load with no URL ends the wait without parsing.
                    LoadingDialog.getInstance(TiktokHomePageActivity.this).dismissDialog();
                }
            }

            @Override
            public void onLoadResource(WebView webView, String s) {
                super.onLoadResource(webView, s);
            }
        });

        //设置WebChromeClient
        webView.setWebChromeClient(new MWebChromeClient());

        //背景设置为透明
        webView.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * 获取抖音信息
     */
    private void getDyInfo(WebView view) {
        // Raised before the delayed task is posted, so a further onPageFinished during the
        // 3-second wait sees a non-zero count and does not start another chain.
        reTryTimes++;
        // The Handler uses the current thread's looper, here the main thread, so the WebView and
        // view calls below run where Android requires them. The 3000 ms delay gives the page time
        // to render before it is read.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // evaluateJavascript hands back the result as a JSON string literal, so Gson
                // decodes it to plain HTML, for example "\"<html>...\"" becomes <html>....
                view.evaluateJavascript("document.documentElement.outerHTML",
                        new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String htmlStr) {
                                try {
                                    String html = new Gson().fromJson(htmlStr,
                                            new TypeToken<String>() {
                                            }.getType());
                                    // For each entry the text between the first pre marker and the
                                    // first last marker is taken. If pre is 3 characters long and
                                    // found at 10, and last is found at 20, the result is
                                    // html.substring(13, 20).
                                    for (int i = 0; i < dictionaryList.size(); i++) {
                                        DictionaryBean dictionaryBean = dictionaryList.get(i);
                                        String preStr = dictionaryBean.getPre();
                                        int i1 = html.indexOf(preStr);
                                        int i2 = html.indexOf(dictionaryBean.getLast());
                                        //防止网页没加载出数据
                                        if (i1 > -1 && i1 <= i2) {
                                            String resultStr = html.substring(i1 + preStr.length(), i2);
                                            if ("avatar".equals(dictionaryBean.getName())) {//匹配到头像
                                                avatar = resultStr;
                                            } else if ("name".equals(dictionaryBean.getName())) {
                                                nickname = resultStr;
                                            } else if ("douyinNum".equals(dictionaryBean.getName())) {
                                                account = resultStr;
                                            } else if ("digg".equals(dictionaryBean.getName())) {
                                                digg = resultStr;
                                                // For digg and follow the matched piece, up to the
                                                // end of its last marker, is cut out of html. Later
                                                // entries that use the same markers then find the
                                                // next occurrence, so the order of dictionary
                                                // entries matters.
                                                StringBuilder sb = new StringBuilder(html);
                                                sb.delete(i1, i2 + dictionaryBean.getLast().length());
                                                html = sb.toString();
                                            } else if ("follow".equals(dictionaryBean.getName())) {
                                                follow = resultStr;
                                                StringBuilder sb = new StringBuilder(html);
                                                sb.delete(i1, i2 + dictionaryBean.getLast().length());
                                                html = sb.toString();
                                            } else if ("fans".equals(dictionaryBean.getName())) {
                                                fans = resultStr;
                                            }
                                        }
                                    }
                                    // Success depends only on a non-empty account; the other
                                    // fields may still be null when confirm is shown.
                                    if (!TextUtils.isEmpty(account)) {
                                        LoadingDialog.getInstance(TiktokHomePageActivity.this).dismissDialog();
                                        //抖音号解析成功，显示重新查询和确认信息按钮
                                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                        if (imm != null) {
                                            imm.hideSoftInputFromWindow(editTiktokNumber.getWindowToken(), 0);
                                        }

                                        tvVerifyTiktok.setVisibility(View.INVISIBLE);
                                        editTiktokNumber.setEnabled(false);
                                        Glide.with(TiktokHomePageActivity.this).load(avatar).into(ivTiktokHead);
                                        // Taken while the field is disabled, so the text cannot
                                        // change before confirm sends it.
                                        inputContent = editTiktokNumber.getText().toString();

                                        tvTiktokName.setText(nickname);
                                        llTiktok.setVisibility(View.VISIBLE);

                                        btInputAgain.setVisibility(View.VISIBLE);
                                        btSure.setVisibility(View.VISIBLE);
                                        btNext.setVisibility(View.GONE);
                                        ivDelete.setVisibility(View.GONE);

                                        SpannableString spannableString = new SpannableString(getResources().getString(R.string.verify_tiktok_tip2));
                                        // The second tip string colors indices 5 to 11 (end 12
                                        // exclusive).
                                        spannableString.setSpan(colorSpan, 5, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        tvTip.setText(spannableString);
                                    } else {
                                        // Each retry calls getDyInfo again, which waits another 3
                                        // seconds and re-reads the same WebView's current HTML.
                                        if (reTryTimes < 3) {
                                            getDyInfo(view);
                                        } else {
                                            // Resetting lets the next finished page or the next
                                            // press start a fresh attempt chain.
                                            reTryTimes = 0;
                                            LoadingDialog.getInstance(TiktokHomePageActivity.this).dismissDialog();
                                            tvVerifyTiktok.setVisibility(View.VISIBLE);
                                            ToastUtils.showLong("未查询到信息，请重新复制抖音首页地址");
                                        }
                                    }
                                } catch (Exception e) {
                                    // Any exception from decoding or slicing takes the same retry
                                    // path, but this branch shows its own failure toast.
                                    e.printStackTrace();
                                    if (reTryTimes < 3) {
                                        getDyInfo(view);
                                    } else {
                                        reTryTimes = 0;
                                        LoadingDialog.getInstance(TiktokHomePageActivity.this).dismissDialog();
                                        ToastUtils.showLong("查询失败，请重新复制抖音首页地址");
                                        tvVerifyTiktok.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        });
            }
        }, 3000);
    }


    private void showSoftInput() {
        // The 100 ms delay lets the view settle before focus is requested; the caret is moved to
        // the end of the text and the IME is asked to show.
        new Handler().postDelayed(() -> {
            //弹出软件盘
            if (editTiktokNumber != null) {
                editTiktokNumber.requestFocus();
                editTiktokNumber.setSelection(editTiktokNumber.getText().length());
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(editTiktokNumber, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }, 100);
    }

    /**
     * 设置点击监听
     */
    private void setListener() {
        tvGetTiktok.setOnClickListener(this);
        btNext.setOnClickListener(this);
        btInputAgain.setOnClickListener(this);
        btSure.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        tvVerifyTiktok.setOnClickListener(this);
        // Only afterTextChanged does anything: the delete icon is shown while the field holds
        // text.
        editTiktokNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ivDelete.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
            }
        });

        // The dialog is dismissed for either result; only true ends the screen with RESULT_OK.
        viewModel.dyMainAddressConfirmLiveData.observe(this, b -> {
            LoadingDialog.getInstance(this).dismissDialog();
            if (b) {
                setResult(RESULT_OK);
                finish();
            }
        });
        // A null list means the dictionary request failed, so only the dialog is closed and no
        // page is loaded.
        viewModel.dictionaryLiveData.observe(this, dictionaryBeans -> {
            if (dictionaryBeans != null) {
                LoadingDialog.getInstance(this).setCancelable(false);
                //查询成功，加载数据
                dictionaryList = dictionaryBeans;

                String str = editTiktokNumber.getText().toString();
                int i = str.indexOf("https");
                String url = str.substring(i);
                webView.loadUrl(url);
            } else {
                LoadingDialog.getInstance(this).dismissDialog();
            }
        });
    }

    /**
     * Pulses the view between scale 1 and 1.15 around its centre and alpha 1 to 0.8, each lasting
     * 500 ms and reversing. AnimationSet(true) makes both parts share one interpolator.
     */
    public void startScaleAnimation(View view) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1f, 1.15f, 1f, 1.15f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        scaleAnimation.setDuration(500);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setRepeatMode(Animation.REVERSE);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0.8f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        alphaAnimation.setFillAfter(true);
        AnimationSet as = new AnimationSet(true);
        as.addAnimation(scaleAnimation);
        as.addAnimation(alphaAnimation);
        if (view != null) {
            view.startAnimation(as);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored when AntiClickUtils.isFastClick() returns false.
        if (!AntiClickUtils.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.tv_get_tiktok) {
            // Opens BannerActivity with five guide images passed as the "imgList" extra.
            ArrayList<Integer> list = new ArrayList<>();
            list.add(R.mipmap.dy_homepage1);
            list.add(R.mipmap.dy_homepage2);
            list.add(R.mipmap.dy_homepage3);
            list.add(R.mipmap.dy_homepage4);
            list.add(R.mipmap.dy_homepage5);
            ARouter.getInstance().build("/mine/BannerActivity").withIntegerArrayList("imgList", list).navigation();
        } else if (v.getId() == R.id.bt_next) {
            // Rejects an empty box and text with no "https", so the later substring always finds a
            // start index.
            if (TextUtils.isEmpty(editTiktokNumber.getText().toString())) {
                ToastUtils.showShort("请粘贴抖音主页地址");
                return;
            } else {
                if (editTiktokNumber.getText().toString().indexOf("https") == -1) {
                    ToastUtils.showShort("粘贴的抖音主页地址格式不正确");
                    return;
                }
            }
            // Only the dictionary is requested here; the page load starts in the
            // dictionaryLiveData observer once the markers arrive.
            reTryTimes = 0;
            avatar = nickname = account = follow = fans = digg = null;
            LoadingDialog.getInstance(this).showDialog("查询中~，请稍后");
            baseObserver = viewModel.dictionary();
            //设置取消监听
            LoadingDialog.getInstance(this).getDialog().setOnDismissListener(dialog -> {
                // Dismissing the dialog for any reason, including a normal dismiss after success,
                // calls cancelRequest on the stored observer.
                baseObserver.cancelRequest();
            });
        } else if (v.getId() == R.id.bt_input_again) {
            // Reverses the success state: the field is editable again, the profile row is hidden
            // and only next and delete are shown.
            reTryTimes = 0;
            editTiktokNumber.setEnabled(true);
            llTiktok.setVisibility(View.INVISIBLE);

            btInputAgain.setVisibility(View.GONE);
            btSure.setVisibility(View.GONE);
            btNext.setVisibility(View.VISIBLE);
            ivDelete.setVisibility(View.VISIBLE);

            SpannableString spannableString = new SpannableString(getResources().getString(R.string.verify_tiktok_page_tip));
            spannableString.setSpan(colorSpan, 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTip.setText(spannableString);
        } else if (v.getId() == R.id.bt_sure) {
            LoadingDialog.getInstance(this).showDialog("查询中~，请稍后");
            // Sends every scraped field plus the input snapshot; the result arrives through
            // dyMainAddressConfirmLiveData.
            baseObserver = viewModel.dyMainAddressConfirm(avatar, nickname, account, follow, fans, digg, secUid, inputContent);
            //设置取消监听
            LoadingDialog.getInstance(this).getDialog().setOnDismissListener(dialog -> {
                baseObserver.cancelRequest();
            });
        } else if (v.getId() == R.id.iv_delete) {
            // Clearing the text triggers the TextWatcher, which hides this delete icon.
            editTiktokNumber.setText("");
        } else if (v.getId() == R.id.tv_verify_tiktok) {
            // Request code 1010 is the value onActivityResult checks for.
            ARouter.getInstance().build("/mine/VerifyTiktokActivity").navigation(this, 1010);
        }
    }

    /**
     * Passes progress on unchanged and returns true from onShowFileChooser without opening a
     * chooser.
     */
    public class MWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

            return true;
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy and the field is cleared so nothing else
        // reaches the dead instance.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result from the verify screen ends this screen with the same OK result.
        if (requestCode == 1010 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
