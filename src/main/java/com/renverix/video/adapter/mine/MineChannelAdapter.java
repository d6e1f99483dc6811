/*
 * Shows bound channels as a cover image and a status line. Status 0 gives grey text and status 2
 * gives text colored by the item's RGB string. Any other status shows the channel name in white.
 */
package com.renverix.video.adapter.mine;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renverix.video.R;
import com.renverix.video.model.BindChannelBean;
import com.renverix.video.utils.ContextUtils;

public class MineChannelAdapter extends BaseQuickAdapter<BindChannelBean, BaseViewHolder> {

    public MineChannelAdapter() {
        super(R.layout.mine_channel_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, BindChannelBean data) {
        ImageView ivChannelIcon = holder.getView(R.id.iv_channel_icon);
        TextView ivChannelName = holder.getView(R.id.iv_channel_name);

        // Only 0 and 2 get fixed labels; every other value, including unexpected ones, falls
        // through to the channel-name branch.
        if (data.getBindStatus() == 0) {
            ivChannelName.setTextColor(ContextCompat.getColor(ivChannelName.getContext(), R.color.grey));
            ivChannelName.setText("未绑定");
        } else if (data.getBindStatus() == 2) {
            // parseColor throws on text it cannot read, so getBindTypeDescRgb must be a color
            // string such as #RRGGBB for status 2 rows.
            ivChannelName.setTextColor(Color.parseColor(data.getBindTypeDescRgb()));
            ivChannelName.setText("待审核");
        } else {
            ivChannelName.setTextColor(ContextCompat.getColor(ivChannelName.getContext(), R.color.white));
            ivChannelName.setText(data.getChannelName());
        }

        Glide.with(ContextUtils.getContext()).load(data.getChannelCover()).into(ivChannelIcon);
    }
}
