/*
 * Shows a Tiktok web view and, once its listener delivers a TiktokResultBean, hides the web view
 * and lists the result's videos in a two-column grid. The submit button's text doubles as screen
 * state. After a success it reads the report label, and a click shows a loading dialog, waits 500
 * ms, toasts success and finishes. Before that, a click asks the web view to load with mode 1.
 * Every resume asks the web view to check login again.
 */
package com.renverix.video.ui.mine;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.renverix.video.R;
import com.renverix.video.adapter.mine.TiktokVideoAdapter;
import com.renverix.video.app.AppViewModelFactory;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.model.mine.TiktokResultBean;
import com.renverix.video.ui.mine.viewmodel.VideoAccountViewModel;
import com.renverix.video.ui.view.TiktokWebView;
import com.renverix.video.utils.MyLogUtil;
import com.renverix.video.utils.ToastUtils;

public class TiktokTestActivity extends BaseActivity<VideoAccountViewModel> {
    @BindView(R.id.customer_web_view)
    TiktokWebView webView;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.ll_video_empty)
    LinearLayout llVideoEmpty;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.rcy_videos)
    RecyclerView rcyVideos;
    private TiktokVideoAdapter tiktokVideoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tiktok_test);
        ARouter.getInstance().inject(this);
        viewModel = AppViewModelFactory.getInstance(getApplication()).create(VideoAccountViewModel.class);
        // The view model gets this activity as its lifecycle provider right after it is created,
        // before initView wires any listener.
        viewModel.injectLifecycleProvider(this);
        initView();
    }

    private void initView() {
        tvHeadTitle.setText("抖音视频数据上报");
        initVideoList();
    }

    private void initVideoList() {
        tiktokVideoAdapter = new TiktokVideoAdapter();
        // Two spans in vertical orientation, so items fill two columns that can differ in height.
        rcyVideos.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rcyVideos.setAdapter(tiktokVideoAdapter);
        // Only success changes the screen; error is empty, so a failure leaves the web view and
        // empty placeholder as they were.
        webView.setOnTiktokWebListener(new TiktokWebView.TiktokWebListener() {
            @Override
            public void success(TiktokResultBean tiktokResultBean) {
                webView.setVisibility(View.GONE);
                MyLogUtil.d("tiktokResultBean" + new Gson().toJson(tiktokResultBean));
                llVideoEmpty.setVisibility(View.GONE);
                // Changing the label is what switches the click handler below into its report
                // branch.
                btSubmit.setText("上报数据");
                // Replaces whatever the adapter held with this result's video list.
                tiktokVideoAdapter.setNewData(tiktokResultBean.getVideoList());
            }

            @Override
            public void error(String errorMsg) {

            }
        });
        btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch is chosen by the current button text: until a success sets the report
                // label, every click takes the else branch.
                if ("上报数据".equals(btSubmit.getText().toString())) {
                    LoadingDialog.getInstance(TiktokTestActivity.this).showDialog("数据上报中");
                    // Non-cancelable so the user can't dismiss the dialog during the timed wait.
                    LoadingDialog.getInstance(TiktokTestActivity.this).setCancelable(false);
                    // No request is made here: the runnable just runs 500 ms later on this
                    // thread's looper, then dismisses, toasts and finishes.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialog.getInstance(TiktokTestActivity.this).dismissDialog();
                            ToastUtils.showShort("上报成功");
                            finish();
                        }
                    }, 500);
                } else {
                    // Empty URL with mode 1; what gets shown depends entirely on
                    // TiktokWebView.loadUrl.
                    webView.loadUrl("", 1);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before super.onDestroy, while the activity is still alive.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.checkLogin();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity, but the event is still passed to super and its result is
        // returned.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
