/*
 * Lists the reshoot history of a task, one row per attempt. Each row shows the title, cover, a
 * 1-based serial number, duration, an in-use badge and a status pair, plus a horizontal strip of
 * the channels it was published to. The task status picks the status texts, the status colour and
 * the action button's label and visibility. The adapter-wide activity status can then hide that
 * button on every row. Button taps arrive as child clicks, and taps on a channel icon arrive as
 * item clicks on the outer row.
 */
package com.renverix.video.adapter.works;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renverix.video.R;
import com.renverix.video.model.RephotographHistoryBean;
import com.renverix.video.utils.ContextUtils;
import com.renverix.video.utils.DateUtils;

/**
 * Description:
 * 重拍历史 列表item适配器
 */
public class RephotographHistoryAdapter extends
        BaseQuickAdapter<RephotographHistoryBean, BaseViewHolder> {

    /**
     * Must be set through setActivityStatus before any row binds. Convert unboxes it, so a null
     * value throws NullPointerException.
     */
    private Integer activityStatus;

    public RephotographHistoryAdapter() {
        super(R.layout.item_rephotograph_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, RephotographHistoryBean item) {
        helper.setText(R.id.tv_video_title, item.getTitle());
        ImageView ivCover = helper.getView(R.id.iv_video_cover);
        Glide.with(ContextUtils.getContext()).load(item.getFullVideoCoverUrl())
                .placeholder(R.mipmap.img_bg).error(R.mipmap.img_bg)
                .into(ivCover);
        // The serial number is the layout position plus one, so the first row shows 1.
        helper.setText(R.id.tv_serial_number, String.valueOf(helper.getLayoutPosition() + 1));

        helper.setText(R.id.tv_task_duration, item.getDurationStr());
        TextView tvTaskStatus = helper.getView(R.id.tv_task_status);
        // The in-use badge follows item.isUse and is set on every bind, so recycled rows always
        // get the right badge.
        tvTaskStatus.setVisibility(item.isUse() ? View.VISIBLE : View.GONE);
        TextView tvVideoStatus = helper.getView(R.id.tv_video_status);
        TextView tvPublishStatus = helper.getView(R.id.tv_publish_status);
        Button btnSetUse = helper.getView(R.id.btn_set_use);
        // Only no_start, publish_begin and publish_end are handled. Any other status leaves these
        // texts, the background and the button as a recycled holder last set them.
        if ("no_start".equals(item.getTaskStatus())) {
            tvPublishStatus.setText(mContext.getString(R.string.create));
            tvVideoStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_history_status_gray));
            tvVideoStatus.setText(mContext.getString(R.string.no_start));
            btnSetUse.setText(mContext.getString(R.string.go_shoot));
            btnSetUse.setVisibility(View.VISIBLE);
        } else if ("publish_begin".equals(item.getTaskStatus())) {
            tvPublishStatus.setText(mContext.getString(R.string.start_publish));
            tvVideoStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_history_status_blue));
            tvVideoStatus.setText(mContext.getString(R.string.publish_begin));
            btnSetUse.setText(mContext.getString(R.string.publish_to));
            btnSetUse.setVisibility(View.VISIBLE);
        } else if ("publish_end".equals(item.getTaskStatus())) {
            tvPublishStatus.setText(mContext.getString(R.string.complete_publish));
            tvVideoStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_history_status_green));
            tvVideoStatus.setText(mContext.getString(R.string.completed));
            // A completed attempt that is already in use needs no set-use button, so the button is
            // hidden.
            if (item.isUse()) {
                btnSetUse.setVisibility(View.GONE);
            } else {
                btnSetUse.setText(mContext.getString(R.string.set_use));
                btnSetUse.setVisibility(View.VISIBLE);
            }
        }
        // Activity status 2 hides the action button on every row, whatever the task status.
        if (2 == activityStatus) {
            btnSetUse.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.btn_set_use);
        helper.setText(R.id.tv_task_time,
                DateUtils.formatDateTime(item.getPublishTime(), "yyyy-MM-dd HH:mm:ss"));
        // A new HistoryChannelAdapter and layout manager are created on every bind, fed with the
        // item's channel list.
        RecyclerView channelRv = helper.getView(R.id.rcy_channel);
        HistoryChannelAdapter mAdapter = new HistoryChannelAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        channelRv.setLayoutManager(linearLayoutManager);
        channelRv.setAdapter(mAdapter);
        mAdapter.setNewData(item.getPublishChannelList());
        // Any channel icon tap is reported as an item click on the outer row, using the row's
        // current binding position.
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                setOnItemClick(channelRv, helper.getBindingAdapterPosition()));
    }

    public void setActivityStatus(Integer activityStatus) {
        this.activityStatus = activityStatus;
    }
}
