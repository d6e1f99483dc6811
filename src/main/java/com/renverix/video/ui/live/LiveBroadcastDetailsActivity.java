/*
 * Shows one live broadcast (the "liveBroadcastBean" LiveBroadcastBean sent by
 * LiveBroadcastListActivity): its name, date, duration and rule image. The start button opens
 * TiktokLiveActivity with the broadcast id.
 */
package com.renverix.video.ui.live;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.renverix.video.R;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.model.live.LiveBroadcastBean;
import com.renverix.video.utils.AntiClickUtils;

public class LiveBroadcastDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_live_name)
    TextView tvLiveName;
    @BindView(R.id.tv_live_date)
    TextView tvLiveDate;
    @BindView(R.id.tv_live_duration)
    TextView tvLiveDuration;
    @BindView(R.id.bt_start_broadcasting)
    Button btStartBroadcasting;
    @BindView(R.id.iv_rule)
    ImageView ivRule;

    private LiveBroadcastBean liveBroadcastBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_broadcast_details);
        liveBroadcastBean = getIntent().getParcelableExtra("liveBroadcastBean");

        llBack.setOnClickListener(v -> finish());
        tvHeadTitle.setText(liveBroadcastBean.getName());
        tvLiveName.setText(liveBroadcastBean.getName());
        tvLiveDate.setText(liveBroadcastBean.getLiveDateStr());
        tvLiveDuration.setText(liveBroadcastBean.getLiveDurationStr());
        Glide.with(this).load(liveBroadcastBean.getRuleUrl()).into(ivRule);

        btStartBroadcasting.setOnClickListener(this::onStartClick);
    }

    private void onStartClick(View v) {
        if (AntiClickUtils.isFastClick()) {
            // The live screen has no route; its injector reads "id" (and "rtmpPushUrl", which no
            // bean carries) from the intent's extras.
            startActivity(new Intent(this, TiktokLiveActivity.class).putExtra("id", liveBroadcastBean.getId()));
        }
    }
}
