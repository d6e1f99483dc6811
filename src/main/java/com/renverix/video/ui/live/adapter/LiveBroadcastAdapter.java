/*
 * Shows one row per live broadcast in a list. BaseQuickAdapter inflates item_live_broadcast for
 * each row and calls convert to fill it with the item's cover image, name, date text and duration
 * text.
 */
package com.renverix.video.ui.live.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renverix.video.R;
import com.renverix.video.model.live.LiveBroadcastBean;

public class LiveBroadcastAdapter extends BaseQuickAdapter<LiveBroadcastBean, BaseViewHolder> {

    public LiveBroadcastAdapter() {
        super(R.layout.item_live_broadcast);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LiveBroadcastBean item) {
        Context context = helper.itemView.getContext();
        RoundedImageView ivLiveCover = helper.getView(R.id.iv_live_cover);
        // img_bg is used both while the cover loads and when the load fails, so a slow, broken or
        // missing cover URL still leaves a filled image.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.img_bg)
                .error(R.mipmap.img_bg);
        Glide.with(context).load(item.getCoverUrl()).apply(options).into(ivLiveCover);
        helper.setText(R.id.tv_live_name, item.getName());
        helper.setText(R.id.tv_live_date, item.getLiveDateStr());
        helper.setText(R.id.tv_live_duration, item.getLiveDurationStr());
    }

}
