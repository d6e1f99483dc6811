/*
 * Shows one live broadcast (the "liveBroadcastBean" LiveBroadcastBean sent by
 * LiveBroadcastListActivity): its name, date, duration and rule image. The broadcast's detail is
 * loaded through LiveViewModel (tv-app/detail); once it is there and the broadcast has not ended,
 * the start button opens TiktokLiveActivity with the broadcast id.
 */
package com.renverix.video.ui.live;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renverix.video.R;
import com.renverix.video.app.AppViewModelFactory;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.model.live.LiveBroadcastBean;
import com.renverix.video.ui.live.viewmodel.LiveViewModel;
import com.renverix.video.utils.AntiClickUtils;
import com.renverix.video.utils.ToastUtils;

public class LiveBroadcastDetailsActivity extends BaseActivity<LiveViewModel> {

    TextView tvHeadTitle;
    LinearLayout llBack;
    TextView tvLiveName;
    TextView tvLiveDate;
    TextView tvLiveDuration;
    Button btStartBroadcasting;
    ImageView ivRule;

    private LiveBroadcastBean liveBroadcastBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_broadcast_details);
        viewModel = AppViewModelFactory.getInstance(getApplication()).create(LiveViewModel.class);
        viewModel.injectLifecycleProvider(this);
        liveBroadcastBean = getIntent().getParcelableExtra("liveBroadcastBean");

        llBack.setOnClickListener(v -> finish());
        btStartBroadcasting.setEnabled(false);
        if (liveBroadcastBean == null) {
            ToastUtils.showShort("直播信息有误，请返回重试");
            return;
        }
        tvHeadTitle.setText(liveBroadcastBean.getName());
        tvLiveName.setText(liveBroadcastBean.getName());
        tvLiveDate.setText(liveBroadcastBean.getLiveDateStr());
        tvLiveDuration.setText(liveBroadcastBean.getLiveDurationStr());
        Glide.with(this).load(liveBroadcastBean.getRuleUrl()).into(ivRule);

        viewModel.liveBroadcastDetailLiveData.observe(this, detail ->
                btStartBroadcasting.setEnabled(detail != null && !hasEnded()));
        viewModel.getLiveBroadcastDetail(liveBroadcastBean.getId());

        btStartBroadcasting.setOnClickListener(this::onStartClick);
    }

    /**
     * Times are server milliseconds; systemTime is the server's clock when the list was loaded.
     */
    private boolean hasEnded() {
        long now = liveBroadcastBean.getSystemTime() > 0 ? liveBroadcastBean.getSystemTime() : System.currentTimeMillis();
        return liveBroadcastBean.getEndTime() > 0 && now > liveBroadcastBean.getEndTime();
    }

    private void onStartClick(View v) {
        if (hasEnded()) {
            ToastUtils.showShort("本场直播已结束");
            return;
        }
        if (AntiClickUtils.isFastClick()) {
            // The live screen has no route; its injector reads "id" (and "rtmpPushUrl", which no
            // bean carries) from the intent's extras.
            startActivity(new Intent(this, TiktokLiveActivity.class).putExtra("id", liveBroadcastBean.getId()));
        }
    }
}
