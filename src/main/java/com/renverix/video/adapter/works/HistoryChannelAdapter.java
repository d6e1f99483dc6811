/*
 * Shows one channel icon per string, loading each string as an image source with Glide into the
 * row's icon view. RephotographHistoryAdapter nests it as the horizontal channel strip inside each
 * history row.
 */
package com.renverix.video.adapter.works;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renverix.video.R;

/**
 * Description:
 * 重拍历史 渠道适配器
 */
public class HistoryChannelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HistoryChannelAdapter() {
        super(R.layout.item_history_channel);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivChannelIcon = helper.getView(R.id.iv_channel_icon);
        // The load is tied to the adapter's mContext through Glide.with.
        Glide.with(mContext).load(item).into(ivChannelIcon);
    }
}
