/*
 * Shows an app notice: loads the noticeUrl it is opened with in a WebView, keeping links inside
 * it. Back goes back in the page history first, then closes the screen.
 */
package com.renverix.video.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renverix.video.R;
import com.renverix.video.base.BaseActivity;

/**
 * ARouter registers this screen under this path; callers open it by path and pass the page address
 * as the string extra noticeUrl.
 */
@Route(path = "/mine/NoticeActivity")
public class NoticeActivity extends BaseActivity {
    /**
     * Held as a field so onBackPressed and onDestroy can reach it; it stays null until onCreate
     * assigns it, which is why both check for null.
     */
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        String noticeUrl = getIntent().getStringExtra("noticeUrl");
        TextView tvHeadTitle = findViewById(R.id.tv_head_title);
        webView = findViewById(R.id.wv_notice);
        // The header back button finishes at once, skipping the page history that the system back
        // key walks through.
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Only a non-empty page title replaces the header text, so an untitled page leaves
                // the layout's title in place.
                if (!TextUtils.isEmpty(view.getTitle())) {
                    tvHeadTitle.setText(view.getTitle());
                }
            }
        });
        // With no noticeUrl extra, or an empty one, nothing is loaded and the WebView stays blank.
        if (!TextUtils.isEmpty(noticeUrl)) {
            webView.loadUrl(noticeUrl);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
