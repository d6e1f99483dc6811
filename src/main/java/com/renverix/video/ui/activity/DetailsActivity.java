/*
 * Shows one Douyin activity: cover, name, time, description and rule image, loaded through
 * ActivityViewModel.getActivityDetail for the taskId it is opened with. Its buttons lead to the
 * proxy shoot, the activity code, the prize list and the proxy record history through ARouterMap;
 * an ended activity shows the completed button instead of the proxy shoot.
 */
package com.renverix.video.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.renverix.video.R;
import com.renverix.video.app.AppViewModelFactory;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.model.activity.ActivityDetailBean;
import com.renverix.video.model.activity.DouYinActivityAttrBean;
import com.renverix.video.ui.activity.viewmodel.ActivityViewModel;
import com.renverix.video.utils.ARouterMap;
import com.renverix.video.utils.AntiClickUtils;

/**
 * The ARouter path under which other screens open this one; it expects an int taskId extra.
 */
@Route(path = "/activity/DetailsActivity")
public class DetailsActivity extends BaseActivity<ActivityViewModel> implements View.OnClickListener {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.nsl_details)
    NestedScrollView nslDetails;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;
    @BindView(R.id.tv_activity_name)
    TextView tvActivityName;
    @BindView(R.id.tv_activity_time)
    TextView tvActivityTime;
    @BindView(R.id.tv_activity_description)
    TextView tvActivityDescription;
    @BindView(R.id.iv_activity_rule)
    ImageView ivActivityRule;
    @BindView(R.id.bt_completed)
    Button btCompleted;
    @BindView(R.id.bt_proxy_record)
    Button btProxyRecord;
    @BindView(R.id.bt_activity_code)
    Button btActivityCode;
    @BindView(R.id.bt_list_prizes)
    Button btListPrizes;
    @BindView(R.id.bt_history)
    Button btHistory;

    /**
     * Set from the intent in onCreate; it is 0 when the caller passed no taskId.
     */
    int taskId;
    /**
     * The last detail received; the buttons do nothing until it has arrived.
     */
    private ActivityDetailBean detailBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        taskId = getIntent().getIntExtra("taskId", 0);
        // The view model comes from the app factory here, so it must be assigned before the
        // observer and the request below use it.
        viewModel = AppViewModelFactory.getInstance(getApplication()).create(ActivityViewModel.class);
        viewModel.injectLifecycleProvider(this);
        tvHeadTitle.setText(getResources().getString(R.string.activity_details));
        llBack.setOnClickListener(this);
        btProxyRecord.setOnClickListener(this);
        btActivityCode.setOnClickListener(this);
        btListPrizes.setOnClickListener(this);
        btHistory.setOnClickListener(this);
        // Every value posted to detailLiveData runs showDetail while this screen is at least
        // started.
        viewModel.detailLiveData.observe(this, this::showDetail);
        viewModel.getActivityDetail(taskId);
    }

    /**
     * Stores the bean before the attribute check, so the buttons work even when the attributes are
     * missing.
     */
    private void showDetail(ActivityDetailBean bean) {
        // A null detail is ignored, so the screen and detailBean keep whatever they held before.
        if (bean == null) {
            return;
        }
        detailBean = bean;
        tvActivityTime.setText(bean.getTimeStr());
        DouYinActivityAttrBean attr = bean.getDouyinActivityAttr();
        // Without the Douyin attributes, only the time and the task name are filled; the
        // description, images and button visibility keep their layout defaults.
        if (attr == null) {
            tvActivityName.setText(bean.getTaskName());
            return;
        }
        tvActivityName.setText(attr.getActivityName());
        tvActivityDescription.setText(attr.getDescription());
        Glide.with(this).load(attr.getCoverUrl()).placeholder(R.mipmap.img_bg).error(R.mipmap.img_bg).into(ivTopBg);
        Glide.with(this).load(attr.getRuleUrl()).into(ivActivityRule);
        // The code and prize buttons appear only when their flags are set.
        btActivityCode.setVisibility(attr.isActivityCodeShowFlag() ? View.VISIBLE : View.GONE);
        btListPrizes.setVisibility(attr.isAwardListShowFlag() ? View.VISIBLE : View.GONE);
        // An ended activity can no longer be shot for; the disabled completed button stands in.
        btCompleted.setVisibility(attr.isActivityEndFlag() ? View.VISIBLE : View.GONE);
        // Disabled on every update and given no click listener, so it only signals the end.
        btCompleted.setEnabled(false);
        // Exactly one of the completed and proxy buttons is visible, chosen by the end flag.
        btProxyRecord.setVisibility(attr.isActivityEndFlag() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back is handled before the detail check, so it works even while the detail is still
        // loading.
        if (id == R.id.ll_back) {
            finish();
            return;
        }
        // The other buttons wait for the first detail, and a click goes through only when
        // isFastClick returns true.
        if (detailBean == null || !AntiClickUtils.isFastClick()) {
            return;
        }
        if (id == R.id.bt_proxy_record) {
            // The proxy shoot and history routes get the same three values: taskId, the member
            // task id and the task name.
            ARouterMap.goProxyRecord(taskId, detailBean.getMemberTaskId(), detailBean.getTaskName());
        } else if (id == R.id.bt_activity_code) {
            // The attributes may be absent, in which case the code button does nothing.
            if (detailBean.getDouyinActivityAttr() != null) {
                ARouterMap.goActivityCode(detailBean.getDouyinActivityAttr().getQrCodeUrl());
            }
        } else if (id == R.id.bt_list_prizes) {
            // The prize list needs only taskId.
            ARouterMap.goListPrizes(taskId);
        } else if (id == R.id.bt_history) {
            ARouterMap.goProxyRecordHistory(taskId, detailBean.getMemberTaskId(), detailBean.getTaskName());
        }
    }
}
