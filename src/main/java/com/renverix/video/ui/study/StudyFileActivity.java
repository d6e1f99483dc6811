/*
 * Shows a course document (the "courseItemBean" CourseItemBean sent by StudyCenterFragment for
 * courses that are not videos) in a WebView, titled with the course name. The orientation button
 * turns the page between portrait and landscape for wide documents.
 */
package com.renverix.video.ui.study;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.renverix.video.R;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.model.CourseItemBean;
import com.renverix.video.ui.study.viewmodel.StudyViewModel;

public class StudyFileActivity extends BaseActivity<StudyViewModel> {

    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_web_title)
    TextView tvWebTitle;
    @BindView(R.id.wv_file)
    WebView webView;
    @BindView(R.id.bt_orientation)
    Button mBtOrientation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_file);
        CourseItemBean course = getIntent().getParcelableExtra("courseItemBean");

        llBack.setOnClickListener(v -> finish());
        // Decided from the current configuration. Landscape requests portrait, and any other
        // reported orientation requests landscape.
        mBtOrientation.setOnClickListener(v -> setRequestedOrientation(
                getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE
                        ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE));

        WebSettings settings = webView.getSettings();
        // Scripts and DOM storage are switched on so pages that depend on them can run in this
        // view.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A wide viewport with overview mode lays the page out at its own width and zooms out to
        // fit. Pinch zoom is enabled, but the on-screen zoom buttons stay hidden.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());

        tvWebTitle.setText(course.getName());
        webView.loadUrl(course.getUrl());
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the page history. Only when no history is left does the
        // activity close.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The page is stopped and the WebView destroyed before super.onDestroy, so its resources
        // are released while the activity ends.
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
        super.onDestroy();
    }
}
