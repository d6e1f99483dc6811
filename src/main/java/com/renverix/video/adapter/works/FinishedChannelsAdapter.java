/*
 * Binds one row per publishing channel of a finished work. Each row shows the audit status text,
 * coloured from a server-supplied hex value, the channel icon and four counters. It also shows
 * either an action button or the channel data time. Taps on the status area and on the action
 * button are registered as child clicks, so the BaseQuickAdapter child click listener receives
 * them and tells them apart by view id.
 */
package com.renverix.video.adapter.works;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renverix.video.R;
import com.renverix.video.model.PublishInfo;
import com.renverix.video.utils.AndroidUtil;
import com.renverix.video.utils.ContextUtils;
import com.renverix.video.utils.DateUtils;

/**
 * Description:
 * 我的作品 已完成渠道适配器
 */
public class FinishedChannelsAdapter extends BaseQuickAdapter<PublishInfo, BaseViewHolder> {

    public FinishedChannelsAdapter() {
        super(R.layout.item_works_channel);
    }

    @Override
    protected void convert(BaseViewHolder helper, PublishInfo item) {
        TextView tvChannelDes = helper.getView(R.id.tv_channel_des);
        tvChannelDes.setText(item.getAuditStatusDesc());
        if (!TextUtils.isEmpty(item.getAuditStatusRgb())) {
            // The hex value arrives without '#', so "FF8800" becomes "#FF8800". Color.parseColor
            // throws IllegalArgumentException if the string is malformed.
            tvChannelDes.setTextColor(Color.parseColor("#" + item.getAuditStatusRgb()));
        } else {
            tvChannelDes.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        ImageView ivChannelTip = helper.getView(R.id.iv_channel_tip);
        // The status area is always registered for child clicks, whatever the audit status.
        helper.addOnClickListener(R.id.ll_channel_des);
        // The tip icon appears only for audit status 5; every other status hides it.
        if (5 == item.getAuditStatus()) {
            ivChannelTip.setVisibility(View.VISIBLE);
        } else {
            ivChannelTip.setVisibility(View.GONE);
        }
        ImageView ivChannelIcon = helper.getView(R.id.iv_channel_icon);
        Glide.with(ContextUtils.getContext()).load(item.getChannelCoverUrl()).into(ivChannelIcon);
        // The counters are nullable. A null counter shows the default_num string instead of a
        // formatted number, and the same rule repeats for diggs, shares and plays below.
        if (item.getTotalCommentCount() != null) {
            helper.setText(R.id.tv_channel_comment, AndroidUtil.formatNum2(item.getTotalCommentCount()));
        } else {
            helper.setText(R.id.tv_channel_comment, mContext.getResources().getString(R.string.default_num));
        }
        if (item.getTotalDiggCount() != null) {
            helper.setText(R.id.tv_channel_digg, AndroidUtil.formatNum2(item.getTotalDiggCount()));
        } else {
            helper.setText(R.id.tv_channel_digg, mContext.getResources().getString(R.string.default_num));
        }
        if (item.getTotalShareCount() != null) {
            helper.setText(R.id.tv_channel_share, AndroidUtil.formatNum2(item.getTotalShareCount()));
        } else {
            helper.setText(R.id.tv_channel_share, mContext.getResources().getString(R.string.default_num));
        }
        if (item.getTotalPlayCount() != null) {
            helper.setText(R.id.tv_channel_play, AndroidUtil.formatNum2(item.getTotalPlayCount()));
        } else {
            helper.setText(R.id.tv_channel_play, mContext.getResources().getString(R.string.default_num));
        }
        TextView publishTV = helper.getView(R.id.tv_channel_publish);
        TextView publishTimeTV = helper.getView(R.id.tv_publish_time);
        // An operate value of 0 means no action. Then the button is hidden and the publish time
        // may show. Any nonzero value shows the button and registers it for child clicks: 1 shows
        // reissue_to, 3 shows bind, and every other nonzero value shows manual_reissue.
        if (item.getChannelPublishOperate() != 0) {
            helper.addOnClickListener(R.id.tv_channel_publish);
            publishTV.setVisibility(View.VISIBLE);
            publishTimeTV.setVisibility(View.GONE);
            if (item.getChannelPublishOperate() == 1) {
                publishTV.setText(mContext.getString(R.string.reissue_to));
            } else if (item.getChannelPublishOperate() == 3) {
                publishTV.setText(mContext.getString(R.string.bind));
            } else {
                publishTV.setText(mContext.getString(R.string.manual_reissue));
            }
        } else {
            publishTV.setVisibility(View.GONE);
            // A data time counts as present only when it is positive; zero or a negative value
            // hides the time text.
            if (item.getChannelDataTime() > 0) {
                publishTimeTV.setVisibility(View.VISIBLE);
                publishTimeTV.setText(DateUtils.formatDateTime(item.getChannelDataTime(), "yyyy-MM-dd HH:mm:ss"));
            } else {
                publishTimeTV.setVisibility(View.GONE);
            }

        }
    }
}
