/*
 * Loads each string item as an image source into the channel icon through Glide, with no
 * placeholder or error image.
 */
package com.renverix.video.adapter.task;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renverix.video.R;

public class TaskChannelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TaskChannelAdapter() {
        super(R.layout.item_task_channel);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        ImageView ivIcon = holder.getView(R.id.iv_channel_icon);
        Glide.with(mContext).load(item).into(ivIcon);

    }
}
