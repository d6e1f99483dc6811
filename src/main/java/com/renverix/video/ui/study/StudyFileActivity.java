/*
 * Shows a course document (the "courseItemBean" CourseItemBean sent by StudyCenterFragment for
 * courses that are not videos) in a WebView, titled with the course name. The orientation button
 * turns the page between portrait and landscape for wide documents.
 */
package com.renverix.video.ui.study;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renverix.video.R;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.model.CourseItemBean;
import com.renverix.video.ui.study.viewmodel.StudyViewModel;
import com.renverix.video.utils.ToastUtils;

public class StudyFileActivity extends BaseActivity<StudyViewModel> {

    LinearLayout llTop;
    LinearLayout llBack;
    TextView tvWebTitle;
    WebView webView;
    Button mBtOrientation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_file);
        CourseItemBean course = getIntent().getParcelableExtra("courseItemBean");

        llBack.setOnClickListener(v -> finish());
        mBtOrientation.setOnClickListener(v -> setRequestedOrientation(
                getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE
                        ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE));

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        webView.setWebViewClient(new WebViewClient());

        if (course == null || TextUtils.isEmpty(course.getUrl())) {
            ToastUtils.showShort("课程资料暂时无法打开");
            return;
        }
        tvWebTitle.setText(course.getName());
        webView.loadUrl(course.getUrl());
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
            webView.stopLoading();
            webView.destroy();
        }
        super.onDestroy();
    }
}
